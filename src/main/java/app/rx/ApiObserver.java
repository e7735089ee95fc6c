package app.rx;

import java.io.IOException;

import app.api.ApiException;
import io.reactivex.subscribers.DisposableSubscriber;
import retrofit2.HttpException;

/**
 * Subscriber of an API call. An item goes to onSuccess (its users also name it onResponse or
 * onResult); an error is turned into an ApiException and goes to onError (also named onFailure or
 * onApiError); onFinish and onFinally follow either terminal event. Each is a no-op here, so a
 * user overrides only what it needs.
 *
 * @param <T> the response type
 */
public abstract class ApiObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T response) {
        onSuccess(response);
        onResponse(response);
        onResult(response);
    }

    @Override
    public final void onError(Throwable error) {
        ApiException apiException = toApiException(error);
        onError(apiException);
        onFailure(apiException);
        onApiError(apiException);
        onFinish();
        onFinally();
    }

    @Override
    public void onComplete() {
        onFinish();
        onFinally();
    }

    public void onSuccess(T response) {
    }

    public void onResponse(T response) {
    }

    public void onResult(T response) {
    }

    public void onError(ApiException error) {
    }

    public void onFailure(ApiException error) {
    }

    public void onApiError(ApiException error) {
    }

    /** After onComplete or an error. */
    public void onFinish() {
    }

    /** After onFinish. */
    public void onFinally() {
    }

    /** An HTTP error status, a failed connection, or anything else. */
    private static ApiException toApiException(Throwable error) {
        if (error instanceof ApiException) {
            return (ApiException) error;
        }
        if (error instanceof HttpException) {
            // the server's error body (its error code) when it sent one, else the HTTP status
            return network.retrofit.ErrorMapper.getError(((HttpException) error).response());
        }
        if (error instanceof IOException) {
            return ApiException.fromNetwork(error);
        }
        return ApiException.fromUnexpected(error);
    }
}
