/*
 * Routes InvokeRequests by reflection to one implementation object per service. The constructor
 * registers the built-in service interfaces and then plugin mappings, keyed by interface simple
 * name, and picks up two handlers. postRequest runs invoke on the priority handler when priority
 * is above zero and on the normal handler otherwise, and keeps any ServiceFuture result under the
 * request's serial id so abortRequest can abort it and removeRequest can drop it. invoke brackets
 * each call with BaseService.beginInvoke and endInvoke; a failing call is turned into a failed
 * request that is dispatched straight away, and null is returned.
 */
package com.netease.nimlib.dispatch;

import app.share.util.Formatter;

import android.os.Handler;
import android.util.SparseArray;

import com.netease.nimlib.biz.service.AIServiceImpl;
import com.netease.nimlib.biz.service.AuthServiceImpl;
import com.netease.nimlib.biz.service.CustomizedAPIServiceImpl;
import com.netease.nimlib.biz.service.EventSubscribeServiceImpl;
import com.netease.nimlib.biz.service.FriendServiceImpl;
import com.netease.nimlib.biz.service.MiscServiceImpl;
import com.netease.nimlib.biz.service.MockTestServiceImpl;
import com.netease.nimlib.biz.service.MsgServiceImpl;
import com.netease.nimlib.biz.service.NosServiceImpl;
import com.netease.nimlib.biz.service.PassthroughServiceImpl;
import com.netease.nimlib.biz.service.RedPacketServiceImpl;
import com.netease.nimlib.biz.service.RobotServiceImpl;
import com.netease.nimlib.biz.service.SettingsServiceImpl;
import com.netease.nimlib.biz.service.SystemMessageServiceImpl;
import com.netease.nimlib.biz.service.TeamServiceImpl;
import com.netease.nimlib.biz.service.UserServiceImpl;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.report.ReportManager;
import com.netease.nimlib.support.ExecutionTimer;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ai.NIMAIService;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.generic.CustomizedAPIService;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.passthrough.PassthroughService;
import com.netease.nimlib.sdk.redpacket.RedPacketService;
import com.netease.nimlib.sdk.robot.RobotService;
import com.netease.nimlib.sdk.settings.SettingsService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.test.MockTestService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.thread.HandlerManager;

