/*
 * Binds a withdraw form in the same shape as its sibling bindings. Of eight arguments, five are
 * kept and the balance layout, scrollView2 and tv1 are dropped. Callers read the public final
 * fields directly and never look views up.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Holds the balance text, minimum text, withdraw button and amount input of a FrameLayout form.
 * Each is fixed at construction.
 */
public final class FragmentWBTCBinding {
    public final FrameLayout root;
    public final TextView btcTotalBalance;
    public final LinearLayout btnWithdraw;
    public final TextView minimumSatoshi;
    public final EditText withdrawSatoshi;

    /**
     * Three TextView parameters appear in a row of mixed types, so swapping btcTotalBalance and
     * minimumSatoshi still compiles.
     */
    public FragmentWBTCBinding(FrameLayout root, LinearLayout balance, TextView btcTotalBalance, LinearLayout btnWithdraw, TextView minimumSatoshi, NestedScrollView scrollView2, TextView tv1, EditText withdrawSatoshi) {
        // root is stored even though no other stored view is its child by type; it is the handle
        // for the whole form.
        this.root = root;
        this.btcTotalBalance = btcTotalBalance;
        this.btnWithdraw = btnWithdraw;
        this.minimumSatoshi = minimumSatoshi;
        this.withdrawSatoshi = withdrawSatoshi;
    }

}
