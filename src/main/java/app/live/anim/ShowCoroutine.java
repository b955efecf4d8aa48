/*
 * Coroutine body launched when an animation download starts: it shows the host's loading layout
 * and logs the thread it ran on. It has no suspension points, so invokeSuspend finishes in one
 * call and returns Unit. create copies only the host into a fresh instance bound to the new
 * continuation, and invoke runs that copy at once.
 */
package app.live.anim;

import android.widget.LinearLayout;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.ui2.ViewHelper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CurrencyType host;

    public ShowCoroutine(CurrencyType currencyType, Continuation<? super ShowCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = currencyType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the host carries over to the new instance.
        return (Continuation<Unit>) (Continuation) new ShowCoroutine(this.host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LinearLayout linearLayout = this.host.loadingLayout;
        ViewHelper.show(linearLayout == null ? null : linearLayout);
        // The thread name logged here can be set beside the one logged in onStart to see where the
        // launch ran the work.
        Logger2.Logger.d(AppUtils.unscramble("ECeDgailrenroveaitPwr"), AppUtils.unscramble("AfVorr1aic ta ntSh3me 2End=tni weeTmeaf") + Thread.currentThread().getName());
        return Unit.INSTANCE;
    }
}
