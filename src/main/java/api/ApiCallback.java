/*
 * Retrofit calls either onResponse or onFailure, and each of them ends in exactly one of the two
 * abstract methods.
 */
package api;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call's outcome in two branches: the decoded body, or the failure (an error status counts as
 * one).
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(Throwable error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // A successful response can still have a null body, for example with status 204, and
            // onSuccess then receives null.
            onSuccess(response.body());
        } else {
            // The error's message holds only the status code, for example "HTTP 404"; the error
            // body is not read.
            onError(new IOException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t);
    }
}
