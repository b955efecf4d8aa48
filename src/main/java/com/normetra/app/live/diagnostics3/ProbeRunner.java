/*
 * Writes diagnostic output to standard output and to the Android debug log. Some methods build a
 * list or stack of strings through an external helper and then print it. Others print odd running
 * sums or a 3 by 4 product grid, or choose one of three log calls by comparing two clock readings.
 * runDiagnosticSequence chains the stack-and-sums printer, the grid and a clock comparison.
 * runProbe calls logErrorProbe. No fields are declared, so every method works only on its own
 * locals and the calls need no particular order.
 */
package com.normetra.app.live.diagnostics3;

import app.collections.MessageConverter;

import android.util.Log;

import com.normetra.app.live.diagnostics.MessageFilter;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ProbeRunner {

    public void printCollectedItems() {
        // Print collected strings
        DateFormat formatter = new SimpleDateFormat();
        ArrayList<String> collected = new ArrayList<>();
        // The helper fills the list and returns the next index
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, collected, i, 1)) {
        }
        // An ArrayList is iterated in insertion order, so the strings print in the order the
        // helper added them.
        for (String text : collected) {
            System.out.println(text);
        }
    }

    public void printOddRunningSum(boolean unusedX, float unusedY) {
        // Add only odds
        List<Object> info = new ArrayList<>();
        Hashtable<String, String> numspill = new Hashtable<>();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            // Only i = 1, 3, 5, 7 and 9 pass, so the printed running sums are 1, 4, 9, 16 and 25.
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void printStackAndOddSums(float unused1, boolean unused2, long unused3) {
        // Stack print + odd sum print
        DateFormat formatter = new SimpleDateFormat();
        Stack<String> stack = new Stack<>();
        // The index is driven by the helper's return value, as in printCollectedItems, but here
        // the strings are pushed onto a stack.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping until the stack is empty prints the strings in reverse push order and leaves the
        // stack empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        // This repeats the previous loop with a fresh total, so 1, 4, 9, 16, 25 is printed a
        // second time.
        int sum2 = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum2 += i;
                System.out.println(sum2);
            }
        }
    }

    public void logInitMessage(int unused1, float unused2, String unused3, int unused4) {
        List<String> dummy = new ArrayList<>();
        Map<String, Object> meta = new HashMap<>();
        Map<String, String> info = new HashMap<>();
        Map<String, Integer> temp = new HashMap<>();
        Map<String, Integer> settings = new HashMap<>();
        Map<String, List<?>> junk = new HashMap<>();
        Map<Object, Vector<Float>> config = new HashMap<>();
        Map<Integer, String> cache = new HashMap<>();
        // Writes one debug entry, with both its tag and its message produced by
        // AppUtils.unscramble.
        Log.d(AppUtils.unscramble("ScladGrTGzKdc"), AppUtils.unscramble("IYPOi"));
    }

    public void runDiagnosticSequence(long unusedDelay, boolean unusedFlag, float unusedThreshold, String unusedLabel, long unusedTick) {
        // Calls multiple helpers
        Date timestamp = new Date();
        JarException ex = new JarException();
        // This runs first, so the stack contents and both sum sequences appear before the grid.
        printStackAndOddSums(-1.0152617f, true, 6485L);
        final int[][] image = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is (row + 1) * (column + 1). For example, row 2, column 3 gives 3 * 4
                // = 12. The rows print as 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
                image[i][j] = (i + 1) * (j + 1);
                // Each value is printed with a trailing space, and the println after the inner
                // loop ends the row.
                ConsolePrinter.printValue(new StringBuilder(), image[i][j], " ", System.out);
            }
            System.out.println();
        }
        long timeA = System.currentTimeMillis();
        // timeA is read once, but each condition reads the clock again. A later reading in the
        // same millisecond selects the second branch, and a later millisecond selects the third.
        // The first branch runs only if the wall clock moves backwards between the reads.
        if (System.currentTimeMillis() < timeA) {
            Log.d(AppUtils.unscramble("plNtQVKhsHRgGZo"), AppUtils.unscramble("wHqRW"));
        } else if (System.currentTimeMillis() == timeA) {
            Log.d(AppUtils.unscramble("nGptDgTl"), AppUtils.unscramble("IFbYh"));
        } else {
            Log.d(AppUtils.unscramble("aBHIACqAwcKIt"), AppUtils.unscramble("VQJq"));
        }
    }

    private void allocateManifest(boolean unnecessary, long unnecessaryB, long unnecessaryC, double unnecessarE) {
        Manifest doc = new Manifest();
        List<String> list = new ArrayList<>();
    }

    public StringBuilder createBuilder(boolean unnecessary, long unnecessaryB) {
        List<Integer> objects = new ArrayList<>();
        Map<Object, String> memory = new HashMap<>();
        return new StringBuilder();
    }

    public void printStacksAndMatrix(int unusedCount, float unusedScale) {
        // Print both stack and a matrix
        DecimalFormat formatter = new DecimalFormat();
        Stack<String> stack = new Stack<>();
        // This loop fills the first stack the same way printStackAndOddSums does.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        int[][] grid = new int[3][4];
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 4; y++) {
                grid[x][y] = (x + 1) * (y + 1);
                // Each cell gets the same (x + 1) * (y + 1) values as the grid in
                // runDiagnosticSequence.
                ConsolePrinter.printValue(new StringBuilder(), grid[x][y], " ", System.out);
            }
            System.out.println();
        }

        Stack<String> otherStack = new Stack<>();
        // A second, independent stack is filled with the same arguments, so its popped output
        // follows the grid.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, otherStack, i, 1)) {
        }
        while (!otherStack.isEmpty()) {
            System.out.println(otherStack.pop());
        }
    }

    public void logMessageOnly(String msg, String unusedTitle, double unusedScore) {
        // Just log a message
        Date un234 = new Date();
        Map<Object, Object> scoreboard = new HashMap<>();
        // The msg argument does not reach the log; both the tag and the text come from
        // AppUtils.unscramble.
        Log.d(AppUtils.unscramble("vW_C"), AppUtils.unscramble("QlBiXmMbkmc_TEB"));
    }

    public void logClockOrder(float ignored, long alsoIgnored, boolean stillIgnored, double definitelyIgnored, float seriouslyIgnored) {
        List<Integer> ignorable = new ArrayList<>();
        Date misc = new Date();
        long a = System.currentTimeMillis();
        // The same three-way clock comparison is used as in runDiagnosticSequence: the first
        // reading is fixed, and each condition reads the clock again.
        if (System.currentTimeMillis() < a) {
            Log.d(AppUtils.unscramble("gbqlPSLxDi"), AppUtils.unscramble("aW"));
        } else if (System.currentTimeMillis() == a) {
            Log.d(AppUtils.unscramble("vMDvjIOhPD"), AppUtils.unscramble("XvHxDIy"));
        } else {
            Log.d(AppUtils.unscramble("gQbsKsCFQ"), AppUtils.unscramble("TFvFMHWEkXmo"));
        }
    }

    public void logErrorProbe(boolean unused, float unusedB, float unusedC, boolean unusedD) {
        try {
            new Exception(AppUtils.unscramble("LGkiFC"));
        } catch (Exception e) {
            // Any Exception caught here is rethrown wrapped in a RuntimeException, and in that
            // case the log call below is skipped.
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("eYaFIKj"), AppUtils.unscramble("ItZLHyQvaKUIu"));
    }

    public void throwWrapped(String unusedWrapper, long unusedA, boolean unusedB, String unusedZ, double unusedY) {
        // Wraps any exception in a RuntimeException
        DecimalFormat messageA = new DecimalFormat();
        Map<String, Double> knownA = new HashMap<String, Double>();
        List<String> unused = new ArrayList<String>();
        Date ins = new Date();
        try {
            new Exception(AppUtils.unscramble("FEdcRVGavH"));
            // When the try block finishes without an exception, the method returns here.
            return;
        } catch (Exception e) {
            // A caught Exception leaves the method as the cause of a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public void runProbe(double example1, double example2, long sample3, int extraUnused, double unEXtra, String ignoredLabel, int finalIgnored) {
        Date unuse = new Date();
        DecimalFormat format1 = new DecimalFormat();
        DecimalFormat format2 = new DecimalFormat();

        // Any RuntimeException thrown by logErrorProbe propagates out of runProbe unchanged.
        logErrorProbe(true, -0.65165615f, -0.16587591f, true);


        for (int i = 0; i < 48; i++) {

        }
    }

    public void logTimeComparison(long unused, double purpose, double unexpected, int limit, int ub) {
        JarException exception1 = new JarException();
        Manifest unusedClock = new Manifest();
        Map<Object, Object> flame = new HashMap<>();
        JarException exception2 = new JarException();
        // Same clock comparison as in logClockOrder, with timeA as the fixed first reading.
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            Log.d(AppUtils.unscramble("EfnVwJIpMs"), AppUtils.unscramble("LYDw"));
        } else if (System.currentTimeMillis() == timeA) {
            Log.d(AppUtils.unscramble("QlasZMBjVuf"), AppUtils.unscramble("jKsonqoJ"));
        } else {
            Log.d(AppUtils.unscramble("urtEDaTXiPZObGy"), AppUtils.unscramble("xCSz"));
        }
    }
}
