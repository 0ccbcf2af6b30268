/*
 * Builds the BCH withdraw screen. onCreateView binds seven views by id and shows the sum of two
 * stored satoshi values as the total. It then runs loadCurrentPlan, which fills the minimum text
 * from the saved plan JSON and records the BCH plan title in prefs and in current_plan_title.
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
import ui.binding.FragmentWBCHBinding;

import com.google.gson.Gson;
import com.task.multimine.Pojo.MiningPlanModel;
import com.task.multimine.R;

import java.util.ArrayList;

/**
 * Shows the combined BCH balance and the withdrawal text of the saved BCH plan; taps on the
 * withdraw button go to BchWithdrawClickListener.
 */
public class WithdrawBchFragment extends Fragment {

    /**
     * Cleared and refilled on each loadCurrentPlan call.
     */
    public ArrayList<MiningPlanModel.Data> plans = new ArrayList<>();
    public Activity activity;
    public PackagePrefs prefs;

    public FragmentWBCHBinding binding;

    /**
     * Stays null until loadCurrentPlan finds a BCH entry.
     */
    public String current_plan_title;

    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public WithdrawBchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_w__b_c_h_, container, false);

        // Remembers which view was not found for the error message
        int missingId = R.id.balance;
        LinearLayout balance = view.findViewById(R.id.balance);
        if (balance != null) {
            missingId = R.id.btc_total_balance;
            TextView totalBalance = view.findViewById(R.id.btc_total_balance);
            if (totalBalance != null) {
                missingId = R.id.btn_withdraw;
                LinearLayout withdrawButton = view.findViewById(R.id.btn_withdraw);
                if (withdrawButton != null) {
                    missingId = R.id.minimum_satoshi;
                    TextView minimumSatoshi = view.findViewById(R.id.minimum_satoshi);
                    if (minimumSatoshi != null) {
                        missingId = R.id.scrollView2;
                        NestedScrollView scrollView = view.findViewById(R.id.scrollView2);
                        if (scrollView != null) {
                            missingId = R.id.tv1;
                            TextView tv1 = view.findViewById(R.id.tv1);
                            if (tv1 != null) {
                                missingId = R.id.withdraw_satoshi;
                                EditText withdrawSatoshi = view.findViewById(R.id.withdraw_satoshi);
                                if (withdrawSatoshi != null) {
                                    // The layout root is cast to FrameLayout; a root of another
                                    // type throws ClassCastException.
                                    binding = new FragmentWBCHBinding((FrameLayout) view, balance, totalBalance,
                                            withdrawButton, minimumSatoshi, scrollView, tv1, withdrawSatoshi);
                                    prefs = new PackagePrefs(activity);

                                    // Both keys must hold numbers; an empty string throws
                                    // NumberFormatException.
                                    double bch = Double.parseDouble(prefs.getString("bch_mining_satoshi_1"));
                                    double mBch = Double.parseDouble(prefs.getString("bch_mining_s_1"));

                                    // A trailing ".0" is stripped, e.g. 1200.0 + 300.0 gives
                                    // "1500.0", then "1500"; 1500.5 is kept. Totals of 10 million
                                    // or more print in E notation, e.g. "1.5E7", which the pattern
                                    // leaves unchanged.
                                    String totalText = String.valueOf(bch + mBch).replaceAll("\\.0*$", "");

                                    binding.btcTotalBalance.setText(totalText +" SAT");

                                    // Runs after binding is set, because it writes to
                                    // binding.minimumSatoshi.
                                    loadCurrentPlan();

                                    binding.btnWithdraw.setOnClickListener(new BchWithdrawClickListener(this));
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Takes the plan list from the stored JSON. An empty string leaves minimumSatoshi and
     * current_plan_title unchanged. If several entries are BCH, the last one wins.
     */
    public final void loadCurrentPlan(){

        String current_plan_details = prefs.getString("user_current_mining_plan");

        if (!current_plan_details.isEmpty()) {

            // Gson maps the stored JSON onto MiningPlanModel; malformed text throws
            // JsonSyntaxException.
            MiningPlanModel model = new Gson().fromJson(current_plan_details, MiningPlanModel.class);
            plans.clear();
            plans.addAll(model.getData());

            for (int i = 0; i < plans.size(); i++) {

                // The loop index runs over plans but reads from model.getData(), which holds the
                // same entries in the same order.
                if (model.getData().get(i).getCurrency_type().equals("BCH")){

                    // Saves the BCH plan title under its own key, separate from the ETH key.
                    prefs.putString("bch_current_plan_1", model.getData().get(i).getTitle());
                    binding.minimumSatoshi.setText(model.getData().get(i).getWithdrawl());
                    current_plan_title = model.getData().get(i).getTitle();
                }
            }

        }
    }

}