import app.util3.AppUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ServiceDispatcher {
    /**
     * Filled only by registerService, which only the constructor calls; later calls only read it.
     */
    private final Map<String, ServiceInvoker> services;
    /**
     * Pending futures keyed by serial id; every access synchronizes on this array, since tasks on
     * the handlers and callers of abort or remove can touch it at once.
     */
    private final SparseArray<ServiceFuture> handlers;
    private final Handler normalHandler;
    private final Handler priorityHandler;

    public static class ServiceInvoker {
        private final Class<?> serviceClass;
        /**
         * Keyed by methodKey; a concurrent map because invoke may run on either handler's thread.
         */
        private final ConcurrentHashMap<String, Method> methodCache;
        /**
         * One instance per registered service, shared by every call; it stays null if construction
         * throws, because the exception is only printed.
         */
        private BaseService serviceInstance;

        public ServiceInvoker(Class<?> serviceClass, Class<? extends BaseService> invokerClass) {
            methodCache = new ConcurrentHashMap<>();
            this.serviceClass = serviceClass;
            try {
                // Class.newInstance needs an accessible no-argument constructor.
                this.serviceInstance = invokerClass.newInstance();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // Key made of the method name and its parameter type names, so overloads stay apart.
        private String methodKey(Method method) {
            StringBuilder builder = new StringBuilder();
            builder.append(method.getName());
            Class<?>[] parameterTypes = method.getParameterTypes();
            for (Class<?> type : parameterTypes) {
                builder.append(AppUtils.unscramble("_")).append(type.getSimpleName());
            }
            return builder.toString();
        }

        private void cacheMethods() {
            try {
                if (serviceClass == null) {
                    return;
                }
                // getDeclaredMethods lists only what the service class itself declares, not
                // inherited methods; putIfAbsent keeps the first Method seen for a key.
                Method[] methods = serviceClass.getDeclaredMethods();
                for (Method method : methods) {
                    methodCache.putIfAbsent(methodKey(method), method);
                }
            } catch (Throwable t) {
            }
        }

        public Object invoke(final InvokeRequest request) throws Throwable {
            // Looks up by name and parameter types rather than by the Method object, so a Method
            // with the same signature taken from another class still finds the cached entry.
            String methodKey = methodKey(request.getMethod());
            Method method = methodCache.get(methodKey);
            if (method == null) {
                // The cache is filled lazily on the first miss, all declared methods at once, so
                // later lookups for this service hit directly.
                cacheMethods();
                method = methodCache.get(methodKey);
            }
            // Method.invoke needs serviceInstance to be an instance of the method's declaring
            // class; an exception thrown inside the service arrives wrapped in
            // InvocationTargetException.
            return method.invoke(serviceInstance, request.getArgs());
        }
    }

    public ServiceDispatcher() {
        services = new HashMap<>();
        handlers = new SparseArray<>();
        normalHandler = HandlerManager.getInstance().getHandler(AppUtils.unscramble("berc_otkxue"));
        priorityHandler = HandlerManager.getInstance().getHandler(AppUtils.unscramble("berhche_xgoti_uk"));

        registerService(AuthService.class, AuthServiceImpl.class);
        registerService(MsgService.class, MsgServiceImpl.class);
        registerService(TeamService.class, TeamServiceImpl.class);
        registerService(SystemMessageService.class, SystemMessageServiceImpl.class);
        registerService(UserService.class, UserServiceImpl.class);
        registerService(FriendService.class, FriendServiceImpl.class);
        registerService(NosService.class, NosServiceImpl.class);
        registerService(SettingsService.class, SettingsServiceImpl.class);
        registerService(EventSubscribeService.class, EventSubscribeServiceImpl.class);
        registerService(RobotService.class, RobotServiceImpl.class);
        registerService(RedPacketService.class, RedPacketServiceImpl.class);
        registerService(MockTestService.class, MockTestServiceImpl.class);
        registerService(MiscService.class, MiscServiceImpl.class);
        registerService(PassthroughService.class, PassthroughServiceImpl.class);
        registerService(CustomizedAPIService.class, CustomizedAPIServiceImpl.class);
        registerService(NIMAIService.class, AIServiceImpl.class);

        // Plugin mappings are registered after the built-ins, so one whose interface has the same
        // simple name replaces the built-in entry, since HashMap.put overwrites.
        for (Map.Entry entry : PluginManager.getInstance().collectTypeMappings().entrySet()) {
            registerService((Class) entry.getKey(), (Class) entry.getValue());
        }

        LogFacade.logDebug(AppUtils.unscramble("TEacersxn"), AppUtils.unscramble("rteepdtig cl  esceliveas t=osroie,tzrme") + services.size());
    }

    private void registerService(Class<?> serviceClass, Class<? extends BaseService> invokerClass) {
        // Keyed by simple name only, so two interfaces with the same simple name in different
        // packages collide and the later one wins.
        services.put(serviceClass.getSimpleName(), new ServiceInvoker(serviceClass, invokerClass));
    }

    public Handler selectHandler(InvokeRequest request) {
        // Priority 0 or below goes to the normal handler.
        return request.getPriority() > 0 ? priorityHandler : normalHandler;
    }

    public void postRequest(final InvokeRequest request) {
        Runnable r = ExecutionTimer.wrap(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler's thread; any result reaches the caller later through the
                // request's dispatch, not through this task.
                Object result = invoke(request);
                // Recording is finished here only for requests flagged to report.
                if (request.isReport()) {
                    ReportManager.getInstance().finishRecord(request);
                }

                // Only ServiceFuture results are kept, so they can be aborted later; invoke
                // returns null on failure, so nothing is stored then.
                if (result instanceof ServiceFuture) {
                    ServiceFuture future = (ServiceFuture) result;

                    synchronized (handlers) {
                        handlers.put(request.getSerialId(), future);
                    }
                }
            }
        }, 2147483647L, new ExecutionTimer.DurationListener() {
            @Override
            public void onDuration(long duration) {
                String tag = AppUtils.unscramble("TEacersxn");
                StringBuilder builder = new StringBuilder();
                Formatter.appendParts("etax(ee=lucesep", builder, duration, ") ");
                LogFacade.logDebug(tag, builder.append(request).toString());
            }
        });

        selectHandler(request).post(r);
    }

    public void abortRequest(InvokeRequest request) {
        LogFacade.logDebug(AppUtils.unscramble("TEacersxn"), AppUtils.unscramble("a brto") + request);
        AbortableFuture f = null;
        synchronized (handlers) {
            // Get and remove happen under one lock, so of two concurrent aborts only one obtains
            // the future.
            f = handlers.get(request.getSerialId());
            handlers.remove(request.getSerialId());
        }
        if (f != null) {
            // Aborted outside the lock, so the future's abort code never runs while the array is
            // locked.
            f.abort();
        }

        // Runs whether or not a pending future was found.
        ReportManager.getInstance().abortRecord(request);
    }

    public void removeRequest(InvokeRequest request) {
        synchronized (handlers) {
            // Drops the entry without aborting the future.
            handlers.remove(request.getSerialId());
        }
    }

    public Object invoke(final InvokeRequest request) {
        // Unknown services return null before beginInvoke, so nothing is dispatched and no
        // begin/end pair is opened.
        ServiceInvoker invoker = services.get(request.getServiceName());
        if (invoker == null) {
            return null;
        }

        // Every path after this point reaches endInvoke, on success below and on failure in the
        // finally block.
        BaseService.beginInvoke(request);

        Object result;
        try {
            LogFacade.logDebug(AppUtils.unscramble("TEacersxn"), AppUtils.unscramble("etceu xe") + request);

            long startTime = ExecutionTimer.now();
            result = invoker.invoke(request);

            // Only successful calls are timed; the failure path skips this.
            ExecutionTimer.measure(startTime, 2147483647L, new ExecutionTimer.DurationListener() {
                @Override
                public void onDuration(long duration) {
                    String tag = AppUtils.unscramble("TEacersxn");
                    StringBuilder builder = new StringBuilder();
                    Formatter.appendParts("etscou=c(teex", builder, duration, ") ");
                    LogFacade.logDebug(tag, builder.append(request).toString());
                }
            });
        } catch (Throwable t) {
            Throwable cause = t;

            try {
                // Reflection wraps the service's own exception; report the original one.
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }

                LogFacade.logInfo(AppUtils.unscramble("TEacersxn"), AppUtils.unscramble("etceu xe") + request + AppUtils.unscramble(" peiectnxo"), cause);

                // Stores code 1000 with the unwrapped cause and hands the request to
                // TaskDispatcher.complete.
                request.failWith(cause).dispatch();
            } finally {
                // In a finally block so the invocation is still ended if logging or dispatch
                // throws.
                BaseService.endInvoke();
            }

            // Returning null means postRequest stores no future for a failed call.
            return null;
        }

        BaseService.endInvoke();
        return result;
    }
}
