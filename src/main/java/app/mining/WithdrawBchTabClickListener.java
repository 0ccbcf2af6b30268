/*
 * Click listener that keeps one WithdrawFragment and forwards every tap to its openTab1, ignoring
 * the clicked view.
 */
package app.mining;

import android.view.View;

/**
 * Tab click that moves WithdrawFragment to page 1, updating the shared tab and the highlight.
 */
public final class WithdrawBchTabClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so the listener always acts on the same fragment.
     */
    public final WithdrawFragment fragment;

    public WithdrawBchTabClickListener(WithdrawFragment withdrawFragment) {
        this.fragment = withdrawFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.openTab1();
    }
}
