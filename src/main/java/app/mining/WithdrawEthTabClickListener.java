package app.mining;

import android.view.View;

public final class WithdrawEthTabClickListener implements View.OnClickListener {
    public final WithdrawFragment target;

    public WithdrawEthTabClickListener(WithdrawFragment t) {
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to the fragment's openTab2. The clicked view is ignored.
        target.openTab2();
    }
}
