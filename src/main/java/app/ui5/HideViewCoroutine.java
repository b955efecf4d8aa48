/*
 * Suspend lambda that hides the login activity's tvLoginPwd view; PlayServicesCheckCoroutine runs
 * it on the main dispatcher. create binds a fresh copy to a new continuation, and invoke runs that
 * copy with Unit. invokeSuspend has no suspension point, so it finishes in one call and returns
 * Unit.
 */
package app.ui5;

import app.login.phone.LoginActivity;

import android.view.View;

public final class HideViewCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginActivity loginActivity;

    public HideViewCoroutine(LoginActivity activity, kotlin.coroutines.Continuation<? super HideViewCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.loginActivity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HideViewCoroutine(this.loginActivity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideViewCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        int zeroCode = LoginActivity.zeroCode;
        View view = loginActivity.tvLoginPwd;
        if (view == null) {
            view = null;
        }

        // Throws NullPointerException if tvLoginPwd has not been assigned, since the null check
        // above leaves view unchanged.
        view.setVisibility(View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}
