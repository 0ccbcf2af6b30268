/*
 * Tests the Upgrade tab: each coin's page fills from the peer's single-plan replies, and the
 * upgrade button asks billing for a per-coin product. Only a purchase callback sends the 10016
 * upgrade request and starts the activation timer. The tests also check that a BCH page whose view
 * is rebuilt fetches as often as the ETH page. `openPlans` and `fetchesOfATabClick` drive the tab
 * buttons, and `fetches` counts the coin fetches the peer received.
 */
package com.task.multimine.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.task.multimine.Activity.MainActivity;
import com.task.multimine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.core.AppDialogs;
import app.core.MiningPlanManager;
import app.core.TimerPrefs;
import app.mining.HomeFragment;
import app.mining.UpgradeFragment;

/** The Upgrade tab: each coin's plans from the peer, buying through billing, and what follows a purchase. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends UpgradeHost {

    /** Opens the Upgrade tab and each coin's page; returns the first plan card of BTC, BCH, ETH. */
    private View[] openPlans() {
        launch();
        activity.binding.upgrade.performClick();
        UpgradeFragment upgrade = fragment(UpgradeFragment.class);
        int[] lists = {R.id.btc_view, R.id.bch_view, R.id.eth_view};
        int[] tabs = {R.id.btn_btc, R.id.btn_bch, R.id.btn_eth};
        for (int i = 0; i < 3; i++) {
            // Clicking the tab selects that coin's page so its list gets filled; the wait ends
            // once the list shows at least one card.
            upgrade.binding.root.findViewById(tabs[i]).performClick();
            RecyclerView list = upgrade.binding.root.findViewById(lists[i]);
            peer.await(() -> list.getChildCount() > 0);
        }
        settle(1000);   // each tab switch may fetch twice; the last reply's list is the one shown
        View[] cards = new View[3];
        for (int i = 0; i < 3; i++) {
            // Each coin's reply holds one Basic Plan, so the first child is the only card.
            cards[i] = ((RecyclerView) upgrade.binding.root.findViewById(lists[i])).getChildAt(0);
        }
        return cards;
    }

    @Test
    public void eachCoinsTabShowsItsPlansFromThePeer() {
        View[] cards = openPlans();
        String[] coins = {"BTC", "BCH", "ETH"};
        String[] prices = {"$25 USD", "$15 USD", "$35 USD"};
        int[] icons = {R.drawable.btc_big, R.drawable.bch_big, R.drawable.eth_big};
        for (int i = 0; i < 3; i++) {
            String c = coins[i];
            View card = cards[i];
            assertEquals("Basic Plan", text(card, R.id.plan_title));
            // The price and "30 days" are the app's own formatting of the amount ("25") and
            // validity ("30") fields from plan().
            assertEquals(prices[i], text(card, R.id.upgrade_value));
            assertEquals(c + " 10 GH/s", text(card, R.id.speed));
            assertEquals("30 days", text(card, R.id.contract_duration));
            assertEquals(c + " 3600 SAT", text(card, R.id.plan_mining));
            assertEquals(c + " minimum 100 SAT", text(card, R.id.withdrawl_instance));
            assertEquals(c + " 120 SAT", text(card, R.id.daily_mining));
            ImageView icon = card.findViewById(R.id.bigicon);
            // Compares the resource id the icon's drawable was created from, since the drawables
            // themselves are not compared.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Every coin must have been fetched at least once by a single-field wallet_type request.
        for (String c : coins) assertTrue(c, fetches(c) > 0);
    }

    @Test
    public void upgradeAsksBillingForTheCoinsProductAndNothingIsBought() {
        View[] cards = openPlans();
        List<String> asked = new ArrayList<>();
        BillingProcessor real = MainActivity.userData;
        // Under Robolectric there is no store, so the real processor never initializes; the
        // replacement below goes through the same library path.
        assertFalse("no store, so billing never connects", real.isInitialized());
        // Records what the app asks for; the answer is the library's own (no store: false).
        MainActivity.userData = new BillingProcessor(activity, "YOUR_GOOGLE_PLAY_LICENSE_KEY", "YOUR_MERCHANT_ID", activity) {
            @Override
            public boolean purchase(Activity a, String productId) {
                asked.add(productId);
                // Calls the library's own purchase so the app sees its real answer, which must be
                // false here.
                boolean bought = super.purchase(a, productId);
                assertFalse(bought);
                return bought;
            }
        };
        String[] coins = {"BTC", "BCH", "ETH"};
        for (int i = 0; i < 3; i++) {
            cards[i].findViewById(R.id.upgrade).performClick();
            assertEquals(coins[i], AppDialogs.planCoin);
            // The card's plan ids are 7, 8, 9 for BTC, BCH, ETH, as built by plan().
            assertEquals(String.valueOf(7 + i), AppDialogs.planId);
        }
        peer.await(() -> true);
        // One product id per click, in card order, which shows the app picks the product from the
        // coin.
        assertEquals(Arrays.asList("btc_crypto_cloud_basic_planpro", "bch_crypto_cloud_basic", "eth_crypto_cloud_basic"), asked);
        // With no purchase callback, the peer never receives an upgrade (plan_id) request.
        assertNull("no purchase was recorded", peer.find("plan_id", null));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(MainActivity.userData.isPurchased("btc_crypto_cloud_basic_planpro"));
    }

    @Test
    public void recordedPurchaseSends10016AndStartsTheActivationTimer() {
        View[] cards = openPlans();
        cards[0].findViewById(R.id.upgrade).performClick();      // BTC plan 7 chosen; billing answers nothing
        // Calls the callback billing would make on success, bypassing the store; the app then
        // sends the upgrade for the plan chosen above.
        activity.onProductPurchased("btc_crypto_cloud_basic_planpro", null);   // behind the check
        Map<String, String> f = peer.request("plan_id");
        // The request carries the coin and id chosen by the click at the start, BTC and 7.
        assertEquals("BTC", f.get("wallet_type"));
        assertEquals("7", f.get("plan_id"));
        // The peer's msg appears both as an alert and as a toast.
        assertAlert("Plan upgraded successfully");
        assertEquals("Plan upgraded successfully", ShadowToast.getTextOfLatestToast());
        TimerPrefs timer = new TimerPrefs(activity);
        assertTrue(timer.getFlag("check_update_plan_work"));
        assertTrue(MiningPlanManager.btcTimerRunning);
        // This flag is set later than the others, so the test waits for it rather than asserting
        // at once.
        peer.await(() -> timer.getFlag("update_account_timer_start"));

        // While the timer runs, the plan's upgrade button and the coin's start button answer with alerts.
        cards[0].findViewById(R.id.upgrade).performClick();
        assertAlert("Plan updated Successfully. Your plan activate after 2 hours.");
        activity.binding.home.performClick();
        fragment(HomeFragment.class).homeViews.btcMining.performClick();
        assertAlert("your Upgradation plan is in processing will be activated in 2 hours.");
        // The timer is static, so cancelling it keeps it from firing into later tests.
        MiningPlanManager.btcTimer.cancel();
    }

    /** The BCH page's view made again, as its pager does with a page out of reach: it fetches its plans as often as the ETH page. */
    @Test
    public void recreatedPageFetchesAsOftenAsTheOthers() {
        launch();
        activity.binding.upgrade.performClick();
        UpgradeFragment upgrade = fragment(UpgradeFragment.class);
        FragmentManager fm = upgrade.getChildFragmentManager();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 1 is the BCH page.
        Fragment bch = fm.findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        // Detaching and attaching again destroys and recreates the page's view, as happens when
        // the pager drops a far page.
        fm.beginTransaction().detach(bch).commitNow();
        fm.beginTransaction().attach(bch).commitNow();
        int eth = fetchesOfATabClick(upgrade, R.id.btn_eth, "ETH");
        assertTrue(eth > 0);
        // The rebuilt BCH page must fetch exactly as many times per tab click as the untouched ETH
        // page.
        assertEquals(eth, fetchesOfATabClick(upgrade, R.id.btn_bch, "BCH"));
    }

    /** From the BTC tab, clicks the coin's tab and counts the plan requests for that coin that follow. */
    private int fetchesOfATabClick(UpgradeFragment upgrade, int tab, String coin) {
        // Starting from BTC each time makes the next click a real switch of page; the 500 ms
        // settles let that switch's fetches arrive.
        upgrade.binding.root.findViewById(R.id.btn_btc).performClick();
        settle(500);
        int before = fetches(coin);
        upgrade.binding.root.findViewById(tab).performClick();
        settle(500);
        return fetches(coin) - before;
    }

    private int fetches(String coin) {
        int n = 0;
        // Locks the list while iterating, as the peer may append to it while the loop runs.
        synchronized (peer.sent) {
            for (Map<String, String> f : peer.sent) if (f.size() == 1 && coin.equals(f.get("wallet_type"))) n++;
        }
        return n;
    }
}
