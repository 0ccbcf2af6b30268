/*
 * Holds an UpgradeFragment and calls its openTab1 on every click, whatever view was clicked.
 * BtcTabClickListener does the same with openTab0.
 */
package app.mining;

import android.view.View;

/**
 * Tab click that moves UpgradeFragment to page 1, updating the shared tab and the highlight.
 */
public final class BchTabClickListener implements View.OnClickListener {
    public final UpgradeFragment fragment;

    public BchTabClickListener(UpgradeFragment upgradeFragment) {
        this.fragment = upgradeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.openTab1();
    }
}
