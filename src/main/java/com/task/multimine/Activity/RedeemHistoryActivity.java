/*
 * Lists the user's redeem history in a vertical RecyclerView. It validates and binds the layout's
 * four views, wires the back button, and attaches an adapter built over this activity's items
 * list. It then posts a request with code 10003 and no parameters. RedeemHistoryCallback receives
 * this activity and the progress dialog, so it can reach both the list and the adapter.
 */
package com.task.multimine.Activity;

import androidx.appcompat.app.AppCompatActivity;

import ui.binding.ActivityRedeemHistoryBinding;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.task.multimine.R;

import ui.RedeemHistoryAdapter;

import app.listeners.RedeemHistoryBackClickListener;
import app.listeners.RedeemHistoryCallback;

import app.core.AppDialogs;
import app.core.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedeemHistoryActivity extends AppCompatActivity {

    public Activity activity;
    public ActivityRedeemHistoryBinding binding;


    public LinearLayoutManager layoutManager;
    public RedeemHistoryAdapter adapter;

    /**
     * Final, so the list instance the adapter was given is never replaced; only its contents can
     * change. It starts empty, so the screen shows no rows until something fills it.
     */
    public final List<Object> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle inputData) {
        super.onCreate(inputData);

        this.activity = this;
        View rootView = getLayoutInflater().inflate(R.layout.activity_redeem_history, null, false);
        ImageView back = rootView.findViewById(R.id.back);
        RelativeLayout header = rootView.findViewById(R.id.header);
        View line = rootView.findViewById(R.id.line);
        RecyclerView recNewSu = rootView.findViewById(R.id.rec_new_su);

        // First view of the layout that could not be found, 0 if all are present
        int missingId = 0;
        // Stops at the first null in this order, so only one missing view is named even if several
        // are absent.
        if (back == null) {
            missingId = R.id.back;
        } else if (header == null) {
            missingId = R.id.header;
        } else if (line == null) {
            missingId = R.id.line;
        } else if (recNewSu == null) {
            missingId = R.id.rec_new_su;
        }
        if (missingId != 0) {
            // Fails at creation with the resource name of the missing view, before the binding is
            // built from nulls.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        // Assumes the layout root is a RelativeLayout; any other root type throws
        // ClassCastException.
        RelativeLayout root = (RelativeLayout) rootView;
        binding = new ActivityRedeemHistoryBinding(root, back, header, line, recNewSu);
        setContentView(root);


        this.binding.back.setOnClickListener(new RedeemHistoryBackClickListener(this));

        // false means not reversed, so the first item in the list is drawn at the top.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        this.binding.recNewSu.setLayoutManager(layoutManager);

        // The adapter and recycler are in place before the request starts, so the callback already
        // has an adapter to work with when results arrive.
        adapter = new RedeemHistoryAdapter(activity, items);
        this.binding.recNewSu.setAdapter(adapter);


        try {
            Dialog progressView = AppDialogs.createProgressDialog(activity);

            // Left empty, so the request carries only its code and no parameters.
            HashMap<String, String> params = new HashMap<>();

            // Shown before the request is sent, so it is visible for the whole wait.
            progressView.show();

            RequestManager manager = new RequestManager();
            manager.sendParams(activity, 10003, params, new RedeemHistoryCallback(this, progressView), true);

        } catch (Exception err) {
            // Failures while building or sending the request are only logged.
            err.printStackTrace();
        }

    }
}
