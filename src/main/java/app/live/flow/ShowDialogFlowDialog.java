/*
 * Coroutine body that asks GuideDialogKt to show a pending dialog for the captured activity with a
 * fixed key and false as its flag, then returns Unit without suspending. ShowDialogFlow runs it
 * through withContext on the main dispatcher, so that call happens on the main thread.
 */
package app.live.flow;

import app.home.HomeActivity;
import app.util3.AppUtils;

import com.normetra.app.live.internal.dialog.GuideDialogKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowDialogFlowDialog extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeActivity activity;

    public ShowDialogFlowDialog(HomeActivity activity, Continuation<? super ShowDialogFlowDialog> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The captured activity is carried into the new instance; the value argument is unused.
        return (Continuation<Unit>) (Continuation) new ShowDialogFlowDialog(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowDialogFlowDialog) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        GuideDialogKt.showPendingDialog(activity, AppUtils.unscramble("d_nliigayol"), false);
        return Unit.INSTANCE;
    }
}
