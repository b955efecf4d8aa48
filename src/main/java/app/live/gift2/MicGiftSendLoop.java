/*
 * Suspend lambda that sends a mic gift through TakeMicGiftController and, when told to trigger
 * immediately, keeps resending it on a fixed interval. The first send uses the given queue item
 * with firstSend true; if it succeeds, the controller's target seat is set to the user's mic and a
 * new gift message is built for the repeats. Each repeat waits triggerDelay ms, checks that the
 * controller still matches the seat, and sends with firstSend false. The loop ends on a failed
 * send, a seat mismatch or an inactive scope; labels 1 to 3 mark resuming after the first send, a
 * delay and a repeat send.
 */
package app.live.gift2;

import com.normetra.app.live.live.data.QuataTixUserInfo;
import com.normetra.app.live.live.data.MicGift;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import app.live.model4.GiftPlayItem;
import app.util3.AppUtils;

public final class MicGiftSendLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The coroutine scope given to create, kept across suspensions so isActive can be checked
     * after each resume.
     */
    private Object L$0;
    public int label;
    /**
     * Message built after the first send and reused by every repeat.
     */
    public GiftPlayItem currentItem;
    public final TakeMicGiftController this$0;
    public final MicGift $giftRecord;
    public final GiftPlayItem $giftQueueItem;
    public final boolean $triggerImmediately;
    public final QuataTixUserInfo $userInfo;
    public final long $triggerDelay;

    public MicGiftSendLoop(TakeMicGiftController takeMicGiftController, MicGift micGift, GiftPlayItem giftPlayItem, boolean triggerImmediately, QuataTixUserInfo quataTixUserInfo, long triggerDelay, Continuation<? super MicGiftSendLoop> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = takeMicGiftController;
        this.$giftRecord = micGift;
        this.$giftQueueItem = giftPlayItem;
        this.$triggerImmediately = triggerImmediately;
        this.$userInfo = quataTixUserInfo;
        this.$triggerDelay = triggerDelay;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MicGiftSendLoop micGiftSendLoop = new MicGiftSendLoop(this.this$0, this.$giftRecord, this.$giftQueueItem, this.$triggerImmediately, this.$userInfo, this.$triggerDelay, (Continuation) continuation);
        // Stores the scope where invokeSuspend reads it as L$0.
        micGiftSendLoop.L$0 = obj;
        return (Continuation<Unit>) (Continuation) micGiftSendLoop;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MicGiftSendLoop) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        MicGift giftRecord = this.$giftRecord;
        TakeMicGiftController controller = this.this$0;
        GiftPlayItem item;
        CoroutineScope scope;
        // Sends once, then keeps resending while the seat matches and the scope is active.
        waitDelay: {
            checkActive: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                            }
                            // Label 3: resuming after a repeat send; a false result ends the loop,
                            // otherwise the scope check and the next delay follow.
                            item = this.currentItem;
                            scope = (CoroutineScope) this.L$0;
                            ResultKt.throwOnFailure($result);
                            if (!(Boolean) $result) {
                                return Unit.INSTANCE;
                            }
                            break checkActive;
                        }
                        // Label 2: resuming after a delay, which goes straight to the seat check
                        // and the next send.
                        item = this.currentItem;
                        scope = (CoroutineScope) this.L$0;
                        ResultKt.throwOnFailure($result);
                        break waitDelay;
                    }
                    // Label 1: resuming after the first send, whose result is now in $result.
                    scope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure($result);
                } else {
                    ResultKt.throwOnFailure($result);
                    scope = (CoroutineScope) this.L$0;
                    this.L$0 = scope;
                    this.label = 1;
                    // Only this first call passes firstSend true; every repeat passes false.
                    $result = controller.sendGift(giftRecord, this.$giftQueueItem, true, this);
                    if ($result == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                // Example: a successful first send with triggerImmediately false returns here, so
                // the gift is sent exactly once.
                if (!(Boolean) $result || !this.$triggerImmediately) {
                    return Unit.INSTANCE;
                }
                QuataTixUserInfo userInfo = this.$userInfo;
                int micId = userInfo.getMicId();
                // Records the user's mic as the controller's target seat; each repeat then calls
                // matchesSeat with the mic id read at that moment.
                controller.setTargetSeat(Integer.valueOf(micId));
                // Repeats use this message built from the same gift record and mic id, not the
                // original queue item.
                item = controller.buildGiftMessage(giftRecord, userInfo.getMicId(), AppUtils.unscramble("melncawire_"));
            }
            // Checked before each delay, so a cancelled scope stops without waiting out the
            // interval.
            if (!CoroutineScopeKt.isActive(scope)) {
                return Unit.INSTANCE;
            }
            this.L$0 = scope;
            this.currentItem = item;
            this.label = 2;
            if (DelayKt.delay(this.$triggerDelay, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        do {
            // The mic id is read again each round, so a changed mic can stop the loop at the next
            // send.
            int micId = this.$userInfo.getMicId();
            Integer seat = new Integer(micId);
            TakeMicGiftController seatController = this.this$0;
            if (!seatController.matchesSeat(seat)) {
                return Unit.INSTANCE;
            }
            this.L$0 = scope;
            this.currentItem = item;
            this.label = 3;
            // Example: with triggerDelay 500, sends repeat roughly every 500 ms plus the send time
            // until one returns false.
            Object sent = seatController.sendGift(this.$giftRecord, item, false, this);
            if (sent == coroutine_suspended) {
                return coroutine_suspended;
            }
            if (!(Boolean) sent) {
                return Unit.INSTANCE;
            }
            if (!CoroutineScopeKt.isActive(scope)) {
                return Unit.INSTANCE;
            }
            this.L$0 = scope;
            this.currentItem = item;
            this.label = 2;
        } while (DelayKt.delay(this.$triggerDelay, this) != coroutine_suspended);
        // Reached only when delay suspends; the resume re-enters with label 2.
        return coroutine_suspended;
    }
}
