package app.live.upload;

import app.gift.GiftCatalog;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for LiveHomeViewModel.preloadGiftResources.
public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public GiftCatalog pending;
    public final LiveHomeViewModel owner;

    public OwnerContinuation(LiveHomeViewModel owner, Continuation<? super OwnerContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this object as a resumed continuation when it is passed back
        // to preloadGiftResources.
        this.label |= 0x80000000;
        // On resume, null is passed as the second argument.
        return LiveHomeViewModel.Companion.preloadGiftResources(this.owner, null, this);
    }
}
