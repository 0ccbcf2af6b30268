/*
 * Forwards a click on a plan row's upgrade button to the adapter's PlanItemListener with the row's
 * current adapter position.
 */
package ui;

import android.view.View;

public final class BchClickListener implements View.OnClickListener {
        public final BchPlanAdapter.BchPlanHolder holder;

        @Override
        public void onClick(View view) {
            holder.adapter.listener.onItemClick(holder.getAdapterPosition());
        }

        public BchClickListener(BchPlanAdapter.BchPlanHolder holder) {
            this.holder = holder;
        }
    }
