/*
 * Calls MiningPlanManager.loadWallets against a peer that replies with status "0" and checks the
 * alert that shows the reply's msg. The three TextViews exist only as targets for that call.
 * alertFor waits for a showing AlertDialog because the reply arrives asynchronously. The
 * session-expired message gives a Logout button that cannot be cancelled, which clears stored
 * values, opens LoginActivity and finishes the activity; any other message gives a cancelable OK
 * that only closes the dialog.
 */
package com.task.multimine.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.task.multimine.Activity.LoginActivity;
import com.task.multimine.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.MiningPlanManager;
import app.core.PackagePrefs;

/** A reply with status other than "1" shows its msg as the session alert (here via the wallet list). */
@RunWith(RobolectricTestRunner.class)
public class SessionAlertTest extends Host {
    private AppCompatActivity activity;
    private TextView btc, bch, eth;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        btc = new TextView(activity);
        bch = new TextView(activity);
        eth = new TextView(activity);
    }

    private AlertDialog alertFor(String msg) {
        // msg goes into the JSON as written, so it must not contain quotes.
        peer.reply("{\"status\":\"0\",\"msg\":\"" + msg + "\"}");
        MiningPlanManager.loadWallets(activity, btc, bch, eth);
        // Both conditions are needed, because the latest dialog may be another kind, or not yet
        // showing, before the alert appears.
        peer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void sessionExpiredGivesLogoutWhichClearsPrefsAndOpensLogin() {
        PackagePrefs prefs = new PackagePrefs(activity);
        prefs.putString("device_token", "tok");
        AlertDialog dialog = alertFor("Session expired.LOGOUT and LOGIN again");

        assertEquals("Session expired.LOGOUT and LOGIN again",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Logout", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After Logout the stored token reads back as empty.
        assertEquals("", prefs.getString("device_token"));
        started(LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherMessageGivesOk() {
        AlertDialog dialog = alertFor("Wallet not found");
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // OK leaves the activity running.
        assertFalse(activity.isFinishing());
    }
}
