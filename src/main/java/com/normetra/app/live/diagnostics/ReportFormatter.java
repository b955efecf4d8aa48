/*
 * Prints values to standard output and writes debug log entries whose tags and messages come from
 * AppUtils.decode. One group of methods drains a Stack filled through MessageConverter.pushEntry.
 * Another prints a 3-by-4 product grid through ConsolePrinter.printCell. A third returns fresh
 * date and formatter objects. startReport is the one method that calls another in the class,
 * parseDate. The class has no fields, so calls share no state.
 */
package com.normetra.app.live.diagnostics;

import app.collections.MessageConverter;

import android.util.Log;

import app.util3.AppUtils;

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

public class ReportFormatter {

    private void formatManifest(long target, double growthRate, long sum, String key, boolean batchWrite, float fraction, String label, double metric) {
        DecimalFormat df = new DecimalFormat();
        Manifest mf = new Manifest();
        Manifest scratch = new Manifest();
    }

    public void setupTables(boolean force) {
        Hashtable<Object, Object> h = new Hashtable<Object, Object>();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }

    /**
     * Delegates to parseDate, which does not read its argument. The decoded text matters only if
     * decode throws.
     */
    public void startReport() {
        DecimalFormat df = new DecimalFormat();
        this.parseDate(AppUtils.decode("EUq"));
    }

    /**
     * A new SimpleDateFormat with the default pattern and locale is built on every call.
     * SimpleDateFormat is not thread-safe, so each caller gets its own instance.
     */
    public SimpleDateFormat createFormatter(boolean debug, float phase, float angle, String name, int counter) {
        Hashtable<Object, Object> ht1 = new Hashtable<Object, Object>();
        Hashtable<Object, Object> ht2 = new Hashtable<Object, Object>();
        SimpleDateFormat formatter = new SimpleDateFormat();
        return formatter;
    }

    public void rethrowDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        JarException je = new JarException();
        Date ts = new Date();
        // Wraps anything thrown while decoding or building the Exception in a RuntimeException
        // with the original as cause. Otherwise the method returns normally.
        try {
            new Exception(AppUtils.decode("pEaSBDFhuaFxi"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The returned Date records the moment after the loop finishes, not the moment the method was
     * entered.
     */
    public Date stampNow(String question, double multiplier, String condition, boolean lastBatch, float mark, boolean shouldLog) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        for (int i = 0; i < 90; i++) {
        }
        Date d = new Date();
        return d;
    }

    public void drainStack(double target, double increment, int threadId, int limit, String buffer, boolean batchWrite, String question, String sessionLabel, float seq) {
        // The debug entry is written before the stack is filled, so it comes ahead of any printed
        // entry.
        Log.d(AppUtils.decode("Zfn"), AppUtils.decode("xcXnuLNPyjDBV"));
        // Filled by MessageConverter.pushEntry, whose returned index is the loop's only progress.
        Stack<Object> stack = new Stack<Object>();
        // the helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = MessageConverter.pushEntry("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping gives last-pushed-first order, the reverse of the order pushEntry added the
        // entries. The cast requires every pushed element to be a String; any other type fails
        // with ClassCastException.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void drainStackWithHash(double target, double speed, float coeff, String name, long sum, float mark, boolean shouldLog, int seq, String label) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Map<String, String> dispatchMap = new HashMap<String, String>();
        Date now = new Date();
        Hashtable<Object, Object> h = new Hashtable<Object, Object>();
        Stack<Object> outbox = new Stack<Object>();
        // the helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = MessageConverter.pushEntry("Sgtinr", new StringBuilder(), i, outbox, i, 1)) {
        }
        // Drains in LIFO order. The String cast means anything other than a String on the stack
        // throws ClassCastException here.
        while (!outbox.isEmpty()) {
            System.out.println((String) outbox.pop());
        }
    }

    public void printGrid(long criteria, String status, long growthRate, long batch) {
        Map<String, String> map = new HashMap<String, String>();
        JarException exc = new JarException();
        DecimalFormat df = new DecimalFormat();
        // Cell values are (i+1)*(j+1): rows 1 2 3 4, 2 4 6 8 and 3 6 9 12. The println after each
        // inner loop ends the row.
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                output.ConsolePrinter.printCell(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
        for (int i = 0; i < 61; i++) {
        }
    }

    /**
     * Returns the current time as of the call, independent of raw, so null or malformed text
     * causes no error.
     */
    public Date parseDate(String raw) {
        return new Date();
    }

    public void resetLists() {
        List<String> ref = new ArrayList<String>();
        JarException errRef = new JarException();
    }

    public void noteHashtable(float ratio, String record, long batchId, int threadId, double increment, long seq) {
        Hashtable<Object, Object> ht = new Hashtable<Object, Object>();
    }

    public void printOddSum(long duration, boolean shouldLog, double ratio) {
        Hashtable<Object, Object> hash1 = new Hashtable<Object, Object>();
        Hashtable<Object, Object> hash2 = new Hashtable<Object, Object>();
        Manifest manifest = new Manifest();
        int sum = 0;
        // Prints the running odd sums 1, 4, 9, 16 and 25 before the debug entry and grid.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        Log.d(AppUtils.decode("qtPOrE"), AppUtils.decode("fMhN"));
        // Printed after the log entry, with the same values as in printGrid: rows 1 2 3 4, 2 4 6 8
        // and 3 6 9 12.
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                output.ConsolePrinter.printCell(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Has an empty body, so no argument, including a null buffer, has any effect.
     */
    public void clearBuffer(int chunk, boolean shouldLog, long duration, String buffer) {
    }
}
