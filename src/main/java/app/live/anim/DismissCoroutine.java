/*
 * Coroutine body launched when an animation download finishes: it hides the host's loading layout,
 * then dismisses the host unless keepOpen is true. create and invoke follow the suspend-lambda
 * pattern: they build a fresh copy bound to the given continuation from the stored host and flag,
 * then run it with Unit.
 */
package app.live.anim;

import android.widget.LinearLayout;

import app.ui2.ViewHelper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CurrencyType host;
    /**
     * Comes from the flag passed to onDownloaded: true keeps the host open after the loading
     * layout is hidden, false closes it.
     */
    public final boolean keepOpen;

    public DismissCoroutine(CurrencyType currencyType, boolean z, Continuation<? super DismissCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = currencyType;
        this.keepOpen = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DismissCoroutine(this.host, this.keepOpen, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        LinearLayout linearLayout = this.host.loadingLayout;
        ViewHelper.hide(linearLayout == null ? null : linearLayout);
        // The loading layout is hidden first, whatever the flag, so it does not stay showing when
        // the host is kept open.
        if (!this.keepOpen) {
            this.host.dismiss();
        }
        return Unit.INSTANCE;
    }
}
