/*
 * Coroutine body that runs a fixed chain of five suspending steps for the home screen. They are
 * account setup through HomeActivity.initAccountCoroutine, PayRepository.getVipCard, a pending
 * dialog shown on the main dispatcher via ShowDialogFlowDialog, GiftManager.loadGifts, and
 * DialogQueue.showNext. The return values of the steps are never inspected; only failures,
 * rethrown on re-entry, stop the chain.
 */
package app.live.flow;

import app.chat.msg.GiftManager;
import app.home.HomeActivity;
import app.upload2.PayRepository;
import app.util3.AppUtils;

import com.normetra.app.live.internal.dialog.DialogQueue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ShowDialogFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final HomeActivity activity;

    public ShowDialogFlow(HomeActivity activity, Continuation<? super ShowDialogFlow> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowDialogFlow(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowDialogFlow) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Snapshot of the label at entry: the guards below compare against this copy while
        // this.label is advanced before each call. Example: resuming after getVipCard suspended
        // gives 2, so steps 1 and 2 are skipped and the dialog step runs next.
        int label = this.label;
        HomeActivity homeActivity = this.activity;
        switch (label) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Every valid state takes the same path: rethrow a failed resumption result, then
                // fall into the guarded steps.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Each step runs only if the coroutine has not already passed it before suspending
        if (label < 1) {
            // Each step stores its own number in this.label before calling, so a suspension
            // resumes with that step counted as done.
            this.label = 1;
            if (HomeActivity.initAccountCoroutine(homeActivity, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        if (label < 2) {
            PayRepository payRepository = PayRepository.INSTANCE;
            this.label = 2;
            if (payRepository.getVipCard(this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        if (label < 3) {
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            // The dialog coroutine is built with a null continuation; withContext supplies the
            // real one and uses the main dispatcher only for this step.
            Function2 showDialogFlowDialog = new ShowDialogFlowDialog(homeActivity, null);
            this.label = 3;
            if (BuildersKt.withContext(mainDispatcher, showDialogFlowDialog, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        if (label < 4) {
            GiftManager giftManager = GiftManager.INSTANCE;
            String str = AppUtils.unscramble("all");
            this.label = 4;
            // All arguments to loadGifts are fixed literals, and the value it returns is not used.
            if (giftManager.loadGifts(true, str, false, AppUtils.unscramble(""), null, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        if (label < 5) {
            DialogQueue dialogQueue = DialogQueue.INSTANCE;
            this.label = 5;
            // The queued dialog is requested last, only after the gift load has completed.
            if (dialogQueue.showNext(this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }
}
