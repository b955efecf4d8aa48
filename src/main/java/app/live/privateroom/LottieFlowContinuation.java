/*
 * Continuation object used by the suspending PrivateRoomVideoFragment.runAnimationLoop. It keeps a
 * Lottie view, a state flow and a fragment across suspensions. When resumed, it stores the result,
 * flags the resume and calls runAnimationLoop again with itself as the continuation.
 */
package app.live.privateroom;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LottieFlowContinuation extends ContinuationImpl {
    public LottieAnimationView lottieView;
    public MutableStateFlow stateFlow;
    /**
     * The highest bit marks a resume; the other bits belong to runAnimationLoop.
     */
    public int flags;
    public Object result;
    public PrivateRoomVideoFragment state;
    public final PrivateRoomVideoFragment source;

    public LottieFlowContinuation(final PrivateRoomVideoFragment source, final Continuation<? super LottieFlowContinuation> continuation) {
        super((Continuation) continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Kept so that the resumed runAnimationLoop can read the value of the call it suspended
        // on.
        this.result = result;
        // sign bit tells the suspend function it is being resumed
        this.flags |= Integer.MIN_VALUE;
        return PrivateRoomVideoFragment.runAnimationLoop(this.source, 0, null, null, null, this);
    }
}
