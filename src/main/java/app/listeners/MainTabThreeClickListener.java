/*
 * Moves the main pager to page 3 when tab three is tapped, highlighting that tab first. A tap
 * while page 3 is already showing does nothing.
 */
package app.listeners;

import android.view.View;

import com.task.multimine.Activity.MainActivity;

public final class MainTabThreeClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainTabThreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.binding.pagerView.getCurrentItem() != 3) {
            activity.highlightTab(3);
            activity.binding.pagerView.setCurrentItem(3);
        }
    }
}
