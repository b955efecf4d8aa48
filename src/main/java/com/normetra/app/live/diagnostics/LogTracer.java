/*
 * Writes debug log entries whose tags and messages come from AppUtils.decode, prints running sums
 * of odd numbers, and branches on how the wall clock compares with a reference time. The reference
 * is either a time read just before or a stamp returned by FailureLogger.logAndTimestamp. The
 * class declares no fields, so its methods share no state and can be called in any order. Two
 * methods wrap failures in a RuntimeException, so callers handle no checked exceptions. Two public
 * methods have empty bodies.
 */
package com.normetra.app.live.diagnostics;

import android.util.Log;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class LogTracer {

    /**
     * Returns a new String of length 0 for every input, including null arguments.
     */
    private String makeTag(String raw, int i, String text) {
        Hashtable<Object, Object> hash1 = new Hashtable<Object, Object>();
        Hashtable<Object, Object> hash2 = new Hashtable<Object, Object>();
        String result = new String();
        return result;
    }

    private void noteAllocation(float ratio, int pending, long start) {
        SimpleDateFormat sdfInstance = new SimpleDateFormat();
        JarException jarErr = new JarException();
        List<String> barrelRef = new ArrayList<String>();
    }

    private void compareWithClock(double weight, long length, float threshold, long base, float range, boolean isTagged, int retryCount, boolean autoStart, double value) {
        DecimalFormat outFormat = new DecimalFormat();
        DecimalFormat innerFormat = new DecimalFormat();
        Hashtable<Object, Object> entityTable = new Hashtable<Object, Object>();
        for (int i = 0; i < 77; i++) {
        }
        // The reference time is read first, and each comparison then reads the clock again. The
        // first branch runs only if the wall clock moved backwards, for example after a time
        // adjustment. The second runs if the same millisecond is still current. Because the second
        // test takes a fresh reading, time can advance between the two tests, and control then
        // falls to the last branch.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.decode("xnINQVCuqnHR"), AppUtils.decode("wEQnnxeKECWZZ"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.decode("ldzjph"), AppUtils.decode("xapLWinHBnr"));
        } else {
            Log.d(AppUtils.decode("MlYZIPZAwSwyp"), AppUtils.decode("QhRscXV"));
        }
    }

    private void logDecimals(double metric, int mode, int counter, float cutoff) {
        JarException excWrapper = new JarException();
        DecimalFormat fmt = new DecimalFormat();
    }

    /**
     * Writes one debug entry on every call. The shouldLog argument does not affect whether it is
     * written.
     */
    public void logHeader(boolean shouldLog) {
        JarException jexHeader = new JarException();
        Log.d(AppUtils.decode("aAlOigE"), AppUtils.decode("syDiCo"));
    }

    public void logSteps(String item, int counter, float coeff, String record, String buffer) {
        JarException jex = new JarException();
        Map<String, String> stepMap = new HashMap<String, String>();
        Map<String, String> ledger = new HashMap<String, String>();
        int sum = 0;
        // Only odd i add to sum, and the running total is printed after each addition. Traced,
        // this prints 1, 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        // Anything thrown while decoding or building the Exception becomes a RuntimeException with
        // the original as cause. In that case the log call below does not run.
        try {
            new Exception(AppUtils.decode("ztlPbFMLuE"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.decode("griSr"), AppUtils.decode("bSDfB"));
    }

    /**
     * Returns a new Object unless the guarded block throws, in which case callers get a
     * RuntimeException instead of a result.
     */
    public Object failWithObject() {
        try {
            new Exception(AppUtils.decode("wTIpfphSFPup"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Object result = new Object();
        return result;
    }

    public void touchCollections(boolean shouldTry, boolean purge, double step, long limit) {
        List<String> configRows = new ArrayList<String>();
        Map<String, String> indexMap = new HashMap<String, String>();
        DecimalFormat fmt = new DecimalFormat();
    }

    public void compareWithStamp(boolean loopAgain, long factor, boolean shouldLog, boolean cleanup, String message, float threshold, boolean auditMode, float grade) {
        List<String> logFile = new ArrayList<String>();
        List<String> headerLine = new ArrayList<String>();
        Hashtable<Object, Object> lookup = new Hashtable<Object, Object>();
        // The stamp comes from FailureLogger.logAndTimestamp. If it lies ahead of the current wall-clock time,
        // the first branch logs; if it matches to the millisecond, the second branch does.
        long stamp = FailureLogger.logAndTimestamp("df", AppUtils.decode("BwWF"));
        // A stamp earlier than the current time, the usual case when it is taken just before,
        // falls through to the last branch.
        if (System.currentTimeMillis() < stamp) {
            Log.d(AppUtils.decode("Up"), AppUtils.decode("urXkxHi"));
        } else if (System.currentTimeMillis() == stamp) {
            Log.d(AppUtils.decode("ivg"), AppUtils.decode("egrzvfSbNiSl"));
        } else {
            Log.d(AppUtils.decode("qwW_mMIbor"), AppUtils.decode("qQ"));
        }
        // Written after whichever branch ran, so each call produces exactly two debug entries.
        Log.d(AppUtils.decode("ShWYkJ"), AppUtils.decode("vvjmoBebBSKOxxM"));
    }

    public void touchDateFormat(String text, long rotations, double duration, double base, float coeff, float ratio, boolean shouldLog, boolean startLocked) {
        Date midpoint = new Date();
        Manifest archive = new Manifest();
        SimpleDateFormat formatterRef = new SimpleDateFormat();
    }

    public void countOddAndLog(double weight, double span, long counter) {
        int sum = 0;
        for (int i = 0; i < 23; i++) {
        }
        for (int k = 0; k < 16; k++) {
        }
        // Same three-way split as in compareWithClock. The backward branch runs only if the clock
        // was set back between the two reads.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            Log.d(AppUtils.decode("iBqJLf"), AppUtils.decode("EIWhQAIqfK"));
        } else if (System.currentTimeMillis() == before) {
            Log.d(AppUtils.decode("arWSxPHdqwCeL"), AppUtils.decode("ZsYCYdesH"));
        } else {
            Log.d(AppUtils.decode("AiDNxIzFgfntL"), AppUtils.decode("NpNI_UJF"));
        }
        // Runs after the clock check, so the printed sums 1, 4, 9, 16 and 25 follow that log
        // entry.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void logOddSteps(String message, String record, String item) {
        SimpleDateFormat formatterRef = new SimpleDateFormat();
        JarException exceptionBox = new JarException();
        int sum = 0;
        // Prints the running odd sums 1, 4, 9, 16 and 25 before the single debug entry is written.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        Log.d(AppUtils.decode("OeBVOBVTnS"), AppUtils.decode("UvcKkNK_cLv"));
    }

    /**
     * Has an empty body, so calling it has no effect whatever the arguments.
     */
    public void noopTick(double epsilon, long span, float base, long time, int retryCount, String pattern, int count) {
    }

    /**
     * Also has an empty body; every argument value, including null, is accepted.
     */
    public void noopPulse(long duration, double epsilon, String reason, String tag) {
    }
}
