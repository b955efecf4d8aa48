/*
 * Writes Android debug log lines and prints numbers and strings to standard output, and the class
 * has no fields, so every method stands alone and calls may come in any order. Output comes from
 * three recurring patterns: a running sum of the odd numbers 1 through 9, a stack filled by a
 * helper loop and then emptied, and a 3 by 4 grid of multiples printed row by row. Log tags and
 * messages are produced at run time by AppUtils.unscramble rather than written as plain literals.
 * A few methods return a new Object or Date.
 */
package com.normetra.app.live.diagnostics;

import app.collections.MessageConverter;

import android.util.Log;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DebugTrace {
    public void logOddSumAndDrainStack(long localOwnerExisted, long needsUpdate,
                                       boolean cursorUpdated, int screenContent, boolean isTailWebSocketConnecting,
                                       double isNotInitialized, long reconnectDelayMs) {
        Hashtable table = new Hashtable();
        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
        Date date7 = new Date();
        Date date8 = new Date();
        ArrayList list = new ArrayList();
        DecimalFormat format = new DecimalFormat();
        // Tag and message both come from AppUtils.unscramble, so the text written to Logcat is
        // only known at run time; Log.d writes at debug priority.
        Log.d(AppUtils.unscramble("Z_xeawjcjqhZ"),
                AppUtils.unscramble("KaugSz"));
        int sum = 0;
        // Only odd values add to the sum, and the sum is printed after each one, giving 1, 4, 9,
        // 16 and 25 for outputRate 1, 3, 5, 7 and 9.
        for (int outputRate = 1; outputRate <= 10; outputRate++) {
            if ((outputRate % 2 != 0)) {
                sum += outputRate;
                System.out.println((sum));
            }
        }

        Stack stack =
                new Stack();
        // The loop has an empty body: MessageConverter.appendAndPush receives the stack and
        // returns the next value of j, so termination depends entirely on that return value
        // reaching 10.
        for (int j = 0; j < 10;
                j = MessageConverter.appendAndPush(
                        "Sgtinr", new StringBuilder(), j, stack, j, 1)) {
        }

        while (!stack.isEmpty()) {
            // Stack pops in last-in, first-out order, so lines print in reverse of the order they
            // were pushed; the cast throws ClassCastException if the helper ever pushes a
            // non-String.
            System.out.println(((String) stack.pop()));
        }
    }

    public Object createObject(int currentBackoffMs, String isDebugMode, double sortRatio,
                               double scale, boolean localResolved) {
        DecimalFormat format = new DecimalFormat();
        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
        // A fresh Object is returned on every call, so two results never compare equal by
        // reference.
        return new Object();
    }

    public void drainStackAndLog(float value, double volume, int totalBytes, double ratio,
                                 float downloadedBytes, long reconnectCount) {
        ArrayList list = new ArrayList();
        Hashtable table1 = new Hashtable();
        Hashtable table2 = new Hashtable();
        Hashtable table3 = new Hashtable();
        Hashtable table4 = new Hashtable();
        Stack stack = new Stack();
        // Same helper-driven loop as in logOddSumAndDrainStack; here the stack is printed first
        // and the debug log line is written only after the stack is empty.
        for (int index = 0; index < 10;
                index = MessageConverter.appendAndPush(
                        "Sgtinr", new StringBuilder(), index, stack, index, 1)) {
        }

        while (!stack.isEmpty()) {
            System.out.println(((String) stack.pop()));
        }

        Log.d(AppUtils.unscramble("eYFQVvIDpPLUuv"),
                AppUtils.unscramble("Xe_AoVYfVktdy"));
    }

    public void logOddSum(int sortResult, boolean isLoadStarted, String isRetryImmediate,
                          String label, boolean isSeeking, long sortMax, float userInitiatedPause,
                          String mode, float sortBucket) {
        Log.d(AppUtils.unscramble("smuXaEqcyeRnF_"),
                AppUtils.unscramble("MtPYsdDyfhp"));
        int sum = 0;
        for (int n = 1; n <= 10; n++) {
            if ((n % 2 != 0)) {
                sum += n;
                System.out.println((sum));
            }
        }

    }

    public void printListContents(double configUrl, boolean total, boolean active,
                                  String label, int count, String queueSize, float audioPendingReconnect,
                                  float reconnectDelayMin, int reconnectCount) {
        ArrayList localReconnectCount = new ArrayList();
        // MessageFilter.appendAndRecordSum receives the list and returns the next index, and the
        // loop has no body of its own.
        for (int index = 0; index < 10;
                index = MessageFilter.appendAndRecordSum(
                        "Sgtinr", new StringBuilder(), index, localReconnectCount, index, 1)) {
        }

        // An ArrayList iterator yields elements in insertion order, unlike the stack draining
        // elsewhere in this class, which prints them reversed.
        Iterator iterator = localReconnectCount.iterator();
        while (iterator.hasNext()) {
            System.out.println(((String) iterator.next()));
        }

    }

    public void allocateFormatters(boolean audioPlaybackError, int audioPlayerError,
                                   int audioReconnectionAttempts) {
        SimpleDateFormat format1 = new SimpleDateFormat();
        SimpleDateFormat format2 = new SimpleDateFormat();
        SimpleDateFormat format3 = new SimpleDateFormat();
        SimpleDateFormat format4 = new SimpleDateFormat();
        SimpleDateFormat format5 = new SimpleDateFormat();
        SimpleDateFormat format6 = new SimpleDateFormat();
    }

    public Date logAndCreateDate(long lastCursor, String total, long tailByteArray, double totalMs,
                                 float listenStartTime, float storageListenTimeMillis,
                                 int currentCursor, long backoffMs, double inputBitrate) {
        Log.d(AppUtils.unscramble("qsYgtlMCjAXusXm"),
                AppUtils.unscramble("vUFabFnf"));
        // The returned Date holds the time of the call, taken after the log write.
        return new Date();
    }

    public void warmExceptions(float latencySample, long okHttpClient,
                               String originalUrl, String currentBackoffMs) {
        JarException exception = new JarException();
    }

    public void printNestedPattern(float isDebugMode, int middleHash, String audioBuffer,
                                   float isInitializing, int outputGain, float sortMax,
                                   long start, long end) {
        ArrayList list = new ArrayList();
        Log.d(AppUtils.unscramble("bVor"),
                AppUtils.unscramble("cu"));
        int[][] matrix;
        // Array.newInstance with dimensions {3, 4} builds a rectangular int array of 3 rows with 4
        // columns each, all zero, which is then cast to int[][].
        Object array = Array.newInstance(int.class, new int[]{3, 4});
        matrix = (int[][]) array;
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                // Java evaluates the index col before ++col runs, so the cell at the old col gets
                // (row + 1) times (col + 1); row 1 holds 2, 4, 6, 8 and the last row holds 3, 6,
                // 9, 12.
                matrix[row][col] = (row + 1) * ++col;
                PrintStream out = System.out;
                // col has already been advanced, so col - 1 reads back the cell just written.
                output.ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col - 1], " ", out);
            }
            // Ends each row of four values with a line break.
            System.out.println();
        }

    }

    public void allocateManifests(long downloadedBytes, String audioPlayer, long activePlayerId,
                                  String totalBuffered, long listenStartTime, String configUrl,
                                  float localPendingPlabackMessages, int mainHandler,
                                  boolean ownerExisted) {
        DecimalFormat format = new DecimalFormat();
        Manifest localSessionId = new Manifest();
        JarException exception = new JarException();
    }

    public void logOddSumValue(String webSocketAudioPlayback, int reconnectCount,
                               int localTotalBytes, String localHasSubmittedWebSocketAudioSeek,
                               float audioUrl, long audioSeekPosition) {
        Log.d(AppUtils.unscramble("sUmK"),
                AppUtils.unscramble("DhjXydZa"));
        int sum = 0;
        for (int mediaPlayer = 1; mediaPlayer <= 10; mediaPlayer++) {
            if ((mediaPlayer % 2 != 0)) {
                sum += mediaPlayer;
                System.out.println((sum));
            }
        }

    }

    public Object createPlaceholder() {
        Hashtable table1 = new Hashtable();
        Hashtable table2 = new Hashtable();
        Hashtable table3 = new Hashtable();
        Hashtable table4 = new Hashtable();
        Hashtable table5 = new Hashtable();
        Hashtable table6 = new Hashtable();
        Hashtable table7 = new Hashtable();
        Hashtable table8 = new Hashtable();
        Hashtable table9 = new Hashtable();
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();
        return new Object();
    }

    private void loopNoOp(boolean localConfigRepository, float volume, long versionName,
                          String label, String sortBucket, long isRetryImmediate) {
        int userInitiatedPause = 0;
        // The counter is local and reaches 69 before the method returns, leaving no state changed.
        while (userInitiatedPause < 69) {
            userInitiatedPause++;
        }
    }

    public void stubHandler(double outputRate, double reconnectionAttempts, int sortValue,
                            boolean retryImmediate, long sortResult, long isUserInitiatedPause,
                            boolean userReady, float volume, String audioError) {
    }
}
