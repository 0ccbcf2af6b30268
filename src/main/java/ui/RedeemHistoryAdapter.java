/*
 * Shows withdrawal history rows from ModelWithdraw.Data items in layout_redeem_history. The holder
 * constructor resolves the five row views by ID and throws a NullPointerException naming the first
 * one missing. onBindViewHolder fills amount, created date and a "method - detail" title, then
 * maps the status code to a label and color. Any exception during binding is printed and
 * swallowed.
 */
package ui;

import ui.binding.LayoutRedeemHistoryBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.task.multimine.Pojo.ModelWithdraw;
import com.task.multimine.R;

import java.util.List;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<Object> items;

    public RedeemHistoryAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, which lets the parent provide layout params while RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_redeem_history, parent, false);
        return new RedeemHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof RedeemHistoryHolder) {
                RedeemHistoryHolder historyHolder = (RedeemHistoryHolder) holder;
                ModelWithdraw.Data response = (ModelWithdraw.Data) items.get(position);

                historyHolder.binding.rAmount.setText(response.getAmount());
                historyHolder.binding.rDate.setText(response.getCreated_date());
                // For method "Bank" and detail "1234", the title reads "Bank - 1234".
                historyHolder.binding.rTitle.setText(String.format("%s - %s", response.getMethod(), response.getDetail()));

                // Status "0" gives Pending, "1" Success and "2" Failed, each with its own color.
                // Any other code leaves rStatus as the layout or a previous bind set it. A null
                // status throws NullPointerException here, which is caught below.
                if (response.getStatus().equals("0")) {
                    historyHolder.binding.rStatus.setText("Pending");
                    historyHolder.binding.rStatus.setTextColor(context.getResources().getColor(R.color.r1_pending));
                } else if (response.getStatus().equals("1")) {
                    historyHolder.binding.rStatus.setText("Success");
                    historyHolder.binding.rStatus.setTextColor(context.getResources().getColor(R.color.r1_success));
                } else if (response.getStatus().equals("2")) {
                    historyHolder.binding.rStatus.setText("Failed");
                    historyHolder.binding.rStatus.setTextColor(context.getResources().getColor(R.color.r1_failed));
                }
            }
        } catch (Exception e) {
            // The row is left partly filled, and the steps after the failing call are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RedeemHistoryHolder extends RecyclerView.ViewHolder {
        /**
         * Set only when all five views are found.
         */
        public LayoutRedeemHistoryBinding binding;

        public RedeemHistoryHolder(View view) {
            super(view);
            // Looks up every required row view; reports the first one that is missing.
            int id = R.id.r_amount;
            TextView amount = view.findViewById(R.id.r_amount);
            if (amount != null) {
                id = R.id.r_date;
                TextView date = view.findViewById(R.id.r_date);
                if (date != null) {
                    id = R.id.r_new_data;
                    LinearLayout newData = view.findViewById(R.id.r_new_data);
                    if (newData != null) {
                        id = R.id.r_status;
                        TextView status = view.findViewById(R.id.r_status);
                        if (status != null) {
                            id = R.id.r_title;
                            TextView title = view.findViewById(R.id.r_title);
                            if (title != null) {
                                // Unlike the layout in RedeemAdapter, this one has no
                                // RelativeLayout wrapper; the root itself is cast to LinearLayout.
                                binding = new LayoutRedeemHistoryBinding((LinearLayout) view, amount, date, newData, status, title);
                                return;
                            }
                        }
                    }
                }
            }
            // id still holds the failed lookup's ID, for example R.id.r_status when status is
            // null, and getResourceName turns it into package:type/entry form.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
