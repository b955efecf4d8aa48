package app.ui5;

import app.auth2.GoogleAuth;
import app.login.phone.LoginActivity;
import app.util3.AppUtils;

import android.app.Activity;

import rCY.qI;

import rQa.pw_2;

import rYo.Ge_2;
import rYo.O5_2;
import rYo.asE;

/**
 * Coroutine that hides a login view when Google Play services cannot be used for sign-in.
 */
public final class PlayServicesCheckCoroutine extends rHG.kO implements pw_2 {
    public int label;
    public final LoginActivity owner;

    public PlayServicesCheckCoroutine(LoginActivity loginActivity, rEv.aZ_2<? super PlayServicesCheckCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.owner = loginActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs a fresh copy built by create, so label always starts at 0.
        return ((PlayServicesCheckCoroutine) (Object) create((Ge_2) scope, (rEv.aZ_2) continuation)).invokeSuspend(qI.y);
    }

    @Override
    public final rEv.aZ_2<qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<qI>) (rEv.aZ_2) new PlayServicesCheckCoroutine(this.owner, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 1 means the coroutine resumed after the hide step had suspended, so there is
        // nothing left to do; any other label is rejected.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y(obj);
        } else {
            rCY.jp.y(obj);
            LoginActivity loginActivity = this.owner;
            GoogleAuth googleAuth = loginActivity.googleSignIn;
            Activity activity;
            // Hide the view unless Google Play services are available for the sign-in activity
            if (googleAuth == null || (activity = googleAuth.activity) == null
                    || googleAuth.apiAvailability.isGooglePlayServicesAvailable(activity) != 0) {
                rY1.fg scheduler = O5_2.y;
                asE coroutineContext = r1C.qI.y;
                HideViewCoroutine hideViewCoroutine = new HideViewCoroutine(loginActivity, null);
                // Set before the call so that a resume lands in the label 1 branch instead of
                // repeating the check.
                this.label = 1;
                // If the hide step suspends, the suspension marker is returned and the work
                // finishes on resume.
                if (rYo.dR_2.eI(coroutineContext, hideViewCoroutine, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return qI.y;
    }
}
