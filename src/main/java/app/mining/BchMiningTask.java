/*
 * A timer task that accrues a simulated BCH balance on each tick. While the network is reachable
 * and the stored daily total for this suffix is below the threshold, it adds the increment to the
 * shared running total in NotificationService2. It then saves and formats the balances and shows
 * the result in the fragment's views, through the UI thread, and in the ongoing notification. Once
 * the cap is reached, or when there is no network, it calls the fragment's toggleMining with the
 * stored wallet id and false.
 */
package app.mining;

import app.core.AppDialogs;

import com.task.multimine.R;
import com.task.multimine.utils.NotificationService2;

import java.util.TimerTask;

public class BchMiningTask extends TimerTask {
    public final BchMiningFragment host;
    /**
     * Appended to the daily-balance preference key, so each suffix keeps its own daily total.
     */
    public final String suffix;
    public final double threshold;
    public final double increment;

    public BchMiningTask(BchMiningFragment host, String suffix, double threshold, double increment) {
        this.host = host;
        this.suffix = suffix;
        this.threshold = threshold;
        this.increment = increment;
    }

    @Override
    public void run() {
        if (SuspendRunner.ApiService.isNetworkAvailable(host.activity)) {
            double balance_daily = host.preferences.getDouble("bch_daily_mining_balance" + suffix);
            // The cap check runs before each increment, so with threshold 10 and increment 0.5,
            // twenty ticks from zero bring the total to 10, and every later tick takes the else
            // branch.
            if (balance_daily < threshold) {
                NotificationService2.totalSatoshi += increment;
                // The stored base value must be a numeric string, or parseDouble throws and this
                // tick ends without updating anything below.
                double balance_satoshi = Double.parseDouble(host.preferences.getString("bch_mining_satoshi_1"));
                AppDialogs.bchMiningBalance = host.decimalFormatBalance.format(NotificationService2.totalSatoshi);
                // Only the running total, without the stored base, is saved under this key; the
                // shared balance is then replaced by the combined figure.
                host.preferences.putString("bch_mining_s_1", AppDialogs.bchMiningBalance);
                AppDialogs.bchMiningBalance = host.decimalFormatBalance.format(NotificationService2.totalSatoshi + balance_satoshi);
                // Dividing by 100000000 turns the satoshi sum into whole coins, so 150000000
                // satoshi is formatted as 1.5.
                String formatted = host.decimalFormatBalance.format((NotificationService2.totalSatoshi + balance_satoshi) / 100000000);
                host.preferences.putDouble("bch_daily_mining_balance" + suffix, host.preferences.getDouble("bch_daily_mining_balance" + suffix) + increment);
                // The Timer runs this task on a background thread, so view changes are posted to
                // the UI thread; a null activity skips them, but the notification still updates.
                if (host.activity != null) {
                    host.activity.runOnUiThread(new BchBalanceUpdater(this, formatted));
                }
                NotificationService2.remoteViews.setTextViewText(R.id.bitCoinMiner, formatted);
                NotificationService2.notificationManager.notify(2, NotificationService2.builder.build());
            } else {
                String walletId = host.preferences.getString("wallet_id_new_2");
                host.toggleMining(walletId, "1", false);
            }
        } else {
            String walletId = host.preferences.getString("wallet_id_new_2");
            host.toggleMining(walletId, "1", false);
        }
    }
}
