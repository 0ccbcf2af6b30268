/*
 * Bundles the root, a day-count label, a history list, an upgrade row and five more labels of one
 * coin's page into final fields. It differs from the BCH and ETH bindings of the same kind by
 * having a txtWithdrawl label and by naming its day label btcDay instead of giving it a txt
 * prefix.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RelativeLayout root with a day count, a list, an upgrade button row and five text views.
 */
public final class FragmentHomeBtcBinding {
    public final RelativeLayout root;
    public final TextView btcDay;
    public final RecyclerView btcRecycle;
    public final LinearLayout btnUpdateBtcAccount;
    public final TextView noHistory;
    public final TextView txtBtcCoin;
    public final TextView txtBtcPlan;
    public final TextView txtSpeed;
    public final TextView txtWithdrawl;

    /**
     * anim1 and anim2 share the root's type. btcDay precedes btcRecycle, and the five TextViews
     * follow btnUpdateBtcAccount in field order.
     */
    public FragmentHomeBtcBinding(RelativeLayout root, RelativeLayout anim1, RelativeLayout anim2, TextView btcDay, RecyclerView btcRecycle, LinearLayout btnUpdateBtcAccount, TextView noHistory, TextView txtBtcCoin, TextView txtBtcPlan, TextView txtSpeed, TextView txtWithdrawl) {
        // Arguments are stored unchecked, so a null view is accepted here and fails only on first
        // use.
        this.root = root;
        this.btcDay = btcDay;
        this.btcRecycle = btcRecycle;
        this.btnUpdateBtcAccount = btnUpdateBtcAccount;
        this.noHistory = noHistory;
        this.txtBtcCoin = txtBtcCoin;
        this.txtBtcPlan = txtBtcPlan;
        this.txtSpeed = txtSpeed;
        this.txtWithdrawl = txtWithdrawl;
    }

}
