/*
 * Builds Android debug log lines and prints generated collections to standard output, with no
 * fields shared between methods, so each call is independent. The printing methods fill a HashMap,
 * an ArrayList or a Stack through helper calls that also drive the loop counter, then walk the
 * collection to print it; one method also prints a 3 by 4 multiplication grid. Other methods
 * return a new Properties object or construct exception objects without throwing them.
 */
package com.normetra.app.live.diagnostics;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.util.Log;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class LogProbe {
    public void logMessage(int version, String caller) {
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Manifest manifest7 = new Manifest();
        // The tag is assembled by two nested LiveEventHandler.logAndDecode calls, with the inner
        // call's result passed as the outer call's second argument, so the inner one always runs
        // first.
        Log.d(LiveEventHandler.logAndDecode("FbgLxJIxr",
                LiveEventHandler.logAndDecode("EyIvRxDVhtWUgS", AppUtils.unscramble("mKJRdEMyRFz"), "mhpzvODK_mlp"),
                "nlnMHSmjnt"), AppUtils.unscramble("RkM"));
    }

    public void logTimestamp(double sentAt, long uploadedAt) {
        Date date = new Date();
        Hashtable table = new Hashtable();
        // Tag and message are both produced at run time by AppUtils.unscramble.
        Log.d(
                AppUtils.unscramble("ZbxbEQ_fMQDM"),
                AppUtils.unscramble("GuSUFJDaYUIh"));
    }

    public void printMapEntries(boolean enabled) {
        HashMap map = new HashMap();
        HashMap entries =
                new HashMap();
        // The counter advances only through the value MapHelper.appendAndPut returns. The loop
        // ends only once that value reaches 10, so the helper must keep returning larger values or
        // the loop never exits.
        for (int k = 0; k < 10;
                k = MapHelper.appendAndPut(
                        k, entries, ListAppender.appendKey("Kye", new StringBuilder(), k), k, 1)) {
        }

        Iterator iterator =
                entries.entrySet().iterator();
        // HashMap iteration order does not follow insertion, so the printed key=value pairs may
        // come out in a different order from the one the helper added them in.
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        // The log line is written only after every entry has been printed.
        Log.d(AppUtils.unscramble("EjFCPF"), AppUtils.unscramble("WnnCXjJGiYrUsdb"));
    }

    public void warmUpCollections(
            long start, int index, boolean enabled, float ratio, long localTotalBytes,
            String localId, long retryCount, boolean localOwnerExisted, boolean localNeedsUpdate) {
        ArrayList list = new ArrayList();
    }

    public Properties createProperties(float inputBitrate, float inputTempo, float inputPitch,
                                       String outputFile, int duration, double scale) {
        Manifest manifest = new Manifest();
        Date date = new Date();
        HashMap firstMap = new HashMap();
        HashMap secondMap = new HashMap();
        // Returns a new, empty Properties instance on each call.
        return new Properties();
    }

    public void formatDecimals(float value, long timestamp, float ratio, double retryCount,
                               double tailBytes, String label, double sortRatio) {
        DecimalFormat format = new DecimalFormat();
        JarException exception = new JarException();
        DecimalFormat secondFormat = new DecimalFormat();
    }

    public void warmUpTables(float gain, double audioSeekPosition, float totalBytes,
                             float downloadedBytes, boolean localIsPlaying, double audioPlayedSeconds,
                             double localAudioDurationMs, float localEnergyNoReaction, double audioPlayedAtStart) {
        ArrayList list = new ArrayList();
        Manifest manifest = new Manifest();
        Hashtable table1 = new Hashtable();
        Hashtable table2 = new Hashtable();
        Hashtable table3 = new Hashtable();
        Hashtable table4 = new Hashtable();
        Hashtable table5 = new Hashtable();
    }

    public void rethrowAsRuntime(boolean localResolved, long localTailWebSocket, String first,
                                 String second, double tailArray) {
        try {
            // The Exception is only constructed, not thrown, so the catch block runs only if
            // building its message throws; in that case the cause is wrapped in an unchecked
            // RuntimeException.
            new Exception(AppUtils.unscramble("AtPjn"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(AppUtils.unscramble("VlQ"));
            // The method returns from inside this second try, after the first try has completed
            // normally.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createDateList(float value) {
        ArrayList dateArrayList = new ArrayList();
        Date date = new Date();
    }

    public void printMultiplicationTable(
            String label, float localSampleRate, long tailCursor, double totalSamples,
            long tailSequence, float gain, boolean localEffectiveIsProcessing, int localListenStartTime) {
        Date date = new Date();
        HashMap map = new HashMap();
        Hashtable table = new Hashtable();
        HashMap entries =
                new HashMap();
        // The loop counter i takes whatever MapHelper.appendAndPut returns, exactly as in
        // printMapEntries, and the same ListAppender.appendKey key builder supplies each key.
        for (int i = 0; i < 10;
                i = MapHelper.appendAndPut(
                        i, entries, ListAppender.appendKey("Kye", new StringBuilder(), i), i, 1)) {
        }

        Iterator iterator =
                entries.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }

        int[][] matrix;
        Object array = Array.newInstance(int.class, new int[]{3, 4});
        matrix = (int[][]) array;
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                // The index col is evaluated before ++col, so each cell gets (row + 1) times its
                // 1-based column; row 2 fills with 3, 6, 9, 12.
                matrix[row][col] = (row + 1) * ++col;
                PrintStream out = System.out;
                output.ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col - 1], " ", out);
            }
            System.out.println();
        }
    }

    public void printOddSumAndStack(double flaggedCount, long latencySample, float currentBackoffMs) {
        Date date = new Date();
        ArrayList list = new ArrayList();
        DecimalFormat format = new DecimalFormat();
        JarException exception = new JarException();
        ArrayList lines =
                new ArrayList();
        // Output comes in three passes: strings from the list in insertion order, then the running
        // odd sums 1, 4, 9, 16, 25, then the stack contents in reverse push order.
        for (int index = 0; index < 10;
                index = MessageFilter.appendAndRecordSum(
                        "Sgtinr", new StringBuilder(), index, lines, index, 1)) {
        }

        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            // The cast throws ClassCastException if the helper ever adds a non-String to the list.
            System.out.println(((String) iterator.next()));
        }

        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if ((n % 2 != 0)) {
                sum += n;
                System.out.println((sum));
            }
        }

        Stack stack =
                new Stack();
        // This loop reuses the name index, which is legal because the earlier loop variable went
        // out of scope at the end of its for statement.
        for (int index = 0; index < 10;
                index = MessageConverter.appendAndPush(
                        "Sgtinr", new StringBuilder(), index, stack, index, 1)) {
        }

        while (!stack.isEmpty()) {
            // Each pop removes the top element, so the loop ends once every pushed String has been
            // printed.
            System.out.println(((String) stack.pop()));
        }
    }

    public void allocateMaps(int count, int reconnectCount, long downloadedBytes, long totalBytes,
                             float constructorLatencyMs, float scale, int limit,
                             String originalUrl, float currentBackoffMs) {
        HashMap map = new HashMap();
        Hashtable table = new Hashtable();
    }

    public void allocateHashtables(int currentBackoffMs, long outputRate, long positionMs,
                                   long listenStartTime) {
        Hashtable table1 = new Hashtable();
        Hashtable table2 = new Hashtable();
        Hashtable table3 = new Hashtable();
        Hashtable table4 = new Hashtable();
        Hashtable table5 = new Hashtable();
        Hashtable table6 = new Hashtable();
        Hashtable table7 = new Hashtable();
        Date date = new Date();
    }

    public void allocateTable(String url) {
        Hashtable table = new Hashtable();
    }
}
