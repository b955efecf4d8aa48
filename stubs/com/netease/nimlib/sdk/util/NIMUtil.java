// Stand-in for the IM SDK's process and collection helpers (the SDK is not served past 3.2.0).
package com.netease.nimlib.sdk.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.File;
import java.util.Collection;
import java.util.List;

public final class NIMUtil {
    private NIMUtil() {
    }

    /** The name of the process this code runs in, or null when it can't be found. */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** The process name, empty when it can't be found. */
    public static String getProcessNamePure(Context context) {
        String name = getProcessName(context);
        return name == null ? "" : name;
    }

    /** True in the process named after the package, the app's main process. */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The app's cache folder, the default parent of the SDK's own cache. */
    public static String getNimDefaultCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
