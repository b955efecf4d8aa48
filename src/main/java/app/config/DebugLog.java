/*
 * Conditional debug logging: the supplied block runs only when the condition holds, and its
 * Boolean result is logged under the tag.
 */
package app.config;

import app.camera.dispatch.FieldAppender;
import app.util3.AppUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import coroutines.CoroutineScopes;

public final class DebugLog {
    public static final CoroutineScope scope = CoroutineScopes.create();

    public static final void logIf(String tag, boolean condition, Function0 block) {
        if (condition) {
            // The block must return a non-null Boolean; any other value makes the cast or the
            // unboxing throw.
            boolean success = (Boolean) block.invoke();
            FieldAppender.appendFlagAndLog(
                    "]u>s terl-  ",
                    new StringBuilder("[").append(tag),
                    success,
                    AppUtils.unscramble("ALixtbitinnI")
            );
        }
    }
}
