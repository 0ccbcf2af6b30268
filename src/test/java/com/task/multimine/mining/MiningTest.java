/*
 * Drives Home's three coin cards and the mining pages through the MiningHost fixture. Results are
 * checked in the preferences, started services, bind flags, toasts, notifications and peer
 * requests. Each test calls launch first and then repeats its steps for BTC, BCH and ETH by index,
 * which relies on COINS, SERVICES, the cards and the page fragments all lining up. Network
 * behaviour is checked with the shadow ConnectivityManager, either by counting registered
 * callbacks or by switching the active network. The helpers at the end read the bind flags, switch
 * the network and fetch a page's view by fragment type.
 */
package com.task.multimine.mining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.task.multimine.Activity.AddWalletAddressActivity;
import com.task.multimine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.core.AppDialogs;
import app.mining.BchMiningFragment;
import app.mining.BtcMiningFragment;
import app.mining.EthMiningFragment;

@RunWith(RobolectricTestRunner.class)
public class MiningTest extends MiningHost {

    /** Each page shows its coin's plan from 10014 and its redeem list from 10017. */
    @Test
    public void pagesShowPlanAndRedeemList() {
        // BCH gets no redeem entry, so the host answers it with an empty data list and its page
        // shows the no-history view.
        redeem.put("BTC", "{\"status\":\"1\",\"data\":[{\"amount\":\"1200 SAT\",\"create_date\":\"2024-05-01\",\"method\":\"BTC\",\"detail\":\"addr0\"}]}");
        redeem.put("ETH", "{\"status\":\"1\",\"data\":[{\"amount\":\"300 SAT\",\"create_date\":\"2024-05-02\",\"method\":\"ETH\",\"detail\":\"addr2\"}]}");
        // 1500 satoshi is 1500 / 100,000,000 = 0.000015 BTC, which is the BTC balance expected
        // below; BCH and ETH have no base and show "0".
        prefs.putString("btc_mining_satoshi_1", "1500");
        launch();
        // Each row holds the coin, plan, day and list ids of one page; the BTC day view is the
        // only one without the txt_ prefix.
        int[][] ids = {
                {R.id.txt_btc_coin, R.id.txt_btc_plan, R.id.btc_day, R.id.btc_recycle},
                {R.id.txt_bch_coin, R.id.txt_bch_plan, R.id.txt_bch_day, R.id.bch_recycle},
                {R.id.txt_eth_coin, R.id.txt_eth_plan, R.id.txt_eth_day, R.id.eth_recycle}};
        String[] balances = {"0.000015 BTC", "0 BCH", "0 ETH"};
        for (int i = 0; i < 3; i++) {
            // BCH and ETH fill their page when Home's pager selects it (signal "B").
            home.homeViews.homeViewpager.setCurrentItem(i);
            // Gives the selected page time to fill before its views are read.
            settle(300);
            View page = page(i);
            String c = COINS[i];
            assertEquals(balances[i], text(page, ids[i][0]));
            // The page joins the plan title with its speed text from plans(), for example "Diamond
            // Plan (BTC 40 GH/s)".
            assertEquals("Diamond Plan (" + c + " 40 GH/s)", text(page, ids[i][1]));
            assertEquals("30 days", text(page, ids[i][2]));
            assertEquals(c + " 40 GH/s", text(page, R.id.txt_speed));
            RecyclerView list = page.findViewById(ids[i][3]);
            View noHistory = page.findViewById(R.id.no_history);
            if (c.equals("BCH")) {
                // The redeem reply arrives asynchronously, so the test waits for its effect
                // instead of checking at once.
                peer.await(() -> noHistory.getVisibility() == View.VISIBLE);
                assertEquals(0, list.getAdapter().getItemCount());
            } else {
                peer.await(() -> list.getChildCount() == 1);
                View row = list.getChildAt(0);
                assertEquals(c.equals("BTC") ? "1200 SAT" : "300 SAT", text(row, R.id.r_amount));
                assertEquals(c.equals("BTC") ? "2024-05-01" : "2024-05-02", text(row, R.id.r_date));
                // A row title joins the reply's method and detail fields; detail is "addr" + i in
                // the redeem JSON above.
                assertEquals(c + " - addr" + i, text(row, R.id.r_title));
                assertEquals(View.GONE, noHistory.getVisibility());
            }
        }
        // Checked only for BTC, on page 0, after the loop has moved to the ETH page.
        assertEquals("BTC min 100 SAT", text(page(0), R.id.txt_withdrawl));
    }

