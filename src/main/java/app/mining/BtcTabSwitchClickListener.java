/*
 * Click handler on the BTC mining page. It sets the shared AppDialogs.selectedTab, writes to
 * updateText and moves that fragment's pager to page 1.
 */
package app.mining;

import android.view.View;

import app.core.AppDialogs;
import java.util.Objects;

public final class BtcTabSwitchClickListener implements View.OnClickListener {
    public final BtcMiningFragment fragment;

    public BtcTabSwitchClickListener(BtcMiningFragment btcMiningFragment) {
        this.fragment = btcMiningFragment;
    }

    /**
     * Resets the selected tab to 0 and writes "A" to the update text so its watchers react, then
     * moves the pager to page 1.
     */
    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at once if the listener was built without a fragment, before
        // any shared state is changed.
        Objects.requireNonNull(fragment);
        AppDialogs.selectedTab = 0;
        fragment.updateText.setText("A");
        fragment.pager.setCurrentItem(1);
    }
}
