package app.live.room4;

import java.util.concurrent.CancellationException;

import app.gift.send.LiveRoomViewModel;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.model.Failure;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.lazy.gift.GiftServiceHolder;
import app.lazy.hw.RpcApi;

/**
 * Fetches the current room by name and only logs the outcome. The result value is discarded.
 */
public final class FetchRoomCoroutine extends rHG.kO implements rQa.pw_2 {

    public int state;
    public final LiveCallController ownerVm;

    public FetchRoomCoroutine(LiveCallController controller, rEv.aZ_2 continuation) {
        super(2, continuation);
        this.ownerVm = controller;
    }

    @Override
    public final rEv.aZ_2 create(Object obj, rEv.aZ_2 continuation) {
        return new FetchRoomCoroutine(this.ownerVm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchRoomCoroutine) create((rYo.Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.state;
        // State 0 is the first run, and state 1 is the resume after fetch suspended.
        if (i == 0) {
            rCY.jp.y(obj);
            RpcApi api = GiftServiceHolder.getInstance();
            LiveRoomViewModel liveRoomViewModel = this.ownerVm.viewModel;
            String roomName = (liveRoomViewModel == null ? null : liveRoomViewModel).getRoomName();
            // Set before the call, so a suspended fetch resumes into the else branch.
            this.state = 1;
            obj = api.fetch(roomName, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y(obj);
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            rCY.qI unit = (rCY.qI) ((Success) result2).value;
            Logger2.instance.d(LiveCallController.TAG, AppUtils.unscramble("poucotssiccuns ee np"));
        }
        // Failures caused by cancellation are not logged as errors, so leaving the scope adds no
        // error log.
        if ((result2 instanceof Failure) && !(((Failure) result2).cause instanceof CancellationException)) {
            Logger2.instance.e(LiveCallController.TAG, AppUtils.unscramble("pouiotfeilcanr eu np"));
        }
        return rCY.qI.y;
    }
}
