/*
 * Click listener that holds an UpgradeFragment and forwards every tap to it.
 */
package app.mining;

import android.view.View;

public final class EthTabClickListener implements View.OnClickListener {
    public final UpgradeFragment target;

    public EthTabClickListener(UpgradeFragment fragment) {
        this.target = fragment;
    }

    /**
     * Delegates to the fragment's openTab2. The clicked view is ignored.
     */
    @Override
    public final void onClick(View v) {
        target.openTab2();
    }
}
