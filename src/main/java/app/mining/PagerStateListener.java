/*
 * Forwards ViewPager page selections to the fragment: position 0, 1 or 2 calls openTab0, openTab1
 * or openTab2, and any other position does nothing. Scroll offset and state changes are ignored.
 */
package app.mining;

import androidx.viewpager.widget.ViewPager;

public class PagerStateListener implements ViewPager.OnPageChangeListener {
    public final UpgradeFragment fragment;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public PagerStateListener(UpgradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        if (position == 0) {
            this.fragment.openTab0();
        } else if (position == 1) {
            this.fragment.openTab1();
        } else if (position == 2) {
            this.fragment.openTab2();
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }
}
