package app.live.upload;

import kotlin.Lazy;
import app.analytics2.EventBuilder;
import app.api.ApiResult;
import app.config2.AppSettings;
import app.core2.PushManager;
import app.diagnostics.ServerConfig;
import app.live.api.UserApi2;
import app.log.Reporter;
import app.network3.RemoteServiceFactory;
import app.settings2.PrefStore;
import app.storage.KvStore;
import app.upload2.SafetyChecker;
import app.util3.AppUtils;
import app.util3.InstallerUtil;
import app.util3.Logger2;
import app.util3.RegionUtil;
import com.normetra.app.live.DatingApplication;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sends device and session flags with the given type to the server, then
 * records an analytics event with the response status. Errors never propagate out of it; they are
 * reported as an event carrying the error message.
 */
public final class ReportCallStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept in fields because the event and log after the response need these flags, and locals do
     * not survive the suspension.
     */
    public boolean offlineMode;
    public int label;
    public boolean subscribed;
    public final int type;

    public ReportCallStatus(int type, Continuation<? super ReportCallStatus> continuation) {
        super(2, (Continuation) continuation);
        this.type = type;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportCallStatus(this.type, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReportCallStatus) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Throwable error = null;
        boolean subscribed = false;
        boolean offlineMode = false;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);

                try {
                    Lazy lazyDelegate = PrefStore.INSTANCE.getPrefsLazy();
                    boolean syncPending;
                    // The three flags come from stored preferences when that setting is on, and
                    // otherwise from live SafetyChecker checks.
                    if (PrefStore.isHlsEnabled()) {
                        subscribed = PrefStore.isSubscribed();
                        offlineMode = PrefStore.isOfflineMode();
                        syncPending = PrefStore.isSyncPending();
                    } else {
                        subscribed = SafetyChecker.hasSimCard();
                        offlineMode = SafetyChecker.isRooted();
                        syncPending = SafetyChecker.isVpnActive();
                    }

                    long storedValue = KvStore.getLong(AppUtils.unscramble("kpi_toe_nmyee"));
                    DatingApplication application = DatingApplication.instance;
                    String installer = InstallerUtil.getInstallerPackage(application == null ? null : application);
                    UserApi2 api = RemoteServiceFactory.getService(UserApi2.class, true, true);
                    String token = PushManager.token;
                    String serverUrl = ServerConfig.getServerUrl();
                    int type = this.type;
                    String localeTag = RegionUtil.getLocaleTag();
                    // Saved before suspending; case 1 restores them from here.
                    this.subscribed = subscribed;
                    this.offlineMode = offlineMode;
                    this.label = 1;
                    String defaultString = AppSettings.currentValue;
                    // The fourth argument is always true. syncPending is sent but not kept,
                    // because nothing after the response reads it.
                    result = api.accessClient(subscribed, offlineMode, syncPending, true, defaultString, token, storedValue, installer, serverUrl, type, localeTag, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                }
                break;
            case 1:
                // Restored before the result is checked, so the success path below sees the same
                // values that were sent with the request.
                offlineMode = this.offlineMode;
                subscribed = this.subscribed;
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                }
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        if (error == null) {
            try {
                ApiResult apiResult = (ApiResult) result;
                EventBuilder event = new EventBuilder(AppUtils.unscramble("uasceses_cr"));
                event.putParam(AppUtils.unscramble("ioot_rs"), String.valueOf(offlineMode));
                event.putParam(AppUtils.unscramble("ssttua"), String.valueOf(apiResult.getStatus()));
                Reporter.Defaults.flush(event, false, 3);
                Logger2 logger = Logger2.INSTANCE;
                Logger2.log(AppUtils.unscramble("desr-uq"),
                        AppUtils.unscramble("hm=CsdraiaS") + subscribed + AppUtils.unscramble(", iaSl=samehr") + SafetyChecker.hasSimCard());
                String tag = AppUtils.unscramble("dmqfc-");
                String prefix = AppUtils.unscramble("fcm=");
                logger.d(tag, prefix + PushManager.token);
                // The status event is sent whether or not the call succeeded. Only this log line
                // depends on isSuccess.
                if (apiResult.isSuccess()) {
                    logger.d(AppUtils.unscramble("MidnoVlMweiea"), AppUtils.unscramble("as sssrccrcU euecsstee"));
                }
            } catch (Exception e) {
                error = e;
            }
        }

        // Any failure, including one while building the status event, produces a separate event.
        // String.valueOf turns a null message into the text "null".
        if (error != null) {
            EventBuilder event = new EventBuilder(AppUtils.unscramble("uasceses_cr"));
            event.putParam(AppUtils.unscramble("erorr"), String.valueOf(error.getMessage()));
            Reporter.Defaults.flush(event, false, 3);
        }

        return Unit.INSTANCE;
    }
}
