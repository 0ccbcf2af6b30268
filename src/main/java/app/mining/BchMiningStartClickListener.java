/*
 * Click handler for the Home page's BCH start button, reading the HomeFragment's prefs and views.
 * The checks run in order. A pending BCH upgrade flag shows an alert. Otherwise a running BTC or
 * ETH session (flags 1 and 3) shows a toast. Otherwise it selects the pager page and writes to
 * secondText.
 */
package app.mining;

import android.view.View;
import android.widget.Toast;

import app.core.AppDialogs;

/**
 * Start button for BCH mining. It shows the BCH page and signals it through secondText unless an
 * upgrade is pending or another mining run is active.
 */
public final class BchMiningStartClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public BchMiningStartClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!fragment.timerPrefs.getFlag("check_update_plan_work_bch")) {
            // Mining runs 1 and 3 block this one, so only one runs at a time.
            if (fragment.preferences.getBoolean("start_stop_mining_new_1") || fragment.preferences.getBoolean("start_stop_mining_new_3")) {
                Toast.makeText(fragment.activity, "Another Mining already running.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Index 1 sits between BTC's 0 and ETH's 2, as used by the sibling start listeners.
            fragment.homeViews.homeViewpager.setCurrentItem(1);
            // Writing "A" to secondText makes the BCH page start or stop mining.
            fragment.homeViews.secondText.setText("A");
            return;
        }
        AppDialogs.showSessionAlert(fragment.activity, "your Upgradation plan is in processing will be activated in 2 hours.");
    }
}
