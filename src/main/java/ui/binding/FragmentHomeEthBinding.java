/*
 * Keeps one coin's page views in final fields: the root, an update-account row, a history list and
 * five labels. Field for field it mirrors the BCH binding of the same kind, with eth in place of
 * bch in the names, and it stores arguments without lookup or null checks.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RelativeLayout root, the update-account button, the history list and five text views.
 */
public final class FragmentHomeEthBinding {
    public final RelativeLayout root;
    public final LinearLayout btnEthUpdateAccount;
    public final RecyclerView ethRecycle;
    public final TextView noHistory;
    public final TextView txtEthCoin;
    public final TextView txtEthDay;
    public final TextView txtEthPlan;
    public final TextView txtSpeed;

    /**
     * Here btnEthUpdateAccount comes before ethRecycle. The five TextViews share one type, so passing
     * two of them in the wrong order compiles silently.
     */
    public FragmentHomeEthBinding(RelativeLayout root, RelativeLayout anim1, RelativeLayout anim2, LinearLayout btnEthUpdateAccount, RecyclerView ethRecycle, TextView noHistory, TextView txtEthCoin, TextView txtEthDay, TextView txtEthPlan, TextView txtSpeed) {
        // anim1 and anim2 share root's RelativeLayout type and come right after it, so a root
        // shifted by one place still compiles.
        this.root = root;
        this.btnEthUpdateAccount = btnEthUpdateAccount;
        this.ethRecycle = ethRecycle;
        this.noHistory = noHistory;
        this.txtEthCoin = txtEthCoin;
        this.txtEthDay = txtEthDay;
        this.txtEthPlan = txtEthPlan;
        this.txtSpeed = txtSpeed;
    }

}
