/*
 * Builds lists, running sums, a map and formatter objects, and prints them to the console or logs
 * them with Log.d. The class has no fields, so its methods keep no state and can run in any order.
 * The list routines fill an ArrayList through MessageFilter.appendAndRecordSum and then print it
 * in insertion order. The arithmetic routines print running sums over 1 to 10. One call to
 * printMapEntries goes on to printOddSumAndSum and then printSumUntilLimit, so it prints map,
 * odd-sum and threshold output in that order.
 */
package com.normetra.app.live.diagnostics6;

import maps.MapHelper;

import Hashing.ListAppender;

import android.util.Log;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticsHelper {
    /**
     * Reads the clock once and again in each test, so the branch taken depends on whether the
     * millisecond has changed. A second read in the same millisecond takes the middle branch and a
     * later read takes the last one. Only a clock set back between reads reaches the first. The
     * parameters are not read.
     */
    private void logTimeComparison(float dummyFloat, double dummyDouble, boolean dummyBoolean, long dummyLong) {
        new Manifest();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new Date();
        new ArrayList<>();
        long currentTimeMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("rmUMWppfLYBs"), AppUtils.unscramble("hCXjW_Znr_GT_"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("ZbJzm"), AppUtils.unscramble("hizazQs"));
        } else {
            Log.d(AppUtils.unscramble("zhZH_WDSnmflx"), AppUtils.unscramble("alEfbmOLZwfmWh"));
        }
    }

    /**
     * Prints three blocks in a fixed order: listX, then the odd running sums, then listY.
     */
    private void printListsAndOddSums() {
        new Manifest();

        ArrayList<String> listX = new ArrayList<>();
        // the helper does the work of each step and returns the next counter value
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, listX, i, 1)) {
        }
        // ArrayList iteration follows insertion order, so entries print in the order
        // appendAndRecordSum added them.
        Iterator<String> itX = listX.iterator();
        while (itX.hasNext()) {
            System.out.println(itX.next());
        }

        int sumOdd = 0;
        for (int i = 1; i <= 10; i++) {
            // Only i = 1, 3, 5, 7 and 9 pass this test, so the sums printed are 1, 4, 9, 16 and
            // 25.
            if (i % 2 != 0) {
                sumOdd += i;
                System.out.println(sumOdd);
            }
        }

        ArrayList<String> listY = new ArrayList<>();
        // This is the same helper call as for listX but with a new, empty list, so the second
        // block is filled separately from the first.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, listY, i, 1)) {
        }
        Iterator<String> itY = listY.iterator();
        while (itY.hasNext()) {
            System.out.println(itY.next());
        }
    }

    /**
     * None of the nine parameters are read, and the objects built here go out of scope on return,
     * so a call prints and logs nothing.
     */
    public void warmUpAllocations(String label, int num, String attr, double dbl, boolean flag, float fl, long lng, int num2, int num3) {
        new HashMap<>();
        new Manifest();
        new Date();
        new SimpleDateFormat();
    }

    /**
     * The sum grows 1, 3, 6 and the loop stops at the first sum of 5 or more. So it always stops
     * at i = 3 and prints 6, whatever the arguments are. The unscrambled tag and message are
     * logged after the sum.
     */
    public void sumToThreshold(float dbl, int attr, boolean flag) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
        try {
            Exception e = new Exception(AppUtils.unscramble("GaztEqbQ"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        Log.d(AppUtils.unscramble("vaDFUJCcMJTbKU"), AppUtils.unscramble("yrYQt"));
    }

    /**
     * Prints 1, 4, 9, 16 and 25, then calls printSumUntilLimit. That method ignores the literal
     * arguments passed to it, so the output always ends with 6 and one log entry.
     */
    public void printOddSumAndSum(int attr, double dbl, float fl, boolean flag, float fl2, float fl3, float fl4, String str, String str2) {
        JarException ex = new JarException();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        printSumUntilLimit(8846, -1.7356485953934326, -5.192480773667032, 1315, 7238, false, 6753, 6398, AppUtils.unscramble("bXYvkcWC"));
    }

    /**
     * Reads none of its parameters and only builds a Hashtable and a SimpleDateFormat.
     */
    public void warmUpFormatters(float fl, float fl2, double dbl, String str, float fl3, float fl4) {
        new Hashtable<>();
        new SimpleDateFormat();
    }

    /**
     * The formatters and Hashtable built first play no part in the list. Only the listX block that
     * follows produces output.
     */
    public void printCollectedStrings(int attr, String str, boolean flag, float fl, int num, int num2) {
        new SimpleDateFormat();
        new Hashtable<>();
        new DecimalFormat();
        new SimpleDateFormat();

        ArrayList<String> listX = new ArrayList<>();
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, listX, i, 1)) {
        }
        Iterator<String> itX = listX.iterator();
        while (itX.hasNext()) {
            System.out.println(itX.next());
        }
    }

    /**
     * Returns a new, empty StringBuilder on every call, whatever the four arguments are.
     */
    public StringBuilder newBuilderAfterCheck(float fl, double dbl, boolean flag, double dbl2) {
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();

        try {
            Exception ex = new Exception(AppUtils.unscramble("EmanW"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return new StringBuilder();
    }

    public void printMapEntries(boolean flag, float fl, double dbl, long lng, double dbl2, double dbl3, String str, double dbl4) {
        JarException je = new JarException();
        try {
            Exception ex = new Exception(AppUtils.unscramble("WZogILxJRVm"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        HashMap<String, Integer> map = new HashMap<>();
        // The loop body is empty. i changes only through the value putAndAdvance returns, and the
        // keys come from ListAppender.buildKey for the current i.
        for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, map, ListAppender.buildKey("Kye", new StringBuilder(), i), i, 1)) {
        }
        // HashMap iteration order need not match insertion order, so entries may print in a
        // different order from the one in which they were put. Each entry prints as key=value.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            System.out.println(entry);
        }
        // Runs after the map is printed, so the odd sums and then the threshold sum come after the
        // map entries.
        printOddSumAndSum(8165, -0.9056001483109177, -0.3913492F, false, -2.161167F, 4.254034F, -0.7618232F, AppUtils.unscramble("msksnwk"), AppUtils.unscramble("Ws"));
    }

    public void logHashMapUsage(double dbl, double dbl2) {
        new HashMap<>();
        // Java evaluates arguments left to right, so logAndDecode builds the tag before the
        // message is unscrambled.
        Log.d(LiveEventHandler.logAndDecode("kTbdKDrtPTJGtvK", AppUtils.unscramble("PwBOOUtnA"), "FgWMHCYb"), AppUtils.unscramble("MdkKWj_SUSfdjc"));
    }

    /**
     * Prints listY the same way as the other list routines, then returns a new Object.
     */
    public Object printListReturnObject(float fl, int attr, float fl2, String str, boolean flag, int num) {
        new ArrayList<>();
        ArrayList<String> listY = new ArrayList<>();
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, listY, i, 1)) {
        }
        Iterator<String> itY = listY.iterator();
        while (itY.hasNext()) {
            System.out.println(itY.next());
        }
        return new Object();
    }

    /**
     * Uses the same threshold loop as sumToThreshold: 1 + 2 + 3 = 6 is the first sum of 5 or more,
     * so it prints 6 and then logs one entry. None of the nine parameters are read.
     */
    public void printSumUntilLimit(long lng, double dbl, double dbl2, long lng2, long lng3, boolean flag, long lng4, long lng5, String str) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
        Log.d(AppUtils.unscramble("QNnQvTToD"), AppUtils.unscramble("kZdLDVqXMzIBFi"));
    }

    /**
     * Builds four collection and exception objects, then logs one unscrambled tag and message
     * pair.
     */
    public void logCollectionSetup(String label, int num, boolean en, float fl, double dbl, double dbl2, float fl2) {
        new Hashtable<>();
        new JarException();
        new HashMap<>();
        new ArrayList<>();
        Log.d(AppUtils.unscramble("CpJQp"), AppUtils.unscramble("VhjKDxxGb"));
    }

    /**
     * Reads none of its five parameters.
     */
    public void warmUpDecimalFormats(float fl, float fl2, double dbl, double dbl2, float fl3) {
        new DecimalFormat();
        new Hashtable<>();
    }
}
