/*
 * Groups independent routines that read the system clock, print small fixed sums, tables and
 * lists, create throwaway objects, and write Android debug entries through Log.d with
 * unscramble-produced tag and message strings. The class has no fields, so no state passes between
 * calls. Several methods take one clock reading and then compare it with later readings. They pick
 * one of three fixed log entries depending on whether the clock moved back, stayed in the same
 * millisecond, or moved forward.
 */
package com.normetra.app.live.diagnostics3;

import com.normetra.app.live.diagnostics.MessageFilter;

import android.util.Log;

import output.ConsolePrinter;


import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import static app.util3.AppUtils.unscramble;

/**
 * Filler routines: clock comparisons, small printed sums and tables, throwaway allocations.
 */
public class TimingProbe {

    /**
     * Returns a Date holding the current time at construction. The list, exception and map built
     * first do not affect the result.
     */
    public Date createDate(boolean param1, String param2, boolean param3, int param4, boolean param5, float param6, float param7, boolean param8, float param9) {
        ArrayList<String> debugList = new ArrayList<>();
        JarException debugEx = new JarException();
        HashMap<String, String> debugMap = new HashMap<>();
        return new Date();
    }

    public void createManifest(long param1, float param2, String param3, double param4, long param5, int param6, double param7) {
        Manifest mf = new Manifest();
    }

    /**
     * Returns a fresh plain Object on each call, so two results are never the same instance.
     */
    public Object createObject(float param1, int param2, float param3) {
        return new Object();
    }

    /**
     * Logs once, then prints the 3 by 4 table of row-times-column products: 1 2 3 4, 2 4 6 8 and 3
     * 6 9 12.
     */
    public void printMatrix(boolean param1, float param2, float param3, boolean param4, double param5, String param6) {
        Log.d(unscramble("PMxTByybjqb"), unscramble("CKjzl"));
        int rows = 3;
        int cols = 4;
        int[][] table = new int[rows][cols];
        for (int i = 0; i < rows; i = i + 1) {
            for (int j = 0; j < cols; j = j + 1) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printAppended(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    private void logMessage(float param1, long param2, int param3, float param4, long param5, float param6) {
        Log.d(unscramble("QHg"), unscramble("Fm"));
    }

    /**
     * Fills a list through MessageFilter, prints each entry in insertion order, then logs one of
     * three entries based on clock movement.
     */
    public void printListAndLog(String param1, boolean param2, int param3, double param4, float param5, String param6, long param7, int param8) {
        Manifest dbgManifest = new Manifest();
        ArrayList<String> list = new ArrayList<>();
        // the helper adds an entry and returns the next counter value
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) {
        }
        // ArrayList iteration follows insertion order, so the entries print in the order the
        // helper added them.
        for (String s : list) {
            System.out.println(s);
        }

        long timestamp = System.currentTimeMillis();
        // Each condition makes its own currentTimeMillis call. The equality test therefore
        // compares against a newer reading than the first test did. The first branch runs only if
        // the wall clock stepped backwards, and the last runs once at least one millisecond has
        // passed.
        if (System.currentTimeMillis() < timestamp) {
            Log.d(unscramble("WCSHc_O"), unscramble("FuuFKW"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(unscramble("wwlP"), unscramble("IHAesIjrW_Yc"));
        } else {
            Log.d(unscramble("XaYMEfhgbgUBL"), unscramble("YsgqYLRy"));
        }
    }

    public void noop() {
    }

    /**
     * Prints the running total of the odd numbers from 1 to 9 after each addition: 1, 4, 9, 16,
     * 25.
     */
    public void printOddSums(int param1, int param2, long param3, boolean param4) {
        int sum = 0;
        int i = 1;
        while (i <= 10) {
            // i % 2 != 0 selects the odd values of i, so the even ones are skipped without
            // changing the sum.
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
            i = i + 1;
        }
    }

    public void createDateFormatter(boolean param1, long param2, double param3, int param4, float param5, String param6) {
        SimpleDateFormat sdf = new SimpleDateFormat();
    }

    /**
     * Makes two separate clock comparisons, each with its own starting reading, so it writes
     * exactly two debug entries per call, one from each three-way branch.
     */
    public void compareClockReadings(float param1, double param2, double param3, double param4, boolean param5, String param6, boolean param7) {
        HashMap<String, String> map = new HashMap<>();
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            Log.d(unscramble("bflhnfCALgnEeNH"), unscramble("Eay_bokpVvZMTB"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(unscramble("jyBEUpWV"), unscramble("CusXfS_lVHEfpl"));
        } else {
            Log.d(unscramble("GMCPWzyF"), unscramble("jr"));
        }
        // The second starting reading is taken after the first comparison has logged, so the two
        // comparisons can land in different branches.
        long timestamp0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp0) {
            Log.d(unscramble("uwuWymHJyan"), unscramble("eRmIFrlY"));
        } else if (System.currentTimeMillis() == timestamp0) {
            Log.d(unscramble("zji"), unscramble("YHajACaJFKEqA"));
        } else {
            Log.d(unscramble("GYRvum"), unscramble("RCgkMssmiJyeURq"));
        }
    }

    /**
     * A single three-way clock comparison; the DecimalFormat created first plays no part in it.
     */
    public void logTimestampOrder(float param1, boolean param2) {
        DecimalFormat df = new DecimalFormat();
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            Log.d(unscramble("DrlytLiNqIBQmt"), unscramble("cbnVK_NYThO"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(unscramble("wmvRFsG"), unscramble("KCXOkAdaawRjwX"));
        } else {
            Log.d(unscramble("SovekxWtn"), unscramble("NIiVBej"));
        }
    }

    public void logStatus(boolean param1, String param2, boolean param3) {
        Log.d(unscramble("YEr_sMaqYDen"), unscramble("StI"));
    }

    public void ignoreArguments(String param1, long param2, int param3, String param4, boolean param5) {
    }

    /**
     * Prints 6 from the stop-at-five sum (1, 3, 6), then logs one of three entries chosen by
     * whether the clock moved back, held or advanced.
     */
    public void sumUntilThreshold(double param1, int param2, boolean param3, double param4, int param5, double param6, int param7, double param8, boolean param9) {
        Hashtable<String, String> table = new Hashtable<>();
        int sum0 = 0;
        int i = 1;
        while (i <= 10) {
            sum0 = sum0 + i;
            if (sum0 >= 5) {
                break;
            }
            i = i + 1;
        }
        System.out.println(sum0);
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            Log.d(unscramble("Fn"), unscramble("SYyG_h"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(unscramble("DsFhiWEi"), unscramble("dgW_jGmITwsCuQ"));
        } else {
            Log.d(unscramble("xVUSDMN"), unscramble("Yjmn_"));
        }
    }

}
