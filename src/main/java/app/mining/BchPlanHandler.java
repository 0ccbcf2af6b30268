/*
 * Handles the response to a BCH plan-list request. On success it parses the response string with
 * Gson into MiningPlanModel. If the status is "1", it refills the fragment's shared item list and
 * attaches a horizontal list adapter whose click listener works on that same list. A tapped plan
 * records "BCH" and the plan id in AppDialogs, then starts a purchase, reports it as already
 * bought, or shows an alert while the BCH timer flag is set. Any other status shows the server
 * message, and a failure only hides the progress bar.
 */
package app.mining;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.task.multimine.Activity.MainActivity;
import com.task.multimine.Pojo.MiningPlanModel;

import com.google.gson.Gson;

import app.core.AppDialogs;
import app.core.ResultCallback;
import callback.PlanItemListener;
import ui.BchPlanAdapter;

public class BchPlanHandler implements ResultCallback {

    public final BchPlanFragment planHolder;
    public final Activity activity;

    public BchPlanHandler(BchPlanFragment planHolder, Activity activity) {
        this.planHolder = planHolder;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The progress bar is hidden before parsing, so it goes away whatever status comes back.
        planHolder.binding.progressBar.setVisibility(View.GONE);
        Gson gsonHelper = new Gson();
        MiningPlanModel model = gsonHelper.fromJson(response.toString(), MiningPlanModel.class);
        if (model.getStatus().equals("1")) {
            // Clearing before adding replaces the previous plans instead of appending duplicates
            // when the response arrives again.
            planHolder.items.clear();
            planHolder.items.addAll(model.getData());
            // The loaded flag is only ever set to true here; an empty list leaves it at whatever
            // value it already had.
            if (planHolder.items.size()>0){
                AppDialogs.bchPlansLoaded = true;
            }
            // Layout manager, fixed size and nested scrolling are applied again on each successful
            // response, and a new adapter is created each time.
            planHolder.binding.bchView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            planHolder.binding.bchView.setHasFixedSize(true);
            planHolder.binding.bchView.setNestedScrollingEnabled(false);
            planHolder.adapter = new BchPlanAdapter(activity, planHolder.items, new PlanItemListener() {
                @Override
                public void onItemClick(int position) {

                    // The cast relies on every entry in the list being a MiningPlanModel.Data
                    // added from the parsed response.
                    MiningPlanModel.Data data = (MiningPlanModel.Data) planHolder.items.get(position);
                    AppDialogs.planCoin = "BCH";
                    AppDialogs.planId = data.getId();
                    // Titles are checked by substring in the order Basic, Standard, Gold, Diamond,
                    // so a title holding two of these words takes the first match; a title with
                    // none only sets planCoin and planId.
                    if (data.getTitle().contains("Basic")) {
                        // While this stored flag is true, no purchase is started, and the user
                        // sees the pending-activation alert instead.
                        if (!planHolder.walletHelper.getFlag("update_account_timer_start_bch")) {


                            // Each tier maps to its own product id; an owned product gives an
                            // "Already Purchased" toast instead of a second purchase.
                            if (!MainActivity.userData.isPurchased("bch_crypto_cloud_basic")) {
                                MainActivity.userData.purchase(planHolder.activity, "bch_crypto_cloud_basic");
                            } else {
                                Toast.makeText(planHolder.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppDialogs.showSessionAlert(planHolder.activity, "Plan updated Successfully. Your plan will automatically activate after 2 hours.");
                        }

                    } else if (data.getTitle().contains("Standard")) {
                        if (!planHolder.walletHelper.getFlag("update_account_timer_start_bch")) {



                            if (!MainActivity.userData.isPurchased("bch_crypto_cloud_standard")) {
                                MainActivity.userData.purchase(planHolder.activity, "bch_crypto_cloud_standard");
                            } else {
                                Toast.makeText(planHolder.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppDialogs.showSessionAlert(planHolder.activity, "Plan updated Successfully. Your plan will automatically activate after 2 hours.");
                        }
                    } else if (data.getTitle().contains("Gold")) {
                        if (!planHolder.walletHelper.getFlag("update_account_timer_start_bch")) {

                            if (!MainActivity.userData.isPurchased("bch_crypto_cloud_gold")) {
                                MainActivity.userData.purchase(planHolder.activity, "bch_crypto_cloud_gold");
                            } else {
                                Toast.makeText(planHolder.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppDialogs.showSessionAlert(planHolder.activity, "Plan updated Successfully. Your plan will automatically activate after 2 hours.");
                        }
                    } else if (data.getTitle().contains("Diamond")) {
                        if (!planHolder.walletHelper.getFlag("update_account_timer_start_bch")) {


                            if (!MainActivity.userData.isPurchased("bch_crypto_cloud_diamond")) {
                                MainActivity.userData.purchase(planHolder.activity, "bch_crypto_cloud_diamond");
                            } else {
                                Toast.makeText(planHolder.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppDialogs.showSessionAlert(planHolder.activity, "Plan updated Successfully. Your plan will automatically activate after 2 hours.");
                        }
                    }
                }
            });
            // notifyDataSetChanged right after attaching makes the list draw from the refilled
            // items.
            planHolder.binding.bchView.setAdapter(planHolder.adapter);
            planHolder.adapter.notifyDataSetChanged();


        } else {
            try {
                // Any exception from showing the alert is printed instead of escaping the
                // callback.
                AppDialogs.showSessionAlert(activity, model.getMsg());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Object error) {
        // On failure the current list stays as it was, and no message is shown.
        planHolder.binding.progressBar.setVisibility(View.GONE);
    }
}
