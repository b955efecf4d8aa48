/*
 * Groups further diagnostic routines that print fixed tables, running sums and list or stack
 * contents to standard output, and that log through android.util.Log with strings from
 * AppUtils.decode. buildDateFormat is the only method that calls another one here: after its
 * printing it hands constant arguments to logClockState. Several methods log one of three entries
 * by comparing a start time with later clock readings. List and stack contents come from
 * MessageFilter.addAndAdvance and MessageConverter.pushAndAdvance, whose return values also drive
 * the loop indexes. There is no shared state, so call order does not matter.
 */
package com.normetra.app.live.diagnostics3;

import com.normetra.app.live.diagnostics.MessageFilter;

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
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticRunner {

    public void printMatrixAndOddSum(float weight, float scale, float offset, double ratio, int first, int second, String text) {
        new Hashtable<>();
        int[] dimensions = {3, 4};
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        // sum is declared before the table loops but is only used by the odd-number loop after
        // them.
        int sum = 0;
        for (int row = 0; row < 3; row++) {
            int nextCol;
            for (int col = 0; col < 4; col = nextCol) {
                int[] cells = matrix[row];
                nextCol = col + 1;
                // Cell value is (row+1)*(col+1), giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
                cells[col] = (row + 1) * nextCol;
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
            }
            System.out.println();
        }
        // Prints the running odd sum after each addition: 1, 4, 9, 16, 25.
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
    }

    public void touchDatesAndManifests(boolean flag, float weight, double ratio, int count, float scale) {
        new Date();
        new Date();
        new Date();
        new Date();
        new Manifest();
        new Manifest();
    }

    public void logClockAndStatus(String text, float weight) {
        // Each comparison below re-reads the clock; the first branch runs only if the clock is
        // stepped backward, the second if the read lands in the same millisecond as start.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(AppUtils.decode("MemesYVF"), AppUtils.decode("KvKcQdgyTB"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(AppUtils.decode("JzWssZnbb"), AppUtils.decode("fLBMbf"));
        } else {
            Log.d(AppUtils.decode("Qc"), AppUtils.decode("rqJYgN"));
        }
        // Logged after whichever clock branch ran, so each call writes exactly two entries.
        Log.d(AppUtils.decode("TAcZkCfwRcGbOj"), AppUtils.decode("xCYTZPyk"));
    }

    public void printListAndStack(long timeMillis, int count, long duration, float weight, boolean flag, float scale, int first, int second, boolean enabled) {
        new HashMap<>();
        new SimpleDateFormat();
        Log.d(AppUtils.decode("RLRrL_"), AppUtils.decode("yEVmWM"));
        ArrayList list = new ArrayList<>();
        int index = 0;
        // addAndAdvance receives the list and returns the next index, so the loop ends only when
        // that returned value reaches 10.
        for (int i = 0; i < 10; i = MessageFilter.addAndAdvance("Sgtinr", new StringBuilder(), i, list,
                i, 1)) {}
        // Prints list entries in insertion order; the cast needs each element to be a String,
        // otherwise a ClassCastException is thrown.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
        Stack stack = new Stack<>();
        // index is still 0, so the stack is filled over the same range 0..9; popping then prints
        // its entries last-in first-out.
        for (; index < 10; index = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), index, stack, index, 1)) {}
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void touchFormat(int count, float weight, String text, boolean flag, float scale) {
        new DecimalFormat();
    }

    public SimpleDateFormat buildDateFormat(int count, float weight, String text, String label, double ratio, String suffix, double scale) {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        ArrayList list = new ArrayList<>();
        // Same list fill and print as in printListAndStack, with termination resting on the index
        // addAndAdvance returns.
        for (int i = 0; i < 10; i = MessageFilter.addAndAdvance("Sgtinr", new StringBuilder(), i, list,
                i, 1)) {}
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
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
        // Constant arguments; logClockState reads none of them and only compares clock readings.
        logClockState(4128, 3283, -0.8334197847558917, 5572, 7619L, -1.7617885F, 0.0, AppUtils.decode("OGuuvqhq"), 4.217498577201172);
        return new SimpleDateFormat();
    }

    public void throwWrapped(String text, float weight) {
        new DecimalFormat();
        for (int i = 0; i < 33; i++) {}
        // Any Exception raised in the try body is rethrown wrapped in an unchecked
        // RuntimeException, so callers need no throws clause; on the normal path the method
        // returns from inside the try.
        try {
            new Exception(AppUtils.decode("HSXuFSsyiQTAR"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void touchListsAndDates(boolean flag, String text, boolean enabled) {
        new ArrayList<>();
        new JarException();
        new SimpleDateFormat();
        new Date();
    }

    public void logClockState(int first, int second, double ratio, int count, long timeMillis, float weight, double scale, String text, double offset) {
        long start = System.currentTimeMillis();
        // True only when the wall clock is adjusted backward between the two reads.
        if (System.currentTimeMillis() < start) {
            Log.d(AppUtils.decode("SUiIFe"), AppUtils.decode("jC"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(AppUtils.decode("VtjTj"), AppUtils.decode("hyTFN_vprkGutG"));
        } else {
            Log.d(AppUtils.decode("ixselMJcliuA"), AppUtils.decode("ZnxJhTc"));
        }
    }

    public void touchDecimals(long timeMillis, long duration, boolean flag, double ratio, String text) {
        new DecimalFormat();
        new ArrayList<>();
    }

    public void logClockOnly() {
        new ArrayList<>();
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(AppUtils.decode("BVK"), AppUtils.decode("HtYidtpyNTeSc"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(AppUtils.decode("OoFPiYTsjrBwR_"), AppUtils.decode("oduGPbBDfbwFmF_"));
        } else {
            Log.d(AppUtils.decode("smJBxRt"), AppUtils.decode("lZyh"));
        }
    }

    public Object sumOddNumbers(String text, float weight, double ratio, boolean flag, boolean enabled) {
        int sum = 0;
        // Prints 1, 4, 9, 16, 25; the returned Object is new and carries nothing from the sum.
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                sum += n;
                System.out.println(sum);
            }
        }
        return new Object();
    }

    public void logClockCompare(float weight, float scale, boolean flag, int count, String text, boolean enabled, float offset) {
        new JarException();
        // Same three-way clock comparison as logClockState, each branch writing one entry.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(AppUtils.decode("WBibEcT"), AppUtils.decode("SNZzvBgT_vv"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(AppUtils.decode("IzviWkhwqv"), AppUtils.decode("FNbax_qNGX"));
        } else {
            Log.d(AppUtils.decode("MpwNkyPM"), AppUtils.decode("Je_RqHkCvI__zW"));
        }
    }

    public void noOpSwitch(boolean flag, double ratio, double scale, String text, boolean enabled, long timeMillis) {}
}
