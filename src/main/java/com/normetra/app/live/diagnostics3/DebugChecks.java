/*
 * Runs fixed diagnostic routines that print small arithmetic results to standard output and write
 * debug entries through android.util.Log, with tags and messages produced at run time by
 * AppUtils.decode. The recurring routine builds a 3 by 4 table whose cell at row r and column c
 * holds (r+1)*(c+1), handing each cell to ConsolePrinter.appendAndPrint together with System.out.
 * Other routines print running sums of odd numbers, stop a sum at a limit, or fill a stack through
 * MessageConverter.pushAndAdvance and print it while popping. The class keeps no fields, so the
 * methods share no state and can be called in any order.
 */
package com.normetra.app.live.diagnostics3;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DebugChecks {

    public void warmUp() {
        new Hashtable<>();
        new SimpleDateFormat();
        for (int i = 0; i < 19; i++) {}
    }

    public void prepareFormats(String text, double ratio, boolean flag, long timeMillis, String label, boolean enabled, String suffix, float weight, boolean visible) {
        new Hashtable<>();
        new DecimalFormat();
        new DecimalFormat();
    }

    public Properties buildProperties(float weight, boolean flag, float scale, String text, float offset, int count, String label, double ratio, long timeMillis) {
        new JarException();
        int[] dimensions = {3, 4};
        // Array.newInstance with the dimension array {3, 4} yields a zero-filled int[3][4], so
        // matrix[row] is never null inside the loops.
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            int nextCol;
            // nextCol is computed before the cell is written, so it serves both as the multiplier
            // (col+1) and as the next loop index; row 0 gives 1 2 3 4, row 1 gives 2 4 6 8 and row
            // 2 gives 3 6 9 12.
            for (int col = 0; col < 4; col = nextCol) {
                int[] cells = matrix[row];
                nextCol = col + 1;
                cells[col] = (row + 1) * nextCol;
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
            }
            // Ends each row of four values with a line break, so the table prints as three lines.
            System.out.println();
        }
        for (int i = 0; i < 2; i++) {}
        int[] secondDimensions = {3, 4};
        // A second, independent table with the same contents is built and printed, so one call
        // emits the 3 by 4 table twice before returning an empty Properties.
        int[][] secondMatrix = (int[][]) Array.newInstance(int.class, secondDimensions);
        for (int row = 0; row < 3; row++) {
            int nextCol;
            for (int col = 0; col < 4; col = nextCol) {
                int[] cells = secondMatrix[row];
                nextCol = col + 1;
                cells[col] = (row + 1) * nextCol;
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), secondMatrix[row][col], " ", out);
            }
            System.out.println();
        }
        return new Properties();
    }

    public void logFormatted(String text, float weight, int first, int second, double ratio, float scale, int count) {
        new DecimalFormat();
        Log.d(AppUtils.decode("tvyUli"), AppUtils.decode("guMwPjwsm"));
    }

    public String formatAndReturn(int count, float weight, boolean flag, boolean enabled, String text) {
        new HashMap<>();
        new Manifest();
        int[] dimensions = {3, 4};
        // Same 3 by 4 product table as in buildProperties, printed once before the log entry.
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
        Log.d(AppUtils.decode("wyK"), AppUtils.decode("uZvXg"));
        // The result is always a new empty string, whatever the arguments.
        return new String();
    }

    public void printTwoOddSums(boolean flag, double ratio, boolean enabled, int count, float weight) {
        new Manifest();
        new Manifest();
        // Both loops sum the odd numbers in 1..10 and print after each addition, giving 1, 4, 9,
        // 16, 25 twice; the second loop reuses n, which starts at 1 from its declaration here.
        int secondSum = 0;
        int n = 1;
        int firstSum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                firstSum += i;
                System.out.println(firstSum);
            }
        }
        for (; n <= 10; n++) {
            if (n % 2 != 0) {
                secondSum += n;
                System.out.println(secondSum);
            }
        }
    }

    public void touchCollections(boolean flag, String text, boolean enabled, long timeMillis, long duration, int count, boolean visible, String label, long offset) {
        new ArrayList<>();
        new JarException();
    }

    public SimpleDateFormat sumUntilLimit(double ratio, float weight, int count, boolean flag, String text, boolean enabled) {
        new ArrayList<>();
        new Hashtable<>();
        new Hashtable<>();
        int sum = 0;
        // Adds 1, 2 and 3, then stops because the total 6 is the first to reach the limit of 5 at
        // n = 3; only that final total is printed.
        for (int n = 1; n <= 10; n++) {
            sum += n;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
        return new SimpleDateFormat();
    }

    public void logDateEvent(boolean flag, String text, double ratio, long timeMillis, float weight, boolean enabled) {
        new Date();
        new Date();
        new JarException();
        Log.d(AppUtils.decode("xwEb"), AppUtils.decode("JnEJQvwCscG"));
    }

    public void touchMaps(float weight) {
        new ArrayList<>();
        new HashMap<>();
    }

    public void logDecimal(long timeMillis) {
        new DecimalFormat();
        Log.d(AppUtils.decode("KEHrsJLcqN"), AppUtils.decode("UwN"));
    }

    public void touchDates(double ratio, int count, double scale, boolean flag, double offset, double factor, float weight, int limit) {
        new Date();
        new Date();
    }

    public void callPrepareFormats(float weight, long timeMillis, float scale, String text, String label, float offset, boolean flag) {
        // Passes fixed literal values; none of this method's own parameters are forwarded.
        prepareFormats(AppUtils.decode("BxceZt"), -7.431980481558106, false, 3417L, AppUtils.decode("LDPSdpD"), false, AppUtils.decode("bJ"),
                -2.1009877F, false);
    }

    public void drainStacks(double ratio, double scale, float weight, float offset, long timeMillis, boolean flag, float factor) {
        new JarException();
        new JarException();
        Stack stack = new Stack<>();
        int index = 0;
        // The loop index changes only through the value pushAndAdvance returns, so reaching 10
        // depends on that method; it also receives the stack, which the following loop empties.
        for (int i = 0; i < 10; i = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), i, stack, i, 1)) {}
        while (!stack.isEmpty()) {
            // Stack.pop returns items in reverse push order; the cast requires every pushed
            // element to be a String, otherwise a ClassCastException is thrown.
            System.out.println((String) stack.pop());
        }
        Stack secondStack = new Stack<>();
        // index was declared before the first loop and is still 0 here, so the second stack is
        // filled over the same range 0..9 and then drained the same way.
        for (; index < 10; index = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), index, secondStack, index, 1)) {}
        while (!secondStack.isEmpty()) {
            System.out.println((String) secondStack.pop());
        }
    }
}
