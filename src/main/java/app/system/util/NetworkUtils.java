package app.system.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import app.download.info.UploadPayload;
import app.prefs2.JsonUtil;
import app.util3.LevelInfo;
import appcontext.AppContext;

/**
 * Network helpers. The system's ConnectivityManager is fetched once (DeviceInfo stores it here on
 * its first network-type lookup) and shared by every later lookup.
 */
public final class NetworkUtils {
    public static ConnectivityManager connectivityService;

    /**
     * Whether the user has restricted the app's background work (API 28+): Ignored when
     * restricted, Allowed when not, UnKnown on older systems (ShareUtil.shouldShowRationale).
     */
    public static LevelInfo checkBackgroundRestriction() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return LevelInfo.UnKnown;
        }
        ActivityManager manager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return LevelInfo.UnKnown;
        }
        return manager.isBackgroundRestricted() ? LevelInfo.Ignored : LevelInfo.Allowed;
    }

    /**
     * A download record's request as the record stores it: the JSON text that its insert writes
     * (JsonUtil.toJson), read back (DownloadRecordDaoImpl). Null stays null.
     */
    public static UploadPayload parseServerSpec(String json) {
        return json == null ? null : JsonUtil.fromJson(UploadPayload.class, json);
    }
}
