/*
 * Helpers for launching external activities without letting failures escape. openStorePage builds
 * an intent whose data ends with this app's package name and restricts it to one target package.
 * If startActivitySafely reports failure, it retries with a second intent that has a different
 * URI, an added category and no package restriction. isPlayServicesAvailable reports whether
 * Google Play services are usable and treats any exception as unavailable.
 */
package app.upload2;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.core.AppHolder;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class StoreLauncher {
    public static final boolean isPlayServicesAvailable() {
        try {
            GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
            Application app = AppHolder.application;
            // GoogleApiAvailability returns 0, ConnectionResult.SUCCESS, when services are ready;
            // every other code yields false. A null application is passed through unchanged.
            if (instance.isGooglePlayServicesAvailable(app != null ? app : null) == 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Logger2 logger2 = Logger2.instance;
            String tag = AppUtils.unscramble("dqgp-");
            LiveEventHandler.appendAndLogError("geiai gviiorlySvecletAloeb=a", new StringBuilder(), e, logger2, tag);
            return false;
        }
    }

    /**
     * Returns true once startActivity returns. An ActivityNotFoundException, a SecurityException
     * or any other Exception is logged with the intent's action and data and yields false, so
     * callers can try another intent.
     */
    public static final boolean startActivitySafely(FragmentActivity fragmentActivity, Intent intent) {
        boolean z;
        try {
            if (!(fragmentActivity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            fragmentActivity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger2.instance.error(AppUtils.unscramble("dt-tnqnei"), AppUtils.unscramble("aiouc=t  nyoivnctofitatnd ") + intent.getAction() + AppUtils.unscramble(" =dtaa") + intent.getData(), e);
            z = false;
        } catch (SecurityException e2) {
            Logger2.instance.error(AppUtils.unscramble("dt-tnqnei"), AppUtils.unscramble("s vddiat  nayatiereot=iicnttc") + intent.getAction() + AppUtils.unscramble(" =dtaa") + intent.getData(), e2);
        } catch (Exception e3) {
            Logger2.instance.error(AppUtils.unscramble("dt-tnqnei"), AppUtils.unscramble("s ve orircttria niactytatr=o") + intent.getAction() + AppUtils.unscramble(" =dtaa") + intent.getData(), e3);
        }
        z = false;
        return z;
    }

    public static void openStorePage(FragmentActivity fragmentActivity) {
        String packageName = fragmentActivity.getPackageName();
        // A blank package name opens nothing, since neither URI could then name the app.
        if (!kotlin.text.StringsKt.isBlank(packageName)) {
            Intent intent = new Intent(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"));
            intent.setData(Uri.parse(AppUtils.unscramble("mtesa/i=/?el:datikdr").concat(packageName)));
            intent.setPackage(AppUtils.unscramble("cnddmon..gioerdvnai"));
            if (!startActivitySafely(fragmentActivity, intent)) {
                Intent intent2 = new Intent(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"));
                intent2.setData(Uri.parse(AppUtils.unscramble("h:aoctadl=/.esptisgoeedplratooi/m/l/t/ps.gp?ys").concat(packageName)));
                intent2.addCategory(AppUtils.unscramble("aitcoRBrnaySdeeOnnrLi.otEg.AWd.Bt"));
                // The fallback's result is ignored; if it also fails, the only trace is the log
                // entry from startActivitySafely.
                startActivitySafely(fragmentActivity, intent2);
            }
        }
    }
}
