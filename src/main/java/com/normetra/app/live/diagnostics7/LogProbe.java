/*
 * Groups debug routines that allocate maps, formatters and exceptions, run counting loops, print
 * values to standard output and write Log.d lines from AppUtils.unscramble strings. Four methods
 * choose one of three log lines by comparing fresh clock reads with an earlier reading. In
 * logTimeComparison that reading comes from FailureLogger.logAndTimestamp rather than
 * System.currentTimeMillis. runTimeChecks calls logTimeComparison first and then makes its own
 * comparison, so a single call writes two of these lines. No fields exist, so methods keep nothing
 * between calls.
 */
package com.normetra.app.live.diagnostics7;

import app.collections.MessageConverter;

import android.util.Log;

import com.normetra.app.live.diagnostics.FailureLogger;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class LogProbe  {

    private void allocateMap(long timestamp, boolean enabled, boolean verbose) {
        new java.util.HashMap<>();
    }

    public void logDebugMessages(boolean enabled, long timestamp, boolean verbose, double ratio, String label, float scale, String tag) {
        JarException jarException = new JarException();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        jarException = new JarException();
        jarException = new JarException();
        jarException = new JarException();
        jarException = new JarException();
        new HashMap<>();
        int loop = 0;
        while (loop < 36) {
            loop++;
        }
        // The tag is built by LiveEventHandler.unscrambleAndConvert from three inputs, one of them
        // already passed through AppUtils.unscramble. The message is a plain unscramble result.
        Log.d(LiveEventHandler.unscrambleAndConvert("LTBwIPe", AppUtils.unscramble("UaQrA"), "PSoAezvrhWo"),
                AppUtils.unscramble("CzLeZZhqMyK"));
    }

    public void logManifest(double weight, float factor, double offset, String title, int count, String message, int limit) {
        new Manifest();
        Log.d(AppUtils.unscramble("DboCPlJHr"), AppUtils.unscramble("GBsX"));
    }

    public void logTimeComparison(boolean enabled, double ratio, boolean verbose, int count, boolean strict) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        // The baseline is whatever FailureLogger.logAndTimestamp returns, so the branch taken
        // depends on how that value relates to the two fresh System.currentTimeMillis reads below.
        long millis = FailureLogger.logAndTimestamp("PcsEJ_w", AppUtils.unscramble("hmeAFXroMYp"));
        if (System.currentTimeMillis() < millis) {
            Log.d(AppUtils.unscramble("XcNjtOIduCkK"), AppUtils.unscramble("xjlzn"));
        } else if (System.currentTimeMillis() == millis) {
            Log.d(AppUtils.unscramble("ClWecjo"), AppUtils.unscramble("znCvfuROxO_n"));
        } else {
            Log.d(AppUtils.unscramble("LAUkS"), AppUtils.unscramble("vNGQOyBEwoGaIx"));
        }
    }

    /**
     * Returns a new, empty StringBuilder whichever of the three log lines was written.
     */
    public StringBuilder buildTimeReport(boolean enabled, float scale, boolean verbose, float factor, boolean strict) {
        new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            Log.d(AppUtils.unscramble("iYgG"), AppUtils.unscramble("jZRWTaJwNPruM_j"));
        } else if (System.currentTimeMillis() == millis) {
            Log.d(AppUtils.unscramble("inX"), AppUtils.unscramble("vmbunGmj"));
        } else {
            Log.d(AppUtils.unscramble("nFoTq"), AppUtils.unscramble("W_VlDvembhbFo"));
        }
        return new StringBuilder();
    }

    public void sumOddNumbers(long timestamp, float scale, boolean enabled, int count, double ratio, float factor, long limit, String label, boolean verbose) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        JarException jarException = new JarException();
        simpleDateFormat = new SimpleDateFormat();
        int total = 0;
        int idx = 0;
        while (idx < 91) {
            idx++;
        }
        // Prints the running sum of odd numbers up to 10: 1, 4, 9, 16, 25.
        for (int num = 1; num <= 10; num++) {
            if (num % 2 != 0) {
                total += num;
                System.out.println(total);
            }
        }
        try {
            new Exception(AppUtils.unscramble("mqFJS"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public void logTimeOrder(long timestamp, double ratio, String label, String tag, long limit, String message, boolean verbose) {
        new Manifest();
        new HashMap<>();
        // Same three-way clock comparison as buildTimeReport, with its own tag and message pairs.
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            Log.d(AppUtils.unscramble("ASHNQFBFz"), AppUtils.unscramble("tkruGTB"));
        } else if (System.currentTimeMillis() == millis) {
            Log.d(AppUtils.unscramble("wKVWHd"), AppUtils.unscramble("Pgbf"));
        } else {
            Log.d(AppUtils.unscramble("sqPrr"), AppUtils.unscramble("GaUJRlRyuyqq"));
        }
    }

    public void logAllocations(double ratio, float scale, String label) {
        new java.util.HashMap<>();
        new java.util.HashMap<>();
        new java.util.HashMap<>();
        new java.util.HashMap<>();
        new java.util.HashMap<>();
        new java.util.HashMap<>();
        Log.d(AppUtils.unscramble("VtcCBAsLniPYNVa"), AppUtils.unscramble("brzdvyrU"));
    }

    public void runTimeChecks(float scale, String label, boolean enabled) {
        int j = 0;
        while (j < 83) {
            j++;
        }
        // Fixed arguments are passed in, so each call triggers FailureLogger.logAndTimestamp and
        // one of logTimeComparison's three log lines before this method's own comparison.
        logTimeComparison(true, -3.4484805244537973, true, 1810, true);
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            Log.d(AppUtils.unscramble("irklqZ"), AppUtils.unscramble("MhoLvr"));
        } else if (System.currentTimeMillis() == millis) {
            Log.d(AppUtils.unscramble("sF"), AppUtils.unscramble("zsJI"));
        } else {
            Log.d(AppUtils.unscramble("iRHTTV"), AppUtils.unscramble("a_coJQQlEo"));
        }
    }

    public void printStack(double ratio, long limit) {
        Stack<String> stack = new Stack<>();
        // The counter is taken from MessageConverter.appendAndPush's return value, and the loop
        // exits when that reaches 10. The stack is then drained, printing in reverse push order.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void printList(boolean enabled, long timestamp, int count, double ratio, String label, double factor, boolean verbose, String tag, int limit) {
        new Hashtable<>();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new JarException();
        ArrayList<String> out = new ArrayList<>();
        int dummy = 0;
        // The list is filled through MessageFilter.appendAndRecordSum, which also sets the next
        // counter. It is printed in insertion order before the counting loop and the final log
        // line.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, out, i, 1)) {
        }
        for (String msg : out) {
            System.out.println(msg);
        }
        while (dummy < 44) {
            dummy++;
        }
        Log.d(AppUtils.unscramble("GhSnXiaRovUzu_"), AppUtils.unscramble("ymNMlz_"));
    }

    public void allocateCollections(float scale) {
        new Hashtable<>();
        new Hashtable<>();
        new DecimalFormat();
        new Manifest();
    }

    public void emptyStubA(float scale, String label, long timestamp, double ratio, float factor, double offset) {
    }

    public void emptyStubB(double ratio, boolean enabled, String label, String tag, double offset) {
    }
}
