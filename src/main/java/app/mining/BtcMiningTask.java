/*
 * Advances BTC mining for one BtcMiningFragment, tied to a single day's key and a fixed per-tick
 * increment. Each run updates the static total in NotificationService, the display string in
 * AppDialogs and the dated daily balance in prefs. It then posts the text to the UI through
 * BtcBalanceUpdater and refreshes the ongoing notification. Once the day's limit is met it calls
 * toggleMining to turn mining 1 off. A tick without a network does nothing, so offline time adds
 * nothing.
 */
package app.mining;

import android.app.Activity;

import com.task.multimine.R;
import com.task.multimine.utils.NotificationService;

import java.util.TimerTask;

import SuspendRunner.ApiService;
import app.core.AppDialogs;

/**
 * On each tick, while the app is ready, adds increment to the running total. This goes on until
 * the coin's daily balance reaches dailyLimit, and then mining is switched off.
 */
public class BtcMiningTask extends TimerTask {
    public final BtcMiningFragment host;
    /**
     * Part of the daily pref key. Because it is final, a task keeps the date it was built with,
     * even past midnight.
     */
    public final String todayDate;
    public final double dailyLimit;
    public final double increment;

    public BtcMiningTask(BtcMiningFragment host, String todayDate, double dailyLimit, double increment) {
        this.host = host;
        this.todayDate = todayDate;
        this.dailyLimit = dailyLimit;
        this.increment = increment;
    }

    @Override
    public void run() {
        if (ApiService.isNetworkAvailable(host.activity)) {
            double daily = host.prefs.getDouble("btc_daily_mining_balance" + todayDate);
            // The limit is checked before adding, so the daily balance can pass it by up to one
            // increment. For example, with limit 100 and increment 30 it goes 90 → 120.
            if (daily < dailyLimit) {
                NotificationService.totalSatoshi += increment;
                // btc_mining_satoshi_1 must hold a number, or parseDouble throws. An exception
                // thrown from a TimerTask's run cancels the whole Timer it runs on.
                double base = Double.parseDouble(host.prefs.getString("btc_mining_satoshi_1"));
                AppDialogs.btcMiningBalance = host.btcFormat.format(NotificationService.totalSatoshi);
                // Only the session total is stored under btc_mining_s_1. The displayed value also
                // adds the stored base.
                host.prefs.putString("btc_mining_s_1", AppDialogs.btcMiningBalance);
                AppDialogs.btcMiningBalance = host.btcFormat.format(NotificationService.totalSatoshi + base);
                // Divides by 100,000,000 satoshi per coin before formatting, e.g. 250,000,000 sat
                // → 2.5.
                String btcStr = host.btcFormat.format((NotificationService.totalSatoshi + base) / 100000000.0);
                host.prefs.putDouble("btc_daily_mining_balance" + todayDate,
                        host.prefs.getDouble("btc_daily_mining_balance" + todayDate) + increment);
                Activity activity = host.activity;
                if (activity != null) {
                    // TimerTask runs on the Timer's thread, so the view update is posted to the UI
                    // thread. It is skipped once the fragment has no activity.
                    activity.runOnUiThread(new BtcBalanceUpdater(this, btcStr));
                }
                // Uses notification id 1 each tick, so the same notification is replaced, not
                // stacked.
                NotificationService.remoteViews.setTextViewText(R.id.bitCoinMiner, btcStr);
                NotificationService.notificationManager.notify(1, NotificationService.builder.build());
            } else {
                String walletId = host.prefs.getString("wallet_id_new_1");
                // This branch runs again on every later tick for as long as the task stays
                // scheduled, each time passing "1" and false.
                host.toggleMining(walletId, "1", false);
            }
        }
    }
}
