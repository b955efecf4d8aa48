/*
 * Fetches a response for gameId on the IO dispatcher through FetchTask, then logs it and forwards
 * it to the host dialog as a command named by gameKey. invokeSuspend is a two-state machine: state
 * 0 starts withContext and may return the suspended marker, and state 1 takes the finished string
 * from the resumed result.
 */
package app.gamesession;

import com.normetra.app.live.lib_commons.web.FetchTask;
import com.normetra.app.live.lib_commons.web.JsHelper;

import app.text.TextJoiner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * 异步请求后把响应交给 host 继续处理。
 */
public final class LoadRemoteInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the fetch and 1 once it has started; any other value makes invokeSuspend throw
     * IllegalStateException.
     */
    public int label;
    public final String gameId;
    public final GemDialogController host;
    public final String gameKey;

    public LoadRemoteInfoCoroutine(String gameId, GemDialogController host, String gameKey, Continuation<? super LoadRemoteInfoCoroutine> completion) {
        super(2, (Continuation) completion);
        this.gameId = gameId;
        this.host = host;
        this.gameKey = gameKey;
    }

    /**
     * Copies gameId, host and gameKey into a new instance for the given completion; the value
     * argument is unused.
     */
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadRemoteInfoCoroutine(gameId, host, gameKey, (Continuation) completion);
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((LoadRemoteInfoCoroutine) (Object) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {

        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                OkHttpClient client = JsHelper.INSTANCE.getHttpClient();
                // Set before withContext so that, if the fetch suspends, resumption enters case 1
                // instead of starting a second fetch.
                this.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new FetchTask(gameId, null), this);
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        String s = (String) result;
        // A null response is replaced by the decoded fallback before it is logged and forwarded.
        if (s == null) {
            s = AppUtils.decode("");
        }

        Logger2.INSTANCE.d(
                AppUtils.decode("CRSHA"),
                TextJoiner.join("cCteaeusR nrqileths", new StringBuilder(), gameId, " orspsn ee", s));

        // withContext has already returned to the caller's context, so this runs there, not on
        // Dispatchers.getIO().
        host.sendCommand(gameKey, s);
        return Unit.INSTANCE;

    }

}
