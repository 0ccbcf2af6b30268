/*
 * Passes ViewPager page selections to a WithdrawFragment by calling the tab opener that matches
 * pages 0, 1 or 2.
 */
package app.mining;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final WithdrawFragment fragment;

    public PageChangeListener(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Any other position is ignored, and the scroll callbacks below do nothing.
        if (position == 0) {
            fragment.openTab0();
        } else if (position == 1) {
            fragment.openTab1();
        } else if (position == 2) {
            fragment.openTab2();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
