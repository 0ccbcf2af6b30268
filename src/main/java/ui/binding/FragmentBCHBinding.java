/*
 * Stores a RecyclerView and a ProgressBar together with their RelativeLayout root in final fields.
 * The three parameter types differ, so the compiler rejects any swap.
 */
package ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list and a progress bar under a RelativeLayout root. No lookup happens here, so the
 * caller must supply views that exist.
 */
public final class FragmentBCHBinding {
    public final RelativeLayout root;
    public final RecyclerView bchView;
    public final ProgressBar progressBar;

    public FragmentBCHBinding(RelativeLayout root, RecyclerView bchView, ProgressBar progressBar) {
        this.root = root;
        this.bchView = bchView;
        this.progressBar = progressBar;
    }

}
