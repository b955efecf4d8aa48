/*
 * Measures each call through the interceptor chain and turns it into a ConnectionReport for
 * ReportSender. dispatch is a two-step state machine. Step 0 stamps the session with the
 * foreground state, reads a session key from ConfigReader, takes a start time and invokes the
 * chain; step 1 resumes with the saved values. After the response it updates the SessionState in
 * SessionRegistry, found by request id. It then builds the report from the frame's endpoint, the
 * timings and the response status.
 */
package app.chat4;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import app.chat.protocol.ForegroundTracker;
import app.config8.ConfigReader;
import app.errors2.ReportSender;
import app.model5.Dispatcher;
import app.model5.RpcFrame;
import app.model5.RpcResponse;
import app.model7.Credentials;
import app.model7.SessionRegistry;
import app.model7.SessionState;
import app.request.InterceptorChain;
import app.telemetry.ConnectionReport;
import app.telemetry.ConnectionType;
import app.telemetry.ResultCode;
import app.util3.AppUtils;

import com.normetra.lib.raynet.base.utils.NetUrl;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class RequestMetricsInterceptor implements Dispatcher {
    public final Application application;

    public RequestMetricsInterceptor(Application application) {
        this.application = application;
        AppUtils.unscramble("BotpRIeeernIctrropt");
    }

    @Override
    public final Object dispatch(InterceptorChain chain, Continuation continuation) {
        try {
            String sessionKey;
            RequestMetricsInterceptor owner;
            RpcFrame data;
            Dispatcher.DispatchTarget request;
            ConnectionType connectionType;
            String endpoint;
            NetUrl url;
            RequestMetricsContinuation cont;

            if (continuation instanceof RequestMetricsContinuation) {
                cont = (RequestMetricsContinuation) continuation;
                // A continuation of this type with the sign bit set is a resume; any other
                // continuation belongs to the caller and is wrapped in new state.
                if ((cont.state & Integer.MIN_VALUE) != 0) {
                    cont.state -= Integer.MIN_VALUE;
                } else {
                    cont = new RequestMetricsContinuation(this, continuation);
                }
            } else {
                cont = new RequestMetricsContinuation(this, continuation);
            }
            Object obj = cont.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            long startTime;
            switch (cont.state) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    // This records whether the app was in the foreground when the call started; if
                    // the request has no session, the step is skipped.
                    SessionState pendingState = SessionRegistry.sessions.get(new Long(chain.requestId));
                    if (pendingState != null) {
                        pendingState.enabled = ForegroundTracker.foreground;
                    }
                    // elapsedRealtime is monotonic, so the measured duration is unaffected by
                    // changes to the wall clock.
                    long requestStart = SystemClock.elapsedRealtime();
                    String cacheConfig = ConfigReader.INSTANCE.getValue();
                    if (cacheConfig == null) {
                        cacheConfig = AppUtils.unscramble("");
                    }
                    // Everything needed after the call is saved before invoke, because a
                    // suspension discards this frame's locals and step 1 restores them from here.
                    cont.owner = this;
                    cont.request = chain;
                    cont.sessionKey = cacheConfig;
                    RpcFrame requestData = chain.config;
                    cont.requestData = requestData;
                    cont.startTime = requestStart;
                    cont.state = 1;
                    obj = chain.invoke(requestData, cont);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    sessionKey = cacheConfig;
                    owner = this;
                    data = requestData;
                    request = chain;
                    startTime = requestStart;
                    break;
                case 1:
                    startTime = cont.startTime;
                    data = cont.requestData;
                    sessionKey = cont.sessionKey;
                    request = cont.request;
                    owner = cont.owner;
                    ResultKt.throwOnFailure(obj);
                    break;
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            RpcResponse response = (RpcResponse) obj;
            long endTime = SystemClock.elapsedRealtime();
            SessionState receivedState = SessionRegistry.sessions.get(new Long(request.id()));
            if (receivedState != null) {
                // The foreground state is recorded again, now for the moment the response arrived.
                receivedState.active = ForegroundTracker.foreground;
            }
            // PERSISTENT calls are reported by their methodName and typed PERSISTENT; every other
            // call type uses serviceName and counts as INCONSTANT.
            switch (data.callType) {
                case PERSISTENT:
                    endpoint = data.methodName;
                    break;
                default:
                    endpoint = data.serviceName;
                    break;
            }
            switch (data.callType) {
                case PERSISTENT:
                    connectionType = ConnectionType.PERSISTENT;
                    break;
                default:
                    connectionType = ConnectionType.INCONSTANT;
                    break;
            }
            if (endpoint != null) {
                url = NetUrl.NetUrlParser.parse(endpoint);
            } else {
                // A null endpoint still yields a NetUrl built from fixed placeholder parts, so the
                // report always has a URL.
                url = new NetUrl(AppUtils.unscramble("uwnnok"), AppUtils.unscramble("uwnnok"), null, null, kotlin.collections.MapsKt.emptyMap());
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) owner.application.getSystemService(AppUtils.unscramble("ccteyinntiov"));
            // connected is set to true only when the active network is metered and background-data
            // restriction is enabled; in every other case it is false.
            if (connectivityManager.isActiveNetworkMetered() && connectivityManager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
                SessionState meteredState = SessionRegistry.sessions.get(new Long(request.id()));
                if (meteredState != null) {
                    meteredState.connected = true;
                }
            } else {
                SessionState meteredState = SessionRegistry.sessions.get(new Long(request.id()));
                if (meteredState != null) {
                    meteredState.connected = false;
                }
            }
            SessionState sessionState = SessionRegistry.sessions.get(new Long(request.id()));
            // Without a session, no report is sent and the response is returned as it is.
            if (sessionState == null) {
                return response;
            }
            Credentials handler = sessionState.credentials;
            if (handler != null) {
                String appSecret = handler.getAppSecret();
                // When the session's credentials supply a non-null value from getAppSecret, that
                // value is parsed and replaces the endpoint URL in the report.
                if (appSecret != null) {
                    url = NetUrl.NetUrlParser.parse(appSecret);
                }
            }
            // Only status 200 counts as SUCCESS; 204 or 100000, for example, count as FAILURE, and
            // the code is also kept as text. A null statusMessage falls back to a fixed string.
            ConnectionReport sample = new ConnectionReport(url, startTime, endTime, response.statusCode == 200 ? ResultCode.SUCCESS : ResultCode.FAILURE, String.valueOf(response.statusCode), response.contentLength, response.statusMessage != null ? response.statusMessage : AppUtils.unscramble(""), data.request.host, data.request.path, connectionType.getKind(), sessionState, sessionKey);
            ReportSender.sendReports(sample);
            return response;
        } catch (Throwable thrown) {
            // Catching Throwable here wraps nothing: the same object is thrown again, so callers
            // see the original exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original object is thrown. The
        // RuntimeException return type lets the caller write throw rethrow(...), and the method
        // never completes normally.
        throw (T) thrown;
    }
}
