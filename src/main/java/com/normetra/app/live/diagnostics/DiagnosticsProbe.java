/*
 * Groups stateless diagnostic routines that print to standard output and write to the Android
 * debug log. There are no fields, so the methods can be called in any order. Several methods read
 * the wall clock twice and pick one of three log lines, depending on whether the second reading is
 * earlier than, equal to or later than the first. Others print fixed number patterns: running sums
 * of odd numbers, a 3x4 multiplication grid, or strings that MessageFilter and MessageConverter
 * calls add to a list or stack. Log text comes from AppUtils.unscramble, and one tag comes from
 * LiveEventHandler.logAndDecode.
 */
package com.normetra.app.live.diagnostics;

import app.collections.MessageConverter;

import android.util.Log;

import app.util3.AppUtils;

import output.ConsolePrinter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * DiagnosticsProbe - logging and console printing helpers.
 */
public class DiagnosticsProbe {

    // ========== Helper methods ==========

    /**
     * Prints running sums of odd numbers and returns empty properties.
     */
    public Properties buildProperties(int count, double value, String key, String label, double scale, boolean flag, long delay, int index) {
        Manifest man1 = new Manifest();
        Manifest man2 = new Manifest();
        int sum = 0;
        // Only odd j (1, 3, 5, 7, 9) are added, and the total is printed after each one, so the
        // output is 1, 4, 9, 16, 25.
        for (int j = 1; j <= 10; j++) {
            if (j % 2 == 0) continue;
            sum += j;
            System.out.println(sum);
        }
        // The result is always a new, empty Properties, and no argument or loop value reaches it.
        return new Properties();
    }

