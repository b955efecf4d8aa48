package app.live.rtc;

import app.util3.AppUtils;

import rCY.qI;

import rQa.pw_2;

import rYo.Ge_2;
import kotlinx.coroutines.DelayKt;

/**
 * Waits 300 ms, then sends a VideoSlot with default settings to the owner.
 */
public final class DelayedSlotCoroutine extends rHG.kO implements pw_2 {
    public int label;
    public final LiveRtcManager owner;

    public DelayedSlotCoroutine(LiveRtcManager owner, rEv.aZ_2<? super DelayedSlotCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.owner = owner;
    }

    @Override
    public final rEv.aZ_2<qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<qI>) (rEv.aZ_2) new DelayedSlotCoroutine(this.owner, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedSlotCoroutine) (Object) create((Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        // Label 0 starts the 300 ms wait, 1 resumes after it, and 2 resumes after sendOperation
        // suspended. Any other label is an illegal resume.
        switch (this.label) {
            default: {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            case 2: {
                rCY.jp.y(object);
                return qI.y;
            }
            case 1: {
                rCY.jp.y(object);
                break;
            }
            case 0: {
                rCY.jp.y(object);
                this.label = 1;
                // If the delay finishes without suspending, control falls through and the slot is
                // sent in the same call.
                if (DelayKt.delay(300L, this) != coroutineSingletons) {
                    break;
                }
                return coroutineSingletons;
            }
        }
        // Flags 62 set bits 2, 4, 8 and 16, so the slot carries only the user key, with every
        // other setting at its default.
        VideoSlot videoSlot = new VideoSlot(AppUtils.unscramble("rn_citti"), 0, null, false, 0, 62);
        // Label 2 is stored before sending, so a resumed send completes without building a second
        // slot.
        this.label = 2;
        if (owner.sendOperation(videoSlot, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return qI.y;
    }
}
