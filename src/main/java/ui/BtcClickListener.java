/*
 * Passes an upgrade-button click to the owning adapter's PlanItemListener, using the position the
 * holder has at click time.
 */
package ui;

import android.view.View;

public final class BtcClickListener implements View.OnClickListener {
        public final BtcPlanAdapter.BtcPlanHolder holder;

        @Override
        public void onClick(View view) {
            holder.adapter.listener.onItemClick(holder.getAdapterPosition());
        }

        public BtcClickListener(BtcPlanAdapter.BtcPlanHolder holder) {
            this.holder = holder;
        }
    }
