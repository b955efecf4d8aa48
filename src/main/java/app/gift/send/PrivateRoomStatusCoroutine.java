/*
 * Fetches the private room's heartbeat for a window from the view model's begin time to now and
 * applies it to PrivateRoomViewModel. invokeSuspend runs in two steps keyed on label: step 0 calls
 * fetchZone and may suspend, and step 1 resumes with its result. A success can mark the view model
 * as hanging up and emit an end event once. It can also replace the poll Timer with one running
 * PrivateRoomPollTask at the server's new interval. Failures are logged with the interval and call
 * id, and exceptions from the fetch or from handling its result are logged rather than thrown.
 */
package app.gift.send;

import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.lazy.room.RoomServiceHolder;
import app.lazy.c0.PrivateRoomApi;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.proto.PrivateRoomCall;
import app.live.proto.PrivateRoomState;
import app.live.proto.RoomCallHeartbeat;
import app.live.proto.PrivateRoomStatus;
import app.userdata.TextPair;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.Timer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PrivateRoomStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before fetchZone, 1 after it suspended; other values throw.
     */
    public int label;
    public final String roomId;
    public final PrivateRoomViewModel viewModel;
    /**
     * Passed unchanged to fetchZone and copied into each instance made by create.
     */
    public final int mode;

    public PrivateRoomStatusCoroutine(String str, PrivateRoomViewModel privateRoomViewModel, int i, Continuation<? super PrivateRoomStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.roomId = str;
        this.viewModel = privateRoomViewModel;
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrivateRoomStatusCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        PrivateRoomViewModel privateRoomViewModel = this.viewModel;
        int mode = this.mode;
        return (Continuation<Unit>) (Continuation) new PrivateRoomStatusCoroutine(this.roomId, privateRoomViewModel, mode, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    PrivateRoomApi instance = RoomServiceHolder.getInstance();
                    String roomId = this.roomId;
                    // The window starts at the view model's beginTimeMs and ends at the wall-clock
                    // time read on this run.
                    long beginTimeMs = this.viewModel.beginTimeMs;
                    long currentTimeMillis = System.currentTimeMillis();
                    int mode = this.mode;
                    // label is set before the call so a suspended fetch resumes into case 1.
                    this.label = 1;
                    obj = instance.fetchZone(roomId, beginTimeMs, currentTimeMillis, mode, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                    break;
                } catch (Exception e) {
                    LiveEventHandler.appendAndLogError("sertoihernae:tr ree a lbg", new StringBuilder(), e, Logger2.INSTANCE, PrivateRoomViewModel.logTag);
                    return Unit.INSTANCE;
                }
            case 1:
                // A failed resume is logged and ends the run without touching the view model.
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    LiveEventHandler.appendAndLogError("sertoihernae:tr ree a lbg", new StringBuilder(), e, Logger2.INSTANCE, PrivateRoomViewModel.logTag);
                    return Unit.INSTANCE;
                }
                obj = result;
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            Result2 result2 = (Result2) obj;
            PrivateRoomViewModel privateRoomViewModel = this.viewModel;
            String roomId = this.roomId;
            if (result2 instanceof Success) {
                RoomCallHeartbeat heartbeat = (RoomCallHeartbeat) ((Success) result2).value;
                PrivateRoomCall callInfo = heartbeat.getCallInfo();
                PrivateRoomStatus roomStatus = null;
                // Missing call info or status leaves roomStatus null, which never matches END and
                // is logged as null.
                PrivateRoomState statusIno = callInfo != null ? callInfo.getStatus_ino() : null;
                if (statusIno != null) {
                    roomStatus = statusIno.getStatus();
                }
                // isHangingUp guards the end event, so repeated END replies emit it only once.
                if (roomStatus == PrivateRoomStatus.PRIVATE_ROOM_STATUS_END && !privateRoomViewModel.isHangingUp) {
                    privateRoomViewModel.isHangingUp = true;
                    privateRoomViewModel.emitEvent(new TextPair(AppUtils.unscramble("e_kmst_eecxcon_evthoir")));
                }
                // The heartbeat time is multiplied by 1000 to get milliseconds, so 5 becomes 5000.
                long pollMs = heartbeat.getNextHeartbeatTime() * 1000;
                // Only a positive interval that differs from the current one restarts polling. A
                // value of 0 or a repeated 5000 leaves the existing schedule alone.
                if (pollMs > 0 && pollMs != privateRoomViewModel.pollIntervalMs) {
                    privateRoomViewModel.pollIntervalMs = pollMs;
                    // The old Timer and any poll Job are cancelled first, so the previous schedule
                    // stops before the new one starts.
                    Timer timer = privateRoomViewModel.pollTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    Job job = privateRoomViewModel.pollJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // Clearing the reference keeps the view model from holding a job that is
                    // already cancelled.
                    privateRoomViewModel.pollJob = null;
                    // A cancelled Timer cannot be rescheduled, so a new Timer is created and
                    // stored for the next change.
                    Timer timer2 = new Timer();
                    privateRoomViewModel.pollTimer = timer2;
                    // A delay of 0 runs the first poll immediately, then once every
                    // pollIntervalMs.
                    timer2.schedule(new PrivateRoomPollTask(privateRoomViewModel), 0L, privateRoomViewModel.pollIntervalMs);
                }
                Logger2.INSTANCE.d(PrivateRoomViewModel.logTag, AppUtils.unscramble("hbssr sectetaeac u") + privateRoomViewModel.pollIntervalMs + AppUtils.unscramble(",Ilal:cd") + roomId + AppUtils.unscramble(",uatt:ss") + roomStatus);
            }
            PrivateRoomViewModel privateRoomViewModel2 = this.viewModel;
            // A Failure is logged with the current interval and the call id from getCallInfo,
            // which is printed as null when there is no call info.
            if (result2 instanceof Failure) {
                Throwable cause = ((Failure) result2).cause;
                Logger2 logger2 = Logger2.INSTANCE;
                String tag = PrivateRoomViewModel.logTag;
                String prefix = AppUtils.unscramble("hbfnteal a x:aiettee mtir") + privateRoomViewModel2.pollIntervalMs + AppUtils.unscramble(",Ilal:cd");
                PrivateRoomCallInfo callInfo2 = privateRoomViewModel2.getCallInfo();
                logger2.e(tag, prefix + (callInfo2 != null ? callInfo2.getRoomCallId() : null) + AppUtils.unscramble(",ro:rre") + cause.getMessage());
            }
        } catch (Exception e) {
            LiveEventHandler.appendAndLogError("sertoihernae:tr ree a lbg", new StringBuilder(), e, Logger2.INSTANCE, PrivateRoomViewModel.logTag);
        }
        return Unit.INSTANCE;
    }
}
