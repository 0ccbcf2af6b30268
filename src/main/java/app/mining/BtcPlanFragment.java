/*
 * Shows BTC mining plans. onCreateView checks the two required views, builds the binding, creates
 * the prefs helpers and a progress dialog, and attaches a TextWatcher to the activity's u_page1
 * view. Every later change of that text, while online, shows the progress bar and sends request
 * 10013 with wallet_type BTC, which BtcPlanHandler answers. The watcher is kept in a field so
 * onDestroyView can detach it, and the items list lives with the fragment, not the view.
 */
package app.mining;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppDialogs;
import app.core.PackagePrefs;
import app.core.RequestManager;
import app.core.TimerPrefs;

import com.task.multimine.R;

import java.util.ArrayList;
import java.util.HashMap;

import SuspendRunner.ApiService;

import ui.BtcPlanAdapter;
import ui.binding.FragmentBTCBinding;

/**
 * Lists BTC plans. The list reloads whenever the activity's page text changes.
 */
public class BtcPlanFragment extends Fragment {
    public BtcPlanAdapter adapter;
    public Activity activity;
    public FragmentBTCBinding binding;
    public TextView pageText;
    public TextWatcher pageWatcher;
    public TimerPrefs timerPrefs;
    /**
     * Final, so the same list survives view re-creation for the fragment's lifetime.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getActivity returns null when the fragment is not attached, and every step below uses
        // this value.
        activity = getActivity();
        View root = inflater.inflate(R.layout.fragment_b_t_c_, container, false);
        // id follows the view being checked, so the exception at the end names the first one found
        // missing: btc_view, or progress_bar once btc_view is present.
        int id = R.id.btc_view;
        RecyclerView btcView = root.findViewById(R.id.btc_view);
        if (btcView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = root.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                // The layout's root must be a RelativeLayout, or this cast throws.
                binding = new FragmentBTCBinding((RelativeLayout) root, btcView, progressBar);
                // Only the constructor runs; the instance is dropped.
                new PackagePrefs(activity);

                AppDialogs.createProgressDialog(activity);
                // Each view creation makes a new TimerPrefs, replacing the one before.
                timerPrefs = new TimerPrefs(activity);



                // Uses u_page1, a different view from the ETH plan page's. It must exist in the
                // activity when this runs, or the next line throws.
                pageText = activity.findViewById(R.id.u_page1);
                // Any change to the text starts a reload. The text's value is never read.
                pageText.addTextChangedListener(pageWatcher = new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // When offline, no request is sent and the progress bar is left unchanged.
                        if (ApiService.isNetworkAvailable(activity)) {
                            try {
                                BtcPlanFragment.this.binding.progressBar.setVisibility(View.VISIBLE);
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("wallet_type", "BTC");

                                // Same request code as the ETH plan page; only the wallet_type value
                                // "BTC" differs.
                                new RequestManager().sendParams(activity, 10013, hashMap,
                                        new BtcPlanHandler(BtcPlanFragment.this, activity), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Hides the progress bar again when sending throws.
                                BtcPlanFragment.this.binding.progressBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int before, int count) {
                    }
                });

                // The watcher is attached only on this success path. A layout missing a view
                // throws before anything is hooked to the activity.
                return binding.root;
            }
        }
        // Reached only when a required view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher sits on the activity's view, which outlives this one.
        pageText.removeTextChangedListener(pageWatcher);
    }
}
