/*
 * A timer task that accrues a simulated ETH balance per tick, shared through
 * NotificationService3.totalSatoshi. While the network is reachable and the daily total for this
 * suffix is under the threshold, it adds the increment, saves and formats the balances, posts a
 * view update to the UI thread and refreshes notification 3. Reaching the cap calls toggleMining
 * with the stored wallet id and false.
 */
package app.mining;

import SuspendRunner.ApiService;
import app.core.AppDialogs;

import com.task.multimine.R;
import com.task.multimine.utils.NotificationService3;

import java.util.TimerTask;

public class EthMiningTask extends TimerTask {
    public final EthMiningFragment host;
    public final String suffix;
    public final double threshold;
    public final double increment;

    public EthMiningTask(EthMiningFragment host, String suffix, double threshold, double increment) {
        this.host = host;
        this.suffix = suffix;
        this.threshold = threshold;
        this.increment = increment;
    }

    @Override
    public void run() {
        // With no network the tick does nothing at all, so toggleMining is reached only through
        // the daily cap.
        if (ApiService.isNetworkAvailable(host.activity)) {
            double balance_daily = host.prefs.getDouble("eth_daily_mining_balance" + suffix);
            // The cap is checked before adding, so increment 2 and threshold 10 allow five ticks
            // from zero.
            if (balance_daily < threshold) {
                NotificationService3.totalSatoshi += increment;
                // The stored base must parse as a number, or this tick throws before any update.
                double balance_satoshi = Double.parseDouble(host.prefs.getString("eth_mining_satoshi_1"));
                AppDialogs.ethMiningBalance = host.format.format(NotificationService3.totalSatoshi);
                host.prefs.putString("eth_mining_s_1", AppDialogs.ethMiningBalance);
                AppDialogs.ethMiningBalance = host.format.format(NotificationService3.totalSatoshi + balance_satoshi);
                // The sum is in satoshi units and is divided by 100000000 for display, so
                // 250000000 shows as 2.5.
                String formatted = host.format.format((NotificationService3.totalSatoshi + balance_satoshi) / 100000000);
                host.prefs.putDouble("eth_daily_mining_balance" + suffix, host.prefs.getDouble("eth_daily_mining_balance" + suffix) + increment);
                // View updates go through runOnUiThread because the Timer thread can't touch
                // views; a null activity skips only this step.
                if (host.activity != null) {
                    host.activity.runOnUiThread(new UpdateBalanceRunnable(this, formatted));
                }
                NotificationService3.remoteViews.setTextViewText(R.id.bitCoinMiner, formatted);
                NotificationService3.notificationManager.notify(3, NotificationService3.builder.build());
            } else {
                String walletId = host.prefs.getString("wallet_id_new_3");
                host.toggleMining(walletId, "1", false);
            }
        }
    }
}
