/*
 * Stand-alone diagnostic routines with no fields, so methods share no state and may be called in
 * any order. They write decoded debug log lines chosen by comparing the clock with a reference
 * time, run small arithmetic loops that print to standard output, and hand back freshly created
 * objects: empty StringBuilders or Threads that are never started.
 */
package com.normetra.app.live.diagnostics4;

import android.util.Log;

import com.normetra.app.live.diagnostics.FailureLogger;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import output.ConsolePrinter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticHelper {
    /**
     * The long from FailureLogger.logAndTimestamp is compared with the current time to choose one
     * of three log lines: earlier, the same millisecond or later.
     */
    public void logClockDrift(double x, String y, boolean z, int i, long l, double d, double e) {
        long m = FailureLogger.logAndTimestamp("WFA", AppUtils.decode("Axvhzk"));
        if (System.currentTimeMillis() < m) {
            Log.d(AppUtils.decode("DzAIwlojY"), AppUtils.decode("kFz_cP_ECxUEIEW"));
        } else if (System.currentTimeMillis() == m) {
            Log.d(AppUtils.decode("aTEpOV"), AppUtils.decode("onrDv"));
        } else {
            Log.d(AppUtils.decode("cQStV"), AppUtils.decode("VrkQDPkh"));
        }
    }

    /**
     * Creates a HashMap and a Hashtable, then writes one decoded log line.
     */
    public void logCollections(double i, boolean z, double g, boolean c) {
        new HashMap<>();
        new Hashtable<>();
        Log.d(AppUtils.decode("EnmPCf"), AppUtils.decode("GqaKwhjJ"));
    }

    public void emptyStub(String e, String k, long b, int j, boolean a, double s, int g, int l, int h) {
    }

    public void spinLoop(boolean b, int i, String j) {
        for (int k = 0; k < 33; k++) {
        }
    }

    /**
     * Always returns a new empty StringBuilder; none of the arguments shape it.
     */
    public StringBuilder buildBuffer(String s, boolean u, String p, float c, int y, boolean t, float h, String q) {

        return new StringBuilder();
    }

    public void logSample(int i, double c, long g, long v, long p, long l, float d) {
        Log.d(AppUtils.decode("QSj_PGoyExiKYVj"), AppUtils.decode("UtIJrPmcYa"));
    }

    /**
     * Adds 1, 2, 3… until the running sum reaches 5: 1, then 3, then 6, so the loop breaks at k =
     * 3 and 6 is printed.
     */
    public void sumUntilThreshold(long j, String c, boolean x, String s, float o, double c2, boolean s2) {
        new JarException();
        int sum = 0;
        for (int k = 1; k <= 10; k++) {
            sum += k;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
    }

    /**
     * Prints the running sum of the odd numbers 1 to 9 (1, 4, 9, 16, 25), logs one of three
     * clock-comparison lines, and returns a Thread that has not been started.
     */
    public Thread createIdleThread(double d, long l, String e, boolean r) {
        new Manifest();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new Manifest();
        int sum = 0;
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
        }
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.decode("dVLkj_rSAVL"), AppUtils.decode("GuBWdbIKj"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.decode("GnIIjSnrQeRqGq"), AppUtils.decode("mJ"));
        } else {
            Log.d(AppUtils.decode("OIos_C"), AppUtils.decode("V_IQwljUqUxvYa"));
        }
        // The caller must call start() on the returned thread; as built it has no Runnable, so
        // running it does nothing.
        return new Thread();
    }

    /**
     * Creates a JarException, counts through an empty 93-step loop and returns a new, unstarted
     * Thread.
     */
    public Thread createSpinThread(long k, double t, double d, long r, float f, String l, long x) {

        new JarException();

        for (int j2 = 0; j2 < 93; j2++) {
        }

        return new Thread();
    }

    /**
     * Prints three sequences in turn: the running odd sums 1, 4, 9, 16, 25; the list filled
     * through MessageFilter.appendAndRecordSum; and the same 3-by-4 product table as
     * DiagnosticActivity.printMatrix.
     */
    public void printMatrixAndList(boolean j) {
        new HashMap<>();
        int sum = 0;
        for (int k = 1; k <= 10; k++) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
        }

        ArrayList list = new ArrayList<>();
        int s = 0;
        // The loop ends only when appendAndRecordSum returns 10 or more.
        while (s < 10) {
            s = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), s, list, s, 1);
        }

        Iterator a = list.iterator();
        while (a.hasNext()) {
            System.out.println((String) a.next());
        }

        int[][] j2 = new int[3][4];
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 4; y++) {
                j2[x][y] = (x + 1) * (y + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), j2[x][y], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Runs two clock comparisons, first against a fresh reading and then against the value from
     * FailureLogger.logAndTimestamp, logging one line for each, and returns an empty
     * StringBuilder.
     */
    public StringBuilder buildTimeReport() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.decode("UgigVbNm__gUBAB"), AppUtils.decode("BF"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.decode("PQfWQhkU"), AppUtils.decode("IejHdMx"));
        } else {
            Log.d(AppUtils.decode("iVgXLEFszk"), AppUtils.decode("DBOxZHz"));
        }
        long i = FailureLogger.logAndTimestamp("CutbU", AppUtils.decode("HGsXjFmWn_gED"));
        if (System.currentTimeMillis() < i) {
            Log.d(AppUtils.decode("IPeRbHFASKmSGOu"), AppUtils.decode("myawjyqTZsvIhP"));
        } else if (System.currentTimeMillis() == i) {
            Log.d(AppUtils.decode("UZtckBtYRUkAFJ"), AppUtils.decode("TYLamRNWdMiHX"));
        } else {
            Log.d(AppUtils.decode("UshwwKBRUlvAI"), AppUtils.decode("Krbhx"));
        }

        return new StringBuilder();
    }

    /**
     * Creates a Date, a DecimalFormat, a Hashtable and a SimpleDateFormat, then writes one log
     * line.
     */
    public void logFormatters(double x, double i, boolean w, float n, boolean f) {
        new Date();
        new DecimalFormat();
        new Hashtable<>();
        new SimpleDateFormat();
        Log.d(AppUtils.decode("ZyEGbVmHkysbeWg"), AppUtils.decode("WeKkpaKxTIv"));

    }

    /**
     * Builds a SimpleDateFormat with the default pattern for the current locale and keeps no
     * reference to it.
     */
    public void createDateFormat(boolean d) {
        new SimpleDateFormat();
    }

    /**
     * Writes one decoded debug line; the four arguments are not part of it.
     */
    public void logMarker(int i, double x, double j, long k) {
        Log.d(AppUtils.decode("mvvXgR_qRn_C"), AppUtils.decode("ckbzJVmvFeVqM"));
    }
}
