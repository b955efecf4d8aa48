/*
 * Toggles the room switch on the server and then updates the UI. The label field tracks two
 * stages: the request, and the resume with its response. Stage 0 asks SceneRepository for scene 2
 * with the opposite of RoomSwitch's current open state. On success it logs the returned TriState
 * and launches RoomStateRefresh to store it and redraw the toolbox. It then shows one of two
 * toasts, chosen by the TriState's third flag, and reports a click event whose value comes from
 * RoomSwitch.isOpen(). NetException failures are logged, and every result goes to
 * AssetOpener.handleResult.
 */
package app.live.room4;

import app.events6.AppServices;
import app.assets.AssetOpener;
import com.normetra.app.live.R;
import com.normetra.lib.wire.publish.NetException;
import app.imageload.GlideOptionsFactory;
import kotlin.Lazy;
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
import roomstate.RoomSwitch;
import scene.SceneRepository;
import state.TriState;
import app.support.Analytics;
import app.events4.EventReporter;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

// Switches the room state on the server, then shows a toast and reports the click.
public final class RoomStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveToolboxPanel panel;

    public RoomStateSync(LiveToolboxPanel room, Continuation<? super RoomStateSync> cont) {
        super(2, (Continuation) cont);
        this.panel = room;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object a = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        LiveToolboxPanel room = this.panel;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            SceneRepository devices = AppServices.Companion.getHolder().getDevices();
            // The request carries the toggled value: if the switch reads open, false is sent, and
            // the other way round.
            boolean isOpen = !RoomSwitch.isOpen();
            this.label = 1;
            // The label was set to 1 first, so a suspended call resumes into the next branch.
            obj = devices.fetchScene(2, isOpen, this);
            if (obj == a) {
                return a;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            TriState triState = (TriState) ((Success) result).value;
            Logger2 logger = Logger2.INSTANCE;
            Logger2.log("kg",
                    AppUtils.unscramble("otnecc eliuprSseshsacT astweatr") + triState);
            // RoomStateRefresh is launched and not awaited, so the toast and report below run
            // without waiting for it.
            Analytics.launch(new RoomStateRefresh(triState, room, null));
            // A true third flag shows string sir, and false shows sit.
            if (triState.third) {
                Lazy toastLazy = ToastUtils.mainLooperLazy;
                ToastUtils.showShortRes(R.string.sir);
            } else {
                Lazy toastLazy = ToastUtils.mainLooperLazy;
                ToastUtils.showShortRes(R.string.sit);
            }
            String eventName = AppUtils.unscramble("clcki");
            String elementName = AppUtils.unscramble("v_iaoecldl");
            // The reported value is read from RoomSwitch at this point, not from triState.
            boolean isOpen = RoomSwitch.isOpen();
            String value = AppUtils.unscramble(isOpen ? "open" : "clseo");
            EventReporter.reportTimeline(eventName, elementName, value);
        }
        if (result instanceof Failure) {
            Throwable cause = ((Failure) result).cause;
            if (cause instanceof NetException) {
                Logger2 logger = Logger2.INSTANCE;
                // Only NetException causes are logged; other failures reach handleResult without a
                // log line.
                GlideOptionsFactory.logNetError("otnecrpTatorsireSrrhewaetl  a:",
                        new StringBuilder(), (NetException) cause, logger, "kg");
            }
        }
        AssetOpener.handleResult(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        // A fresh instance is created for the same panel, with the label starting at 0.
        return (Continuation<Unit>) (Continuation) new RoomStateSync(panel, (Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RoomStateSync) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
