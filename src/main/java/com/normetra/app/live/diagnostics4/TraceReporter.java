/*
 * Produces trace output by logging fixed Android debug lines and printing to standard output:
 * helper-built lists and stacks, odd-number running sums and a 3 by 4 product table.
 * runDiagnostics builds a formatter, logs, then calls recurseSelf, and invokeTestRoutines chains
 * runDiagnostics with createErrorsAndReturnEmpty. Two methods take their log tag from
 * LiveEventHandler.logAndDecode instead of AppUtils.unscramble. The class has no fields, so no
 * state carries over between calls.
 */
package com.normetra.app.live.diagnostics4;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TraceReporter {
    public java.text.SimpleDateFormat createFormatter(double precision, double drift, int margin, int buffer) {
        final java.util.ArrayList<String> values = new java.util.ArrayList<>();
        final java.util.ArrayList<String> notes = new java.util.ArrayList<>();
        final java.util.ArrayList<String> steps = new java.util.ArrayList<>();

        final HashMap<String, String> extras = new HashMap<>();
        // Built with the no-argument constructor, so the formatter has the default pattern and
        // locale.
        return new java.text.SimpleDateFormat();
    }

    public void runDiagnostics(int id, int offset, String source, double precision, double zoom, boolean measure) {
        final java.util.Date snapshot = new java.util.Date();
        final DecimalFormat formatter = new DecimalFormat();
        final JarException exception = new JarException();
        final java.util.Hashtable<String, String> basket = new java.util.Hashtable<>();

        // The formatter is built before the log line, and recurseSelf runs last.
        java.text.SimpleDateFormat formatter2 = createFormatter(-0.45721437529489073, -4.110997898355042, 3770, 9621);
        Log.d(AppUtils.unscramble("NbdVlBs_kqqtXT"), AppUtils.unscramble("Ngj"));

        // Passing 3342 as loops causes exactly one nested call, because that call passes 4659 and
        // stops there.
        recurseSelf(-5.771356466888173, 3342, 5.371055f, 5751, 3927);
    }

    private Object createPlaceholder(long seed, String tag, String fallback, boolean adjust, double min,
                                     double max, long scale, float confidence, long confidenceLevel) {
        return new Object();
    }

    public String logAndReturnEmpty(int extra, long value1, long value2) {
        Log.d(AppUtils.unscramble("GpyHFCAfuaKKVji"), AppUtils.unscramble("KYpdCyXqCyH"));
        // Returns a newly constructed empty String after the log line.
        return new String();
    }

    public String createErrorsAndReturnEmpty(long code, long part1, double part2, double part3, long part4, long part5, double part6, boolean flag) {
        Log.d(AppUtils.unscramble("FyOTz"), AppUtils.unscramble("En_pNMX_"));
        // Any failure building this message, including inside AppUtils.unscramble, is rethrown as
        // a RuntimeException and skips the second block.
        try {
            new Exception(AppUtils.unscramble("ZvUxyJVhcGNXzHu"));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }

        try {
            // A failure here likewise propagates as a RuntimeException, so the empty result below
            // is returned only when both blocks finish.
            new Exception(AppUtils.unscramble("r_hh"));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
        return new String();
    }

    private void printCollectedLists(int extraLimit, String format, double sizeLimit, long prefix,
                                     String prefix2, int count, long delta, long delta2, float bias) {
        final java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat();
        final JarException exception = new JarException();
        final HashMap<String, String> mapping = new HashMap<>();
        final java.util.Date date = new java.util.Date();

        java.util.ArrayList<String> entries = new java.util.ArrayList<>();
        // MessageFilter.appendNext returns the next index, and the loop ends once it reaches 10.
        for (int i = 0; i < 10; i = MessageFilter.appendNext("Sgtinr", new StringBuilder(), i, entries, i, 1)) {
            // index is advanced by the helper
        }

        for (String entry : entries) {
            System.out.println(entry);
        }

        java.util.Stack<String> stack = new java.util.Stack<>();
        // The stack is filled the same way through MessageConverter.pushNext, then drained newest
        // first.
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
            // index is advanced by the helper
        }

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    private void invokeTestRoutines(long seed, long prefix) {
        final HashMap<String, String> cache = new HashMap<>();
        final Manifest manifest = new Manifest();
        final DecimalFormat formatter = new DecimalFormat();

        // Runs the whole runDiagnostics path first, then createErrorsAndReturnEmpty, whose result
        // is discarded. An exception from either call ends this method.
        runDiagnostics(7099, 2065, AppUtils.unscramble("RjVE"), -1.1388374341931524, 0.7649824498293402, false);
        createErrorsAndReturnEmpty(2937, 2091, 1.5795529450361119, 5.004466298715278, 8195, 39, -0.7213794735714656, false);
    }

    public void runSumAndMatrix(int limit) {
        final java.util.Date timestamp = new java.util.Date();
        final java.util.Stack<String> stack = new java.util.Stack<>();
        // The stack is filled until the helper's returned index reaches 10, and popping below
        // prints it last-in first-out.
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
            // index is advanced by the helper
        }

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        int sum = 0;
        // Adds the odd values from 1 to 10, printing running sums 1, 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        final int rows = 3;
        final int cols = 4;
        int grid[][] = new int[rows][cols];

        // Then prints the product table, from 1 2 3 4 on row 0 to 3 6 9 12 on row 2.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printJoined(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void sumOddNumbers(long seed, float bias, int count, double ratio, String suffix) {
        final java.util.ArrayList<String> labels = new java.util.ArrayList<>();

        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        Log.d(AppUtils.unscramble("rE_lSSQt"), AppUtils.unscramble("Fy"));
    }

    public void printMatrixWithLog(String tag, double precision, boolean simple) {
        final DecimalFormat formatter = new DecimalFormat();
        final Manifest manifest = new Manifest();
        final DecimalFormat formatter2 = new DecimalFormat();

        // The tag comes from LiveEventHandler.logAndDecode over two fixed literals and one
        // unscrambled string, so that helper runs before Log.d on every call.
        Log.d(LiveEventHandler.logAndDecode("Ad_WhgThk", AppUtils.unscramble("JoqPVBDjkRGhh"), "kpooTvhX"), AppUtils.unscramble("sYDIYjNhhROy"));
        final int rows = 3;
        final int cols = 4;
        int matrix[][] = new int[rows][cols];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printJoined(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printListsAndLog(long threshold, String token, int retries, float variance,
                                 boolean strict, long timeout) {
        final JarException exception1 = new JarException();
        final java.util.Hashtable<String, String> legacyStore = new java.util.Hashtable<>();
        final JarException exception2 = new JarException();

        // The tag is built by LiveEventHandler.logAndDecode as in printMatrixWithLog, and it is
        // logged before the list is filled.
        Log.d(LiveEventHandler.logAndDecode("nkTkpTA", AppUtils.unscramble("xe_sYGovyZeEjy"), "qMMNNDGoTfiaeI"), AppUtils.unscramble("Gs"));

        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        // MessageFilter.appendNext supplies the next index until it reaches 10, then the list
        // prints in order.
        for (int i = 0; i < 10; i = MessageFilter.appendNext("Sgtinr", new StringBuilder(), i, list, i, 1)) {
            // index is advanced by the helper
        }

        for (String element : list) {
            System.out.println(element);
        }
    }

    public void recurseSelf(double weight, int loops, float bias, long delta, long offset) {
        // Recursion always ends because the nested call passes 4659. Any other loops value makes
        // exactly one nested call, and 4659 itself returns at once.
        if (loops != 4659) {
            recurseSelf(-1.2331829203714282, 4659, -0.6249805f, 6325, 2672);
        }
    }

    public void allocateDateOnly(String id) {
        final java.util.Date instant = new java.util.Date();
    }

    public Thread createThreadAndPrint() {
        final java.util.ArrayList<String> pool = new java.util.ArrayList<>();
        final java.util.ArrayList<String> queue = new java.util.ArrayList<>();
        final java.util.ArrayList<String> cache = new java.util.ArrayList<>();
        final java.util.ArrayList<String> batch = new java.util.ArrayList<>();
        final java.util.ArrayList<String> backlog = new java.util.ArrayList<>();
        final java.util.ArrayList<String> pending = new java.util.ArrayList<>();
        final java.util.ArrayList<String> staged = new java.util.ArrayList<>();
        final java.util.ArrayList<String> spare = new java.util.ArrayList<>();
        final java.util.Date createdAt = new java.util.Date();

        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        // Two separate lists are filled and printed in turn, each through MessageFilter.appendNext
        // until the returned index reaches 10.
        for (int i = 0; i < 10; i = MessageFilter.appendNext("Sgtinr", new StringBuilder(), i, list, i, 1)) {
            // index is advanced by the helper
        }

        for (String element : list) {
            System.out.println(element);
        }

        java.util.ArrayList<String> elements = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i = MessageFilter.appendNext("Sgtinr", new StringBuilder(), i, elements, i, 1)) {
            // index is advanced by the helper
        }

        for (String element : elements) {
            System.out.println(element);
        }
        // The returned thread is unstarted and has no Runnable, so running it does nothing.
        return new Thread();
    }
}
