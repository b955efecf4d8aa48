package com.normetra.app.live.internal.dialog;

public final class RecordContinuation extends rHG.fg {
    public int stateFlags;
    public Object result;
    public final AudioController owner;

    public RecordContinuation(AudioController owner, rEv.aZ_2<? super RecordContinuation> completion) {
        super((rEv.aZ_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, keeping the other bits, then re-enters fetchRecording with this
        // object.
        this.stateFlags |= Integer.MIN_VALUE;
        return AudioController.fetchRecording(this.owner, this);
    }
}
