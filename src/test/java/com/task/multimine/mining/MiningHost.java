/*
 * Sets up a shared fixture for the mining UI tests. Before each test it resets the static flags,
 * balances and satoshi totals that the app keeps across runs, and it installs a peer reply rule
 * that picks an answer from the request's fields. A test then changes plans, redeem or the wallet
 * preferences and calls launch. launch creates the three mining services, makes bindService
 * connect to them, starts MainActivity and waits until Home has loaded the wallets. After each
 * test the service timers are cancelled, and helper methods read the coin cards, the per-coin
 * preferences and the notification text.
 */
package com.task.multimine.mining;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.task.multimine.Activity.MainActivity;
import com.task.multimine.Host;
import com.task.multimine.R;
import com.task.multimine.utils.NotificationService;
import com.task.multimine.utils.NotificationService2;
import com.task.multimine.utils.NotificationService3;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import app.core.AppDialogs;
import app.core.PackagePrefs;
import app.mining.HomeFragment;

/**
 * Starts MainActivity against the Peer and plays the host's part for the mining services. The peer
 * answers by the request's fields, since Home and the three pages ask at the same time:
 * {id, balance} = 10015, {wallet_type} alone = 10017 (that coin's redeem list), anything else =
 * the plan list (10014; 10011 finds no wallet in it, the wallets are set in the preferences).
 */
public abstract class MiningHost extends Host {
    /**
     * COINS and SERVICES line up by index: index i names the coin, its service, its Home card and
     * the preference suffix i + 1.
     */
    static final String[] COINS = {"BTC", "BCH", "ETH"};
    static final Class<?>[] SERVICES = {NotificationService.class, NotificationService2.class, NotificationService3.class};

    PackagePrefs prefs;
    MainActivity activity;
    HomeFragment home;
    /**
     * A test reassigns this before launch to change the plan list; its daily limit is what ends
     * mining in the tick tests.
     */
    String plans = plans("Diamond Plan", "0.00000002");
    /**
     * Holds the redeem reply for each coin, keyed by the wallet_type value sent; a coin with no
     * entry gets an empty data list.
     */
    final Map<String, String> redeem = new HashMap<>();
    /**
     * Filled by launch in COINS order so that tests can check each service's stop state.
     */
    final Service[] services = new Service[3];

    /** One plan per coin with this title and daily limit (in coins). */
    static String plans(String title, String daily) {
        // title and daily are inserted exactly as given, so they must be plain JSON string content
        // for the reply to parse.
        StringBuilder s = new StringBuilder("{\"status\":\"1\",\"msg\":\"\",\"data\":[");
        for (String c : COINS) {
            // Every entry except BTC's, which is first in COINS, gets a leading comma, which keeps
            // the array valid; each coin's speed and withdrawal text carries its code, for example
            // "ETH 40 GH/s".
            s.append(c.equals("BTC") ? "" : ",").append("{\"id\":\"1\",\"title\":\"").append(title)
                    .append("\",\"speed\":\"").append(c).append(" 40 GH/s\",\"validity\":\"30\",\"daily_mining\":\"")
                    .append(daily).append("\",\"withdrawl\":\"").append(c).append(" min 100 SAT\",\"currency_type\":\"")
                    .append(c).append("\",\"wallet_type\":\"none\"}");
        }
        return s.append("]}").toString();
    }

    @Before
    public void startHost() {
        // These are static fields that outlive a single test; clearing them keeps a bound or
        // loaded state from an earlier test from skipping Home's wallet wait or the start path.
        AppDialogs.btcServiceBound = AppDialogs.bchServiceBound = AppDialogs.ethServiceBound = AppDialogs.walletsLoaded = false;
        AppDialogs.miningBackFromNoNetwork = AppDialogs.walletAdded = AppDialogs.homeBackFromNoNetwork = false;
        AppDialogs.btcMiningBalance = AppDialogs.bchMiningBalance = AppDialogs.ethMiningBalance = null;
        NotificationService.totalSatoshi = NotificationService2.totalSatoshi = NotificationService3.totalSatoshi = 0;
        prefs = new PackagePrefs(app);
        // "balance" is checked first, so any request with that field gets the stop reply. Only a
        // request whose one field is wallet_type gets a redeem entry; all other requests get
        // plans. plans is read when the reply is made, so a value set before launch is the one
        // that gets served.
        peer.answerBy(f -> f.containsKey("balance") ? "{\"status\":\"1\",\"msg\":\"done\"}"
                : f.size() == 1 && f.containsKey("wallet_type")
                ? redeem.getOrDefault(f.get("wallet_type"), "{\"status\":\"1\",\"data\":[]}") : plans);
    }

    @After
    public void stopHost() {
        // Each timer stays null until its service has mined, which is why every cancel is guarded.
        if (NotificationService.miningTimer != null) NotificationService.miningTimer.cancel();
        if (NotificationService2.miningTimer != null) NotificationService2.miningTimer.cancel();
        if (NotificationService3.timer != null) NotificationService3.timer.cancel();
    }

    /** The host's part: each mining service is created and its binder is what bindService connects. */
    void launch() {
        // As on a phone: unbindService does not call onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        for (int i = 0; i < 3; i++) {
            @SuppressWarnings("unchecked")
            Class<Service> type = (Class<Service>) SERVICES[i];
            // The services are created here rather than through startService, so each test holds
            // one instance per coin and can inspect its binder and stop state.
            services[i] = Robolectric.buildService(type).create().get();
            // Ties this exact intent to the created service's binder; the app's bindService intent
            // must match it to connect.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                    new ComponentName(app, type), services[i].onBind(null));
        }
        activity = startMain();
        // Home must be found before the wait because tests read its views throughout.
        home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        assertNotNull(home);
        // Home's wallet reply (10011) turns walletsLoaded on; until then a start opens the no-network screen.
        peer.await(() -> AppDialogs.walletsLoaded);
        // Lets the pages run the work that follows the wallet reply before the test acts.
        settle(500);
    }

    /** Home's card of coin i (BTC, BCH, ETH). */
    View card(int i) {
        // The array is built on each call, so it always reads Home's current views; an index
        // outside 0 to 2 throws.
        return new View[]{home.homeViews.btcMining, home.homeViews.bchMining, home.homeViews.ethMining}[i];
    }

    void setWallet(int i, String id, String base) {
        // Preference keys count coins from 1, so index i uses suffix i + 1; the _satoshi_1 key
        // holds the coin's base balance in satoshi.
        prefs.putString("wallet_address_new_" + (i + 1), "addr" + i);
        prefs.putString("wallet_id_new_" + (i + 1), id);
        prefs.putString(COINS[i].toLowerCase() + "_mining_satoshi_1", base);
    }

    boolean mining(int i) {
        // True only while that coin's start/stop flag is set in the preferences.
        return prefs.getBoolean("start_stop_mining_new_" + (i + 1));
    }

    /** What the coin's posted notification shows in bitCoinMiner. */
    String notificationText(int i) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification ids also run from 1, matching i + 1; the remote content view is inflated
        // into a throwaway FrameLayout so that its text can be read.
        View v = shadowOf(nm).getNotification(i + 1).contentView.apply(app, new FrameLayout(app));
        return text(v, R.id.bitCoinMiner);
    }
}
