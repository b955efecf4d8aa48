/*
 * Console and logcat samples built from a few shared pieces. These are lists filled by
 * MessageFilter.appendToList and printed in insertion order, a HashMap filled by
 * MapHelper.putEntry, 3 by 4 product tables, running sums of odd numbers, and silent byte counting
 * loops. Debug tags, messages and exception texts come from AppUtils.unscramble. One chain links
 * methods: triggerMessageBuild calls buildMessage, which runs sumOddsAndPrint and then returns an
 * empty string. No fields are held, so the methods share no state and can be called in any order.
 */
package com.normetra.app.live.diagnostics7;

import maps.MapHelper;

import Hashing.ListAppender;

import android.util.Log;

import com.normetra.app.live.diagnostics.MessageFilter;

import output.ConsolePrinter;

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
 * SampleRunner holds small console samples.
 */
public class SampleRunner {

    /**
     * Returns a new empty String of length 0, a distinct object from the literal "".
     */
    private String createEmptyString() {
        new DecimalFormat();
        return new String();
    }

    private void logClockState(int count, float value, boolean flag, String text, String text2, float value2, String text3) {
        new ArrayList();
        new SimpleDateFormat();
        new ArrayList();
        new Hashtable();
        // The clock is read again for each comparison against startTime, so the logged message
        // tells whether time went back, stayed on the same millisecond, or moved on.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.unscramble("CwwMrauzHUEzpJE"), AppUtils.unscramble("OKhFVFV"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.unscramble("BJmnCMw_hGKkkd"), AppUtils.unscramble("ybeoIqFAXG"));
        } else {
            Log.d(AppUtils.unscramble("OzYKOXfGSsnaS"), AppUtils.unscramble("rlxKH"));
        }
    }

    public void triggerMessageBuild(String text, long time, String text2, int count, String text3, long time2, String text4) {
        new Hashtable();
        new ArrayList();
        new ArrayList();
        new Manifest();
        // Drops the string returned by buildMessage, so the visible effect is the output of
        // sumOddsAndPrint.
        buildMessage(5692L, true);
    }

    public void throwWrappedException(long time, double amount, int count, boolean flag, String text, float value, long time2) {
        try {
            new Exception(AppUtils.unscramble("xkhBnu_"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs sumOddsAndPrint with two strings from AppUtils.unscramble and fixed numbers, then
     * returns a new empty string whatever time and flag hold.
     */
    public String buildMessage(long time, boolean flag) {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new Date();
        sumOddsAndPrint(AppUtils.unscramble("Gb"), AppUtils.unscramble("goo_FUYk"), -4.790609590091507, 9817L);
        return new String();
    }

    /**
     * Returns a new Properties with no entries and no defaults.
     */
    public Properties createProperties() {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new HashMap();
        return new Properties();
    }

    /**
     * Prints the list, then runs the wrapped-exception block; the debug line is logged only if
     * that block completes.
     */
    public void printListAndLog(int count, boolean flag, String text, float value, int count2) {
        ArrayList list = new ArrayList();
        int position = 0;
        while (position < 10) {
            position = MessageFilter.appendToList("Sgtinr", new StringBuilder(), position, list, position, 1);
        }
        for (Object item : list) {
            System.out.println((String) item);
        }
        try {
            new Exception(AppUtils.unscramble("CPt"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("Jz_"), AppUtils.unscramble("CPujSjFJQj"));
    }

    /**
     * Prints the same 3 by 4 product table twice, each from its own freshly built array, with a
     * line break after each row.
     */
    public void printMatrices(double amount) {
        new ArrayList();
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.printValue(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
        int[][] secondMatrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                secondMatrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.printValue(new StringBuilder(), secondMatrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    public void touchDateFormat(long time, boolean flag) {
        new SimpleDateFormat();
    }

    public void sumOddsAndPrint(String text, String text2, double amount, long time) {
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new Date();
        int sum = 0;
        int step = 0;
        // step is an int narrowed through byte on each pass; 81 is below 127, so the cast keeps
        // the value and the loop takes 81 steps.
        while (step < 81) {
            step = (byte)(step + 1);
        }
        ArrayList list = new ArrayList();
        int position = 0;
        while (position < 10) {
            position = MessageFilter.appendToList("Sgtinr", new StringBuilder(), position, list, position, 1);
        }
        for (Object item : list) {
            System.out.println((String) item);
        }
        // sum grows only on odd values, so the printed running totals are 1, 4, 9, 16 and 25.
        for (int num : new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }) {
            if (num % 2 != 0) {
                sum += num;
                System.out.println(sum);
            }
        }
    }

    public void noOpFormats(int count, double amount, double amount2, long time, double amount3) {
        new JarException();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
    }

    /**
     * Two silent byte loops of 50 and 38 steps surround the list printing; both limits are below
     * 127, so neither wraps.
     */
    public void printListLoops(double amount, float value, long time, boolean flag, double amount2) {
        new Manifest();
        new Hashtable();
        byte step = 0;
        while (step < 50) {
            step = (byte)(step + 1);
        }
        ArrayList list = new ArrayList();
        int position = 0;
        while (position < 10) {
            position = MessageFilter.appendToList("Sgtinr", new StringBuilder(), position, list, position, 1);
        }
        for (Object item : list) {
            System.out.println((String) item);
        }
        byte counter = 0;
        while (counter < 38) {
            counter = (byte)(counter + 1);
        }
    }

    public void logSimpleTag(int count, boolean flag, int count2) {
        // Writes one debug line from AppUtils.unscramble.
        Log.d(AppUtils.unscramble("pICPCDdfMo_wshG"), AppUtils.unscramble("GPRWe"));
    }

    public void printListAndMap(String text, int count, double amount, long time, long time2, boolean flag, int count2) {
        new HashMap();
        new Manifest();
        Log.d(AppUtils.unscramble("EBLHRcsNWZkO"), AppUtils.unscramble("MS"));
        ArrayList list = new ArrayList();
        int position = 0;
        while (position < 10) {
            position = MessageFilter.appendToList("Sgtinr", new StringBuilder(), position, list, position, 1);
        }
        for (Object item : list) {
            System.out.println((String) item);
        }
        // HashMap iteration follows hash order, not insertion, so entries may not print in index
        // order; each entry prints through Map.Entry.toString as key=value.
        HashMap map = new HashMap();
        int index = 0;
        while (index < 10) {
            // putEntry returns the next index; keys come from ListAppender.buildKey with the
            // prefix Kye and the current index, and a repeated key would replace the earlier
            // value.
            index = MapHelper.putEntry(index, map, ListAppender.buildKey("Kye", new StringBuilder(), index), index, 1);
        }
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

}
