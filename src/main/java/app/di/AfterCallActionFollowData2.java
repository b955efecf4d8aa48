/*
 * A coroutine exception handler registered in a coroutine context under the key given to its
 * constructor. Each exception it receives is logged at debug level together with its text, and the
 * handler does nothing else with it.
 */
package app.di;

import app.log.Logger;
import app.util3.AppUtils;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AfterCallActionFollowData2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {


    public AfterCallActionFollowData2(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Logger.Companion.getLogger().debug(AppUtils.unscramble("AnscecsunooSit"), AppUtils.unscramble("exc ") + exception);
    }
}
