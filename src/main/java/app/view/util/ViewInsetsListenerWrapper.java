package app.view.util;

import callback.CallbackHost;

/**
 * Only stores the target and adds no behavior of its own here.
 */
public class ViewInsetsListenerWrapper implements CallbackHost.Callback {
    public final ListenerTarget target;

    public ViewInsetsListenerWrapper(ListenerTarget target) {
        this.target = target;
    }
}