    /** Each coin's Home button: no wallet opens AddWalletAddressActivity; with one, its service starts and binds. */
    @Test
    public void homeButtonsStartMiningOneCoinAtATime() {
        launch();
        int[] buttons = {R.id.btn_btc, R.id.btn_bch, R.id.btn_eth};
        for (int i = 0; i < 3; i++) {
            // No wallet preferences are set yet, so the click opens AddWalletAddressActivity with
            // the coin index as a string extra and mining stays off.
            card(i).performClick();
            settle(100);
            Intent add = started(AddWalletAddressActivity.class);
            assertEquals(String.valueOf(i), add.getStringExtra("WalletType"));
            assertFalse(mining(i));

            // Setting a wallet sends the next click down the start path; clearing the started
            // services first makes getNextStartedService return only this start.
            setWallet(i, "7" + i, "100");
            shadowOf(app).clearStartedServices();
            card(i).performClick();
            settle(100);
            assertEquals(SERVICES[i].getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            assertTrue(mining(i));
            assertTrue(new boolean[]{AppDialogs.btcServiceBound, AppDialogs.bchServiceBound, AppDialogs.ethServiceBound}[i]);
            assertEquals("Stop Mining", text(home.homeViews.root, buttons[i]));

            // (i + 1) % 3 picks another coin and wraps ETH round to BTC; while one coin mines,
            // starting a second is refused with a toast and its flag stays off.
            card((i + 1) % 3).performClick();
            assertEquals("Another Mining already running.", ShadowToast.getTextOfLatestToast());
            assertFalse(mining((i + 1) % 3));

            // A second click on the running coin stops it: the flag clears and the service stops
            // itself.
            card(i).performClick();
            settle(100);
            assertFalse(mining(i));
            assertTrue(shadowOf(services[i]).isStoppedBySelf());
            assertEquals("Start Mining", text(home.homeViews.root, buttons[i]));

            shadowOf(app).clearStartedServices();
            card(i).performClick();                                  // starts again after a stop
            settle(100);
            assertEquals(SERVICES[i].getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            // Stopped again so that the next coin's pass begins with nothing running.
            card(i).performClick();
            settle(100);
            assertFalse(mining(i));
        }
    }

    /** A page's view made again, as its pager does with a page out of reach: a tap on its coin still starts it once. */
    @Test
    public void recreatedPagesTakeEachCommandOnce() {
        launch();
        FragmentManager fm = home.getChildFragmentManager();
        for (int i = 0; i < 3; i++) {
            // The tag follows the pattern FragmentPagerAdapter uses for its pages, the pager id
            // plus the position; detach and then attach rebuild the page's view while keeping the
            // same fragment.
            androidx.fragment.app.Fragment page = fm.findFragmentByTag("android:switcher:" + R.id.home_viewpager + ":" + i);
            // commitNow applies at once, so the rebuilt view exists before the card is clicked.
            fm.beginTransaction().detach(page).commitNow();
            fm.beginTransaction().attach(page).commitNow();
            setWallet(i, "6" + i, "100");
            card(i).performClick();
            settle(100);
            // The coin code is the assertion message; a start followed by a stop checks that each
            // click takes effect exactly once after the rebuild.
            assertTrue(COINS[i], mining(i));
            card(i).performClick();
            settle(100);
            assertFalse(COINS[i], mining(i));
        }
    }

    /** Only the shown page watches the network: a page that is left ("C") ends the watcher that it started ("B"). */
    @Test
    public void onlyTheShownPageWatchesTheNetwork() {
        launch();
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Right after launch only one callback is registered, from the page shown first.
        assertEquals(1, cm.getNetworkCallbacks().size());
        // The order returns to page 1 after visiting the others, so a page that was left and then
        // shown again must still leave one callback in total.
        for (int i : new int[]{1, 2, 0, 1}) {
            home.homeViews.homeViewpager.setCurrentItem(i);
            settle(100);
            assertEquals(COINS[i], 1, cm.getNetworkCallbacks().size());
        }
    }

    /** Diamond Plan: a tick every 2 s adds 2 sat; the daily limit 0.00000002 coin (2 sat) then stops mining. */
    @Test
    public void ticksRaiseBalancesAndStopAtTheDailyLimit() {
        launch();
        TextView[] homeSat = {home.homeViews.btcBalance, home.homeViews.bchBalance, home.homeViews.ethBalance};
        int[] coinIds = {R.id.txt_btc_coin, R.id.txt_bch_coin, R.id.txt_eth_coin};
        for (int i = 0; i < 3; i++) {
            String c = COINS[i];
            View page = page(i);
            // Base 1000 sat; the Diamond Plan adds 2 sat per tick, so the first tick shows 1002
            // sat, which is 0.00001002 coin.
            setWallet(i, "7" + i, "1000");
            // The start time lets the test confirm the real spacing of the ticks, at least 2 s
            // each.
            long start = System.currentTimeMillis();
            card(i).performClick();
            // An effectively final copy of i for use in the lambda.
            int n = i;
            peer.await(() -> text(page, coinIds[n]).equals("0.00001002 " + c));
            assertTrue(System.currentTimeMillis() - start >= 2000);
            assertEquals("1002 Sat", homeSat[i].getText().toString());
            assertEquals("0.00001002", notificationText(i));
            // _mining_s_1 holds the satoshi mined in this run, 2 after one tick.
            assertEquals("2", prefs.getString(c.toLowerCase() + "_mining_s_1"));
            // The next tick finds the day's 2 sat mined: mining stops and the balance goes out.
            assertEquals("1002", peer.request("id", "7" + i).get("balance"));
            // That stop happens on the second tick, so at least 4 s have passed since the click.
            assertTrue(System.currentTimeMillis() - start >= 4000);
            assertFalse(mining(i));
            assertTrue(shadowOf(services[i]).isStoppedBySelf());
        }
    }

    /** Stopping from the Home button sends 10015 {id, balance}; status "1" makes that the stored balance. */
    @Test
    public void stopSendsTheMinedBalance() {
        launch();
        TextView[] homeSat = {home.homeViews.btcBalance, home.homeViews.bchBalance, home.homeViews.ethBalance};
        for (int i = 0; i < 3; i++) {
            String c = COINS[i].toLowerCase();
            setWallet(i, "8" + i, "1000");
            // Six already-mined sat are preset, so the stop reports 1000 + 6 = 1006 without
            // waiting for a tick.
            prefs.putString(c + "_mining_s_1", "6");
            card(i).performClick();
            settle(100);
            // No settle follows this click because peer.request does the waiting for the stop's
            // request.
            card(i).performClick();
            assertEquals("1006", peer.request("id", "8" + i).get("balance"));
            int n = i;
            peer.await(() -> homeSat[n].getText().toString().equals("1006 Sat"));
            // Once the reply has status "1", the sent balance becomes the new base and the per-run
            // count goes back to "0".
            assertEquals("1006", prefs.getString(c + "_mining_satoshi_1"));
            assertEquals("0", prefs.getString(c + "_mining_s_1"));
            assertFalse(mining(i));
            // A stop from the Home button takes the service out of the foreground.
            assertTrue(shadowOf(services[i]).isForegroundStopped());
        }
    }

    /** The watcher: losing the network stops the running service, getting it back starts it again. */
    @Test
    public void watcherStopsAndRestartsTheService() {
        launch();
        // Turns on the shadow's network callbacks so that the changes made by network() reach the
        // page's watcher.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkCallbacksEnabled(true);
        for (int i = 0; i < 3; i++) {
            setWallet(i, "9" + i, "1000");
            card(i).performClick();
            settle(100);
            assertTrue(bound(i));

            // Losing the network stops the service and clears the bind flag but leaves the mining
            // flag set; that flag is what lets the service start again when the network returns.
            network(false);
            settle(100);
            assertTrue(shadowOf(services[i]).isStoppedBySelf());
            assertFalse(bound(i));
            assertTrue(mining(i));

            shadowOf(app).clearStartedServices();
            network(true);
            settle(100);
            assertEquals(SERVICES[i].getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            assertTrue(bound(i));

            // A final click stops mining so that the next coin can start.
            card(i).performClick();
            settle(100);
            assertFalse(bound(i));
        }
    }

    boolean bound(int i) {
        // The array is built on each call, so it reads the current values of the static flags.
        return new boolean[]{AppDialogs.btcServiceBound, AppDialogs.bchServiceBound, AppDialogs.ethServiceBound}[i];
    }

    void network(boolean up) {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // up makes a connected mobile network and down a disconnected one; the active network info
        // and the default-network state are always changed together.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        cm.setDefaultNetworkActive(up);
    }

    View page(int i) {
        // Finds the page by fragment type rather than by pager position.
        Class<?>[] types = {BtcMiningFragment.class, BchMiningFragment.class, EthMiningFragment.class};
        @SuppressWarnings("unchecked")
        Class<androidx.fragment.app.Fragment> t = (Class<androidx.fragment.app.Fragment>) types[i];
        return find(home.getChildFragmentManager(), t).getView();
    }
}
