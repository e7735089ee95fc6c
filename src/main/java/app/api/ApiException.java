/*
 * Wraps API failures in one unchecked exception tagged with an ErrorKind. fromHttp keeps the
 * Retrofit response, fromServer keeps a parsed error body, and fromNetwork and fromUnexpected keep
 * the cause. Callers can show getMessage, which picks its text by kind, and branch on getKind or
 * getStatusCode.
 */
package app.api;

import retrofit2.Response;

import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;

public class ApiException extends RuntimeException {
    private ErrorKind kind;
    private BaseErrorResponse errorResponse;
    private Response<?> response;
    /**
     * -1 means unset; getStatusCode returns any other value before it looks at the response.
     */
    private int cachedStatusCode = -1;

    private ApiException(ErrorKind kind, Response<?> response) {
        this.kind = kind;
        this.response = response;
    }

    /**
     * Hands the cause's message to the superclass, and getMessage returns that message for
     * UNEXPECTED; a null cause throws NullPointerException here.
     */
    public ApiException(ErrorKind kind, Throwable cause) {
        super(cause.getMessage(), cause);
        this.kind = kind;
    }

    private ApiException(ErrorKind kind, BaseErrorResponse error) {
        this.kind = kind;
        this.errorResponse = error;
    }

    public static ApiException fromHttp(Response<?> response) {
        return new ApiException(ErrorKind.HTTP, response);
    }

    public static ApiException fromNetwork(Throwable error) {
        return new ApiException(ErrorKind.NETWORK, error);
    }

    public static ApiException fromServer(BaseErrorResponse error) {
        return new ApiException(ErrorKind.SERVER, error);
    }

    public static ApiException fromUnexpected(Throwable error) {
        return new ApiException(ErrorKind.UNEXPECTED, error);
    }

    public int getStatusCode() {
        if (cachedStatusCode != -1) {
            return cachedStatusCode;
        }

        // Only fromHttp stores a response, so every other kind reports 0.
        if (response == null) {
            return 0;
        }
        return response.code();
    }

    public BaseErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public ErrorKind getKind() {
        return kind;
    }

    @Override
    public String getMessage() {
        // NETWORK gives the localized generic text whatever the cause, HTTP maps the status code,
        // and SERVER uses the body's reason. A missing response or body gives "".
        switch (kind){
            case NETWORK:
                return networkMessage(getCause());
            case HTTP:
                if (response != null) {
                    return messageForStatus(response.code());
                }
                return "";
            case SERVER:
                if (errorResponse != null) {
                    return errorResponse.getReason();
                }
                return "";
            default:
                return super.getMessage();
        }
    }

    private String messageForStatus(int status) {
        // Ranges are inclusive: 302 gives the redirection text, 404 or 503 the localized text, and
        // 200, 452 or 600 the fallback text.
        if (status >= 300 && status <= 308) {
            return "Redirection operation has occurred";
        } else if ((status >= 500 && status <= 511) || (status >= 400 && status <= 451)) {
            return ApplicationManager.getAppContext().getString(R.string.oops_something_went_wrong);
        }
        return "Unofficial error has occurred";
    }

    private String networkMessage(Throwable e) {
        return ApplicationManager.getAppContext().getString(R.string.oops_something_went_wrong);
    }

    public enum ErrorKind {NETWORK, HTTP, SERVER, UNEXPECTED}
}
