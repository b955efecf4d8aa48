/*
 * Coroutine body that makes one suspending checkLiveState call on the owner's giftController and
 * returns Unit, doing nothing when that controller is null. State 0 starts the call and state 1 is
 * the resumption after it has suspended.
 */
package app.live.gift2;

import app.live.audit2.LiveRoomController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.AppUtils;

/**
 * Asks the owner's gift controller to check the live state. The mode string is chosen by
 * isPreviewMode (the mode sendGift reports).
 */
public final class LiveStateChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the call, 1 after it suspends; any other value throws IllegalStateException.
     */
    public int state;
    public final LiveRoomGiftButton owner;

    public LiveStateChecker(LiveRoomGiftButton liveRoomGiftButton, Continuation<? super LiveStateChecker> continuation) {
        super(2, (Continuation) continuation);
        this.owner = liveRoomGiftButton;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveStateChecker(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveStateChecker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            LiveRoomController liveRoomController = this.owner.giftController;
            // With no controller the coroutine finishes at once, still in state 0.
            if (liveRoomController != null) {
                // isPreviewMode is read when the call starts, and the chosen literal goes through
                // AppUtils.unscramble like the other constants.
                String unscramble = AppUtils.unscramble(this.owner.isPreviewMode() ? "ptoam_vieorr" : "live");
                this.state = 1;
                // The state is set to 1 first so that, if the call suspends, resumption enters the
                // branch that only checks the result; the second argument is true and the third
                // null.
                if (liveRoomController.checkLiveState(unscramble, true, null, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
        } else if (i == 1) {
            // A failure from checkLiveState is rethrown here.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte\'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
        }
        return Unit.INSTANCE;
    }
}
