/*
 * Moves the main pager to page 2 when tab two is tapped, highlighting that tab first. A tap while
 * page 2 is already showing does nothing.
 */
package app.listeners;

import android.view.View;

import com.task.multimine.Activity.MainActivity;

public final class MainTabTwoClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainTabTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.binding.pagerView.getCurrentItem() != 2) {
            activity.highlightTab(2);
            activity.binding.pagerView.setCurrentItem(2);
        }
    }
}
