package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds only three text views and no root reference.
 */
public final class TextTripleBinding {
    public final TextView titleText;
    public final TextView subtitle;
    public final TextView footer;

    /**
     * extraText sits between row and footer, so footer is the last argument.
     */
    public TextTripleBinding(LinearLayout rootLayout, RelativeLayout header, TextView titleText, TextView subtitle, LinearLayout row, TextView extraText, TextView footer) {
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.footer = footer;
    }

}
