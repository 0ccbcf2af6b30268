/*
 * Hands a click on the row's upgrade button to the adapter's PlanItemListener, passing the
 * holder's position at that moment.
 */
package ui;

import android.view.View;

public final class EthClickListener implements View.OnClickListener {

        public final EthPlanAdapter.EthPlanHolder holder;

        @Override
        public void onClick(View view) {
            holder.adapter.listener.onItemClick(holder.getAdapterPosition());
        }

        public EthClickListener(EthPlanAdapter.EthPlanHolder holder) {
            this.holder = holder;
        }
    }
