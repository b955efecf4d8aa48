/*
 * Prints small demonstration outputs to standard output and writes debug lines to the Android log.
 * Each tag and message comes from AppUtils.unscramble. The class has no fields, so calls share no
 * state and may come in any order. The only call between its own methods is logSequence calling
 * dumpSummary. printLevels prints the list that MessageFilter fills, and printMatrix prints a 3 by
 * 4 product table. Several methods choose one of three log lines by comparing two reads of the
 * system clock.
 */
package com.normetra.app.live.diagnostics4;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ArrayPrinter {

    /**
     * Reads none of its eight parameters. It has dumpSummary write one log line, writes its own
     * debug line, and then returns from inside the try block.
     */
    private void logSequence(long start, long end, String prefix, double ratio, int level, String suffix, boolean enabled, String message) {
        DecimalFormat shape = new DecimalFormat();
        // The literal arguments have no effect on the output, because dumpSummary does not read
        // its parameters.
        dumpSummary(AppUtils.unscramble("vOYn"), 9213L, 6.8181806F, AppUtils.unscramble("rfzJT"), 8443L);
        Log.d(AppUtils.unscramble("rPKFcglRSf"), AppUtils.unscramble("PUTLnjHNm"));
        try {
            // Building an Exception does not throw it, so control always reaches the return. The
            // catch only runs if producing the message string throws. It rethrows that failure
            // wrapped in an unchecked RuntimeException, so callers need no throws clause.
            new Exception(AppUtils.unscramble("ZxQLVjMUghZoIx"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printLevels(boolean enabled, int level, double scale, int count, long timestamp) {
        Hashtable<String, String> pile = new Hashtable<String, String>();
        int i = 0;
        while (i < 19) {
            i = i + 1;
        }
        ArrayList chunk = new ArrayList();
        int gate = 0;
        while (gate < 10) {
            String seed = "Sgtinr";
            // The loop ends only when the value returned by appendAndAdvance reaches 10 or more.
            // The helper gets the current counter twice and a step of 1, and a fresh StringBuilder
            // on each pass.
            gate = MessageFilter.appendAndAdvance(seed, new StringBuilder(), gate, chunk, gate, 1);
        }
        Iterator walker = chunk.iterator();
        while (walker.hasNext()) {
            // Each element is cast to String, so anything else the helper added to the list would
            // raise ClassCastException here.
            String out = (String) walker.next();
            System.out.println(out);
        }
    }

    public void resetHashes() {
        Hashtable<String, String> pile = new Hashtable<String, String>();
        Date today = new Date();
        Date mark = new Date();
    }

    public void logHeights(double first, long second, double third, boolean enabled, boolean verbose, boolean strict, double weight, int level, double scale) {
        DecimalFormat shape = new DecimalFormat();
        DecimalFormat shape2 = new DecimalFormat();
        DecimalFormat shape3 = new DecimalFormat();
        DecimalFormat shape4 = new DecimalFormat();
        DecimalFormat shape5 = new DecimalFormat();
    }

    private void checkPair(boolean enabled, boolean verbose, float ratio, String first, String second, String third, boolean flag, int level) {
        HashMap<String, String> sink = new HashMap<String, String>();
        try {
            new Exception(AppUtils.unscramble("pyjrVzueig"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("dhLTJeDUhlb"), AppUtils.unscramble("DlONfglKyBK"));
    }

    public void logPairTimes(boolean enabled, float ratio, String label, double scale, String name, long timestamp) {
        ArrayList chunk = new ArrayList();
        Hashtable<String, String> pile = new Hashtable<String, String>();
        long deadline = System.currentTimeMillis();
        // The first clock read is taken just before the second. "Less than" holds only if the
        // clock moves backwards, "equal" holds when both reads fall in the same millisecond, and
        // otherwise the third branch runs.
        if (System.currentTimeMillis() < deadline) {
            Log.d(AppUtils.unscramble("PZjruZmXFMcolq"), AppUtils.unscramble("ssDuPaIgJavdTyN"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(AppUtils.unscramble("eZDnrY"), AppUtils.unscramble("KAZtLf"));
        } else {
            Log.d(AppUtils.unscramble("pMyvg"), AppUtils.unscramble("apyTQtsT"));
        }
    }

    public void logMapCount(float ratio, int level, double scale, boolean enabled, float offset) {
        HashMap<String, String> sink = new HashMap<String, String>();
    }

    public void logRatio(double ratio, double offset, boolean enabled, boolean verbose, double scale, String label) {
        SimpleDateFormat kitchen = new SimpleDateFormat();
        Hashtable<String, String> pile = new Hashtable<String, String>();
        Log.d(AppUtils.unscramble("frMfVWixyUbSYmN"), AppUtils.unscramble("LzbM"));
    }

    public void dumpSummary(String label, long timestamp, float ratio, String name, long id) {
        JarException leftover = new JarException();
        Log.d(AppUtils.unscramble("NkBun_ODn"), AppUtils.unscramble("OxlB"));
    }

    /**
     * Always returns a new, empty StringBuilder, after writing one of three debug lines chosen by
     * the clock comparison.
     */
    public StringBuilder buildHeader(float ratio, int level, double scale, float offset, int count) {
        Manifest bootConfig = new Manifest();
        Date today = new Date();
        long deadline = System.currentTimeMillis();
        if (System.currentTimeMillis() < deadline) {
            Log.d(AppUtils.unscramble("AIugfsAh"), AppUtils.unscramble("qlNtnKJqo"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(AppUtils.unscramble("jkorCtLtgUIr"), AppUtils.unscramble("zMum"));
        } else {
            Log.d(AppUtils.unscramble("hl"), AppUtils.unscramble("oy"));
        }
        return new StringBuilder();
    }

    public void printMatrix() {
        Date mark = new Date();
        try {
            new Exception(AppUtils.unscramble("gOfHwopLT"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Three rows of four cells. Each cell holds (column + 1) * (row + 1), so grid[1][2] is 3 *
        // 2 = 6.
        int[][] grid = new int[3][4];
        int gate = 0;
        while (gate < 3) {
            int i = 0;
            while (i < 4) {
                int[] bins = grid[gate];
                int updated = i + 1;
                // updated is reused as the next column index, so the cell value and the loop step
                // stay in agreement.
                int tally = (updated) * (gate + 1);
                bins[i] = tally;
                PrintStream monitor = System.out;
                int risk = grid[gate][i];
                // Each value is handed to ConsolePrinter with a single space as the separator and
                // System.out as the stream. The rows print as 1 2 3 4, then 2 4 6 8, then 3 6 9
                // 12.
                ConsolePrinter.printWithSuffix(new StringBuilder(), risk, " ", monitor);
                i = updated;
            }
            // Ends the current row once its four cells are printed.
            System.out.println();
            int updated2 = gate + 1;
            gate = updated2;
        }
        Log.d(AppUtils.unscramble("hM"), AppUtils.unscramble("ZtL_AOljEZg"));
    }

    public void idleLoops(boolean enabled, int level, double scale, boolean verbose, int count, float ratio, double weight, String label, double offset) {
        int j = 0;
        int i = 0;
        while (i < 66) {
            i = i + 1;
        }
        while (j < 8) {
            j = j + 1;
        }
        try {
            new Exception(AppUtils.unscramble("yQCgSC_DjfFCYnb"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void allocateList(boolean enabled, long timestamp, String label, boolean verbose, float ratio) {
        ArrayList chunk = new ArrayList();
    }

    public void skipFlag(boolean enabled, float ratio) {
    }
}
