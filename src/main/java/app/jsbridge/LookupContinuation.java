package app.jsbridge;

import app.callback4.MapCallback;

import rEv.aZ_2;

import rHG.fg;

/**
 * Keeps MapLoader.dispatch state across a suspension.
 */
public final class LookupContinuation extends fg {
    public MapCallback callback;
    public Object result;
    public int label;
    public final MapLoader owner;

    public LookupContinuation(MapLoader owner, aZ_2<? super LookupContinuation> completion) {
        super((aZ_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The top bit makes dispatch reuse this frame. Case 1 reads only saved fields, so null
        // arguments suffice.
        this.label |= 0x80000000;
        return this.owner.dispatch(null, null, null, this);
    }
}
