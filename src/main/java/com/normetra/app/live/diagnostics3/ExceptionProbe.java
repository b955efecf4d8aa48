/*
 * Collects independent routines that allocate short-lived collections, formatters, manifests and
 * exceptions, print small fixed results to standard output, and write Android debug log entries
 * through Log.d with tag and message strings passed through unscramble. The class holds no fields,
 * so the methods share no state. The only call between them is logAfterProbe invoking
 * allocateTable. Loop bounds and table sizes are constants, so each printing method produces the
 * same output on every call.
 */
package com.normetra.app.live.diagnostics3;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import static app.util3.AppUtils.unscramble;

/**
 * Filler routines: throwaway allocations and exceptions, small printed tables and fixed log entries.
 */
public class ExceptionProbe {

    /**
     * Builds eight default-pattern SimpleDateFormat instances and one empty Manifest, all held in
     * locals, and returns without using them.
     */
    public void allocateFormatters(int param1, int param2, float param3, String param4, float param5, String param6, boolean param7, float param8) {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        SimpleDateFormat sdf6 = new SimpleDateFormat();
        SimpleDateFormat sdf7 = new SimpleDateFormat();
        SimpleDateFormat sdf8 = new SimpleDateFormat();
        Manifest extra = new Manifest();
    }

    /**
     * This private method's work is one allocateTable call followed by one fixed debug log entry;
     * the JarException is only constructed, never thrown.
     */
    private void logAfterProbe(boolean param1) {
        JarException dbgEx = new JarException();
        // allocateTable reads none of its four arguments, so these literal values have no effect
        // on what it does.
        allocateTable(false, 4592, unscramble("IJv"), 7858);
        Log.d(unscramble("qyBWPwhqchJYx"), unscramble("XizNa"));
    }

    public void logEvent(String param1, boolean param2, double param3, boolean param4) {
        Log.d(unscramble("lERcQjxgcP"), unscramble("EXDBuWPOQLLoTs"));
    }

    /**
     * Adds 1, 2, 3 and so on until the running total is at least 5. The totals go 1, 3, 6, so it
     * prints 6 and returns a default-pattern formatter.
     */
    public SimpleDateFormat createFormatterAfterSum() {
        int sum = 0;
        int i = 1;
        while (i <= 10) {
            sum = sum + i;
            // The break comes before the increment, so the loop stops at i = 3. The i <= 10 bound
            // would only end the loop if the threshold were raised above 55, the sum of 1 through
            // 10.
            if (sum >= 5) {
                break;
            }
            i = i + 1;
        }
        System.out.println(sum);
        return new SimpleDateFormat();
    }

    public void allocateArrayLists(double param1, String param2, boolean param3, double param4, double param5) {
        ArrayList<String> list1 = new ArrayList<>();
        ArrayList<String> list2 = new ArrayList<>();
        ArrayList<String> list3 = new ArrayList<>();
        ArrayList<String> list4 = new ArrayList<>();
        ArrayList<String> list5 = new ArrayList<>();
        ArrayList<String> list6 = new ArrayList<>();
    }

    /**
     * Uses the same threshold loop as createFormatterAfterSum, printing 6, but returns nothing.
     */
    public void sumWithThreshold(float param1, int param2, float param3, double param4, int param5, String param6, long param7) {
        HashMap<String, String> dbgMap = new HashMap<>();
        int sum0 = 0;
        int i = 1;
        while (i <= 10) {
            sum0 = sum0 + i;
            if (sum0 >= 5) {
                break;
            }
            i = i + 1;
        }
        System.out.println(sum0);
    }

    /**
     * Builds an empty Hashtable and returns nothing; logAfterProbe calls it with fixed arguments.
     */
    public void allocateTable(boolean param1, int param2, String param3, int param4) {
        Hashtable<String, Integer> tbl = new Hashtable<>();
    }

