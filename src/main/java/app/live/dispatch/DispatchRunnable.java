/*
 * Runs one of three jobs chosen by an integer kind, casting three untyped operands to whatever
 * that job needs. Kind 0 applies a zoom value to a ZoomController and settles a future. Kind 1
 * reads cached settings from shared preferences, fetches fresh settings and feature flags, and
 * stores them. Under further conditions it also starts tracking, session reporting, model tasks,
 * lifecycle tracking and processing, before recording the load state and notifying listeners. Any
 * other kind hands its operands to a.ab, so every caller must pass operands whose types match the
 * casts of its kind or a ClassCastException is thrown.
 */
package app.live.dispatch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import capture.ListEntry;
import events.EventLogging;
import events.LifecycleTracker;
import guard.FailureGuard;
import ondevice.ModelSupport;
import ondevice.ModelTask;
import processing.ProcessingManager;
import settings.ConfigManager2;
import settings.FeatureFlags;
import settings.FeatureManager;
import settings.JsonUtils;
import settings.RemoteConfig;
import tasks.ContextTask;
import text.StringCodec;
import tracking.EventQueue;
import tracking.SessionReporter;
import tracking.TrackingState;
import tracking.TrackingTask;
import zoom.FrozenZoomState;
import zoom.ZoomStates;

