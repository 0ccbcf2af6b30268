/*
 * Handles the response to a BTC plan-list request the same way as the BCH handler, but it reads
 * the flag "update_account_timer_start" through timerPrefs and uses BTC product ids. A successful
 * status "1" refills the fragment's shared item list and attaches a horizontal adapter over it. A
 * tapped plan records "BTC" and its id, then starts a purchase, reports it as owned, or shows an
 * activation alert while the flag is set. Other statuses show the server message, and a failure
 * only hides the progress bar.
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
import ui.BtcPlanAdapter;

public class BtcPlanHandler implements ResultCallback {

    public final BtcPlanFragment host;
    public final Activity activity;

    public BtcPlanHandler(BtcPlanFragment host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The progress bar is hidden first, so it disappears on every status.
        host.binding.progressBar.setVisibility(View.GONE);
        Gson gsonHelper = new Gson();
        MiningPlanModel model = gsonHelper.fromJson(response.toString(), MiningPlanModel.class);
        if (model.getStatus().equals("1")) {
            // The list is cleared and refilled, so a repeated response replaces the plans instead
            // of duplicating them.
            host.items.clear();
            host.items.addAll(model.getData());
            // The flag is never reset here; an empty list leaves it unchanged.
            if (host.items.size()>0){
                AppDialogs.btcPlansLoaded = true;
            }
            host.binding.btcView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            host.binding.btcView.setHasFixedSize(true);
            host.binding.btcView.setNestedScrollingEnabled(false);
            host.adapter = new BtcPlanAdapter(activity, host.items, new PlanItemListener() {
                @Override
                public void onItemClick(int position) {

                    // The cast relies on the list holding only MiningPlanModel.Data items from the
                    // parsed response.
                    MiningPlanModel.Data data = (MiningPlanModel.Data) host.items.get(position);
                    AppDialogs.planCoin = "BTC";
                    AppDialogs.planId = data.getId();
                    // The first matching tier word wins, checked Basic, Standard, Gold, then
                    // Diamond; a title matching none only sets planCoin and planId.
                    if (data.getTitle().contains("Basic")) {
                        // A true flag blocks purchasing and shows the pending-activation alert
                        // instead.
                        if (!host.timerPrefs.getFlag("update_account_timer_start")) {



                            // Each tier has its own product id; an already owned product shows a
                            // toast instead.
                            if (!MainActivity.userData.isPurchased("btc_crypto_cloud_basic_planpro")) {
                                MainActivity.userData.purchase(host.activity, "btc_crypto_cloud_basic_planpro");
                            } else {
                                Toast.makeText(host.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppDialogs.showSessionAlert(host.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                        }
                    } else if (data.getTitle().contains("Standard")) {
                        if (!host.timerPrefs.getFlag("update_account_timer_start")) {


                            if (!MainActivity.userData.isPurchased("btc_crypto_cloud_standardpro")) {
                                MainActivity.userData.purchase(host.activity, "btc_crypto_cloud_standardpro");
                            } else {
                                Toast.makeText(host.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppDialogs.showSessionAlert(host.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                        }
                    } else if (data.getTitle().contains("Gold")) {
                        if (!host.timerPrefs.getFlag("update_account_timer_start")) {

                            if (!MainActivity.userData.isPurchased("btc_crypto_cloud_gold")) {
                                MainActivity.userData.purchase(host.activity, "btc_crypto_cloud_gold");
                            } else {
                                Toast.makeText(host.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppDialogs.showSessionAlert(host.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                        }
                    } else if (data.getTitle().contains("Diamond")) {
                        if (!host.timerPrefs.getFlag("update_account_timer_start")) {


                            if (!MainActivity.userData.isPurchased("btc_crypto_cloud_diamond")) {
                                MainActivity.userData.purchase(host.activity, "btc_crypto_cloud_diamond");
                            } else {
                                Toast.makeText(host.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppDialogs.showSessionAlert(host.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                        }
                    }
                }
            });
            host.binding.btcView.setAdapter(host.adapter);
            // This refreshes the newly attached adapter with the refilled items.
            host.adapter.notifyDataSetChanged();
        } else {
            try {
                // Exceptions from showing the alert are printed rather than thrown out of the
                // callback.
                AppDialogs.showSessionAlert(activity, model.getMsg());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Object error) {
        // A failed request keeps the existing list and shows nothing.
        host.binding.progressBar.setVisibility(View.GONE);
    }
}
