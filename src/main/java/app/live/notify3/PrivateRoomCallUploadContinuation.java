package app.live.notify3;

import app.lazy.c0.PrivateRoomApi;
import api.ServiceHolder;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;

import app.live.proto.PrivateRoomAction;

import rCY.qI;

import rYo.Ge_2;

import app.util3.AppUtils;

/**
 * Sends the call's room call id and action to PrivateRoomApi, stamped with the current time.
 * Completion returns unit and does not inspect the response.
 */
public final class PrivateRoomCallUploadContinuation
        extends rHG.kO
        implements rQa.pw_2 {
    public final PrivateRoomCallInfo callInfo;
    public final PrivateRoomAction action;
    public int state;

    public PrivateRoomCallUploadContinuation(PrivateRoomCallInfo privateRoomCallInfo, PrivateRoomAction action, rEv.aZ_2<? super PrivateRoomCallUploadContinuation> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.callInfo = privateRoomCallInfo;
        this.action = action;
    }

    @Override
    public final rEv.aZ_2<qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<qI>) (rEv.aZ_2) new PrivateRoomCallUploadContinuation(this.callInfo, this.action, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PrivateRoomCallUploadContinuation) (Object) this.create((Ge_2) p1, (rEv.aZ_2) p2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e";
        Object coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                rCY.jp.y(obj);
                PrivateRoomApi api = ServiceHolder.getInstance();
                String roomCallId = this.callInfo.getRoomCallId();
                PrivateRoomAction roomAction = this.action;
                // The timestamp is read when this coroutine first runs. Any delay in dispatching
                // it therefore shifts the value.
                long currentTimeMillis = System.currentTimeMillis();
                // The state must change before the upload call, so that a suspended upload resumes
                // into case 1.
                this.state = 1;
                // The 0L and null arguments are passed together with mask 48 to the
                // default-argument helper; changing one position means rechecking the mask.
                if (PrivateRoomApi.DefaultImpls.upload(api, roomCallId, roomAction, 0L, currentTimeMillis, null, this, 48) == coroutineSuspended)
                    return coroutineSuspended;
                break;
            case 1:
                rCY.jp.y(obj);
                break;
            default:
                str = AppUtils.unscramble(str);
                throw new IllegalStateException(str);
        }
        return qI.y;
    }
}
