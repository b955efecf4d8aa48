package app.diagnostics;

import app.chat.compose.ChatUtils;
import app.live.audit2.LiveRoomController;
import app.util3.ActivityStack;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.data.model.call.ShowMissedOutboundCallModel;

import continuation.Continuation2;

import coroutinecore.CoroutineScope;

import coroutines.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import runtime.ResultKt;
import runtime.Unit;

/**
 * Shows the missed outbound call through LiveRoomController only when the model asks for it and
 * the current activity is a FragmentActivity. Otherwise it ends doing nothing.
 */
public final class MissedCallNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShowMissedOutboundCallModel model;
    public final String source;

    public MissedCallNotifier(ShowMissedOutboundCallModel model, String source,
                              Continuation2<? super MissedCallNotifier> continuation) {
        super(2, (Continuation2) continuation);
        this.model = model;
        this.source = source;
    }

    /**
     * Reuses the same model and source with a new completion. The scope argument is not used.
     */
    @Override
    public final Continuation2<Unit> create(Object arg1, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new MissedCallNotifier(this.model, this.source, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((MissedCallNotifier) (Object) create((CoroutineScope) arg1, (Continuation2) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FragmentActivity currentFragment;
        CoroutineSingletons fr = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        ShowMissedOutboundCallModel model = this.model;
        if (model.isShowModel()) {
            // A null current activity, or one that is not a FragmentActivity, skips the display.
            Activity activity = ActivityStack.currentActivity;
            if (activity instanceof FragmentActivity) {
                currentFragment = (FragmentActivity) activity;
            } else {
                currentFragment = null;
            }

            if (currentFragment != null) {
                // The controller is looked up only once there is an activity to show on.
                Object controller = ChatUtils.getJointService(LiveRoomController.class);
                FragmentActivity fragment = currentFragment;
                LiveRoomController liveRoomController = (LiveRoomController) controller;
                liveRoomController.showMissedCall(fragment, this.source, model);
            }
        }

        return Unit.INSTANCE;
    }
}
