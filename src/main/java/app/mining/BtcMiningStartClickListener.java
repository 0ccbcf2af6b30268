/*
 * Click handler for the Home page's BTC start button, the counterpart of the BCH and ETH
 * listeners. It blocks on the BTC upgrade flag check_update_plan_work, or while BCH or ETH mining
 * (flags 2 and 3) is on. Otherwise it drives page 0 and firstText.
 */
package app.mining;

import android.view.View;
import android.widget.Toast;

import app.core.AppDialogs;

public final class BtcMiningStartClickListener implements View.OnClickListener {
    public final HomeFragment host;

    public BtcMiningStartClickListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    /**
     * The checks run in order: a pending upgrade blocks first, then either of the other two
     * running flags. Only when none is set does it switch to page 0 and mark firstText "A". Toast
     * duration 0 is Toast.LENGTH_SHORT.
     */
    @Override
    public final void onClick(View view) {
        if (host.timerPrefs.getFlag("check_update_plan_work")) {
            AppDialogs.showSessionAlert(host.activity, "your Upgradation plan is in processing will be activated in 2 hours.");
        } else if (host.preferences.getBoolean("start_stop_mining_new_3") || host.preferences.getBoolean("start_stop_mining_new_2")) {
            Toast.makeText(host.activity, "Another Mining already running.", Toast.LENGTH_SHORT).show();
        } else {
            host.homeViews.homeViewpager.setCurrentItem(0);
            host.homeViews.firstText.setText("A");
        }
    }
}
