package app.support2;

import android.content.Context;

import app.config.JsonUtils;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.util3.AppUtils;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

/**
 * Decides whether install tracking is active.
 */
public final class InstallTracker
{
    public static final InstallTracker INSTANCE = new InstallTracker();

    public static final Set<String> ignoredNames = SetsKt.setOf(new String[] { AppUtils.unscramble("fbpam_sicohe_blreu"), AppUtils.unscramble("STtitrrlaa"), AppUtils.unscramble("Srbebucis") });

    /**
     * Returns true only when all of these hold: neither this class nor GiftResource is disabled,
     * FacebookSdk.getLimitEventAndDataUsage returns false, JsonUtils.isDisabled() returns false, and the GiftResource
     * lookup found something. A throw is reported and yields false.
     */
    public static final boolean isEnabled() {
        final boolean contains = CrashShieldHandler.isObjectCrashing(InstallTracker.class);
        boolean enabled = false;
        if (contains) {
            return false;
        }
        try {
            if (!com.facebook.FacebookSdk.getLimitEventAndDataUsage(com.facebook.FacebookSdk.getApplicationContext()) && !JsonUtils.isDisabled()) {
                if (!CrashShieldHandler.isObjectCrashing(GiftResource.class)) {
                    try {
                        // the availability is looked up once and cached
                        if (GiftResource.available == null) {
                            final Context context = com.facebook.FacebookSdk.getApplicationContext();
                            // If lookup throws, available stays null and the lookup is retried on
                            // the next call.
                            GiftResource.available = GiftResource.instance.lookup(context) != null;
                        }
                        final Boolean available = GiftResource.available;
                        if (available != null && available) {
                            enabled = true;
                        }
                    }
                    catch (Throwable t) {
                        CrashShieldHandler.handleThrowable(t, GiftResource.class);
                    }
                }
            }
            return enabled;
        }
        catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, InstallTracker.class);
            return false;
        }
    }
}
