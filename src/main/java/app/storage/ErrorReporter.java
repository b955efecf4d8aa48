/*
 * Reports failures to logs and analytics, and builds metric aggregators bound to the main thread.
 * The two gated reporters read a parameter from DeviceInfo's config params and continue only when
 * it parses to a number from 0 to 9; reportUrlEvent reports every time. Each reporter writes one
 * line through Logger2 under the same tag, then fills an Analytics event with its fields and
 * builds it. logDeviceInfo logs the device's build details.
 */
package app.storage;

import app.share.util.Formatter;

import adv.ListAppender;
import V2.ErrorDispatcher;

import app.util3.Logger2;

import android.os.Build;
import android.os.Looper;

import app.util3.AppUtils;


import app.event.EventParams;

import app.analytics6.DeviceInfo;

import app.analytics.Analytics;

import kotlin.ranges.IntRange;

import output.StringFieldPrinter;

import app.metrics.MetricsAggregator;
import app.metrics.MetricsAggregator2;

public final class ErrorReporter {

    /**
     * The name goes to MetricsAggregator2; the other arguments, 10000, 2 * 60 * 1000 = 120000 and
     * the main looper, are the same as in createDefaultHandler.
     */
    public static final MetricsAggregator2 createNamedHandler(String str) {
        Looper mainLooper = Looper.getMainLooper();
        return new MetricsAggregator2(str, 10000L, 2 * 60 * 1000L, mainLooper);
    }

    public static final MetricsAggregator createDefaultHandler() {
        Looper mainLooper = Looper.getMainLooper();
        return new MetricsAggregator(10000L, 2 * 60 * 1000L, mainLooper);
    }

    public static final void reportTypedEvent(int code, String type, String message) {
        // Reporting is gated on this parameter, which must parse as an integer that the
        // IntRange(0, 9) range contains. A missing value skips reporting; a non-numeric one
        // throws NumberFormatException to the caller.
        String str = DeviceInfo.instance.buildParamsWithConfig().get(AppUtils.unscramble("btukec"));
        IntRange range = new IntRange(0, 9);
        Integer num = null;
        if (str != null) {
            num = Integer.parseInt(str);
        }
        boolean appeared = false;
        // Example: a value of "4" passes, while "12" or "-1" falls outside the range and nothing
        // is logged or sent.
        if (num != null && range.contains(num.intValue())) {
            appeared = true;
        }
        if (appeared) {
            StringBuilder sb = new StringBuilder();
            ErrorDispatcher.append("anis_,::_gdctsntmsemtfe_peayoei", sb, type, ",:cdeo", code);
            Logger2.log("aB", sb.append(AppUtils.unscramble(",mg:s")).append(message).toString());
            EventParams event = Analytics.event(AppUtils.unscramble("f_aeisnm_mss_teedg"));
            event.put(AppUtils.unscramble("type"), type);
            event.put(AppUtils.unscramble("code"), String.valueOf(code));
            event.put(AppUtils.unscramble("mgs"), message);
            // This event uses flag 0; reportEvent uses 1.
            event.withFlags(0);
            event.build();
        }
    }

    public static final void reportEvent(long dateNow, int code, String errorMessage) {
        // Uses the same gate as reportTypedEvent: a missing parameter skips, a non-numeric one
        // throws, and only 0 to 9 reports.
        String str = DeviceInfo.instance.buildParamsWithConfig().get(AppUtils.unscramble("btukec"));
        IntRange range = new IntRange(0, 9);
        Integer num = null;
        if (str != null) {
            num = Integer.parseInt(str);
        }
        boolean appeared = false;
        if (num != null && range.contains(num.intValue())) {
            appeared = true;
        }
        if (appeared) {
            StringBuilder sb = new StringBuilder();
            Formatter.appendLong("anin,tcfctiimco:natdteoro_u:_n", sb, dateNow, ",:cdeo");
            Logger2.log("aB", sb.append(code).append(AppUtils.unscramble(",mg:s")).append(errorMessage).toString());
            EventParams event = Analytics.event(AppUtils.unscramble("f_einmtnoc_ct"));
            event.put(AppUtils.unscramble("diartnuo"), String.valueOf(dateNow));
            event.put(AppUtils.unscramble("code"), String.valueOf(code));
            event.put(AppUtils.unscramble("mgs"), errorMessage);
            event.withFlags(1);
            event.build();
        }
    }

    /**
     * Unlike the other two reporters, this one has no parameter gate and always logs and sends.
     */
    public static final void reportUrlEvent(int code, String str2, long dateNow, String errorMessage) {
        StringBuilder sb = new StringBuilder();
        ListAppender.appendString("anwori_a:flceutl_:ob,td", sb, str2, ",tdoari:un");
        Logger2.log("aB", sb.append(dateNow).append(AppUtils.unscramble(",:cdeo")).append(code).append(AppUtils.unscramble(",mg:s")).append(errorMessage).toString());
        EventParams event = Analytics.event(AppUtils.unscramble("fbd__aotelw"));
        event.put(AppUtils.unscramble("ulr"), str2);
        event.put(AppUtils.unscramble("diartnuo"), String.valueOf(dateNow));
        event.put(AppUtils.unscramble("code"), String.valueOf(code));
        event.put(AppUtils.unscramble("mgs"), errorMessage);
        event.withFlags(0);
        event.build();
    }

    public static void logDeviceInfo() {
        String tag = AppUtils.unscramble("drol-eePrrpqHRfteep");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("\n uI\n  Gl  uT  lo D \n iP i: Ue d B -a . n s : E YdB-  Bf     E fl:"));
        StringFieldPrinter.appendString(sb, Build.TYPE, "\n  dS -.  l BG :i  uA T");
        StringFieldPrinter.appendString(sb, Build.TAGS, "\n  fr  nu -c Me t :aur a ");
        StringFieldPrinter.appendString(sb, Build.MANUFACTURER, "\n  l -: d e    o M");
        StringFieldPrinter.appendString(sb, Build.MODEL, "\n    D S :- K   ");

        // trimIndent removes the common leading indent and the blank first and last lines from the
        // assembled text before it is logged at info level.
        Logger2.i(tag, kotlin.text.StringsKt.trimIndent(sb.append(Build.VERSION.SDK_INT).append(AppUtils.unscramble("\n    ")).toString()));
    }
}
