package app.mining;

import android.view.View;

import app.core.AppDialogs;

/**
 * On click, stores 1 in the shared selected-tab field, sets the fragment's update text to A and
 * moves its pager to page 1.
 */
public final class SwitchToTabListener implements View.OnClickListener {
    public final BchMiningFragment fragment;

    public SwitchToTabListener(BchMiningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppDialogs.selectedTab = 1;
        fragment.update_fragment_txt.setText("A");
        fragment.pager.setCurrentItem(1);
    }
}
