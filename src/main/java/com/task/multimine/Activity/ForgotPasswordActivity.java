/*
 * Screen for requesting a password reset by email. onCreate inflates the layout, checks that the
 * back button, submit button and email field exist, then builds the binding and attaches the back
 * and submit listeners. Those listeners get this activity, so they can reach its binding, params
 * map and progress dialog.
 */
package com.task.multimine.Activity;

import androidx.appcompat.app.AppCompatActivity;

import ui.binding.ActivityForgotPasswordBinding;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.task.multimine.R;

import app.listeners.ForgotPasswordBackClickListener;
import app.listeners.ForgotPasswordSubmitClickListener;

import app.core.AppDialogs;

import java.util.HashMap;

public class ForgotPasswordActivity extends AppCompatActivity {

    public Activity context;
    public Dialog progressDialog;
    /**
     * Made once per activity and never cleared in this class, so anything a listener puts here
     * stays between taps.
     */
    public final HashMap<String, String> params = new HashMap<>();
    public ActivityForgotPasswordBinding binding;

    @Override
    public void onCreate(Bundle inputData) {
        super.onCreate(inputData);

        context = this;

        View rootView = getLayoutInflater().inflate(R.layout.activity_forgot_password, null, false);
        ImageView back = rootView.findViewById(R.id.back);
        LinearLayout btnSubmit = rootView.findViewById(R.id.btn_submit);
        EditText email = rootView.findViewById(R.id.email);

        // First view of the layout that could not be found, 0 if all are present
        int missingId = 0;
        if (back == null) {
            missingId = R.id.back;
        } else if (btnSubmit == null) {
            missingId = R.id.btn_submit;
        } else if (email == null) {
            missingId = R.id.email;
        }
        if (missingId != 0) {
            // Fails fast with the first missing view: if both btn_submit and email are absent,
            // only btn_submit is named.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        // The cast requires the layout's root to be a RelativeLayout; any other root throws
        // ClassCastException.
        RelativeLayout root = (RelativeLayout) rootView;
        binding = new ActivityForgotPasswordBinding(root, back, btnSubmit, email);
        setContentView(root);

        // Created before the listeners are attached, so it exists when submit is tapped.
        progressDialog = AppDialogs.createProgressDialog(context);

        this.binding.back.setOnClickListener(new ForgotPasswordBackClickListener(this));
        this.binding.btnSubmit.setOnClickListener(new ForgotPasswordSubmitClickListener(this));
    }
}
