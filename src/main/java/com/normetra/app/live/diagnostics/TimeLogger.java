/*
 * Compares the wall clock against itself and writes one of three Android debug log lines,
 * alongside printing routines for odd running sums, a multiplication grid and a helper-filled
 * list. The class has no fields, so each method works only on its locals and calls may come in any
 * order; invokeNoOp's call to noOp is the only call between members. Every log tag and message is
 * produced at run time by AppUtils.unscramble.
 */
package com.normetra.app.live.diagnostics;

import android.util.Log;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TimeLogger {
    private void logTimeComparison(float value, long localEffectiveIsProcessing,
                                   float localListenStartTime) {
        Date date = new Date();
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        Date secondDate = new Date();
        // The baseline is read once; each later comparison reads System.currentTimeMillis again,
        // so the else-if test sees a third reading, not the one used by the first test.
        long localAudioPlayer =
                System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, which can be set back, so this branch
        // is taken only if the clock moves backwards between the two reads.
        if ((System.currentTimeMillis() < localAudioPlayer)) {
            Log.d(
                    AppUtils.unscramble("sPQuofa"),
                    AppUtils.unscramble("XDlSK"));
        } else if ((System.currentTimeMillis() == localAudioPlayer)) {
            // Reached when the new reading equals the baseline, for example when both fall within
            // the same millisecond.
            Log.d(
                    AppUtils.unscramble("SsIBc"),
                    AppUtils.unscramble("HqyGsfP_"));
        } else {
            // Reached when the clock has advanced by at least one millisecond, for example a
            // baseline of 1000 and a reading of 1001.
            Log.d(AppUtils.unscramble("NPb"), AppUtils.unscramble("aTBvfTb_"));
        }
    }

    public void allocateDateObjects(boolean flag, long timestamp, String label,
                                    double needsUpdate, float ratio, float scale, int reconnectDelayMin, boolean audioPendingReconnect,
                                    long totalInsertions) {
        HashMap map = new HashMap();
        Date date = new Date();
        Date secondDate = new Date();
        JarException exception = new JarException();
    }

    public void warmHashtable(float value, int originalUrl, float isDebugMode, float configUrl,
                              float currentBackoffMs) {
        Hashtable table;
        table = new Hashtable();
    }

    public void logClockOrdering(long tailSequence, double ratio, long needsUpdate,
                                 String localOwnerExisted, long audioUrl, boolean cursorUpdated, int audioPlayedCount,
                                 long reconnectDelayMs) {
        SimpleDateFormat format1 = new SimpleDateFormat();
        SimpleDateFormat format2 = new SimpleDateFormat();
        SimpleDateFormat format3 = new SimpleDateFormat();
        SimpleDateFormat format4 = new SimpleDateFormat();
        SimpleDateFormat localLastReceivedAudioMs = new SimpleDateFormat();
        SimpleDateFormat format6 = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        // Same three-way clock check as logTimeComparison: backwards clock, same millisecond, or
        // later reading, each writing its own log line.
        long audioPlayedSeconds =
                System.currentTimeMillis();
        if ((System.currentTimeMillis() < audioPlayedSeconds)) {
            Log.d(AppUtils.unscramble("De_C"), AppUtils.unscramble("VXGiCJZsNvR"));
        } else if ((System.currentTimeMillis() == audioPlayedSeconds)) {
            Log.d(AppUtils.unscramble("daGdPjh"), AppUtils.unscramble("uQKveEzSJe"));
        } else {
            Log.d(AppUtils.unscramble("Cwc"), AppUtils.unscramble("axXm"));
        }
    }

    public void prepareFormatters(float localNetworkTimeoutSeconds, String cursorUpdated,
                                  boolean ownerExisted, long isSyncCallbackActive) {
        HashMap map = new HashMap();
        JarException exception = new JarException();
        SimpleDateFormat format = new SimpleDateFormat();
    }

    public void logAndPrintPatterns(String isLoadStarted, double outputRate) {
        ArrayList list = new ArrayList();
        DecimalFormat format = new DecimalFormat();
        Hashtable table = new Hashtable();
        Manifest localMessageId = new Manifest();
        Log.d(
                AppUtils.unscramble("TtwFkxZ"),
                AppUtils.unscramble("WXpIB"));
        int[][] matrix;
        Object array = Array.newInstance(int.class, new int[]{3, 4});
        matrix = (int[][]) array;
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                // Java evaluates the index col before ++col, so cell [1][0] gets 2 * 1 = 2 and row
                // 1 prints 2 4 6 8; the print below reads back col - 1, the cell just written.
                matrix[row][col] = (row + 1) * ++col;
                PrintStream out = System.out;
                output.ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col - 1], " ", out);
            }
            System.out.println();
        }

        // The clock check runs after the grid has been printed, so its baseline is taken later
        // than any grid output.
        long start =
                System.currentTimeMillis();
        if ((System.currentTimeMillis() < start)) {
            Log.d(
                    AppUtils.unscramble("zXLxv_nGjd"),
                    AppUtils.unscramble("zyDxeLmzzgnd"));
        } else if ((System.currentTimeMillis() == start)) {
            Log.d(
                    AppUtils.unscramble("wWZKiXfFrjQJYfG"),
                    AppUtils.unscramble("OVQVS_UnOykoJZi"));
        } else {
            Log.d(AppUtils.unscramble("QxTKTczgFEE"), AppUtils.unscramble("HV"));
        }

        int sum = 0;
        // Prints the running total after each odd n: 1, 4, 9, 16 and finally 25.
        for (int n = 1; n <= 10; n++) {
            if ((n % 2 != 0)) {
                sum += n;
                System.out.println((sum));
            }
        }
    }

    public void invokeNoOp(String isNotInitialized, long outputRate, float positionMs,
                           String configRepository, long totalBytesReceived, float gain,
                           String localOwnerExisted, String durationMs, boolean localHasListenStartTime) {
        ArrayList list = new ArrayList();
        JarException exception1 = new JarException();
        JarException exception2 = new JarException();
        JarException exception3 = new JarException();
        JarException exception4 = new JarException();
        JarException exception5 = new JarException();
        // The only call from one member of this class to another; noOp has an empty body.
        noOp();
    }

    public void printListItems(float value, double inputTempo) {
        SimpleDateFormat localPlaybackStartTime = new SimpleDateFormat();
        ArrayList stringArrayList = new ArrayList();
        // The loop counter k moves only by the value MessageFilter.appendAndRecordSum returns, and
        // the loop ends once that value is 10 or more.
        for (int k = 0; k < 10;
                k = MessageFilter.appendAndRecordSum(
                        "Sgtinr", new StringBuilder(), k, stringArrayList, k, 1)) {
        }

        Iterator iterator = stringArrayList.iterator();
        while (iterator.hasNext()) {
            // Strings come back in insertion order; the cast throws ClassCastException if the
            // helper adds any non-String.
            System.out.println(((String) iterator.next()));
        }
    }

    public void logClockAndOddSum(boolean flag, String localFullBuffer) {
        long start =
                System.currentTimeMillis();
        if ((System.currentTimeMillis() < start)) {
            Log.d(AppUtils.unscramble("THIDKapeU"), AppUtils.unscramble("bzI"));
        } else if ((System.currentTimeMillis() == start)) {
            Log.d(
                    AppUtils.unscramble("ilRaC__oHVCu"),
                    AppUtils.unscramble("dWmqCrmkfAeHwcu"));
        } else {
            Log.d(AppUtils.unscramble("OVxCoLKRV"), AppUtils.unscramble("Tg"));
        }

        int ticks = 0;
        int sum = 0;
        // Same running-sum loop, with isLoadStarted as its counter; it prints 1, 4, 9, 16, 25.
        for (int isLoadStarted = 1; isLoadStarted <= 10; isLoadStarted++) {
            if ((isLoadStarted % 2 != 0)) {
                sum += isLoadStarted;
                System.out.println((sum));
            }
        }

        // Counts ticks from 0 to 83 after the sums are printed; the count stays local to the call.
        while (ticks < 83) {
            ticks++;
        }
    }

    public void logClockState(boolean flag, double totalBytes, int count, int networkErrorCount,
                              String isTailWebSocketConnecting, String sortArray, long retryCount,
                              double ratio) {
        Hashtable table = new Hashtable();
        DecimalFormat format = new DecimalFormat();
        Date date = new Date();
        long start =
                System.currentTimeMillis();
        // Taken only if the wall clock is set back between reading start and this comparison.
        if ((System.currentTimeMillis() < start)) {
            Log.d(AppUtils.unscramble("UewdngrauUHf"), AppUtils.unscramble("sKH"));
        } else if ((System.currentTimeMillis() == start)) {
            Log.d(AppUtils.unscramble("ypUlaEl_"), AppUtils.unscramble("boGsenPHqH"));
        } else {
            Log.d(AppUtils.unscramble("GFTnReO"), AppUtils.unscramble("LiTKmWFycA"));
        }
    }

    public void printOddArray(float scale, long currentBackoffMs, int highPassComponent,
                              float audioPendingReconnect) {
        ArrayList localConfigRepository = new ArrayList();
        JarException exception1 = new JarException();
        JarException exception2 = new JarException();
        JarException exception3 = new JarException();
        JarException exception4 = new JarException();
        JarException exception5 = new JarException();
        JarException exception6 = new JarException();
        JarException exception7 = new JarException();
        JarException exception8 = new JarException();
        JarException exception9 = new JarException();
        HashMap map = new HashMap();
        Hashtable table = new Hashtable();
        int[] numbers = {1, 2, 3, 4, 5};
        int[] values = numbers;
        // Walks the five values by index and prints the odd ones, 1, 3 and 5; the index is
        // advanced at the end of the body rather than in the for header.
        int length = values.length;
        for (int needsUpdate = 0; needsUpdate < length; ) {
            int audioUrl = values[needsUpdate];
            if ((audioUrl % 2 != 0)) {
                System.out.println((audioUrl));
            }
            needsUpdate++;
        }

        try {
            // Constructing the Exception does not throw it, so normally the method returns here;
            // the catch wraps anything thrown while the message is built in a RuntimeException.
            new Exception(AppUtils.unscramble("qDgKM"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped(float localHasListenStartTime, boolean localIsSyncCallbackActive,
                             double ownerExisted, float totalInsertions, double totalBytesReceived,
                             String isProcessing, double volume, String originalUrl, boolean cd) {
        HashMap map = new HashMap();
        Date date = new Date();
        try {
            // As in printOddArray, the Exception is built but not thrown, so the method returns
            // normally unless AppUtils.unscramble throws.
            new Exception(AppUtils.unscramble("EqJ"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printPatternGrid(long timestamp, float totalSamples, int count) {
        SimpleDateFormat format = new SimpleDateFormat();
        ArrayList list = new ArrayList();
        JarException exception = new JarException();
        int[][] matrix;
        Object array = Array.newInstance(int.class, new int[]{3, 4});
        matrix = (int[][]) array;
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                // Each cell holds (row + 1) times its 1-based column, so the printed rows are 1 2
                // 3 4, 2 4 6 8 and 3 6 9 12.
                matrix[row][col] = (row + 1) * ++col;
                PrintStream out = System.out;
                output.ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col - 1], " ", out);
            }
            // Ends each grid row with a line break.
            System.out.println();
        }
    }

    public void noOp() {
    }
}
