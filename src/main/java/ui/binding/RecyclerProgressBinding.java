package ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Groups a RelativeLayout root with its RecyclerView and ProgressBar. Each reference is set once
 * and never reassigned.
 */
public final class RecyclerProgressBinding {
    public final RelativeLayout root;
    public final RecyclerView list;
    public final ProgressBar progress;

    public RecyclerProgressBinding(RelativeLayout root, RecyclerView list, ProgressBar progress) {
        this.root = root;
        this.list = list;
        this.progress = progress;
    }

}
