/*
 * Coroutine exception handler for the login flows. It logs the throwable, sends a routed analytics
 * report with status -1 plus the stored source and type, and then launches a LoginFailureTask on a
 * new MainScope. That task receives the dispatcher, the throwable, the source, the third-party
 * info and the type, so failure handling happens on the main dispatcher, outside the coroutine
 * that failed.
 */
package app.login;

import com.normetra.ext.model.ThirdInfo;

import app.analytics4.AnalyticsReporter;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final String source;
    public final String type;
    public final LoginEventDispatcher host;
    public final ThirdInfo thirdInfo;

    public LoginExceptionHandler(String source, String type, LoginEventDispatcher context, ThirdInfo thirdInfo) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context and route uncaught exceptions to it.
        super(CoroutineExceptionHandler.Key);
        this.source = source;
        this.type = type;
        this.host = context;
        this.thirdInfo = thirdInfo;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        Logger2.Logger.e(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("tL rdehi=nrorigro") + throwable.getMessage());
        String errorMsg = AppUtils.unscramble("e=rorr") + throwable;
        AnalyticsReporter.reportRouted(-1, this.source, errorMsg, this.type);
        // Launch with the default context and start mode
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoginFailureTask(this.host, throwable, this.source, this.thirdInfo, this.type, null));
    }
}
