/*
 * Registration screen that builds its binding from the sign-up layout, checks four text fields and
 * sends them. A valid tap shows the progress dialog and calls RequestManager.sendParams with
 * 10002, a map of name, email, phone and password, and a SignUpCallback for this activity. That
 * callback handles the reply; this class dismisses the dialog only if sending throws. The back
 * button is handled by SignUpBackClickListener, which gets this activity.
 */
package com.task.multimine.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.ActivitySignUpBinding;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.task.multimine.R;

import app.listeners.SignUpBackClickListener;
import app.listeners.SignUpCallback;

import app.core.AppDialogs;
import app.core.PackagePrefs;
import app.core.RequestManager;

import java.util.HashMap;

public class SignUpActivity extends AppCompatActivity {

    public Activity context;
    public PackagePrefs preferences;
    public Dialog progressDialog;
    public ActivitySignUpBinding binding;

    @Override
    public void onCreate(Bundle inputData) {
        super.onCreate(inputData);

        context = this;
        // Built in onCreate, before the layout is inflated.
        preferences = new PackagePrefs(context);

        View rootView = getLayoutInflater().inflate(R.layout.activity_sign_up, null, false);
        ImageView back = rootView.findViewById(R.id.back);
        Button btnSignUp = rootView.findViewById(R.id.btn_sign_up);
        EditText name = rootView.findViewById(R.id.name);
        CheckBox checkBox = rootView.findViewById(R.id.check_box);
        EditText email = rootView.findViewById(R.id.email);
        ImageView logo = rootView.findViewById(R.id.logo);
        LinearLayout buttonRow = rootView.findViewById(R.id.button_row);
        EditText phone = rootView.findViewById(R.id.phone);
        TextView status = rootView.findViewById(R.id.status);
        TextView title = rootView.findViewById(R.id.title);
        TextView subtitle = rootView.findViewById(R.id.subtitle);
        View dividerOne = rootView.findViewById(R.id.divider_one);
        EditText password = rootView.findViewById(R.id.password);
        View dividerTwo = rootView.findViewById(R.id.divider_two);

        // First view of the layout that could not be found, 0 if all are present
        int missingId = 0;
        if (back == null) {
            missingId = R.id.back;
        } else if (btnSignUp == null) {
            missingId = R.id.btn_sign_up;
        } else if (name == null) {
            missingId = R.id.name;
        } else if (checkBox == null) {
            missingId = R.id.check_box;
        } else if (email == null) {
            missingId = R.id.email;
        } else if (logo == null) {
            missingId = R.id.logo;
        } else if (buttonRow == null) {
            missingId = R.id.button_row;
        } else if (phone == null) {
            missingId = R.id.phone;
        } else if (status == null) {
            missingId = R.id.status;
        } else if (title == null) {
            missingId = R.id.title;
        } else if (subtitle == null) {
            missingId = R.id.subtitle;
        } else if (dividerOne == null) {
            missingId = R.id.divider_one;
        } else if (password == null) {
            missingId = R.id.password;
        } else if (dividerTwo == null) {
            missingId = R.id.divider_two;
        }
        if (missingId != 0) {
            // Checks follow the order the views were looked up and stop at the first gap: with
            // both name and phone missing, the message names name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) rootView;
        binding = new ActivitySignUpBinding(root, back, btnSignUp, name, checkBox, email, logo, buttonRow, phone, status, title, subtitle, dividerOne, password, dividerTwo);
        setContentView(root);

        progressDialog = AppDialogs.createProgressDialog(context);

        this.binding.back.setOnClickListener(new SignUpBackClickListener(this));

        this.binding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are read at tap time and are not trimmed, so whitespace-only
                // input passes the empty checks.
                String name = binding.name.getText().toString();
                String email = binding.email.getText().toString();
                String phone = binding.phone.getText().toString();
                String password = binding.password.getText().toString();
                // Fields are checked in the order name, email, phone, password, and only the first
                // empty one is marked: with empty email and phone, only email gets an error.
                if (name.isEmpty()) {
                    binding.name.setError("Please Enter Name.");
                } else if (email.isEmpty()) {
                    binding.email.setError("Please Enter Email Address.");
                } else if (phone.isEmpty()) {
                    binding.phone.setError("Please Enter Phone Number.");
                } else if (password.isEmpty()) {
                    binding.password.setError("Please Enter Password.");
                } else {
                    try {
                        // Shown before the request is built; apart from the catch below, nothing
                        // here dismisses it.
                        progressDialog.show();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("name", name);
                        params.put("email", email);
                        params.put("phone", phone);
                        params.put("password", password);
                        // Each tap builds a new RequestManager and params map, so repeated taps
                        // send separate requests.
                        new RequestManager().sendParams(context, 10002, params, new SignUpCallback(SignUpActivity.this), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }
}
