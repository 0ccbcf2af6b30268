/*
 * Switches EthMiningFragment to its ETH page in one tap by updating the shared tab marker, the
 * label and the pager together.
 */
package app.mining;

import android.view.View;

import app.core.AppDialogs;

public final class EthTabSwitchClickListener implements View.OnClickListener {
    public final EthMiningFragment tabFragment;

    public EthTabSwitchClickListener(EthMiningFragment fragment) {
        this.tabFragment = fragment;
    }

    /**
     * Sets the shared coin marker to 2, sets the label to "A" and moves the pager to page index 1.
     */
    @Override
    public final void onClick(View view) {
        AppDialogs.selectedTab = 2;
        tabFragment.updateText.setText("A");
        // Index 1 is the second page of the pager.
        tabFragment.pager.setCurrentItem(1);
    }
}
