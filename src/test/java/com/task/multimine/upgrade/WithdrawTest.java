/*
 * Tests the Withdraw tab with each coin's balance and saved plan seeded in prefs before launch.
 * For every coin, the withdraw button is checked in order: it first sends the user to add a
 * wallet, then refuses while that coin is mining, then rejects an empty or zero amount. Finally it
 * sends the 10005 request and lowers the balance. A failing server must close the progress dialog
 * and leave the balance as it was. `dialogText` reads whichever dialog the last click opened,
 * either an alert or the app's withdraw dialog.
 */
package com.task.multimine.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.task.multimine.Activity.AddWalletAddressActivity;
import com.task.multimine.Activity.RedeemHistoryActivity;
import com.task.multimine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.core.PackagePrefs;
import app.mining.BtcWithdrawFragment;
import app.mining.EthWithdrawFragment;
import app.mining.WithdrawBchFragment;
import app.mining.WithdrawFragment;

/** The Withdraw tab: one page per coin, and the history button. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends UpgradeHost {
    private PackagePrefs prefs;

    private WithdrawFragment openWithdraw() {
        // Seeds every coin with 500 and 20; each page then shows "520 SAT" before any withdrawal.
        prefs = new PackagePrefs(app);
        for (String c : new String[]{"btc", "bch", "eth"}) {
            prefs.putString(c + "_mining_satoshi_1", "500");
            prefs.putString(c + "_mining_s_1", "20");
        }
        // Stores the plan list before launch, so the pages find each coin's plan already saved.
        prefs.putString("user_current_mining_plan", CURRENT);
        launch();
        activity.binding.withdraw.performClick();
        return fragment(WithdrawFragment.class);
    }

    /** Text of the dialog shown last: an alert's message or the withdraw dialog's title. */
    private String dialogText() {
        // && binds tighter than ||: this waits for a non-empty alert, or for a showing dialog that
        // contains the withdraw dialog's warn_data view.
        peer.await(() -> !alert().isEmpty() || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.warn_data) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        // A dialog with warn_data yields its title, any other yields the alert message; dismissing
        // it lets the next call wait for a fresh dialog.
        String s = root.findViewById(R.id.warn_data) == null ? alert() : text(root, R.id.title);
        d.dismiss();
        return s;
    }

    @Test
    public void eachCoinsPageWithdrawsThroughThePeer() {
        WithdrawFragment withdraw = openWithdraw();
        // Waiting for the ETH page means all three coin pages exist before the tabs are clicked.
        fragment(EthWithdrawFragment.class);
        assertEquals("BTC's plan title stays BTC's", "Basic Plan", prefs.getString("btc_current_plan_1"));
        String[] coins = {"BTC", "BCH", "ETH"};
        int[] tabs = {R.id.btn_btc, R.id.btn_bch, R.id.btn_eth};
        Class<?>[] pages = {BtcWithdrawFragment.class, WithdrawBchFragment.class, EthWithdrawFragment.class};
        for (int i = 0; i < 3; i++) {
            String c = coins[i];
            // Pref keys number coins from 1, while the WalletType extra counts from 0: BCH, for
            // example, uses the "_2" keys and the extra "1".
            int n = i + 1;
            withdraw.binding.root.findViewById(tabs[i]).performClick();
            View page = fragment(pages[i].asSubclass(Fragment.class)).getView();
            assertEquals("520 SAT", text(page, R.id.btc_total_balance));
            assertEquals(c + " minimum 100 SAT", text(page, R.id.minimum_satoshi));
            View button = page.findViewById(R.id.btn_withdraw);
            EditText amount = page.findViewById(R.id.withdraw_satoshi);

            button.performClick();                                   // no wallet address yet
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(c, next);
            assertEquals(AddWalletAddressActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(i), next.getStringExtra("WalletType"));

            prefs.putString("wallet_address_new_" + n, c + "-addr");
            prefs.putBoolean("start_stop_mining_new_" + n, true);
            button.performClick();                                   // that coin is mining
            assertTrue(dialogText().startsWith(c + " Mining is Currently Running. Please Stop"));
            prefs.putBoolean("start_stop_mining_new_" + n, false);

            for (String bad : new String[]{"", "0"}) {
                amount.setText(bad);
                // Clears the last error so the assertion sees the error set by this click.
                amount.setError(null);
                button.performClick();
                assertEquals(c + " " + bad, "Please Enter Satoshi", String.valueOf(amount.getError()));
            }

            amount.setText("100");
            button.performClick();
            Map<String, String> f = peer.request("amount");
            // Removing the request from the list keeps the next coin's lookup from finding this
            // one again.
            peer.sent.remove(f);
            assertEquals(c, f.get("wallet_type"));
            assertEquals(c + "-addr", f.get("wallet_address"));
            assertEquals("100", f.get("amount"));
            assertEquals("paid", f.get("user_type"));
            assertEquals("Withdraw request received", dialogText());
            // Withdrawing 100 from 500 leaves "400" in prefs, and the page now shows 400.
            assertEquals("400 SAT", text(page, R.id.btc_total_balance));
            assertEquals("400", prefs.getString(c.toLowerCase() + "_mining_satoshi_1"));
        }
    }

    @Test
    public void failedWithdrawClosesTheProgressAndSaysSo() {
        WithdrawFragment withdraw = openWithdraw();
        peer.answerBy(f -> {
            // Only the withdraw request fails; every other request still gets its normal reply, so
            // the app starts up as usual.
            if (f.containsKey("amount")) throw new IllegalStateException("the server fails");
            return answer(f);
        });
        withdraw.binding.root.findViewById(R.id.btn_btc).performClick();
        View page = fragment(BtcWithdrawFragment.class).getView();
        prefs.putString("wallet_address_new_1", "BTC-addr");
        ((EditText) page.findViewById(R.id.withdraw_satoshi)).setText("100");
        page.findViewById(R.id.btn_withdraw).performClick();
        // Captured right after the click, while the progress dialog is the newest one, so its
        // closing can be checked later.
        Dialog progress = ShadowDialog.getLatestDialog();
        peer.request("amount");
        assertAlert("Something Wrong Please try Again");
        assertFalse(progress.isShowing());
        // A failed request leaves both the shown total and the stored 500 unchanged.
        assertEquals("520 SAT", text(page, R.id.btc_total_balance));
        assertEquals("500", prefs.getString("btc_mining_satoshi_1"));
    }

    @Test
    public void historyButtonOpensRedeemHistory() {
        WithdrawFragment withdraw = openWithdraw();
        withdraw.binding.root.findViewById(R.id.btn_history).performClick();
        started(RedeemHistoryActivity.class);
    }
}
