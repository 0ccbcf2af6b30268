package app.mining;

import android.view.View;

public final class SyncClickListener implements View.OnClickListener {
    public final WithdrawFragment target;

    public SyncClickListener(WithdrawFragment t) {
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        // Delegates to the fragment's openTab2. The clicked view is ignored.
        target.openTab2();
    }
}
