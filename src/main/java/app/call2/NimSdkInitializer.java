/*
 * Sets up the chat SDK as a suspend lambda in three stages: it reads a storage path on the IO
 * dispatcher, configures the SDK options and login, and then runs SdkInitWorker on the main
 * dispatcher. When initAll is true it also waits 80 ms before the main-thread step and afterwards
 * registers the message, notification, team and login observers, starts the UI kit and its status
 * bar receiver, and sets NimManager.sdkReady. label records how far the run got, and storageDir
 * keeps the path across suspensions. The call handler is registered on every run, whatever the
 * value of initAll. NimSdkInitGate is marked started here; SdkInitWorker marks it ready later.
 */
package app.call2;

import appcontext.AppContext;
import app.camera.dispatch.ListHasher;
import app.camera.dispatch.ListJoiner;
import app.chat.filter.MessageCache;
import app.chat.filter.NimMessageFilter;
import app.chat.msg.ChatEventObserver;
import app.chat.msg.CallMessageHandler;
import view.ScreenMetrics;
import app.config20.FeatureFlags;
import app.gift.attachment.AttachmentParser;
import app.joint.AppServices;
import app.joint.EventHandler;
import app.live.call3.CallEventListener;
import app.live.call3.CallListenerRegistry;
import app.live.dispatch.ErrorCodes;
import app.live.notify3.CustomNotificationObserver;
import app.live.notify3.LoginStatusCollectAction;
import panel.ChatPanel;
import app.device.AppUtils2;
import scopes.AppScopes;
import app.storage.BooleanProvider;
import app.team.TeamObservers;
import app.teams.TeamRemoveObserver;
import app.logging.AppLogger;
import app.userinfo.NimUserInfoProvider;
import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.Logger2;
import app.util3.PackageNameResolver;
import app.util3.XorCipher;

import com.netease.nim.base.common.NimHelper;
import com.netease.nim.base.common.NimSdkInitGate;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamServiceObserver;

