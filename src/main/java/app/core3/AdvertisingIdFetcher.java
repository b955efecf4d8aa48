/*
 * Reads the Google Play advertising ID for a context off the main thread and logs the outcome
 * under TAG. It returns null when the lookup throws or yields no info.
 */
package app.core3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.util3.AppUtils;

public final class AdvertisingIdFetcher {
  public static final LogUtils.TruncatedTag TAG = new LogUtils.TruncatedTag(AppUtils.unscramble("AtgdsiilnreitvU"));


  public static String getAdvertisingId(Context context) {
    // Main-thread callers get IllegalThreadStateException instead of a blocking lookup.
    if( Looper.myLooper() == Looper.getMainLooper() )
      throw new IllegalThreadStateException(AppUtils.unscramble("Co e  a edarncitaamdbin !n ehtlnl"));


    AdvertisingIdClient.Info info = null;
    try {
      info = AdvertisingIdClient.getAdvertisingIdInfo(context);
    } catch ( Exception ex ) {
      ex.printStackTrace();
      LogUtils.logError(TAG, AppUtils.unscramble("Atg getvilacnsgdiiexeienir tdoU pt"));
    }

    String adId = null;
    if ( info != null ) {
      adId = info.getId();
      LogUtils.logInfo(TAG, AppUtils.unscramble("Atg:dvil rtii dieaUng s-")+adId);
    }
    return adId;
  }


}
