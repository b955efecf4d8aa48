/*
 * Connects a call room's RTC manager to event-bus messages for as long as a lifecycle owner is
 * attached. bindView must run first: it fetches the activity-scoped PrivateRoomViewModel, keeps
 * its LiveRtcManager, registers a callback handler and sets the connected flag. After that, the
 * main-thread handlers forward VideoSlot operations, pause the room on one error code and flip the
 * connected flag on one countdown code. onResumed undoes a recorded pause. Every handler
 * dereferences roomViewModel and roomModel, so none of them can run safely before bindView.
 */
package app.live.call2;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import app.base.LifecycleAttachedView;
import kotlinx.coroutines.channels.Channel;
import app.gift.send.PrivateRoomViewModel;
import app.live.features.ErrorWrapper;
import app.live.model4.CountdownEvent;
import app.live.proto.PrivateRoomAction;
import app.live.proto.PrivateRoomAgoraReportAction;
import app.live.proto.PrivateRoomEndReason;
import app.live.rtc.DelayedSlotCoroutine;
import app.live.rtc.LiveRtcManager;
import app.live.rtc.VideoSlot;
import app.report.Reporter;
import app.util3.AppUtils;
import app.util3.Logger2;

import V2.ErrorDispatcher;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineScopes;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

@app.events5.Subscribe
public final class RoomControlFragment extends LifecycleAttachedView {

    /**
     * Set in bindView from roomModel.stateLock; null until then.
     */
    public LiveRtcManager roomViewModel;
    /**
     * Set only by the 4182 error handler and cleared only by onResumed, so a resume reports RESUME
     * at most once per pause.
     */
    public boolean isPaused;
    /**
     * Built in the constructor with this view as its argument, and registered on the manager in
     * bindView.
     */
    public final LiveCallbackHandler followObserver;
    public int roomState;
    /**
     * Activity-scoped model, so every view in the same activity that asks ViewModelProvider for it
     * gets the same instance.
     */
    public PrivateRoomViewModel roomModel;

    @Override
    public final void onDetached() {

    }

    /**
     * The handler is built here, not in bindView, so it exists before bindView registers it.
     */
    public RoomControlFragment(final View view, final LifecycleOwner owner) {
        super(view, owner, false);
        this.followObserver = new LiveCallbackHandler(this);
    }

    @Override
    public final void bindView(View view) {
        // Assigns roomModel and reads its stateLock in one expression; the manager is the one
        // owned by the shared model.
        LiveRtcManager roomVM = (this.roomModel = new ViewModelProvider(this.activity).get(PrivateRoomViewModel.class)).stateLock;
        this.roomViewModel = roomVM;
        roomVM.addCallback(this.followObserver);
        // Starts the connected state at true; liveUtilBtnEvent flips it from this value.
        this.roomViewModel.connected = true;

        // Reports the same event that liveUtilBtnEvent reports when it turns the flag back to
        // true.
        Reporter.reportEvent(AppUtils.unscramble("tmek_cai"), null, null, null, null, null, null, 126);
    }

