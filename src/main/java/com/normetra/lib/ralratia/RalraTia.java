package com.normetra.lib.ralratia;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.normetra.app.live.live.repository.ILiveServiceImpl;

import account.IAccountService;
import account.ILoginStateService;
import account.IRechargeService;
import analytics.FirebaseServiceImpl;
import panel.ChatPanel;
import api.IConfigService;
import api.IDynamicService;
import api.IEventService;
import pay4.PayService;
import api.IStringService;
import api.UserServiceImpl;
import arcade.GameServiceImpl;
import attribution.GoogleReferrerListener;
import attribution.HuaweiReferrerListener;
import billing.App;
import call.ICallService;
import chat.IChatService;
import chat.IConversationService;
import config.DynamicConfigImpl;
import contact.IContactService;
import app.core.AppHolder;
import crash.LiveReportServiceImpl;
import deeplink.DeepLinkServiceImpl;
import device.IDeviceService;
import discover.RecommendServiceImpl;
import dns.AppDns;
import dynamic.IDynamicConfig;
import app.live.tabs.AppUrlConfig;
import feature.AvatarServiceImpl;
import feature.DynamicServiceImpl;
import feature.ProfileServiceImpl;
import firebase.IFirebaseService;
import friend.IFriendService;
import game.IGameService;
import gift.IGiftService;
import google.IGoogleSettings;
import hardware.DeviceServiceImpl;
import host.IDnsService;
import launch.LaunchRouter;
import link.LinkServiceImpl;
import live.ILiveGiftService;
import live.ILiveReportService;
import live.ILiveRoomService;
import live.ILiveService;
import live.ILiveTabService;
import log.ILogService;
import logging.XlogServiceImpl;
import login.ILoginService;
import logreport.LogServiceImpl;
import member.MemberServiceImpl;
import message.ChatServiceImpl;
import module.ConfigServiceImpl;
import module.ConnectionServiceImpl;
import module.ContactServiceImpl;
import module.GiftServiceImpl;
import module.PayServiceImpl;
import module.VipServiceImpl;
import network.IConnectionService;
import network.ISocketService;
import notify.INotifyService;
import notify.NotifyServiceImpl;
import party.RoomServiceImpl;
import app.pay2.PayApp;
import play.GoogleSettingsImpl;
import profile.IAvatarService;
import profile.IProfileService;
import push.IPushService;
import recharge.BalanceServiceImpl;
import recommend.IRecommendService;
import referrer.IDeepLinkService;
import referrer.IHuaweiReferrerService;
import referrer.ILaunchService;
import referrer.ILinkService;
import referrer.IReferrerService;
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
import service.CallServiceImpl;
import service.EventServiceImpl;
import service.LiveGiftServiceImpl;
import service.LiveRoomServiceImpl;
import service.LiveTabServiceImpl;
import service.LoginServiceImpl;
import service.PushServiceImpl;
import service.ReportServiceImpl;
import service.SettingsServiceImpl;
import service.StringServiceImpl;
import session.AccountServiceImpl;
import settings.ISettingsService;
import social.FriendServiceImpl;
import socket.SocketServiceImpl;
import splash.ISplashService;
import app.store.TwoKeyCache;
import track.TrackServiceImpl;
import track.UserStatusServiceImpl;
import tracking.ITrackService;
import user.IBalanceService;
import user.IMemberService;
import user.UserInfoService;
import user.IUserStatusService;
import user.IVipService;
import app.util3.AppUtils;
import app.chat.transport.RpcService;
import app.gateway.Gateway;
import wallet.RechargeServiceImpl;
import webgame.IWebGameService;
import webview.WebGameServiceImpl;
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
     * One lock shared by every getService call, so a (protocol, name) pair is looked up and
     * created by one thread at a time. Because it is reentrant, a service constructor that calls
     * getService on the same thread does not deadlock.
     */
    private static final ReentrantLock lock = new ReentrantLock();
    //Module's applications
    private final List<Application> moduleApplications = new ArrayList<>();
    //Mapping table between Router and module
    private final TwoKeyCache<Class<?>, String, Class<?>> routersMap = new TwoKeyCache<>();
    //[key: routerClass][value: module interface instance]
    private TwoKeyCache<Class<?>, String, Object> softRouterInstanceMap = new TwoKeyCache<>();

    /**
     * Module applications are built first, then the routing table. Both run once, when the holder
     * creates the singleton.
     */
    public RalraTia() {
        initModuleApplication();
        initServiceMap();
    }

    /**
     * INSTANCE is created on first access to InstanceHolder, and JVM class initialisation makes
     * that happen once, thread-safely.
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
            // No fallback class name is passed, so a protocol with no registered class returns
            // null.
            return getService(routerProtocol, AppUtils.unscramble("__taaifp_tn_eojdlpu"), null);
        }

        /**
         * Return the specific business side service, falling back to instantiating className
         */
        public static <T> T getService(Class<? extends T> routerProtocol, String serviceName, String className) {

            // lock() sits outside the try, and the finally always releases it, including when a
            // constructor throws.
            Lock lock = RalraTia.getLock();
            lock.lock();
            RalraTia ralraTia = RalraTia.getInstance();
            T instance = null;
            try {
                // A cached instance is returned as is. The registered class is instantiated only
                // when nothing is cached for this pair.
                instance = (T) ralraTia.getSoftRouterInstanceMap().get(routerProtocol, serviceName);
                if (null == instance) {
                    Class clazz = ralraTia.getRoutersMap().get(routerProtocol, serviceName);
                    if (null != clazz) {
                        // This needs an accessible no-argument constructor. If it fails, the outer
                        // catch prints the error and null is returned.
                        instance = (T) clazz.newInstance();
                    }

                    // The className fallback is tried only when the registry gave no instance and
                    // className is non-null and not blank.
                    if (null == instance && className != null && !kotlin.text.StringsKt.isBlank(className)) {
                        // Failures loading or constructing className are swallowed here and leave
                        // instance null.
                        synchronized (RalraTia.Companion) {
                            try {
                                instance = (T) Class.forName(className).newInstance();
                            } catch (Exception e) {
                                // the class is not available, no instance is returned
                            }
                        }
                    }
                    // Only non-null results are cached, so a failed lookup is retried on every
                    // later call.
                    if (null != instance) {
                        ralraTia.getSoftRouterInstanceMap().put(routerProtocol,
                                serviceName, instance);
                    }
                }
            } catch (Throwable throwable) {
                // Any Throwable, errors included, is printed rather than rethrown. Callers must
                // handle a null result.
                throwable.printStackTrace();
            } finally {
                lock.unlock();
            }
            return instance;
        }
    }


    public static RalraTia getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ReentrantLock getLock() {
        return lock;
    }

    public TwoKeyCache<Class<?>, String, Object> getSoftRouterInstanceMap() {
        return softRouterInstanceMap;
    }

    /**
     * The unified management Application initializes the service
     */
    private void initModuleApplication() {
        // List order is dispatch order for every lifecycle callback: App, PayApp, then AppHolder.
        // AppHolder.instance is set as soon as RalraTia is constructed.
        moduleApplications.add(new App());
        moduleApplications.add(new PayApp());
        moduleApplications.add(AppHolder.instance = new AppHolder());
    }

    /**
     * Passes the base context to every module application by reflection
     *
     * @param base
     */
    public void attachToModules(Context base) {
        // Each module gets the same base context. A reflective failure for one module is printed,
        // and the loop goes on to the next.
        for (Application moduleApp : moduleApplications) {
            try {
                // The method name comes from AppUtils.unscramble and is resolved on ContextWrapper
                // with a single Context parameter.
                String methodName = AppUtils.unscramble("ahCxcotsteaettanB");
                Method method = ContextWrapper.class.getDeclaredMethod(methodName, Context.class);
                // This lets invoke reach the method even when it is not public.
                method.setAccessible(true);
                method.invoke(moduleApp, base);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public TwoKeyCache<Class<?>, String, Class<?>> getRoutersMap() {
        return routersMap;
    }

    /**
     * This and the following dispatch methods call modules in list order with no catch. An
     * exception from one module stops the loop, and later modules miss the callback.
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

    public void dispatchCreate() {
        for (Application moduleApp : moduleApplications) {
            moduleApp.onCreate();
        }
    }

    public void dispatchTerminate() {
        for (Application moduleApp : moduleApplications) {
            moduleApp.onTerminate();
        }
    }

    public void dispatchTrimMemory(int level) {
        for (Application moduleApp : moduleApplications) {
            moduleApp.onTrimMemory(level);
        }
    }

    public static final String DEFAULT_NAME = "__app_joint_default";
    /**
     * ServiceLocator has only static methods. This instance also serves as the monitor around the
     * className fallback in getService.
     */
    public static final ServiceLocator Companion = new ServiceLocator();

    /**
     * Route mapping table: router protocol to implementation class
     */
    private void initServiceMap() {

        // The second key of each entry is the value returned by RouterBinder.bind. bind receives
        // routersMap and a second protocol/implementation pair. Java evaluates arguments first, so
        // bind runs before the outer put.
        routersMap.put(ITrackService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IReferrerService.class, GoogleReferrerListener.class, "__taaifp_tn_eojdlpu"), TrackServiceImpl.class);
        routersMap.put(ILiveService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, ChatPanel.class, AppUrlConfig.class, "__taaifp_tn_eojdlpu"), ILiveServiceImpl.class);
        routersMap.put(IAccountService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IProfileService.class, ProfileServiceImpl.class, "__taaifp_tn_eojdlpu"), AccountServiceImpl.class);
        routersMap.put(UserInfoService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IGiftService.class, GiftServiceImpl.class, "__taaifp_tn_eojdlpu"), UserServiceImpl.class);
        routersMap.put(IRoomService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IChatService.class, ChatServiceImpl.class, "__taaifp_tn_eojdlpu"), RoomServiceImpl.class);
        // LaunchRouter is also registered for ISplashService. Instances are cached per protocol,
        // so each protocol gets its own LaunchRouter.
        routersMap.put(ILaunchService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, ICallService.class, CallServiceImpl.class, "__taaifp_tn_eojdlpu"), LaunchRouter.class);
        routersMap.put(com.base.paysdk.spay.remediation.IRemediationService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, PayService.class, PayServiceImpl.class, "__taaifp_tn_eojdlpu"), RemediationServiceImpl.class);
        routersMap.put(IBalanceService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IRechargeService.class, RechargeServiceImpl.class, "__taaifp_tn_eojdlpu"), BalanceServiceImpl.class);
        routersMap.put(IGameService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IWebGameService.class, WebGameServiceImpl.class, "__taaifp_tn_eojdlpu"), GameServiceImpl.class);
        routersMap.put(ILinkService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IAvatarService.class, AvatarServiceImpl.class, "__taaifp_tn_eojdlpu"), LinkServiceImpl.class);
        routersMap.put(ILogService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IXlogService.class, XlogServiceImpl.class, "__taaifp_tn_eojdlpu"), LogServiceImpl.class);
        routersMap.put(IConversationService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, ISocketService.class, SocketServiceImpl.class, "__taaifp_tn_eojdlpu"), ConversationServiceImpl.class);
        routersMap.put(INotifyService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IConnectionService.class, ConnectionServiceImpl.class, "__taaifp_tn_eojdlpu"), NotifyServiceImpl.class);
        routersMap.put(ILoginStateService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IPushService.class, PushServiceImpl.class, "__taaifp_tn_eojdlpu"), LoginStateServiceImpl.class);
        routersMap.put(IConfigService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IDeviceService.class, DeviceServiceImpl.class, "__taaifp_tn_eojdlpu"), ConfigServiceImpl.class);
        routersMap.put(IEventService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IFirebaseService.class, FirebaseServiceImpl.class, "__taaifp_tn_eojdlpu"), EventServiceImpl.class);
        routersMap.put(IReportService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, ILiveReportService.class, LiveReportServiceImpl.class, "__taaifp_tn_eojdlpu"), ReportServiceImpl.class);
        routersMap.put(ISplashService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IRemoteConfigService.class, RemoteConfigServiceImpl.class, "__taaifp_tn_eojdlpu"), LaunchRouter.class);
        // The RPC client that the generated service clients look up with ChatUtils.getJointService.
        routersMap.put(Gateway.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"), RpcService.class);
        // GoogleReferrerListener appears under two protocols, ITrackService's pair and this one.
        // Each protocol key caches its own instance.
        routersMap.put(IDeepLinkService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, InstallReferrerStateListener.class, GoogleReferrerListener.class, "__taaifp_tn_eojdlpu"), DeepLinkServiceImpl.class);
        // Here the final bind argument is a different string from every other entry.
        routersMap.put(IDynamicService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IDynamicConfig.class, DynamicConfigImpl.class, "jlMgohrtamlacnFeeatb"), DynamicServiceImpl.class);
        routersMap.put(ISettingsService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IGoogleSettings.class, GoogleSettingsImpl.class, "__taaifp_tn_eojdlpu"), SettingsServiceImpl.class);
        routersMap.put(IContactService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IFriendService.class, FriendServiceImpl.class, "__taaifp_tn_eojdlpu"), ContactServiceImpl.class);
        routersMap.put(ILiveRoomService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IDnsService.class, AppDns.class, "__taaifp_tn_eojdlpu"), LiveRoomServiceImpl.class);
        routersMap.put(ILoginService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IHuaweiReferrerService.class, HuaweiReferrerListener.class, "__taaifp_tn_eojdlpu"), LoginServiceImpl.class);
        // AppDns serves okhttp3.Dns here and IDnsService in the bind above. The separate protocol
        // keys mean two separate cached instances.
        routersMap.put(Dns.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IRemoteDnsService.class, RemoteDnsServiceImpl.class, "__taaifp_tn_eojdlpu"), AppDns.class);
        // The Huawei listener is fully qualified because the Google InstallReferrerStateListener
        // already holds the simple name through the import.
        routersMap.put(com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, ILiveGiftService.class, LiveGiftServiceImpl.class, "__taaifp_tn_eojdlpu"), HuaweiReferrerListener.class);
        routersMap.put(IMemberService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IVipService.class, VipServiceImpl.class, "__taaifp_tn_eojdlpu"), MemberServiceImpl.class);
        routersMap.put(IUserStatusService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, IStringService.class, StringServiceImpl.class, "__taaifp_tn_eojdlpu"), UserStatusServiceImpl.class);
        routersMap.put(IRecommendService.class, RouterBinder.bind("__taaifp_tn_eojdlpu", routersMap, ILiveTabService.class, LiveTabServiceImpl.class, "__taaifp_tn_eojdlpu"), RecommendServiceImpl.class);
    }
}
