package ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list and a progress bar under a RelativeLayout root. No lookup happens here, so the
 * caller must supply views that exist.
 */
public final class ListProgressBinding {
    public final RelativeLayout root;
    public final RecyclerView list;
    public final ProgressBar progress;

    public ListProgressBinding(RelativeLayout root, RecyclerView list, ProgressBar progress) {
        this.root = root;
        this.list = list;
        this.progress = progress;
    }

}