    /**
     * Runs the manager's suspending sendOperation inside the owner's lifecycleScope, so the work
     * is cancelled when that owner is destroyed. The task reads roomViewModel when it starts
     * running, not when it is launched.
     */
    public final void sendOperation(final VideoSlot operation) {
        final class SendOperationTask extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * State-machine position: 0 before the first run, 1 once manager.sendOperation has
             * been called.
             */
            public int label;

            public SendOperationTask(Continuation<? super SendOperationTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SendOperationTask((Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((SendOperationTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = this.label;
                // Label 1 means the coroutine resumed after sendOperation suspended; any other
                // value is an invalid resume.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    LiveRtcManager manager = RoomControlFragment.this.roomViewModel;
                    // The label is set before the call so that a later resume takes the label-1
                    // branch and does not send the operation again.
                    this.label = 1;
                    // If the call suspends, the coroutine returns now and the manager's result
                    // arrives through a resume, which rethrows any failure.
                    if (manager.sendOperation(operation, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // The task is built with a null completion because launch supplies the real continuation
        // through create.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendOperationTask(null));
    }

    /**
     * Delivered on the main thread, like the other handlers, so field updates never run
     * concurrently with onResumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void operationEvent(final VideoSlot mediaPubOperation) {
        this.sendOperation(mediaPubOperation);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void liveRoomEvent(final ErrorWrapper roomReject) {
        // Only this error code is acted on; every other ErrorWrapper is ignored.
        if (roomReject.code == 4182) {
            Reporter.reportEvent(AppUtils.unscramble("tloiaclg_n"), null, null, null, null, null, null, 126);
            this.isPaused = true;
            final LiveRtcManager roomViewModel = this.roomViewModel;

            Logger2.log(AppUtils.unscramble("xtlcsithRU-"), AppUtils.unscramble("pHeauldaens"));

            // Cancels the manager's event channel with no cause and then clears the field, so
            // later code that checks it for null finds no channel.
            final Channel eventChannel = roomViewModel.eventChannel;
            if (eventChannel != null) {
                eventChannel.cancel((java.util.concurrent.CancellationException) null);
            }
            roomViewModel.eventChannel = null;
            final PrivateRoomViewModel roomModel = this.roomModel;
            // The pause action goes to the server only when the room's user id is not the current
            // user.
            if (!roomModel.isCurrentUserId(roomModel.getUserId())) {
                // When there is no call info, a fixed fallback string is sent as the call id.
                this.roomModel.onCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_PAUSE, PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE, this.roomModel.getCallInfo() != null ? this.roomModel.getCallInfo().getRoomCallId() : AppUtils.unscramble(""));
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void liveUtilBtnEvent(final CountdownEvent roomUtilBtnEvent) {
        // Only this code toggles the flag. Example: connected is true, so b is false; the second
        // event is reported, connected becomes false, SOUND_OFF is reported and a VideoSlot
        // carrying false is sent.
        if (roomUtilBtnEvent.code == 81940) {
            final boolean b = !this.roomViewModel.connected;
            if (b) {
                Reporter.reportEvent(AppUtils.unscramble("tmek_cai"), null, null, null, null, null, null, 126);
            } else {
                Reporter.reportEvent(AppUtils.unscramble("l_acieemv"), null, null, null, null, null, null, 126);
            }
            this.roomViewModel.connected = b;
        this.roomModel.loadCallInfo(b ? PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_ON : PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_OFF);
            // The new connected value b goes into the operation's boolean argument, and the
            // operation is sent through the same lifecycle-scoped path as bus operations.
            this.sendOperation(new VideoSlot(AppUtils.unscramble("mnibe_aecl"), 0, null, b, 0, 54));
        }
    }

    /**
     * Does nothing beyond logging unless a 4182 pause was recorded.
     */
    @Override
    public final void onResumed() {
        String tag = AppUtils.unscramble("xreaCohvrgl-SnlimraosiPtetnrte");
        // Logs the current pause flag before it is cleared.
        ErrorDispatcher.dispatch(new StringBuilder().append(AppUtils.unscramble("rem:sue")), this.isPaused, tag);
        if (this.isPaused) {
            Reporter.reportEvent(AppUtils.unscramble("cncik_llgaab"), null, null, null, null, null, null, 126);
            this.isPaused = false;
            this.roomModel.onCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_RESUME, PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE, this.roomModel.getCallInfo() != null ? this.roomModel.getCallInfo().getRoomCallId() : AppUtils.unscramble(""));

            final LiveRtcManager roomViewModel = this.roomViewModel;

            // Launched in a scope from CoroutineScopes.create() rather than this owner's
            // lifecycleScope.
            BuildersKt.launch(CoroutineScopes.create(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedSlotCoroutine(roomViewModel, null));
        }
    }
}
