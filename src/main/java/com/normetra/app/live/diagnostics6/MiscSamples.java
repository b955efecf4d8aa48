/*
 * Sample routines that write Android debug log lines and print to standard output. They cover a
 * stack filled by a helper loop and emptied top first, a map filled by a helper loop and printed
 * entry by entry, and a 3 by 4 product matrix. They also check the clock against either a fresh
 * reading or a value returned by FailureLogger. No fields are kept, so every method works only on
 * its own locals and the methods can be called in any order. Some methods end in, or pass through,
 * a step that wraps exceptions in RuntimeException, which cuts the rest of the method short when
 * it fires.
 */
package com.normetra.app.live.diagnostics6;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.FailureLogger;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;

public class MiscSamples {

    private void logSimpleFormat(float ratio) {
        SimpleDateFormat simpledf = new SimpleDateFormat();
        HashMap<String, String> dhashMap = new HashMap<>();
        // Logs one debug line, with the tag and message both taken from AppUtils.decode.
        Log.d(AppUtils.decode("GmrWWWMqRjce"), AppUtils.decode("LRCeoq"));
    }

    public void createDecimalFormats(float ratio, boolean enabled, boolean active, boolean ready, boolean verbose) {
        Date date = new Date();
        DecimalFormat p = new DecimalFormat();
        DecimalFormat p2 = new DecimalFormat();
        DecimalFormat p3 = new DecimalFormat();
        DecimalFormat p4 = new DecimalFormat();
        DecimalFormat p5 = new DecimalFormat();
        DecimalFormat p6 = new DecimalFormat();
        DecimalFormat p7 = new DecimalFormat();
        DecimalFormat p8 = new DecimalFormat();
    }

