/*
 * Flips a room switch through the scene repository and reflects the outcome. It calls fetchScene
 * with type 2 and the inverse of the current RoomSwitch.isOpen() value, suspending until a Result2
 * arrives. On Success it logs the returned TriState, hands it to a MicIconUpdateTask that stores
 * the flag and updates the dialog icon, shows one of two toasts, and reports a click timeline
 * event. On a Failure caused by NetException it logs the error. Every result is passed to
 * AssetOpener.handleResult at the end.
 */
package app.call.privatecall;

import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.support.Analytics;

import com.normetra.app.live.R;
import com.normetra.lib.wire.publish.NetException;

import app.events4.EventReporter;

import app.assets.AssetOpener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import roomstate.RoomSwitch;

import app.imageload.GlideOptionsFactory;

import scene.SceneRepository;

import app.events6.AppServices;

import state.TriState;

import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

public final class RoomJoinTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the fetch and 1 after it suspended; other values are rejected on resume.
     */
    public int label;
    public final MicUserInfoDialog dialog;

    public RoomJoinTask(MicUserInfoDialog callChatFragment, Continuation<? super RoomJoinTask> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = callChatFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RoomJoinTask(this.dialog, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((RoomJoinTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The repository is looked up from the AppServices holder on each run rather than kept
            // in a field.
            SceneRepository sceneRepository = AppServices.Companion.getHolder().getDevices();
            // The flag sent with the request is the inverse of RoomSwitch.isOpen() at the moment of
            // the call.
            boolean enable = !RoomSwitch.isOpen();
            // Set before fetchScene so that a suspended fetch resumes into the label 1 branch with
            // the Result2 in obj.
            this.label = 1;
            obj = sceneRepository.fetchScene(2, enable, this);
            if (obj == obj2) {
                return obj2;
            }
        }
        // The fetch result must be a Result2; any other type fails here with ClassCastException.
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            TriState state = (TriState) ((Success) result2).value;
            Logger2.log(AppUtils.decode("UiamnVloeCndorposteCel"), AppUtils.decode("otnecc eliuprSseshsacT astweatr") + state);
            // The stored flag and the icon are updated by a separate MicIconUpdateTask for the
            // same dialog, handed to Analytics.launch.
            Analytics.launch(new MicIconUpdateTask(state, this.dialog, null));
            // The toast choice follows state.third, the same flag that MicIconUpdateTask stores.
            if (state.third) {
                ToastUtils.show(R.string.sir);
            } else {
                ToastUtils.show(R.string.sit);
            }
            // RoomSwitch.isOpen() is read again here, after the fetch, not taken from the value
            // sent with the request.
            EventReporter.reportTimeline(AppUtils.decode("clcki"), AppUtils.decode("v_iaoecldl"), AppUtils.decode(RoomSwitch.isOpen() ? "open" : "clseo"));
        }
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).cause;
            // Failures with any other cause are not logged here, but they still reach handleResult
            // below.
            if (error instanceof NetException) {
                NetException e = (NetException) error;
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.decode("UiamnVloeCndorposteCel");
                GlideOptionsFactory.logNetError("otnecrpTatorsireSrrhewaetl  a:", new StringBuilder(), e, logger, tag);
            }
        }
        // Runs for Success, Failure and any other Result2 alike.
        AssetOpener.handleResult(result2);
        return Unit.INSTANCE;
    }
}
