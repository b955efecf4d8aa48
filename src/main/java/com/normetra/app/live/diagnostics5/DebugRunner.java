/*
 * Fills 3 by 4 grids of products and running odd sums and sends them to standard output, fills a
 * HashMap through MapHelper and prints its entries, and writes debug lines through
 * android.util.Log with tags and messages from AppUtils.unscramble. runAll is the one method that
 * chains to others: it prints the sums and a grid, then calls initDecimal and then runLoopCheck.
 * Several methods build an Exception inside a try without throwing it. Their catch, which rethrows
 * the exception wrapped in a RuntimeException, runs only if building the message throws. The class
 * has no fields, so calls share no state.
 */
package com.normetra.app.live.diagnostics5;

import maps.MapHelper;

import Hashing.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DebugRunner {
    /**
     * Private and reached here only from runAll. A RuntimeException from its catch would leave
     * runAll at that call.
     */
    private void runLoopCheck(boolean d1, int i1, String label, String pattern, double d2, int i2) {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        Map em = new HashMap();
        try {
            new Exception(AppUtils.unscramble("tWQrKcSNYZN"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        for (int i = 0; i < 20; i++) { }
    }
    public void printMapEntries(double d1, boolean d2, float f1, int i1, String label, float f2) {
        int cols = 4;
        // Each cell holds (row+1)*(column+1), so the rows are 1 2 3 4, 2 4 6 8 and 3 6 9 12. Each
        // cell goes to ConsolePrinter.appendAndPrint with a fresh StringBuilder, and a println
        // ends each row.
        int[][] table = new int[3][cols];
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < cols; j++)
                table[i][j] = (i + 1) * (j + 1);
        for (int i = 0; i < table.length; i++) {
            for (int j = 0; j < table[i].length; j++) {
                ConsolePrinter.appendAndPrint(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
        HashMap myMap = new HashMap();
        // The loop variable takes whatever MapHelper.putAndAdvance returns, and the loop stops
        // once that value reaches 10. Each pass passes in a key built by ListAppender from the
        // current x.
        for (int x = 0; x < 10; x = MapHelper.putAndAdvance(x, myMap, ListAppender.buildKey("Kye", new StringBuilder(), x), x, 1)) { }
        // HashMap iteration order is not insertion order, so entries may print in any order, each
        // as its key=value text.
        Iterator iterator = myMap.entrySet().iterator();
        while (iterator.hasNext())
            System.out.println(iterator.next());
    }
    public void throwAfterManifest(String ctx) {
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
        Manifest m3 = new Manifest();
        Manifest m4 = new Manifest();
        Manifest m5 = new Manifest();
        Manifest m6 = new Manifest();
        // The String returned by formatLabel is discarded; as shown, formatLabel gives a new empty
        // string whatever the arguments.
        formatLabel(AppUtils.unscramble("RCRSuDYl"), false, true, true, false, AppUtils.unscramble("VJz"), 4.242701186744524, true);
        try {
            new Exception(AppUtils.unscramble("GpOQIwTP"));
            // Returning inside the try ends the method normally unless building the message
            // throws, which the catch rethrows wrapped.
            return;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public void logMessage(int level, double d2, float f1, String pattern, double d3, float f2) {
        Log.d(AppUtils.unscramble("RcJtgdTLZBykwV"), AppUtils.unscramble("MxtLWnImCu"));
    }
    public void runAll() {
        Map em2 = new HashMap();
        Manifest m7 = new Manifest();
        List list = new ArrayList();
        Hashtable lht2 = new Hashtable();
        int sum = 0;
        // Only odd i are added, and the sum is printed after each addition, giving 1, 4, 9, 16,
        // 25.
        for (int i = 1; i <= 10; i++)
            if (i % 2 != 0) { sum += i; System.out.println(sum); }
        {
            int cols2 = 4;
            int[][] other = new int[3][cols2];
            for (int i = 0; i < 3; i++)
                for (int j = 0; j < cols2; j++)
                    other[i][j] = (i + 1) * (j + 1);
            for (int i = 0; i < other.length; i++) {
                for (int j = 0; j < other[i].length; j++) {
                    ConsolePrinter.appendAndPrint(new StringBuilder(), other[i][j], " ", System.out);
                }
                System.out.println();
            }
        }
        initDecimal(2062, 2.5145348138852732);
        runLoopCheck(false, 8682, AppUtils.unscramble("hwgafEEb"), AppUtils.unscramble("dp"), -3.237207731560739, 9297);
    }
    public String formatLabel(String a, boolean d1, boolean d2, boolean d3, boolean d4, String b, double d5, boolean d6) {
        // A fresh empty String on every call; no argument changes the result.
        return new String();
    }
    public void sumAndLog(String label, float f1, float f2, boolean b, float f3, int i) {
        int sum = 0;
        for (int i2 = 1; i2 <= 10; i2++)
            if (i2 % 2 != 0) { sum += i2; System.out.println(sum); }
        try {
            new Exception(AppUtils.unscramble("oj"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        Log.d(AppUtils.unscramble("zGmaNO"), AppUtils.unscramble("FYRcUGSRHhRsMNq"));
    }
    public void logAndThrow(boolean b, float f, int i) {
        JarException startupFailure = new JarException();
        Log.d(AppUtils.unscramble("Z_JApeLcA"), AppUtils.unscramble("jQ_vt_kMuD_j"));
        try {
            new Exception(AppUtils.unscramble("GyYpFVBR"));
            return;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public void recurse(double d1, int i2) {
        Hashtable ht = new Hashtable();
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
        Manifest m3 = new Manifest();
        // Only the exact pair (-6.269074375553931, 3472) stops the recursion. Any other input
        // makes one nested call with that pair, which returns at once, so the depth is at most two
        // frames. The double test is exact equality, so a value that differs only slightly still
        // recurses once.
        if (d1 == -6.269074375553931 && i2 == 3472) return;
        recurse(-6.269074375553931, 3472);
    }
    public void initDecimal(int v, double d2) {
        Manifest m = new Manifest();
        DecimalFormat fmt = new DecimalFormat();
        Hashtable lh = new Hashtable();
        Manifest m8 = new Manifest();
    }
    public void initSimpleDate(boolean d1, boolean d2, long v, boolean d3, boolean d4, boolean d5, int i1, float f) {
        SimpleDateFormat sd2 = new SimpleDateFormat();
    }
    public void initManifests(double d) {
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
    }
    public void noOpStage() { }
    public void noOpFlag(boolean b) { }
}
