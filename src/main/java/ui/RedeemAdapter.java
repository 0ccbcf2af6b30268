/*
 * Shows redeem history rows in a RecyclerView. onCreateViewHolder inflates redeem_history, and the
 * RedeemHolder constructor looks up each row view by ID. It fails with a NullPointerException that
 * names the first missing view. onBindViewHolder casts the item at the position to
 * ModelRedeem.Data, copies its amount, creation date and method-detail text into the row, and
 * swallows any exception.
 */
package ui;

import ui.binding.RedeemHistoryBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.task.multimine.Pojo.ModelRedeem;
import com.task.multimine.R;

import java.util.List;

/**
 * Shows redeem rows from ModelRedeem.Data items. Only rAmount, rDate and rTitle are filled.
 */
public class RedeemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Held by reference, so getItemCount and binding see any later changes the caller makes to
     * this list.
     */
    public final List<Object> redeemItems;

    public RedeemAdapter(Context context, List<Object> redeemItems) {
        this.context = context;
        this.redeemItems = redeemItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.redeem_history, parent, false);
        return new RedeemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a ClassCastException from a wrong item type, is
        // printed, and the row keeps the text from its previous binding.
        try {
            if (holder instanceof RedeemHolder) {
                RedeemHolder mainHolder = (RedeemHolder) holder;
                ModelRedeem.Data response = (ModelRedeem.Data) redeemItems.get(position);

                mainHolder.binding.rAmount.setText(response.getAmount());
                mainHolder.binding.rDate.setText(response.getCreate_date());
                // rTitle reads "method - detail", for example "PayPal - a@b" from "PayPal" and
                // "a@b".
                mainHolder.binding.rTitle.setText(String.format("%s - %s", response.getMethod(), response.getDetail()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return redeemItems.size();
    }

    public static class RedeemHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned only when every looked-up view exists; otherwise the constructor throws before
         * returning.
         */
        public RedeemHistoryBinding binding;

        public RedeemHolder(View view) {
            super(view);
            // Looks up every required row view; reports the first one that is missing.
            int id = R.id.layout_rec;
            // id is moved ahead of each lookup, so when one fails it still holds that view's ID.
            // For example, if r_date is missing, id stays R.id.r_date.
            RelativeLayout recordLayout = view.findViewById(R.id.layout_rec);
            if (recordLayout != null) {
                id = R.id.r_amount;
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
                                    // The row's root view is cast to LinearLayout, so
                                    // redeem_history must have one at its root or this throws
                                    // ClassCastException.
                                    binding = new RedeemHistoryBinding((LinearLayout) view, recordLayout, amount, date, newData, status, title);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full package:type/entry name used in the message.
            String resourceName = view.getResources().getResourceName(id);
            // Thrown from the constructor, so onCreateViewHolder fails and no holder is created.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
