/*
 * Shows the summed ETH balance with a SAT suffix and the withdrawal minimum of the current ETH
 * plan, and passes withdraw taps to EthWithdrawClickListener. onCreateView looks up all seven
 * views before checking any of them, then builds the binding, reads two amounts and the stored
 * plan JSON from PackagePrefs, and calls loadCurrentPlan. That method needs binding and storage
 * already set. It stores the matched plan title under eth_current_plan_1 as well as in
 * currentPlanTitle.
 */
package app.mining;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.core.PackagePrefs;
import com.google.gson.Gson;
import ui.binding.FragmentWETHBinding;
import com.task.multimine.Pojo.MiningPlanModel;
import com.task.multimine.R;

import java.util.ArrayList;

public class EthWithdrawFragment extends Fragment {
    public Activity activity;
    public FragmentWETHBinding binding;
    public ArrayList<MiningPlanModel.Data> plans = new ArrayList<>();
    public PackagePrefs storage;
    public String currentPlanTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();

        View rootView = inflater.inflate(R.layout.fragment_w__e_t_h_, container, false);

        // Bind the views manually
        LinearLayout balanceLayout = rootView.findViewById(R.id.balance);
        TextView btcTotalBalance = rootView.findViewById(R.id.btc_total_balance);
        LinearLayout btnWithdrawLayout = rootView.findViewById(R.id.btn_withdraw);
        TextView minimumSatoshi = rootView.findViewById(R.id.minimum_satoshi);
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView2);
        TextView textView = rootView.findViewById(R.id.tv1);
        EditText withdrawSatoshi = rootView.findViewById(R.id.withdraw_satoshi);

        // Any null aborts creation. The nested ternary names the first missing id in lookup order,
        // so with both tv1 and withdraw_satoshi absent the message names tv1.
        if (balanceLayout == null || btcTotalBalance == null || btnWithdrawLayout == null || minimumSatoshi == null || scrollView == null || textView == null || withdrawSatoshi == null) {
            // Handle missing views
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(
                    balanceLayout == null ? R.id.balance :
                            btcTotalBalance == null ? R.id.btc_total_balance :
                                    btnWithdrawLayout == null ? R.id.btn_withdraw :
                                            minimumSatoshi == null ? R.id.minimum_satoshi :
                                                    scrollView == null ? R.id.scrollView2 :
                                                            textView == null ? R.id.tv1 :
                                                                    R.id.withdraw_satoshi));
        }

        // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
        binding = new FragmentWETHBinding(
                (FrameLayout) rootView,
                balanceLayout,
                btcTotalBalance,
                btnWithdrawLayout,
                minimumSatoshi,
                scrollView,
                textView,
                withdrawSatoshi
        );

        this.storage = new PackagePrefs(this.activity);

        // A stored amount that is not a number makes parseDouble throw NumberFormatException, and
        // onCreateView then returns no view.
        double d = Double.parseDouble(this.storage.getString("eth_mining_satoshi_1"));

        // The ETH layout also uses the btc_total_balance id for its balance text. Trailing ".0" is
        // stripped, so 0.0 plus 250.0 shows as "250 SAT".
        binding.btcTotalBalance.setText(String.valueOf(d + Double.parseDouble(this.storage.getString("eth_mining_s_1"))).replaceAll("\\.0*$", "") + " SAT");

        // Runs only after storage and binding are assigned, because loadCurrentPlan writes to
        // both.
        loadCurrentPlan();

        this.binding.btnWithdraw.setOnClickListener(new EthWithdrawClickListener(this));

        return this.binding.root;  // Return the root view of the binding
    }


    /**
     * An empty stored plan string leaves minimumSatoshi and the title field unchanged. Otherwise a
     * null currency type throws. When several ETH entries exist, the last one wins.
     */
    public final void loadCurrentPlan() {
        String current_mining_plan = this.storage.getString("user_current_mining_plan");
        if (!current_mining_plan.isEmpty()) {
            MiningPlanModel model = new Gson().fromJson(current_mining_plan, MiningPlanModel.class);
            // Clearing keeps the list object created with the field, so plans is never null here.
            this.plans.clear();
            this.plans.addAll(model.getData());
            for (int i = 0; i < this.plans.size(); i++) {
                // The comparison is case-sensitive, so an entry typed "eth" is skipped.
                if (model.getData().get(i).getCurrency_type().equals("ETH")) {
                    this.storage.putString("eth_current_plan_1", model.getData().get(i).getTitle());
                    this.binding.minimumSatoshi.setText(model.getData().get(i).getWithdrawl());
                    this.currentPlanTitle = model.getData().get(i).getTitle();
                }
            }
        }
    }
}
