/*
 * Prints small computed sequences and tables to standard output and writes debug log entries, some
 * of them chosen by comparing clock readings. There are no fields, so the methods share no state
 * and can be called in any order. A few methods chain to others: runTimeLog calls
 * compareClockAndLog, printGridTable calls logDate before printing, and logClockState calls
 * recordSample before its clock check. Every log tag and message passes through
 * AppUtils.unscramble, and grid cells and map keys are formatted by ConsolePrinter, ListAppender
 * and MapHelper.
 */
package com.normetra.app.live.diagnostics4;

import maps.MapHelper;

import Hashing.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticsLogger2 {

    /**
     * Returns a Date holding the current time at the call, whatever the arguments.
     */
    private Date makeDate(boolean param1, int param2, float param3, double param4, double param5, float param6) {
        Manifest manifest = new Manifest();
        HashMap hashMap = new HashMap();
        return new Date();
    }

    @SuppressWarnings("all")
    public void compareClockAndLog(String param1, int param2, float param3, String param4) {
        JarException jarException = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        JarException jarException1 = new JarException();
        Hashtable hashtable = new Hashtable();

        // One timestamp is taken as the baseline and each branch test takes a fresh reading, so
        // the two tests can see different times. The first branch runs only if the wall clock was
        // set back, the second if under a millisecond has passed, otherwise the third.
        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            Log.d(AppUtils.unscramble("xTUz"), AppUtils.unscramble("JMyRLGVzuUVryJ"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(AppUtils.unscramble("dUvtITUD"), AppUtils.unscramble("mZg"));
        } else {
            Log.d(AppUtils.unscramble("JEyTmZ"), AppUtils.unscramble("LIC"));
        }
    }

    /**
     * Writes one debug entry and returns a Date for the current time; none of the arguments change
     * either.
     */
    @SuppressWarnings("all")
    public Date logDate(boolean param1, int param2, int param3, double param4, boolean param5, String param6, float param7) {
        Log.d(AppUtils.unscramble("opxlRiGF_JbUE"), AppUtils.unscramble("JhAMozAaMPRWM"));

        return new Date();
    }

    @SuppressWarnings("all")
    public void initCollections(String param1, double param2, double param3, float param4,
                               long param5, boolean param6, double param7, boolean param8) {
        DecimalFormat decimalFormat = new DecimalFormat();
        HashMap hashMap1 = new HashMap();
        HashMap hashMap2 = new HashMap();
    }

    @SuppressWarnings("all")
    public void runTimeLog(float param1, float param2, float param3, int param4) {
        Manifest manifest = new Manifest();
        ArrayList arrayList = new ArrayList();
        JarException jarException = new JarException();

        // The fixed arguments are not read by compareClockAndLog, so only its clock check decides
        // which entry is logged.
        compareClockAndLog(AppUtils.unscramble("uh"), 900, 5.137023F, AppUtils.unscramble("BWRiOB"));
    }

    @SuppressWarnings("all")
    public void printKeyMap(String param1, long param2, long param3, boolean param4,
                            String param5, String param6, double param7) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        HashMap hashMap1 = new HashMap();
        HashMap hashMap = new HashMap();

        // The loop body is empty because MapHelper.putAndAdvance stores an entry keyed by
        // ListAppender.buildKey for the index and returns the next index, so the loop ends once
        // that returned value reaches 10.
        for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, hashMap, ListAppender.buildKey("Kye", new StringBuilder(), i), i, 1)) {
        }

        // HashMap iteration order is not insertion order, so entries may print in any order, each
        // as key=value.
        Iterator iterator = hashMap.entrySet().iterator();

        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    public void printOddsAndSums() {
        int[] array = new int[] {1, 2, 3, 4, 5};
        int sum = 0;

        // Prints only the odd array values, giving 1, 3 and 5.
        for (int i = 0; i < 5; i++) {
            int num = array[i];
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }

        // Keeps a running total of the odd numbers 1 to 9 and prints it after each addition: 1, 4,
        // 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void logDecimalFormat(boolean param1, boolean param2, int param3,
                               double param4, double param5, boolean param6) {
        DecimalFormat decimalFormat = new DecimalFormat();
        HashMap hashMap = new HashMap();

        Log.d(AppUtils.unscramble("qUl"), AppUtils.unscramble("IErykCNydx"));
    }

    @SuppressWarnings("all")
    public void allocateHelpers(double param1, long param2, double param3, float param4 ,
                               double param5, long param6, String param7, boolean param8) {
        Hashtable hashtable = new Hashtable();
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest = new Manifest();
    }

    /**
     * Prints the odd running totals 1, 4, 9, 16, 25, writes one debug entry, then prints a 3 by 4
     * multiplication grid.
     */
    public void printTriangleTable(long param1, float param2, double param3, String param4, boolean param5, long param6, double param7) {
        int sum = 0;
        int limit = 10;
        int oddCount = 1;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();

        for (int i = oddCount; i <= limit; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        Log.d(AppUtils.unscramble("NFtRaJMij"), AppUtils.unscramble("JoXql_Suxbnp"));

        int[][] arrayOfInt = new int[3][4];

        // Each cell is (row+1)*(column+1); row 2, column 3 gives 3*4=12, so the last row reads 3 6
        // 9 12. Each cell is printed through a fresh StringBuilder with a space after it, and the
        // println ends the row.
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 4; ++k) {
                int n = j + 1;
                int i1 = k + 1;
                arrayOfInt[j][k] = n * i1;
                ConsolePrinter.appendAndPrint(new StringBuilder(), arrayOfInt[j][k], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Writes one debug entry through logDate and drops the returned Date, then prints the same 3
     * by 4 product grid as printTriangleTable.
     */
    public void printGridTable(boolean param1) {
        logDate(false, 397, 683, 1.596508727453424, false, AppUtils.unscramble("LICIq"), -6.673839F);

        int[][] arrayOfInt = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; ++j) {
                arrayOfInt[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), arrayOfInt[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logClockState(String param1) {
        Hashtable hashtable = new Hashtable();

        // recordSample runs before the clock check, so its effects, if any, come before this
        // method's log entry.
        recordSample(8801L, -2.907045096027337, AppUtils.unscramble("jvTDWT"), 1.9102092F, AppUtils.unscramble("McuPfkr"), 211, 5138, 7850L);
        // Same three-way clock comparison as compareClockAndLog, but with its own tags and
        // messages.
        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            Log.d(AppUtils.unscramble("FDzHpXdHS"), AppUtils.unscramble("maOwPmmm_Vs"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(AppUtils.unscramble("uShZrARIH"), AppUtils.unscramble("Nam"));
        } else {
            Log.d(AppUtils.unscramble("rCbQX_DvJdxmmiU"), AppUtils.unscramble("sWUzHfZYYLec"));
        }
    }

    @SuppressWarnings("all")
    public void recordSample(long param1, double param2, String param3, float param4, String param5,
                            int param6, int param7, long param8) {
    }

    @SuppressWarnings("all")
    public void recordEvent(boolean param1, long param2, double param3, String param4, String param5) {
    }
}
