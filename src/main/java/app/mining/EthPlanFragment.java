/*
 * Lists ETH mining plans. onCreateView checks for eth_view and progress_bar, builds the binding,
 * and attaches a TextWatcher to the activity's u_page3 view. Each later change of that text, while
 * a network is up, shows the progress bar and sends request 10013 with wallet_type ETH, whose
 * result goes to EthPlanHandler with this fragment. Attaching in onCreateView and detaching in
 * onDestroyView keeps one watcher per live view, while the final plans list outlives view
 * re-creation.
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

import ui.EthPlanAdapter;
import ui.binding.FragmentETHBinding;

/**
 * Lists ETH plans. The list reloads whenever the activity's page text changes.
 */
public class EthPlanFragment extends Fragment {
    public EthPlanAdapter adapter;
    public Activity activity;
    public FragmentETHBinding binding;
    public TextView pageText;
    public TextWatcher pageWatcher;
    public TimerPrefs timerPrefs;
    public final ArrayList<Object> plans = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        View root = inflater.inflate(R.layout.fragment_e_t_h_, container, false);
        // id names the view being checked, so the thrown message points at the first missing one:
        // eth_view, or progress_bar once eth_view is found.
        int id = R.id.eth_view;
        RecyclerView ethView = root.findViewById(R.id.eth_view);
        if (ethView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = root.findViewById(R.id.progress_bar);
            if (progressBar != null) {

                // The inflated root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                binding = new FragmentETHBinding((RelativeLayout) root, ethView, progressBar);
                // Only the constructor runs; the instance is not kept.
                new PackagePrefs(activity);
                // A new TimerPrefs is made each time the view is created.
                timerPrefs = new TimerPrefs(activity);
                AppDialogs.createProgressDialog(activity);

                // Looked up in the host activity, not this fragment's root. The view must already
                // exist there, or the next line throws.
                pageText = activity.findViewById(R.id.u_page3);
                // Any change to the text starts a reload. The text's value is never read.
                pageText.addTextChangedListener(pageWatcher = new TextWatcher() {
                    // TextView.setText notifies watchers even when the text is identical, so every
                    // repeated write to u_page3 sends another request.
                    public void afterTextChanged(Editable s) {


                        // When offline, no request is sent and the progress bar is left as it was.
                        if (ApiService.isNetworkAvailable(activity)) {
                            try {
                                // The progress bar is shown before the request goes out.
                                binding.progressBar.setVisibility(View.VISIBLE);
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("wallet_type", "ETH");

                                // Same request code as the BTC plan page; only the wallet_type value
                                // "ETH" differs.
                                new RequestManager().sendParams(activity, 10013, hashMap,
                                        new EthPlanHandler(EthPlanFragment.this, activity), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Hides the progress bar again when sending throws.
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        }

                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });




                return binding.root;
            }
        }
        // Reached only when one of the two required views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {



        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher sits on the activity's view, which outlives this one.
        pageText.removeTextChangedListener(pageWatcher);
    }
}
