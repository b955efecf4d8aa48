/*
 * Two helpers over ApiResult. logError forwards the code and message of a NetException failure to
 * DialogHelper.handleErrorCode and ignores successes and other errors. getDataOrNull returns a
 * Success's value, or null for a Failure.
 */
package app.network3;

import app.ui2.DialogHelper;

import com.normetra.lib.frame.network.model.NetException;

import kotlin.NoWhenBranchMatchedException;

public final class ResultUtils {

    public static final void logError(ApiResult result) {

        if (result instanceof ApiResult.Failure) {
            Throwable error = ((ApiResult.Failure) result).getError();

            if (error instanceof NetException) {
                NetException exception = (NetException) error;
                DialogHelper.handleErrorCode(exception.getCode(), exception.getMessage());
            }
        }

    }

    public static final <T> T getDataOrNull(ApiResult<? extends T> result) {

        T value;
        if (result instanceof ApiResult.Success) {
            value = (T) ((ApiResult.Success) result).getValue();
        } else {

            // A null result, or any other subtype, throws NoWhenBranchMatchedException instead of
            // returning null.
            if (!(result instanceof ApiResult.Failure)) {
                throw new NoWhenBranchMatchedException();
            }

            value = null;
        }

        return value;
    }
}
