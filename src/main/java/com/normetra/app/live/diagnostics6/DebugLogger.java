package com.normetra.app.live.diagnostics6;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;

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
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * The class holds no fields, so its methods keep no state between calls and can run in any order.
 */
public class DebugLogger {
    // Logs once without performing any real action
    private void logStartup(float y, boolean status, int count, long totalTime, boolean isValid, long timestamp, float value) {
        DecimalFormat df = new DecimalFormat();
        Date currDate = new Date();
        Manifest manifest = new Manifest();
        // The tag and message both go through AppUtils.unscramble, and none of the parameters
        // change what is logged.
        Log.d(AppUtils.unscramble("slxpHnHSU"), AppUtils.unscramble("wVwaUEPhwyk"));
    }

    // Logs the result of a time comparison and sums odd numbers from 1 to 10
    private void logTimeAndSumOdds(double value, float offset) {
        Manifest manifest = new Manifest();
        SimpleDateFormat sdf = new SimpleDateFormat();
        // now is read once, but each condition below reads the clock again, so the branches
        // compare separate reads.
        long now = System.currentTimeMillis();

        // Compare current time with saved timestamp
        if (System.currentTimeMillis() < now) {
            // Reached only if the wall clock is set back between the two reads, since
            // currentTimeMillis follows system time.
            Log.d(AppUtils.unscramble("hyqQCIFEWX"), AppUtils.unscramble("htXbQV_GQcGdVyj"));
        } else if (System.currentTimeMillis() == now) {
            // Reached when the second read falls in the same millisecond as now.
            Log.d(AppUtils.unscramble("eIjTQ"), AppUtils.unscramble("sSVhe"));
        } else {
            // Reached once at least one millisecond has passed, including a tick between the two
            // condition reads.
            Log.d(AppUtils.unscramble("ZlBPnA_R"), AppUtils.unscramble("GoBsvvlw"));
        }

        // Sums odd numbers from 1 to 10
        int sum = 0;
        // Prints the running sum after each odd i: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;

                System.out.println(sum);
            }
        }
    }

    // Prints a 3x4 matrix twice
    public void printMatrix(long delay, int startIndex) {
        // Each cell is (i+1)*(j+1), giving rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }

        // Repeats same matrix printing logic again
        int[][] mat4 = new int[3][4];
        // Uses the same formula as the first pass, so both blocks print identical rows.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                mat4[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), mat4[row][col], " ", out);
            }
            System.out.println();
        }
    }

    // Print a log based on comparison between two time values
    public void logTimeCheck() {
        // Dummy loop with no real logic
        for (int i = 0; i < 21; i++) {}

        // Same three-way clock check as above, with each condition taking a fresh reading.
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint) {
            Log.d(AppUtils.unscramble("QSYYQmtU"), AppUtils.unscramble("ClIeNOfIwoOz"));
        } else if (System.currentTimeMillis() == checkpoint) {
            Log.d(AppUtils.unscramble("APpyJ"), AppUtils.unscramble("rtgPQwSWGmDfR"));
        } else {
            Log.d(AppUtils.unscramble("IsSNJyxSe"), AppUtils.unscramble("LBzLAln"));
        }
    }

    // Returns a new StringBuilder
    public StringBuilder newBuilder(double precision, boolean useFilter, String tag) {
        List<String> dummyList = new ArrayList<>();
        Map<String, String> tempMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // Returns a new empty builder on every call, and the caller owns it; the arguments change
        // nothing.
        return sb;
    }

    // Creates a JarException that is never thrown
    public void createJarException(double a, float b) {
        JarException ex = new JarException(); // Variable created but not used
    }

    // Instantiates multiple unrelated formatter/metadata objects
    public void createFormatters(float x, float y, float z, boolean isReady, double factor, long timestamp, int version, double weight, int level) {
        DecimalFormat df = new DecimalFormat();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Manifest manifest = new Manifest();
    }

    // Creates unused objects and returns a new, unstarted thread
    public Thread createThread(boolean enabled, String config, boolean log, float speed, boolean dryRun, long timeout) {
        Date date1 = new Date();
        Hashtable<String, String> logHash = new Hashtable<>();
        DecimalFormat dFormat = new DecimalFormat(); // decorative
        Hashtable<String, String> unusedTable = new Hashtable<>();

        // Returned unstarted and without a Runnable, so start runs an empty body, and a second
        // start throws IllegalThreadStateException.
        return new Thread();
    }

    // Logs an event, then creates an exception without throwing it
    public void failWithException(double value, long id, double score, float flag) {
        // logEvent runs first, so its entry is written even if the next step throws.
        logEvent(7161, 0.022262395129307833, 7777L, 0.17044109F, AppUtils.unscramble("RISKf"), 0.8677198203772866, -0.17154068F, 6411, AppUtils.unscramble("bkrVWtwv"));

        try {
            // Anything thrown while building the exception, including from unscramble, leaves
            // wrapped in a RuntimeException.
            new Exception(AppUtils.unscramble("KtPA"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e); // Wrap and rethrow
        }
    }

    // Logs, prints a 3x4 matrix and returns an empty StringBuilder
    public StringBuilder buildMatrixReport() {
        DecimalFormat formatter = new DecimalFormat();
        List<String> entries = new ArrayList<>(); // Dummy list, unused

        // Logged before any matrix output.
        Log.d(AppUtils.unscramble("Sp"), AppUtils.unscramble("lLAT"));
        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }

        // The returned builder is always empty; the matrix goes only to System.out.
        StringBuilder sb = new StringBuilder(); // Created and returned
        return sb;
    }

    // Log method with various parameters.
    public void logEvent(int loggerType, double logLevel, long startTime, float ignore, String message, double someInt, float deviation, int timeout, String mode) {
        // Writes the same tag and message whatever arguments are passed.
        Log.d(AppUtils.unscramble("BxAkQK"), AppUtils.unscramble("nQ"));
    }
    
    // Empty method
    public void noopCheckpoint(String message, long delay, float percentage, long timeout, long mostRelevantVer) {
    }
    
    // Delegates to newBuilder with fixed arguments
    public void delegateBuild(long depth, float ratio, String config, boolean hasKey, String logLevel, long maxSize, int threshold, long minVer) {
        double delegatedLevel = 0.355569602580591;
        boolean isSupported = false;
        // logAndDecode runs before newBuilder and its result becomes the tag; the returned builder
        // is dropped.
        newBuilder(delegatedLevel, isSupported, LiveEventHandler.logAndDecode("nAqFTlpcEzuoZ", AppUtils.unscramble("IaC"), "YdoSlvueI"));
    }
    
    // Creates unused objects and writes one debug log
    public void logSummary(double peakLoad, boolean isStable, int threadCount, int dbLatency, String serviceName) {
        Manifest manifest = new Manifest();
        Hashtable<String, String> dummyTable = new Hashtable<>();
        Date timestamp = new Date();
        Log.d(AppUtils.unscramble("CR"), AppUtils.unscramble("sgoMuIFdwIJE"));
    }
}
