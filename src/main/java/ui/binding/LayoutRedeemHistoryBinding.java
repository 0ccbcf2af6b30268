/*
 * Hands a history row's four labels to the code that fills them. The rootLayout and rNewData
 * containers are taken but not stored, so the binding can't return its own root.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four labels and no root reference.
 */
public final class LayoutRedeemHistoryBinding {
    public final TextView rAmount;
    public final TextView rDate;
    public final TextView rStatus;
    public final TextView rTitle;

    /**
     * Two labels come before rNewData and two after it; all four share one type.
     */
    public LayoutRedeemHistoryBinding(LinearLayout rootLayout, TextView rAmount, TextView rDate, LinearLayout rNewData, TextView rStatus, TextView rTitle) {
        this.rAmount = rAmount;
        this.rDate = rDate;
        this.rStatus = rStatus;
        this.rTitle = rTitle;
    }

}
