/*
 * Shows BCH mining plans in a RecyclerView with a progress bar. onCreateView builds the binding by
 * hand and hooks a TextWatcher onto the activity's u_page2 view. Each text change, while a network
 * is up, shows the progress bar and sends request 10013 with wallet_type BCH, and the reply goes
 * to BchPlanHandler together with this fragment. onDestroyView removes the watcher, so each
 * re-created view leaves exactly one watcher attached.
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

import SuspendRunner.ApiService;
import app.core.AppDialogs;
import app.core.PackagePrefs;
import app.core.RequestManager;
import app.core.TimerPrefs;
import ui.BchPlanAdapter;
import ui.binding.FragmentBCHBinding;
import com.task.multimine.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists BCH plans. The fetch runs only when the activity's u_page2 text changes, not when the view
 * is created.
 */
public class BchPlanFragment extends Fragment {
    public Activity activity;
    public BchPlanAdapter adapter;
    public FragmentBCHBinding binding;
    public TextView page2Text;
    public TextWatcher page2Watcher;
    /**
     * Final and never reassigned, so its contents outlive view re-creation for as long as the
     * fragment lives.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * A new TimerPrefs replaces this on every onCreateView.
     */
    public TimerPrefs walletHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_b_c_h_, container, false);

        // Initialize the views manually from rootView
        RecyclerView bchView = rootView.findViewById(R.id.bch_view);
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);

        // Check if views are null
        if (bchView == null || progressBar == null) {
            // The message names whichever view is missing, and the RecyclerView when both are.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(bchView == null ? R.id.bch_view : R.id.progress_bar));
        }

        // Create the binding manually
        binding = new FragmentBCHBinding((RelativeLayout) rootView, bchView, progressBar);

        // Only the constructor runs; the instance is not kept.
        new PackagePrefs(this.activity);
        this.walletHelper = new TimerPrefs(this.activity);
        AppDialogs.createProgressDialog(this.activity);
        // This view is looked up in the host activity, not in this fragment's layout. If it is
        // absent there, addTextChangedListener throws NullPointerException.
        this.page2Text = this.activity.findViewById(R.id.u_page2);
        this.page2Text.addTextChangedListener(page2Watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When offline, no request is sent and the progress bar is left unchanged.
                if (ApiService.isNetworkAvailable(activity)) {
                    try {
                        // The progress bar is shown before sending. This block hides it again only
                        // if sending throws.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("wallet_type", "BCH");
                        // The BTC and ETH plan pages send this same request code 10013. Only the
                        // wallet_type value tells the requests apart.
                        new RequestManager().sendParams(activity, 10013, params, new BchPlanHandler(BchPlanFragment.this, activity), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        return this.binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher sits on the activity's view, which outlives this one.
        page2Text.removeTextChangedListener(page2Watcher);
    }
}
