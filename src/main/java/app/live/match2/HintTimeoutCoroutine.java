package app.live.match2;

import android.widget.TextView;

import app.util3.AppUtils;

import rYo.Md;

/** Coroutine for hint text timeout */
public final class HintTimeoutCoroutine extends rHG.kO implements rQa.pw_2 {

    public int state;
    public final CallStateTransferReason host;

    public HintTimeoutCoroutine(CallStateTransferReason host, rEv.aZ_2<? super HintTimeoutCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.host = host;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new HintTimeoutCoroutine(host, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HintTimeoutCoroutine) (Object) create(obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    /**
     * The hint text is set only on first entry. A resume in state 1 skips straight to the mode
     * switch, so the text is set once.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspend = rFr.aB.COROUTINE_SUSPENDED;
        int i = state;
        CallStateTransferReason ref = host;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y(result);
        } else {
            rCY.jp.y(result);
            TextView tv = ref.hintText;
            if (tv == null) {
                tv = null;
            }
            tv.setText(AppUtils.unscramble("Yd   i 2o t saoerldne. ep\uff01aw icotiugbnn' yih nl l1lwl erdDrs easeidrmh"));
            state = 1;
            if (Md.ab(2000L, this) == suspend) {
                return suspend;
            }
        }
        // Runs once Md.ab returns after the 2000 ms argument, either directly or on resume.
        // Exceptions are not caught here.
        int i3 = CallStateTransferReason.STATE_HI;
        ref.switchMode(2);
        CallStateTransferReason.getModeType(ref, 3);
        return rCY.qI.y;
    }
}
