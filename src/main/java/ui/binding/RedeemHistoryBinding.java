/*
 * Holds three labels of a history row. rootLayout, layoutRec, rNewData and rStatus are taken and
 * dropped, so no field reaches the status label or any container.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds only three text views and no root reference.
 */
public final class RedeemHistoryBinding {
    public final TextView rAmount;
    public final TextView rDate;
    public final TextView rTitle;

    /**
     * rStatus sits between rNewData and rTitle, so rTitle is the last argument.
     */
    public RedeemHistoryBinding(LinearLayout rootLayout, RelativeLayout layoutRec, TextView rAmount, TextView rDate, LinearLayout rNewData, TextView rStatus, TextView rTitle) {
        this.rAmount = rAmount;
        this.rDate = rDate;
        this.rTitle = rTitle;
    }

}
