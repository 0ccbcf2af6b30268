package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RelativeLayout root, a container, a list and five value text views.
 */
public final class RecyclerStatsBinding {
    public final RelativeLayout root;
    public final LinearLayout container;
    public final RecyclerView list;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;

    /**
     * Here container comes before list. The five TextViews share one type, so passing two of them
     * in the wrong order compiles silently.
     */
    public RecyclerStatsBinding(RelativeLayout root, RelativeLayout headerLayout, RelativeLayout bodyLayout, LinearLayout container, RecyclerView list, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive) {
        this.root = root;
        this.container = container;
        this.list = list;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }

}
