/*
 * Binds a third withdraw form with the same eight-argument constructor and five final fields as
 * the other withdraw bindings. The balance layout, scroll view and tv1 are dropped after the call,
 * so only the balance text, minimum text, button and input remain reachable.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Form under a FrameLayout root: balance text, minimum text, withdraw button and amount input, all
 * fixed once set.
 */
public final class FragmentWETHBinding {
    public final FrameLayout root;
    public final TextView btcTotalBalance;
    public final LinearLayout btnWithdraw;
    public final TextView minimumSatoshi;
    public final EditText withdrawSatoshi;

    /**
     * Views are taken as given with no null check. The TextView arguments are told apart only by
     * position.
     */
    public FragmentWETHBinding(FrameLayout root, LinearLayout balance, TextView btcTotalBalance, LinearLayout btnWithdraw, TextView minimumSatoshi, NestedScrollView scrollView2, TextView tv1, EditText withdrawSatoshi) {
        this.root = root;
        this.btcTotalBalance = btcTotalBalance;
        this.btnWithdraw = btnWithdraw;
        this.minimumSatoshi = minimumSatoshi;
        // The EditText is the only argument of its type, so it alone can't be swapped by mistake.
        this.withdrawSatoshi = withdrawSatoshi;
    }

}
