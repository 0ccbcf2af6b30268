/*
 * Static screen that shows the activity_howitwork layout and has no state or listeners.
 */
package com.task.multimine.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.task.multimine.R;

public class howitwork extends AppCompatActivity {

    @Override
    public void onCreate(Bundle inputData) {
        super.onCreate(inputData);
        setContentView(R.layout.activity_howitwork);
    }
}
