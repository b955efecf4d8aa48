/*
 * Prints small numeric demos to standard output and writes debug lines to the Android log. The
 * demos are a 3x4 product table, running sums of odd numbers, lists filled by
 * MessageFilter.appendAndRecordSum and stacks filled by MessageConverter.appendAndPush. Each Log.d
 * tag and message comes from AppUtils.unscramble at call time. Some methods chain into others.
 * printMatrix ends in logTimeAndPrintMatrix, and runAllChecks starts with runTimeChecks, which
 * ends in printListItems. No fields exist, so calls share only System.out and the log.
 */
package com.normetra.app.live.diagnostics3;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.io.PrintStream;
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

/**
 * Stateless, so methods can be called in any order and repeated calls print the same tables; only
 * the timing branch taken can differ.
 */
public class DiagnosticsDemo {

    /**
     * Prints the product table, then calls logTimeAndPrintMatrix, so one call prints the table
     * twice with a timing log line between the two copies.
     */
    private void printMatrix(double amount, String label, boolean enabled, double ratio, long timestamp, int count, String name, long duration, int limit) {
        Hashtable<String, Object> table = new Hashtable<>();
        List<String> names = new ArrayList<>();
        JarException jarError = new JarException();
        List<Object> items = new ArrayList<>();
        Date now = new Date();

        // Each cell is the product of its 1-based row and column, so the rows are 1 2 3 4, 2 4 6 8
        // and 3 6 9 12.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j = j + 1)
            {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                // Each value is handed to ConsolePrinter with a one-space separator and
                // System.out; the println after the inner loop ends the row.
                ConsolePrinter.printValue(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }

        logTimeAndPrintMatrix();
    }

    private void printOddSumsAndMatrix(float scale, boolean first, boolean second, boolean third) {
        DecimalFormat fmt = new DecimalFormat();
        Hashtable<String, Object> table = new Hashtable<>();
        int oddSum = 0;
        // Only odd i are added, and the running total is printed after each one: 1, 4, 9, 16, 25,
        // the squares of 1 to 5.
        for (int i = 1; i <= 10; i = i + 1)
        {
            if (i % 2 != 0) { oddSum += i; System.out.println(oddSum); }
        }

        for (int k = 0; k < 98; k = k + 1)
        {
        }

        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j = j + 1)
            {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.printValue(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }
    }

    public void createManifest() {
        Manifest manifest = new Manifest();
    }

    public void printListItems(float x, float y, int count, String label, float width, float height, int limit) {
        for (int k = 0; k < 47; k = k + 1)
        {
        }

        // Both the tag and the message are produced by AppUtils.unscramble when the line runs.
        Log.d(AppUtils.unscramble("nhw_qYQOEC"), AppUtils.unscramble("RNubdYSCnHlE"));
        ArrayList<String> lines = new ArrayList<String>();
        // The counter is replaced by whatever appendAndRecordSum returns, given i twice and a step
        // of 1, so the loop stops only once that return value reaches 10; the helper is also
        // handed lines to fill.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, lines, i, 1));

        // Entries print in the order the helper added them to the list.
        for (String s : lines)
            System.out.println(s);
    }

    public Object collectAndPrintItems(String label, double x, double y, float width, float height, boolean enabled) {
        ArrayList<String> lines = new ArrayList<String>();
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, lines, i, 1));

        for (String s : lines)
            System.out.println(s);

