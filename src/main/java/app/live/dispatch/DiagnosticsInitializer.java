package app.live.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.GraphRequest;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.netease.nimlib.biz.c.messagestatus.k;
import com.netease.nimlib.support.f;
import com.netease.nimlib.push.packet.b.c_2;
import com.squareup.wire.internal.Internal;

import app.analytics2.EventBuilder;
import app.chat.logging.LogTag;
import app.chat.protocol.Log2;
import app.live.model.Failure;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.InstrumentData;
import crashlog.CrashLogState;
import crashlog.ReportFileFilter;
import com.facebook.internal.instrument.InstrumentUtility;
import crashlog.UploadCallback;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import json.JsonObjectAccess;
import com.facebook.internal.Validate;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.Utility;
import threadcheck.ThreadChecks;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as several unrelated single-method callbacks. Each override only forwards
 * its argument to one call.
 */
public final class DiagnosticsInitializer implements FeatureManager.Callback, ListenerSet.Event, Bundleable.Creator, TrackSelector.InvalidationListener, LibraryVersionComponent.VersionExtractor, f.a, HttpLoggingInterceptor.Logger {

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Player.Listener) obj).onSeekProcessed();
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        return FirebaseCommonRegistrar.ab((Context) obj);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return Tracks.CREATOR.fromBundle(bundle);
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public void log(String str) {
        LogTag logTag = Log2.tag;
        // Every HTTP log line goes to Log2.info under one fixed tag decoded by
        // AppUtils.unscramble.
        Log2.info(AppUtils.unscramble("opktth"), str);
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.aZ();
    }

    @Override // com.netease.nimlib.p.f.a
    public Object transform(Object obj) {
        return k.y((c_2) obj);
    }

    /**
     * The decoded prefix and e are logged at info level under tag str2. The returned Failure wraps
     * e2, not e, so the logged and returned exceptions can differ.
     */
    public static Failure logAndReturnError(String str, StringBuilder sb, Exception e, String str2, Exception e2) {
        sb.append(AppUtils.unscramble(str));
        sb.append(e);
        String sb2 = sb.toString();
        Log.i(str2, sb2);
        return new Failure<>(e2);
    }

    /**
     * The parameter value is the decimal text of i. The returned string is decoded from str2 and
     * is unrelated to the parameter.
     */
    public static String putIntAndDecode(int i, EventBuilder eventBuilder, String str, String str2) {
        eventBuilder.putParam(str, String.valueOf(i));
        return AppUtils.unscramble(str2);
    }

    /** putIntAndDecode for a long value (the timings of app.stats.EventReporter). */
    public static String putLongAndDecode(long value, EventBuilder eventBuilder, String str, String str2) {
        eventBuilder.putParam(str, String.valueOf(value));
        return AppUtils.unscramble(str2);
    }

    /**
     * Returns the builder's whole contents, including any earlier text, not just obj and c.
     */
    public static String appendCharAndGet(StringBuilder sb, Object obj, char c) {
        sb.append(obj);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The message is str followed by the decimal i, so "retry " and 3 give "retry 3".
     */
    public static void warnWithPrefix(String str, int i, String str2) {
        com.google.android.exoplayer2.util.Log.w(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * The list receives the builder's full contents. Reusing one builder therefore adds ever
     * longer, cumulative entries.
     */
    public static void appendSanitized(String str, StringBuilder sb, ArrayList arrayList) {
        sb.append(Internal.sanitize(str));
        arrayList.add(sb.toString());
    }

    public static void logWithInt(String str, StringBuilder sb, int i, String str2) {
        sb.append(AppUtils.unscramble(str));
        sb.append(i);
        Logger2.log(str2, sb.toString());
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static boolean getBooleanFlag(String str, JsonObjectAccess jsonObjectAccess, Boolean bool) {
        return jsonObjectAccess.getBoolean(AppUtils.unscramble(str), bool);
    }

    /**
     * Multiplies before dividing, and integer division truncates toward zero. For example,
     * (7*3)/2+1 = 21/2+1 = 10+1 = 11. i*i2 must fit in an int, and i3 must be non-zero or
     * ArithmeticException is thrown.
     */
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z) {
        // Only acts when the gate turns on. A false state changes nothing here.
        if (z) {
            // Checking and setting CrashHandler.installed under one lock makes installation happen
            // at most once. A second call only logs a warning and does not wrap the handler again.
            synchronized (CrashHandler.LOCK) {
                com.facebook.FacebookSdk sdk = com.facebook.FacebookSdk.INSTANCE;
                if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                    CrashHandler.Pending.flush();
                }
                if (CrashHandler.installed != null) {
                    Log.w("d8G.fg", AppUtils.unscramble("Ada!ylebadneer l"));
                } else {
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    // The new handler receives the previous default handler before replacing it.
                    CrashHandler handler = new CrashHandler(defaultUncaughtExceptionHandler);
                    CrashHandler.installed = handler;
                    Thread.setDefaultUncaughtExceptionHandler(handler);
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashLogState.enabled = true;
                if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
                    File directory = InstrumentUtility.getInstrumentReportDir();
                    // Starting from an empty array means a missing directory, or listFiles
                    // returning null, uploads nothing.
                    File[] fileArr = new File[0];
                    if (directory != null) {
                        ReportFileFilter filter = new ReportFileFilter();
                        File[] listFiles = directory.listFiles(filter);
                        if (listFiles != null) {
                            fileArr = listFiles;
                        }
                    }
                    ArrayList arrayList = new ArrayList();
                    for (File file : fileArr) {
                        InstrumentData crashLog = InstrumentData.Builder.load(file);
                        // Reports that fail isValid are skipped and never sent.
                        if (crashLog.isValid()) {
                            JSONObject jSONObject = new JSONObject();
                            try {
                                // A JSONException drops only this report. The loop continues with
                                // the rest.
                                jSONObject.put(AppUtils.unscramble("c_lhdhsaseri"), crashLog.toString());
                                String str = GraphRequest.TAG;
                                String format = String.format(AppUtils.unscramble("%se/usmnstirnt"), Arrays.copyOf(new Object[]{com.facebook.FacebookSdk.getApplicationId()}, 1));
                                UploadCallback callback = new UploadCallback(crashLog);
                                arrayList.add(GraphRequest.Companion.newPostRequest(null, format, jSONObject, callback));
                            } catch (JSONException unused) {
                            }
                        }
                    }
                    // The batch is built and sent only when at least one request was created.
                    if (!arrayList.isEmpty()) {
                        com.facebook.GraphRequestBatch batch = new com.facebook.GraphRequestBatch(arrayList);
                        String str2 = GraphRequest.TAG;
                        Validate.notEmptyAndContainsNoNulls(batch, AppUtils.unscramble("rsuqeset"));
                        // The batch runs on the executor from FacebookSdk.getExecutor(), not on the
                        // calling thread.
                        new com.facebook.GraphRequestAsyncTask(batch).executeOnExecutor(com.facebook.FacebookSdk.getExecutor(), new Void[0]);
                    }
                }
                // Set whenever CrashShield is enabled, even if the upload was skipped because of
                // restriction.
                CrashShieldHandler.enable();
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                int level = ThreadChecks.level;
            }
        }
    }
}
