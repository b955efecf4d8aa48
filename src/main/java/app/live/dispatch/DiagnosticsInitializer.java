/*
 * Routes HTTP log lines to the app logger at info level. It also offers helpers that append to a
 * caller's StringBuilder and then log the text or record event parameters.
 */
package app.live.dispatch;

import android.util.Log;

import com.squareup.wire.internal.Internal;

import app.analytics2.EventBuilder;
import app.chat.protocol.Log2;
import app.live.model.Failure;
import app.util3.AppUtils;
import app.util3.Logger2;
import json.JsonObjectAccess;

import java.util.ArrayList;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The HTTP log sink of the clients' logging interceptors, and static helpers that build log lines
 * and report parameters.
 */
public final class DiagnosticsInitializer implements HttpLoggingInterceptor.Logger {

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public void log(String str) {
        Log2 log2 = Log2.INSTANCE;
        Log2.info(AppUtils.unscramble("opktth"), str);
    }

    /**
     * Logs the decoded prefix plus e under tag str2 but returns a Failure wrapping e2, so the
     * logged and returned exceptions may differ; sb keeps the appended text.
     */
    public static Failure logAndReturnError(String str, StringBuilder sb, Exception e, String str2, Exception e2) {
        sb.append(AppUtils.unscramble(str));
        sb.append(e);
        String sb2 = sb.toString();
        Log.i(str2, sb2);
        return new Failure<>(e2);
    }

    /**
     * Records i as a decimal string under key str, then returns the decoded str2, which has no tie
     * to the recorded key.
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
     * Returns the builder's whole content, including anything appended before this call.
     */
    public static String appendCharAndGet(StringBuilder sb, Object obj, char c) {
        sb.append(obj);
        sb.append(c);
        return sb.toString();
    }

    public static void warnWithPrefix(String str, int i, String str2) {
        com.google.android.exoplayer2.util.Log.w(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * The builder is not cleared, so repeated calls with one builder add ever longer strings to
     * the list.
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
     * Multiplies before the integer division, which truncates: (5, 3, 2, 1) gives 15 / 2 = 7, plus
     * 1 is 8. An i3 of zero throws ArithmeticException.
     */
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }
}
