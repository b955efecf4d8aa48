/*
 * Process and instant-app helpers built on Android platform services. getProcessName finds the
 * current process by matching its pid against the running app processes, and then against the
 * running services. isInstantApp uses the platform check on Android O and later, and a reflective
 * call on older releases.
 */
package prQ;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.util3.AppUtils;

import java.lang.reflect.Method;
import java.util.List;

public final class ProcessUtils {

    /**
     * Falls back to the package name when the activity manager is missing, when no entry matches
     * the pid, or when any call throws.
     */
    public static String getProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(AppUtils.unscramble("aiitvyct"));
            if (am == null) {
                return context.getPackageName();
            }
            List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : procList) {
                if (info == null) {
                    continue;
                }
                if (info.pid == pid) {
                    return info.processName;
                }
            }
            // Integer.MAX_VALUE asks for every running service that the platform will report.
            List<ActivityManager.RunningServiceInfo> svcList = am.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo info : svcList) {
                if (info == null) {
                    continue;
                }
                if (info.pid == pid) {
                    return info.process;
                }
            }
        } catch (Throwable ignored) {
        }
        return context.getPackageName();
    }
    
    public static boolean isInstantApp(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().isInstantApp();
        }
        // Older platforms: call the static check through reflection
        try {
            Class<?> clazz = Class.forName(AppUtils.unscramble("co.ommwentogdgma.nmedopspl.nspa.pAnoto.ssacgIr.irr"));
            Method method = clazz.getMethod(AppUtils.unscramble("itpspnnIaAst"), Context.class);
            // The method is static, so the receiver is null. A non-Boolean result or any failure
            // yields false.
            Object result = method.invoke(null, context);
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
