/*
 * Independent console and logcat routines that share no fields and can be called in any order.
 * Several methods add the odd numbers from 1 to 10 and print each running total. One method prints
 * a 3-by-4 product table. Others compare repeated System.currentTimeMillis reads to pick one of
 * three debug messages. Every Log.d tag and message first passes through AppUtils.unscramble.
 * runProbe is the only method here that calls another one, printOddSums.
 */
package com.normetra.app.live.diagnostics4;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class NoiseLogger {

    /**
     * Adds 1, 3, 5, 7 and 9 in turn and prints each running total, so the console shows 1, 4, 9,
     * 16 and 25 on separate lines, and then writes one debug line.
     */
    public void sumOddAndLog(long startTime, long endTime, float ratio, int count, int offset, int limit, int step) {
        new HashMap();
        int sum = 0;
        for (int i = 0; i < 8; i++) {
        }
        for (int i = 1; i <= 10; i++) {
            // i % 2 != 0 keeps only odd i, so with i from 1 to 10 there are exactly five additions
            // and five printed lines.
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        Log.d(AppUtils.unscramble("YBDsZ"), AppUtils.unscramble("zacr"));
    }

    public void compareClockTime(long startTime, int count, double factor, long offset, long endTime) {
        new JarException();
        new Date();
        new ArrayList();
        long timeInMillis2 = System.currentTimeMillis();
        // Each condition makes its own currentTimeMillis call, so the else-if compares a newer
        // read than the one tested here. A clock set backward takes the first branch, a read in
        // the same millisecond takes the second, and any later millisecond takes the third.
        if (System.currentTimeMillis() < timeInMillis2) {
            Log.d(AppUtils.unscramble("DHgyTxyT"), AppUtils.unscramble("kAJQAVjoPfeW_pY"));
        } else if (System.currentTimeMillis() == timeInMillis2) {
            Log.d(AppUtils.unscramble("cehbrKJil_ohy_"), AppUtils.unscramble("pUrfwSbKurI"));
        } else {
            Log.d(AppUtils.unscramble("CMVLiNmunDbPa"), AppUtils.unscramble("wnGhgFYzrTvOpy"));
        }
    }

    public void initEmptyMap() {
        new HashMap();
    }

    /**
     * Prints the same five running odd sums, 1, 4, 9, 16 and 25, without logging; count does not
     * change the loop bounds.
     */
    public void printOddSumTable(int count) {
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new JarException();
        new Date();
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new Hashtable();
        new Hashtable();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void idleLoop(int count, float ratio, String text, String label, int index, String key) {
        for (int i = 0; i < 32; i++) {
        }
    }

    public void spinWait(String text, float ratio, int count, double factor, String label, double amount) {
        for (int i = 0; i < 65; i++) {
        }
    }

    /**
     * Logs one line, then fills a 3-row by 4-column table where cell (i, j) holds (i+1)*(j+1),
     * giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12. Each cell goes to ConsolePrinter.appendAndPrint
     * with a one-space string and System.out.
     */
    private void printMultiplicationTable(int count, float scale, float ratio, long startTime, long endTime, double factor)
    {  int i, j;  

        Log.d(AppUtils.unscramble("wmNqxA"), AppUtils.unscramble("jEns_LBOKlUaIv"));
        int table[][] = new int[3][4];  

        for (i = 0; i < 3; i++) {
            for (j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);  
                ConsolePrinter.appendAndPrint(new StringBuilder(), table[i][j], " ", System.out);
            }
            // Ends the row after its four cells, so the three rows print on separate lines.
            System.out.println();  
        }
    }

    /**
     * Prints running odd sums 1, 4, 9, 16 and 25; runProbe calls it with fixed arguments, which do
     * not alter this output.
     */
    public void printOddSums(int count, long offset, double factor, int index, float ratio)
    {
        new JarException();
        new ArrayList();
        new DecimalFormat();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        int sum = 0;
         
         
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum  += i;
                System.out.println(sum);
            }
        }
    }


    /**
     * Prints the odd sums through printOddSums, then runs a guarded block, then writes one debug
     * line. A RuntimeException from the guarded block skips the log line.
     */
    public void runProbe(float ratio, String text, String label, int count, float scale, long offset, String key) {

        new Date();


        for (int i = 0; i < 61; i++) {
        }


        printOddSums(2446, 6732L, 1.3241801429523317, 1879, 0.113378525F);

        try {
            new Exception(AppUtils.unscramble("cyyMxqeUj_Hkh"));
        } catch (Exception exception) {

            // Wrapping keeps the method free of a throws clause while the original exception stays
            // reachable as the cause.
            throw new RuntimeException(exception);
        }

        Log.d(AppUtils.unscramble("kyUMNp_yPg"), AppUtils.unscramble("yvyWU"));


    }

    /**
     * Returns from inside the try once the exception object is built; the catch turns any thrown
     * exception into an unchecked one, keeping the original as its cause.
     */
    public void rethrowAsRuntime(int count) {
        new Date();

        new Hashtable();

        try {
            new Exception(AppUtils.unscramble("Pn_pcUTo"));
            return;
        } catch (Exception exception) {

            throw new RuntimeException(exception);
        }

    }

    public void prepareManifest(long startTime, long endTime, boolean enabled, double factor, String text, float width, float height, boolean visible, String label) {
        new Manifest();
    }

    public void formatDecimals(float ratio, double factor, boolean enabled, float scale, float weight, double amount) {

        new DecimalFormat();
        new DecimalFormat();
    }

    /**
     * Follows the same try, return, wrap-as-RuntimeException pattern as rethrowAsRuntime.
     */
    public void validateOrThrow(long startTime, boolean enabled, String text, long offset, long duration, long timeout, long endTime, float ratio) {
        new ArrayList();
        new Date();
        try {
            new Exception(AppUtils.unscramble("tXPSvffXbvPa__"));
            return;
        } catch (Exception exception) {

            throw new RuntimeException(exception);
        }

    }

    public void logDebugMessage(boolean enabled, double factor) {

        Log.d(AppUtils.unscramble("VIUkuRdOlQJLv"), AppUtils.unscramble("iqJIaciBmZc"));
    }



}
