/*
 * Stateless instance methods that build local collections and formatters, print fixed patterns to
 * System.out, or log through Log.d with tags and messages from AppUtils.unscramble. Three methods
 * print the same 3 by 4 product grid. Two compare a captured System.currentTimeMillis() with a
 * later reading to choose a log line. drainStack prints, in reverse, whatever
 * MessageConverter.pushLabel places on a Stack. failWithMessage is the only method reused here,
 * through delegateFailure, and with no fields no call depends on another's state.
 */
package com.normetra.app.live.diagnostics3;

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

public class ProbeSuite {

    /**
     * Returns normally once its Exception is built, and neither parameter goes into that
     * Exception. Only a failure while building it, such as one from AppUtils.unscramble, reaches
     * the catch and leaves wrapped in a RuntimeException.
     */
    public void failWithMessage(String message, boolean timeMs) {
        final Hashtable<Object, String> hashTable = new Hashtable<>();
        final HashMap<Object, String> objectStringHashMap = new HashMap<>();
        final HashMap<Object, String> objectStringHashMap2 = new HashMap<>();

        try {
            final Exception e = new Exception(AppUtils.unscramble("NCDFZRm"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a Hashtable and a SimpleDateFormat and returns. Nothing is printed or logged.
     */
    public void initCollections() {
        final Hashtable<Object, String> hashtable = new Hashtable<>();

        final SimpleDateFormat sdf = new SimpleDateFormat();
    }

    public void spinSix() {
        final DecimalFormat df = new DecimalFormat();
        final Date startTime = new Date();
        final ArrayList<Object> aList = new ArrayList<Object>();

        int n = 0;
        // Counts n from 0 to 6 and has no other effect.
        while (n < 6) {n++;}
    }

    /**
     * Returns a newly allocated String of length 0 on every call and ignores all four parameters.
     * The result equals "" by equals() but is a separate object, so an == check against the
     * literal is false.
     */
    public String createEmptyString(boolean validArgs, int maxChars, boolean valueIsBad, boolean multiChars) {
        final JarException jarException = new JarException();
        final ArrayList<Object> objList = new ArrayList<>();

        final String trimmed = new String();

        return trimmed;
    }

    public void allocateListAndFormat(int maxChars) {
        final JarException jarException = new JarException();
        final ArrayList<Object> objList = new ArrayList<>();
        final DecimalFormat df = new DecimalFormat();
    }

    public void printMatrix(long timeStart, boolean validID, boolean validVid, long limited, long cost, long timeMs, int l2, int timeElapsed, int width) {
        final HashMap<String,String> hashMap = new HashMap<>();
        final HashMap<String,String> hashMap22 = new HashMap<>();

        final HashMap<String,String> hashMapA = new HashMap<>();
        final HashMap<String,String> hashMapB = new HashMap<>();
        final HashMap<String,String> hashMapC = new HashMap<>();

        final HashMap<String,String> hashMapD = new HashMap<>();
        final HashMap<String,String> hashMapE = new HashMap<>();

        final Manifest manifest = new Manifest();
        final Manifest manifest2 = new Manifest();
        final Manifest manifest3 = new Manifest();
        final Manifest manifest4 = new Manifest();
        final Manifest manifest5 = new Manifest();
        final Manifest manifest6 = new Manifest();

        // Logs once before the grid is printed.
        Log.d(AppUtils.unscramble("vg"), AppUtils.unscramble("bhOAOQcXdIo"));
        int[][] twoD_Arr = new int[3][4];

        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                // Each cell is (row+1)*(column+1), so the rows are 1 2 3 4, then 2 4 6 8, then 3 6
                // 9 12. Each value goes to ConsolePrinter.printWithSuffix with a single-space
                // suffix and System.out.
                twoD_Arr[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), twoD_Arr[i][j], " ", System.out);
            }
            // The println after the inner loop ends each row, so the three rows appear on separate
            // lines.
            System.out.println();
        }
    }

    public void logTimingTwice(float value) {
        final ArrayList<Object> list = new ArrayList<>();
        final Date date = new Date();
        long msNow = System.currentTimeMillis();
        // The three branches follow the second clock read. Equal means the same millisecond and
        // greater means time moved on. Less happens only when the system clock is set back between
        // the reads.
        if (System.currentTimeMillis() < msNow) {
            Log.d(AppUtils.unscramble("sPYdv"), AppUtils.unscramble("rpPBhV"));
        }
        else if (System.currentTimeMillis() == msNow) {
            Log.d(AppUtils.unscramble("SdoxfBKmFgYeFZ"), AppUtils.unscramble("Ii_hqRvOdzWNp"));
        } else {
            Log.d(AppUtils.unscramble("LoXF"), AppUtils.unscramble("NcQL"));
        }

        // msNow is captured again so the second check measures only its own gap, not the time
        // spent logging the first.
        msNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < msNow) {
            Log.d(AppUtils.unscramble("nusrqgio"), AppUtils.unscramble("loYbnFOYDtc"));
        }
        else if (System.currentTimeMillis() == msNow) {
            Log.d(AppUtils.unscramble("DZwdRUtnf"), AppUtils.unscramble("cMiOBvhTyIcoqCW"));
        } else {
            Log.d(AppUtils.unscramble("LL"), AppUtils.unscramble("rqFAM"));
        }

        // Logged after both checks whatever branches they took.
        Log.d(AppUtils.unscramble("ELxiIp"), AppUtils.unscramble("hnYRgyoPLul"));
    }

