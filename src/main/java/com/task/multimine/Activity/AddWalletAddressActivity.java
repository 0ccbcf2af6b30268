/*
 * Screen for adding a wallet address for the coin named by the WalletType extra. onCreate inflates
 * the layout, checks that every required view exists, builds the binding from those views and
 * attaches the back and submit listeners. Both listeners receive this activity, so they can reach
 * its binding, params map, progress dialog and walletType.
 */
package com.task.multimine.Activity;

import androidx.appcompat.app.AppCompatActivity;

import ui.binding.ActivityAddWalletAddressBinding;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.task.multimine.R;

import app.listeners.AddWalletBackClickListener;
import app.listeners.AddWalletSubmitClickListener;

import app.core.AppDialogs;

import java.util.HashMap;

public class AddWalletAddressActivity extends AppCompatActivity {

    public Activity context;
    public Dialog progressDialog;
    /**
     * Made once per activity and never cleared in this class, so entries put here last for the
     * life of the screen.
     */
    public final HashMap<String, String> params = new HashMap<>();
    // "0" BTC, "1" BCH, "2" ETH
    public String walletType;
    public ActivityAddWalletAddressBinding binding;

    @Override
    public void onCreate(Bundle inputData) {
        super.onCreate(inputData);

        context = this;
        // Null when the starting intent has no WalletType extra; EthWithdrawClickListener passes
        // "2".
        walletType = getIntent().getStringExtra("WalletType");

        View rootView = getLayoutInflater().inflate(R.layout.activity_add_wallet_address, null, false);
        ImageView back = rootView.findViewById(R.id.back);
        LinearLayout btnSubmit = rootView.findViewById(R.id.btn_submit);
        EditText walletAddress = rootView.findViewById(R.id.wallet_address);
        Spinner walletSpinner = rootView.findViewById(R.id.wallet_spinner);

        // First view of the layout that could not be found, 0 if all are present
        int missingId = 0;
        if (back == null) {
            missingId = R.id.back;
        } else if (btnSubmit == null) {
            missingId = R.id.btn_submit;
        } else if (walletAddress == null) {
            missingId = R.id.wallet_address;
        } else if (walletSpinner == null) {
            missingId = R.id.wallet_spinner;
        }
        if (missingId != 0) {
            // Fails fast and names only the first missing view: with both back and btn_submit
            // absent, the message names back.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        // The cast requires the layout's root to be a RelativeLayout; any other root throws
        // ClassCastException.
        RelativeLayout root = (RelativeLayout) rootView;
        binding = new ActivityAddWalletAddressBinding(root, back, btnSubmit, walletAddress, walletSpinner);
        setContentView(root);

        // Created before the listeners are attached, so it exists by the time any click runs.
        progressDialog = AppDialogs.createProgressDialog(context);

        this.binding.back.setOnClickListener(new AddWalletBackClickListener(this));
        this.binding.btnSubmit.setOnClickListener(new AddWalletSubmitClickListener(this));
    }
}
