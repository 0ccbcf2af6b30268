/*
 * Shown when the network is lost. On creation it sets two static AppDialogs flags, and it leaves
 * only when the user taps try again and ApiService reports a network.
 */
package com.task.multimine.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.task.multimine.R;

import app.core.AppDialogs;

import SuspendRunner.ApiService;

public class NoNetworkActivity extends AppCompatActivity {

    public Activity activity;

    public TextView tryAgainView;


    @Override
    public void onCreate(Bundle inputData) {
        super.onCreate(inputData);
        setContentView(R.layout.activity_no_network);

        activity = this;

        // Set as soon as this screen opens, so the flags stay true until other code clears them.
        AppDialogs.homeBackFromNoNetwork = true;
        AppDialogs.miningBackFromNoNetwork = true;

        tryAgainView = findViewById(R.id.try_again);

        tryAgainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while still offline do nothing. Once online, onBackPressed finishes this
                // activity and returns to the previous screen.
                if (ApiService.isNetworkAvailable(activity)) {
                    onBackPressed();
                }
            }
        });
    }


}
