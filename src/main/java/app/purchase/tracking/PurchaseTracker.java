/*
 * Forwards purchase events to the Facebook SDK's AppEventsLogger and sets that SDK up from config.
 * TrackerInitializer.create is the entry point. It builds a tracker and reads two values from a
 * config section, falling back to strings from UiUtils.readMetaDataStrings, and uses them as the
 * SDK application id and client token. It stores both in KvStore, and only when both are non-empty
 * does it configure the SDK and attach a logger as the sink. logPurchase logs the amount and
 * currency locally and forwards them only when a sink exists, so a tracker whose setup was skipped
 * still accepts calls.
 */
package app.purchase.tracking;

import android.app.Application;

import app.anchor.util.AnchorConfigHelper;
import app.chat.compose.ChatUtils;
import app.config12.JsonConfig;
import app.core.AppHolder;
import app.storage.KvStore;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.util3.Logger2;

import panel.ChatPanel;

import kotlin.collections.ArraysKt;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;




import java.math.BigDecimal;
import java.util.Currency;

public final class PurchaseTracker {
    /**
     * Set in the static initializer right after the ChatPanel service's init call, so that call
     * runs once, when the class is first initialized.
     */
    public static final boolean enabled;
    /**
     * Null until create finds both SDK values; logPurchase skips forwarding while it is null.
     */
    public AppEventsLogger sink;

    static {
        ChatUtils.getJointService(ChatPanel.class).init();
        enabled = true;
    }

    public final void logPurchase(BigDecimal amount, Currency currency) {
        if (!enabled) {
            return;
        }
        Logger2.instance.d(
                AppUtils.unscramble("dqfb-"),
                AppUtils.unscramble("lreu=hPgcsoa")
                        + amount
                        + AppUtils.unscramble(",eccrrn=uy")
                        + currency
        );
        // The field is read once so that the null check and the call use the same sink. The
        // logger itself skips and records a failing call instead of throwing.
        AppEventsLogger sink = this.sink;
        if (sink != null) {
            sink.logPurchase(amount, currency);
        }
    }

    public static final class TrackerInitializer {
        public static PurchaseTracker create(Application application) {
            PurchaseTracker tracker = new PurchaseTracker();
            AppUtils.unscramble("");
            AppUtils.unscramble("");
            if (PurchaseTracker.enabled && application != null) {
                // The metadata strings supply fallbacks by position, index 0 for the first value
                // and index 1 for the second; getOrNull gives null for a missing index, and
                // another fallback is used then.
                String[] metaValues = UiUtils.readMetaDataStrings(application, application.getPackageManager());
                JsonConfig keys = AnchorConfigHelper.fetchConfig(
                        AppUtils.unscramble("base"),
                        AppUtils.unscramble("l__incopgeifngyot")
                );
                String key = AppUtils.unscramble("fodoci_abke");
                String default1 = ArraysKt.getOrNull(metaValues, 0);
                String firebaseApiKey = keys.getString(key, default1 == null ? AppUtils.unscramble("") : default1);
                JsonConfig tokenKeys = AnchorConfigHelper.fetchConfig(
                        AppUtils.unscramble("base"),
                        AppUtils.unscramble("l__incopgeifngyot")
                );
                String tokenKey = AppUtils.unscramble("fooc_atbneekko");
                String default2 = ArraysKt.getOrNull(metaValues, 1);
                String appId = tokenKeys.getString(tokenKey, default2 == null ? AppUtils.unscramble("") : default2);
                // Both values are written to KvStore before the emptiness check, so they are
                // stored even when the SDK is not set up.
                KvStore.setStringBlocking(firebaseApiKey, AppUtils.unscramble("fodoci_abke"));
                KvStore.setStringBlocking(appId, AppUtils.unscramble("fooc_atbneekko"));
                // Both values must be non-empty; if either is empty, SDK setup is skipped, sink
                // stays null and an error is logged instead.
                if (!android.text.TextUtils.isEmpty(firebaseApiKey) && !android.text.TextUtils.isEmpty(appId)) {
                    FacebookSdk.setApplicationId(firebaseApiKey);
                    FacebookSdk.setClientToken(appId);
                    // The SDK is initialized only once. The application argument stands in when the holder is unset.
                    if (!FacebookSdk.isInitialized()) {
                        Application app = AppHolder.instance;
                        if (app == null) {
                            app = application;
                        }
                        FacebookSdk.sdkInitialize(app);
                    }
                    // The sink is created only after the SDK calls above have run.
                    tracker.sink = AppEventsLogger.newLogger(application);
                    // Automatic app event logging is switched off; the SDK keeps the setting.
                    FacebookSdk.setAutoLogAppEventsEnabled(false);
                } else {
                    Logger2.instance.e(
                            AppUtils.unscramble("dqfb-"),
                            AppUtils.unscramble("sFoDiiop l nekc nz:ictitaSii ikm Kla eyoapn bao eteittkdprips  on")
                    );
                }
            }
            // A tracker is returned in every case, including when enabled is false or application
            // is null.
            return tracker;
        }
    }
}
