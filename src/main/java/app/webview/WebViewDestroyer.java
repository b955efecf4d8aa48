/*
 * A Kotlin suspend lambda that, when run as a coroutine, destroys the WebView held inside a
 * BridgeWebView. create makes a new instance for each continuation, and invoke runs that copy's
 * body at once with Unit. The body never suspends, so all its work is done in the first call.
 */
package app.webview;

import com.normetra.lib.js_bridge.web.BridgeWebView;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class WebViewDestroyer
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final BridgeWebView webView;

    public WebViewDestroyer(BridgeWebView webView, Continuation<? super WebViewDestroyer> continuation) {
        super(2, (Continuation) continuation);
        this.webView = webView;
    }

    @Override
    public final Continuation<Unit> create(Object value,
            Continuation<?> continuation) {
        return (Continuation) (new WebViewDestroyer(this.webView, (Continuation) continuation));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before destroy is reached, so the view is
        // left as it is on failure.
        ResultKt.throwOnFailure(result);
        this.webView.getWebView().destroy();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WebViewDestroyer) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
