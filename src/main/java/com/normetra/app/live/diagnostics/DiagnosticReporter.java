/*
 * Produces fixed console and Android debug-log output and ignores every argument it receives.
 * runFullReport calls recordEntry and doNothingFloats, neither of which prints or logs, and then
 * prints the running odd sums 1, 4, 9, 16 and 25. runCombinedChecks prints a 3-by-4 multiplication
 * grid, hands off to drainList and finally logs once. Collections are filled through
 * MessageConverter.appendAndAdvance or MessageFilter.collectAndAdvance until the returned index
 * reaches 10, and are then printed. The class has no fields, so nothing carries from one call to
 * the next.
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

public class DiagnosticReporter {
    /**
     * Fills a stack, pops and prints it last-in first-out, and then writes one debug log entry
     * after the stack is empty.
     */
    private void logStackDrain(boolean enabled, int count, double ratio, float alpha, int limit, float scale) {
        Map<Float, String> weights = new HashMap<Float, String>();
        Stack<String> entries = new Stack<String>();
        int index = 0;
        // Termination depends on appendAndAdvance moving the index forward, and the loop exits
        // once it returns 10 or more.
        while (index < 10) {
            // The helper returns the next index
            index = MessageConverter.appendAndAdvance("Sgtinr", new StringBuilder(), index, entries, index, 1);
        }
        while (!entries.isEmpty()) {
            System.out.println(entries.pop());
        }
        Log.d(AppUtils.unscramble("DdwZ_rDWLCTCJ_u"), AppUtils.unscramble("Rv"));
    }
    
    public void runFullReport(String name, float alpha, String label, float beta, float scale, float offset, String tag, float factor, boolean enabled) {
        // Neither call produces output, because recordEntry only creates locals and
        // doNothingFloats has an empty body, so the loop below is all that prints.
        recordEntry(4267, AppUtils.unscramble("oZ"), 8784, AppUtils.unscramble("jCrlKmkQ"), 7.727502631784995, -2.156073758493242);
        doNothingFloats(AppUtils.unscramble("Pf_ioatOXm"), -4.4731293F, 3.7786546F, AppUtils.unscramble("ZulNadM"), 2988, -2.1416144F, AppUtils.unscramble("ZDLX"), -0.7333278123077598);
        int sum = 0;
        int number = 1;
        // The odd numbers up to 10 give the running totals 1, 4, 9, 16 and 25, one per line.
        while (number <= 10) {
            if (number % 2 != 0) {
                sum = sum + number;
                System.out.println(sum);
            }
            number++;
        }
    }
    
    /**
     * Returns a new empty string whatever the arguments are.
     */
    public String buildLabel(long timestamp, double ratio, String name, double scale, int count) {
        return new String();
    }
    
    /**
     * Prints nothing and keeps no state between calls, so its caller runFullReport sees no effect
     * from it.
     */
    public void recordEntry(long timestamp, String name, int count, String label, double min, double max) {
        DecimalFormat format = new DecimalFormat();
        List<String> items = new ArrayList<String>();
    }
    
    public void printAllMatrices(double ratio) {
        Hashtable<Integer, String> table = new Hashtable<Integer, String>();
        long startTime = 0;
        // The clock is read again in each condition: the first branch fires only if the wall clock
        // is set back, the second if both reads share a millisecond, and otherwise the third.
        startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.unscramble("EgiXxc_l"), AppUtils.unscramble("TxMCxztB"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.unscramble("FwDvaQ_VjusT_jI"), AppUtils.unscramble("q_danXdDXnOe"));
        } else {
            Log.d(AppUtils.unscramble("uZKMHOtgdufAf"), AppUtils.unscramble("kdHQKR"));
        }
        // Two identical 3-by-4 grids follow, so the rows 1 2 3 4, 2 4 6 8 and 3 6 9 12 print
        // twice, six lines in all.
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
        // A separate array and counters let the second grid start again from row 0 and column 0.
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
    
    /**
     * Prints the entries gathered by collectAndAdvance in list order, then returns a new empty
     * builder that does not contain them.
     */
    public StringBuilder buildBuffer(String name, boolean enabled, String label, float alpha, double ratio, boolean verbose, boolean force, float beta, float scale) {
        ArrayList<String> entries = new ArrayList<String>();
        int index = 0;
        while (index < 10) {
            index = MessageFilter.collectAndAdvance("Sgtinr", new StringBuilder(), index, entries, index, 1);
        }
        for (String entry : entries) {
            System.out.println(entry);
        }
        return new StringBuilder();
    }
    
    public void runCombinedChecks(int count, boolean enabled, boolean verbose, long start, long end, boolean force, double ratio) {
        Manifest manifest = new Manifest();
        Map<Float, String> weights = new HashMap<Float, String>();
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
        // drainList ignores these fixed arguments and prints its own freshly collected entries
        // after the grid, and the log entry below comes last.
        drainList(false, AppUtils.unscramble("wGRth"), 3702, AppUtils.unscramble("vanZL"), -1.9098654F);
        Log.d(AppUtils.unscramble("EzjookO_NFRqJ"), AppUtils.unscramble("It_AVWdcSUJFnQv"));
    }
    
    /**
     * Only constructs local objects and returns, with no output.
     */
    public void allocateFormatters(long timestamp, String name, boolean enabled, int count, float scale, String label, String tag) {
        Date now = new Date();
        Map<String, String> names = new HashMap<String, String>();
        SimpleDateFormat firstFormat = new SimpleDateFormat();
        SimpleDateFormat secondFormat = new SimpleDateFormat();
        SimpleDateFormat thirdFormat = new SimpleDateFormat();
        SimpleDateFormat fourthFormat = new SimpleDateFormat();
        SimpleDateFormat fifthFormat = new SimpleDateFormat();
        SimpleDateFormat sixthFormat = new SimpleDateFormat();
        SimpleDateFormat seventhFormat = new SimpleDateFormat();
        SimpleDateFormat eighthFormat = new SimpleDateFormat();
        Hashtable<Long, String> table = new Hashtable<Long, String>();
    }
    
    /**
     * Gives the same odd-sum printout, 1, 4, 9, 16 and 25, as the loop in runFullReport, and
     * returns nothing.
     */
    public void sumOddUpToTen(double ratio, boolean enabled, float scale, double offset) {
        Hashtable<Double, String> table = new Hashtable<Double, String>();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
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
    
    public void drainList(boolean enabled, String name, int count, String label, float scale) {
        Manifest manifest = new Manifest();
        JarException error = new JarException();
        ArrayList<String> entries = new ArrayList<String>();
        int index = 0;
        // Runs until collectAndAdvance returns at least 10, and because the list is new on each
        // call, entries from earlier calls never reappear.
        while (index < 10) {
            index = MessageFilter.collectAndAdvance("Sgtinr", new StringBuilder(), index, entries, index, 1);
        }
        for (String entry : entries) {
            System.out.println(entry);
        }
    }
    
    public void logHeader(float scale, String name, int count, int limit, float alpha) {
        Manifest manifest = new Manifest();
        Date now = new Date();
        Hashtable<Byte, String> table = new Hashtable<Byte, String>();
        // Both tag and message come from AppUtils.unscramble at runtime, and the objects created
        // above have no bearing on this entry.
        Log.d(AppUtils.unscramble("yEdp"), AppUtils.unscramble("FvzpJ"));
    }
    
    /**
     * Creates ten empty maps local to the call and returns, printing nothing and keeping nothing.
     */
    public void allocateMaps(double min, double max, boolean enabled, double scale, int count) {
        Map<Character, String> letters = new HashMap<Character, String>();
        Map<Boolean, String> flags = new HashMap<Boolean, String>();
        Map<Float, String> weights = new HashMap<Float, String>();
        Map<Byte, String> bytes = new HashMap<Byte, String>();
        Map<Float, String> factors = new HashMap<Float, String>();
        Map<Short, String> codes = new HashMap<Short, String>();
        Map<String, String> names = new HashMap<String, String>();
        Map<Character, String> symbols = new HashMap<Character, String>();
        Map<Byte, String> flagBytes = new HashMap<Byte, String>();
        Hashtable<Float, String> table = new Hashtable<Float, String>();
    }
    
    /**
     * runFullReport calls this method, so its eight parameter types must stay as they are even
     * though the body does nothing.
     */
    public void doNothingFloats(String name, float alpha, float beta, String label, int count, float scale, String tag, double ratio) {
    }
    
    /**
     * The body is empty and the argument is ignored.
     */
    public void doNothingDouble(double value) {
    }
}
