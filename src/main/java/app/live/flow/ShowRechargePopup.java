/*
 * Coroutine body that fetches the recharge start notice popup from ConfigHolder's config and, only
 * for a Success result, shows its payload through ShowRechargePopupDialog on the main dispatcher.
 * Label 0 starts the fetch, label 1 resumes with the fetch result, and label 2 resumes after the
 * dialog step and returns at once. Any other Result2 ends the coroutine quietly with Unit.
 */
package app.live.flow;

import app.config4.ConfigHolder;
import app.config6.PopupInterval;
import app.home.HomeActivity;
import app.live.model.Result2;
import app.live.model.Success;
import app.protocol.PopupType;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ShowRechargePopup extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final HomeActivity activity;

    public ShowRechargePopup(HomeActivity activity, Continuation<? super ShowRechargePopup> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowRechargePopup(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowRechargePopup) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                this.label = 1;
                // $result is reassigned so that a direct return and a resumed value from case 1
                // both reach the Success check below through the same variable.
                $result = ConfigHolder.getConfig().fetchPopup(PopupType.POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE, this);
                if ($result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            case 2:
                ResultKt.throwOnFailure($result);
                // After the dialog step nothing remains, so this resumption returns without
                // looking at the fetch result again.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Anything that is not a Success, such as a failure variant of Result2, skips the dialog
        // entirely.
        Result2 popupResult = (Result2) $result;
        if (popupResult instanceof Success) {
            // The Success payload is read as a PopupInterval and passed whole, leaving the dialog
            // to pull out the popup data.
            PopupInterval popupInterval = (PopupInterval) ((Success) popupResult).value;
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            Function2 showRechargePopupDialog = new ShowRechargePopupDialog(popupInterval, this.activity, null);
            // label 2 is stored before withContext so a suspended switch to the main thread
            // resumes into case 2.
            this.label = 2;
            if (BuildersKt.withContext(mainDispatcher, showRechargePopupDialog, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }
}
