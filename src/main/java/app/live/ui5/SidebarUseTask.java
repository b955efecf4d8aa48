/*
 * Coroutine that fetches a RoomSnapshot from the RpcApi in GiftServiceHolder, using the NONE
 * sidebar use type and the given sidebar source. A Success value is posted to the gift event of
 * the panel fragment's view model. A Failure is logged unless its cause is a
 * CancellationException. label records the resume point: 0 starts the fetch, 1 resumes with the
 * fetch result, and any other value throws. create and invoke build a new instance from the
 * captured source and fragment each time.
 */
package app.live.ui5;

import java.util.concurrent.CancellationException;

import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import collections.MapAppender;
import app.live.proto2.LiveSidebarUseType;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.room.model.RoomSnapshot;
import app.lazy.gift.GiftServiceHolder;
import app.lazy.hw.RpcApi;
import app.gift.send.LiveRoomViewModel;

public final class SidebarUseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the fetch, 1 while waiting for fetchByUseType to resume this continuation.
     */
    public int label;
    public final String sidebarSource;
    public final LiveRoomPanelFragment presenter;

    public SidebarUseTask(String str, LiveRoomPanelFragment liveRoomPanelFragment, Continuation<? super SidebarUseTask> continuation) {
        super(2, (Continuation) continuation);
        this.sidebarSource = str;
        this.presenter = liveRoomPanelFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SidebarUseTask(this.sidebarSource, this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SidebarUseTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            RpcApi rpcApiD = GiftServiceHolder.getInstance();
            LiveSidebarUseType liveSidebarUseTypeLIVE_SIDEBAR_USE_TYPE_NONE = LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE;
            // The request sends the enum's numeric value, not the enum itself.
            int value = liveSidebarUseTypeLIVE_SIDEBAR_USE_TYPE_NONE.getValue();
            this.label = 1;
            obj = rpcApiD.fetchByUseType(value, this.sidebarSource, this);
            // If the fetch suspends, control returns here; on resume, label 1 skips to the result
            // handling below with obj already holding the fetched value.
            if (obj == objResult) {
                return objResult;
            }
        }
        // Both the direct path and the resumed path reach this point with obj holding the Result2.
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            // The Success value is cast to RoomSnapshot before it is posted.
            RoomSnapshot roomSnapshot = (RoomSnapshot) ((Success) result2).value;
            LiveRoomViewModel liveRoomViewModel = this.presenter.viewModel;
            if (liveRoomViewModel == null) {
                liveRoomViewModel = null;
            }
            liveRoomViewModel.getGiftEvent().postValue(roomSnapshot);
        }
        // A Result2 that is neither Success nor Failure is ignored.
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            // A cancelled fetch leaves no log entry.
            if (!(th instanceof CancellationException)) {
                Logger2 logger2 = Logger2.INSTANCE;
                String strUnscramble = AppUtils.unscramble("RitgohrttmRagnFnemBo");
                StringBuilder sb = new StringBuilder();
                // The log entry is built by MapAppender.append from the fixed text, a new
                // StringBuilder, the throwable, Logger2 and the tag string.
                MapAppender.append("ggd rsetaoaRerghesS trierBm=ie", sb, th, logger2, strUnscramble);
            }
        }
        return Unit.INSTANCE;
    }
}
