/*
 * Callback pair for asynchronous loads: a typed result on success, or a status code and message on
 * error.
 */
package com.valneZa.viasuisse.network;

public interface OnLoadingListener<T> {
    void onSuccess(T response);
    void onError(int statusCode, String errorMessage);
}
