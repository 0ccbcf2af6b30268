/*
 * Login screen that goes straight to MainActivity when the saved isLoggedIn flag is set. Otherwise
 * it builds the binding, checks the form and sends the credentials. A valid tap shows the progress
 * dialog and calls RequestManager.sendParams with 10001, the email and password map, and a
 * LoginCallback for this activity. That callback handles the outcome; this class dismisses the
 * dialog only when sending throws.
 */
package com.task.multimine.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.ActivityLoginBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.task.multimine.R;

import app.listeners.LoginCallback;
import app.listeners.LoginForgotPasswordClickListener;

import app.core.AppDialogs;
import app.core.PackagePrefs;
import app.core.RequestManager;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {

    public Activity context;
    public PackagePrefs preferences;
    public Dialog progressDialog;
    public ActivityLoginBinding binding;

    @Override
    public void onCreate(Bundle inputData) {
        super.onCreate(inputData);

        context = this;
        // Created before the logged-in check so that check can read the saved flag.
        preferences = new PackagePrefs(context);

        // Written by LoginCallback and SignUpCallback, cleared by logout
        if (preferences.getBoolean("isLoggedIn")) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
            // Returning here skips inflation, so binding, progressDialog and the listeners stay
            // unset on this path; finish alone would not stop the rest of onCreate.
            return;
        }

        View rootView = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        Button btnLogin = rootView.findViewById(R.id.btn_login);
        EditText email = rootView.findViewById(R.id.email);
        TextView forgotPassword = rootView.findViewById(R.id.forgot_password);
        ImageView logo = rootView.findViewById(R.id.logo);
        LinearLayout newAccount = rootView.findViewById(R.id.new_account);
        EditText password = rootView.findViewById(R.id.password);
        TextView signUp = rootView.findViewById(R.id.sign_up);
        TextView title = rootView.findViewById(R.id.title);
        TextView txtNewUser = rootView.findViewById(R.id.txt_new_user);
        View viewEmail = rootView.findViewById(R.id.view_email);
        View viewPassword = rootView.findViewById(R.id.view_password);

        // First view of the layout that could not be found, 0 if all are present
        int missingId = 0;
        if (btnLogin == null) {
            missingId = R.id.btn_login;
        } else if (email == null) {
            missingId = R.id.email;
        } else if (forgotPassword == null) {
            missingId = R.id.forgot_password;
        } else if (logo == null) {
            missingId = R.id.logo;
        } else if (newAccount == null) {
            missingId = R.id.new_account;
        } else if (password == null) {
            missingId = R.id.password;
        } else if (signUp == null) {
            missingId = R.id.sign_up;
        } else if (title == null) {
            missingId = R.id.title;
        } else if (txtNewUser == null) {
            missingId = R.id.txt_new_user;
        } else if (viewEmail == null) {
            missingId = R.id.view_email;
        } else if (viewPassword == null) {
            missingId = R.id.view_password;
        }
        if (missingId != 0) {
            // Checks run in the order the views were looked up and stop at the first gap: with
            // both logo and password missing, the message names logo.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) rootView;
        binding = new ActivityLoginBinding(root, btnLogin, email, forgotPassword, logo, newAccount, password, signUp, title, txtNewUser, viewEmail, viewPassword);
        setContentView(root);

        progressDialog = AppDialogs.createProgressDialog(context);

        this.binding.forgotPassword.setOnClickListener(new LoginForgotPasswordClickListener(this));

        this.binding.signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so pressing back on sign-up returns here.
                startActivity(new Intent(context, SignUpActivity.class));
            }
        });

        this.binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a field holding only spaces passes the empty checks
                // below.
                String email = binding.email.getText().toString();
                String password = binding.password.getText().toString();
                // Only the first empty field is marked on each tap: with both fields empty, only
                // email gets an error.
                if (email.isEmpty()) {
                    binding.email.setError("Please Enter Email Address.");
                } else if (password.isEmpty()) {
                    binding.password.setError("Please Enter Password.");
                } else {
                    try {
                        // The dialog is shown before sending; apart from the catch below, nothing
                        // here dismisses it.
                        progressDialog.show();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("email", email);
                        params.put("password", password);
                        // A new RequestManager and params map are made for each tap, so repeated
                        // taps send separate requests.
                        new RequestManager().sendParams(context, 10001, params, new LoginCallback(LoginActivity.this), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }
}
