/*
 * Suspend lambda that checks whether Google Play services can be used for sign-in and, if they
 * cannot, switches to the main dispatcher to hide the login view through HideViewCoroutine. It is
 * a two-state machine kept in label: 0 on first entry, and 1 when resumed after withContext
 * suspended. invoke creates a fresh copy through create and starts it with Unit.
 */
package app.ui5;

import app.auth2.GoogleAuth;
import app.login.phone.LoginActivity;
import app.util3.AppUtils;

import android.app.Activity;

public final class PlayServicesCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the check and 1 after the withContext call; any other value throws
     * IllegalStateException.
     */
    public int label;
    public final LoginActivity owner;

    public PlayServicesCheckCoroutine(LoginActivity loginActivity, kotlin.coroutines.Continuation<? super PlayServicesCheckCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = loginActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlayServicesCheckCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PlayServicesCheckCoroutine(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resumed after HideViewCoroutine finished. Its failure is rethrown here; otherwise
            // execution falls through to return Unit.
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            LoginActivity loginActivity = this.owner;
            GoogleAuth googleAuth = loginActivity.googleSignIn;
            Activity activity;
            // Hide the view unless Google Play services are available for the sign-in activity
            if (googleAuth == null || (activity = googleAuth.getActivity()) == null
                    || googleAuth.getApiAvailability().isGooglePlayServicesAvailable(activity) != 0) {
                // Reached when the sign-in helper or its activity is missing, or when the
                // availability check returns anything other than 0, the success code. An absent
                // helper therefore also hides the view.
                kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.MainCoroutineDispatcher coroutineContext = kotlinx.coroutines.Dispatchers.getMain();
                HideViewCoroutine hideViewCoroutine = new HideViewCoroutine(loginActivity, null);
                // label is set before the call so that, if withContext suspends and this object is
                // resumed later, execution enters the label 1 branch instead of repeating the
                // check.
                this.label = 1;
                // COROUTINE_SUSPENDED is passed up to the caller; if withContext completes at
                // once, execution falls through to return Unit directly.
                if (kotlinx.coroutines.BuildersKt.withContext(coroutineContext, hideViewCoroutine, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
