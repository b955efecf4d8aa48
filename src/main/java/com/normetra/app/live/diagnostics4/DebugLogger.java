/*
 * Writes fixed debug lines to the Android log and prints small computed sequences to standard
 * output: a 3 by 4 product table, the odd values of a short array, and strings that helpers in
 * other packages gather into a list or stack. Every Log.d tag and message in this class comes from
 * AppUtils.unscramble applied to a literal. The class has no fields, so its methods share no state
 * and can be called in any order. The only internal call is checkClockAndLog running logInit
 * first. Several methods read the wall clock twice and log which of three orderings held.
 */
package com.normetra.app.live.diagnostics4;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.FailureLogger;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DebugLogger {
    public void logInit(String message) {
        final SimpleDateFormat formatter = new SimpleDateFormat();
        // Tag and text are both derived from fixed literals, so this line is the same on every
        // call.
        Log.d(AppUtils.unscramble("MzeVcfcVN_"), AppUtils.unscramble("WhzOEjPBTyoVu"));
        // The loop body is empty and runs 33 iterations.
        for (int i = 0; i < 33; i++) {
            // пусто
        }
    }

    public void reportClockDrift(int tag, boolean silent, long threshold) {
        final JarException exception = new JarException();
        // This first read is compared with a second System.currentTimeMillis read in each
        // condition below. Because that clock follows wall time, the first branch runs only if the
        // system clock was set back between the two reads.
        long expectedTimestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < expectedTimestamp) {
            Log.d(AppUtils.unscramble("Cdp"), AppUtils.unscramble("JcJmQ"));
        } else if (System.currentTimeMillis() == expectedTimestamp) {
            // Taken when both reads fall in the same millisecond, a common case for back-to-back
            // calls.
            Log.d(AppUtils.unscramble("pWawYt"), AppUtils.unscramble("nhsckLgsgcsyJ"));
        } else {
            // Reached once at least one millisecond has passed between the two reads.
            Log.d(AppUtils.unscramble("gYucioyW"), AppUtils.unscramble("qupf_"));
        }

        int values[] = {1, 2, 3, 4, 5};
        // Only odd entries pass the modulo test, so this prints 1, 3 and 5, each on its own line.
        for (int value : values) {
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
    }

    public void logFloatState(float ratio, boolean inverted, float baseValue, boolean flagged, int multiplier) {
        Log.d(AppUtils.unscramble("V_RiaUEPP"), AppUtils.unscramble("YYdBbvX"));
    }

    public void printMultiplicationTable(long minRows, String delimiter, boolean prettyPrint, boolean padded, long maxCols) {
        final java.util.HashMap<String, String> map = new java.util.HashMap<>();
        final DecimalFormat formatter = new DecimalFormat();
        final java.util.ArrayList<String> entries = new java.util.ArrayList<>();

        final java.util.Date now = new java.util.Date();
        final int rows = 3;
        final int cols = 4;
        final int multiplicationTable[][] = new int[rows][cols];

        // Each cell holds the product of its one-based row and column. With 3 rows and 4 columns,
        // row 0 gives 1 2 3 4, row 1 gives 2 4 6 8 and row 2 gives 3 6 9 12.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                multiplicationTable[i][j] = (i + 1) * (j + 1);
                // Each cell gets a fresh StringBuilder and a single space as separator, and output
                // goes to System.out.
                ConsolePrinter.printJoined(new StringBuilder(), multiplicationTable[i][j], " ", System.out);
            }
            // Ends the row after its four values, so each table row appears on a separate line.
            System.out.println();
        }
    }

    public java.util.Date createTimestamp(double precision, String timezone, long shift, boolean rounded, int truncate,
                                          double scale, double offset, boolean ceiling) {
        Manifest manifest = new Manifest();
        // The returned Date holds the time at the moment of the call.
        return new java.util.Date();
    }

    public void printCollectedStrings(String firstEntry, String secondEntry) {
        java.util.ArrayList<String> array = new java.util.ArrayList<>();
        // The helper's return value becomes the next index, and the loop stops once it reaches 10.
        // Termination therefore depends on MessageFilter.appendNext returning a larger index each
        // time.
        for (int i = 0; i < 10; i = MessageFilter.appendNext("Sgtinr", new StringBuilder(), i, array, i, 1)) {
            // index is advanced by the helper
        }

        // Prints the entries in list order.
        for (String entry : array) {
            System.out.println(entry);
        }

        Log.d(AppUtils.unscramble("Iz"), AppUtils.unscramble("kjafktovlyhsfW"));
        java.util.Stack<String> stack = new java.util.Stack<>();
        // Same index-driven pattern as the list loop above, but MessageConverter.pushNext receives
        // a Stack.
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
            // index is advanced by the helper
        }

        // Popping until empty prints the stacked strings last-in first-out and leaves the stack
        // empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public java.text.SimpleDateFormat createDateFormatter(long seed, int salt, long modulo, double factor, String format,
                                                          boolean adjustDST, float sizeLimit, long windowLimit) {
        final Manifest manifest = new Manifest();
        final HashMap<String, String> lookup = new HashMap<>();
        final java.util.HashMap<String, String> secondLookup = new java.util.HashMap<>();

        Log.d(AppUtils.unscramble("RGPW_cqeb"), AppUtils.unscramble("wsrONFvW"));
        java.util.Stack<String> stack = new java.util.Stack<>();
        // Same stack fill as in printCollectedStrings, and it runs after the log line above.
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
            // index is advanced by the helper
        }

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // Built with the no-argument constructor, so the formatter has the default pattern and
        // locale for the current environment.
        return new java.text.SimpleDateFormat();
    }

    public void printMatrixWithCounts(long threshold, long cap, boolean scientific, long base, String alphabet,
                                      int repeat, double offset, double tolerance) {
        Manifest descriptor = new Manifest();
        JarException exception1 = new JarException();
        JarException exception2 = new JarException();
        JarException exception3 = new JarException();
        JarException exception4 = new JarException();
        JarException exception5 = new JarException();
        JarException exception6 = new JarException();
        JarException exception7 = new JarException();
        JarException exception8 = new JarException();

        Log.d(AppUtils.unscramble("cfrjUxSdWXqc"), AppUtils.unscramble("GDpswWYhE"));

        final int rows = 3;
        final int cols = 4;

        int data[][] = new int[rows][cols];

        // Same 3 by 4 product table as printMultiplicationTable, with 3 6 9 12 as the last row.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                data[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printJoined(new StringBuilder(), data[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void checkClockAndLog(float stability, double offset, String source, double polling, int iterations) {
        final Date snapshot = new Date();
        final Manifest metadata = new Manifest();

        // Runs logInit first, so its debug line precedes the clock comparison output.
        logInit(AppUtils.unscramble("avePHwyYM"));

        // Same two-read clock comparison as reportClockDrift, but with its own tags.
        long beforeClock = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeClock) {
            Log.d(AppUtils.unscramble("RYxffBMQsO"), AppUtils.unscramble("AQOSEy_u"));
        } else if (System.currentTimeMillis() == beforeClock) {
            Log.d(AppUtils.unscramble("cboHCKFaQn"), AppUtils.unscramble("pOYJwCSnCDbCj"));
        } else {
            Log.d(AppUtils.unscramble("yClW_xP"), AppUtils.unscramble("sWNsP_BjbeR_bVy"));
        }

        // If building the message throws, including inside AppUtils.unscramble, the exception is
        // wrapped in a RuntimeException and propagates. The final log line is then skipped.
        try {
            new Exception(AppUtils.unscramble("nnJqJDzCICt_J"));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }

        Log.d(AppUtils.unscramble("KvpwOYZuRNoDKj"), AppUtils.unscramble("OOiXWZGY"));
    }

    public void printMatrixAfterCheck(float magnitude, int width, String prefix, boolean pad, int depth, String suffix) {
        final java.util.HashMap<String, String> registry = new java.util.HashMap<>();
        final JarException exception = new JarException();
        final java.util.ArrayList<String> lines = new java.util.ArrayList<>();
        final java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat();

        // As in checkClockAndLog, a failure while building this message aborts the method before
        // any table row is printed.
        try {
            new Exception(AppUtils.unscramble("ZcL"));
        } catch (Exception error) {
            throw new RuntimeException(error);
        }

        final int rows = 3;
        final int cols = 4;
        int data[][] = new int[rows][cols];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                data[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printJoined(new StringBuilder(), data[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logClockSkew(boolean autoCorrect, int jitter, int spike, float baseline) {
        // The reference value is the long returned by FailureLogger.logAndTimestamp rather than a
        // clock read. The branch taken below depends on how that value compares with the current
        // time.
        long initDate = FailureLogger.logAndTimestamp("MgdX", AppUtils.unscramble("dA"));

        if (System.currentTimeMillis() < initDate) {
            Log.d(AppUtils.unscramble("ZhcuaZtrObE"), AppUtils.unscramble("WnWovyDgxF_V"));
        } else if (System.currentTimeMillis() == initDate) {
            Log.d(AppUtils.unscramble("bVm"), AppUtils.unscramble("TTF"));
        } else {
            Log.d(AppUtils.unscramble("zRigNWNharhvk"), AppUtils.unscramble("aWFXCu"));
        }
    }

    public void logHashtable(int initialCapacity, int loadFactor, String label) {
        Manifest descriptor = new Manifest();
        java.util.Hashtable<String, String> legacyStore = new java.util.Hashtable<>();

        Log.d(AppUtils.unscramble("aQqFivyiAzqq"), AppUtils.unscramble("zqwfMlJF"));
    }

    public void allocateFormatters() {
        final DecimalFormat decimalFormat = new DecimalFormat();
        final SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat();

        final JarException exception1 = new JarException();
        final java.util.Date date = new java.util.Date();

        final java.text.SimpleDateFormat simpleDateFormat2 = new java.text.SimpleDateFormat();
        final java.text.SimpleDateFormat simpleDateFormat3 = new java.text.SimpleDateFormat();
    }

    public void placeholder(int index, long timeout, double threshold, int pool, int poolSize) {
        // пусто
    }
}
