/*
 * Prints the 3x4 product table and running sums of odd numbers to standard output, and writes
 * debug entries whose strings come from AppUtils.decode. Several methods pick one of three entries
 * by comparing two clock readings. Each method uses only its own locals, except
 * createDateFormatWithLog, which calls printMatrixWithArgs to print the table before it logs and
 * returns a formatter. No call order is needed.
 */
package com.normetra.app.live.diagnostics;

import android.util.Log;

import output.ConsolePrinter;
import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

public class ReportProbe {

    public void sumOddsWithException(boolean flag, int count, double scale, int level, float ratio, boolean enabled) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Hashtable<String, String> t = new Hashtable<>();
        try {
            new Exception(AppUtils.decode("PggMGCQgLC"));
        } catch (Exception re) {
            throw new RuntimeException(re);
        }

        // Adds 1, 3, 5, 7 and 9 in turn and prints the running total after each: 1, 4, 9, 16, 25.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Writes a single debug entry; nothing goes to standard output.
     */
    public void logHashtable(double scale) {
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> temp = new ArrayList<>();
        Date date = new Date();
        Hashtable<String, String> t = new Hashtable<>();
        Log.d(AppUtils.decode("hVFJy"), AppUtils.decode("MZ_"));
    }

    /**
     * Prints the same odd running totals, 1 through 25, as sumOdds.
     */
    public void printOddSumDates(float weight) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date date = new Date();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Prints the table and then writes one debug entry.
     */
    public void printMatrixAndLog(float weight, double scale, double offset) {
        DecimalFormat df = new DecimalFormat();
        Hashtable<String, String> t1 = new Hashtable<>();
        Date date = new Date();
        try {
            new Exception(AppUtils.decode("Xwuzwy"));
        } catch (Exception re) {
            throw new RuntimeException(re);
        }
        int matrix[][] = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        // Logged only after all three table rows have been printed.
        Log.d(AppUtils.decode("MUyHlfQKhm"), AppUtils.decode("Cxt"));
    }

    public void initListAndMap() {
        ArrayList<String> list = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < 27; i++) {

        }
    }

    public void initDateAndTable(long delay, int count) {
        Date date = new Date();
        Hashtable<String, String> t = new Hashtable<>();
        DecimalFormat df = new DecimalFormat();
    }

    /**
     * Prints the running totals of the odd numbers up to 10; none of the eight arguments changes
     * the five printed lines.
     */
    public void sumOdds(double scale, float ratio, float weight, int count, String label, double offset, String tag, String extra) {
        DecimalFormat df = new DecimalFormat();
        Hashtable<String, String> t = new Hashtable<>();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void logAndThrow(double scale, int count, int level, String label, boolean flag, String tag, int code) {
        DecimalFormat df1 = new DecimalFormat();
        DecimalFormat df2 = new DecimalFormat();
        // Logged before the try block, so this entry appears on every call.
        Log.d(AppUtils.decode("GcLyWenZM"), AppUtils.decode("piF"));
        try {
            new Exception(AppUtils.decode("vG"));
        } catch (Exception re) {
            throw new RuntimeException(re);
        }
    }

    public void initDecimal(boolean flag, boolean enabled, String label, boolean active, long delay, int count, float ratio) {
        DecimalFormat df = new DecimalFormat();
    }

    /**
     * Prints the 3x4 table through printMatrixWithArgs, logs one entry, and then returns a new
     * SimpleDateFormat with the default pattern, a separate instance on each call.
     */
    public SimpleDateFormat createDateFormatWithLog() {
        // The literal arguments only fill the parameter list; the table printed depends only on
        // the loop bounds inside printMatrixWithArgs, so it is the usual grid whose values run up
        // to 12.
        printMatrixWithArgs(-2.030154158882522, -7.824250611837931, 300, -0.02546078F, 9966, 0.0F, AppUtils.decode("lBTUttE"), 7497, false);
        Log.d(AppUtils.decode("wNTl"), AppUtils.decode("PketN"));
        return new SimpleDateFormat();
    }

    /**
     * Logs one of three clock-comparison entries, prints the table, and then prints it again.
     */
    public void printMatrixTwice(boolean flag, float weight) {
        Date date1 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        HashMap<String, String> map = new HashMap<>();
        long now = System.currentTimeMillis();
        // This branch runs only if the second read is earlier than the first; a read in the same
        // millisecond logs the middle entry.
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.decode("TiPjK_SylGU"), AppUtils.decode("yEddcVUnln"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.decode("kuwqFUonx"), AppUtils.decode("QH"));
        } else {
            Log.d(AppUtils.decode("Wnzp"), AppUtils.decode("plLmEFYZBZ_NwW"));
        }

        int matrix[][] = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        try {
            new Exception(AppUtils.decode("ViDZIQSUbmT"));
        } catch (Exception re) {
            throw new RuntimeException(re);
        }

        // The second copy is built by the same rule, so both blocks print the same twelve values.
        int matrix2[][] = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix2[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix2[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Runs three clock checks, one after another, each logging one of three entries, then prints
     * the odd-number running totals.
     */
    public void logTimeChecks(double scale) {
        ArrayList<String> list = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        DecimalFormat df1 = new DecimalFormat();
        DecimalFormat df2 = new DecimalFormat();
        DecimalFormat df3 = new DecimalFormat();
        DecimalFormat df4 = new DecimalFormat();
        DecimalFormat df5 = new DecimalFormat();
        DecimalFormat df6 = new DecimalFormat();
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.decode("BRHWiN"), AppUtils.decode("C__lN"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.decode("wOzVSlJwyk"), AppUtils.decode("MmZJjLl"));
        } else {
            Log.d(AppUtils.decode("UcFFhoaHJ"), AppUtils.decode("lpiW"));
        }
        // Each check takes its own base reading, so the result of one check does not affect the
        // next.
        long now5 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now5) {
            Log.d(AppUtils.decode("UXsroPWmXnulwO"), AppUtils.decode("TTSVdtBAzdsaS"));
        } else if (System.currentTimeMillis() == now5) {
            Log.d(AppUtils.decode("VvsIaoYIuYXgC"), AppUtils.decode("rzPEtROhZUogXzo"));
        } else {
            Log.d(AppUtils.decode("ofdDHDjKaown"), AppUtils.decode("IVSXHr"));
        }
        long now6 = System.currentTimeMillis();
        if (System.currentTimeMillis() < now6) {
            Log.d(AppUtils.decode("EDczCvDqlxjwyoo"), AppUtils.decode("tBGFV"));
        } else if (System.currentTimeMillis() == now6) {
            Log.d(AppUtils.decode("XkmKh"), AppUtils.decode("FwE"));
        } else {
            Log.d(AppUtils.decode("rq_vF"), AppUtils.decode("kr"));
        }

        // Prints 1, 4, 9, 16 and 25 after all three log entries.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

    }

    /**
     * Prints only the fixed 3x4 product table.
     */
    public void printMatrixWithArgs(double scale, double offset, int count, float ratio, int code, float weight, String label, int level, boolean flag) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Hashtable<String, String> t = new Hashtable<>();
        int matrix[][] = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void stubStringHook2(String label) {
        // stub
    }
}
