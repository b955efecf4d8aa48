/*
 * Starts login and profile coroutines on GlobalScope through one lazily created
 * LoginEventDispatcher. syncAccount, loadProfile, the non-quick submitEntry path and
 * bindThirdParty each launch their work, then cancel the dispatcher's previous scope job and store
 * the new one, so a later call supersedes an earlier one. The quick submitEntry path and
 * fetchUserInfo launch without storing their jobs. addListener keeps a de-duplicated listener
 * list, and SingletonHolder supplies the shared instance.
 */
package app.auth2;

import android.text.TextUtils;

import app.analytics.Analytics;
import app.bridge4.ProfileBuilder;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.diagnostics.ServerConfig;
import app.event.EventParams;
import app.login.AppConfig;
import app.login.FastLoginCoroutine;
import app.login.LoginEventDispatcher;
import app.login.LoginExceptionHandler;
import app.login.LoginTask;
import app.login.ThirdLoginFlow;
import app.login.ThirdLoginRequest;
import app.login.ThirdLoginTask;
import app.login.TokenRefreshCoroutine;
import app.picture.PictureUtils;
import app.user.UserStore;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.ext.model.ThirdInfo;

import game.bridge.LoginListener;

import java.util.ArrayList;

import kotlin.Lazy;

public final class AccountSyncManager {

    /**
     * Created on the first addListener call and null until then.
     */
    public ArrayList listeners;
    public LoginEventDispatcher job;

    /**
     * Every method except addListener calls this before touching job, so job is non-null
     * afterwards.
     */
    public final void ensureState() {
        if (job == null) {
            job = new LoginEventDispatcher();
        }
    }

    public final void syncAccount(String token) {
        ensureState();
        LoginEventDispatcher instance = job;

        // The new job is launched before the old one is cancelled, so both can be active briefly;
        // the old one gets a cancel with no cause.
        Job loadAndApplyToken = kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FastLoginCoroutine(token, instance, null));
        Job job = instance.getScope();
        if (job != null) {
            job.cancel(null);
        }
        instance.setScope(loadAndApplyToken);
    }

    public final void loadProfile(String label) {
        ensureState();
        LoginEventDispatcher dispatcher = job;

        Job launchProfileLoading = kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginTask(label, dispatcher, null));
        Job oldJob = dispatcher.getScope();
        if (oldJob != null) {
            oldJob.cancel(null);
        }
        dispatcher.setScope(launchProfileLoading);
    }

    public final void submitEntry(String deviceId, boolean isQuickLogin, String code, String entryId, String password, String countryCode) {
        ensureState();
        LoginEventDispatcher loginManager = job;
        GlobalScope scope = GlobalScope.INSTANCE;
        if (isQuickLogin) {
            loginManager.getClass();
            // Nothing is launched unless the device id, code and entry id are all non-empty. The
            // quick path passes countryCode but no password, and the other path passes password
            // but no countryCode.
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(entryId)) {
                kotlinx.coroutines.MainCoroutineDispatcher main = Dispatchers.getMain();

                // This job is not stored on the dispatcher, so later calls do not cancel it.
                kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ThirdLoginTask(loginManager, code, deviceId, entryId, countryCode, null));
            }
        } else {
            loginManager.getClass();
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(entryId)) {
                kotlinx.coroutines.MainCoroutineDispatcher main = Dispatchers.getMain();

                Job phoneLogin = kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ThirdLoginRequest.INSTANCE.request(loginManager, deviceId, password, code, entryId, c));
                Job oldJob = loginManager.getScope();
                if (oldJob != null) {
                    oldJob.cancel(null);
                }
                loginManager.setScope(phoneLogin);
            }
        }
    }

    public final void bindThirdParty(ThirdInfo info, String token) {
        if (info == null) {
            return;
        }
        ensureState();
        LoginEventDispatcher loginManager = job;
        String thirdInfoId = info.getSource();
        String token1 = info.getToken();
        String platform = info.getExtra();
        loginManager.getClass();

        Logger2 logger = Logger2.INSTANCE;
        Logger2.info(AppUtils.unscramble("AnIcectulpoNmt"), AppUtils.unscramble("tLhgdronii"));

        // The analytics event reports only whether the info token is empty, not the token itself.
        boolean isEmpty = token1 == null || token1.length() == 0;
        Lazy instance = Analytics.instance;
        ProfileBuilder newBuilder = Analytics.event(AppUtils.unscramble("t_nuigqr_tiheolrsde"));
        String thirdInfo = AppUtils.unscramble("sy_bteup");

        EventParams builder = (EventParams) newBuilder;
        builder.put(thirdInfo, thirdInfoId);
        builder.put(AppUtils.unscramble("toenk"), String.valueOf(isEmpty));
        builder.put(AppUtils.unscramble("dliec_itdn"), ServerConfig.getServerUrl());
        builder.put(AppUtils.unscramble("scnee"), token != null ? token : AppUtils.unscramble(""));
        // The event is sent even when the checks below skip the login.
        builder.build();

        if (!TextUtils.isEmpty(thirdInfoId) && !TextUtils.isEmpty(token1) && !TextUtils.isEmpty(platform)) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            Job parentJob = PictureUtils.createEmptyConfig();
            dispatcher.getClass();
            // Runs in a scope built from the default dispatcher, a parent job from PictureUtils
            // and a LoginExceptionHandler. The caller's token and the token from info are passed
            // as separate arguments.
            Job phoneLogin = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(parentJob).plus(new LoginExceptionHandler(thirdInfoId, token, loginManager, info))), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ThirdLoginFlow.INSTANCE.login(thirdInfoId, token, loginManager, token1, platform, info, c));
            Job oldJob = loginManager.getScope();
            if (oldJob != null) {
                oldJob.cancel(null);
            }
            loginManager.setScope(phoneLogin);
        }
    }

    public final void fetchUserInfo(String countryCode) {
        ensureState();
        LoginEventDispatcher loginManager = job;

        loginManager.getClass();
        UserStore store = UserStore.SingletonHolder.instance;
        UserInfo userInfo = store.userInfo;
        // The enabled flag is set before launching and is not cleared here, so repeat calls return
        // early until something else resets it.
        if (userInfo == null || loginManager.getEnabled()) {
            return;
        }
        loginManager.setEnabled(true);

        GlobalScope scope = GlobalScope.INSTANCE;
        kotlinx.coroutines.MainCoroutineDispatcher main = Dispatchers.getMain();

        // The coroutine holds the userInfo captured above, so clearing the store afterwards does
        // not take it away; launch returns at once, so the reset can happen before the refresh
        // finishes.
        kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TokenRefreshCoroutine(userInfo, countryCode, loginManager, null));
        AppConfig.config.reset();
        store.setUserInfo(null);
    }

    public final void addListener(LoginListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList();
        }
        // contains compares with equals, so equal listeners are kept once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static final class SingletonHolder {
        public static final AccountSyncManager instance = new AccountSyncManager();
    }
}
