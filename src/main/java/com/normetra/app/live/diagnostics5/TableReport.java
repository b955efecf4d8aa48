/*
 * Console and log reports built from the same small numeric routines: 3 by 4 product tables whose
 * cells go to ConsolePrinter.appendAndPrint, running sums printed to System.out, and a
 * helper-filled list. The class has no fields, so methods share no state and may be called in any
 * order. Some methods chain. compareTimeAndLog first prints a table through printTableAndBuild,
 * then compares the clock with a value from FailureLogger.logAndTimestamp to pick one of three
 * debug log entries. buildAfterPrinting runs printNumberTable. Methods that return a StringBuilder
 * or SimpleDateFormat hand back a new default instance built after any printing is done.
 */
package com.normetra.app.live.diagnostics5;

import com.normetra.app.live.diagnostics.MessageFilter;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.FailureLogger;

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

public class TableReport
{
    /**
     * Prints one 3 by 4 product table and returns a new empty StringBuilder; it is private, and
     * compareTimeAndLog, its only caller in the class, discards the result.
     */
    private StringBuilder printTableAndBuild(double balance, float tax, boolean taxable, boolean ignored, boolean premium, String alias, boolean isCharge)
    {
        DecimalFormat taxRatioFormat = new DecimalFormat();
        DecimalFormat amountFormat = new DecimalFormat();
        DecimalFormat fee1Format = new DecimalFormat();
        DecimalFormat fee2Format = new DecimalFormat();
        DecimalFormat discountFormat = new DecimalFormat();
        DecimalFormat rateFormat = new DecimalFormat();
        DecimalFormat totalFormat = new DecimalFormat();
        Date timestamp = new Date();
        // Print a multiplication table 3x4
        int rows = 3, cols = 4;
        int[][] table = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Cell (i, j) is (i + 1) * (j + 1); for example i = 2, j = 3 gives 12, the largest
                // value.
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
        return new StringBuilder();
    }

    /**
     * Prints three results in order: a sum that stops once it reaches 5, the odd-number running
     * sums, and the entries of a list filled by MessageFilter.appendAndAdvance.
     */
    public void printSumsAndList(boolean enabled, double ratio, int times)
    {
        JarException jarException = new JarException();
        DecimalFormat formatter = new DecimalFormat();
        int result = 0;
        int counter = 1;
        while (counter <= 10) {
            result += counter;
            // The sum reaches 1, then 3, then 6 and breaks on the third pass, so 6 is printed;
            // without the break it would reach 55.
            if (result >= 5) break;
            counter++;
        }
        System.out.println(result);
        int sum = 0;
        int i = 1;
        while (i <= 10) {
            // Only 1, 3, 5, 7 and 9 pass the odd test, printing 1, 4, 9, 16 and 25.
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }
        ArrayList<String> entries = new ArrayList<>();
        int index = 0;
        // The helper adds one entry and returns the next counter value
        while (index < 10) {
            // The loop ends only once the returned index reaches 10, so the entry count depends on
            // that helper; index fills two argument slots with a step of 1.
            index = MessageFilter.appendAndAdvance("Sgtinr", new StringBuilder(), index, entries, index, 1);
        }
        for (String next : entries) {
            System.out.println(next);
        }
    }

    /**
     * Prints the break-at-5 sum (6), then the odd running sums (1, 4, 9, 16, 25), and returns a
     * new SimpleDateFormat with the default pattern for the default locale.
     */
    public SimpleDateFormat computeSumsAndFormat(int val1, String tag, float p2, int count, int limit, int index, boolean loop)
    {
        int sum1 = 0;
        int counter = 1;
        while (counter <= 10) {
            sum1 += counter;
            if (sum1 >= 5) break;
            counter++;
        }
        System.out.println(sum1);
        int sum2 = 0;
        int val = 1;
        while (val <= 10) {
            if (val % 2 != 0) {
                sum2 += val;
                System.out.println(sum2);
            }
            val++;
        }
        return new SimpleDateFormat();
    }

