/*
 * Keeps the root, the ethView list and a progress bar in final fields. Arguments go in unchecked,
 * so a null is accepted here and fails only when its field is used.
 */
package ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RelativeLayout root with its RecyclerView and ProgressBar. This class has no bind method, so
 * whoever builds it must find the views.
 */
public final class FragmentETHBinding {
    public final RelativeLayout root;
    public final RecyclerView ethView;
    public final ProgressBar progressBar;

    public FragmentETHBinding(RelativeLayout root, RecyclerView ethView, ProgressBar progressBar) {
        this.root = root;
        this.ethView = ethView;
        this.progressBar = progressBar;
    }

}
