/*
 * Binds one withdraw form. The balance container, the scroll view and tv1 are accepted but not
 * stored. The remaining four views and the root become public final fields. The field set matches
 * the other withdraw-form bindings field for field.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Keeps the root, the balance text, the withdraw button, the minimum text and the amount input.
 * References are fixed when the binding is built.
 */
public final class FragmentWBCHBinding {
    public final FrameLayout root;
    public final TextView btcTotalBalance;
    public final LinearLayout btnWithdraw;
    public final TextView minimumSatoshi;
    public final EditText withdrawSatoshi;

    /**
     * Views are stored as given with no null check, so a null argument becomes a null field.
     */
    public FragmentWBCHBinding(FrameLayout root, LinearLayout balance, TextView btcTotalBalance, LinearLayout btnWithdraw, TextView minimumSatoshi, NestedScrollView scrollView2, TextView tv1, EditText withdrawSatoshi) {
        this.root = root;
        this.btcTotalBalance = btcTotalBalance;
        this.btnWithdraw = btnWithdraw;
        this.minimumSatoshi = minimumSatoshi;
        // withdrawSatoshi is the only editable view and is always the last argument.
        this.withdrawSatoshi = withdrawSatoshi;
    }

}
