package app.mining;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.task.multimine.Activity.MainActivity;
import com.task.multimine.Pojo.MiningPlanModel;

/**
 * Loads the BTC plan list from a server response and turns a tap on a plan into a purchase, a
 * toast or an alert.
 */
public class BtcPlanHandler implements AppGlobals.ResponseCallback {

    public final BtcWalletFragment host;
    public final Activity activity;

    public BtcPlanHandler(BtcWalletFragment host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        response.toString();
        // The progress bar is hidden before parsing, so it goes away whatever status comes back.
        host.binding.progressBar.setVisibility(View.GONE);
        JsonUtils.GsonHelper gsonHelper = new JsonUtils.GsonHelper();
        MiningPlanModel model = gsonHelper.parse(response.toString(), MiningPlanModel.class);
        // Only status "1" builds the list. Any other status shows the server's message.
        if (model.getStatus().equals("1")) {
            // Clearing first makes a repeated response replace the list instead of appending to
            // it.
            host.items.clear();
            host.items.addAll(model.getData());
            // The setting changes only when at least one plan arrived.
            if (host.items.size()>0){
                AppGlobals.AppSettings.notifications = true;
            }
            host.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            host.binding.recyclerView.setHasFixedSize(true);
            host.binding.recyclerView.setNestedScrollingEnabled(false);
            // A new adapter is built on every successful response and replaces the one held by
            // host.
            host.adapter = new Adapters.BtcPlanAdapter(activity, host.items, new ClickCallbacks.PlanItemClickListener() {
                @Override
                public void onPlanClick(int position) {

                    MiningPlanModel.Data data = host.items.get(position);
                    AppGlobals.AppSettings.userEmail = "BTC";
                    AppGlobals.AppSettings.selectedPlanId = data.getId();
                    // Titles are matched by substring in this order, so the first matching tier
                    // wins. A title matching none only sets the two settings above.
                    if (data.getTitle().contains("Basic")) {
                        // The BTC flag key has no suffix. While it is set, no purchase starts and
                        // the alert is shown.
                        if (!host.walletHelper.hasFlag("update_account_timer_start")) {
                            Storage.KeyValueStore cache = MainActivity.billingHelper.purchaseCache;

                            // Refresh before checking, so the ownership test sees current
                            // purchases.
                            cache.refresh();


                            // Product ids differ per tier. An already owned product only shows a
                            // toast.
                            if (!cache.purchases.containsKey("btc_crypto_cloud_basic_planpro")) {
                                MainActivity.billingHelper.purchase(host.activity, "btc_crypto_cloud_basic_planpro");
                            } else {
                                Toast.makeText(host.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppGlobals.AppSettings.showSessionAlert(host.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                        }
                    } else if (data.getTitle().contains("Standard")) {
                        if (!host.walletHelper.hasFlag("update_account_timer_start")) {
                            Storage.KeyValueStore cache = MainActivity.billingHelper.purchaseCache;

                            cache.refresh();

                            if (!cache.purchases.containsKey("btc_crypto_cloud_standardpro")) {
                                MainActivity.billingHelper.purchase(host.activity, "btc_crypto_cloud_standardpro");
                            } else {
                                Toast.makeText(host.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppGlobals.AppSettings.showSessionAlert(host.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                        }
                    } else if (data.getTitle().contains("Gold")) {
                        if (!host.walletHelper.hasFlag("update_account_timer_start")) {
                            Storage.KeyValueStore cache = MainActivity.billingHelper.purchaseCache;
                            cache.refresh();

                            if (!cache.purchases.containsKey("btc_crypto_cloud_gold")) {
                                MainActivity.billingHelper.purchase(host.activity, "btc_crypto_cloud_gold");
                            } else {
                                Toast.makeText(host.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppGlobals.AppSettings.showSessionAlert(host.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                        }
                    } else if (data.getTitle().contains("Diamond")) {
                        if (!host.walletHelper.hasFlag("update_account_timer_start")) {
                            Storage.KeyValueStore cache = MainActivity.billingHelper.purchaseCache;

                            cache.refresh();

                            if (!cache.purchases.containsKey("btc_crypto_cloud_diamond")) {
                                MainActivity.billingHelper.purchase(host.activity, "btc_crypto_cloud_diamond");
                            } else {
                                Toast.makeText(host.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            AppGlobals.AppSettings.showSessionAlert(host.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                        }
                    }
                }
            });
            host.binding.recyclerView.setAdapter(host.adapter);
            // The refresh runs after the adapter is attached, so the list redraws.
            host.adapter.dataObserver.refresh();
        } else {
            // An exception from the alert is caught here, so it stays inside the callback.
            try {
                AppGlobals.AppSettings.showSessionAlert(activity, model.getMsg());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Object error) {
        // On failure the list keeps its previous contents.
        host.binding.progressBar.setVisibility(View.GONE);
    }
}