import com.facebook.FacebookException;
import com.netease.nimlib.push.net.lbs.a;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Kinds 0 and 1 have their own branches; every other value falls to the default branch.
     */
    public final int kind;
    /**
     * The meaning and type of each operand depends on kind; see the casts at the top of each
     * branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The first operand comes before kind in the parameter order, unlike the field order.
     */
    public DispatchRunnable(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ZoomController controller = (ZoomController) first;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) second;
                ListEntry zoomValue = (ListEntry) third;
                // An inactive zoom still publishes a state, reset to ratio 1.0, before the
                // completer fails with OperationCanceledException.
                if (!controller.zoomActive) {
                    FrozenZoomState snapshot;
                    // The ratio is reset and frozen under the zoomState lock, so the snapshot
                    // holds the 1.0 ratio even if other code writes zoomState under the same lock.
                    synchronized (controller.zoomState) {
                        controller.zoomState.setZoomRatio(1.0F);
                        snapshot = ZoomStates.freeze(controller.zoomState);
                    }
                    controller.setZoomState(snapshot);
                    completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    // The requested value is published first, and the completer is then passed to
                    // zoomControl, which settles it. The session is updated last so it picks up
                    // the new ratio.
                    controller.setZoomState(zoomValue);
                    controller.zoomControl.applyZoomRatio(zoomValue.getZoomRatio(), completer);
                    controller.camera.updateSession();
                }
                break;
            }
            case 1: {
                Context context = (Context) first;
                String settingsKey = (String) second;
                String applicationId = (String) third;
                ConfigManager2 manager = ConfigManager2.INSTANCE;
                SharedPreferences preferences = context.getSharedPreferences(
                        StringCodec.decode("caotlfcPTSc.nee_Nfi.ePGbrrSmneEepAonor..aesIkT"), Context.MODE_PRIVATE);
                RemoteConfig previous = null;
                // The cache is null when nothing was stored under settingsKey.
                String cached = preferences.getString(settingsKey, null);
                // Only a non-empty cached string is parsed. If it is absent or not valid JSON,
                // previous stays null and the warning step below is skipped.
                if (!JsonUtils.isNullOrEmpty(cached)) {
                    if (cached == null) {
                        String message = StringCodec.decode("Rrawuq  liuneaeeu lvs.dl");
                        throw new IllegalStateException(message.toString());
                    }
                    JSONObject cachedJson;
                    try {
                        cachedJson = new JSONObject(cached);
                    } catch (JSONException e) {
                        StringCodec.decode("FoKocDSabke");
                        com.facebook.fg sdk = com.facebook.fg.y;
                        cachedJson = null;
                    }
                    if (cachedJson != null) {
                        // The old settings are parsed from the cache before the cache is
                        // overwritten below.
                        previous = ConfigManager2.parseSettings(applicationId, cachedJson);
                    }
                }
                // Fresh settings replace the cached copy under the same key, so the next run reads
                // these as its previous settings.
                JSONObject settings = ConfigManager2.fetchSettings();
                ConfigManager2.parseSettings(applicationId, settings);
                preferences.edit().putString(settingsKey, settings.toString()).apply();

                if (previous != null) {
                    String warning = previous.warningMessage;
                    // The warning comes from the previously cached settings. Once it is logged,
                    // warningLogged stays true, so later runs skip it.
                    if (!ConfigManager2.warningLogged && warning != null && warning.length() > 0) {
                        ConfigManager2.warningLogged = true;
                        Log.w(ConfigManager2.TAG, warning);
                    }
                }
                // The flags are written to a second preferences file under a key formatted with
                // applicationId, and are then also kept in memory through storeFlags.
                JSONObject flags = FeatureFlags.queryFlags();
                Context appContext = com.facebook.fg.y();
                String flagsKey = String.format(StringCodec.decode("caotl_KRoeiaGE%cnAE.brASo.PfPseEn.ETm.Pk"),
                        Arrays.copyOf(new Object[]{applicationId}, 1));
                appContext.getSharedPreferences(StringCodec.decode("caotlfcPTPmbn.r.AEf.aePE.irsKcrnEep_oeEeGnSAeRkeo"), Context.MODE_PRIVATE)
                        .edit().putString(flagsKey, flags.toString()).apply();
                FeatureFlags.storeFlags(applicationId, flags);

                EventLogging logging = EventLogging.INSTANCE;
                Context sdkContext = com.facebook.fg.y();
                String sdkApplicationId = com.facebook.fg.ab();
                // The startup block runs only when com.facebook.h1_2.bD() is true and the context
                // is an Application. A non-Application context only logs a warning.
                if (com.facebook.h1_2.bD()) {
                    if (sdkContext instanceof Application) {
                        Application application = (Application) sdkContext;
                        String queueIdentifier = EventQueue.identifier;
                        // This throw leaves run entirely, so the load state below is never set and
                        // listeners are not notified.
                        if (!com.facebook.fg.lN.get()) {
                            throw new FacebookException(StringCodec.decode("TaoktiadoagiA o bterlceF si   tcd zcthsnenpmllpubvkfeiaibaieee "));
                        }
                        // The executor is created on first need. A TrackingTask(0) is submitted
                        // only while tracking has not started.
                        if (!TrackingState.started) {
                            if (EventQueue.getExecutor() == null) {
                                EventQueue.Loader.createExecutor();
                            }
                            Executor executor = EventQueue.getExecutor();
                            // If createExecutor still left no executor, run fails here with
                            // IllegalStateException.
                            if (executor == null) {
                                String message = StringCodec.decode("Rrawuq  liuneaeeu lvs.dl");
                                throw new IllegalStateException(message.toString());
                            }
                            executor.execute(new TrackingTask(0));
                        }
                        SessionReporter reporter = SessionReporter.INSTANCE;
                        // Each component below follows one pattern: it is skipped when its key is
                        // in FailureGuard.blocked, and any Throwable is reported under that key
                        // instead of propagating, so one failing component does not stop the rest.
                        if (!FailureGuard.blocked.contains(SessionReporter.class)) {
                            try {
                                if (!SessionReporter.initialized.get()) {
                                    SessionReporter.INSTANCE.initialize();
                                }
                            } catch (Throwable e) {
                                FailureGuard.report(SessionReporter.class, e);
                            }
                        }
                        Set<Object> blocked = FailureGuard.blocked;
                        if (!blocked.contains(com.facebook.fg.class)) {
                            try {
                                Context applicationContext = application.getApplicationContext();
                                if (applicationContext != null) {
                                    // The ContextTask is submitted only when this flag check comes
                                    // back false; false is also the default passed in.
                                    if (!FeatureFlags.isEnabled(StringCodec.decode("av_sheitelpsck_iwptln"), com.facebook.fg.ab(),
                                            false)) {
                                        com.facebook.fg.aZ().execute(new ContextTask(1, applicationContext, sdkApplicationId));
                                    }
                                    // The model task needs both the OnDeviceEventProcessing
                                    // feature and model support. It has its own guard keyed by
                                    // ModelSupport.class, inside the outer guard.
                                    if (FeatureManager.isEnabled(FeatureManager.Feature.OnDeviceEventProcessing) && ModelSupport.isSupported()) {
                                        String modelKey = StringCodec.decode("caokriagc.ttcmoaoie.nosu.tkdnbkbirfT");
                                        if (!blocked.contains(ModelSupport.class)) {
                                            try {
                                                Context modelContext = com.facebook.fg.y();
                                                if (modelContext != null) {
                                                    com.facebook.fg.aZ().execute(new ModelTask(modelContext, 0, modelKey, sdkApplicationId));
                                                }
                                            } catch (Throwable e) {
                                                FailureGuard.report(ModelSupport.class, e);
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                FailureGuard.report(com.facebook.fg.class, e);
                            }
                        }
                        // LifecycleTracker.start sits outside any guard, so an exception from it
                        // ends run before the load state is set.
                        LifecycleTracker.start(application, sdkApplicationId);
                        if (FeatureManager.isEnabled(FeatureManager.Feature.GPSPACAProcessing)) {
                            ProcessingManager processing = ProcessingManager.INSTANCE;
                            String processingKey = StringCodec.decode("fbanlipao_b_lpmts_eil");
                            // This guard is keyed by the ProcessingManager instance itself, not by
                            // a class object.
                            if (!FailureGuard.blocked.contains(processing)) {
                                try {
                                    // Initialization happens only once. start is called only if
                                    // initialization left the manager enabled.
                                    if (!ProcessingManager.initialized) {
                                        ProcessingManager.initialize();
                                    }
                                    if (ProcessingManager.enabled) {
                                        processing.start(sdkApplicationId, processingKey);
                                    }
                                } catch (Throwable e) {
                                    FailureGuard.report(processing, e);
                                }
                            }
                        }
                    } else {
                        Log.w(EventLogging.TAG,
                                StringCodec.decode("Aaln cniop uao.paCxrnjtitt nd.ioauolcksii  ioansptcxo gavwtecFkeintto sica.ptMr Fodi(mc  alottoo   ,eotttebaondpc eab.afpna anmgssheegi(sh oilkyaklotsan.gilncAoutn A.uonri ctiea peenrasetpsiuf sl  fickAd clbocen elobbcta zptnk pdciarpIpt)el n sSoi )daapesSel"));
                    }
                }
                // The state is SUCCESS only when settingsMap has an entry for applicationId,
                // whether or not the startup block ran. It is set before notifyListeners so
                // listeners see the final state.
                ConfigManager2.loadingState.set(ConfigManager2.settingsMap.containsKey(applicationId)
                        ? ConfigManager2.LoadState.SUCCESS : ConfigManager2.LoadState.ERROR);
                ConfigManager2.INSTANCE.notifyListeners();
                break;
            }
            default:
                // Any kind other than 0 or 1 casts its operands to String, a.a_2 and Boolean[] in
                // that order.
                a.ab((String) first, (a.a_2) second, (Boolean[]) third);
                break;
        }
    }
}
