/*
 * Prints fixed arithmetic output to standard output and writes debug log entries whose tags and
 * messages come from AppUtils.decode. Several methods compare successive System.currentTimeMillis
 * readings and log one of three entries, depending on whether the clock went backward, stayed in
 * the same millisecond or moved ahead. printOddSumWithClock chains into printMatrices, which in
 * turn calls printMatrix, so one call prints the 3 by 4 product table twice before the odd-number
 * sums. printOddSum calls noOp and callBuildTable calls the private buildTable, each with constant
 * arguments. No fields are kept, so the methods can be called in any order.
 */
package com.normetra.app.live.diagnostics3;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DebugTrace {

    private void logMetrics(String text, boolean flag, boolean enabled, int count, double ratio, double scale, long timeMillis, float weight, int limit) {
        new ArrayList<>();
        new DecimalFormat();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new ArrayList<>();
        Log.d(AppUtils.decode("Fe_"), AppUtils.decode("jTflMtOyXmyq_rv"));
    }

    public void logClockCheck(float value) {
        // start is read once and each later comparison makes a fresh clock call, so the first and
        // second checks can see different times.
        long start = System.currentTimeMillis();
        // True only if the wall clock is stepped backward between the two reads, since
        // System.currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < start) {
            Log.d(AppUtils.decode("Ika_eZsTcYDj"), AppUtils.decode("iQluecCpQ"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(AppUtils.decode("qzGsflFZTFlE_pw"), AppUtils.decode("JZNSw"));
        } else {
            Log.d(AppUtils.decode("bLk"), AppUtils.decode("iSNprN"));
        }
    }

    public void createManifestAndDate(long timeMillis) {
        new Manifest();
        new Date();
    }

    public void printMatrixAndFormat(boolean flag, double ratio) {
        new SimpleDateFormat();
        new Manifest();
        int[] dimensions = {3, 4};
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            int nextCol;
            for (int col = 0; col < 4; col = nextCol) {
                int[] cells = matrix[row];
                nextCol = col + 1;
                // Cell value is (row+1)*(col+1), for example row 2, column 3 gives 3*4 = 12, the
                // last value printed.
                cells[col] = (row + 1) * nextCol;
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
            }
            System.out.println();
        }
    }

    public void printOddSumWithClock(String text, boolean flag) {
        new HashMap<>();
        // The String returned by LiveEventHandler.log becomes the text argument of printMatrices,
        // which prints its own table and then calls printMatrix, printing the table a second time.
        printMatrices(4.66912F, 4076, LiveEventHandler.log("cUanorOElgf", AppUtils.decode("ipUaP"), "Fj_ajGm"));
        int sum = 0;
        // Prints the running total after each odd n: 1, 4, 9, 16, 25.
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(AppUtils.decode("mAI"), AppUtils.decode("oChZy"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(AppUtils.decode("gWLZWsPTZYD"), AppUtils.decode("fTJPknblAI"));
        } else {
            Log.d(AppUtils.decode("Y"), AppUtils.decode("ZQxjwU"));
        }
    }

    public void printMatrix() {
        new ArrayList<>();
        int[] dimensions = {3, 4};
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            int nextCol;
            for (int col = 0; col < 4; col = nextCol) {
                int[] cells = matrix[row];
                nextCol = col + 1;
                cells[col] = (row + 1) * nextCol;
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
            }
            System.out.println();
        }
    }

    private void buildTable(boolean flag, long first, long second, double ratio, String text, boolean enabled) {
        new Hashtable<>();
    }

    public void logStatus() {
        Log.d(AppUtils.decode("UfeYntOFpbVW"), AppUtils.decode("ceqgydWengNZz"));
    }

    public void printOddSum(int first, int second, long timeMillis, boolean flag, boolean enabled, float weight, long duration) {
        new JarException();
        new Date();
        int sum = 0;
        // noOp has an empty body, so this call does not affect the sum that follows.
        noOp(false, 8786L);
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }

    public void callBuildTable(long timeMillis, String text, long duration, float weight, boolean flag) {
        // The String from LiveEventHandler.log is passed as the text argument to buildTable, whose
        // body only creates a Hashtable.
        buildTable(false, 1943L, 576L, -0.6449738650171963, LiveEventHandler.log("UqdBbK", AppUtils.decode("LdcEJjfhdL"), "pL"), false);
    }

    public void logTrace(float weight, int count, long timeMillis, boolean flag, float scale, long duration, double ratio, String text) {
        Log.d(AppUtils.decode("CtapS_"), AppUtils.decode("fBnADf"));
    }

    /**
     * Output is the 3 by 4 product table from this method's own loops followed by the identical
     * table from printMatrix.
     */
    public void printMatrices(float weight, int count, String text) {
        new Date();
        new DecimalFormat();
        int[] dimensions = {3, 4};
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            int nextCol;
            for (int col = 0; col < 4; col = nextCol) {
                int[] cells = matrix[row];
                nextCol = col + 1;
                cells[col] = (row + 1) * nextCol;
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
            }
            System.out.println();
        }
        // printMatrix builds and prints an identical table, so each call outputs it twice.
        printMatrix();
    }

    public void printOddValues(double ratio, boolean flag, double scale, long timeMillis, int first, int second, boolean enabled, String text) {
        new JarException();
        new Hashtable<>();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        int n = 1;
        int[] values = {1, 2, 3, 4, 5};
        int sum = 0;
        // Prints only the odd entries of values, namely 1, 3 and 5.
        for (int index = 0; index < 5; index++) {
            int value = values[index];
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
        Log.d(AppUtils.decode("DKkTBwHiiPDZbgh"), AppUtils.decode("jOwItZkzZuikU"));
        // n starts at 1 from its declaration above; after the log entry the running odd sum prints
        // 1, 4, 9, 16, 25.
        for (; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
        // Same three-way clock comparison as logClockCheck, logged after the sums.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(AppUtils.decode("fKvGoA"), AppUtils.decode("qwlevMRj"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(AppUtils.decode("nFtNYdxZ"), AppUtils.decode("ksSwOLBENrw"));
        } else {
            Log.d(AppUtils.decode("SSU"), AppUtils.decode("UiGeTTNOkaYiLx"));
        }
    }

    public void noOp(boolean flag, long timeMillis) {}
}
