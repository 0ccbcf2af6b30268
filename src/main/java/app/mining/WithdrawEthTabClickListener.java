/*
 * Click listener that keeps a WithdrawFragment reference and sends each tap to that fragment.
 */
package app.mining;

import android.view.View;

public final class WithdrawEthTabClickListener implements View.OnClickListener {
    public final WithdrawFragment fragment;

    public WithdrawEthTabClickListener(WithdrawFragment withdrawFragment) {
        this.fragment = withdrawFragment;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to the fragment's openTab2. The clicked view is ignored.
        fragment.openTab2();
    }
}
