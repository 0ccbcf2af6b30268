/*
 * Binds MiningPlanModel.Data items to fragment_list rows using the eth_big icon and a blue_btn
 * upgrade button. onCreateViewHolder inflates a row into an EthPlanHolder, whose constructor hooks
 * the upgrade button to an EthClickListener. onBindViewHolder copies amount, withdrawal, speed,
 * title, mining figures and validity from the item at that position. Clicking the button sends the
 * position to the listener field.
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

public class EthPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<Object> planItems;
    public final PlanItemListener listener;

    public EthPlanAdapter(Activity activity, ArrayList<Object> planItems, PlanItemListener listener) {
        this.activity = activity;
        this.planItems = planItems;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_list, viewGroup, false);
        return new EthPlanHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EthPlanHolder) {
            EthPlanHolder planHolder = (EthPlanHolder) holder;
            // planItems holds Object, so this cast throws ClassCastException for any item that is
            // not a MiningPlanModel.Data.
            MiningPlanModel.Data response = (MiningPlanModel.Data) planItems.get(position);

            // The icon and button background are reapplied on each bind, since fragment_list is
            // shared with the other coin adapters.
            planHolder.binding.bigicon.setImageDrawable(activity.getResources().getDrawable(R.drawable.eth_big));
            planHolder.binding.upgrade.setBackgroundResource(R.drawable.blue_btn);

            planHolder.binding.upgradeValue.setText("$" + response.getAmount() + " USD");
            planHolder.binding.withdrawlInstance.setText(response.getWithdrawl());
            planHolder.binding.speed.setText(response.getSpeed());
            planHolder.binding.planTitle.setText(response.getTitle());
            planHolder.binding.planMining.setText(response.getPlan_mining());
            planHolder.binding.dailyMining.setText(response.getDaily_mining());
            // A validity of 7 is shown as "7 days".
            planHolder.binding.contractDuration.setText(response.getValidity() + " days");
        }
    }

    @Override
    public int getItemCount() {
        return planItems.size();
    }

    public class EthPlanHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener.
        final EthPlanAdapter adapter = EthPlanAdapter.this;
        public final FragmentListBinding binding;

        public EthPlanHolder(View itemView) {
            super(itemView);
            binding = FragmentListBinding.bind(itemView);
            // Hooked once per holder; the click listener looks up the holder's adapter position
            // only when the button is tapped.
            binding.upgrade.setOnClickListener(new EthClickListener(this));
        }
    }
}
