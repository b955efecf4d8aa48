package net.sydalor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Standard API Response Wrapper.
 *
 * @param <T> The type of the data payload.
 */
public class ApiResponse<T> implements Serializable {

    /**
     * Gson fills these fields by the JSON names given here, so renaming a Java field does not
     * change parsing.
     */
    @SerializedName("status")
    private int status; // 1 for success

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private T data;

    /**
     * Checks if the API call was successful.
     *
     * @return true if status is 1, false otherwise.
     */
    public final boolean isSuccess() {
        // Any other status, including 0 when the field is missing, counts as failure.
        return status == 1;
    }

    public final String getMsg() {
        return msg;
    }

    public final int getStatus() {
        return status;
    }

    public final T getData() {
        return data;
    }

    // The status and message under the names that the feedback and trace calls use.
    public final Integer code() {
        return status;
    }

    public final Integer getCode() {
        return status;
    }

    public final void setCode(Integer code) {
        this.status = code;
    }

    public final String message() {
        return msg;
    }

    public final String getMessage() {
        return msg;
    }

    public final void setMessage(String message) {
        this.msg = message;
    }

    public final T data() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }
}
