/*
 * Turns the server's plan-list reply into the ETH plan row of EthPlanFragment, and turns a tapped
 * plan into a store purchase or an alert. onSuccess parses the reply with Gson and copies its data
 * into the fragment's plans list. It then sets up the horizontal RecyclerView with a new
 * EthPlanAdapter and a PlanItemListener that maps the tapped plan's title to a product id. Both
 * callbacks hide the progress view first. The fragment's binding, plans list and timerPrefs are
 * used without null checks, so they must exist before a callback runs.
 */
package app.mining;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.task.multimine.Activity.MainActivity;
import com.task.multimine.Pojo.MiningPlanModel;

import app.core.AppDialogs;
import app.core.ResultCallback;
import callback.PlanItemListener;
import com.google.gson.Gson;
import ui.EthPlanAdapter;

/**
 * Handles the plan-list response for EthPlanFragment. It fills the horizontal plan list and
 * starts the purchase for a tapped plan.
 */
public class EthPlanHandler implements ResultCallback {

    /**
     * Fragment whose binding, plans list, adapter field and timerPrefs both callbacks read or
     * replace.
     */
    public final EthPlanFragment holder;

    /**
     * Context for the layout manager, the adapter and the error alert; the click handler uses the
     * fragment's own activity field instead.
     */
    public final Activity activity;


    /**
     * Both references are stored without checks, so a null holder fails only when a callback first
     * uses it.
     */
    public EthPlanHandler(EthPlanFragment holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;

    }


    /**
     * Gson parses the reply's toString, so any response object whose toString is the JSON text
     * works here.
     */
    @Override
    public void onSuccess(Object response) {
        // The progress view is hidden before parsing, so it does not stay visible on either
        // branch.
        holder.binding.progressBar.setVisibility(View.GONE);

        // No parse error is caught here, and a reply without a status field leaves getStatus null,
        // so the equals call below throws before the list changes.
        MiningPlanModel model = new Gson().fromJson(response.toString(), MiningPlanModel.class);
        // Any status other than "1" shows the server's message instead of touching the list.
        if (model.getStatus().equals("1")) {
            // Clearing and refilling keeps the same list object that holder.plans already refers
            // to.
            holder.plans.clear();
            holder.plans.addAll(model.getData());

            // ethPlansLoaded is only ever set to true here, never back to false.
            if (holder.plans.size() > 0) {
                AppDialogs.ethPlansLoaded = true;
            }
            // Rows run left to right, since reverseLayout is false.
            holder.binding.ethView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            holder.binding.ethView.setHasFixedSize(true);
            holder.binding.ethView.setNestedScrollingEnabled(false);
            // A new adapter replaces the previous one on every successful response.
            holder.adapter = new EthPlanAdapter(activity, holder.plans, new PlanItemListener() {
                @Override
                public void onItemClick(int position) {
                    // holder is read when the tap fires, so the click sees the plans list as it is
                    // then, not as it was when the adapter was built.
                    final EthPlanFragment fragment = holder;
                    // The position comes from the adapter; an index past the list's end throws
                    // here, and the cast requires every item to be a MiningPlanModel.Data.
                    final MiningPlanModel.Data data = (MiningPlanModel.Data) fragment.plans.get(position);

                    // These shared values are set before the title check, so they change even when
                    // the title matches no tier.
                    AppDialogs.planCoin = "ETH";
                    // planId comes from the server record, while the product id below is picked
                    // from the title alone.
                    AppDialogs.planId = data.getId();

                    // Titles are matched by substring in the order Basic, Standard, Gold, Diamond,
                    // and the first match wins. In each tier, a set ETH timer flag shows the
                    // pending alert instead of buying. Otherwise the product is bought only if it
                    // is absent from the purchase cache.
                    if (data.getTitle().contains("Basic")) {
                        // contains is case-sensitive, so "basic" matches no tier. A title such as
                        // "Basic Gold" lands in this branch and never reaches the Gold product.
                        if (!fragment.timerPrefs.getFlag("update_account_timer_start_eth")) {
                            // isPurchased reloads the cache before its lookup, so it sees
                            // current purchases.
                            if (!MainActivity.userData.isPurchased("eth_crypto_cloud_basic"))
                                MainActivity.userData.purchase(fragment.activity, "eth_crypto_cloud_basic");
                            else
                                Toast.makeText(fragment.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                        } else
                            AppDialogs.showSessionAlert(fragment.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                    } else if (data.getTitle().contains("Standard")) {
                        if (!fragment.timerPrefs.getFlag("update_account_timer_start_eth")) {
                            if (!MainActivity.userData.isPurchased("eth_crypto_cloud_standard"))
                                MainActivity.userData.purchase(fragment.activity, "eth_crypto_cloud_standard");
                            else
                                Toast.makeText(fragment.activity, "Already Purchased", Toast.LENGTH_SHORT).show();

                        } else
                            AppDialogs.showSessionAlert(fragment.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                    } else if (data.getTitle().contains("Gold")) {
                        if (!fragment.timerPrefs.getFlag("update_account_timer_start_eth")) {
                            if (!MainActivity.userData.isPurchased("eth_crypto_cloud_gold"))
                                MainActivity.userData.purchase(fragment.activity, "eth_crypto_cloud_gold");
                            else
                                Toast.makeText(fragment.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                        } else
                            AppDialogs.showSessionAlert(fragment.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                    } else if (data.getTitle().contains("Diamond")) {
                        if (!fragment.timerPrefs.getFlag("update_account_timer_start_eth")) {
                            if (!MainActivity.userData.isPurchased("eth_crypto_cloud_diamond"))
                                MainActivity.userData.purchase(fragment.activity, "eth_crypto_cloud_diamond");
                            else
                                Toast.makeText(fragment.activity, "Already Purchased", Toast.LENGTH_SHORT).show();
                        } else
                            AppDialogs.showSessionAlert(fragment.activity, "Plan updated Successfully. Your plan activate after 2 hours.");
                    }
                }
            });
            // The adapter is attached before notifyDataSetChanged, so the refresh reaches the list
            // on screen.
            holder.binding.ethView.setAdapter(holder.adapter);
            holder.adapter.notifyDataSetChanged();
        } else {
            // Errors while showing the alert are printed and dropped.
            try {
                // The message is passed on as parsed, so a reply with no msg field passes null.
                AppDialogs.showSessionAlert(activity, model.getMsg());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onFailure(Object exception) {
        // On failure only the progress view is hidden. The plan list and adapter stay as they
        // were.
        holder.binding.progressBar.setVisibility(View.GONE);
    }
}
