/*
 * Deletes the saved account from the local database. The fragment supplies an AccountDao through
 * getUserDatabase, UserSession supplies the saved uid, and the DAO's suspending deleteAccount does
 * the work. Label 0 starts the call and label 1 resumes after it, with any failure rethrown by
 * throwOnFailure.
 */
package app.home.live.ui.pages.tabs;

import app.chatroom3.AccountDao;
import app.data.UserSession;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * The fragment whose getUserDatabase supplies the DAO; it is called when the coroutine runs,
     * not when it is built.
     */
    public final AccountSettingsFragment viewModel;

    public LoadStateCoroutine(AccountSettingsFragment accountSettingsFragment, Continuation<? super LoadStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = accountSettingsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadStateCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadStateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            AccountDao accountRepository = this.viewModel.getUserDatabase();
            // Read at run time, so the delete targets whatever uid UserSession holds at that
            // moment.
            String savedUid = UserSession.getSavedUid();
            // Set before the call so that the resumption takes the label-1 branch.
            this.label = 1;
            if (accountRepository.deleteAccount(savedUid, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // Returns Unit after the delete, whether it finished directly or after resuming.
        return Unit.INSTANCE;
    }
}
