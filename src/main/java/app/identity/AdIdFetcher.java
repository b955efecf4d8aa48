/*
 * Resolves a device identifier on its own thread. run() asks AdvertisingIdFetcher for the
 * advertising ID unless one is already set, and falls back to OaidProvider when that is empty. It
 * then publishes the result in the static AppInfo.advertisingId and calls the optional listener.
 * Set listener before start() for the callback to fire.
 */
package app.identity;

import android.content.Context;
import android.text.TextUtils;

import app.util3.AppUtils;

public final class AdIdFetcher extends Thread {
    public static final int DEFAULT_FLAG = 0;
    public String advertisingId = null;
    public Context appContext;
    public OnFinishListener listener;

    /**
     * Keeps only the application context. A null context leaves appContext null, so run() returns
     * without doing anything.
     */
    public AdIdFetcher(Context context) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
    }

    @Override
    public final void run() {
        super.run();
        Context appContext = this.appContext;
        if (appContext == null) {
            return;
        }
        try {
            // A preset non-empty advertisingId skips the lookup. Both lookups throw when called on
            // the main thread, and the outer catch swallows that.
            if (TextUtils.isEmpty(this.advertisingId)) {
                this.advertisingId = AdvertisingIdFetcher.fetchAdvertisingId(appContext);
            }

            // Fall back to the OAID when no advertising ID is available
            if (TextUtils.isEmpty(this.advertisingId)) {
                String oaid = null;

                try {
                    oaid = OaidProvider.fetchOaid(appContext).oaid;
                    Logger.info(AdvertisingIdFetcher.logTag, AppUtils.unscramble("gi  d G2a----t e") + oaid);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An OAID failure leaves oaid null. That null is still published to AppInfo, and
                // the listener is still called.
                this.advertisingId = oaid;
            }

            AppInfo.advertisingId = this.advertisingId;
            OnFinishListener listener = this.listener;
            if (listener != null) {
                listener.onFinish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
