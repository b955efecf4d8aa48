/*
 * Continuation for LiveDialogController.showGameDialog, with activity, owner and a pending
 * TripleKey field that this class never sets itself; on resume it stores the value in result, sets
 * the sign bit of stateFlags and calls showGameDialog again with itself and a null second
 * argument.
 */
package com.normetra.app.live.internal.dialog;

import app.live.keys.TripleKey;

public final class AnchorDialogContinuation extends rHG.fg {
    public androidx.fragment.app.FragmentActivity activity;
    public int stateFlags;
    public Object result;
    public TripleKey pendingDialog;
    public LiveDialogController owner;
    public final LiveDialogController host;

    public AnchorDialogContinuation(LiveDialogController host, rEv.aZ_2<? super AnchorDialogContinuation> completion) {
        super((rEv.aZ_2) completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return LiveDialogController.showGameDialog(this.host, null, this);
    }
}
