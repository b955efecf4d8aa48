package feedback

import app.network3.ApiResult
import app.util3.Logger2

/**
 * Closes off a call that the user started: every outcome is handed in, and a failure's cause goes to
 * the log (a success needs no more work).
 */
object ResultHandler {
    private const val TAG = "ResultHandler"

    @JvmStatic
    fun handle(result: ApiResult<*>) {
        if (result is ApiResult.Failure) {
            Logger2.e(TAG, result.error.toString())
        }
    }
}
