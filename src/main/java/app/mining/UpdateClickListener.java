package app.mining;

import android.view.View;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpgradeFragment target;

    public UpdateClickListener(UpgradeFragment f) {
        this.target = f;
    }

    /**
     * Delegates to the fragment's openTab2. The clicked view is ignored.
     */
    @Override
    public final void onClick(View v) {
        target.openTab2();
    }
}
