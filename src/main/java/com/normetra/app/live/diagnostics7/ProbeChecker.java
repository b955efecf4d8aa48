/*
 * Holds independent routines that print small computed grids, maps and sums to System.out, partly
 * through ConsolePrinter.printJoined, or send one message to Log.d with tag and text from
 * AppUtils.unscramble. With no fields, calls share no state and may run in any order. The one call
 * between methods is createDateAfterProbe invoking noopFlagProbe, whose body is empty, before
 * returning the current time. Try blocks around message construction wrap any Exception they catch
 * in a RuntimeException.
 */
package com.normetra.app.live.diagnostics7;

import maps.MapHelper;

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
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ProbeChecker {
    public void logArrayListProbe(boolean done, long total, boolean flag, boolean precise, float rate) {
        ArrayList<Integer> group = new ArrayList<>();
        JarException first = new JarException();
        JarException second = new JarException();
        JarException third = new JarException();
        ArrayList<Integer> retries = new ArrayList<>();
        // Tag and message are each produced by AppUtils.unscramble from the literal beside it and
        // then passed to Log.d.
        Log.d(AppUtils.unscramble("S_pFbCeUNmEOqv_"), AppUtils.unscramble("fNmPGz_s"));
    }

    public void logFormatterProbe(int a, String key, long min, String tag, String source, String name, boolean done, long progress, float rate) {
        SimpleDateFormat now = new SimpleDateFormat();
        SimpleDateFormat later = new SimpleDateFormat();
        SimpleDateFormat earlier = new SimpleDateFormat();
        SimpleDateFormat next = new SimpleDateFormat();
        SimpleDateFormat other = new SimpleDateFormat();
        ArrayList<String> logs = new ArrayList<>();
        SimpleDateFormat entry = new SimpleDateFormat();
        // Creating an Exception does not throw it; the catch runs only if AppUtils.unscramble or
        // the constructor raises a runtime exception, which is then wrapped and rethrown, so the
        // Log.d call below is skipped.
        try {
            Exception ex = new Exception(AppUtils.unscramble("VXbjvs"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        Log.d(AppUtils.unscramble("QWLLU_NKPYnLXGz"), AppUtils.unscramble("Zx"));
    }

    /**
     * Fills a 3x4 array with (row+1)*(col+1) and prints it row by row: 1 2 3 4, then 2 4 6 8, then
     * 3 6 9 12.
     */
    public void printTriangleMatrix(int depth, double threshold, double rate, long count, float factor, String label, double total) {
        int[][] matrix = new int[3][4];
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                int value = (i + 1) * (j + 1);
                matrix[i][j] = value;
                // Each cell is printed right after it is stored, and the println after the inner
                // loop closes the row.
                ConsolePrinter.printJoined(new StringBuilder(), matrix[i][j], " ", System.out);
                j++;
            }
            System.out.println();
            i++;
        }
    }

    /**
     * Prints the same 3x4 product grid as printTriangleMatrix, then builds a message inside the
     * wrapped try block.
     */
    private void printMatrixAndCheck(double progress, long offset, String schedule) {
        Date now = new Date();
        HashMap<String, String> lookup = new HashMap<>();
        int[][] grid = new int[3][4];
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                int value = (row + 1) * (col + 1);
                grid[row][col] = value;
                ConsolePrinter.printJoined(new StringBuilder(), grid[row][col], " ", System.out);
                col++;
            }
            System.out.println();
            row++;
        }
        try {
            Exception ex = new Exception(AppUtils.unscramble("gfWVF"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void createProbeCollections() {
        DecimalFormat format = new DecimalFormat();
        Date now = new Date();
        Hashtable<String, String> table = new Hashtable<>();
        HashMap<String, String> map = new HashMap<>();
    }

    public void printMapEntries(boolean done, boolean enabled, boolean paused, boolean flag, String label, int value, int step) {
        DecimalFormat formatter = new DecimalFormat();
        HashMap<String, String> map = new HashMap<>();
        int i = 0;
        while (i < 10) {
            // The value returned by MapHelper.putEntry becomes the new counter, so the loop ends
            // only once the helper returns 10 or more; its label argument comes from
            // ListAppender.joinLabel with the prefix and the current counter.
            i = MapHelper.putEntry(i, map, ListAppender.joinLabel("Kye", new StringBuilder(), i), i, 1);
        }
        // HashMap iteration order is unspecified, so entries may print in a different order from
        // the one they were put in.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            System.out.println(entry);
        }
        try {
            Exception ignored2 = new Exception(AppUtils.unscramble("Scja_qiH"));
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void sumUntilLimitWithDate(String name, double total, float rate, String schedule, long retries) {
        Date now = new Date();
        JarException error = new JarException();
        int sum = 0;
        int i = 1;
        // Stops at the first running total of at least 5: 1, then 3, then 6 at i = 3, so 6 is
        // printed.
        while (i <= 10) {
            sum += i;
            if (sum >= 5) {
                break;
            }
            i++;
        }
        System.out.println(sum);
    }

    public void touchDateManifest(float progress, float delta) {
        JarException warning = new JarException();
        Date stamp = new Date();
        Manifest manifest = new Manifest();
    }

    public void sumLimitAndLog() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        HashMap<String, String> first = new HashMap<>();
        HashMap<String, String> second = new HashMap<>();
        // Same early-stopping sum as sumUntilLimitWithDate, printing 6 before the log call.
        int sum = 0;
        int i = 1;
        while (i <= 10) {
            sum += i;
            if (sum >= 5) {
                break;
            }
            i++;
        }
        System.out.println(sum);
        Log.d(AppUtils.unscramble("xhevePGxt"), AppUtils.unscramble("bcGvRICov"));
    }

    /**
     * Runs noopFlagProbe with fixed arguments first, and because that body is empty the returned
     * Date holds the time just after the call.
     */
    public Date createDateAfterProbe(boolean done, long total, String key, long start, long end) {
        noopFlagProbe(false, true, false, 4070L, 7128, true);
        return new Date();
    }

    public void noopFlagProbe(boolean flag, boolean enabled, boolean upsert, long delay, int count, boolean check) {
    }

    public void noopMixedProbe(boolean done, double total, float rate, boolean flag, int count, boolean mode, long delay) {
    }

    /**
     * Counts to 84, then runs two wrapped message builds in order; if the first fails, its
     * RuntimeException ends the method before the second.
     */
    private void checkExceptionBlocks(double progress, double delta, boolean flag, boolean verbose) {
        DecimalFormat ignored0 = new DecimalFormat();
        int i = 0;
        while (i < 84) {
            i++;
        }

        try {
            Exception ex1 = new Exception(AppUtils.unscramble("l_oc"));
        } catch (Exception e1) {
            throw new RuntimeException(e1);
        }

        try {
            Exception ex6 = new Exception(AppUtils.unscramble("KTyAwGvnJf"));
        } catch (Exception e4) {
            throw new RuntimeException(e4);
        }
    }

    private void logHashtableTiming(long total) {
        Hashtable<String, String> ht5 = new Hashtable<>();
        // Reads the clock once, then compares fresh reads with it: a read below t1 means the wall
        // clock was set back, an equal read means the same millisecond, otherwise time moved
        // forward. Each condition reads the clock again, so the else branch can run even when the
        // first test saw an equal value, and exactly one message is logged.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("fJMxhAVjA_H"), AppUtils.unscramble("AjvlSZDYLvGXPN"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("rQyyDfj"), AppUtils.unscramble("AtOtvP_j"));
        } else {
            Log.d(AppUtils.unscramble("ecEibsJ"), AppUtils.unscramble("RwroWnTCktMDdhr"));
        }
    }
}
