/*
 * Binds MiningPlanModel.Data items to fragment_list rows styled for one coin, with the bch_big
 * icon and a green_btn upgrade button. onCreateViewHolder inflates a row and builds a
 * BchPlanHolder, whose constructor wires the upgrade button to a BchClickListener.
 * onBindViewHolder then fills the row's text from the item at that position. Clicks reach the
 * listener field through the holder's adapter reference.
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

public class BchPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<Object> planItems;
    public final PlanItemListener listener;

    public BchPlanAdapter(Activity activity, ArrayList<Object> planItems, PlanItemListener listener) {
        this.activity = activity;
        this.planItems = planItems;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so the parent supplies layout params while RecyclerView attaches
        // the row view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_list, viewGroup, false);
        return new BchPlanHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true here, because onCreateViewHolder creates only BchPlanHolder instances.
        if (holder instanceof BchPlanHolder) {
            BchPlanHolder planHolder = (BchPlanHolder) holder;
            // Items are stored as Object, so any item bound here must be a MiningPlanModel.Data or
            // the cast throws ClassCastException.
            MiningPlanModel.Data response = (MiningPlanModel.Data) planItems.get(position);

            planHolder.binding.bigicon.setImageDrawable(activity.getResources().getDrawable(R.drawable.bch_big));
            planHolder.binding.upgrade.setBackgroundResource(R.drawable.green_btn);

            // For an amount of 50 this shows "$50 USD"; a validity of 30 below shows "30 days".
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
        // Counts the caller's list directly, so changes to it show up once the adapter is
        // notified.
        return planItems.size();
    }

    public class BchPlanHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener.
        final BchPlanAdapter adapter = BchPlanAdapter.this;
        public final FragmentListBinding binding;

        public BchPlanHolder(View itemView) {
            super(itemView);
            binding = FragmentListBinding.bind(itemView);
            // Attached once when the holder is created. The listener reads the holder's getAdapterPosition() at
            // click time.
            binding.upgrade.setOnClickListener(new BchClickListener(this));
        }
    }
}
