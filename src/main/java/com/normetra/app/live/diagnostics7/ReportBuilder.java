/*
 * Prints console probes and writes debug lines, with one fixed chain of calls. runProbeCalls runs
 * logDatesAndPrint, which calls createDates and then logs, and then drainStack, which prints the
 * strings left on a Stack filled through MessageConverter. printMatrixRowsDefault likewise
 * forwards to printMatrixRows with fixed arguments. The other methods create standard-library
 * objects, write a debug line, or both, and no method keeps state between calls.
 */
package com.normetra.app.live.diagnostics7;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ReportBuilder {
    public void createLists(float floatValue, double doubleValue, String text, int intValue, long longValue, int intValue2, int intValue3, String text2, long longValue2) {
        Hashtable hashtable = new Hashtable();
        Date date = new Date();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        ArrayList arrayList7 = new ArrayList();
    }

    public void createFormatters(int intValue, long longValue, float floatValue, float floatValue2, boolean flag, int intValue2, double doubleValue) {
        Manifest manifest = new Manifest();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat();
    }

    private void buildHashMap(int intValue, double doubleValue, long longValue, double doubleValue2) {
        HashMap hashMap = new HashMap();
    }

    /**
     * Returns a new Date set to the time of the return. It is a separate object from the local
     * date built a few lines earlier, and the two may differ by a millisecond or more.
     */
    public Date createDates(int intValue, boolean flag, double doubleValue, boolean flag2, String text, String text2, double doubleValue2, int intValue2) {
        Hashtable hashtable = new Hashtable();
        Hashtable hashtable2 = new Hashtable();
        Hashtable hashtable3 = new Hashtable();
        Hashtable hashtable4 = new Hashtable();
        Hashtable hashtable5 = new Hashtable();
        Hashtable hashtable6 = new Hashtable();
        Date date = new Date();
        JarException jarException = new JarException();
        return new Date();
    }

    /**
     * Logs first, then returns a new plain Object. An exception raised inside the try would reach
     * the caller wrapped in RuntimeException.
     */
    public Object newObjectAfterLog() {
        Hashtable hashtable = new Hashtable();
        Log.d(AppUtils.unscramble("hOPmHY"), AppUtils.unscramble("XriqGEJgxDT"));
        try {
            new Exception(AppUtils.unscramble("qpJRehJP"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new Object();
    }

    public void logDateFormatTag(int intValue, boolean flag, boolean flag2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Log.d(AppUtils.unscramble("jdRVnFoLKT"), AppUtils.unscramble("IQmG"));
    }

    public void drainStack(int intValue, String text, int intValue2, long longValue, boolean flag, long longValue2, double doubleValue, int intValue3) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        Date date = new Date();
        Stack stack = new Stack();
        // The helper's return value becomes the next i, so the helper fixes how many strings are
        // pushed.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Pops until the stack is empty, printing newest first. A non-String element would fail
        // the cast with ClassCastException.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void printMatrixRowsDefault(float floatValue, float floatValue2, float floatValue3, double doubleValue, String text) {
        // The printed table does not depend on any argument, so every call prints 1 2 3 4, then 2
        // 4 6 8, then 3 6 9 12.
        printMatrixRows(true, -0.97884625f, AppUtils.unscramble("EnxULtOd"));
    }

    public void idleLoop(float floatValue, int intValue, boolean flag, String text, float floatValue2, int intValue2) {
        JarException jarException = new JarException();
        for (int i = 0; i < 46; i++) {
        }
    }

    public void createManifests(String text, int intValue, int intValue2, double doubleValue) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Manifest manifest7 = new Manifest();
        Manifest manifest8 = new Manifest();
        Manifest manifest9 = new Manifest();
    }

    public void printMatrixRows(boolean flag, float floatValue, String text) {
        Manifest manifest = new Manifest();
        ArrayList arrayList = new ArrayList();
        Date date = new Date();
        // A rectangular int[3][4], zero-filled until the loop below writes every cell.
        int[][] matrix = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                // col runs 0 to 3 and row runs 0 to 2. For example, row 1, col 2 stores 2*3 = 6.
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
                col++;
            }
            System.out.println();
        }
    }

    public void logDatesAndPrint(long longValue, long longValue2, double doubleValue, double doubleValue2, float floatValue, String text, int intValue, long longValue3) {
        Manifest manifest = new Manifest();
        // createDates runs before the log call, and the Date it returns is dropped.
        createDates(7543, false, 0.0d, true, AppUtils.unscramble("oPPlCXJNR"), AppUtils.unscramble("tuanCHpU"), -0.19664111299172893d, 3630);
        Log.d(AppUtils.unscramble("IoX_YrsWQoiH"), AppUtils.unscramble("qRBqLEShIQJwt"));
    }

    public void runProbeCalls() {
        Hashtable hashtable = new Hashtable();
        // The order matters for output: the debug line from logDatesAndPrint is written before
        // drainStack prints anything to stdout.
        logDatesAndPrint(3513L, 2796L, -0.9345238978708585d, -1.688243536895811d, 0.0f, AppUtils.unscramble("hnKNcE"), 968, 6418L);
        drainStack(3524, AppUtils.unscramble("WM"), 5509, 8984L, false, 3657L, 0.7794318986185115d, 4619);
    }

    public void logStackDrain() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        JarException jarException = new JarException();
        // One debug line is written before the stack is filled.
        Log.d(AppUtils.unscramble("eZr"), AppUtils.unscramble("qjeWe"));
        Stack stack = new Stack();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        // A second debug line is written after the stack is emptied, so the printed strings fall
        // between the two log calls in time.
        Log.d(AppUtils.unscramble("hMfDrGiWowxduv"), AppUtils.unscramble("dRJcv"));
    }
}
