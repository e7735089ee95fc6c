/*
 * Gson envelope that reads a payload of type T from the JSON "data" field.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @Expose
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
