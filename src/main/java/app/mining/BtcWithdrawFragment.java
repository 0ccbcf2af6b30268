/*
 * Shows the user's BTC balance in satoshis and the withdrawal minimum of the current BTC mining
 * plan, and passes withdraw taps to a click listener. onCreateView inflates the layout, checks
 * each required view, builds the binding, then reads two stored amounts and the stored plan JSON
 * from PackagePrefs. loadCurrentPlan writes into binding.minimumSatoshi and storage, so it can
 * only run after both are set. It also records the matched plan title both in preferences and in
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
import ui.binding.FragmentWBTCBinding;
import com.task.multimine.Pojo.MiningPlanModel;
import com.task.multimine.R;

import java.util.ArrayList;

public class BtcWithdrawFragment extends Fragment {
    public Activity activity;

    public FragmentWBTCBinding binding;

    /**
     * Rebuilt from the stored plan JSON each time loadCurrentPlan finds a non-empty string.
     */
    public ArrayList<MiningPlanModel.Data> plans = new ArrayList<>();
    public PackagePrefs storage;

    /**
     * Stays null until loadCurrentPlan finds a BTC entry.
     */
    public String currentPlanTitle;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle bundle) {
        this.activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_w__b_t_c_, container, false);

        // missingId always holds the id about to be looked up, so if a lookup fails, the exception
        // below names the first missing view.
        int missingId = R.id.balance;
        LinearLayout balance = view.findViewById(R.id.balance);
        if (balance != null) {
            missingId = R.id.btc_total_balance;
            TextView btcTotalBalance = view.findViewById(R.id.btc_total_balance);
            if (btcTotalBalance != null) {
                missingId = R.id.btn_withdraw;
                LinearLayout btnWithdraw = view.findViewById(R.id.btn_withdraw);
                if (btnWithdraw != null) {
                    missingId = R.id.minimum_satoshi;
                    TextView minimumSatoshi = view.findViewById(R.id.minimum_satoshi);
                    if (minimumSatoshi != null) {
                        missingId = R.id.scrollView2;
                        NestedScrollView scrollView2 = view.findViewById(R.id.scrollView2);
                        if (scrollView2 != null) {
                            missingId = R.id.tv1;
                            TextView tv1 = view.findViewById(R.id.tv1);
                            if (tv1 != null) {
                                missingId = R.id.withdraw_satoshi;
                                EditText withdrawSatoshi = view.findViewById(R.id.withdraw_satoshi);
                                if (withdrawSatoshi != null) {
                                    // The inflated root must be a FrameLayout; any other root type
                                    // makes this cast throw ClassCastException.
                                    this.binding = new FragmentWBTCBinding((FrameLayout) view, balance, btcTotalBalance, btnWithdraw, minimumSatoshi, scrollView2, tv1, withdrawSatoshi);

                                    this.storage = new PackagePrefs(this.activity);

                                    // Both stored amounts go through Double.parseDouble, so a
                                    // value that is not a number throws NumberFormatException here
                                    // and no view is returned.
                                    double d = Double.parseDouble(this.storage.getString("btc_mining_satoshi_1"));
                                    // The regex strips a trailing decimal point and its zeros from
                                    // the sum: 1200.0 plus 300.0 shows as "1500 SAT", while 12.5
                                    // keeps its fraction.
                                    binding.btcTotalBalance.setText(String.valueOf(d + Double.parseDouble(this.storage.getString("btc_mining_s_1"))).replaceAll("\\.0*$", "") + " SAT");

                                    // Must come after storage and binding are assigned, since the
                                    // method writes to both.
                                    loadCurrentPlan();

                                    // The listener is given this fragment, so currentPlanTitle,
                                    // set by the call above, is reachable from it.
                                    this.binding.btnWithdraw.setOnClickListener(new BtcWithdrawClickListener(this));

                                    return this.binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    /**
     * An empty stored plan string leaves minimumSatoshi and the title field unchanged. A null
     * currency type throws. When several BTC entries exist, the last one wins.
     */
    public final void loadCurrentPlan() {
        String current_mining_plan = this.storage.getString("user_current_mining_plan");
        if (!current_mining_plan.isEmpty()) {
            MiningPlanModel model = new Gson().fromJson(current_mining_plan, MiningPlanModel.class);
            this.plans = new ArrayList<>();
            this.plans.clear();
            this.plans.addAll(model.getData());
            // plans was just filled from model.getData(), so index i addresses the same entry in
            // both.
            for (int i = 0; i < this.plans.size(); i++) {
                if (model.getData().get(i).getCurrency_type().equals("BTC")) {
                    // Written on every BTC match, so the preference ends up holding the same title
                    // as currentPlanTitle.
                    this.storage.putString("btc_current_plan_1", model.getData().get(i).getTitle());
                    this.binding.minimumSatoshi.setText(model.getData().get(i).getWithdrawl());
                    this.currentPlanTitle = model.getData().get(i).getTitle();
                }
            }
        }
    }
}
