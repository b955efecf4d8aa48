/*
 * Mixes stdout printing with android.util.Log output. Some methods print the odd running sums, a 3
 * by 4 product table, or the entries of a HashMap filled through MapHelper, while others only
 * write a debug line. traceMapAndTime takes the longest path: it fills and prints the map, prints
 * the odd sums, and compares clock readings before a final log line. logWithHelper calls
 * createJarProbe before it logs. No fields are kept, so methods here affect one another only by
 * direct calls.
 */
package com.normetra.app.live.diagnostics7;

import maps.MapHelper;

import adv.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Trace probes that print product tables, map entries and odd running sums, and write debug lines.
 * The parameters are ignored, except that buildRecursive reads flag3 to decide whether to call itself once.
 */
public class MapTraceLogger {
    /**
     * The inner call passes false for flag3, so recursion stops after one level. The inner result
     * is discarded, and the caller always receives a new, empty StringBuilder.
     */
    public StringBuilder buildRecursive(boolean flag, String text, boolean flag2, boolean flag3, float floatValue) {
        if (flag3) {
            buildRecursive(true, AppUtils.unscramble("boa"), true, false, -0.2685176f);
        }
        return new StringBuilder();
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16, 25 as a side effect. It then returns a new
     * SimpleDateFormat built with the default pattern and locale.
     */
    public SimpleDateFormat createDateFormat() {
        ArrayList arrayList = new ArrayList();
        JarException jarException = new JarException();
        int limit = 10;
        int n = 1;
        int sum = 0;
        while (n <= limit) {
            if ((n % 2) != 0) {
                sum += n;
                System.out.println(sum);
            }
            n++;
        }
        return new SimpleDateFormat();
    }

    public void idleJarExceptions(boolean flag, boolean flag2, double doubleValue) {
        JarException jarException = new JarException();
        JarException jarException2 = new JarException();
    }

    public void logManifestProbe(boolean flag, int intValue, float floatValue, double doubleValue) {
        Hashtable hashtable = new Hashtable();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Date date = new Date();
        Manifest manifest = new Manifest();
        Log.d(AppUtils.unscramble("pxcAgFNlcAkiHRO"), AppUtils.unscramble("kZTe"));
    }

    private StringBuilder buildEmptyBuilder(String text, boolean flag, float floatValue, long longValue, String text2, float floatValue2, long longValue2) {
        // Returns a fresh empty builder whatever the arguments.
        return new StringBuilder();
    }

    public void logListManifest(int intValue) {
        ArrayList arrayList = new ArrayList();
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Log.d(AppUtils.unscramble("hICoxfwGypGP"), AppUtils.unscramble("LcSH_MUgmd"));
    }

    /**
     * Returns normally right after the debug line. Only an exception raised inside the try could
     * end the call early, and it would leave as a RuntimeException wrapping that cause.
     */
    public void logAndThrow(double doubleValue, float floatValue, boolean flag, long longValue, long longValue2, double doubleValue2, String text, float floatValue2) {
        JarException jarException = new JarException();
        HashMap hashMap = new HashMap();
        Log.d(AppUtils.unscramble("yEGroKLTLb"), AppUtils.unscramble("MzqHekQltyI"));
        try {
            new Exception(AppUtils.unscramble("zGYCP"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createDateFormats(String text, int intValue, long longValue, long longValue2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat();
        Date date = new Date();
        Hashtable hashtable = new Hashtable();
    }

    public void logWithHelper(int intValue, boolean flag, boolean flag2) {
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        // createJarProbe runs first, so a failure there stops the method before the debug line is
        // written.
        createJarProbe();
        Log.d(AppUtils.unscramble("KhRnnkJ"), AppUtils.unscramble("VPGjX_H"));
    }

    private void traceMapAndTime(double doubleValue, boolean flag, String text, long longValue, long longValue2, String text2) {
        Hashtable hashtable = new Hashtable();
        Date date = new Date();
        HashMap hashMap = new HashMap();
        // ListAppender.buildKey builds each key from a literal prefix and i.
        // MapHelper.appendAndPut receives the map, that key and i, and returns the next i, so the
        // helper fixes the step size and the end of the loop.
        for (int i = 0; i < 10; i = MapHelper.appendAndPut(i, hashMap, ListAppender.buildKey("Kye", new StringBuilder(), i), i, 1)) {
        }
        // HashMap iteration follows hashing, not insertion, so entries may print in any order.
        // Each Map.Entry prints as key=value.
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
        int limit = 10;
        int n = 1;
        int sum = 0;
        while (n <= limit) {
            if ((n % 2) != 0) {
                sum += n;
                System.out.println(sum);
            }
            n++;
        }
        // The start time is read once, and the clock is read again in each test.
        // System.currentTimeMillis is wall-clock time and can move backwards if the system clock
        // is set back, which is the only way the first branch is taken.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("hZfsHEeFsZUXG"), AppUtils.unscramble("hc"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("VnX"), AppUtils.unscramble("sKJMXcgOVkhxCZ"));
        } else {
            Log.d(AppUtils.unscramble("hkZsxfsWVnmwvZ"), AppUtils.unscramble("PfeEU"));
        }
        // This line is written whichever branch ran above.
        Log.d(AppUtils.unscramble("hOsyjeuXET_VFcj"), AppUtils.unscramble("nIHQ"));
    }

    /**
     * Prints the product table first (1 2 3 4, 2 4 6 8, 3 6 9 12), then every map entry.
     */
    public void printMatrixAndMap(long longValue, String text, boolean flag, int intValue, int intValue2) {
        int[][] matrix = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
                col++;
            }
            System.out.println();
        }
        HashMap hashMap = new HashMap();
        for (int i = 0; i < 10; i = MapHelper.appendAndPut(i, hashMap, ListAppender.buildKey("Kye", new StringBuilder(), i), i, 1)) {
        }
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
    }

    public void idleSimpleFormat(float floatValue, int intValue, long longValue, long longValue2, float floatValue2, long longValue3, double doubleValue, double doubleValue2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    /**
     * Prints the same 3 by 4 table as printMatrixAndMap, without the map part.
     */
    public void printNestedMatrix(boolean flag, float floatValue, float floatValue2, int intValue, String text, int intValue2, boolean flag2, float floatValue3, float floatValue4) {
        int[][] matrix = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
                col++;
            }
            System.out.println();
        }
    }

    public void createJarProbe() {
        JarException jarException = new JarException();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }
}