import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class NimSdkInitializer
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 fresh, 1 after the IO read, 2 after the delay, 3 after the main-dispatcher
     * step.
     */
    public int label;
    /**
     * Saved copy of the storage path, because a local does not survive a suspension.
     */
    public String storageDir;
    public final Context context;
    /**
     * Chooses between full setup (delay, SDK init, observers, UI kit) and the configuration step
     * plus call handler only.
     */
    public final boolean initAll;

    public NimSdkInitializer(Context context, boolean initAll,
            Continuation<? super NimSdkInitializer> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.initAll = initAll;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String path;
        // label 2 resumes after the delay, label 3 after the SDK init on the main dispatcher
        afterMainInit: {
            afterConfig: {
                // Label 1 only rethrows a failure and falls through, so the IO result reaches the
                // cast below.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                // Any label other than 0 to 3 is an invalid resume and fails at
                                // once.
                                throw new IllegalStateException(
                                        AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                            }
                            // Label 3 skips configuration and the main-thread step and goes
                            // straight to listener registration.
                            path = storageDir;
                            ResultKt.throwOnFailure(result);
                            break afterMainInit;
                        }
                        // Label 2 skips configuration and resumes at the main-dispatcher step.
                        path = storageDir;
                        ResultKt.throwOnFailure(result);
                        break afterConfig;
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // Marked before any work, so the gate shows that start-up has begun even while
                    // this lambda is suspended.
                    NimSdkInitGate.INSTANCE.markStarted();
                    Context context = this.context;
                    this.label = 1;
                    // Runs BooleanProvider on the IO dispatcher; its result is taken below as the
                    // storage path string.
                    result = BuildersKt.withContext(Dispatchers.getIO(),
                            new BooleanProvider(context, null), this);
                    if (result == suspended)
                        return suspended;
                }

                // The IO result is reached both when withContext returns it directly and after a
                // resume at label 1.
                path = (String) result;

                Context context = this.context;
                ChatPanel panel = NotificationConfig.notifyOptions;
                SDKOptions options = new SDKOptions();

                Boolean flag = FeatureFlags.enabled;
                // The encoded key is decoded with the resolved package name as the XOR input, and
                // the decoded result becomes the SDK app key.
                String encoded = NotificationConfig.notifyOptions.encodedKey();
                String pkgName = PackageNameResolver.resolve(context);
                flag.booleanValue();
                options.appKey = XorCipher.decodeXor(encoded, pkgName);
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("NKofSiiOoDntmipCgn");
                StringBuilder logSb = new StringBuilder()
                        .append(AppUtils.unscramble("iueDb=sg"))
                        .append(false)
                        .append(AppUtils.unscramble(",lPmReeeNeassiag=k"))
                        .append(flag);
                // The log line carries the encoded key, not the decoded app key.
                ListHasher.appendAndLog(",eppK=ay", logSb, encoded, logger, tag);

                options.userInfoProvider = NimUserInfoProvider.INSTANCE;
                options.preloadAttach = true;
                // The thumbnail size is 0.515625 of the screen width, truncated by the cast; a
                // width of 1080 gives 556.875, so the size is 556.
                options.thumbnailSize = (int) (ScreenMetrics.screenWidth * 0.515625);
                // The SDK storage root is the formatted path with the /nim segment appended
                // through appendDecoded.
                options.sdkStorageRootPath = AppLogger.appendDecoded("/nim", ErrorCodes.formatPath(path));
                options.messageNotifierCustomization = NotificationConfig.notifierCustomization;
                options.sessionReadAck = true;
                options.animatedImageThumbnailEnabled = true;
                options.asyncInitSDK = true;
                options.reducedIM = false;
                options.checkManifestConfig = false;
                options.enableTeamMsgAck = false;
                options.shouldConsiderRevokedMessageUnreadCount = true;
                options.mixPushConfig = new MixPushConfig();
                options.mixPushConfig.fcmCertificateName = AppUtils.unscramble("focVjhcl1l__tmaab");
                options.useXLog = false;

                // The setting defaults to true when it has never been stored.
                boolean disableAwake = AppUtils2.getSettings()
                        .getBoolean(AppUtils.unscramble("dlaawbea_ksei"), true);
                options.disableAwake = disableAwake;
                Logger2.log(AppUtils.unscramble("NKofSiiOoDntmipCgn"),
                        AppUtils.unscramble("dmawqde=iaiA elbkns-") + disableAwake);

                options.reportIgnoredMessage = true;

                Context appContext = this.context;
                NimManager.INSTANCE.getClass();
                String account = AppUtils2.getSettings().getString(
                        AppUtils.unscramble("anutcoc"),
                        AppUtils.unscramble(""));
                Logger2.log(AppUtils.unscramble("NenmriersePecf"),
                        AppUtils.unscramble("geoeAtr=csUcntu") + account);
                // An empty stored account becomes null, so the login check below treats a missing
                // entry and a blank entry the same way.
                account = account.isEmpty() ? null : account;
                String token = AppUtils2.getSettings().getString(
                        AppUtils.unscramble("toenk"),
                        AppUtils.unscramble(""));
                token = token.isEmpty() ? null : token;

                LoginInfo loginInfo = null;
                String loginTag = AppUtils.unscramble("NtermcninaE");
                StringBuilder sbLogin = new StringBuilder();
                ListJoiner.appendValueAndLog("ni mu=id", sbLogin, account, loginTag);

                // A LoginInfo is built only when both the account and the token are present;
                // otherwise null is passed to config and no automatic login is set up.
                if (account != null && !account.isEmpty()
                        && token != null && !token.isEmpty()) {
                    NimUIKit.setAccount(account);
                    loginInfo = new LoginInfo(account, token);
                }

                // config has to run before initSDK, which SdkInitWorker calls later on the main
                // dispatcher.
                NIMClient.config(appContext, loginInfo, options);
                if (initAll) {
                    // Saved before suspending so that label 2 can restore the path.
                    storageDir = path;
                    this.label = 2;
                    // The 80 ms pause happens only on the full path; with initAll false the code
                    // goes straight to the main-thread step.
                    if (DelayKt.delay(80L, this) == suspended)
                        return suspended;
                }
            }

            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            // A null continuation is given because withContext supplies the real one.
            SdkInitWorker sdkInitWorker = new SdkInitWorker(initAll, null);
            // Saved again because the label 2 path reaches this point without the assignment
            // above.
            storageDir = path;
            this.label = 3;
            if (BuildersKt.withContext(mainDispatcher, sdkInitWorker, this) == suspended)
                return suspended;
        }

        NimManager.INSTANCE.getClass();
        Logger.LogTag callLog = CallListenerRegistry.log;
        // A new handler is created each run; it is added only when the list does not already
        // contain an equal one.
        CallEventHandler callEventHandler = new CallEventHandler();
        CopyOnWriteArrayList<CallEventListener> list = CallListenerRegistry.listeners;
        if (!list.contains(callEventHandler)) {
            list.add(callEventHandler);
        }
        // Everything in this branch runs only on the full path.
        if (initAll) {
            LoginSyncDataStatusObserver.getInstance()
                    .registerLoginSyncDataStatus(true);
            MsgService msgService = NimHelper.msgService();
            // Each NimHelper accessor is null-checked; when one returns null, that registration is
            // skipped and the others still run.
            if (msgService != null)
                msgService.registerCustomAttachmentParser(new AttachmentParser());
            ArrayList gameItems = CallMessageHandler.observers;
            MsgServiceObserve receiveObserve = NimHelper.msgServiceObserve();
            if (receiveObserve != null)
                receiveObserve.observeReceiveMessage((com.netease.nimlib.sdk.Observer) CallMessageHandler.messageObserver, true);
            // Read just before the filter is built, so the filter receives the moment of
            // registration.
            long currentTimeMillis = System.currentTimeMillis();
            MsgService msgService2 = NimHelper.msgService();
            if (msgService2 != null)
                msgService2.registerIMMessageFilter(new NimMessageFilter(currentTimeMillis));
            MsgServiceObserve msgServiceObserve = NimHelper.msgServiceObserve();
            if (msgServiceObserve != null)
                msgServiceObserve.observeCustomNotification(
                        new CustomNotificationObserver(), true);
            EventHandler eventHandler = AppServices.lazyService.getValue();
            // Launched in the application-wide scope, so the collector keeps running after this
            // lambda returns.
            BuildersKt.launch(AppScopes.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new LoginStatusCollectAction(eventHandler, null));
            TeamObservers teamObservers = TeamObservers.INSTANCE;
            TeamRemoveObserver removeObserver = new TeamRemoveObserver(1);
            TeamServiceObserver tso1 = NimHelper.teamServiceObserver();
            if (tso1 != null)
                tso1.observeTeamRemove(removeObserver, true);
            ChatEventObserver updateObserver = new ChatEventObserver(1);
            TeamServiceObserver tso2 = NimHelper.teamServiceObserver();
            if (tso2 != null)
                tso2.observeTeamUpdate((com.netease.nimlib.sdk.Observer) updateObserver, true);
            // The UI kit gets the same storage path that was used for the SDK root.
            NimManager.initUiKit(this.context, path);
            StatusBarReceiver statusBarReceiver = NotificationStrings.SingletonHolder.instance.receiver;
            // The strings are applied once now; the receiver registered below applies them again
            // each time its broadcast arrives.
            NotificationStrings.updateStatusBarStrings();
            // This action string matches the one StatusBarReceiver checks in onReceive.
            IntentFilter filter = new IntentFilter(
                    AppUtils.unscramble(
                            "aitanAHDdniCAdntLG.cEntOroN.ELei.Co_"));
            AppContext.getContext().registerReceiver(statusBarReceiver, filter);
            // Set only at the end of the full path, after every registration above.
            NimManager.sdkReady = true;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Carries over only the context and initAll; label and storageDir start fresh.
        return (Continuation<Unit>) (Continuation) new NimSdkInitializer(context, initAll, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NimSdkInitializer) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
