package app.report2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * The statistics side's shared state: the worker thread that stats work is posted to, and the app's
 * version name and code that each event carries, read once from the package manager.
 */
public final class Log2
{
    public static final Handler handler;

    public static String versionName = "";
    public static String versionCode = "";

    static
    {
        HandlerThread thread = new HandlerThread(Log2.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private Log2()
    {
    }

    /** A debug line of the statistics side (StatisticsProvider's requests), under this class's name. */
    public static void debug(String message)
    {
        app.util3.Logger2.d(Log2.class.getSimpleName(), message);
    }

    /** Reads the app's version name and code. A failed lookup leaves both as they were. */
    public static synchronized void loadVersionInfo(Context context)
    {
        try
        {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode);
            versionName = info.versionName == null ? "" : info.versionName;
        }
        catch (Exception e)
        {
            // The package manager could not give this package's info.
        }
    }
}
