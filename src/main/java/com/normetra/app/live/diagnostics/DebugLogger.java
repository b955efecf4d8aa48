/*
 * Prints fixed diagnostic output to standard output and the Android debug log, and none of it
 * depends on the arguments passed in. Three patterns recur. One is a 3-by-4 multiplication grid
 * printed row by row through ConsolePrinter.printValue. Another is the running sums of odd numbers
 * from 1 to 10. The last is a loop that lets MessageConverter or MessageFilter fill a collection
 * until the returned index reaches 10, then prints it. Log tags and messages are produced at
 * runtime by AppUtils.unscramble, and runSequence chains runAndRethrow and logStatus before its
 * own sum. The class has no fields, so calls share no state and may run in any order.
 */
package com.normetra.app.live.diagnostics;

import app.collections.MessageConverter;

import android.util.Log;

import app.util3.AppUtils;

import output.ConsolePrinter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DebugLogger {
    /**
     * Returns a new empty StringBuilder on every call, and none of the seven parameters affect the
     * result.
     */
    private StringBuilder buildReport(String title, int count, String label, boolean enabled, int limit, String suffix, boolean verbose) {
        Date createdAt = new Date();
        ArrayList<String> names = new ArrayList<String>();
        List<String> labels = new ArrayList<String>();
        List<String> tags = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        List<String> lines = new ArrayList<String>();
        return new StringBuilder();
    }
    
    /**
     * Returns without printing, logging or keeping anything, whatever the arguments are.
     */
    public void recordMetrics(double value, String name, boolean enabled, boolean verbose) {
        Date now = new Date();
        JarException error = new JarException();
        return;
    }
    
    /**
     * Any exception raised in the try block reaches callers as an unchecked RuntimeException with
     * the original as its cause, so the signature needs no throws clause.
     */
    public void runAndRethrow(long start, int count, long end) {
        Map<Integer, String> indexNames = new HashMap<Integer, String>();
        Map<String, String> names = new HashMap<String, String>();
        Map<Object, Object> values = new HashMap<Object, Object>();
        try {
            new Exception(AppUtils.unscramble("FCRbR"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Runs the same fill-and-drain twice with separate stacks, so the second pass starts from an
     * empty stack rather than from anything left by the first.
     */
    public void printStackEntries(boolean enabled, double value, String name, String label, String tag, long timestamp, double min, double max) {
        Stack<String> entries = new Stack<String>();
        int index = 0;
        // The loop ends only when appendAndAdvance returns 10 or more, so it relies on that helper
        // moving the index forward.
        while (index < 10) {
            // The helper returns the next index
            index = MessageConverter.appendAndAdvance("Sgtinr", new StringBuilder(), index, entries, index, 1);
        }
        // Popping until empty prints entries last-in first-out and leaves the stack empty.
        while (!entries.isEmpty()) {
            System.out.println(entries.pop());
        }
        Stack<String> moreEntries = new Stack<String>();
        // This reset is required because index is already at least 10 here, and without it the
        // second fill loop would be skipped entirely.
        index = 0;
        while (index < 10) {
            index = MessageConverter.appendAndAdvance("Sgtinr", new StringBuilder(), index, moreEntries, index, 1);
        }
        while (!moreEntries.isEmpty()) {
            System.out.println(moreEntries.pop());
        }
    }
    
    /**
     * Each cell holds (row + 1) * (column + 1), which gives the rows 1 2 3 4, then 2 4 6 8, then 3
     * 6 9 12, each value followed by a space.
     */
    public void printMultiplicationTable(float scale, int count, long timestamp, double ratio) {
        Manifest manifest = new Manifest();
        Date now = new Date();
        int[][] grid = new int[3][4];
        int row = 0;
        while (row < 3) {
            int column = 0;
            while (column < 4) {
                grid[row][column] = (row + 1) * (column + 1);
                ConsolePrinter.printValue(new StringBuilder(), grid[row][column], " ", System.out);
                column++;
            }
            // Ends the line after four values, so the grid prints as three lines.
            System.out.println();
            row++;
        }
    }
    
    /**
     * Gives the same grid and output as printMultiplicationTable, and all eight arguments are
     * ignored.
     */
    public void printMultiplicationGrid(long timestamp, boolean enabled, double ratio, float alpha, double scale, float beta, double offset, String name) {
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
    
    public void logClockCheck(String name, long timestamp) {
        long startTime = 0;
        // This is the baseline for the comparisons below, and each condition reads the clock again
        // instead of reusing it.
        startTime = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, so this branch runs only if the clock
        // is set back between the two reads. Equality means both reads fell in the same
        // millisecond, and the else branch covers time moving forward.
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.unscramble("EOApXJKFxLOxo"), AppUtils.unscramble("UELDgILZHRY"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.unscramble("eko"), AppUtils.unscramble("fR_vGQvb"));
        } else {
            Log.d(AppUtils.unscramble("MksXVU"), AppUtils.unscramble("rNPpNfX"));
        }
        // This entry is logged whichever branch ran above.
        Log.d(AppUtils.unscramble("IOjkrUhtJIccvh"), AppUtils.unscramble("OeLdhWKXLJBd"));
        try {
            new Exception(AppUtils.unscramble("MLxkUopoAo"));
        } catch (Exception e) {
            // A failure in the try block is rethrown unchecked, and then the final log entry below
            // is skipped.
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("yA"), AppUtils.unscramble("SKLOZxSbqA"));
    }
    
    /**
     * Adds 1, 3, 5, 7 and 9 and prints the running total after each, giving 1, 4, 9, 16 and 25.
     * The returned string is empty, not the sum.
     */
    public String sumOddUpToTen(long timestamp, int count, float scale) {
        List<String> items = new ArrayList<String>();
        Map<String, String> names = new HashMap<String, String>();
        int sum = 0;
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                sum = sum + number;
                System.out.println(sum);
            }
            number++;
        }
        return new String();
    }
    
    /**
     * Writes one debug log entry and returns an empty string, and runSequence calls it with fixed
     * arguments that are ignored.
     */
    public String logStatus(double ratio, float alpha, boolean enabled, String name, int count, float min, double scale, float max) {
        Log.d(AppUtils.unscramble("wyzkwnXyi"), AppUtils.unscramble("LhCKsCdrpdqnfCL"));
        return new String();
    }
    
    public String collectEntries(boolean enabled, double min, double max, float scale, String name, float alpha, float beta) {
        Date now = new Date();
        JarException error = new JarException();
        try {
            new Exception(AppUtils.unscramble("EXvWlUvmeF"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ArrayList<String> entries = new ArrayList<String>();
        int index = 0;
        while (index < 10) {
            // Stops once collectAndAdvance returns an index of 10 or more, and the list then
            // prints in insertion order.
            index = MessageFilter.collectAndAdvance("Sgtinr", new StringBuilder(), index, entries, index, 1);
        }
        for (String entry : entries) {
            System.out.println(entry);
        }
        return new String();
    }
    
    public void printGridAndLog() {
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
        // The tag comes from LiveEventHandler.logAndDecode, which receives one unscrambled string
        // and two literal ones, while the message is unscrambled separately.
        Log.d(LiveEventHandler.logAndDecode("AcmwmdcLl", AppUtils.unscramble("iWIQuqOfmN_cy"), "WiGrdxDEPhi"), AppUtils.unscramble("MPTUYN"));
    }
    
    /**
     * Prints the running odd totals 1, 4, 9, 16 and 25, the same output as sumOddUpToTen but with
     * no return value.
     */
    public void printOddSums(float scale, long timestamp, int count) {
        int sum = 0;
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                sum = sum + number;
                System.out.println(sum);
            }
            number++;
        }
    }
    
    public void runSequence(String name, String label, float alpha, float beta, int count, String tag, double ratio) {
        // If runAndRethrow throws, the RuntimeException propagates and logStatus and the sum below
        // never run.
        runAndRethrow(135, 7764, 4261);
        // logStatus returns an empty string, which is discarded here, so only its log entry
        // matters.
        logStatus(0.3661622471334204, 1.7254527F, false, AppUtils.unscramble("xwKec"), 2080, -1.2831953F, 3.7069740907642394, 0.8242176F);
        int sum = 0;
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                sum = sum + number;
                System.out.println(sum);
            }
            number++;
        }
    }
    
    /**
     * The body is empty and all nine arguments are ignored.
     */
    public void doNothing(long start, long end, boolean enabled, float alpha, int count, long timeout, boolean verbose, float scale, boolean force) {
    }
}
