/*
 * Click handler for the Home page's ETH start button. A pending ETH upgrade flag shows an alert.
 * Otherwise, if BTC or BCH mining (flags 1 and 2) is on, a toast refuses. If neither applies,
 * pager page 2 is selected and thirdText is written.
 */
package app.mining;

import android.view.View;
import android.widget.Toast;

import app.core.AppDialogs;

/**
 * ETH start button on Home. It switches to the mining page only when no plan upgrade is pending and neither
 * mining pref (1 or 2) is set.
 */
public final class EthMiningStartClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    public EthMiningStartClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (!owner.timerPrefs.getFlag("check_update_plan_work_eth")) {
            if (!owner.preferences.getBoolean("start_stop_mining_new_1") && !owner.preferences.getBoolean("start_stop_mining_new_2")) {
                // Index 2 follows BTC at 0 and BCH at 1, as used by the sibling start listeners.
                owner.homeViews.homeViewpager.setCurrentItem(2);
                // Setting "A" fires any TextWatcher on that view as a start/stop request.
                owner.homeViews.thirdText.setText("A");
            } else {
                Toast.makeText(owner.activity, "Another Mining already running.", Toast.LENGTH_SHORT).show();
            }
        } else {
            AppDialogs.showSessionAlert(owner.activity, "your Upgradation plan is in processing will be activated in 2 hours.");
        }
    }
}