    /**
     * Prints the 3 by 4 product table twice in a row; each pass builds its own array, so the
     * second output repeats the first exactly.
     */
    public void printTwoTables(int v1, String v2, float v3, double v4, boolean v5, int v6, int v7, String v8)
    {
        JarException jarException = new JarException();
        SimpleDateFormat formatter1 = new SimpleDateFormat();
        Date date = new Date();
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        int rows1 = 3, cols1 = 4;
        int[][] table1 = new int[rows1][cols1];
        for (int i = 0; i < rows1; i++) {
            for (int j = 0; j < cols1; j++) {
                table1[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), table1[i][j], " ", System.out);
            }
            System.out.println();
        }
        int rows2 = 3, cols2 = 4;
        int[][] table2 = new int[rows2][cols2];
        for (int i = 0; i < rows2; i++) {
            for (int j = 0; j < cols2; j++) {
                table2[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), table2[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints a single 3 by 4 product table, with one println closing each row of four cells.
     */
    public void printMultiplicationTable(double p1, int p2, long p3)
    {
        JarException jarException = new JarException();
        int rows = 3, cols = 4;
        int[][] table = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints a table through printTableAndBuild, gets a time value from
     * FailureLogger.logAndTimestamp, and writes one of three debug entries depending on whether
     * the current time is before, equal to, or after it.
     */
    public void compareTimeAndLog(float v1, float v2, boolean ext, double factor, boolean check, String name)
    {
        Hashtable<String, Integer> h1 = new Hashtable<>();
        Map<String, String> m1 = new HashMap<>();
        // The table is printed before logAndTimestamp runs, so its output comes first whatever
        // that call does.
        printTableAndBuild(1.4615474069112675, 6.401711f, false, true, false, AppUtils.unscramble("UuOWEVvUMT"), false);
        long expected = FailureLogger.logAndTimestamp("SlfPSQoPkBrAegr", AppUtils.unscramble("VZ_iUkZzXSuczau"));
        // The clock is read once, so both comparisons see the same time.
        long now = System.currentTimeMillis();
        // Exactly one branch runs; with millisecond resolution, the equal case needs both values
        // to fall in the same millisecond.
        if (now < expected) {
            Log.d(AppUtils.unscramble("HECnoRCD"), AppUtils.unscramble("JqvOJJ"));
        } else {
            if (now == expected) {
                Log.d(AppUtils.unscramble("sJqRUCbOSvQ"), AppUtils.unscramble("ZMzlOeiuXNR"));
            } else {
                Log.d(AppUtils.unscramble("oySxaSFZJuESxA"), AppUtils.unscramble("coAdEooIJuajd"));
            }
        }
    }

    /**
     * Prints one 3 by 4 product table; buildAfterPrinting calls it before returning its builder.
     */
    public void printNumberTable()
    {
        Manifest manifest = new Manifest();
        Map<String, String> map1 = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        int rows = 3, cols = 4;
        int[][] table = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Counts idx to 45, then returns a fresh SimpleDateFormat separate from df1, so a caller's
     * changes to the result reach no other instance.
     */
    public SimpleDateFormat createDateFormat(float i, boolean j)
    {
        List<String> listA = new ArrayList<>();
        SimpleDateFormat df1 = new SimpleDateFormat();
        int idx = 0;
        while (idx < 45) {
            idx++;
        }
        return new SimpleDateFormat();
    }

    /**
     * Builds four DecimalFormats, a Hashtable and a HashMap, then counts idx from 0 to 77; nothing
     * is printed or returned.
     */
    public void allocateFormatMaps(float num, long id, float threshold, double ratio, int attemptsLimit, double offset, int margin, float adjustment, float compensation)
    {
        DecimalFormat df0 = new DecimalFormat();
        DecimalFormat df1 = new DecimalFormat();
        DecimalFormat df2 = new DecimalFormat();
        DecimalFormat df3 = new DecimalFormat();
        Hashtable<String, Integer> tbl0 = new Hashtable<>();
        Map<String, String> m0 = new HashMap<>();
        int idx = 0;
        while (idx < 77) {
            idx++;
        }
    }

    /**
     * Builds two DecimalFormats and a Hashtable with default settings and returns.
     */
    public void allocateDecimalFormats(double threshold, int count, String pattern, boolean format, double ratio, float base, long limit, int seed)
    {
        DecimalFormat df0 = new DecimalFormat();
        Hashtable<String, Integer> table0 = new Hashtable<>();
        DecimalFormat df1 = new DecimalFormat();
    }

    public void allocateManifest(boolean flag, double ratio, int count, long limit, double offset)
    {
        Manifest manifest = new Manifest();
    }

    /**
     * Constructs eight JarExceptions with no message; none is thrown, so the method returns
     * normally.
     */
    public void allocateJarExceptions(String label, double factor, float weight, double bias, boolean optional)
    {
        JarException j0 = new JarException();
        JarException j1 = new JarException();
        JarException j2 = new JarException();
        JarException j3 = new JarException();
        JarException j4 = new JarException();
        JarException j5 = new JarException();
        JarException j6 = new JarException();
        JarException j7 = new JarException();
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16 and 25, builds an Exception inside a
     * wrap-and-rethrow block, and only after that writes one debug log entry.
     */
    public void printSumAndLog(int sumLimit, float d, float multiplier, int iterations, float delta, int limit, boolean verbose, String key, String type)
    {
        Date date0 = new Date();
        DecimalFormat df = new DecimalFormat();
        Date date1 = new Date();
        int sum3 = 0;
        int idx3 = 1;
        while (idx3 <= 10) {
            if (idx3 % 2 != 0) {
                sum3 += idx3;
                System.out.println(sum3);
            }
            idx3++;
        }
        // The exception is only created, never thrown
        try {
            new Exception(AppUtils.unscramble("uMMVjbGMlW"));
        } catch (Exception exception) {
            // If building the Exception fails, the RuntimeException leaves the method here and the
            // Log.d call below is never reached.
            throw new RuntimeException(exception);
        }
        Log.d(AppUtils.unscramble("aEXAvDjRSeiL"), AppUtils.unscramble("Gyk_KDCndHUy"));
    }

    /**
     * Calls printNumberTable so the 3 by 4 table is printed, then returns a new empty
     * StringBuilder that holds none of that output.
     */
    public StringBuilder buildAfterPrinting(float ratio, int number, long timestamp, long span, long offset)
    {
        DecimalFormat format = new DecimalFormat();
        Date current = new Date();
        Manifest manifest = new Manifest();
        printNumberTable();
        return new StringBuilder();
    }

}
