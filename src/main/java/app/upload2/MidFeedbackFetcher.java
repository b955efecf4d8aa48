/*
 * Fetches a feedback-path record from the user API and applies it to process-wide settings.
 * fetchMidFeedback launches FetchTask in the caller's scope, so the request lives and is cancelled
 * with that scope. On a successful result, the task stores the reviewer flag in KvStore and
 * AppUtils, saves a proxy token in the session preferences and sets ProxyConfig.path. A failed
 * result or an exception is only logged.
 */
package app.upload2;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.data.UserSession;
import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.storage.KvStore;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.model.MidFeedBackPath;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import proxy.core.net.route.config.store.ProxyConfig;

public final class MidFeedbackFetcher {
    /**
     * Returns immediately. The request runs later in coroutineScope, and nothing reports its
     * outcome back to the caller.
     */
    public static void fetchMidFeedback(CoroutineScope coroutineScope) {
        Logger2 logger2 = Logger2.instance;
        Logger2.info(AppUtils.unscramble("FalBpkdeceeH"), AppUtils.unscramble("qMek ctcudahoneicuupFaroereyn:PStrioeb d") + coroutineScope);
        FetchTask fetchTask = new FetchTask(null);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, fetchTask, 3);
    }

    /**
     * Label 0 starts the request and label 1 resumes with its result; any other label throws.
     */
    static final class FetchTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public int label;

        FetchTask(Continuation<? super MidFeedbackFetcher.FetchTask> continuation2) {
            super(2, (Continuation) continuation2);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
            return (Continuation<Unit>) (Continuation) new MidFeedbackFetcher.FetchTask((Continuation) continuation2);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
            return ((MidFeedbackFetcher.FetchTask) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            String path;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
            } else if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Both the call and any failure delivered on resume are inside this try, so network
            // errors reach the catch below rather than the caller's scope.
            try {
                if (i == 0) {
                    UserApi2 userApi = RemoteServiceFactory.getService(UserApi2.class, true, true);
                    this.label = 1;
                    obj = userApi.getMidFeedbackPath(FormBodyHolder.getEmptyFormBody(), this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                // data is read before success is checked. On success it must be non-null, or the
                // isReviewer call below throws and the catch logs it.
                ApiResult apiResult = (ApiResult) obj;
                MidFeedBackPath midFeedBackPath = (MidFeedBackPath) apiResult.getData();
                if (apiResult.isSuccess()) {
                    Logger2 logger2 = Logger2.instance;
                    Logger2.info(AppUtils.unscramble("FalBpkdeceeH"), AppUtils.unscramble("qMek erePuuFacicsdsdcayebhst") + apiResult);
                    boolean isReviewer = midFeedBackPath.isReviewer();
                    KvStore kvStore = KvStore.instance;
                    String key = AppUtils.unscramble("rwiveree");
                    Boolean reviewerValue = isReviewer;
                    kvStore.getClass();
                    // The flag goes to persistent storage and to the in-memory AppUtils field, so
                    // readers of either one see the same value.
                    KvStore.putValue(reviewerValue, key);
                    AppUtils.isReviewEnabled = isReviewer;
                    String cProxyToken = midFeedBackPath.getCProxyToken();
                    // A null token leaves any previously saved token in place.
                    if (cProxyToken != null) {
                        UserSession.INSTANCE.getClass();
                        UserSession.prefs.getPrefs().putString(AppUtils.unscramble("k5ehnt_y_keo"), cProxyToken);
                    }
                    path = midFeedBackPath.getPath();
                    // Likewise, a null path keeps the current ProxyConfig.path.
                    if (path != null) {
                        ProxyConfig.path = path;
                    }
                    return Unit.INSTANCE;
                }
                // A non-success result changes no settings.
                Logger2 logger2 = Logger2.instance;
                Logger2.info(AppUtils.unscramble("FalBpkdeceeH"), AppUtils.unscramble("qMek eorePu edtsubstFcya:hdnsicca") + apiResult);
                return Unit.INSTANCE;
            } catch (Exception e) {
                Logger2 logger2 = Logger2.instance;
                String tag = AppUtils.unscramble("FalBpkdeceeH");
                LiveEventHandler.appendAndLogError("qMek rydarrbhueeiPetF odcra", new StringBuilder(), e, logger2, tag);
                return Unit.INSTANCE;
            }
        }
    }
}
