/*
 * Callback contract that reports an asynchronous outcome as either an untyped success value or an
 * untyped error.
 */
package app.network;

public interface ResultCallback {
    void onSuccess(Object data);
    void onFailure(Object error);
}
