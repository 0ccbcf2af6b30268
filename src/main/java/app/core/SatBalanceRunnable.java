/*
 * Carries a TextView and a balance string, so that a balance update can be passed to runOnUiThread
 * as a single object.
 */
package app.core;

import android.widget.TextView;

/**
 * Shows the given balance as "<balance> Sat", without a trailing ".0".
 */
public final class SatBalanceRunnable implements Runnable {

    public final TextView balanceView;
    public final String balance;

    public SatBalanceRunnable(TextView balanceView, String balance) {
        this.balanceView = balanceView;
        this.balance = balance;
    }

    @Override
    public final void run() {
        // Removes a dot followed only by zeros. "250.000" gives "250", while "250.50" is kept as
        // is.
        String display = balance.replaceAll("\\.0*$", "");
        balanceView.setText(display + " Sat");
    }
}
