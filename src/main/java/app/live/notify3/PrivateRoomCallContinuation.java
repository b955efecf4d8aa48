package app.live.notify3;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;

import app.live.proto.PrivateRoomAction;

import rCY.qI;

import rYo.Ge_2;

import app.util3.AppUtils;

/**
 * Runs the private room call upload as a child coroutine on the dispatcher taken from rYo.O5_2.bD,
 * and waits for it to finish.
 */
public final class PrivateRoomCallContinuation
    extends rHG.kO
    implements rQa.pw_2 {
    public final PrivateRoomCallInfo callInfo;
    public final PrivateRoomAction action;
    public int state;

    public PrivateRoomCallContinuation(PrivateRoomCallInfo privateRoomCallInfo, PrivateRoomAction action, rEv.aZ_2<? super PrivateRoomCallContinuation> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.callInfo = privateRoomCallInfo;
        this.action = action;
    }

    @Override
    public final rEv.aZ_2<qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<qI>) (rEv.aZ_2) new PrivateRoomCallContinuation(this.callInfo, this.action, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PrivateRoomCallContinuation) (Object) this.create((Ge_2) p1, (rEv.aZ_2) p2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e";
        Object coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                rCY.jp.y(obj);
                rY1.de dispatcher = rYo.O5_2.bD;
                // The child receives a null continuation here. The caller's continuation is passed
                // separately in the eI call.
                PrivateRoomCallUploadContinuation privateRoomCallUploadContinuation = new PrivateRoomCallUploadContinuation(this.callInfo, this.action, null);
                // The state is set before suspending, so that resumption enters case 1, which only
                // checks the result and returns unit.
                this.state = 1;
                if (rYo.dR_2.eI(dispatcher, privateRoomCallUploadContinuation, this) == coroutineSuspended) return coroutineSuspended;
                break;
            case 1:
                rCY.jp.y(obj);
                break;
            // Any state other than 0 or 1 means an invalid resume, and it throws.
            default:
                str = AppUtils.unscramble(str);
                throw new IllegalStateException(str);
        }
        return qI.y;
    }
}
