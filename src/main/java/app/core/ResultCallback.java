package app.core;

/**
 * Generic Result Callback
 */
public interface ResultCallback {
    /**
     * Both methods take Object, so receivers cast the result or error themselves.
     */
    void onSuccess(Object result);
    void onFailure(Object error);
}
