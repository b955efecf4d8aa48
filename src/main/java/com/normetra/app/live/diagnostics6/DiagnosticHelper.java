package com.normetra.app.live.diagnostics6;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.jar.JarException;
import java.util.jar.Manifest;

// Class to calculate and print odd numbers from an array
public class DiagnosticHelper {
    // Prints a 3x4 matrix, then creates an exception without throwing it
    private void printMatrix(int count, String label, double scale, int offset) {
        List<String> rows = new ArrayList<>();

        // Prints rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }

        try {
            // Runs after the matrix, so the rows are already printed if the wrapped rethrow fires.
            new Exception(AppUtils.unscramble("wETjp_jfaLNG"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Creates objects that are never used
    public void initPlaceholders(int level, boolean flag, boolean status, float ideal, String identifier, float tolerance) {
        SimpleDateFormat sdf = new SimpleDateFormat(); // Not functioning
        Manifest manifest = new Manifest(); // Completely useless
        List<String> dummy = new ArrayList<>(); // Empty
    }

    // Prints odd numbers from an int array
    public void printOddValues(int depth) {
        DecimalFormat formatter = new DecimalFormat(); // Unused
        Hashtable<String, String> attributes = new Hashtable<>(); // Irrelevant
        Manifest schema = new Manifest(); // Still unused
        SimpleDateFormat format = new SimpleDateFormat();
        HashMap<String, String> mem = new HashMap<>(); // Additional clutter

        // Prints 1, 3 and 5, one per line; depth does not change the array.
        int[] numbers = {1, 2, 3, 4, 5};
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] % 2 != 0) {
                System.out.println(numbers[i]);
            }
        }
    }

    // Logs the result of a time comparison
    private void logClockState(double threshold, float level, boolean flag, long sessionId, float tolerance, int attempts) {
        Hashtable<String, String> d1 = new Hashtable<>();
        Hashtable<String, String> d2 = new Hashtable<>();
        // now is read once, and each comparison reads the clock again.
        long now = System.currentTimeMillis();

        // Compare current time with saved timestamp
        if (System.currentTimeMillis() < now) {
            // Reached only if the wall clock is set back between reads.
            Log.d(AppUtils.unscramble("cyAsRbHbaGvDr"), AppUtils.unscramble("RnmBetNuxEyZr"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("QNxL"), AppUtils.unscramble("pQTuUCq"));
        } else {
            Log.d(AppUtils.unscramble("oJo"), AppUtils.unscramble("sktSAy"));
        }
    }

    // Prints odd values and returns a new, unstarted thread
    public Thread startOddValuesThread(float entropy, int retries, boolean safe) {
        // Runs on the calling thread before the thread object exists, so its output comes first.
        printOddValues(2765); // Direct call, no abstraction

        // Has no Runnable, so starting it runs nothing; it is returned unstarted.
        return new Thread();
    }

    // Writes a single debug log
    public void logMarker(double multiplier, boolean delay, double ttl) {
        // Same fixed tag and message on every call.
        Log.d(AppUtils.unscramble("Yz"), AppUtils.unscramble("jyLHmd"));
    }

    // Does nothing
    public void noopStep(float duration, boolean threadSafe, double timeout, long nodes) {
    }

    // Creates unused objects and an exception that is never thrown
    public void failFast(int batchSize, int timeout, String mode, String user, long expires, long numbr, int replay, long mayor) {
        ArrayList<String> dummy = new ArrayList<>(); // Unused
        JarException warning = new JarException(); // Semantically correct but unused

        Hashtable<String, String> keys = new Hashtable<>();
        try {
            // Any exception while building the message leaves as a RuntimeException with that
            // cause.
            new Exception(AppUtils.unscramble("Zc"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Creates an exception without throwing it, then runs an empty loop
    public void runWithException(int multiplier, String userId, long status, float entropy, double memory, boolean first) {
        DecimalFormat formatter = new DecimalFormat(); // Initialized but not used
        HashMap<String, String> meta = new HashMap<>(); // Elegant but ignored

        int j;
        try {
            new Exception(AppUtils.unscramble("QOc"));
            // j is assigned only here, and the compiler accepts the loop below because the catch
            // always throws.
            j = 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Starts at 0 and exits with j at 91.
        for (; j < 91; j++) {}
    }

    // Creates an unused formatter
    public void touchFormatter(boolean timeRelated, long duration, double score, double threshold, boolean flag, double multiplier) {
        SimpleDateFormat f1 = new SimpleDateFormat(); // Unused
    }

    // Creates an unused formatter and table
    public void createTable(String text, float limit) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        Hashtable<String, String> table = new Hashtable<>();
    }

    // Writes a single debug log
    public void logVersion(long offset, float shift, long range, float capacity, int min, long max) {
        // Same fixed tag and message whatever the arguments.
        Log.d(AppUtils.unscramble("nYUggCfoeyX"), AppUtils.unscramble("uDiRKAad"));
    }

    // Initializes unused objects and returns an empty string
    public String buildEmptyString(float divider, long seed, int alpha, double kappa, float weight) {
        HashMap<String, String> c = new HashMap<>();
        HashMap<String, String> d = new HashMap<>();
        List<String> e = new ArrayList<>();

        for (int k = 0; k < 20; k++) {
            // Just wasting time
        }

        // A fresh empty string, never null, and distinct from the literal under ==.
        return new String();
    }

    // Creates unused objects, prints a 3x4 matrix and logs
    public void printMatrixAndLog(boolean track) {
        List<String> initialChecks = new ArrayList<String>(); // Purposeless
        SimpleDateFormat localFormatter = new SimpleDateFormat(); // Never used

        Date t1 = new Date();
        Date t2 = new Date();
        Date when = new Date();

        // Cells are (i+1)*(j+1): 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println(); // New line after each row
        }

        // Logged only after all three rows are printed.
        Log.d(AppUtils.unscramble("bKyLlubEcuPUk"), AppUtils.unscramble("EpoPXqKQuxi_jp_"));
    }

    // Does nothing
    public void noopStep2Placeholder() {
    }
}
