/*
 * Holds app-wide static state and builds the app's dialogs. The final byte arrays and strings are
 * set once in the static block, the strings through ApiService.decryptString, and RequestManager
 * reads them to pick request paths and encryption keys. The mutable statics below them are shared
 * by every caller for the life of the process. Each dialog helper takes the calling Activity:
 * createProgressDialog returns an unshown dialog, while the other two show theirs at once, and
 * initMiningDefaults seeds six preference keys.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.task.multimine.R;

import SuspendRunner.ApiService;

public class AppDialogs {

    /**
     * Request path bytes, one per request type; RequestManager.getByte maps a type code to one of
     * these and ApiService.decodeUrl turns it into the method path.
     */
    public static final byte[] defaultPayload;
    public static final byte[] emptyPayload;
    public static final byte[] loginPayload;
    public static final byte[] balancePayload;
    public static final byte[] historyPayload;
    public static final byte[] pingPayload;
    public static final byte[] logoutPayload;
    public static final byte[] registerPayload;
    public static final byte[] syncPayload;
    public static final byte[] balanceCheckPayload;
    public static final byte[] appPayload;
    public static final byte[] adPayload;
    public static final byte[] withdrawPayload;
    public static final byte[] depositPayload;
    public static final byte[] miningPayload;
    public static final byte[] referralPayload;
    public static final byte[] profilePayload;
    public static final byte[] settingsPayload;
    /**
     * Decoded once in the static block; sendReq uses requestSalt plus a per-request salt as the
     * body key, and sessionKey to encrypt that salt for the session header.
     */
    public static final String placeholderKey;
    public static final String sessionKey;
    public static final String requestSalt;
    public static final String secretKey;
    /**
     * Mutable static state shared across all callers; unlike the finals above, none of it is set
     * in the static block.
     */
    public static String ethMiningBalance;
    public static String pendingText;
    public static boolean miningBackFromNoNetwork;
    public static boolean bchPlansLoaded;
    public static boolean walletsLoaded;
    public static int maxRetries;
    public static boolean btcPlansLoaded;
    public static boolean homeBackFromNoNetwork;
    public static boolean ethPlansLoaded;
    public static String bchMiningBalance;
    public static boolean ethServiceBound;
    public static int retryCount;
    public static boolean bchServiceBound;
    public static boolean btcServiceBound;
    public static boolean walletAdded;
    public static String planCoin;
    public static String btcMiningBalance;
    public static String planId;
    public static int selectedTab;
    public static int currentTab;



    /**
     * Builds but does not show the dialog; the caller must call show() and later dismiss() it,
     * since the back button and outside taps cannot close it.
     */
    public static Dialog createProgressDialog(Activity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        View view = activity.getLayoutInflater().inflate(R.layout.layout_progress_dialog, null);
        dialogBuilder.setView(view);

        Dialog dialog = dialogBuilder.create();
        // A transparent window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return dialog;
    }

    public static void showWithdrawDialog(Activity activity, String dialogMessage, boolean showWarning){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_withdraw, null);
        dialogBuilder.setView(dialogView);

        // find view by res id
        TextView btnOk = dialogView.findViewById(R.id.btn_ok);
        TextView title = dialogView.findViewById(R.id.title);
        TextView warnData = dialogView.findViewById(R.id.warn_data);
        // Fails fast, naming the first missing view in the order btn_ok, title, warn_data; for
        // example, if only title is absent, the message names R.id.title.
        if (btnOk == null || title == null || warnData == null) {
            int missingId = btnOk == null ? R.id.btn_ok : (title == null ? R.id.title : R.id.warn_data);
            throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
        }

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        title.setText(dialogMessage);
        // The warning keeps the layout's visibility unless showWarning is false; GONE also frees
        // its space.
        if(!showWarning){
            warnData.setVisibility(View.GONE);
        }


        // The listener is given the dialog created above, so the dialog must exist before the
        // button is wired.
        btnOk.setOnClickListener(new DismissDialogClickListener(alertDialog));
        alertDialog.show();
    }

    /**
     * Writes "0" to each of six keys only when the stored value equals "", so existing values
     * survive and repeat calls change nothing; equals is called on the result, so getString must
     * not return null.
     */
    public static void initMiningDefaults(PackagePrefs sp) {
        if (sp.getString("btc_mining_satoshi_1").equals("")) {
            sp.putString("btc_mining_satoshi_1", "0");
        }
        if (sp.getString("bch_mining_satoshi_1").equals("")) {
            sp.putString("bch_mining_satoshi_1", "0");
        }
        if (sp.getString("eth_mining_satoshi_1").equals("")) {
            sp.putString("eth_mining_satoshi_1", "0");
        }
        if (sp.getString("btc_mining_s_1").equals("")) {
            sp.putString("btc_mining_s_1", "0");
        }
        if (sp.getString("bch_mining_s_1").equals("")) {
            sp.putString("bch_mining_s_1", "0");
        }
        if (sp.getString("eth_mining_s_1").equals("")) {
            sp.putString("eth_mining_s_1", "0");
        }
    }

    static {
        // Runs once, when the class is first loaded, so these values are set before RequestManager
        // reads any of them.
        placeholderKey = ApiService.decryptString("", "");
        sessionKey = ApiService.decryptString("", "");
        requestSalt = ApiService.decryptString("", "");
        secretKey = ApiService.decryptString("", "");
        defaultPayload = new byte[0];
        emptyPayload = new byte[0];
        loginPayload = new byte[0];
        balancePayload = new byte[0];
        historyPayload = new byte[0];
        pingPayload = new byte[0];
        logoutPayload = new byte[0];
        registerPayload = new byte[0];
        syncPayload = new byte[0];
        balanceCheckPayload = new byte[0];
        appPayload = new byte[0];
        adPayload = new byte[0];
        withdrawPayload = new byte[0];
        depositPayload = new byte[0];
        miningPayload = new byte[0];
        referralPayload = new byte[0];
        profilePayload = new byte[0];
        settingsPayload = new byte[0];
    }

    /**
     * Only an exact match of the session-expired text gets a non-cancelable Logout button wired to
     * LogoutDialogListener with the prefs and activity; any other text, even with different
     * spacing, gets an OK button with the shared DismissListener.instance.
     */
    public static void showSessionAlert(Activity activity, String message) {
        PackagePrefs sharedpreferences = new PackagePrefs(activity);
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
        dialog.setTitle(activity.getResources().getString(R.string.app_name));
        dialog.setMessage(message);
        if (message.equals("Session expired.LOGOUT and LOGIN again")) {

            dialog.setCancelable(false);
            DialogInterface.OnClickListener clickListener = new LogoutDialogListener(sharedpreferences, activity);
            dialog.setPositiveButton("Logout", clickListener);
        } else {
            DialogInterface.OnClickListener clickListener = DismissListener.instance;
            dialog.setPositiveButton("OK", clickListener);
        }
        dialog.create().show();
    }
}
