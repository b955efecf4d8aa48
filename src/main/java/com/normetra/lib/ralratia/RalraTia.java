/*
 * Keeps one process-wide registry that forwards Application lifecycle callbacks to three module
 * Application objects and hands out service instances by protocol class and name. The singleton is
 * built lazily through InstanceHolder, and its constructor fills the module list first and then
 * the routing table of implementation classes. ServiceLocator.getService checks the instance
 * cache, then the routing table, then an optional class name. It creates objects by reflection and
 * caches any non-null result under the same two keys. Every getService call runs under one static
 * ReentrantLock, so lookups happen one caller at a time.
 */
package com.normetra.lib.ralratia;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.normetra.app.live.live.repository.ILiveServiceImpl;

import account.IAccountService;
import account.ILoginStateService;
import app.live2.RechargeRewardHandler;
import analytics.FirebaseServiceImpl;
import panel.ChatPanel;
import api.IConfigService;
import api.IDynamicService;
import api.IEventService;
import pay4.PayService;
import app.live.util.StringProvider;
import api.UserServiceImpl;
import app.live.session2.SessionManager;
import app.referrer.InstallReferrerTracker;
import app.referrer.InstallReferrerTracker2;
import app.billing.sync.App;
import roomscreen.RoomApi;
import chat.IChatService;
import chat.IConversationService;
import config.DynamicConfigImpl;
import contact.IContactService;
import crash.LiveReportServiceImpl;
import deeplink.DeepLinkServiceImpl;
import app.bridge4.UserProfile;
import discover.RecommendServiceImpl;
import app.dns2.SystemDns;
import dynamic.IDynamicConfig;
import app.live.tabs.AppUrlConfig;
import feature.AvatarServiceImpl;
import feature.DynamicServiceImpl;
import feature.ProfileServiceImpl;
import firebase.IFirebaseService;
import friend.IFriendService;
import game.bridge.WebGameLauncher;
import gift.IGiftService;
import google.IGoogleSettings;
import app.identity2.DeviceIdentity;
import app.contract.Contract;
import launch.LaunchRouter;
import link.LinkServiceImpl;
import gift2.GiftDialogs;
import live.ILiveReportService;
import app.live.audit2.LiveRoomController;
import app.live.audit2.LiveConfig;
import app.live.util.RoomDataSource;
import app.bridge4.AnalyticsLogger;
import logging.XlogServiceImpl;
import app.login.LoginService;
import app.log2.AndroidLogger;
import member.MemberServiceImpl;
import record.RecordConfig;
import record.RecordConfigImpl;
import message.ChatServiceImpl;
import module.ConfigServiceImpl;
import app.config.UriProvider;
import module.ContactServiceImpl;
import module.GiftServiceImpl;
import app.feed.PaymentFlow;
import module.VipServiceImpl;
import app.network4.ConnectionProvider;
import app.transport2.Transport;
import app.notify2.RspNotifyHandler;
import app.notify2.RouteKeyStore;
import party.RoomServiceImpl;
import app.pay2.PayApp;
import play.GoogleSettingsImpl;
import profile.IAvatarService;
import profile.IProfileService;
import push.IPushService;
import recharge.BalanceServiceImpl;
import recommend.IRecommendService;
import referrer.IDeepLinkService;
import app.tracker.LinkTracker;
import referrer.ILaunchService;
import referrer.ILinkService;
import app.tracker.DeviceTracker;
import remediation.RemediationServiceImpl;
import remote.IRemoteConfigService;
import remote.IRemoteDnsService;
import remoteconfig.RemoteConfigServiceImpl;
import report.IReportService;
import resolver.LoginStateServiceImpl;
import resolver.RemoteDnsServiceImpl;
import room.IRoomService;
import router.RouterBinder;
import rpc.ConversationServiceImpl;
import app.call.incoming.IncomingCallHandler;
import service.EventServiceImpl;
import app.feed.GiftDisplayHandler;
import app.feed.LiveRoomBridge;
import app.feed.LiveUserViewModel;
import service.LoginServiceImpl;
import service.PushServiceImpl;
import service.ReportServiceImpl;
import service.SettingsServiceImpl;
import app.live.tabs.ChatUrlConfig;
import session.AccountServiceImpl;
import settings.ISettingsService;
import social.FriendServiceImpl;
import app.network11.WebSocketRpcClient;
import splash.ISplashService;
import app.store.TwoKeyCache;
import app.attribution.coroutine.AttributionManager;
import track.UserStatusServiceImpl;
import app.tracker.EventTracker;
import user.IBalanceService;
import user.IMemberService;
import user.UserInfoService;
import app.userstate.UserStateService;
import user.IVipService;
import app.util3.AppUtils;
import app.chat.transport.RpcService;
import app.gateway.Gateway;
import app.feed.PayRewardHandler;
import app.live.audit2.WebDialogHolder;
import app.feed.WebDialogController;
import xlog.IXlogService;

