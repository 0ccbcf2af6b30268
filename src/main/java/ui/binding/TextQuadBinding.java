package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four labels and no root reference.
 */
public final class TextQuadBinding {
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;

    /**
     * Two labels come before row and two after it; all four share one type.
     */
    public TextQuadBinding(LinearLayout rootLayout, TextView labelA, TextView labelB, LinearLayout row, TextView labelC, TextView labelD) {
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
    }

}
