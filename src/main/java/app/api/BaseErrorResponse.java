/*
 * Gson model of an error body carrying a result flag, a reason text, an errors string and an error
 * code. Only reason and errorCode can be changed after parsing.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseErrorResponse {
    @Expose
    @SerializedName("result")
    private boolean result;

    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("errors")
    private String errors;

    @Expose
    @SerializedName("errorCode")
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public String getReason() {
        return reason;
    }

    public boolean isResult() {
        return result;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The errors field has no getter, so this is the only place its value is read.
     */
    @Override
    public String toString() {
        return "BaseErrorResponse{" +
                "result=" + result +
                ", reason='" + reason + '\'' +
                ", errors='" + errors + '\'' +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }
}
