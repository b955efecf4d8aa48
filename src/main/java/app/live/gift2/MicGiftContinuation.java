/*
 * Holds sendGift's saved state between suspensions: gift record, queue item, first-send flag,
 * controller and last result. On resume, invokeSuspend stores the result, marks label and
 * re-enters sendGift with this frame, passing null and false for the other arguments.
 */
package app.live.gift2;

import com.normetra.app.live.live.data.MicGift;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.live.model4.GiftPlayItem;

public final class MicGiftContinuation extends ContinuationImpl {
    public MicGift giftRecord;
    public GiftPlayItem giftQueueItem;
    public int label;
    public boolean firstSend;
    public Object result;
    public TakeMicGiftController controller;
    public final TakeMicGiftController this$0;

    public MicGiftContinuation(TakeMicGiftController takeMicGiftController, Continuation<? super MicGiftContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = takeMicGiftController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is OR-ed in, so the lower bits that hold the resume point stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendGift(null, null, false, this);
    }
}