import okhttp3.Dns;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * pull Module Application , and initialize service.
 */

public final class RalraTia {

    /**
     * Shared by every getService call and handed out by getLock. Because it is reentrant, a thread
     * that already holds it, such as a service constructor that calls getService again, can take
     * it again without deadlocking.
     */
    private static final ReentrantLock lock = new ReentrantLock();
    //Module's applications
    private final List<Application> moduleApplications = new ArrayList<>();
    //Mapping table between Router and module
    private final TwoKeyCache<Class<?>, String, Class<?>> routersMap = new TwoKeyCache<>();
    //[key: routerClass][value: module interface instance]
    private TwoKeyCache<Class<?>, String, Object> softRouterInstanceMap = new TwoKeyCache<>();

    /**
     * Order matters: module applications are created before the routing table. Both steps run
     * once, when InstanceHolder is first initialized, so the first getInstance call pays for every
     * module constructor and every table entry.
     */
    public RalraTia() {
        initModuleApplication();
        initServiceMap();
    }

    /**
     * The JVM initializes this nested class only on first access to INSTANCE and does so exactly
     * once, which gives a lazy singleton without explicit locking.
     */
    public static final class InstanceHolder {
        public static final RalraTia INSTANCE = new RalraTia();
    }

    /**
     * Looks up service instances and caches them once created.
     */
    public static final class ServiceLocator {

        /**
         * Return the specific business side service registered under the default name
         */
        public static <T> T getService(Class<? extends T> routerProtocol) {
            // The name key is computed by AppUtils.unscramble on each call, using the same
            // expression as the plain puts in initServiceMap. Passing null for className turns off
            // the reflective fallback.
            return getService(routerProtocol, AppUtils.unscramble("__taaifp_tn_eojdlpu"), null);
        }

        /**
         * Return the specific business side service, falling back to instantiating className
         */
        public static <T> T getService(Class<? extends T> routerProtocol, String serviceName, String className) {

            Lock lock = RalraTia.getLock();
            lock.lock();
            // If no one has asked for the registry yet, this call triggers its construction, so
            // the module constructors and table setup run while the lock is held.
            RalraTia ralraTia = RalraTia.getInstance();
            T instance = null;
            try {
                // Cache first: once an instance exists for this protocol and name, it is returned
                // as is, so every caller shares one object per key pair.
                instance = (T) ralraTia.getSoftRouterInstanceMap().get(routerProtocol, serviceName);
                if (null == instance) {
                    // Nothing is cached yet, so look up the implementation class registered under
                    // the same two keys.
                    Class clazz = ralraTia.getRoutersMap().get(routerProtocol, serviceName);
                    if (null != clazz) {
                        // Class.newInstance needs an accessible no-argument constructor. If
                        // construction throws, the outer catch prints the error, nothing is cached
                        // and null is returned.
                        instance = (T) clazz.newInstance();
                    }

                    // The fallback runs only when the table gave nothing and className has
                    // non-whitespace text; StringsKt.isBlank treats an empty or whitespace-only
                    // name as blank.
                    if (null == instance && className != null && !kotlin.text.StringsKt.isBlank(className)) {
                        // The Companion monitor is held during class loading, on top of the shared
                        // lock that is already held.
                        synchronized (RalraTia.Companion) {
                            try {
                                // Class.forName may run the class's static initializers. Any
                                // failure here is swallowed and the result stays null.
                                instance = (T) Class.forName(className).newInstance();
                            } catch (Exception e) {
                                // the class is not available, no instance is returned
                            }
                        }
                    }
                    // Only non-null results are cached, so a failed lookup is retried in full on
                    // the next call. Example: the first getService(Gateway.class) misses the
                    // cache, finds RpcService.class under the default name, constructs it and
                    // stores it. A second call returns that same object from the cache.
                    if (null != instance) {
                        ralraTia.getSoftRouterInstanceMap().put(routerProtocol,
                                serviceName, instance);
                    }
                }
            } catch (Throwable throwable) {
                // Any Throwable, errors included, is printed and swallowed, and the method still
                // returns whatever instance holds at that point.
                throwable.printStackTrace();
            } finally {
                // Released on every exit from the try, including the path where a throwable was
                // swallowed.
                lock.unlock();
            }
            // May be null, so callers must handle a missing service.
            return instance;
        }
    }


