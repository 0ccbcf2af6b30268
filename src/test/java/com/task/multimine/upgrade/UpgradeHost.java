/*
 * Builds the shared setup for the Upgrade and Withdraw tests, which drive MainActivity against a
 * scripted peer. Before each test it resets static app flags and installs `answer`, which chooses
 * a reply from the request's fields rather than from arrival order. Subclasses call `launch`
 * first, then use `fragment` to wait for a page and `alert`/`assertAlert` to read dialogs. Plan
 * JSON comes from `plan`, and `CURRENT` holds one plan per coin.
 */
package com.task.multimine.upgrade;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.task.multimine.Activity.MainActivity;
import com.task.multimine.Host;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.core.AppDialogs;
import app.core.MiningPlanManager;

/**
 * Starts MainActivity against the Peer. Home, mining and profile pages send their own requests at
 * the same time, so the peer answers by the request's fields instead of in queue order:
 * plan_id = 10016, amount = 10005, wallet_type alone = 10013 (that coin's plans), anything else
 * gets the current plan list (10014; 10011 finds no wallet in it).
 */
public abstract class UpgradeHost extends Host {
    /**
     * The plan list with ids 7, 8 and 9, one per coin; WithdrawTest also stores it in prefs as the
     * saved current plan.
     */
    static final String CURRENT = "{\"status\":\"1\",\"msg\":\"\",\"data\":["
            + plan("BTC", "Basic Plan") + "," + plan("BCH", "Standard Plan") + "," + plan("ETH", "Gold Plan") + "]}";

    MainActivity activity;

    /** A plan of the coin: BTC id 7 $25, BCH id 8 $15, ETH id 9 $35. */
    static String plan(String coin, String title) {
        // The coins sit 4 characters apart, so BTC gives 0/4=0, BCH gives 4/4=1 and ETH gives
        // 8/4=2; an unlisted coin gives -1/4, which truncates to 0 and takes BTC's id and price.
        int i = "BTC BCH ETH".indexOf(coin) / 4;
        String id = String.valueOf(7 + i), amount = new String[]{"25", "15", "35"}[i];
        // Every text field carries the coin's name, so a card's assertions show which coin's plan
        // it got.
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"amount\":\"" + amount
                + "\",\"speed\":\"" + coin + " 10 GH/s\",\"validity\":\"30\",\"daily_mining\":\"" + coin
                + " 120 SAT\",\"plan_mining\":\"" + coin + " 3600 SAT\",\"withdrawl\":\"" + coin
                + " minimum 100 SAT\",\"currency_type\":\"" + coin + "\",\"wallet_type\":\"none\"}";
    }

    /**
     * Checks run in order: a request carrying plan_id counts as an upgrade even if it also has
     * amount or wallet_type.
     */
    String answer(Map<String, String> f) {
        if (f.containsKey("plan_id")) return "{\"status\":\"1\",\"msg\":\"Plan upgraded successfully\"}";
        if (f.containsKey("amount")) return "{\"status\":\"1\",\"msg\":\"Withdraw request received\"}";
        // Only a request whose single field is wallet_type counts as a plan fetch;
        // UpgradeTest.fetches counts requests by the same rule.
        if (f.size() == 1 && f.containsKey("wallet_type")) {
            String c = f.get("wallet_type");
            return "{\"status\":\"1\",\"msg\":\"\",\"data\":[" + plan(c, "Basic Plan") + "]}";
        }
        return CURRENT;
    }

    @Before
    public void startHost() {
        // These are static fields, so resetting them here starts each test from the same values
        // whatever an earlier test left.
        AppDialogs.btcPlansLoaded = AppDialogs.bchPlansLoaded = AppDialogs.ethPlansLoaded = AppDialogs.walletAdded = false;
        AppDialogs.selectedTab = AppDialogs.currentTab = 0;
        MiningPlanManager.btcTimerRunning = false;
        // A test can replace this with its own function, as WithdrawTest does to make withdrawals
        // fail.
        peer.answerBy(this::answer);
    }

    /** Starts MainActivity and lets the pages' own start-up requests come back (about a second). */
    void launch() {
        activity = startMain();
        settle(1000);
    }

    /** A fragment of this type anywhere under the activity, once its view is there. */
    <T extends Fragment> T fragment(Class<T> type) {
        peer.await(() -> {
            T f = find(activity.getSupportFragmentManager(), type);
            // Requires the view too, since tests look up child views as soon as this returns.
            return f != null && f.getView() != null;
        });
        return find(activity.getSupportFragmentManager(), type);
    }

    /** The message of the alert shown last ("" while the dialog shown last has none, as the progress dialog). */
    String alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts; android.R.id.message is where an AlertDialog
        // puts its message text.
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    void assertAlert(String message) {
        // Waiting for a non-empty message skips the progress dialog, and dismissing afterwards
        // makes the next call wait for a new alert instead of matching this one again.
        peer.await(() -> !alert().isEmpty());
        assertEquals(message, alert());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
