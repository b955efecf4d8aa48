/*
 * Provides stateless console and Android-log routines; the class has no fields, so calls share
 * nothing. drainStackAndLog logs once, runs collectAndPrintItems to print a list built with
 * MessageFilter.addLabel, then prints a stack built with MessageConverter.pushLabel by popping it.
 * probeDateFormat calls logTimingAndTouch, which logs one clock-dependent message and then calls
 * touchManifest. Other methods print a 3x4 product grid followed by odd running sums, or log a
 * message, some after short counting loops. Log tags and messages come from AppUtils.unscramble.
 */
package com.normetra.app.live.diagnostics7;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;


import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ProbeRunner {
    /**
     * The wrapped message build runs first, so a failure there ends the method before the clock
     * check and the counting loop.
     */
    public void checkClockAndLog(int start, int end, float ratio, int step, boolean enabled) {
        try {
            Exception ex = new Exception(AppUtils.unscramble("mYUsxBJmlvR"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Each condition reads the clock again and compares it with t1: below t1 means the wall
        // clock moved back, equal means the same millisecond, and otherwise it advanced.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("YxDyAEmnrYS"), AppUtils.unscramble("RPOOYLtzjVbk"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("VM"), AppUtils.unscramble("LrjQ"));
        } else {
            Log.d(AppUtils.unscramble("FEhRQhgH"), AppUtils.unscramble("xqf"));
        }
        for (int i = 0; i < 75; i++) {
        }
    }

    public void logClockOrder(long a, int b, String c) {
        ArrayList<String> tags = new ArrayList<>();
        Date d1 = new Date();
        Date d2 = new Date();
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("qYJLUtzLlm"), AppUtils.unscramble("qVYeyehJ"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("sU"), AppUtils.unscramble("YJbqnDAo"));
        } else {
            Log.d(AppUtils.unscramble("mCusJhGpB"), AppUtils.unscramble("FiwBFWKt"));
        }
    }

    public void drainStackAndLog(boolean done, double total, String key) {
        new HashMap<>();
        new JarException();
        new JarException();
        Hashtable<String, String> ht4 = new Hashtable<>();
        Log.d(AppUtils.unscramble("rmcKlaYEJ"), AppUtils.unscramble("YllpJXPEtxPba"));
        // Runs between the log call and the stack build, so the list printed by
        // collectAndPrintItems appears before this method's popped stack.
        collectAndPrintItems(4247, 7552, 8412, 6725, 9203, true, false, -3.755826323481002, 1420);
        Stack<String> stack = new Stack<>();
        int i = 0;
        while (i < 10) {
            i = MessageConverter.pushLabel("Sgtinr", new StringBuilder(), i, stack, i, 1);
        }
        // Pops until empty, so labels print last-pushed first.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Prints the 3x4 product grid, ending with the row 3 6 9 12, and then the odd running sums 1,
     * 4, 9, 16, 25.
     */
    public void printTriangleAndOddSum(boolean done, int total) {
        int[][] matrix = new int[3][4];
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                int value = (i + 1) * (j + 1);
                matrix[i][j] = value;
                ConsolePrinter.printJoined(new StringBuilder(), matrix[i][j], " ", System.out);
                j++;
            }
            System.out.println();
            i++;
        }

        // Resets the parameter before summing; ints pass by value, so the caller's argument is
        // unchanged and the incoming value never affects the output.
        total = 0;
        int i2 = 1;
        while (i2 <= 10) {
            if (i2 % 2 != 0) {
                total += i2;
                System.out.println(total);
            }
            i2++;
        }
    }

    public void probeDateFormat(long a, boolean b, double c, long d, long e, double f, boolean g, int h) {
        Date d1 = new Date();
        DecimalFormat ignored = new DecimalFormat();
        Manifest manifest = new Manifest();
        // Delegates to logTimingAndTouch, which logs one clock-dependent message and then calls
        // touchManifest.
        logTimingAndTouch(
                1.4055730151824182,
                AppUtils.unscramble("yYGTlbnoZO"),
                7031L,
                7502,
                false
        );
    }

    public void touchManifest(boolean done, int total, String status, int count, float factor) {
        Manifest manifest = new Manifest();
    }

    public void logDateManifestTable(long now, int max, float threshold, int iterations, String groupName, double groupCount) {
        Date date = new Date();
        Manifest manifest = new Manifest();
        Hashtable<String, String> table = new Hashtable<>();
        Log.d(AppUtils.unscramble("ansBzfrgwbzX"), AppUtils.unscramble("JkIceqt"));
    }

    public void createCollections() {
        Hashtable<String, String> hashtable = new Hashtable<>();
        ArrayList<String> ignored = new ArrayList<>();
    }

    /**
     * Fills a list through MessageFilter.addLabel, prints it in index order and returns a new
     * Object, so each call yields a distinct instance.
     */
    public Object collectAndPrintItems(long seed, int start, int end, long base, long average, boolean upperBound, boolean jump, double min, long max) {
        ArrayList<Integer> group = new ArrayList<>();
        ArrayList<Integer> firstRunner = new ArrayList<>();
        ArrayList<Integer> queue = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        int i = 0;
        while (i < 10) {
            // The helper's return value becomes the counter, so this loop ends only when it
            // returns 10 or more.
            i = MessageFilter.addLabel("Sgtinr", new StringBuilder(), i, list, i, 1);
        }
        for (String item : list) {
            System.out.println(item);
        }
        return new Object();
    }

    public void logTimingAndTouch(double seed, String start, long timeoutMs, int durationMs, boolean note) {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("gw"), AppUtils.unscramble("ei"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("llk__ibuOH"), AppUtils.unscramble("sCt"));
        } else {
            Log.d(AppUtils.unscramble("anKgwEuve"), AppUtils.unscramble("qX"));
        }
        // Runs after the log line with fixed arguments, and touchManifest only creates a Manifest.
        touchManifest(false, 6978, AppUtils.unscramble("tNIVJPY"), 4837, 1.7644951F);
    }

    public void logStaticMessage(boolean done, String key, boolean enabled, double progress, int position, String item, boolean jump, long max) {
        Log.d(AppUtils.unscramble("Py_NGZ"), AppUtils.unscramble("qbR"));
    }

    public void printListAndLog() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        int i = 0;
        while (i < 29) {
            i++;
        }

        i = 0;
        while (i < 68) {
            i++;
        }

        ArrayList<String> list = new ArrayList<>();
        // The counter must be reset here: after the loops above it holds 68, so without the reset
        // the condition i < 10 would fail at once and the list would stay empty.
        i = 0;
        while (i < 10) {
            i = MessageFilter.addLabel("Sgtinr", new StringBuilder(), i, list, i, 1);
        }
        for (String item : list) {
            System.out.println(item);
        }

        // Logs one of three messages by comparing fresh clock reads with t1, after the list has
        // printed.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("AwfBimvIMJ"), AppUtils.unscramble("zLuNEPx"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("Vnkmz_HHSFOaK"), AppUtils.unscramble("STNLpUZeF"));
        } else {
            Log.d(AppUtils.unscramble("BtaWci"), AppUtils.unscramble("iIJKZzHz_BK_"));
        }
    }

    public void idleFloatProbe(float a, boolean b, boolean c, double d) {
    }

    public void idleDoubleProbe(double a, double b, long c, int d) {
    }
}
