/*
 * Binds MiningPlanModel.Data items to fragment_list rows with the btc_big icon and a round_btn
 * upgrade button. Each BtcPlanHolder wires its upgrade button to a BtcClickListener when it is
 * created. onBindViewHolder fills the text fields from the item at the bound position. The layout
 * is shared with the other coin adapters, so the icon and button background are set again on every
 * bind.
 */
package ui;

import callback.PlanItemListener;
import ui.binding.FragmentListBinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.task.multimine.Pojo.MiningPlanModel;
import com.task.multimine.R;

import java.util.ArrayList;

public class BtcPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<Object> planItems;
    public final PlanItemListener listener;

    public BtcPlanAdapter(Activity activity, ArrayList<Object> planItems, PlanItemListener listener) {
        this.activity = activity;
        this.planItems = planItems;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_list, viewGroup, false);
        return new BtcPlanHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BtcPlanHolder) {
            BtcPlanHolder planHolder = (BtcPlanHolder) holder;
            // The cast requires every item in planItems to be a MiningPlanModel.Data; any other
            // type throws ClassCastException.
            MiningPlanModel.Data response = (MiningPlanModel.Data) planItems.get(position);

            planHolder.binding.bigicon.setImageDrawable(activity.getResources().getDrawable(R.drawable.btc_big));
            planHolder.binding.upgrade.setBackgroundResource(R.drawable.round_btn);

            // The amount is wrapped as "$" + amount + " USD", so 120 becomes "$120 USD".
            planHolder.binding.upgradeValue.setText("$" + response.getAmount() + " USD");
            planHolder.binding.withdrawlInstance.setText(response.getWithdrawl());
            planHolder.binding.speed.setText(response.getSpeed());
            planHolder.binding.planTitle.setText(response.getTitle());
            planHolder.binding.planMining.setText(response.getPlan_mining());
            planHolder.binding.dailyMining.setText(response.getDaily_mining());
            planHolder.binding.contractDuration.setText(response.getValidity() + " days");
        }
    }

    @Override
    public int getItemCount() {
        // Matches the size of the caller's list, which this adapter holds by reference.
        return planItems.size();
    }

    public class BtcPlanHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener.
        final BtcPlanAdapter adapter = BtcPlanAdapter.this;
        public final FragmentListBinding binding;

        public BtcPlanHolder(View itemView) {
            super(itemView);
            binding = FragmentListBinding.bind(itemView);
            // Set once per holder, not once per bind. The listener reads getAdapterPosition() when
            // clicked, so a recycled holder reports its new position.
            binding.upgrade.setOnClickListener(new BtcClickListener(this));
        }
    }
}
