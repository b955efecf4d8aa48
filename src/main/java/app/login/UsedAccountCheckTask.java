/*
 * Coroutine that runs the used-account delete request and then handles its reply. State 0 switches
 * to Dispatchers.IO with a UsedAccountFetchTask, and state 1 resumes with its ApiResult. Both
 * outcomes are folded into one value, which is a Result.Failure when anything was thrown.
 * Afterwards the task clears the LoginManager busy flag and dismisses both dialogs. It then shows
 * an error, or shows a success toast and runs onSuccess.
 */
package app.login;

import android.app.Dialog;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.CheckUsedAccountResponse;
import com.normetra.lib.frame.network.model.NetException;

import app.api.ApiResult;
import app.ui2.DialogHelper;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class UsedAccountCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the IO switch, 1 when resumed with the request's result.
     */
    public int label;
    public final LoginManager state;
    public final Dialog loadingDialog;
    public final Dialog progressDialog;
    public final CheckUsedAccountResponse response;
    public final Function0<Unit> onSuccess;

    public UsedAccountCheckTask(LoginManager loginManager, Dialog dialog, Dialog dialog2, CheckUsedAccountResponse checkUsedAccountResponse, Function0<Unit> onSuccess,
            Continuation<? super UsedAccountCheckTask> completion) {
        super(2, (Continuation) completion);
        this.state = loginManager;
        this.loadingDialog = dialog;
        this.progressDialog = dialog2;
        this.response = checkUsedAccountResponse;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UsedAccountCheckTask task = new UsedAccountCheckTask(this.state, this.loadingDialog, this.progressDialog, this.response, this.onSuccess, (Continuation) completion);
        task.scope = value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UsedAccountCheckTask) (Object) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    private Object scope;

    @Override
    public final Object invokeSuspend(Object resumed) {
        Object outcome;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        LoginManager loginManager = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(resumed);
        } else if (i != 1) {
            // Any label other than 0 or 1 is not a valid state.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // the request's outcome is kept as a value: the response or a failure
        try {
            if (i == 0) {
                CheckUsedAccountResponse response = this.response;
                UsedAccountFetchTask fetchTask = new UsedAccountFetchTask(loginManager, response, null);

                this.label = 1;
                // The request runs on the IO dispatcher. label is set to 1 first so that a
                // suspended switch resumes in the else branch with the result.
                resumed = BuildersKt.withContext(Dispatchers.getIO(), fetchTask, this);
                if (resumed == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(resumed);
            }
            // Any ApiResult that arrives counts as success below; its status is not examined.
            outcome = (ApiResult) resumed;
        } catch (Throwable th) {
            // Catching Throwable means any failure from the request still reaches the cleanup
            // below, so the busy flag is cleared and the dialogs are closed.
            outcome = ResultKt.createFailure(th);
        }

        // Cleanup runs for both outcomes, and it happens before any message is shown or onSuccess
        // is called.
        loginManager.busy = false;
        this.loadingDialog.dismiss();
        this.progressDialog.dismiss();
        Throwable asException = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (asException != null) {
            // A NetException passes its code and message to DialogHelper. Any other failure shows
            // the generic request-failed toast.
            if (asException instanceof NetException) {
                DialogHelper.handleErrorCode(((NetException) asException).getCode(), asException.getMessage());
            } else {
                ToastUtils.showShort(AppResources.getAppString(R.string.request_failed));
            }
        }
        // The success toast and onSuccess run only when outcome is not a Result.Failure.
        if (!(outcome instanceof Result.Failure)) {
            ToastUtils.showShort(AppResources.getAppString(R.string.request_success));
            this.onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
