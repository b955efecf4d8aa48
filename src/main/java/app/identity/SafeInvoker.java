/*
 * Runs a Kotlin Function0 and turns any Throwable into a null result, printing the stack trace
 * when capture is enabled and logging the message through Logger. A null result can mean either a
 * failure or a function that returned null.
 */
package app.identity;

import app.info.PayRouter;
import app.util3.AppUtils;

public final class SafeInvoker {
    public static final Logger.LogTag LOG_TAG = new Logger.LogTag(AppUtils.unscramble("RNnlluruO"));

    public static Object invokeSafely(kotlin.jvm.functions.Function0 function0) {
        Object result;

        try {
            result = function0.invoke();
        } catch (Throwable e) {
            if (PayRouter.Config.captureEnabled) {
                e.printStackTrace();
            }

            Logger.error(LOG_TAG, e.getMessage());
            result = null;
        }

        return result;
    }
}
