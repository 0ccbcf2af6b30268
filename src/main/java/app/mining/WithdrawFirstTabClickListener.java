package app.mining;

import android.view.View;

/**
 * Tab click that moves WithdrawFragment to page 0, updating the shared tab and the highlight.
 */
public final class WithdrawFirstTabClickListener implements View.OnClickListener {
    public final WithdrawFragment fragment;

    public WithdrawFirstTabClickListener(WithdrawFragment withdrawFragment) {
        this.fragment = withdrawFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.openTab0();
    }
}
