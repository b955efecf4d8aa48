/*
 * Prints fixed diagnostic output to standard output and writes Android debug log entries, ignoring
 * every argument. Its building blocks are a 3-by-4 multiplication grid printed through
 * ConsolePrinter.printValue, odd-number filters and sums, and a stack that
 * MessageConverter.appendAndAdvance fills until the returned index reaches 10 before it is popped.
 * runStackAndStart drains a stack and then calls startWorker. startWorker prints odd sums, calls
 * printStackAndMatrix and prints a capped running total. logPairedSummaries places its own log
 * entry between two logSummary calls. The class has no fields, so methods share no state.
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
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticRunner {
    /**
     * Writes a single debug log entry, and none of the seven parameters affect it.
     */
    private void logStartup(boolean enabled, String name, long start, long end, String label, boolean verbose, long timeout) {
        Log.d(AppUtils.unscramble("beubuojJD"), AppUtils.unscramble("gBa"));
    }
    
    /**
     * Prints the 3-by-4 grid twice, each time from a fresh array with counters restarting at zero.
     * The rows, columns and depth parameters do not change the size.
     */
    private void printTwoMatrices(int rows, int columns, int depth) {
        Map<Long, String> idNames = new HashMap<Long, String>();
        Map<String, String> names = new HashMap<String, String>();
        DecimalFormat format = new DecimalFormat();
        int[][] grid = new int[3][4];
        int row = 0;
        while (row < 3) {
            int column = 0;
            while (column < 4) {
                grid[row][column] = (row + 1) * (column + 1);
                ConsolePrinter.printValue(new StringBuilder(), grid[row][column], " ", System.out);
                column++;
            }
            System.out.println();
            row++;
        }
        int[][] secondGrid = new int[3][4];
        int secondRow = 0;
        while (secondRow < 3) {
            int secondColumn = 0;
            while (secondColumn < 4) {
                secondGrid[secondRow][secondColumn] = (secondRow + 1) * (secondColumn + 1);
                ConsolePrinter.printValue(new StringBuilder(), secondGrid[secondRow][secondColumn], " ", System.out);
                secondColumn++;
            }
            System.out.println();
            secondRow++;
        }
    }
    
    public void printMatrixWithCheck(boolean enabled, String name, long timestamp, boolean verbose, float scale) {
        Date now = new Date();
        DecimalFormat format = new DecimalFormat();
        try {
            new Exception(AppUtils.unscramble("jANLEJ"));
        } catch (Exception e) {
            // An exception from the try block is rethrown unchecked, and that would skip the grid
            // printing below.
            throw new RuntimeException(e);
        }
        int[][] grid = new int[3][4];
        int row = 0;
        while (row < 3) {
            int column = 0;
            while (column < 4) {
                // For example, row 2 and column 3 give 3 * 4 = 12, the largest value in the grid,
                // while the smallest, at row 0 and column 0, is 1.
                grid[row][column] = (row + 1) * (column + 1);
                ConsolePrinter.printValue(new StringBuilder(), grid[row][column], " ", System.out);
                column++;
            }
            System.out.println();
            row++;
        }
    }
    
    public StringBuilder printOddValues(long start, long end, int count) {
        Manifest manifest = new Manifest();
        int[] values = { 1, 2, 3, 4, 5 };
        int index = 0;
        // Walks all five array values and prints only those with a nonzero remainder mod 2, namely
        // 1, 3 and 5.
        while (index < 5) {
            int value = values[index];
            if (value % 2 != 0) {
                System.out.println(value);
            }
            index++;
        }
        Log.d(AppUtils.unscramble("YIiBfhQ"), AppUtils.unscramble("unbl"));
        // The returned builder is new and empty, not a record of what was printed.
        return new StringBuilder();
    }
    
    /**
     * Logs one entry and returns a new empty builder, and logPairedSummaries calls it twice and
     * ignores both results.
     */
    public StringBuilder logSummary(double ratio, boolean enabled, boolean verbose, long timestamp, double scale, float alpha, double offset) {
        JarException error = new JarException();
        Log.d(AppUtils.unscramble("mpgHwfYGHmKWI"), AppUtils.unscramble("DlzGJFe"));
        return new StringBuilder();
    }
    
    /**
     * Prints the same three-line grid as the other grid methods, and the formatters and map
     * created first play no part in it.
     */
    public void printMatrixTable(int count, String name, long timestamp, String label) {
        Map<Short, String> codes = new HashMap<Short, String>();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        DecimalFormat numberFormat = new DecimalFormat();
        int[][] grid = new int[3][4];
        int row = 0;
        while (row < 3) {
            int column = 0;
            while (column < 4) {
                grid[row][column] = (row + 1) * (column + 1);
                ConsolePrinter.printValue(new StringBuilder(), grid[row][column], " ", System.out);
                column++;
            }
            System.out.println();
            row++;
        }
    }
    
    /**
     * Writes one debug log entry, and the list created beforehand is never filled or read.
     */
    public void logEmptyList() {
        List<String> items = new ArrayList<String>();
        Log.d(AppUtils.unscramble("IZOqMh"), AppUtils.unscramble("wLvKoADTASHuFq"));
    }
    
    public Thread startWorker(String name, int priority) {
        List<String> items = new ArrayList<String>();
        JarException error = new JarException();
        // The running odd totals printed here are 1, 4, 9, 16 and 25.
        int oddSum = 0;
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                oddSum = oddSum + number;
                System.out.println(oddSum);
            }
            number++;
        }
        // The stack drain and grid printing happen between the two sums, and an exception there
        // would skip the rest of this method.
        printStackAndMatrix(7914, 0.005340576F, 1897, AppUtils.unscramble("qh"), 6992, AppUtils.unscramble("fnoJwFasK"), true);
        int total = 0;
        int step = 1;
        // Adds 1, 2 and 3 in turn, giving totals 1, 3 and 6. Since 6 is the first total at or
        // above 5, the loop breaks and 6 is printed.
        while (step <= 10) {
            total = total + step;
            if (total >= 5) {
                break;
            }
            step++;
        }
        System.out.println(total);
        // The Thread is created here but start is not called on it, so any caller that wants it
        // running must start it.
        return new Thread();
    }
    
    /**
     * Creates four empty local collections and returns without output.
     */
    public void noOpCollections(double ratio, String name, float scale) {
        List<String> items = new ArrayList<String>();
        Map<String, String> names = new HashMap<String, String>();
        Map<Float, String> weights = new HashMap<Float, String>();
        List<String> moreItems = new ArrayList<String>();
    }
    
    /**
     * Creates one empty Hashtable and returns, and all seven arguments are ignored.
     */
    public void allocateHashtable(int count, long start, boolean enabled, float scale, int limit, long end, long timeout) {
        Hashtable<Long, String> table = new Hashtable<Long, String>();
    }
    
    public void printStackAndMatrix(int count, float scale, long start, String name, long end, String label, boolean enabled) {
        List<String> items = new ArrayList<String>();
        JarException error = new JarException();
        int index;
        for (index = 0; index < 64; index++) {
        }
        Stack<String> entries = new Stack<String>();
        // This reset is needed because index is 64 after the loop above, and otherwise the fill
        // loop would not run at all.
        index = 0;
        while (index < 10) {
            // The helper returns the next index
            index = MessageConverter.appendAndAdvance("Sgtinr", new StringBuilder(), index, entries, index, 1);
        }
        // Pops until empty, so entries print last-in first-out before the grid.
        while (!entries.isEmpty()) {
            System.out.println(entries.pop());
        }
        // The grid follows the stack output and prints as the rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
        int[][] grid = new int[3][4];
        int row = 0;
        while (row < 3) {
            int column = 0;
            while (column < 4) {
                grid[row][column] = (row + 1) * (column + 1);
                ConsolePrinter.printValue(new StringBuilder(), grid[row][column], " ", System.out);
                column++;
            }
            System.out.println();
            row++;
        }
    }
    
    public void logPairedSummaries(String name, double ratio) {
        // The output order is logSummary's entry, then this method's own entry, then logSummary's
        // entry again. The differing arguments do not change what logSummary writes.
        logSummary(-0.3900949852273219, false, false, 4331, 0.47703648289679546, 6.5894804F, -1.0044878285229935);
        Log.d(AppUtils.unscramble("pNkQKGyS"), AppUtils.unscramble("wKZetLFoYdu"));
        logSummary(-3.1174145687970993, true, true, 2960, -6.612883640338845, 2.109583F, -3.6419560943794558);
    }
    
    public void runStackAndStart(int count, long start, double ratio, long end, int limit, int priority) {
        List<String> names = new ArrayList<String>();
        List<String> labels = new ArrayList<String>();
        List<String> tags = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        Manifest manifest = new Manifest();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        SimpleDateFormat timeFormat = new SimpleDateFormat();
        Stack<String> entries = new Stack<String>();
        // Fills until appendAndAdvance returns 10 or more, and the loop below then empties the
        // stack last-in first-out.
        int index = 0;
        while (index < 10) {
            index = MessageConverter.appendAndAdvance("Sgtinr", new StringBuilder(), index, entries, index, 1);
        }
        while (!entries.isEmpty()) {
            System.out.println(entries.pop());
        }
        // The Thread returned by startWorker is discarded without being started, so all of
        // startWorker's output is produced on the calling thread.
        startWorker(AppUtils.unscramble("GXeON_ZLM"), 8924);
    }
    
    public void logOddSum(double min, double max, String name, double scale, boolean enabled, String label) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        DecimalFormat numberFormat = new DecimalFormat();
        Hashtable<Double, String> table = new Hashtable<Double, String>();
        // Prints the running odd totals 1, 4, 9, 16 and 25, and the debug log entry follows them.
        int sum = 0;
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                sum = sum + number;
                System.out.println(sum);
            }
            number++;
        }
        Log.d(AppUtils.unscramble("sX"), AppUtils.unscramble("oBE"));
    }
}
