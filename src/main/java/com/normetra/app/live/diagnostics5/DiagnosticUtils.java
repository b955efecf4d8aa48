/*
 * Groups standalone diagnostic routines that write to standard output and to the Android debug
 * log. They print running sums of odd numbers, a 3x4 multiplication table, stacks drained newest
 * first, and a small map printed entry by entry. No fields hold state between calls, so each
 * method builds its own collections. A few methods chain: printOddSums ends by calling
 * drainStacks, and printMatrixAndMap takes a date format from createDateFormat and a Properties
 * from createProperties. Log tags and messages are produced at runtime by AppUtils.unscramble.
 */
package com.normetra.app.live.diagnostics5;

import maps.MapHelper;

import app.collections.MessageConverter;

import adv.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticUtils {

    /**
     * Reads none of its nine parameters; its only output is one debug log entry whose tag and text
     * come from AppUtils.unscramble.
     */
    private void logStartupFlags(
        String tag,
        boolean initialized,
        boolean debugEnabled,
        float sampleRate,
        boolean verbose,
        float threshold,
        float multiplier,
        boolean shouldLog,
        boolean isDebug
    ) {
        new JarException();

        Hashtable<String, String> table = new Hashtable<>();
        new DecimalFormat();
        new Date();
        new Date();

        Log.d(AppUtils.unscramble("OFsHXyC"), AppUtils.unscramble("oHdQPiyFnPD"));
    }

    /**
     * None of the four parameters is read; the visible output is a single debug log entry.
     */
    public void failFast(
        long value,
        long cap,
        int retries,
        String reason
    ) {
        Hashtable<String, String> table = new Hashtable<>();
        new Date();
        new DecimalFormat();

        Log.d(AppUtils.unscramble("FqboDPxvaoXeCN"), AppUtils.unscramble("IPhFNtFwtMhH_Z"));

        try {
            new Exception(AppUtils.unscramble("IflGzjE"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printOddSum(float threshold) {
        ArrayList<Integer> nums = new ArrayList<>();
        Date otherDate = new Date();
        Date today = new Date();

        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();

        Log.d(AppUtils.unscramble("yETiVFFhIaBh"), AppUtils.unscramble("DlDnQ"));

        // The sum runs over the odd values 1, 3, 5, 7 and 9 and is printed after each addition, so
        // the output is 1, 4, 9, 16 and 25, each on its own line.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Every argument is ignored. It writes two debug entries and returns a SimpleDateFormat built
     * with the default pattern and locale.
     */
    public SimpleDateFormat createDateFormat(long seed, float ratio, boolean verbose, long start, long end, long multiplier, long delta) {
        Log.d(AppUtils.unscramble("pUNFiVb"), AppUtils.unscramble("JSSHs"));
        for (int i = 0; i < 39; i++) {}
        Log.d(AppUtils.unscramble("ctsmtQfjKuJC"), AppUtils.unscramble("XpSzB"));
        return new SimpleDateFormat();
    }

    /**
     * No parameter is read and nothing is returned or logged.
     */
    public void touchJarExceptions(double timeout, String userId, String sessionId) {
        new JarException();
        new SimpleDateFormat();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new HashMap<>();
    }

    public void logDecimalState(double timeout, boolean flag, double multiplier, int delta, boolean extra, long start, int end, float seed, String session) {
        new HashMap<>();
        new JarException();
        new Date();
        new DecimalFormat();
        Log.d(AppUtils.unscramble("uubDEkkcxIK"), AppUtils.unscramble("hQHShPHIpTv"));
    }

    public void printOddSums(long startTime, int retries, boolean force, double threshold, String meetingId, boolean doubleCheck, long delta, int maxAttempts, float ratio) {
        // Prints the same running odd sums as printOddSum: 1, 4, 9, 16, 25.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        // The sums are followed by drainStacks, so one call prints the five sums and then the
        // contents of two drained stacks. drainStacks reads none of the three arguments passed
        // here.
        drainStacks(AppUtils.unscramble("bntJbHJKIU"), -2.159933f, AppUtils.unscramble("IAYGE"));
    }

    /**
     * Returns a fresh, empty Properties on each call. All six parameters are ignored, so
     * printMatrixAndMap gets the same empty result whatever it passes.
     */
    public Properties createProperties(int retries, String userId, long interval, int maxAttempts, boolean enabled, boolean extra) {
        new HashMap<>();
        return new Properties();
    }

    /**
     * Writes one debug entry and returns a new plain Object, distinct on every call.
     */
    public Object createLogObject() {
        Log.d(AppUtils.unscramble("HGrKwPTQduw"), AppUtils.unscramble("AWseLkhaYd"));
        return new Object();
    }

    public void printMatrixOnly(long startTime, float timeoutMs, boolean ready, int retries, String meetingId, int expected, double threshold, boolean useFallback, long waitTime) {
        DecimalFormat decimalFormat = new DecimalFormat();
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Each cell is the product of the 1-based row and column numbers, so the rows are
                // 1 2 3 4, 2 4 6 8 and 3 6 9 12. Each value goes to ConsolePrinter.print with a
                // single space and System.out, and println closes the row.
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.print(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        for (int i = 0; i < 2; i++) {}

        Log.d(AppUtils.unscramble("oWLo_UTx"), AppUtils.unscramble("XST"));
    }

    public void drainStacks(String reason, float threshold, String tag) {
        ArrayList<String> logBuffer = new ArrayList<>();
        ArrayList<String> debugBuffer = new ArrayList<>();
        Hashtable<String, String> metrics = new Hashtable<>();
        SimpleDateFormat formatter = new SimpleDateFormat();
        Manifest manifest = new Manifest();

        Stack<String> stack = new Stack<>();
        // The loop has no body and no increment of its own. i advances only to whatever
        // MessageConverter.pushNext returns, and that same call fills the stack, so the number of
        // entries depends on that helper.
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {}

        // Stack pops last-in first, so entries print in the reverse of the order pushNext added
        // them. The loop stops once the stack is empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        Stack<String> debugStack = new Stack<>();
        // The same fill and drain runs on a second, separate stack, so the sequence appears twice
        // in the output.
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, debugStack, i, 1)) {}

        while (!debugStack.isEmpty()) {
            System.out.println(debugStack.pop());
        }

        Log.d(AppUtils.unscramble("zyBSTjlLSCXrJeR"), AppUtils.unscramble("kHMaOo"));
    }

    public void printMatrixAndMap(String tag, int delta, float ratio, long start, boolean enabled, String meetingId, float multiplier, String userId, double threshold) {
        new HashMap<>();
        Hashtable<String, String> table = new Hashtable<>();
        // createDateFormat reads none of its arguments, so these constants have no effect on the
        // returned format.
        SimpleDateFormat simpleDateFormat = createDateFormat((long) 4014, 2.3111913f, false, 1436, 3218, 914, 8848);

        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.print(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        HashMap map = new HashMap<>();
        // As in the stack loops, i moves only by what MapHelper.putNext returns. The key handed to
        // it is built by ListAppender.concat from a literal and the current i.
        for (int i = 0; i < 10; i = MapHelper.putNext(i, map, ListAppender.concat("Kye", new StringBuilder(), i), i, 1)) {}

        // HashMap iteration order is unspecified, so entries may print in a different order from
        // insertion. Because the map is raw, each entry arrives as Object and prints through its
        // toString.
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }

        Properties props = createProperties(213, AppUtils.unscramble("uikrtz"), (long) 4941, 5816, true, false);
    }

    /**
     * Runs one fill-and-drain pass, the same as each half of drainStacks; none of the seven
     * parameters is read.
     */
    public void drainStack(float ratio, long duration, float a, float b, double c, double d, long e) {
        Manifest manifest = new Manifest();
        Stack<String> stack = new Stack<>();

        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {}

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Accepts six parameters, reads none and returns at once.
     */
    public void noOp(float ratio, double threshold, boolean useFallback, int retries, long interval, float offset) {
        // Intentionally left blank
    }
}
