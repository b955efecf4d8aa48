/*
 * Immutable result of a command call: a status code, a message and a typed payload; only code 200
 * counts as success.
 */
package model3;

import com.normetra.lib.js_bridge.biz.model.BaseCommandResponse;

public final class ApiResult<T extends BaseCommandResponse> {
    public final int code;
    public final String message;
    public final T data;

    public ApiResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public final boolean isSuccess() {
        return this.code == 200;
    }
}
