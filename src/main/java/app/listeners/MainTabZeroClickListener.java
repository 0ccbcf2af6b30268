/*
 * Moves the main pager to page 0 when tab zero is tapped, highlighting that tab first. A tap while
 * page 0 is already showing does nothing.
 */
package app.listeners;

import android.view.View;

import com.task.multimine.Activity.MainActivity;

public final class MainTabZeroClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainTabZeroClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.binding.pagerView.getCurrentItem() != 0) {
            activity.highlightTab(0);
            activity.binding.pagerView.setCurrentItem(0);
        }
    }
}
