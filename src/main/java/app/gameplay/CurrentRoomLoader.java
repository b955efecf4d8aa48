/*
 * Runs as a coroutine body that asks the room service for the current private room and copies the
 * answer into a PrivateRoomViewModel. On a successful, non-null answer it stores the room and sets
 * the room mode timer flag from the room's call ability. On a failure other than cancellation it
 * only logs. The view model is the only state it writes.
 */
package app.gameplay;

import app.lazy.c0.PrivateRoomApi;
import app.lazy.room.RoomServiceHolder;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.AppUtils;
import app.util3.Logger2;

import collections.MapAppender;

import com.normetra.app.live.data.model.privat.PrivateRoomInfo;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CurrentRoomLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 before the fetch, 1 after it has been started; any
     * other value is rejected.
     */
    public int label;
    public final PrivateRoomViewModel viewModel;

    public CurrentRoomLoader(PrivateRoomViewModel privateRoomViewModel, Continuation<? super CurrentRoomLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = privateRoomViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same view model, so label always begins at
        // 0.
        return (Continuation<Unit>) (Continuation) new CurrentRoomLoader(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CurrentRoomLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            PrivateRoomApi instance = RoomServiceHolder.getInstance();
            // Set before the call so that, if the fetch suspends, the next invokeSuspend skips
            // straight to handling its result.
            this.label = 1;
            obj = instance.fetchCurrentRoom(this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result2 = (Result2) obj;
        boolean z = result2 instanceof Success;
        PrivateRoomViewModel privateRoomViewModel = this.viewModel;
        if (z) {
            Success success = (Success) result2;
            success.getClass();
            PrivateRoomInfo privateRoomInfo = (PrivateRoomInfo) success.value;
            // A successful answer with no room leaves both view model values untouched.
            if (privateRoomInfo != null) {
                privateRoomViewModel.getRoomAnswer().setValue(privateRoomInfo);
                boolean z2 = false;
                // For a room whose call ability is neither on nor none, the timer flag is set to
                // false rather than left as it was.
                if (privateRoomInfo.isCallAbilityOn() || privateRoomInfo.isCallAbilityNone()) {
                    z2 = true;
                }
                privateRoomViewModel.getRoomModeTimer().setValue(Boolean.valueOf(z2));
            }
        }
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            // Cancellation is not logged, so a cancelled scope stays quiet.
            if (!(th instanceof CancellationException)) {
                MapAppender.logFailure("goooRfrmrornteIe: ", new StringBuilder(), th, Logger2.Logger, AppUtils.unscramble("PtwleovMaeeidiVr"));
            }
        }
        return Unit.INSTANCE;
    }
}
