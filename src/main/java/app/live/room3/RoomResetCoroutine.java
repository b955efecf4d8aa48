/*
 * Single-step coroutine body for a VoiceRoomPresenter; it never suspends, so the reset runs from
 * start to finish in one call and returns Unit.
 */
package app.live.room3;

import app.events5.EventBus;
import app.live.features.ErrorWrapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 房间重置协程：将 isFollowed 置为 false，发送事件 4122，并调用 onLocalAudioMuted(false)。
 */
public final class RoomResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VoiceRoomPresenter host;

    public RoomResetCoroutine(VoiceRoomPresenter host, Continuation<? super RoomResetCoroutine> completion) {
        super(2, (Continuation) completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before any state changes.
        ResultKt.throwOnFailure(value);
        VoiceRoomPresenter host = this.host;
        host.viewModel.isFollowed().setValue(Boolean.FALSE);
        String tag = VoiceRoomPresenter.TAG;
        EventBus.post(new ErrorWrapper(4122, null));
        host.onLocalAudioMuted(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Every start gets a new instance bound to the same presenter.
        return (Continuation<Unit>) (Continuation) new RoomResetCoroutine(host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Called as a Function2 with scope and continuation; it runs the body at once.
        return ((RoomResetCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
