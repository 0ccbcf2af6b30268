package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RelativeLayout root with a title, a list, a footer row and five value text views.
 */
public final class RecyclerSummaryBinding {
    public final RelativeLayout root;
    public final TextView title;
    public final RecyclerView list;
    public final LinearLayout footer;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;

    /**
     * headerLayout and bodyLayout share the root's type. The title precedes the list, and the five
     * TextViews follow footer in value order.
     */
    public RecyclerSummaryBinding(RelativeLayout root, RelativeLayout headerLayout, RelativeLayout bodyLayout, TextView title, RecyclerView list, LinearLayout footer, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive) {
        this.root = root;
        this.title = title;
        this.list = list;
        this.footer = footer;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }

}
