package app.ui5;

import app.login.phone.LoginActivity;

import android.view.View;

import rCY.qI;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * Hides the login password view.
 */
public final class HideViewCoroutine extends rHG.kO implements pw_2 {
    public final LoginActivity loginActivity;

    public HideViewCoroutine(LoginActivity activity, rEv.aZ_2<? super HideViewCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.loginActivity = activity;
    }

    @Override
    public final rEv.aZ_2<qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<qI>) (rEv.aZ_2) new HideViewCoroutine(this.loginActivity, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideViewCoroutine) (Object) this.create((Ge_2) scope, (rEv.aZ_2) continuation)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        int zeroCode = LoginActivity.zeroCode;
        View view = loginActivity.tvLoginPwd;
        if (view == null) {
            view = null;
        }

        // GONE also removes the view from the layout, so the views around it close the gap.
        view.setVisibility(View.GONE);
        return qI.y;
    }
}