    /**
     * Returns the same object on every call; only the first call constructs it.
     */
    public static RalraTia getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Code that takes this lock blocks every getService call until it unlocks.
     */
    public static ReentrantLock getLock() {
        return lock;
    }

    /**
     * Hands out the field itself, so entries put through it are what getService finds in its cache
     * step.
     */
    public TwoKeyCache<Class<?>, String, Object> getSoftRouterInstanceMap() {
        return softRouterInstanceMap;
    }

    /**
     * The unified management Application initializes the service
     */
    private void initModuleApplication() {
        // List order is dispatch order for every lifecycle callback: App, PayApp, then app.core.App.
        // app.core.App.instance is set as soon as RalraTia is constructed.
        moduleApplications.add(new App());
        moduleApplications.add(new PayApp());
        moduleApplications.add(app.core.App.instance = new app.core.App());
    }

    /**
     * Passes the base context to every module application by reflection
     *
     * @param base
     */
    public void attachToModules(Context base) {
        // Each module receives the same base context, in list order.
        for (Application moduleApp : moduleApplications) {
            try {
                // The method name comes from AppUtils.unscramble and is looked up on
                // ContextWrapper itself with a single Context parameter. The lookup is repeated
                // for each module.
                String methodName = AppUtils.unscramble("ahCxcotsteaettanB");
                Method method = ContextWrapper.class.getDeclaredMethod(methodName, Context.class);
                // setAccessible lets reflection call the method even when it is not public.
                method.setAccessible(true);
                // moduleApp is an Application and therefore a ContextWrapper, so the method found
                // on ContextWrapper can be invoked on it.
                method.invoke(moduleApp, base);
            } catch (NoSuchMethodException e) {
                // Each failure is printed and the loop continues, so one module failing does not
                // stop the rest from being attached.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The live table rather than a copy; ServiceLocator reads implementation classes from it.
     */
    public TwoKeyCache<Class<?>, String, Class<?>> getRoutersMap() {
        return routersMap;
    }

    /**
     * Like the other dispatch methods, this calls modules in list order with no catch, so an
     * exception from one module keeps the modules after it from seeing the callback.
     */
    public void dispatchConfigurationChanged(Configuration newConfig) {
        for (Application moduleApp : moduleApplications) {
            moduleApp.onConfigurationChanged(newConfig);
        }
    }

    public void dispatchLowMemory() {
        for (Application moduleApp : moduleApplications) {
            moduleApp.onLowMemory();
        }
    }

    /**
     * Runs every module's onCreate one after another on the caller's thread, so a slow module
     * delays the ones after it.
     */
    public void dispatchCreate() {
        for (Application moduleApp : moduleApplications) {
            moduleApp.onCreate();
        }
    }

    /**
     * Forwarded the same way as the other callbacks. The registry is not cleared here, so cached
     * services stay referenced.
     */
    public void dispatchTerminate() {
        for (Application moduleApp : moduleApplications) {
            moduleApp.onTerminate();
        }
    }

    /**
     * The trim level is passed unchanged to each module.
     */
    public void dispatchTrimMemory(int level) {
        for (Application moduleApp : moduleApplications) {
            moduleApp.onTrimMemory(level);
        }
    }

    public static final String DEFAULT_NAME = "__app_joint_default";
    /**
     * Its methods are static, so this instance matters as the monitor that getService holds around
     * Class.forName.
     */
    public static final ServiceLocator Companion = new ServiceLocator();

    /**
     * Route mapping table: router protocol to implementation class
     */
    private void initServiceMap() {

        // Each put of this form keys the implementation by protocol and by the string that
        // RouterBinder.bind returns. bind also receives the table and a second protocol and
        // implementation pair, with the raw, not unscrambled, string as its first and last
        // arguments. getService(EventTracker.class) finds AttributionManager only if its name
        // argument equals that returned string.
        routersMap.put(EventTracker.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, DeviceTracker.class, InstallReferrerTracker.class, "__taaifp_tn_eojdlpu"), AttributionManager.class);
        routersMap.put(LiveConfig.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, ChatPanel.class, AppUrlConfig.class, "__taaifp_tn_eojdlpu"), ILiveServiceImpl.class);
        routersMap.put(IAccountService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IProfileService.class, ProfileServiceImpl.class, "__taaifp_tn_eojdlpu"), AccountServiceImpl.class);
        routersMap.put(UserInfoService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IGiftService.class, GiftServiceImpl.class, "__taaifp_tn_eojdlpu"), UserServiceImpl.class);
        routersMap.put(IRoomService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IChatService.class, ChatServiceImpl.class, "__taaifp_tn_eojdlpu"), RoomServiceImpl.class);
        routersMap.put(ILaunchService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, RoomApi.class, IncomingCallHandler.class, "__taaifp_tn_eojdlpu"), LaunchRouter.class);
        routersMap.put(com.base.paysdk.spay.remediation.IRemediationService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, PayService.class, PaymentFlow.class, "__taaifp_tn_eojdlpu"), RemediationServiceImpl.class);
        routersMap.put(IBalanceService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, RechargeRewardHandler.class, PayRewardHandler.class, "__taaifp_tn_eojdlpu"), BalanceServiceImpl.class);
        routersMap.put(WebGameLauncher.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, WebDialogHolder.class, WebDialogController.class, "__taaifp_tn_eojdlpu"), SessionManager.class);
        routersMap.put(ILinkService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IAvatarService.class, AvatarServiceImpl.class, "__taaifp_tn_eojdlpu"), LinkServiceImpl.class);
        routersMap.put(AnalyticsLogger.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IXlogService.class, XlogServiceImpl.class, "__taaifp_tn_eojdlpu"), AndroidLogger.class);
        routersMap.put(IConversationService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, Transport.class, WebSocketRpcClient.class, "__taaifp_tn_eojdlpu"), ConversationServiceImpl.class);
        routersMap.put(RspNotifyHandler.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, ConnectionProvider.class, UriProvider.class, "__taaifp_tn_eojdlpu"), RouteKeyStore.class);
        routersMap.put(ILoginStateService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IPushService.class, PushServiceImpl.class, "__taaifp_tn_eojdlpu"), LoginStateServiceImpl.class);
        routersMap.put(IConfigService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, UserProfile.class, DeviceIdentity.class, "__taaifp_tn_eojdlpu"), ConfigServiceImpl.class);
        routersMap.put(IEventService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IFirebaseService.class, FirebaseServiceImpl.class, "__taaifp_tn_eojdlpu"), EventServiceImpl.class);
        routersMap.put(IReportService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, ILiveReportService.class, LiveReportServiceImpl.class, "__taaifp_tn_eojdlpu"), ReportServiceImpl.class);
        // LaunchRouter is also registered under ILaunchService. The cache is keyed by protocol and
        // name, so the two protocols get two separate LaunchRouter instances.
        routersMap.put(ISplashService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IRemoteConfigService.class, RemoteConfigServiceImpl.class, "__taaifp_tn_eojdlpu"), LaunchRouter.class);
        // The RPC client that the generated service clients look up with ChatUtils.getJointService.
        routersMap.put(Gateway.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), RpcService.class);
        // The crash reporter that DatingApplication looks up with ChatUtils.get at the start.
        routersMap.put(crash.CrashReporter.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), crash.LocalCrashReporter.class);
        // The session cache that LoginFlow clears with ChatUtils.getJointService after a login.
        routersMap.put(app.di.SessionCache.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.fakecall.SessionController.class);
        // The game launcher that the game list dialog looks up with ChatUtils.get.
        routersMap.put(router.Router.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), router.RouterImpl.class);
        // The follow-list sync that NotificationChannelInitializer starts with ChatUtils.getJointService.
        routersMap.put(app.sync.SyncService.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.sync.SyncServiceImpl.class);
        // InstallReferrerTracker appears under two protocols, EventTracker's pair and this one.
        // Each protocol key caches its own instance.
        routersMap.put(IDeepLinkService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, InstallReferrerStateListener.class, InstallReferrerTracker.class, "__taaifp_tn_eojdlpu"), DeepLinkServiceImpl.class);
        // Unlike the other bind calls, the last argument here is a different string from the
        // first.
        routersMap.put(IDynamicService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IDynamicConfig.class, DynamicConfigImpl.class, "jlMgohrtamlacnFeeatb"), DynamicServiceImpl.class);
        routersMap.put(ISettingsService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IGoogleSettings.class, GoogleSettingsImpl.class, "__taaifp_tn_eojdlpu"), SettingsServiceImpl.class);
        routersMap.put(IContactService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IFriendService.class, FriendServiceImpl.class, "__taaifp_tn_eojdlpu"), ContactServiceImpl.class);
        routersMap.put(LiveRoomController.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, Contract.class, SystemDns.class, "__taaifp_tn_eojdlpu"), LiveRoomBridge.class);
        routersMap.put(LoginService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, LinkTracker.class, InstallReferrerTracker2.class, "__taaifp_tn_eojdlpu"), LoginServiceImpl.class);
        // SystemDns serves okhttp3.Dns here and Contract in the bind above. The separate protocol
        // keys mean two separate cached instances.
        routersMap.put(Dns.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IRemoteDnsService.class, RemoteDnsServiceImpl.class, "__taaifp_tn_eojdlpu"), SystemDns.class);
        // InstallReferrerTracker2 is also passed to the LoginService bind above. This entry keys
        // it under the Huawei install referrer listener protocol, and that key caches its own
        // instance.
        routersMap.put(com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, GiftDialogs.class, GiftDisplayHandler.class, "__taaifp_tn_eojdlpu"), InstallReferrerTracker2.class);
        routersMap.put(IMemberService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IVipService.class, VipServiceImpl.class, "__taaifp_tn_eojdlpu"), MemberServiceImpl.class);
        routersMap.put(UserStateService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, StringProvider.class, ChatUrlConfig.class, "__taaifp_tn_eojdlpu"), UserStatusServiceImpl.class);
        routersMap.put(IRecommendService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, RoomDataSource.class, LiveUserViewModel.class, "__taaifp_tn_eojdlpu"), RecommendServiceImpl.class);
        // A plain put: the name is AppUtils.unscramble of the usual string, the same value the
        // one-argument getService uses, so getService(RecordConfig.class) returns a
        // RecordConfigImpl.
        routersMap.put(RecordConfig.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), RecordConfigImpl.class);
        // The live module's activity hooks that ActivityLifecycleTracker, ActivityStack and AuditScene look up with
        // ChatUtils.getJointService.
        routersMap.put(app.live.util.ActivityCallback.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.live.util.LiveActivityHooks.class);
        // The chat pages that the chat activities, the live chat dialog and the message tab ask for.
        routersMap.put(roomscreen.RoomScreen.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), roomscreen.RoomScreenImpl.class);
        // The application, for the code that reaches it through the registry.
        routersMap.put(app.bridge4.AppHolder.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.bridge4.AppHolderImpl.class);
        // The components that NetworkHooks installs on the HTTP clients.
        routersMap.put(app.net.client2.NetworkComponents.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.net.client2.NetworkComponentsImpl.class);
        // The RPC client under RpcService.
        routersMap.put(app.transport2.Gateway.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.transport2.GatewayClient.class);
        // The event parameters that StatReporter builds.
        routersMap.put(app.bridge4.ProfileFactory.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.bootstrap.EventBuilderFactory.class);
        // The pay order's channel value.
        routersMap.put(panel.PanelListener.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.live.tabs.CallbackBinder.class);
        // The pages kept under a numeric key.
        routersMap.put(ui.ResourceProvider.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.feed.UserProfileOpener.class);
        // The log upload that the application starts when the log settings ask for it.
        routersMap.put(logservice.LogUploader.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.debug.LogUploader.class);
        // The pay SDK's entry that PayManager hands an order to.
        routersMap.put(payapi.PayProvider.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), pay2.PayProcessor.class);
        // Whether this install is in the stats' sample (the config that StartupConfig publishes), for
        // ConfigSync's events and ResponseStatsInterceptor.
        routersMap.put(app.netcore.Checkable.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.config14.ClientConfig.class);
        // The playback control whose checks VideoEncoderConfigs reads as the encoder flags.
        routersMap.put(app.live.control.PlayerControl.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.live.control.PlayerControlImpl.class);
        // The bridge methods that JsBridge's isSupportMethod counts besides its handlers.
        routersMap.put(provider.ListProvider.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), provider.ListProviderImpl.class);
        // The Me tab's module entries (mwp and mwo).
        routersMap.put(service.MeModuleService.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), service.MeModuleServiceImpl.class);
        // The room's gift checks that the music panel and the mic gift animation ask for.
        routersMap.put(app.live.audit2.GiftBatchChecker.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), app.live.audit2.GiftBatchCheckerImpl.class);
    }
}
