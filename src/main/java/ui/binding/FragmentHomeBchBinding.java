/*
 * Holds views for one coin's page in final fields: the root, a history list, an update button row
 * and five labels. Arguments are stored exactly as given, with no lookup or null check, so the
 * caller decides what each field refers to.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RelativeLayout root with the bch_recycle list, the btn_bch_update_account button and five text
 * views.
 */
public final class FragmentHomeBchBinding {
    public final RelativeLayout root;
    public final RecyclerView bchRecycle;
    public final LinearLayout btnBchUpdateAccount;
    public final TextView noHistory;
    public final TextView txtBchCoin;
    public final TextView txtBchDay;
    public final TextView txtBchPlan;
    public final TextView txtSpeed;

    /**
     * Here bchRecycle comes before btnBchUpdateAccount. The five TextViews are matched only by
     * position, so a swap compiles without error.
     */
    public FragmentHomeBchBinding(RelativeLayout root, RelativeLayout anim1, RelativeLayout anim2, RecyclerView bchRecycle, LinearLayout btnBchUpdateAccount, TextView noHistory, TextView txtBchCoin, TextView txtBchDay, TextView txtBchPlan, TextView txtSpeed) {
        // anim1 and anim2 have the same RelativeLayout type as root and come right after it, so an
        // argument list shifted by one place still compiles.
        this.root = root;
        this.bchRecycle = bchRecycle;
        this.btnBchUpdateAccount = btnBchUpdateAccount;
        this.noHistory = noHistory;
        this.txtBchCoin = txtBchCoin;
        this.txtBchDay = txtBchDay;
        this.txtBchPlan = txtBchPlan;
        this.txtSpeed = txtSpeed;
    }

}
