/*
 * Moves the main pager to page 1 when tab one is tapped, highlighting that tab first. A tap while
 * page 1 is already showing does nothing.
 */
package app.listeners;

import android.view.View;

import com.task.multimine.Activity.MainActivity;

public final class MainTabOneClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainTabOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.binding.pagerView.getCurrentItem() != 1) {
            activity.highlightTab(1);
            activity.binding.pagerView.setCurrentItem(1);
        }
    }
}
