package live.call;

import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallingActivity;
import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;

import rHG.kO;

import rQa.pw_2;

import kotlinx.coroutines.DelayKt;

//延迟 300ms 后关闭页面
public final class DelayedFinishAction extends kO implements pw_2 {
    public int label;
    public final CallingActivity activity;

    /**
     * create builds a fresh instance with the same activity for each run.
     */
    public DelayedFinishAction(CallingActivity callingActivity, rEv.aZ_2<? super DelayedFinishAction> continuation) {
        this.activity = callingActivity;
        super(2, (rEv.aZ_2) continuation);
    }

    @Override
    public final rEv.aZ_2<qI> create(Object obj, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<qI>) (rEv.aZ_2) new DelayedFinishAction(this.activity, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DelayedFinishAction) (Object) create(p1, (rEv.aZ_2) p2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = rFr.aB.COROUTINE_SUSPENDED;
        // label is set to 1 before the DelayKt.delay(300L, this) call, so if that returns the suspend
        // marker, the resumed run lands in case 1 and goes straight to finish.
        switch (this.label) {
            case (byte) 0:
                jp.y($result);
                this.label = 1;
                if (DelayKt.delay(300L, this) == obj) {
                    return obj;
                }
                break;
            case (short) 1:
                jp.y($result);
                break;
            // Any other label means this instance was resumed in an impossible state.
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Reached from both the immediate and the resumed path.
        this.activity.finish();
        return qI.y;
    }
}