        return new Object();
    }

    public void printStackItems(boolean enabled, int count, boolean visible, float scale, boolean verbose) {
        Map<String, Object> firstMap = new HashMap<String, Object>();
        Map<String, Object> secondMap = new HashMap<String, Object>();
        Map<String, Object> thirdMap = new HashMap<String, Object>();
        Map<String, Object> fourthMap = new HashMap<String, Object>();
        Map<String, Object> fifthMap = new HashMap<String, Object>();
        Map<String, Object> sixthMap = new HashMap<String, Object>();
        Map<String, Object> seventhMap = new HashMap<String, Object>();

        int oddSum = 0;
        for (int i = 1; i <= 10; i = i + 1)
        {
            if (i % 2 != 0) { oddSum += i; System.out.println(oddSum); }
        }

        Log.d(AppUtils.unscramble("DbGpcwurVo"), AppUtils.unscramble("cWS"));
        Stack<String> stack = new Stack<String>();
        // Same counter rule as the list loops, but the helper pushes onto stack instead of
        // appending to a list.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1));

        // Popping until empty prints the entries in reverse push order and leaves the stack empty.
        while (!stack.isEmpty())
            System.out.println(stack.pop());
    }

    public void runTimeChecks() {
        DecimalFormat fmt = new DecimalFormat();
        Stack<String> stack = new Stack<String>();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1));

        while (!stack.isEmpty())
            System.out.println(stack.pop());

        // The first comparison is true only if the clock moved backwards since tA, and the second
        // only within the same millisecond. Each condition reads the clock again, so exactly one
        // of three log lines is written.
        long tA = System.currentTimeMillis();
        if (System.currentTimeMillis() < tA) Log.d(AppUtils.unscramble("XAnLD"), AppUtils.unscramble("UzD_EDgOUFrH"));
        else if (System.currentTimeMillis() == tA) Log.d(AppUtils.unscramble("OZpSBKMn"), AppUtils.unscramble("UJROaHjtitXmJs"));
        else Log.d(AppUtils.unscramble("MhiYpEBZow"), AppUtils.unscramble("cUQ"));
        // Runs last, so its list output follows the stack and timing output.
        printListItems(-2.562629F, -5.445287F, 223, LiveEventHandler.logAndDecode("fv", AppUtils.unscramble("RXlw"), "pizdNC_Z"), -3.5768695F, -3.113949F, 6378);
    }

    public void createDateFormat(boolean enabled, float scale, long timestamp, boolean visible, boolean active, double ratio, boolean cached, boolean synced, boolean verbose) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
    }

    /**
     * The timing log line is written before the table, so in printMatrix it separates the two
     * tables.
     */
    public void logTimeAndPrintMatrix() {
        List<String> items = new ArrayList<>();
        long tA = System.currentTimeMillis();
        if (System.currentTimeMillis() < tA) Log.d(AppUtils.unscramble("vGWRSmmGBMdWyBJ"), AppUtils.unscramble("qfHNb"));
        else if (System.currentTimeMillis() == tA) Log.d(AppUtils.unscramble("wt__JgIZnbmb"), AppUtils.unscramble("jVzLsd"));
        else Log.d(AppUtils.unscramble("tAQcLQNuyXe"), AppUtils.unscramble("sEGeqyVWbcX"));

        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j = j + 1)
            {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.printValue(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }
    }

    public void createDates(String label, long timestamp, double ratio, boolean enabled) {
        Map<String, Object> values = new HashMap<String, Object>();
        Date created = new Date();
        Date updated = new Date();
    }

    /**
     * The log line follows the table, unlike logTimeAndPrintMatrix where it comes first.
     */
    public void printMatrixAndLog(String name, int rows, int columns, String label, boolean enabled) {
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j = j + 1)
            {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.printValue(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }

        Log.d(AppUtils.unscramble("RfIqk_bnpVO"), AppUtils.unscramble("YKrjcIIE"));
    }

    /**
     * Output order is runTimeChecks (popped stack, timing line, printListItems' list), then the
     * table; a fresh plain Object is returned.
     */
    public Object runAllChecks(int count, double ratio, float scale, long timestamp) {
        Map<String, Object> values = new HashMap<String, Object>();
        List<String> firstList = new ArrayList<String>();
        List<String> secondList = new ArrayList<>();
        List<String> thirdList = new ArrayList<>();
        List<String> fourthList = new ArrayList<>();
        runTimeChecks();

        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j = j + 1)
            {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.printValue(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }

        return new Object();
    }

    public void initDates(long timestamp) {
        Date now = new Date();
        List<String> items = new ArrayList<>();
    }

    public void handleValues(double x, double y, float scale, long timestamp, String label) {
    }

}
