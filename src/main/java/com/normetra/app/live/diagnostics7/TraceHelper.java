/*
 * Helpers that print fixed sequences and write debug lines: running sums of odd numbers, a 3 by 4
 * product table, a list filled by MessageFilter.appendToList and a HashMap filled by
 * MapHelper.putEntry. Several blocks rethrow any caught Exception wrapped in a RuntimeException.
 * Tags, messages and exception texts come from AppUtils.unscramble. printMatrixMapAndSum ends by
 * calling the private createObjectAfterSum, so its output runs table, map entries, then odd sums.
 * No fields are held, so calls share no state.
 */
package com.normetra.app.live.diagnostics7;

import maps.MapHelper;

import Hashing.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * TraceHelper contains logging and exception-wrapping helpers.
 */
public class TraceHelper {

    /**
     * Prints the running sums of the odd numbers in 1..10 (1, 4, 9, 16, 25), then returns a new
     * plain Object unless the wrapped block rethrows.
     */
    private Object createObjectAfterSum() {
        new JarException();
        new DecimalFormat();
        new Date();
        new ArrayList();
        int sum = 0;
        for (int num : new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }) {
            if (num % 2 != 0) {
                sum += num;
                System.out.println(sum);
            }
        }
        try {
            new Exception(AppUtils.unscramble("kp"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new Object();
    }

    /**
     * Runs a silent 19-step byte count, which stays far below 127, then returns an empty
     * Properties.
     */
    public Properties createEmptyProperties(double amount, long time, String text, float value, int count, long time2, boolean flag, boolean flag2) {
        byte step = 0;
        while (step < 19) {
            step = (byte)(step + 1);
        }
        return new Properties();
    }

    public void rethrowNoOp(int count, boolean flag, boolean flag2, double amount, float value) {
        new Hashtable();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        // A caught Exception is rethrown wrapped in a RuntimeException, keeping the original as
        // cause.
        try {
            new Exception(AppUtils.unscramble("Ip"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Output order is table, list, debug line, then the exception block; an exception from any
     * earlier step skips the later ones.
     */
    public void printMatrixAndList(double amount, long time, float value, String text, double amount2, boolean flag, boolean flag2, long time2, float value2) {
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.printValue(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
        ArrayList list = new ArrayList();
        int position = 0;
        while (position < 10) {
            position = MessageFilter.appendToList("Sgtinr", new StringBuilder(), position, list, position, 1);
        }
        for (Object item : list) {
            System.out.println((String) item);
        }
        Log.d(AppUtils.unscramble("zPrP"), AppUtils.unscramble("UobGxo"));
        try {
            new Exception(AppUtils.unscramble("AjqrruDnSNgmQDI"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTag(long time, int count, int count2, double amount) {
        // Writes one debug line from AppUtils.unscramble.
        Log.d(AppUtils.unscramble("VqUZGtIafJp"), AppUtils.unscramble("ZfpQXpBlWE_BOSe"));
    }

    /**
     * Returns a fresh SimpleDateFormat with default pattern and locale per call, so callers never
     * share one non-thread-safe instance.
     */
    public SimpleDateFormat createDateFormatter(float value, long time, int count, String text, float value2) {
        return new SimpleDateFormat();
    }

    public void printListItems(long time, boolean flag, String text, int count, long time2, int count2, int count3, long time3) {
        // Logging comes first, so the debug line always precedes the list output.
        Log.d(AppUtils.unscramble("L_VpFXsWgZuN"), AppUtils.unscramble("tqbPmyrcEpPLeD"));
        ArrayList list = new ArrayList();
        int position = 0;
        while (position < 10) {
            position = MessageFilter.appendToList("Sgtinr", new StringBuilder(), position, list, position, 1);
        }
        for (Object item : list) {
            System.out.println((String) item);
        }
    }

    public void printMatrixMapAndSum(double amount, long time, long time2, String text, double amount2) {
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.printValue(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
        HashMap map = new HashMap();
        int index = 0;
        // Same keying as elsewhere: buildKey with Kye and the index, with the loop ending once
        // putEntry returns 10 or more.
        while (index < 10) {
            index = MapHelper.putEntry(index, map, ListAppender.buildKey("Kye", new StringBuilder(), index), index, 1);
        }
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
        // Runs last, so the odd running sums follow the map entries.
        createObjectAfterSum();
    }

    public void sumOddsAndLog(float value, int count, double amount, String text, float value2, double amount2, boolean flag, float value3) {
        new DecimalFormat();
        new JarException();
        new DecimalFormat();
        int sum = 0;
        // sum grows only on odd values, printing 1, 4, 9, 16 and 25.
        for (int num : new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }) {
            if (num % 2 != 0) {
                sum += num;
                System.out.println(sum);
            }
        }
        byte step = 0;
        // A silent 22-step byte count; 22 is below 127, so no wrap.
        while (step < 22) {
            step = (byte)(step + 1);
        }
        Log.d(AppUtils.unscramble("ypKR"), AppUtils.unscramble("VQPoulorXi"));
    }

    public void createHashtables(float value, String text) {
        new HashMap();
        new JarException();
        new SimpleDateFormat();
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new Hashtable();
    }

    /**
     * Two wrapped-exception blocks run in order; if the first rethrows, the second never runs.
     */
    public void rethrowTwice(boolean flag, long time) {
        try {
            new Exception(AppUtils.unscramble("YIIM"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(AppUtils.unscramble("Na"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createFormatters(double amount, String text, String text2, float value, int count, int count2, int count3, float value2) {
        new ArrayList();
        new SimpleDateFormat();
        new SimpleDateFormat();
    }

    public void createHashMaps(String text) {
        new Manifest();
        new ArrayList();
        new HashMap();
    }

    /**
     * Counts a byte from 0 to 43 and returns with no output; 43 is below 127, so no wrap.
     */
    public void spinLoopFortyThree() {
        byte step = 0;
        while (step < 43) {
            step = (byte)(step + 1);
        }
    }

}
