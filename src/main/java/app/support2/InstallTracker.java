package app.support2;

import android.content.Context;

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.internal.Utility;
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
     * Returns true only when all of these hold: neither this class nor RemoteServiceWrapper is disabled,
     * FacebookSdk.getLimitEventAndDataUsage returns false, Utility.isDataProcessingRestricted() returns false, and the RemoteServiceWrapper
     * lookup found something. A throw is reported and yields false.
     */
    public static final boolean isEnabled() {
        final boolean contains = CrashShieldHandler.isObjectCrashing(InstallTracker.class);
        boolean enabled = false;
        if (contains) {
            return false;
        }
        try {
            if (!com.facebook.FacebookSdk.getLimitEventAndDataUsage(com.facebook.FacebookSdk.getApplicationContext()) && !Utility.isDataProcessingRestricted()) {
                if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper.class)) {
                    try {
                        // the availability is looked up once and cached
                        enabled = RemoteServiceWrapper.isServiceAvailable();
                    }
                    catch (Throwable t) {
                        CrashShieldHandler.handleThrowable(t, RemoteServiceWrapper.class);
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