    public void delegateFailure(double val, long debugLevel, long valueStart, int l, String w, int ll, boolean valueIsBad, boolean cs, long timeNow) {
        final Hashtable<Object, String> hashTable = new Hashtable<>();
        final Hashtable<Object, String> hashTable2 = new Hashtable<>();
        // Passes a fixed unscrambled message and true to failWithMessage. A RuntimeException from
        // that call propagates out of this method unchanged.
        failWithMessage(AppUtils.unscramble("JPUPMShHv"), true);
    }

    public void failAndTimeLog(long valueStart, long l, float doubleValue, float valueStart2, long l2) {
        final ArrayList<String> list = new ArrayList<String>();
        final ArrayList<String> list2 = new ArrayList<>();
        // Unlike failWithMessage, this try has no return, so control continues to the clock check
        // unless building the Exception fails.
        try {
            final Exception e = new Exception(AppUtils.unscramble("ZIW"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        long msNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < msNow) {
            Log.d(AppUtils.unscramble("oWyl"), AppUtils.unscramble("szQcYVJONKgt"));
        }
        else if (System.currentTimeMillis() == msNow) {
            Log.d(AppUtils.unscramble("WpIkzOi"), AppUtils.unscramble("sNLf"));
        } else {
            Log.d(AppUtils.unscramble("PPLRYHOVYm"), AppUtils.unscramble("AEcNj"));
        }
    }

    public void printGrid() {
        final Date startTime = new Date();
        final Hashtable<Object, String> hashTable = new Hashtable<>();

        // Prints the same 1 to 12 product grid as printMatrix, but without the log line.
        int[][] twoD_Arr = new int[3][4];

        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                twoD_Arr[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), twoD_Arr[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void drainStack(int l) {
        final Stack<String> stack = new Stack<>();
        // The loop ends only when pushLabel's return value reaches 10. The parameter l plays no
        // part.
        for (int n = 0; n < 10; n = MessageConverter.pushLabel("Sgtinr", new StringBuilder(), n, stack, n, 1)) {}
        // Pops until empty, so output runs from the last pushed label back to the first.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Only allocates an exception object, two maps and a list, then returns.
     */
    public void allocateMaps(float k, double v, String message, double d, float valueStart2) {
        final JarException jarException = new JarException();
        final HashMap<Object, String> hashMap1 = new HashMap<>();
        final HashMap<Object, String> hashMap2 = new HashMap<>();
        final ArrayList<String> list = new ArrayList<>();
    }

    public void printGridAndLog(float m, double debugLevel, float timeElapsed, float k, double valueStart) {
        final DecimalFormat decimalFormat = new DecimalFormat();
        final Hashtable<Object, String> hashTable = new Hashtable<>();
        final Hashtable<Object, String> hashTable2 = new Hashtable<>();
        final Hashtable<Object, String> hashTable3 = new Hashtable<>();
        final Hashtable<Object, String> hashTable4 = new Hashtable<>();
        final Hashtable<Object, String> hashTable5 = new Hashtable<>();
        final Hashtable<Object, String> hashTable6 = new Hashtable<>();

        final SimpleDateFormat sdf = new SimpleDateFormat();
        final Date startTime = new Date();

        // Fills and prints the 3 by 4 grid first, then logs once after the last row, so the log
        // follows all grid output.
        int[][] twoD_Arr = new int[3][4];

        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                twoD_Arr[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), twoD_Arr[i][j], " ", System.out);
            }
            System.out.println();
        }
        Log.d(AppUtils.unscramble("dcHqnd"), AppUtils.unscramble("NCOQonV"));
    }

    /**
     * Allocates a map and a date formatter and returns without reading its parameters.
     */
    public void allocateMapAndFormat(String message, long valueStart2, String value, boolean multiChars, float timeMs) {
        final HashMap<Object, String> hashMap = new HashMap<>();
        final SimpleDateFormat sdf = new SimpleDateFormat();
    }

}