    public void printStackAndLog(boolean enabled) {
        HashMap<String, String> hashMap = new HashMap<>();
        JarException ec = new JarException();
        Stack<String> list = new Stack<>();

        // the helper returns the next loop index
        for (int index = 0; index < 10; index = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), index, list, index, 1)) {
        }

        // Stack pops from the top, so the strings print in reverse of the order they were pushed,
        // and the loop leaves the stack empty.
        while (!list.isEmpty()) {
            System.out.println(list.pop());
        }
        // The log line comes after the stack is drained, so it follows every printed string.
        Log.d(AppUtils.decode("nOkdHKDDr_onp"), AppUtils.decode("QbbgYEMn"));
    }

    public void touchDecimalFormats(float ratio, String label, String tag, boolean enabled, long startTime) {
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        HashMap<String, String> hashMap = new HashMap<>();
    }

    private void logTimeAgainstFixed(double weight, long startTime, double ratio, double offset) {
        Date date = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        SimpleDateFormat simpledf = new SimpleDateFormat();
        // The value returned by FailureLogger.logAndTimestamp is the reference point here, not a
        // fresh clock sample. Each branch reads the clock again and compares against it, so which
        // line gets logged depends on what that helper returns.
        long timestamp = FailureLogger.logAndTimestamp("fe", AppUtils.decode("zJsmmW"));
        if (System.currentTimeMillis() < timestamp) {
            Log.d(AppUtils.decode("hzT"), AppUtils.decode("dHjXYj"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(AppUtils.decode("ebGDEwKer"), AppUtils.decode("FflJLSl"));
        } else {
            Log.d(AppUtils.decode("LziKQCTRhs_QN"), AppUtils.decode("HF_P"));
        }
        // The 60-turn loop runs after the log line, whichever branch wrote it.
        for (int i = 0; i < 60; i++) {
        }
    }

    public void printMapAndMatrix(float ratio, double weight, String label, int count, int size, long startTime, int offset, float scale) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        JarException ec = new JarException();
        JarException ec2 = new JarException();
        // The map is a raw HashMap, so its entries are handled as Object below.
        HashMap dhashMap = new HashMap<>();

        // Keys come from ListAppender.buildKey and the next index from MapHelper.putAndAdvance.
        // The loop ends once that returned index reaches 10 or more.
        for (int index = 0; index < 10; index = MapHelper.putAndAdvance(index, dhashMap, ListAppender.buildKey("Kye", new StringBuilder(), index), index, 1)) {
        }

        // HashMap does not keep insertion order, so the entry lines can appear in any order. Each
        // line prints in the entry's key=value form.
        for (Object test : dhashMap.entrySet()) {
            System.out.println(test);
        }
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                // Products of 1-based row and column give the rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logTimeComparisonAgain(long startTime, float ratio, boolean enabled, double weight, String label, double scale, double offset, double factor) {
        JarException ec = new JarException();
        long startMillis = System.currentTimeMillis();
        // A second clock read can only be earlier if the wall clock was set back. It is equal when
        // both reads share a millisecond, and later otherwise.
        if (System.currentTimeMillis() < startMillis) {
            Log.d(AppUtils.decode("VTlGZ"), AppUtils.decode("EQd_UkfWjGH"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(AppUtils.decode("ZfHMzA"), AppUtils.decode("wqrPL"));
        } else {
            Log.d(AppUtils.decode("JEcAewQGkA"), AppUtils.decode("OrSwWra"));
        }
    }

    public void printStackAfterLoop(double weight, boolean enabled, boolean active) {
        for (int i = 0; i < 90; i++) {
        }
        // The stack is created only after the 90-turn loop. The fill and the top-first printing
        // then match printStackAndLog.
        Stack<String> list = new Stack<>();

        for (int index = 0; index < 10; index = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), index, list, index, 1)) {
        }

        while (!list.isEmpty()) {
            System.out.println(list.pop());
        }
    }

    public void logDateAndText(String label, String tag, float ratio, int count, float scale, long startTime, int size, String extra, boolean enabled) {
        Date date = new Date();
        Log.d(AppUtils.decode("cQmaUqklVeam"), AppUtils.decode("Nb_"));
    }

    public void touchHashtable(double weight, double offset, int count, float ratio) {
        Hashtable<String, String> hashtable = new Hashtable<>();
    }

    public void logAndThrowWrapped(long startTime, double weight, int count, float ratio, int size, double scale, long endTime, long offset) {
        Date date = new Date();
        JarException ec = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        Log.d(AppUtils.decode("drkKPDmSAFg"), AppUtils.decode("IYrCPOro"));
        // The wrapping step comes last, after the log line, so that line is written even if the
        // step raises.
        try {new Exception(AppUtils.decode("PLxPDzm"));} catch (Exception e) {throw new RuntimeException(e);}
    }

    public void printMatrixAndMapEntries(float ratio, int count, float scale, long startTime, long endTime, int size, String label, boolean enabled) {
        JarException ec = new JarException();
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        SimpleDateFormat sdf = new SimpleDateFormat();
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        // Sits between the matrix and the map, so a RuntimeException here leaves the matrix
        // printed but no map entries.
        try {new Exception(AppUtils.decode("eIsIDS"));} catch (Exception e) {throw new RuntimeException(e);}
        HashMap dhashMap = new HashMap<>();

        // Same map fill as printMapAndMatrix, ending once the helper's returned index reaches 10
        // or more.
        for (int index = 0; index < 10; index = MapHelper.putAndAdvance(index, dhashMap, ListAppender.buildKey("Kye", new StringBuilder(), index), index, 1)) {
        }

        for (Object test : dhashMap.entrySet()) {
            System.out.println(test);
        }
        // The closing log line is written only if the wrapping step above did not throw.
        Log.d(AppUtils.decode("zAEOTPEU_qv"), AppUtils.decode("GCBtcujigm_IyiI"));
    }

    private void doNothingPrivate(int count, float ratio, double weight, String label, long startTime, int size, String tag, boolean enabled, float scale) {
    }

    public void noOpLongs(int count, long startTime, long endTime) {
    }
}
