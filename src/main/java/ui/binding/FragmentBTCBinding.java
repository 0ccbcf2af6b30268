/*
 * Has the same three-view shape as the BCH and ETH list bindings, differing only in the list field
 * name btcView. Distinct parameter types make a misordered call fail to compile, and arguments are
 * stored without null checks.
 */
package ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Groups a RelativeLayout root with its RecyclerView and ProgressBar. Each reference is set once
 * and never reassigned.
 */
public final class FragmentBTCBinding {
    public final RelativeLayout root;
    public final RecyclerView btcView;
    public final ProgressBar progressBar;

    public FragmentBTCBinding(RelativeLayout root, RecyclerView btcView, ProgressBar progressBar) {
        this.root = root;
        this.btcView = btcView;
        this.progressBar = progressBar;
    }

}
