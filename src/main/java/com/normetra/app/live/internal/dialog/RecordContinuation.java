/*
 * ContinuationImpl for AudioController.fetchRecording: on resume it saves the value in result,
 * sets the sign bit of stateFlags and re-enters fetchRecording with the owner fixed at
 * construction and itself as the continuation.
 */
package com.normetra.app.live.internal.dialog;

public final class RecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stateFlags;
    public Object result;
    public final AudioController owner;

    public RecordContinuation(AudioController owner, kotlin.coroutines.Continuation<? super RecordContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return AudioController.fetchRecording(this.owner, this);
    }
}
