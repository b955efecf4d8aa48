/*
 * String and logging helpers plus two UI callbacks: formatNumber zero-pads numbers for
 * NumberPicker, and onChronometerTick receives MyChronometer ticks. The eight three-argument
 * static methods all delegate to logAndDecode, so they behave the same. The StringBuilder helpers
 * append to a builder the caller owns, so text builds up across calls that share one.
 */
package com.normetra.app.live.diagnostics;

import android.util.Log;

import com.normetra.app.live.lib_commons.thirdlib.timepicker.DateTimePicker;
import com.normetra.app.live.lib_commons.thirdlib.timepicker.number_picker.NumberPicker;
import com.normetra.app.live.thirdlib.agora_ui.ui.MyChronometer;

import app.util3.Logger2;
import app.util3.AppUtils;

import java.util.ArrayList;

public final class LiveEventHandler implements
        NumberPicker.Formatter,
        MyChronometer.OnChronometerTickListener {
    /**
     * Logs AppUtils.unscramble(s2) at debug level with s3 as the tag, then returns
     * AppUtils.unscramble(s4). s2 and s4 are processed separately.
     */
    public static String logAndDecode(String s2, String s3, String s4) {
        Log.d(s3, AppUtils.unscramble(s2));
        return AppUtils.unscramble(s4);
    }
    public static String buildLabel(String s2, String s3, String s4) {
        return logAndDecode(s2, s3, s4);
    }
    public static String buildTag(String s2, String s3, String s4) {
        return logAndDecode(s2, s3, s4);
    }
    public static String combine(String s2, String s3, String s4) {
        return logAndDecode(s2, s3, s4);
    }
    public static String composeText(String s2, String s3, String s4) {
        return logAndDecode(s2, s3, s4);
    }
    public static String join(String s2, String s3, String s4) {
        return logAndDecode(s2, s3, s4);
    }
    public static String joinParts(String s2, String s3, String s4) {
        return logAndDecode(s2, s3, s4);
    }
    public static String log(String s2, String s3, String s4) {
        return logAndDecode(s2, s3, s4);
    }
    public static String unscrambleAndConvert(String s2, String s3, String s4) {
        return logAndDecode(s2, s3, s4);
    }
    /**
     * The list gets a snapshot of the whole builder. Reusing one initially empty sb for i = 1 and
     * then i = 2 stores the entries "1" and "12".
     */
    public static String appendAndRecord(StringBuilder sb, int i, ArrayList arrayList, String s) {
        sb.append(i);
        arrayList.add(sb.toString());
        return AppUtils.unscramble(s);
    }
    /**
     * The builder receives the unscrambled s followed by true or false, and the full builder text
     * is logged through logger2.d under the tag str.
     */
    public static void appendAndLogBool(String s, StringBuilder sb, boolean z, Logger2 logger2, String str) {
        sb.append(AppUtils.unscramble(s));
        sb.append(z);
        logger2.d(str, sb.toString());
    }
    public static void logFlag(String s, StringBuilder sb, boolean z, Logger2 logger2, String str) {
        appendAndLogBool(s, sb, z, logger2, str);
    }
    /**
     * StringBuilder.append(Object) writes exc.toString(), or the text null when exc is null; the
     * whole builder is then logged at error level under str.
     */
    public static void appendAndLogError(String s, StringBuilder sb, Exception exc, Logger2 logger2, String str) {
        sb.append(AppUtils.unscramble(s));
        sb.append(exc);
        logger2.e(str, sb.toString());
    }
    public static void appendInteger(StringBuilder sb, Integer num, String s) {
        sb.append(num);
        sb.append(AppUtils.unscramble(s));
    }

    @Override // com.normetra.app.live.thirdlib.agora_ui.ui.MyChronometer.OnChronometerTickListener
    public void onChronometerTick(MyChronometer myChronometer) {
        myChronometer.getText().toString();
    }

    @Override // com.normetra.app.live.lib_commons.thirdlib.timepicker.number_picker.NumberPicker.Formatter
    public String formatNumber(int i) {
        LiveEventHandler formatter = DateTimePicker.TWO_DIGIT_FORMATTER;
        String valueOf = String.valueOf(i);
        // Pads with a single zero only below 10: 7 gives "07" and 10 gives "10". A negative such
        // as -3 also passes the test and gives "0-3".
        return i < 10 ? "0" + valueOf : valueOf;
    }
}
