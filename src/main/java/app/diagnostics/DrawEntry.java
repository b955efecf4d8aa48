/*
 * Reports a call phase to CallApi.getCallAbility, making at most three attempts, and acts on the
 * reply. On success it publishes the remaining coins, updates the level from the maximum call
 * seconds and sends a success analytics event. A non-success reply sends a failure event and stops
 * without retrying. Exceptions are retried, and a failure event is sent only when the last attempt
 * throws. The call start time is read from GiftResource.cache under callId; the End phase also
 * removes that entry. The coroutine can suspend only once per attempt, at the network call, and
 * resumes through label 1 with its locals restored from the spilled fields.
 */
package app.diagnostics;

import app.analytics2.EventBuilder;
import app.api.ApiResult;
import app.chat.compose.ChatUtils;
import app.config2.AccountEvent;
import app.config2.CallPhase;
import app.data.CoinSync;
import app.live.api.CallApi;
import app.log.Reporter;
import app.network3.RemoteServiceFactory;
import user.UserInfoService;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.CallReportData;

import java.util.Locale;

public final class DrawEntry extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * I$0, J$0, L$0 and I$1 keep retry, callStart, status and requestType across the suspension.
     * label 0 means a fresh start and label 1 means resuming after getCallAbility.
     */
    public int I$0;
    public long J$0;
    public String L$0;
    public int label;
    public int I$1;
    public final CallPhase action;
    public final AccountEvent key;
    public final String callId;
    public final int requestCode;
    public final long callTimestamp;
    public final String seed;
    public final String statisticsKey;
    public final String eventDate;

    public DrawEntry(CallPhase action, AccountEvent key, String callId, int requestCode, long callTimestamp, String seed,
            String statisticsKey, String eventDate, kotlin.coroutines.Continuation<? super DrawEntry> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.action = action;
        this.key = key;
        this.callId = callId;
        this.requestCode = requestCode;
        this.callTimestamp = callTimestamp;
        this.seed = seed;
        this.statisticsKey = statisticsKey;
        this.eventDate = eventDate;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DrawEntry(action, key, callId, requestCode, callTimestamp, seed,
                statisticsKey, eventDate, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DrawEntry) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int retry;
        long callStart;
        String status;
        int requestType;
        boolean resumed;
        if (label != 0) {
            if (label != 1) {
                // The only valid resume point is 1. Any other label means the continuation was
                // resumed in a state it cannot handle.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            retry = I$0;
            callStart = J$0;
            requestType = I$1;
            status = L$0;
            // The resumed flag makes the first loop pass use obj as the network response instead
            // of sending a new request.
            resumed = true;
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            Logger2.log(AppUtils.unscramble("CtHralleSesuplta"), AppUtils.unscramble("csopasr so eet nrlil") + action + AppUtils.unscramble(" so rn si  fndieeosein ss a is") + key);
            // A null key falls back to the fixed request type 10086.
            if (key != null) {
                requestType = key.getCode();
            } else {
                requestType = 10086;
            }
            Long cached;
            // End removes the cached start time so it does not stay in the cache after the call.
            // Earlier phases only read it, so they all see the same value.
            if (action == CallPhase.End) {
                cached = (Long) GiftResource.cache.remove(callId);
                if (cached == null) {
                    cached = new Long(-1L);
                }
            } else {
                cached = (Long) GiftResource.cache.get(callId);
                if (cached == null) {
                    cached = new Long(-1L);
                }
            }
            callStart = cached.longValue();
            // The status string is the lower-cased enum name, so End becomes "end" under an
            // English default locale.
            status = action.name().toLowerCase(Locale.getDefault());
            retry = 0;
            resumed = false;
        }
        // Only thrown exceptions loop back. Any ApiResult, successful or not, returns from inside
        // the loop, so at most three requests are made.
        while (retry < 3) {
            try {
                Object response;
                if (resumed) {
                    // Continue with the result of the suspended request
                    resumed = false;
                    // throwOnFailure rethrows an exception from the suspended request, and the
                    // catch block counts it as a failed attempt.
                    kotlin.ResultKt.throwOnFailure(obj);
                    response = obj;
                } else {
                    Logger2.log(AppUtils.unscramble("CtHralleSesuplta"), AppUtils.unscramble("rtlqyr epln eouae crcf") + retry);
                    // -1 tells the server that no start time was cached; otherwise the caller's
                    // requestCode is sent.
                    int mode = callStart == -1L ? -1 : requestCode;
                    CallApi callApi = (CallApi) RemoteServiceFactory.getService(CallApi.class, true, true);
                    // The current time is sent in whole seconds, not milliseconds.
                    long now = System.currentTimeMillis() / 1000;
                    // The locals are saved before the call because a suspension returns from this
                    // method, and the later resume at label 1 restores them from these fields.
                    this.L$0 = status;
                    this.I$1 = requestType;
                    this.J$0 = callStart;
                    this.I$0 = retry;
                    this.label = 1;
                    response = callApi.getCallAbility(status, callStart, callTimestamp, mode, now, callId, requestType, seed, statisticsKey, this);
                    // COROUTINE_SUSPENDED means the request is still in flight. The runtime calls
                    // invokeSuspend again with the result.
                    if (response == suspended) {
                        return suspended;
                    }
                }
                ApiResult apiResult = (ApiResult) response;
                if (apiResult.isSuccess()) {
                    CallReportData data = (CallReportData) apiResult.getData();
                    StringBuilder sbAppend = new StringBuilder()
                            .append(AppUtils.unscramble("crtucsdlosac>pll eteleorl  ra-  n "))
                            .append(data != null ? data.getMaxCallSecond() : null)
                            .append(AppUtils.unscramble(" ii n mna>oc-e r"));
                    CallReportData coinsData = (CallReportData) apiResult.getData();
                    sbAppend.append(coinsData != null ? coinsData.getDisplayRemainCoins() : null);
                    Logger2.log(AppUtils.unscramble("CtHralleSesuplta"), sbAppend.toString());
                    // Coins and level are updated only for a non-empty callId, but the success
                    // event below is sent in either case.
                    if (!(callId == null || callId.length() == 0)) {
                        CallReportData remainData = (CallReportData) apiResult.getData();
                        if (remainData != null) {
                            Integer displayRemainCoins = remainData.getDisplayRemainCoins();
                            if (displayRemainCoins != null) {
                                CoinSync.Companion.publishCoins(displayRemainCoins.intValue());
                            }
                        }
                        CallReportData limitData = (CallReportData) apiResult.getData();
                        if (limitData != null) {
                            Number maxCallSecond = limitData.getMaxCallSecond();
                            // The level receives maxCallSecond truncated by intValue. For example,
                            // 90.7 becomes 90.
                            if (maxCallSecond != null) {
                                ((UserInfoService) ChatUtils.getJointService(UserInfoService.class)).setLevel(maxCallSecond.intValue());
                            }
                        }
                    }
                    // The success event carries status, callId and eventDate, and then the
                    // coroutine finishes.
                    EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cssoustr_sapc_ra_eelcslutt"));
                    eventBuilder.putParam(AppUtils.unscramble("ctatSlaslu"), status);
                    eventBuilder.putParam(AppUtils.unscramble("ceadIhnln"), callId);
                    eventBuilder.putParam(AppUtils.unscramble("ctdali_a_gl"), eventDate);
                    Reporter.Defaults.flush(eventBuilder, false, 3);
                    return kotlin.Unit.INSTANCE;
                }
                // A non-success reply does not trigger a retry. The failure event also records the
                // reply's status code.
                Logger2.log(AppUtils.unscramble("CtHralleSesuplta"), AppUtils.unscramble("rtufert ear  lseioqp") + retry);
                EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cssoaetr_rapl_ra_ueliflutt"));
                eventBuilder.putParam(AppUtils.unscramble("ctatSlaslu"), status);
                eventBuilder.putParam(AppUtils.unscramble("ceadIhnln"), callId);
                eventBuilder.putParam(AppUtils.unscramble("ctdali_a_gl"), eventDate);
                eventBuilder.putParam(AppUtils.unscramble("ssttua"), String.valueOf(apiResult.getStatus()));
                Reporter.Defaults.flush(eventBuilder, false, 3);
                return kotlin.Unit.INSTANCE;
            } catch (Exception e) {
                // Only the third attempt (retry 2) sends a failure event. For example, if all
                // three attempts throw, attempts 0 and 1 are only logged, attempt 2 sends one
                // event, retry reaches 3 and the loop ends.
                if (retry >= 2) {
                    Logger2.log(AppUtils.unscramble("CtHralleSesuplta"), AppUtils.unscramble("rtufert ear  lseioqp") + retry);
                    EventBuilder eventBuilder2 = new EventBuilder(AppUtils.unscramble("cssoaetr_rapl_ra_ueliflutt"));
                    eventBuilder2.putParam(AppUtils.unscramble("ctatSlaslu"), status);
                    eventBuilder2.putParam(AppUtils.unscramble("ceadIhnln"), callId);
                    eventBuilder2.putParam(AppUtils.unscramble("ctdali_a_gl"), eventDate);
                    eventBuilder2.putParam(AppUtils.unscramble("e_rgsrrmo"), String.valueOf(e));
                    Reporter.Defaults.flush(eventBuilder2, false, 3);
                }
                Logger2.log(AppUtils.unscramble("CtHralleSesuplta"), AppUtils.unscramble("rtuetertppqc ei eenx orso") + e);
                retry = retry + 1;
            }
        }
        // This point is reached only after three attempts that all threw.
        return kotlin.Unit.INSTANCE;
    }
}
