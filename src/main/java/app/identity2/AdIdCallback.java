/*
 * Receives the advertising id delivered by AdIdThread and, while holding the DeviceIdentity's
 * lock, logs it and, when it is usable, stores it both on the DeviceIdentity and in RegionConfig
 * under a key from AppUtils.unscramble. Errors are ignored, so a failed lookup leaves both stores
 * as they were.
 */
package app.identity2;

import app.adid.AdIdThread;
import app.regioninfo.RegionConfig;
import app.util3.AppUtils;


public final class AdIdCallback implements AdIdThread.AdIdListener {
    public final DeviceIdentity callback;

    public AdIdCallback(DeviceIdentity deviceIdentity) {
        this.callback = deviceIdentity;
    }

    @Override
    public final void onResult(String adId) {
        DeviceIdentity deviceIdentity = this.callback;
        synchronized (deviceIdentity) {
            LoggerHolder.getLogger().d(AppUtils.unscramble("AaDeciaroavRtetadint"), AppUtils.unscramble("sit :eadG") + adId);
            // A null id, or one that is blank, is only logged; the stored id
            // stays unchanged.
            if (!(adId == null || kotlin.text.StringsKt.isBlank(adId))) {
                deviceIdentity.setAdvertisingId(adId);
                RegionConfig.instance.putValue(adId, AppUtils.unscramble("gaid"));
            }
        }
    }

    @Override
    public final void onError() {
    }
}
