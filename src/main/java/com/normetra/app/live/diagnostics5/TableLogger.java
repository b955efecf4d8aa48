/*
 * Prints 3 by 4 grids of products and running sums of odd numbers up to 10 to standard output, and
 * writes debug lines through android.util.Log. Tags and messages come from AppUtils.unscramble,
 * except in logTagged, whose tag comes from LiveEventHandler.join. Many methods also create
 * formatters, manifests, lists or tables as locals that end with the call. The class keeps no
 * fields and its methods do not call each other, so each call stands alone and call order does not
 * matter. Where a try builds an Exception without throwing it, the catch, which rethrows the
 * exception wrapped in a RuntimeException, runs only if building the message throws.
 */
package com.normetra.app.live.diagnostics5;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TableLogger {
    private void warmUpManifests(long v, boolean d2, boolean d3, long ts) {
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
    }
    public void printMultiplicationTablesAndThrow(int a, double b, long c, boolean d2, String e, long f, int g, String h) {
        int cols = 4;
        // Filled as (row+1)*(column+1), giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12. The braced
        // block below prints the same values a second time from its own array.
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
        {
            // The braces scope cols2 and other to this block. Changing cols2 alone resizes both
            // the fill loop and the print loop.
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
        try {
            new Exception(AppUtils.unscramble("YPLPXDuOpKP"));
            // The return inside the try ends the method normally. Only an exception from building
            // the message reaches the catch and leaves as a RuntimeException.
            return;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public void printMultiplicationTable(boolean d1, int a, boolean d2, double b, double c, String d3, String e, long f, float g) {
        int cols = 4;
        int[][] table = new int[3][cols];
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < cols; j++)
                table[i][j] = (i + 1) * (j + 1);
        // The print loops walk table.length rows and each row's own length, not the fixed 3 and
        // cols, so they stay in step if the array shape changes.
        for (int i = 0; i < table.length; i++) {
            for (int j = 0; j < table[i].length; j++) {
                ConsolePrinter.appendAndPrint(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }
    public void logTimeComparison(int x, float y, int z, float temp, double d1, double d2, double d3) {
        // now is read once, and each test below takes a new reading. The first branch logs only if
        // the clock steps back, the second only if the reading is still the same millisecond. A
        // tick between the two tests lands in the else branch.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("PK"), AppUtils.unscramble("a_dIyhioH"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("KpXp_pMtbDj"), AppUtils.unscramble("UkSpNKZKldHbO"));
        } else {
            Log.d(AppUtils.unscramble("lF"), AppUtils.unscramble("K_KVsXl"));
        }
        // Logged after whichever branch ran, so every call writes exactly two debug lines.
        Log.d(AppUtils.unscramble("zLGd_vHvAkQeuwp"), AppUtils.unscramble("IWrCABUNpPuLOA"));
    }
    public void allocateCollections(boolean b1, int i1, int i2, boolean b2, int i3, int i4, int i5) {
        Hashtable ht = new Hashtable();
        List list1 = new ArrayList();
        List list2 = new ArrayList();
        List list3 = new ArrayList();
        List list4 = new ArrayList();
        List list5 = new ArrayList();
    }
    public void logStartup(int s, float f) {
        Hashtable lh = new Hashtable();
        Date d = new Date();
        Log.d(AppUtils.unscramble("JGWD"), AppUtils.unscramble("JcZVG"));
    }
    public void logTimeAndPrintTable(float f) {
        Hashtable ht = new Hashtable();
        for (int i = 0; i < 81; i++) { }
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("YlwZJBRCxZRFLy"), AppUtils.unscramble("dhhYooRe"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("BnJZoZoTr"), AppUtils.unscramble("TEMVvKDBRVzWtr"));
        } else {
            Log.d(AppUtils.unscramble("cLNoaRZ"), AppUtils.unscramble("HkzBnqynmd"));
        }
        Log.d(AppUtils.unscramble("YdCLyLBcgLp"), AppUtils.unscramble("VzjHUyyj_VAv"));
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
    }
    public void logTagged(int level, float threshold, boolean enabled, float value, int code, boolean flag, long ts, float multiplier, int idx) {
        // The tag is what LiveEventHandler.join returns for the first literal, the unscrambled
        // string and the second literal, in that order. The message comes from AppUtils.unscramble
        // alone.
        Log.d(LiveEventHandler.join("KUAYwUQd", AppUtils.unscramble("Ff"), "dX"), AppUtils.unscramble("tYlyQSiAFKjb"));
    }
    public void logHashtables(long baseline) {
        JarException startupFailure = new JarException();
        Hashtable lh = new Hashtable();
        Hashtable lc = new Hashtable();
        Hashtable lm = new Hashtable();
        Hashtable ll = new Hashtable();
        Hashtable li = new Hashtable();
        Log.d(AppUtils.unscramble("iq_kkmOY"), AppUtils.unscramble("EAbPkGUyzEL_LS"));
    }
    public void sumOddsAndLog(String a, int b, String c, boolean d2, double d3, long d4) {
        Manifest m = new Manifest();
        int sum = 0;
        // Only odd i are added, and the sum is printed after each addition, giving 1, 4, 9, 16, 25
        // before the clock comparison runs.
        for (int i = 1; i <= 10; i++)
            if (i % 2 != 0) { sum += i; System.out.println(sum); }
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("nAwRGC_X"), AppUtils.unscramble("XFtERVOcH"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("IKOToI"), AppUtils.unscramble("fp_JNsozTEhu"));
        } else {
            Log.d(AppUtils.unscramble("BTaZixwx"), AppUtils.unscramble("rxQkYUrmygLsrg"));
        }
    }
    public Object newPlaceholder(long v, double d2, boolean d3) {
        Date today = new Date();
        DecimalFormat fmt = new DecimalFormat();
        DecimalFormat f1 = new DecimalFormat();
        DecimalFormat f2 = new DecimalFormat();
        DecimalFormat f3 = new DecimalFormat();
        DecimalFormat f5 = new DecimalFormat();
        try {
            // The two try blocks run one after the other. If the first message build throws, the
            // second never runs and no Object is returned.
            new Exception(AppUtils.unscramble("CNOd"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        try {
            new Exception(AppUtils.unscramble("vgql_Hd"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // A new Object on every call, so no two calls share the result.
        return new Object();
    }
    public Date getCurrentDate(boolean d) {
        Map em2 = new HashMap();
        Date today = new Date();
        DecimalFormat fmt = new DecimalFormat();
        Hashtable lht2 = new Hashtable();
        List list = new ArrayList();
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("dMa_viTnETaIqEu"), AppUtils.unscramble("KeEnRD"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("WkgcEiuqUFFHvVy"), AppUtils.unscramble("jGLrTbjUzKtAAj"));
        } else {
            Log.d(AppUtils.unscramble("VwlPQSnGCD"), AppUtils.unscramble("ulakUSnQ__t"));
        }
        // Returns a Date created after the logging, a separate instance from today and possibly a
        // few milliseconds later.
        return new Date();
    }
    public void initFormatters(long v, String label) {
        SimpleDateFormat sdiso = new SimpleDateFormat();
        SimpleDateFormat sd2 = new SimpleDateFormat();
        for (int i = 0; i < 64; i++) { }
    }
    public void printTable(long v, String label) {
        SimpleDateFormat sd3 = new SimpleDateFormat();
        Date d = new Date();
        DecimalFormat df2 = new DecimalFormat();
        DecimalFormat df3 = new DecimalFormat();
        {
            int cols2 = 4;
            // The same 3 by 4 product grid as elsewhere in this class, with values 1 2 3 4, 2 4 6
            // 8 and 3 6 9 12 printed row by row.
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
    }
}
