package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RelativeLayout root with a list, a container and five value text views.
 */
public final class RecyclerInfoBinding {
    public final RelativeLayout root;
    public final RecyclerView list;
    public final LinearLayout container;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;

    /**
     * Here list comes before container. The five TextViews are matched only by position, so a swap
     * compiles without error.
     */
    public RecyclerInfoBinding(RelativeLayout root, RelativeLayout headerLayout, RelativeLayout bodyLayout, RecyclerView list, LinearLayout container, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive) {
        this.root = root;
        this.list = list;
        this.container = container;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }

}
