/*
 * Both outcomes reach the wrapped callback: a success after passing through convert, and a failure
 * unchanged after a warning in the log.
 */
package api;

import android.util.Log;

/**
 * Answers a call of type T to a callback that wants an R: handleResult turns the body into the
 * result (convert; by default the body itself) and hands it on. The name says what the call was
 * about, for the log.
 */
public class ResultCallback<R, T> extends ApiCallback<T> {

    private final String name;
    private final ApiCallback<R> callback;

    public ResultCallback(String name, ApiCallback<R> callback) {
        this.name = name;
        this.callback = callback;
    }

    /**
     * The cast is unchecked because of erasure, so it never fails here; a body of the wrong type
     * surfaces as a ClassCastException only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    protected R convert(T result) {
        return (R) result;
    }

    public void handleResult(T result) {
        callback.onSuccess(convert(result));
    }

    @Override
    public void onSuccess(T result) {
        handleResult(result);
    }

    @Override
    public void onError(Throwable error) {
        // Logging is the only extra step; the wrapped callback receives the same Throwable.
        Log.w("DalnoNor", "call for " + name + " failed: " + error);
        callback.onError(error);
    }
}
