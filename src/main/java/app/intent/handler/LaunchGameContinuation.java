/*
 * Resume hook for GameLauncher.launchGame: it stores the result, sets label's sign bit, and
 * re-enters with null context and gameId, which launchGame then restores from this object.
 */
package app.intent.handler;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchGameContinuation extends ContinuationImpl {
    public Object result;

    public Context context;

    public String gameId;

    public int label;

    public LaunchGameContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        this.label |= Integer.MIN_VALUE;
        return GameLauncher.launchGame(null, null, this);
    }
}