    /**
     * Always returns a new, empty StringBuilder; the list and exception created first do not
     * affect it.
     */
    public StringBuilder createStringBuilder(double param1, float param2, int param3) {
        ArrayList<String> listRef = new ArrayList<>();
        JarException exRef = new JarException();
        return new StringBuilder();
    }

    private void logWithDelay(boolean param1, boolean param2, long param3) {
        Manifest tmp = new Manifest();
        ArrayList<String> tmpList = new ArrayList<>();
        Hashtable<String, String> tmpTable = new Hashtable<>();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Log.d(unscramble("ryHgGDR"), unscramble("ABZyJ"));
        int d = 0;
        while (d < 85) {
            d = d + 1;
        }
    }

    /**
     * Any exception raised inside the try block, including one from unscramble, leaves the method
     * as an unchecked RuntimeException with the original as its cause.
     */
    public void throwWrappedError(String param1, long param2, int param3, boolean param4) {
        JarException ex1 = new JarException();
        JarException ex2 = new JarException();
        try {
            Exception e = new Exception(unscramble("mamSd"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs in a fixed order: it builds the exception message, fills a stack through
     * MessageConverter, prints and empties the stack, then writes one debug entry.
     */
    public void drainStackAndLog() {
        Hashtable<String, Integer> dbgTable = new Hashtable<>();
        ArrayList<String> dbgList = new ArrayList<>();
        Hashtable<String, String> dbgHash = new Hashtable<>();
        try {
            Exception e = new Exception(unscramble("YHk_lRFF"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Stack<String> stack = new Stack<>();
        // the helper pushes an entry and returns the next counter value
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Stack pops return the most recently pushed entry first, so the entries print in reverse
        // of the order the helper pushed them. The loop ends with the stack empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // This entry is written only after the stack has been fully drained, and only if the try
        // block above did not throw.
        Log.d(unscramble("rYKsnsLyIJ_q"), unscramble("wUqxeiE"));
    }

    /**
     * Drains a helper-filled stack, logs once, then prints a 3 by 4 product table.
     */
    public void drainAndPrintMatrix(int param1, long param2, String param3, int param4, int param5, double param6, int param7, double param8, boolean param9) {
        DecimalFormat df = new DecimalFormat();
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        Log.d(unscramble("XaEFfka"), unscramble("IFjdwPwJGC__Qgd"));
        int rows = 3;
        int cols = 4;
        int[][] table = new int[rows][cols];
        for (int i = 0; i < rows; i = i + 1) {
            for (int j = 0; j < cols; j = j + 1) {
                // Each cell holds the product of its 1-based row and column. Row 3, column 4 gives
                // 3 * 4 = 12, so the rows read 1 2 3 4, 2 4 6 8 and 3 6 9 12.
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printAppended(new StringBuilder(), table[i][j], " ", System.out);
            }
            // Ends the row after its four cells, so each table row prints on its own line.
            System.out.println();
        }
    }

    /**
     * Prints the same 3 by 4 product table as drainAndPrintMatrix, with no stack or logging step.
     */
    public void printMatrixSummary(int param1, int param2, double param3, boolean param4) {
        HashMap<String, String> stats = new HashMap<>();
        JarException t = new JarException();
        Date now = new Date();
        int rows = 3;
        int cols = 4;
        int[][] table = new int[rows][cols];
        for (int i = 0; i < rows; i = i + 1) {
            for (int j = 0; j < cols; j = j + 1) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printAppended(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Runs an empty 89-step loop, then prints the same 3 by 4 product table as the other matrix
     * methods.
     */
    private void printGridTable(long param1, float param2, long param3, boolean param4, String param5, double param6, long param7, String param8, float param9) {
        Manifest dbgManifest = new Manifest();
        for (int i = 0; i < 89; i = i + 1) {
        }
        int rows = 3;
        int cols = 4;
        int[][] table = new int[rows][cols];
        for (int i = 0; i < rows; i = i + 1) {
            for (int j = 0; j < cols; j = j + 1) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printAppended(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

}
