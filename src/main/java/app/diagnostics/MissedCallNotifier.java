/*
 * Shows the missed-outbound-call dialog over the foreground screen when the model asks for it.
 * invokeSuspend runs once without suspending. It checks the model's show flag, takes the current
 * activity from ActivityStack, and only when that activity is a FragmentActivity hands it, the
 * source string and the model to the LiveRoomController service. In every other case it finishes
 * with Unit and shows nothing. create copies the model and source into a new instance, which
 * invoke then runs.
 */
package app.diagnostics;

import app.chat.compose.ChatUtils;
import app.live.audit2.LiveRoomController;
import app.util3.ActivityStack;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.data.model.call.ShowMissedOutboundCallModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class MissedCallNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read in invokeSuspend without a null check, so it must be non-null when the coroutine runs.
     */
    public final ShowMissedOutboundCallModel model;
    public final String source;

    public MissedCallNotifier(ShowMissedOutboundCallModel model, String source,
                              Continuation<? super MissedCallNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(Object arg1, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MissedCallNotifier(this.model, this.source, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((MissedCallNotifier) (Object) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FragmentActivity currentFragment;
        CoroutineSingletons fr = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        ShowMissedOutboundCallModel model = this.model;
        if (model.getShowModel()) {
            // The activity is read when the coroutine runs, not at construction, so the dialog
            // targets whichever screen is on top at that moment.
            Activity activity = ActivityStack.currentActivity;
            if (activity instanceof FragmentActivity) {
                currentFragment = (FragmentActivity) activity;
            } else {
                currentFragment = null;
            }

            // A plain Activity or no activity yields null here, and the dialog is skipped because
            // showMissedCallDialog is given a FragmentActivity.
            if (currentFragment != null) {
                Object controller = ChatUtils.getJointService(LiveRoomController.class);
                FragmentActivity fragment = currentFragment;
                LiveRoomController liveRoomController = (LiveRoomController) controller;
                liveRoomController.showMissedCallDialog(fragment, this.source, model);
            }
        }

        return Unit.INSTANCE;
    }
}
