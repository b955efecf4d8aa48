package app.live.upload;

import app.gift.GiftCatalog;

// Continuation state for LiveHomeViewModel.applyRoomConfig.
public final class OwnerContinuation extends rHG.fg {
    public Object result;
    public int label;
    public GiftCatalog pending;
    public final LiveHomeViewModel owner;

    public OwnerContinuation(LiveHomeViewModel owner, rEv.aZ_2<? super OwnerContinuation> completion) {
        super((rEv.aZ_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this object as a resumed continuation when it is passed back
        // to applyRoomConfig.
        this.label |= 0x80000000;
        // On resume, null is passed as the second argument.
        return LiveHomeViewModel.applyRoomConfig(this.owner, null, this);
    }
}
