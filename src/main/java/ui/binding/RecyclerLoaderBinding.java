package ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RelativeLayout root with its RecyclerView and ProgressBar. This class has no bind method, so
 * whoever builds it must find the views.
 */
public final class RecyclerLoaderBinding {
    public final RelativeLayout root;
    public final RecyclerView plansRecycler;
    public final ProgressBar progress;

    public RecyclerLoaderBinding(RelativeLayout root, RecyclerView list, ProgressBar progress) {
        this.root = root;
        this.plansRecycler = list;
        this.progress = progress;
    }

}
