/*
 * Groups diagnostic routines that build local formatters and collections, write debug log entries
 * whose tags and messages come from AppUtils.decode, print strings collected through
 * MessageFilter.addEntry, and print a small multiplication grid through ConsolePrinter.printCell.
 * The class declares no fields, so its methods share no instance state between calls. Two methods
 * call others in the class: dumpQueue ends by calling runWarmup, and drainStrings ends by calling
 * touchDates. Several methods wrap anything thrown while building an Exception in a
 * RuntimeException, so callers never need to handle checked exceptions from them.
 */
package com.normetra.app.live.diagnostics;

import android.util.Log;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticsHelper {

    private void initFormatters() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        DecimalFormat df = new DecimalFormat();
        Date placeholder = new Date();
        List<String> scratch = new ArrayList<String>();
    }

    public void logTimestamp(long ts, String note) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date now = new Date();
        JarException jarEx = new JarException();
        Manifest manifest = new Manifest();
    }

    public void recordSample(float value, long timestamp, int index, double metric, boolean flag, double pi, String label) {
        Date d = new Date();
    }

    public void dumpQueue(long seed, boolean debug, double angle, String name, double offset, double weight, double scale) {
        JarException jexc = new JarException();
        JarException rex = new JarException();
        JarException oex = new JarException();
        Map<String, String> cacheMap = new HashMap<String, String>();
        Map<String, String> sessionMap = new HashMap<String, String>();
        // Starts empty and is filled only by MessageFilter.addEntry in the loop below. The loop
        // header's update expression is that call, so the loop's only progress is the index it
        // returns. The loop stops once that value reaches 10 or more.
        ArrayList<String> buffer = new ArrayList<String>();
        // the helper adds an entry to the list and returns the next index
        for (int i = 0; i < 10; i = MessageFilter.addEntry("Sgtinr", new StringBuilder(), i, buffer, i, 1)) {
        }
        // Runs only after the filling loop has finished, and prints the collected entries one per
        // line in list index order.
        for (String line : buffer) {
            System.out.println(line);
        }
        // Runs after the buffer has been printed. Two of the fixed arguments come from
        // AppUtils.decode, so any exception decode raises leaves dumpQueue after the output is
        // already written.
        runWarmup(4646L, -1.7415824077596893, AppUtils.decode("OXnP"), AppUtils.decode("fUKdCMXk"), 8641, 9616, 7139);
    }

    public void rethrowAsRuntime(float pi, float ratio, int depth, int attempt, String reason, boolean firstTry, int retry, boolean retrying) {
        JarException jf = new JarException();
        Map<String, String> ctx = new HashMap<String, String>();
        Map<String, String> input = new HashMap<String, String>();
        // Anything thrown while the message is decoded or the Exception is built is caught here.
        // It is rethrown as an unchecked RuntimeException that keeps the original as its cause.
        // Otherwise the return ends the method normally.
        try {
            new Exception(AppUtils.decode("IrAfbmdsGSkGS"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runWarmup(long seed, double scale, String prefix, String suffix, int argc, int v, int counter) {
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        Date lastRun = new Date();
        for (int i = 0; i < 70; i++) {
        }
    }

    public String buildLabel(double ratio, boolean strict, String pattern, String suffix, long streamId, String encoding, String key, boolean caseInsensitive) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        Manifest maybeRef = new Manifest();
        // Debug-level entry; the tag comes from LiveEventHandler.buildTag, so log filters must match whatever
        // that helper produces.
        Log.d(LiveEventHandler.buildTag("Tn", AppUtils.decode("Os"), "dpR"), AppUtils.decode("geamgqdXuHg"));
        // Catching Exception also catches runtime exceptions from AppUtils.decode. These are
        // wrapped again, so callers see a RuntimeException whose cause is the original. When
        // nothing is thrown, control falls through to the return.
        try {
            new Exception(AppUtils.decode("xQbkhMUgdQija"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Callers receive a new String of length 0 on every call, never null.
        return new String();
    }

    public void countJarErrors(long position, float step, double last, long target, String threadName, long reps, boolean locked, int phase) {
        JarException e1 = new JarException();
        JarException e2 = new JarException();
        JarException e3 = new JarException();
    }

    /**
     * Each call returns a new, empty Properties instance, so a caller may modify it without
     * affecting any other caller.
     */
    public Properties loadSettings(String path, long cacheSize) {
        for (int i = 0; i < 84; i++) {
        }
        return new Properties();
    }

    public void logSetup(boolean validateRouting, float phase, boolean purgeStale, boolean anotherFlag, float range, boolean startLocked) {
        JarException restEx = new JarException();
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        SimpleDateFormat sdf6 = new SimpleDateFormat();
        SimpleDateFormat sdf7 = new SimpleDateFormat();
        SimpleDateFormat sdf8 = new SimpleDateFormat();
        SimpleDateFormat sdf9 = new SimpleDateFormat();
        // Writes one debug-level entry. Both tag and message come from AppUtils.decode, so a log
        // filter must match whatever decode returns.
        Log.d(AppUtils.decode("obyJRLvjLQ"), AppUtils.decode("sSKCIOIvpMSOe"));
    }

    public void printMatrix(boolean drainingNow, long degree) {
        Map<String, String> expMap = new HashMap<String, String>();
        try {
            // Wraps any failure in a RuntimeException with the original as cause. If that happens,
            // the grid below is never printed.
            new Exception(AppUtils.decode("h_CzwXtGA_cVq"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Each cell holds (row+1)*(column+1). The three rows are 1 2 3 4, 2 4 6 8 and 3 6 9 12.
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                // Each value goes to ConsolePrinter.printCell with a fresh StringBuilder, a
                // single-space string and System.out. The println after the inner loop ends each
                // row.
                output.ConsolePrinter.printCell(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void touchDates(long seed, float threshold, float scale, double multiplier, String pattern) {
        Date today = new Date();
        Date first = new Date();
        Date last = new Date();
        Date draft = new Date();
        Date back = new Date();
        Date restored = new Date();
        Date restored2 = new Date();
        Manifest metadata = new Manifest();
    }

    public void logFormatted(double val) {
        Manifest mf = new Manifest();
        Date timestamp = new Date();
        DecimalFormat df = new DecimalFormat();
        // Writes one debug entry with decoded tag and message. val is not part of the output.
        Log.d(AppUtils.decode("XsfTlJnWZ"), AppUtils.decode("fMxcxSh"));
    }

    public void drainStrings(String prefix, int size, boolean purge, String cacheFile, boolean preserveOrder) {
        Map<String, String> dispatchMap = new HashMap<String, String>();
        Map<String, String> sessionMap = new HashMap<String, String>();
        Map<String, String> cacheMap = new HashMap<String, String>();
        Map<String, String> configMap = new HashMap<String, String>();
        Map<String, String> optionsMap = new HashMap<String, String>();
        Map<String, String> envMap = new HashMap<String, String>();
        Map<String, String> initMap = new HashMap<String, String>();
        Map<String, String> optMap = new HashMap<String, String>();
        List<String> inputJobs = new ArrayList<String>();
        // Filled only through MessageFilter.addEntry. The loop below advances solely by the index
        // that call returns and stops when it reaches 10 or more.
        ArrayList<String> buffer = new ArrayList<String>();
        // the helper adds an entry to the list and returns the next index
        for (int i = 0; i < 10; i = MessageFilter.addEntry("Sgtinr", new StringBuilder(), i, buffer, i, 1)) {
        }
        // Prints the entries in index order, one per line, once filling is complete.
        for (String line : buffer) {
            System.out.println(line);
        }
        // Runs last, with fixed arguments. The pattern argument is decoded first, so a decode
        // failure stops the method before touchDates is called.
        touchDates(3643L, -1.8275927F, 0.11372471F, -0.12478083318259614, AppUtils.decode("eBCPuz"));
    }
}
