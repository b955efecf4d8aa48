/*
 * Suspending fetch of greeting data for the current user's gender. It calls getGreeting or
 * getAltGreeting depending on KeyCodes.isPrimaryKeyPressed(). A reply is accepted only when it
 * succeeded and carries a non-empty phrase and exactly three users. Each user is then passed to
 * UserInfoRepository.enrichUserInfo in turn, with the iterator and response saved in the
 * continuation so enrichment can suspend and pick up at the next user. Any other outcome returns
 * null, and a 204 or 500 status also records the current time under a preference key. Exceptions
 * around the network and enrichment steps are printed and become null.
 */
package app.chat.msg;

import app.api.ApiResult;
import app.data.UserInfoRepository;
import app.data.UserSession;
import app.live.api.UserApi;
import app.live.prefs.EventBus;
import app.network3.RemoteServiceFactory;
import app.settings2.PrefStore;
import app.util3.AppUtils;
import app.util3.KeyCodes;
import app.util3.Logger2;
import com.normetra.app.live.lib_commons.model.GreetingData;
import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GreetingFetcher {
    /**
     * Shared instance; the class holds no state of its own.
     */
    public static final GreetingFetcher instance = new GreetingFetcher();

    public final Object fetchGreeting(Continuation<? super GreetingData> continuation) {
        final class FetchGreetingContinuation extends ContinuationImpl {
            /**
             * Loop position across suspensions during enrichment, paired with the response being
             * enriched.
             */
            public Iterator users;
            public Object result;
            public int label;
            public ApiResult response;

            public FetchGreetingContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return GreetingFetcher.this.fetchGreeting(this);
            }
        }
        FetchGreetingContinuation cont;
        // Reuse the continuation when this call resumes a suspended run
        if (continuation instanceof FetchGreetingContinuation
                && (((FetchGreetingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (FetchGreetingContinuation) continuation;
            // Clears the resume bit so the label is the plain step number again.
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new FetchGreetingContinuation(continuation);
        }
        Object obj = cont.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first entry, 1 is after getGreeting, 2 is after getAltGreeting, and 3 is
        // inside the enrichment loop.
        int state = cont.label;
        Object value;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            UserInfo properties = UserSession.getUserInfo2();
            // Without user info or a gender no request is made and the result is null.
            if (properties == null) {
                return null;
            }
            String gender = properties.getGender();
            if (gender == null) {
                return null;
            }
            try {
                if (!KeyCodes.isPrimaryKeyPressed()) {
                    UserApi userApi = RemoteServiceFactory.getService(UserApi.class, true, true);
                    cont.label = 1;
                    value = userApi.getGreeting(gender, cont);
                } else {
                    UserApi userApi2 = RemoteServiceFactory.getService(UserApi.class, true, true);
                    cont.label = 2;
                    value = userApi2.getAltGreeting(gender, cont);
                }
                // If the API call suspends, this returns, and the run re-enters with label 1 or 2
                // carrying the reply.
                if (value == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else if (state == 1) {
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Labels 1 and 2 both continue into the shared reply handling with the reply in value.
            value = obj;
        } else if (state == 2) {
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            value = obj;
        } else if (state == 3) {
            // Resumes enrichment at the next user of the saved iterator, so users already
            // processed are not repeated.
            Iterator it = cont.users;
            ApiResult result = cont.response;
            try {
                ResultKt.throwOnFailure(obj);
                while (it.hasNext()) {
                    UserInfo user = (UserInfo) it.next();
                    UserInfoRepository userRepo = UserInfoRepository.instance;
                    // Re-saved before every call because any enrichUserInfo call may suspend.
                    cont.response = result;
                    cont.users = it;
                    cont.label = 3;
                    if (userRepo.enrichUserInfo(user, cont) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // Returns the response data once every user has gone through enrichUserInfo.
                return (GreetingData) result.getData();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            ApiResult response = (ApiResult) value;
            if (response.isSuccess()) {
                GreetingData greetingData = (GreetingData) response.getData();
                String phrase = greetingData != null ? greetingData.getPhrase() : null;
                // A null or empty phrase skips enrichment and falls through to the status check,
                // ending in null.
                if (phrase != null && phrase.length() != 0) {
                    GreetingData greetingData2 = (GreetingData) response.getData();
                    if (greetingData2 != null) {
                        List<UserInfo> list = greetingData2.getUsers();
                        // The user list must hold exactly three entries; for example a list of 2
                        // or 4 users ends in null.
                        if (list != null && list.size() == 3) {
                            Iterator<UserInfo> it2 = ((GreetingData) response.getData()).getUsers().iterator();
                            while (it2.hasNext()) {
                                UserInfo user = it2.next();
                                UserInfoRepository userRepo2 = UserInfoRepository.instance;
                                cont.response = response;
                                cont.users = it2;
                                cont.label = 3;
                                if (userRepo2.enrichUserInfo(user, cont) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                            return (GreetingData) response.getData();
                        }
                    }
                }
            }
            // Also reached for successful replies that failed the checks above; only status 204 or
            // 500 stores the timestamp.
            if (response.getStatus() == 204 || response.getStatus() == 500) {
                EventBus prefs = PrefStore.getPrefs();
                String key = AppUtils.unscramble("giiette_gmenr");
                // putLong takes the value first and the key second.
                prefs.putLong(System.currentTimeMillis(), key);
            }
            Logger2.log(AppUtils.unscramble("GipoeernittRergsyo"), AppUtils.unscramble("cGitseaeeapideanlr  cDntoksghinevr"));
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
