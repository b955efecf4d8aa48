/*
 * Looks up whether a component class is declared for this app through PackageManager and records
 * the result in a ComponentStatus. queryComponent picks the lookup call from the class's base type
 * (Service, BroadcastReceiver, Activity or ContentProvider), then fillFrom copies the resolved
 * info into the status. isComponentRegistered reduces that status to a boolean. Lookup failures,
 * including a component not being declared, are caught and leave the status marked unregistered,
 * so callers get a status rather than an exception.
 */
package com.netease.nimlib.support;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import app.util3.AppUtils;
import com.netease.nimlib.log.facade.LogFacade;

/**
 * 组件相关工具类
 */

public class ComponentUtils {

    /**
     * Snapshot of one component's manifest entry; the private constructor means instances are
     * created only inside ComponentUtils. registered starts false, so a status returned before any
     * lookup reads as not registered.
     */
    public static class ComponentStatus {
        private boolean registered = false;
        private boolean enabled;
        private boolean exported;
        /**
         * authority is filled only for providers, and permission only for services, activities and
         * receivers; the other field stays null.
         */
        private String authority;
        private String permission;

        private String processName;

        public String getProcessName() {
            return processName;
        }

        private ComponentStatus() {
        }

        public static void fillFrom(ComponentStatus componentStatus, ComponentInfo componentInfo) {
            componentStatus.applyInfo(componentInfo);
        }

        public static boolean isRegistered(ComponentStatus componentStatus) {
            return componentStatus.registered;
        }

        /**
         * Returns the value it was given, so a caller can set the flag and use the result in one
         * expression.
         */
        public static boolean setRegistered(ComponentStatus componentStatus, boolean registered) {
            componentStatus.registered = registered;
            return registered;
        }

        /**
         * A null info means no lookup ran or matched, for example a class extending none of the
         * four base types, and is recorded as unregistered. Receivers arrive here as ActivityInfo,
         * so they take the ActivityInfo branch and get its permission.
         */
        private void applyInfo(ComponentInfo info) {
            if (info == null) {
                this.registered = false;
                return;
            }

            this.registered = true;
            this.enabled = info.enabled;
            this.exported = info.exported;
            this.processName = info.processName;

            if (info instanceof ServiceInfo) {
                this.permission = ((ServiceInfo) info).permission;
            } else if (info instanceof ActivityInfo) {
                this.permission = ((ActivityInfo) info).permission;
            } else if (info instanceof ProviderInfo) {
                this.authority = ((ProviderInfo) info).authority;
            }
        }

        public String getAuthority() {
            return authority;
        }

        public boolean isRegistered() {
            return registered;
        }
    }

    /**
     * 判断组件是否注册
     *
     * @param context   上下文
     * @param component 组件类
     */
    public static boolean isComponentRegistered(Context context, Class component) {
        // queryComponent never returns null, so this check needs no null guard.
        return ComponentStatus.isRegistered(queryComponent(context, component));
    }

    /**
     * 获取组件
     *
     * @param context   上下文
     * @param component 组件类
     */
    public static ComponentStatus queryComponent(Context context, Class component) {
        // Stays null if the class extends none of the four component types; fillFrom then records
        // it as unregistered.
        ComponentInfo componentInfo = null;
        ComponentStatus status = new ComponentStatus();

        if (component == null) {
            LogFacade.logTrace(AppUtils.unscramble("MelnHaefreitps"), AppUtils.unscramble("gmnomam eonas lpf aunysneeioclBsNCeNtIlt"));
            return status;
        }

        PackageManager manager = context.getPackageManager();
        // The name is built from the app's own package plus the class's fully qualified name, so
        // only components declared under this package resolve.
        ComponentName name = new ComponentName(context.getPackageName(), component.getName());
        LogFacade.logUi(AppUtils.unscramble("Cna eepmo=Nt mno") + name);

        try {
            // isAssignableFrom makes subclasses of each base type match as well.
            if (Service.class.isAssignableFrom(component)) {
                LogFacade.logUi(component + AppUtils.unscramble(" eersciiSv "));
                // The flags also load meta-data and shared library files, but the status keeps
                // only the registration flag, enabled, exported, process name and permission or
                // authority.
                componentInfo = manager.getServiceInfo(name, PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);
            } else if (BroadcastReceiver.class.isAssignableFrom(component)) {
                LogFacade.logUi(component + AppUtils.unscramble(" racrotvBRices iesdea"));
                componentInfo = manager.getReceiverInfo(name, PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);
            } else if (Activity.class.isAssignableFrom(component)) {
                LogFacade.logUi(component + AppUtils.unscramble(" ctAyi stiiv"));
                componentInfo = manager.getActivityInfo(name, PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);
            } else if (ContentProvider.class.isAssignableFrom(component)) {
                LogFacade.logUi(component + AppUtils.unscramble(" otisev PrniotnreCd"));
                componentInfo = manager.getProviderInfo(name, PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);
            }

            LogFacade.logUi(AppUtils.unscramble("Cnn eopfo=It mno") + componentInfo);
            ComponentStatus.fillFrom(status, componentInfo);
        } catch (Exception e) {
            LogFacade.logVerbose(AppUtils.unscramble("MelnHaefreitps"), AppUtils.unscramble("gmnomrxiCeB  toIawooyonttpnephneeNctfe"), e);
            ComponentStatus.setRegistered(status, false);
        }
        return status;
    }
}
