package app.feedback;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Debug;
import android.os.Process;

/**
 * The memory figures that a frame-stats sample carries, in kilobytes: the app's Java heap in use,
 * the process's total PSS, and the memory the device still has free.
 */
public final class BaseMessage {
    private BaseMessage() {
    }

    public static long readAppStat(Application application) {
        Runtime runtime = Runtime.getRuntime();
        return (runtime.totalMemory() - runtime.freeMemory()) / 1024;
    }

    /** 0 when the system gives no figure for this process. */
    public static long readProcessStat(Application application) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        Debug.MemoryInfo[] infos = manager.getProcessMemoryInfo(new int[]{Process.myPid()});
        return infos == null || infos.length == 0 ? 0 : infos[0].getTotalPss();
    }

    /** 0 when the activity manager is unavailable. */
    public static long readDeviceStat(Application application) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.availMem / 1024;
    }
}
