/*
 * Suspend lambda launched by LiveRoomPresenter on each room info update. After a 2 s delay it
 * fetches guide tips for rooms where isTypeOne or isTypeTwo holds, passing the live id, the anchor
 * uid and the mode type, with a fallback string for a missing id or uid. A successful GiftRecord
 * result schedules a LaunchTask on the presenter's main-looper handler after count seconds, and a
 * NetException failure is only logged. Both the fetch path and the skip path then suspend on a
 * gate check, which resumes with false when the activity is gone or a stored flag is off, and
 * otherwise hands the continuation to ActivityGateJob.
 */
package app.live.gift2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import com.normetra.lib.wire.publish.NetException;

import app.gift.GiftRecord;
import app.imageload.GlideOptionsFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.lazy.jv.GuideTipRepository;
import app.lazy.guide.GuideTipServiceHolder;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.storage.ActivityUtils;
import app.storage.KvStore;
import app.support2.LaunchTask;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class RoomInfoFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 at start, 1 after the 2 s delay, 2 after the fetch, 3 after the gate check.
     */
    public int label;
    public final LiveRoomInfo $info;
    public final LiveRoomPresenter this$0;

    public RoomInfoFetcher(LiveRoomInfo liveRoomInfo, LiveRoomPresenter liveRoomPresenter, Continuation<? super RoomInfoFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.$info = liveRoomInfo;
        this.this$0 = liveRoomPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RoomInfoFetcher(this.$info, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RoomInfoFetcher) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        LiveRoomPresenter presenter = this.this$0;
        LiveRoomInfo info = this.$info;
        guideTips: {
            handleResult: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                            }
                            // Label 3: the gate result is not used; the coroutine just finishes.
                            ResultKt.throwOnFailure($result);
                            return Unit.INSTANCE;
                        }
                        ResultKt.throwOnFailure($result);
                        // Label 2: $result holds the fetch result.
                        break handleResult;
                    }
                    ResultKt.throwOnFailure($result);
                } else {
                    ResultKt.throwOnFailure($result);
                    this.label = 1;
                    if (DelayKt.delay(2000L, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                // Other room types skip the fetch but still reach the gate check below.
                if (!info.isTypeOne() && !info.isTypeTwo()) {
                    break guideTips;
                }
                GuideTipRepository guideTipRepository = GuideTipServiceHolder.instance.getValue();
                int mode = info.getModeType();
                String roomId = info.getLiveId();
                if (roomId == null) {
                    roomId = AppUtils.unscramble("");
                }
                BaseRoomParams roomParams = presenter.getRoomParams();
                String anchorUid;
                if (roomParams != null) {
                    anchorUid = roomParams.getAnchorUid();
                } else {
                    anchorUid = null;
                }
                String anchorId = anchorUid == null ? AppUtils.unscramble("") : anchorUid;
                this.label = 2;
                // The fetch may suspend; its Result2 then comes back in $result on resume with
                // label 2.
                $result = guideTipRepository.fetchGuideTips(roomId, anchorId, mode, this);
                if ($result == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            Result2 it = (Result2) $result;
            if (it instanceof Success) {
                GiftRecord giftRecord = (GiftRecord) ((Success) it).value;
                Logger2.INSTANCE.d(AppUtils.unscramble("SiinldutrtoedlGeCfGeonr"), AppUtils.unscramble("cGuoc idu:f sknhisececeGSt") + giftRecord);
                // Example: a record with count 5 posts the LaunchTask 5000 ms later, and a null
                // record posts it with no delay. The task sits on the presenter's handler, so
                // onRelease removes it if the presenter is released first.
                presenter.handler.postDelayed(new LaunchTask(presenter, 3, info, giftRecord), (giftRecord != null ? giftRecord.getCount() : 0) * 1000L);
            }
            // Failures with other causes are dropped without logging.
            if (it instanceof Failure) {
                Throwable cause = ((Failure) it).cause;
                if (cause instanceof NetException) {
                    NetException netException = (NetException) cause;
                    Logger2 logger = Logger2.INSTANCE;
                    String tag = AppUtils.unscramble("SiinldutrtoedlGeCfGeonr");
                    GlideOptionsFactory.logNetError("cGuF idlkehG:iciaet f", new StringBuilder(), netException, logger, tag);
                }
            }
        }
        // Set before suspending so the resume lands in the label 3 branch.
        this.label = 3;
        // Suspends until the gate job reports back, or resumes with false right away.
        SafeContinuation<Object> safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(this));
        FragmentActivity host = presenter.host;
        // Resuming with false before getOrThrow lets the coroutine finish without suspending.
        if (ActivityUtils.isActivityGone(host)) {
            safeContinuation.resumeWith(Boolean.FALSE);
        } else {
            // The flag defaults to true, so the gate job runs unless false was stored under this
            // key.
            if (!KvStore.getBooleanOrDefault(AppUtils.unscramble("ss_yd_lgoruukw_ehepciu"), Boolean.TRUE)) {
                Logger2.w(AppUtils.unscramble("SiinldutrtoedlGeCfGeonr"), AppUtils.unscramble("suuaisetorRdhrhLki wkedSnonGecwyrS ueup"));
                safeContinuation.resumeWith(Boolean.FALSE);
            } else {
                // ActivityGateJob receives the SafeContinuation; until it resumes it, this
                // coroutine stays suspended or is cancelled with its scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(presenter.getLifecycleOwner()), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivityGateJob(presenter, safeContinuation, null));
            }
        }
        // getOrThrow returns the suspended marker only while nothing has resumed the continuation
        // yet.
        if (safeContinuation.getOrThrow() == coroutine_suspended) {
            return coroutine_suspended;
        }
        return Unit.INSTANCE;
    }
}
