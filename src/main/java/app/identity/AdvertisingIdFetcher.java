/*
 * Reads the advertising ID through Google Play services' AdvertisingIdClient and returns null when
 * the lookup fails. AdIdFetcher also uses the static logTag for its OAID log line.
 */
package app.identity;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.util3.AppUtils;

public final class AdvertisingIdFetcher {
    public static final Logger.LogTag logTag = new Logger.LogTag(AppUtils.unscramble("AtgdsiilnreitvU"));

    public static String fetchAdvertisingId(Context context) {
        // getAdvertisingIdInfo blocks, so a call from the main thread is refused with an
        // IllegalThreadStateException instead of being run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException(AppUtils.unscramble("Co e  a edarncitaamdbin !n ehtlnl"));
        }
        String advertisingId = null;
        AdvertisingIdClient.Info info;
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(logTag, AppUtils.unscramble("Atg getvilacnsgdiiexeienir tdoU pt"));
            info = null;
        }
        // Any exception from the lookup has already been logged and turned into a null info, which
        // makes the method return null.
        if (info != null) {
            advertisingId = info.getId();
            Logger.info(logTag, AppUtils.unscramble("Atg:dvil rtii dieaUng s-") + advertisingId);
        }

        return advertisingId;
    }
}
