/*
 * Fetches the before-start pick-me check for the current room, suspending on the repository call.
 * It then hands the result to the dialog and error paths. In label 0 it reads the room id and
 * starts the request. In label 1 it resumes with the response. On success it launches
 * MelraRaDialogShower with the returned info and logs it. A failure is logged only when its cause
 * is a NetException. Every result, success or failure, finally goes to AssetOpener.handleResult.
 */
package app.live.room4;

import app.events6.AppServices;
import app.assets.AssetOpener;
import moment.MelraRaAction;
import com.normetra.app.live.data.model.melrara.MelraRaInfo;
import com.normetra.lib.wire.publish.NetException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.repo.LiveRepository.MelraRaApi;
import app.support.Analytics;
import app.util3.AppUtils;
import app.util3.Logger2;

// Loads the pick-me info before start and then shows the pick-me dialog.
public final class MelraRaInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * This holds the room id across the suspension, because locals are lost when invokeSuspend
     * returns the suspended marker.
     */
    public String roomId;
    public final LiveToolboxPanel panel;

    public MelraRaInfoLoader(LiveToolboxPanel room, Continuation<? super MelraRaInfoLoader> cont) {
        super(2, (Continuation) cont);
        this.panel = room;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object a = CoroutineSingletons.COROUTINE_SUSPENDED;
        String roomId;
        int i = this.label;
        LiveToolboxPanel room = this.panel;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            com.normetra.app.live.live.liveroom.data.LiveRoomInfo info = room.viewModel.getRoomInfo().getValue();
            // The room id is null when the room-info LiveData is empty; the null is passed on to
            // both the repository and the dialog.
            roomId = info != null ? info.getRoomId() : null;
            MelraRaApi melraRaRepo = AppServices.Companion.getHolder().getProfiles();
            MelraRaAction auditScene = MelraRaAction.PICK_ME_ACTION_BEFORE_START_CHECK;
            // The id is saved before the call so the label 1 branch can restore it.
            this.roomId = roomId;
            this.label = 1;
            Object result = melraRaRepo.melraRaAction(roomId, auditScene, this);
            if (result == a) {
                return a;
            }
            // When the call completes without suspending, its result is used right away in this
            // same pass.
            obj = result;
        } else if (i == 1) {
            roomId = this.roomId;
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            MelraRaInfo info = (MelraRaInfo) ((Success) result).value;
            // The dialog is launched as a separate coroutine; this one goes on to log and handle
            // the result without waiting for it.
            Analytics.launch(new MelraRaDialogShower(room, roomId, info, null));
            Logger2 logger = Logger2.INSTANCE;
            Logger2.log("kg",
                    AppUtils.unscramble("peoSsctnsM eAuiokcnic c:") + info);
        }
        // Only NetException causes are logged; other failure causes reach handleResult with no log
        // line.
        if (result instanceof Failure) {
            Throwable cause = ((Failure) result).cause;
            if (cause instanceof NetException) {
                Logger2 logger = Logger2.INSTANCE;
                Logger2.log("kg",
                        AppUtils.unscramble("peorice toMrA: nrkic") + (NetException) cause);
            }
        }
        AssetOpener.handleResult(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        // A fresh instance is created for the same panel; roomId starts null and is set in label
        // 0.
        return (Continuation<Unit>) (Continuation) new MelraRaInfoLoader(panel, (Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MelraRaInfoLoader) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
