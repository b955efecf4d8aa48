/*
 * Runs the advertising ID lookup on its own thread. If the first attempt yields nothing, it tries
 * a direct AdvertisingIdClient call, then publishes the result in DeviceInfo.advertisingId. If
 * pendingCallback is set and still marked as fetching config, it clears that flag and reports the
 * tracker's string through OrderEventReporter. pendingCallback has to be assigned before start for
 * run to see it.
 */
package app.core3;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import app.lifecycle6.ForegroundTracker;
import app.pay7.OrderEventReporter;
import app.util3.AppUtils;

public final class IdFetchThread extends Thread {
  public String adId = null;
  public Context appContext;
  public ForegroundTracker pendingCallback;
  public static final int DEFAULT_FLAGS = 0;

  /**
   * A null context leaves appContext null, and run then returns without doing anything.
   */
  public IdFetchThread( Context context ) {
    if ( context == null )
      return;

    this.appContext = context.getApplicationContext();
  }

  @Override
  public final void run() {
    super.run();
    Context appContext = this.appContext;

    if ( appContext == null )
      return;

    try {
      // An adId assigned before start skips the first lookup.
      if ( TextUtils.isEmpty( adId ) )
        adId = AdvertisingIdFetcher.getAdvertisingId( appContext );

      // fall back to the alternative id source when no advertising id was obtained
      if ( TextUtils.isEmpty( adId ) ) {
        LogUtils.TruncatedTag TAG = AdvertisingIdFetcher.TAG;
        // This local shadows the field, which is set from it afterwards and stays null if this
        // attempt also fails.
        String adId = null;
        try {
          adId = AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId();
          LogUtils.logInfo(TAG, AppUtils.unscramble("gi  d G2a----t e")+adId);
        } catch (Exception ex) {
          ex.printStackTrace();
        }

        this.adId = adId;
      }
      // This runs even when both attempts fail, so a null overwrites any earlier value.
      DeviceInfo.advertisingId = adId;

      ForegroundTracker pendingCallback = this.pendingCallback;
      if ( pendingCallback != null && pendingCallback.getFetchingConfig() ) {
        pendingCallback.setFetchingConfig(false);
        OrderEventReporter.reportEvent( pendingCallback.getStr() );
      }
    } catch ( Exception ex ) {
      ex.printStackTrace();
    }
  }


}
