/*
 * Sample routines that print values to standard output and write Android debug log lines. They
 * cover a list filled by a helper-driven loop, a 3 by 4 product matrix, running sums over 1 to 10,
 * and a check of the clock against a time saved moments earlier. The class keeps no fields, so
 * each method works only on its own locals and the methods can be called in any order.
 * runHelperLoop and sumOddNumbers hand off to empty methods of this class. Several methods pass a
 * local exception step through a RuntimeException wrapper.
 */
package com.normetra.app.live.diagnostics6;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import com.normetra.app.live.diagnostics.MessageFilter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class LoopSamples {

    /**
     * Fills a list through the helper-driven loop, which stops once the returned index is 10 or
     * more, then prints each element. Each turn passes the current index twice, a step of 1 and a
     * fresh StringBuilder. The loop ends only if the helper returns an index higher than the one
     * it was given.
     */
    private void printCollectedStrings(
            boolean enabled,
            boolean verbose,
            int count,
            boolean active,
            float scale,
            boolean ready
    ) {
        Manifest manifest = new Manifest();
        Hashtable<String, String> hashtable = new Hashtable<>();
        SimpleDateFormat sdf = new SimpleDateFormat();
        ArrayList<String> list = new ArrayList<>();

        // the helper returns the next loop index
        for (int index = 0; index < 10; index = MessageFilter.addAndAdvance("Sgtinr", new StringBuilder(), index, list, index, 1)) {
        }

        // Printing starts only after the loop finishes, so the output shows the list as the helper
        // left it, in ArrayList insertion order.
        for (String str : list) {
            System.out.println(str);
        }
    }

    /**
     * Same list fill and print as printCollectedStrings, followed by the exception-wrapping step.
     */
    public void printStringsWithCheck(
            int count
    ) {
        ArrayList<String> list = new ArrayList<>();

        for (int index = 0; index < 10; index = MessageFilter.addAndAdvance("Sgtinr", new StringBuilder(), index, list, index, 1)) {
        }

        for (String str : list) {
            System.out.println(str);
        }
        // The text from AppUtils.decode becomes an Exception message. The catch turns any
        // exception raised inside the try into an unchecked RuntimeException, so the method needs
        // no throws clause.
        try {new Exception(AppUtils.decode("CPp"));} catch (Exception e) {throw new RuntimeException(e);}
    }

    public void logDemo(
            int first,
            int second
    ) {
        Manifest manifest = new Manifest();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = new Date();
        // Writes one debug line to Android's log, with both the tag and the message taken from
        // AppUtils.decode.
        Log.d(AppUtils.decode("GakkiCNVse_"), AppUtils.decode("xGSgGRkfPvoxh"));
    }

    public void compareTimeAndPrintMatrix(int count, long startTime, float ratio, long endTime, int offset, String label, float scale, long stamp, double weight) {
        long startMillis = System.currentTimeMillis();
        // The clock is sampled once and then read again for each test. Because the wall clock can
        // be set back, the earlier-than branch can be reached, and the equal branch means both
        // reads fell in the same millisecond.
        if (System.currentTimeMillis() < startMillis) {
            Log.d(AppUtils.decode("jG"), AppUtils.decode("cgAbkPeyGhi"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(AppUtils.decode("cvSJeCRz"), AppUtils.decode("fhw"));
        } else {
            Log.d(AppUtils.decode("hBxO"), AppUtils.decode("kGD_EnzLXv"));
        }

        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Each cell is the product of its 1-based row and column, so the rows come out as
                // 1 2 3 4, then 2 4 6 8, then 3 6 9 12, each value handed to printWithSuffix with
                // a space.
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            // Ends the current row, so each of the three rows sits on its own line.
            System.out.println();
        }
    }

    public void createHashtableAndLoop(
            int count,
            int offset,
            boolean enabled,
            long startTime,
            long endTime,
            float ratio,
            boolean active
    ) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        for (int i = 0; i < 40; i++) {
        }
    }

    public void runEmptyLoopAfterException(
            float ratio,
            double weight,
            int count,
            double limit,
            String label,
            double factor
    ) {
        Hashtable<String, String> h1 = new Hashtable<>();
        Hashtable<String, String> h2 = new Hashtable<>();
        Hashtable<String, String> h3 = new Hashtable<>();
        Hashtable<String, String> h4 = new Hashtable<>();
        Hashtable<String, String> h5 = new Hashtable<>();
        Hashtable<String, String> h6 = new Hashtable<>();
        Hashtable<String, String> h7 = new Hashtable<>();
        Hashtable<String, String> h8 = new Hashtable<>();
        Manifest manifest = new Manifest();
        JarException jarEx = new JarException();
        // Same wrapping step as in printStringsWithCheck. It runs before the 58-turn loop, so a
        // RuntimeException raised here means the loop is never reached.
        try {new Exception(AppUtils.decode("dU"));} catch (Exception e) {throw new RuntimeException(e);}
        for (int i = 0; i < 58; i++) {
        }
    }

    /**
     * Returns a new SimpleDateFormat with the default pattern and symbols for the default locale.
     * Each call yields its own instance, which matters because SimpleDateFormat is not thread-safe
     * and should not be shared across threads.
     */
    public SimpleDateFormat createDateFormat(
            boolean enabled,
            int count,
            boolean active
    ) {
        Date date = new Date();
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
        Manifest m3 = new Manifest();
        return new SimpleDateFormat();
    }

    public void runHelperLoop(
            float ratio,
            int count,
            boolean enabled,
            long startTime,
            double weight,
            boolean active,
            int size,
            double scale,
            int offset
    ) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        for (int i = 0; i < 6; i++) {
        }
        // Hands off to noOp, whose body is empty, so the method ends with no result and no lasting
        // state.
        noOp();
    }

    public void noOp() {
    }

    public void printMatrixAndSumLoop() {
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        try {new Exception(AppUtils.decode("DgC"));} catch (Exception e) {throw new RuntimeException(e);}
        int total = 0;
        // Adds 1, 2 and 3, giving running totals of 1, 3 and 6. The continue skips the break only
        // while the total is below 5, so the loop stops at i = 3 and 6 is printed.
        for (int i = 1; i <= 10; i++) {
            total += i;
            if (total < 5) continue;
            break;
        }
        System.out.println(total);
    }

    public void throwWrappedException(
            int count,
            double weight,
            String label,
            int size,
            String tag,
            String extra
    ) {
        // Runs only the wrapping step, so any exception raised while building the message reaches
        // the caller as a RuntimeException.
        try {new Exception(AppUtils.decode("HhGfRMM_"));} catch (Exception e) {throw new RuntimeException(e);}
    }

    public void sumOddNumbers(
            double weight,
            int count,
            boolean enabled,
            boolean active,
            int size,
            String label,
            String tag,
            int offset
    ) {
        // The literal arguments go to noOpArguments, whose body is empty, so this call leaves
        // nothing behind for the sums below.
        noOpArguments(true, -0.6398430102663732, 9660l, true, AppUtils.decode("NeWzQ"));
        int evenSum = 0;
        int oddSum = 0;
        for (int i = 1; i <= 10; i++) {
            // Odd values of i add 1, 3, 5, 7 and 9, printing the running sums 1, 4, 9, 16 and 25.
            // evenSum stays 0 until the second loop.
            if (i % 2 != 0) {
                oddSum += i;
                System.out.println(oddSum);
            }
        }

        // This loop uses the i % 2 == 0 test, so evenSum adds 2, 4, 6, 8, 10 and prints
        // 2, 6, 12, 20, 30.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 == 0) {
                evenSum += i;
                System.out.println(evenSum);
            }
        }
    }

    /**
     * Accepts its arguments and returns at once. sumOddNumbers is its only caller in this class.
     */
    public void noOpArguments(
            boolean enabled,
            double weight,
            long startTime,
            boolean active,
            String label
    ) {
    }

    /**
     * Prints the same 3 by 4 product matrix twice, from two separate arrays. The output is six
     * lines: 1 2 3 4, 2 4 6 8, 3 6 9 12, then those three again.
     */
    public void printMatrices(String motorConfig, long timestamp, double frontWheelRadius, double distanceBetweenWheels, long revLogicEnabled, long revightMotorConfig, boolean pinpointExport) {
        JarException ec = new JarException();
        DecimalFormat p = new DecimalFormat();
        HashMap<String, Double> m = new HashMap<>();
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        int rows2 = 3;
        int cols2 = 4;
        int[][] matrix2 = new int[rows2][cols2];
        for (int i = 0; i < rows2; i++) {
            for (int j = 0; j < cols2; j++) {
                matrix2[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix2[i][j], " ", System.out);
            }
            System.out.println();
        }
    }
}
