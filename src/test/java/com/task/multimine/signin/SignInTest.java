/*
 * Runs the sign-in screens from the manifest's launcher intent, with the peer acting as the
 * backend. Each flow types into fields, queues a reply and clicks through submit, and reads the
 * fields the peer received. It then checks one of three outcomes: an alert after the progress
 * dialog, a toast followed by the screen closing, or a sign-in that stores the USER reply in
 * shared preferences and opens MainActivity. assertNothingSent covers the field checks that stop a
 * request before it goes out, and follow opens the activity a click started, so one screen leads
 * to the next as on a device.
 */
package com.task.multimine.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.task.multimine.Activity.AddWalletAddressActivity;
import com.task.multimine.Activity.ForgotPasswordActivity;
import com.task.multimine.Activity.LoginActivity;
import com.task.multimine.Activity.MainActivity;
import com.task.multimine.Activity.SignUpActivity;
import com.task.multimine.Host;
import com.task.multimine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.core.AppDialogs;

/** The sign-in screens, started from the launcher, with the Peer as the backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends Host {
    /**
     * The login result sits inside data, with the token and the user fields one level deeper;
     * assertSignedIn compares the stored user_id and token with these values.
     */
    private static final String USER =
            "{\"status\":\"1\",\"data\":{\"status\":\"1\",\"token\":\"tok-9\",\"is_singup\":1,"
                    + "\"data\":{\"user_id\":\"42\",\"name\":\"Ann\",\"email\":\"ann@example.com\","
                    + "\"password\":\"pw\",\"phone\":\"5550100\"}}}";

    private SharedPreferences prefs() {
        // The file name must match the app's own, so that reads see what the screens wrote; 0 is
        // private mode.
        return app.getSharedPreferences("com_task_multimine", 0);
    }

    /** The launcher as the manifest names it. */
    private LoginActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the tests begin on the screen a real launch opens.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Opens the screen the last click started, as the system would. */
    private <T extends Activity> T follow(Class<T> type) {
        // started(type) supplies the intent from the last click, so any extras it carries reach
        // the new screen.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the work posted by the click, so its effects are visible to the checks that
        // follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button with the peer set to give this reply; returns the fields sent. */
    private Map<String, String> submit(Activity a, int button, String reply) {
        peer.reply(reply);
        click(a, button);
        return peer.takeFields();
    }

    /** Waits for the alert that follows the progress dialog and returns its message; the screen stays. */
    private String alertAfter(Activity a, Dialog progress) {
        // The progress dialog appears first, so the wait is for a later, different dialog.
        peer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != progress);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(progress.isShowing());
        assertFalse(a.isFinishing());
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** The screen closes into Main with the USER stored as signed in. */
    private void assertSignedIn(Activity a) {
        peer.await(a::isFinishing);
        started(MainActivity.class);
        assertEquals("42", prefs().getString("user_id", ""));
        assertEquals("tok-9", prefs().getString("device_token", ""));
        assertTrue(prefs().getBoolean("isLoggedIn", false));
        // The reply includes a password, but it must not be stored.
        assertFalse("the password is not kept on the phone", prefs().contains("password"));
    }

    /** After a click on the button the field shows an error and nothing is sent: no progress dialog, no request. */
    private void assertNothingSent(Activity a, int button, int field) {
        click(a, button);
        assertNotNull(((EditText) a.findViewById(field)).getError());
        // A null latest dialog means no progress dialog was shown, and a zero request count means
        // nothing reached the peer.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, peer.server.getRequestCount());
    }

    @Test
    public void firstStartShowsLoginAndStoredLoginGoesToMain() {
        LoginActivity login = launch();
        assertFalse(login.isFinishing());
        assertEquals("Login", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        assertEquals("Email", ((EditText) login.findViewById(R.id.email)).getHint().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // commit writes synchronously, so the next launch sees the stored login and goes straight
        // to Main.
        prefs().edit().putBoolean("isLoggedIn", true).commit();
        LoginActivity again = launch();
        assertTrue(again.isFinishing());
        started(MainActivity.class);
    }

    @Test
    public void loginStoresTheUserAndOpensMain() {
        LoginActivity login = launch();
        type(login, R.id.email, "ann@example.com");
        // Only the email is typed, so the error lands on the password field.
        assertNothingSent(login, R.id.btn_login, R.id.password);

        type(login, R.id.password, "pw");
        Map<String, String> fields = submit(login, R.id.btn_login, USER);
        assertEquals("ann@example.com", fields.get("email"));
        assertEquals("pw", fields.get("password"));
        assertSignedIn(login);
        assertEquals("Ann", prefs().getString("name", ""));
        assertEquals("ann@example.com", prefs().getString("email", ""));
    }

    @Test
    public void refusedLoginShowsTheAlertAndStaysOut() {
        LoginActivity login = launch();
        type(login, R.id.email, "ann@example.com");
        type(login, R.id.password, "wrong");
        submit(login, R.id.btn_login, "{\"status\":\"0\",\"msg\":\"Invalid login\"}");
        // Login shows a fixed text instead of the server's msg, while sign-up and forgot password
        // show the msg itself.
        assertEquals("Something Wrong. Try again!", alertAfter(login, login.progressDialog));
        assertFalse(prefs().getBoolean("isLoggedIn", false));
    }

    @Test
    public void signUpFromLoginStoresTheUserAndShowsTheServersRefusal() {
        LoginActivity login = launch();
        click(login, R.id.sign_up);
        SignUpActivity signUp = follow(SignUpActivity.class);

        type(signUp, R.id.name, "Ann");
        type(signUp, R.id.email, "ann@example.com");
        type(signUp, R.id.password, "pw");
        // Name, email and password are filled in but the phone is empty, so the error lands on the
        // phone field.
        assertNothingSent(signUp, R.id.btn_sign_up, R.id.phone);

        type(signUp, R.id.phone, "5550100");
        Map<String, String> fields = submit(signUp, R.id.btn_sign_up, "{\"status\":\"0\",\"msg\":\"Email already registered\"}");
        assertEquals("Ann", fields.get("name"));
        assertEquals("ann@example.com", fields.get("email"));
        assertEquals("5550100", fields.get("phone"));
        assertEquals("pw", fields.get("password"));
        assertEquals("Email already registered", alertAfter(signUp, signUp.progressDialog));

        // The same screen, still open after the refusal, now signs in with the USER reply.
        submit(signUp, R.id.btn_sign_up, USER);
        assertSignedIn(signUp);
        // Sign-up also stores the phone under the key phone_number.
        assertEquals("5550100", prefs().getString("phone_number", ""));
    }

    @Test
    public void forgotPasswordToastsTheServersMessageAndCloses() {
        LoginActivity login = launch();
        click(login, R.id.forgot_password);
        ForgotPasswordActivity forgot = follow(ForgotPasswordActivity.class);

        // With the email empty, the error lands on the email field.
        assertNothingSent(forgot, R.id.btn_submit, R.id.email);

        type(forgot, R.id.email, "ann@example.com");
        assertEquals("ann@example.com", submit(forgot, R.id.btn_submit, "{\"status\":\"0\",\"msg\":\"No such account\"}").get("email"));
        assertEquals("No such account", alertAfter(forgot, forgot.progressDialog));

        // Status "1" shows its msg as a toast and closes the screen, while status "0" showed the
        // msg as an alert and kept it open.
        submit(forgot, R.id.btn_submit, "{\"status\":\"1\",\"msg\":\"Password sent to your email\"}");
        peer.await(forgot::isFinishing);
        assertEquals("Password sent to your email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addWalletSendsCoinAndAddressToastsAndCloses() {
        // The flag is static, so it is cleared first in case another test has set it.
        AppDialogs.walletAdded = false;
        // As the ETH screens open it
        Intent intent = new Intent(app, AddWalletAddressActivity.class).putExtra("WalletType", "2");
        AddWalletAddressActivity add = Robolectric.buildActivity(AddWalletAddressActivity.class, intent).setup().get();

        assertNothingSent(add, R.id.btn_submit, R.id.wallet_address);

        type(add, R.id.wallet_address, "0xabc123");
        Map<String, String> fields = submit(add, R.id.btn_submit, "{\"status\":\"1\",\"msg\":\"Wallet address saved\"}");
        // The WalletType extra is sent on unchanged as wallet_type.
        assertEquals("2", fields.get("wallet_type"));
        assertEquals("0xabc123", fields.get("wallet_address"));
        peer.await(add::isFinishing);
        assertEquals("Wallet address saved", ShadowToast.getTextOfLatestToast());
        // HomeFragment.onResume reloads the wallets when this is set
        assertTrue(AppDialogs.walletAdded);
    }
}