    /**
     * Logs diagnostics clock state.
     */
    public void logClockState(String tag) {
        // A second clock reading is compared with this one. It is earlier only if the system clock
        // was set back between the reads, and equal if both reads fall in the same millisecond.
        // Otherwise it is later, and exactly one Log.d call runs.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("XCRrblqG"), AppUtils.unscramble("a_dQsqVxkJUPHw"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("GLtEn"), AppUtils.unscramble("rZAxoqMkYnp"));
        } else {
            Log.d(AppUtils.unscramble("ELAQOWgyIvsoLTx"), AppUtils.unscramble("qGYsmoLhNr"));
        }
    }

    /**
     * Creates a manifest that is not used.
     */
    public void initBundle(long timeMillis, boolean sleep, float waitSec, double userInt, boolean getMore, long i, long delay) {
        Manifest man1 = new Manifest();
    }

    /**
     * Prints running sums of odd numbers and logs a fixed message.
     */
    public void logSummary(long x, long delay, float waitSec, float event, String user, boolean hasYield, float i) {
        Map<Integer, String> map = new HashMap<>();
        Date dt = new Date();
        DecimalFormat decimalFormat = new DecimalFormat();
        Date dt2 = new Date();
        int sum = 0;
        // This is the same odd-number running sum as in buildProperties, printing 1, 4, 9, 16, 25
        // before the log line.
        for (int j = 1; j <= 10; j++) {
            if (j % 2 == 0) continue;
            sum += j;
            System.out.println(sum);
        }
        // Log summary
        Log.d(AppUtils.unscramble("fRyoUumjAs"), AppUtils.unscramble("WmQDfwHQYqEuo"));
    }

    /**
     * Logs a diagnostics tag for the given context.
     */
    public void logTag(String input, boolean version, long waitSec, String user, double type) {
        Map<String, String> map = new HashMap<>();
        // Log tag
        Log.d(LiveEventHandler.logAndDecode("GB", AppUtils.unscramble("o_sAQpVRqNu"), "gslmLjDJImcH"), AppUtils.unscramble("SEDEWyzCpc_RF"));
    }

    /**
     * Fills a list and prints its entries.
     */
    public void dumpList(int count, String label, int index, long delay, int offset, long timeout, boolean flag, String key, String value) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Date dt = new Date();
        List<String> emptyList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        // The loop body is empty, and i advances only to the value appendAndRecordSum returns. The
        // loop therefore ends once that return is 10 or more, and list holds whatever the call
        // added.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) {}
        // Entries print in the order they were added.
        Iterator<String> listItr = list.iterator();
        while(listItr.hasNext()) {
            String strVal = listItr.next();
            System.out.println(strVal);
        }
    }

    /**
     * Dumps diagnostics entries to the console.
     */
    public void dumpEntries(int output, double userInt) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Stack<String> stackVal = new Stack<>();
        List<String> list = new ArrayList<>();

        JarException exception1 = new JarException();
        JarException exception2 = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        // One of three clock messages is logged before anything is printed.
        logTimeDrift(4779L);

        for(int i = 0; i < 87; i++) {
        }

        // stackVal is filled the same way, with i driven by the return value of
        // MessageConverter.appendAndPush.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stackVal, i, 1)) {}
        // Popping prints the entries in reverse push order and leaves the stack empty.
        while (stackVal.isEmpty() == false) {
            System.out.println(stackVal.pop());
        }
        // The list is filled and printed after the stack, so its entries appear in insertion order
        // below the popped ones.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) {}
        Iterator<String> listItr = list.iterator();
        while(listItr.hasNext()) {
            String strVal = listItr.next();
            System.out.println(strVal);
        }
    }

    /**
     * Creates formatters that are not used.
     */
    public void prepareFormatters(float yBottom, double x, boolean b, String user, long waitSec, int output, String num, long delay, float i) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        JarException exception1 = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    /**
     * Prints a partial sum and logs the clock state.
     */
    public void logLoopAndClock(boolean b, float yBottom, float xLeft, String htmlParts, String input, String text, String user, boolean result, String version) {
        // The loop stops once the running total reaches 5. The total goes 1, then 3, then 6 at j =
        // 3, so 6 is printed.
        int i = 0;
        for (int j = 1; j <= 10; j++) {
            i += j;
            if (i >= 5) break;
        }
        System.out.println(i);
        // As in logClockState, two clock readings choose one of three Log.d calls.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("ak_iujkpCY_wUT"), AppUtils.unscramble("ckVNYeed_EL"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("Dxtifd"), AppUtils.unscramble("Ii"));
        } else {
            Log.d(AppUtils.unscramble("KlF"), AppUtils.unscramble("JOVd"));
        }
    }

    /**
     * Reads the wall clock twice and logs one of three fixed messages, chosen by whether the
     * second reading is earlier than, equal to or later than the first.
     */
    public void logTimeDrift(long i) {
        // Log time drift
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("yAHWnX_cBNjj"), AppUtils.unscramble("ERQm"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("N_BALwnr"), AppUtils.unscramble("MDLKchwNUSUjrQ"));
        } else {
            Log.d(AppUtils.unscramble("vXFkrprNqlhfMn"), AppUtils.unscramble("tAtqcwvtIfAzNt_"));
        }
    }

    /**
     * Logs one of three clock messages, then prints a 3x4 grid where cell (i, j) holds
     * (i+1)*(j+1), giving rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
     */
    public void printMatrix(boolean version, int output, boolean b) {
        List<String> list = new ArrayList<>();
        Date dt = new Date();
        long now = System.currentTimeMillis();
        // Log with clock time
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("LpJ"), AppUtils.unscramble("rSat"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("qoDu"), AppUtils.unscramble("bWT"));
        } else {
            Log.d(AppUtils.unscramble("laaHgDYDZD"), AppUtils.unscramble("KDjwJfholemnOZ"));
        }
        int mati[][] = new int[3][4];

        for (int i=0; i<mati.length; i++) {
            for (int j=0; j<mati[i].length; j++) {
                mati[i][j] = (i+1)*(j+1);
                // Each cell goes to System.out through ConsolePrinter.printCell with a space
                // separator, and the println after the inner loop ends the row.
                ConsolePrinter.printCell(new StringBuilder(), mati[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the same 3x4 multiplication grid twice in a row, because both arrays get identical
     * values and each row ends with a newline.
     */
    public void printMatrices(long waitSec, String htmlParts, float yBottom, String user, int output, boolean b, int y) {
        Date dt = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Hashtable<Integer, String> table1 = new Hashtable<>();
        List<String> requestList = new ArrayList<>();
        try {
            new Exception(AppUtils.unscramble("FcA"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
        
        int mati[][] = new int[3][4];

        for (int i=0; i<mati.length; i++) {
            for (int j=0; j<mati[i].length; j++) {
                mati[i][j] = (i+1)*(j+1);
                ConsolePrinter.printCell(new StringBuilder(), mati[i][j], " ", System.out);
            }
            System.out.println();
        }
        int mati2[][] = new int[3][4];

        for (int i=0; i<mati2.length; i++) {
            for (int j=0; j<mati2[i].length; j++) {
                mati2[i][j] = (i+1)*(j+1);
                ConsolePrinter.printCell(new StringBuilder(), mati2[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Logs one of three fixed messages, chosen by comparing two wall-clock readings.
     */
    public void throwAndLogClock(int output, double userInt, boolean b, String user, long waitSec, long delay, double yTop) {
        Manifest man1 = new Manifest();
        // The exception is created but never thrown
        try {
            new Exception(AppUtils.unscramble("IFByqW"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
        // Log with clock time
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("AO"), AppUtils.unscramble("CORphXInodxRrM"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("Bmft"), AppUtils.unscramble("QoxG"));
        } else {
            Log.d(AppUtils.unscramble("CRDrfZHwcDzAoDC"), AppUtils.unscramble("ZX"));
        }
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public void noopProbe(float yBottom, String user, float xLeft, double userIn, double inputVal, boolean flag, long i, long i2) {
    }
}
