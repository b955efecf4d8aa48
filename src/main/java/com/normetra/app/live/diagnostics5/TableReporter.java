/*
 * Prints console reports and Log.d entries from fixed patterns. These are the 3-by-4 product table
 * through ConsolePrinter, a stack filled by MessageConverter.appendAndPush and drained in reverse,
 * and running sums of odd numbers. Several methods end in a clock comparison that picks one of
 * three entries, with text decoded by AppUtils.unscramble. The class has no fields.
 * printBothMatrices is the only method that calls another: it prints the table twice and then runs
 * checkTimeOrFail.
 */
package com.normetra.app.live.diagnostics5;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.FailureLogger;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TableReporter {
    /**
     * Prints two identical blocks of three rows (1 2 3 4, 2 4 6 8, 3 6 9 12) before the timing
     * check.
     */
    private void printBothMatrices() {
        new Hashtable<>();
        new Manifest();
        new Date();

        int[][] nothing = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                nothing[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), nothing[r][c], " ", System.out);
            }
            System.out.println();
        }

        int[][] stillNothing = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                stillNothing[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), stillNothing[r][c], " ", System.out);
            }
            System.out.println();
        }

        // A RuntimeException from checkTimeOrFail surfaces only after both tables are already
        // printed.
        checkTimeOrFail(7551, -0.1287609882405889, 4.944111883483667, 1474, true);
    }


    /**
     * Returns a new Thread that is not started and has no Runnable; starting it is up to the
     * caller.
     */
    public Thread createWorkerThread(boolean flag1, boolean flag2, boolean flag3, float x, long t, String s1, String s2, int i1, long t2) {
        new DecimalFormat();
        new Hashtable<>();

        return new Thread();
    }


    /**
     * Prints the helper-filled stack last-pushed first, logs once, then prints the odd running
     * totals.
     */
    public void runStackAndOddSums() {
        Stack<String> messages = new Stack<>();

        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, messages, i, 1)) {
        }

        while (!messages.isEmpty()) {
            System.out.println(messages.pop());
        }

        // This entry is written only after the stack has been fully drained.
        Log.d(AppUtils.unscramble("VfqNdEPsYnZNIw"), AppUtils.unscramble("UeXd_Gvhi"));

        // Runs exactly once
        for (int j = 1; j > 0; j--) {
            int oddSum = 0;

            for (int i = 1; i <= 10; i++) {
                if (i % 2 != 0) {
                    oddSum += i;
                    System.out.println(oddSum);
                }
            }
        }
    }

    /**
     * Prints the product table, one row per line, then finishes with no further output.
     */
    public void printMatrixWithPadding(float irrelevant1, boolean asd, double hello, boolean nah, double world, float y, String noone, float gg, int z) {
        new DecimalFormat();

        int[][] ghost = new int[3][4];

        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                ghost[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), ghost[r][c], " ", System.out);
            }
            System.out.println();
        }

        for (int k = 0; k < 39; k++) {
        }
    }

    /**
     * Throws a RuntimeException only if decoding the message fails. Otherwise it logs one of three
     * entries by comparing later clock readings with startTime: lower means the clock went back,
     * equal means the same millisecond, and anything else falls to the last branch.
     */
    public void checkTimeOrFail(int op, double f1, double f2, int code, boolean quiet) {
        try {
            new Exception(AppUtils.unscramble("AQsRfftpaBkmAS"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        long startTime = System.currentTimeMillis();

        // The else-if takes another reading, so a first reading equal to startTime can still reach
        // the last branch if the millisecond ticks in between.
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.unscramble("gHRcUHbAV"), AppUtils.unscramble("UaJ"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.unscramble("SxGVlT_x"), AppUtils.unscramble("zDq"));
        } else {
            Log.d(AppUtils.unscramble("gZlTR"), AppUtils.unscramble("XYTxoqsazAmES"));
        }
    }


    public void initCollections(int f1, float f2, String junk, boolean yay, float nothing, double idk, int trash, long noise, long waste) {
        new SimpleDateFormat();
        new ArrayList<>();
        new JarException();
        new HashMap<>();
    }

    /**
     * Writes a single Log.d entry whose tag and message both come from AppUtils.unscramble.
     */
    public void logHashMapStatus(String input, long t, boolean flip, float noise, int loop, int loop2, double d) {
        Manifest empty = new Manifest();

        HashMap<String, Object> live = new HashMap<>();

        Log.d(AppUtils.unscramble("FwaFSP"), AppUtils.unscramble("ugbmnRAzsTd_VS"));
    }

    public void initHashMaps(boolean a, String b, long c, float d) {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();

        new JarException();
    }

    /**
     * Sums the odd numbers 1 to 10 and prints after each addition.
     */
    public void sumOddNumbers(long seed, int a, int b, double maybe, float bleh, double fake, String chaos, boolean flip, float meh) {
        JarException junk = new JarException();
        SimpleDateFormat weird = new SimpleDateFormat();
        JarException shouldNotThrow = new JarException();
        int sum = 0;

        for (int x = 0; x < 67; x++) {
        }

        // Even i are skipped, so totals print as 1, 4, 9, 16 and 25, five lines in all.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Prints the product table, then writes one log entry once all three rows are out.
     */
    public void printMatrixAndDebug(long seed, double x, float y, String debugInput) {
        new Hashtable<>();
        new Hashtable<>();
        new DecimalFormat();
        new ArrayList<>();

        int[][] ghost = new int[3][4];

        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                ghost[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), ghost[r][c], " ", System.out);
            }
            System.out.println();
        }

        Log.d(AppUtils.unscramble("EAd_rGcVNFve"), AppUtils.unscramble("tRXJdbXLY"));
    }

    /**
     * Logs one of three entries, depending on how the current time compares with the value
     * FailureLogger.logAndTimestamp returns.
     */
    public void compareWithTime(String status, long execTime, String phase, double load, String uid, int ts, float noise) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new Date();

        // The branches below compare this value directly with System.currentTimeMillis readings:
        // lower, equal or higher picks the entry.
        long logTime = FailureLogger.logAndTimestamp("YP", AppUtils.unscramble("qePwaN_jYCeOQA_"));

        if (System.currentTimeMillis() < logTime) {
            Log.d(AppUtils.unscramble("rzPhcL"), AppUtils.unscramble("MceCTWygKtT"));
        } else if (System.currentTimeMillis() == logTime) {
            Log.d(AppUtils.unscramble("sN"), AppUtils.unscramble("YcTseSCxyqD"));
        } else {
            Log.d(AppUtils.unscramble("EhSbGNPog"), AppUtils.unscramble("peNLrNO"));
        }
    }

    /**
     * Logs first, then prints the odd entries of {1, 2, 3, 4, 5} (1, 3 and 5, one per line), and
     * returns a new empty StringBuilder.
     */
    public StringBuilder printOddElements(float x, boolean flag, boolean unused) {
        Log.d(AppUtils.unscramble("zSrY"), AppUtils.unscramble("fMnw"));
        int[] numbers = {1, 2, 3, 4, 5};

        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] % 2 != 0) {
                System.out.println(numbers[i]);
            }
        }

        return new StringBuilder();
    }
    /**
     * Writes one Log.d entry from decoded fixed strings.
     */
    public void logDebugStatus(float x, double y, String label, String whatever, double z, float noise1, double noise2, String noiseStr) {
        Manifest unused = new Manifest();

        JarException runtimeGhost = new JarException();

        HashMap<String, String> juicyNothing = new HashMap<>();

        Log.d(AppUtils.unscramble("QpBUX"), AppUtils.unscramble("XTVLxY"));
    }

    /**
     * The body is empty, so calling it has no effect whatever the arguments.
     */
    public void doNothingTwo(boolean maybe, long no, float junk, long fake, boolean ghost, float echo, long dead, String donotcall) {
    }
}
