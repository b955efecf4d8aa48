/*
 * Registry of named BridgeCommand handlers and the suspending lookup that runs them. loadSuspend
 * starts a MapLoadJob on the default dispatcher and suspends the caller until the job's
 * continuation is resumed with the loaded map. dispatch looks up the command for a key, runs it
 * with a LookupContinuation frame and passes the command's map to the callback, returning false
 * when no command is registered. The loaders map is a plain HashMap with no locking, and register
 * keeps only the first command per name.
 */
package app.jsbridge;

import android.os.RemoteException;

import app.bridge6.BridgeCommand;

import app.game.loader.LogFacade;

import app.callback4.MapCallback;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MapLoader {
    public final HashMap<String, BridgeCommand> loaders = new HashMap<>();

    public MapLoader() {
        super();
    }

    public final Object loadSuspend(String key, Map params, Continuation completion) {
        // initCancellability ties this continuation to the caller's Job, so cancelling the caller
        // also cancels the wait.
        CancellableContinuationImpl cancellable2 = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        cancellable2.initCancellability();

        try {
            // Never taken; lets the RemoteException handler compile
            if (false) {
                throw (RemoteException) null;
            }
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new MapLoadJob(this, key, params, cancellable2, null)
            );
        } catch (RemoteException e) {
            cancellable2.resumeWith(null);
        }
        // Returns COROUTINE_SUSPENDED while the job is still running, or the map itself if it has
        // already resumed.
        Object result = cancellable2.getResult();
        CoroutineSingletons launchStatus = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public final Object dispatch(String key, Map params, ResultCallback callback, Continuation completion) {
        MapCallback target = callback;
        LookupContinuation frame;
        resolveFrame:
        {
            // A set top bit marks a resume through LookupContinuation.invokeSuspend
            if (completion instanceof LookupContinuation) {
                frame = (LookupContinuation) completion;
                if ((frame.label & 0x80000000) != 0) {
                    // Adding MIN_VALUE clears the top bit and leaves the saved state: for example,
                    // 0x80000001 becomes 1.
                    frame.label += Integer.MIN_VALUE;
                    break resolveFrame;
                }
            }

            frame = new LookupContinuation(this, completion);
        }

        Object result = frame.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // An unknown key returns false without calling the callback, which MapLoadJob
                // treats as a miss.
                BridgeCommand command = this.loaders.get(key);
                if (command == null) {
                    LogFacade.instance.i("dd32b7", "e0f1ba146c3" + key);
                    return false;
                }

                LogFacade.instance.i("dd32b7", "ef921" + key);
                // The callback is stored in the frame because a resume enters with null arguments
                // and reads it back in case 1.
                frame.callback = callback;
                frame.label = 1;
                result = command.handle(params, frame);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                target = frame.callback;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // The result must be a Map; a command that returns anything else fails the cast here.
        target.onResult((Map) result);
        return true;
    }

    public final void register(BridgeCommand command) {
        String key = command.name();
        if (!this.loaders.containsKey(key)) {
            this.loaders.put(command.name(), command);
        }
    }
}
