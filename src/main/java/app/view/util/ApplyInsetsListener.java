package app.view.util;

import insets.InsetsListener;
import insets.WindowInsetsState;

import android.view.View;

import panel.PanelInsetsCallback;

public final class ApplyInsetsListener implements InsetsListener {
    public final InsetsCallback holder;
    public final PaddingState config;

    public ApplyInsetsListener(InsetsCallback holder, PaddingState config) {
        this.holder = holder;
        this.config = config;
    }

    /**
     * The holder must be a PanelInsetsCallback, or the cast throws ClassCastException. Only the
     * bottom inset is copied to the owner before it refreshes.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState inserts) {
        InsetsCallback holder = this.holder;
        int start = this.config.start;
        ((PanelInsetsCallback) holder).owner.insetBottom = inserts.impl.getInsets().bottom;
        ((PanelInsetsCallback) holder).owner.refresh(false);
        // The same insets are returned, not consumed, so later listeners still see them.
        return inserts;
    }
}
