/*
 * Keeps the main screen's tab highlight in step with the pager. Each page selection, whether from
 * a swipe or a tab tap, calls highlightTab with the new page index.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.task.multimine.Activity.MainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public void onPageSelected(int position) {
        activity.highlightTab(position);
    }

    @Override public void onPageScrollStateChanged(int state) {
    }
}
