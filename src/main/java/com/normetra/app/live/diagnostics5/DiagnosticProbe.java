/*
 * Holds public methods with no shared state. They build formatters, collections, dates, manifests
 * and JarExceptions as locals, print fixed number sequences to standard output, or write Android
 * debug log entries whose tags and messages come from AppUtils.unscramble. The only chain of calls
 * runs from createPlaceholderObject into logDebugAndWarm, and from there into warmUpHashtable,
 * each with fixed literal arguments. Several methods first construct an Exception inside a try
 * without throwing it. Their catch rethrows any failure wrapped in a RuntimeException, which ends
 * the rest of that method.
 */
package com.normetra.app.live.diagnostics5;

import android.util.Log;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticProbe {
    public DiagnosticProbe() {}

    /**
     * Runs an empty 51-step loop, then returns a newly allocated empty string.
     */
    private String buildEmptyString(String text, int count, String label, boolean flag, float scale, String name, int limit, String suffix) {
        for (int step = 0; step < 51; step++) {
        }
        return new String();
    }

    /**
     * A normal call returns with no effect. Only a failure while building the message or the
     * Exception reaches the catch, which rethrows it as a RuntimeException.
     */
    public void throwWrapped(String x, int y, double z, int q, float x3) {
        try {
            new Exception(AppUtils.unscramble("VCkUff"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void warmUpCollections(String text, boolean flag, long timestamp, String label, int count) {
        List<String> arr = new ArrayList<>();
        Date date = new Date();
    }

    public void warmUpHashtable(int count) {
        Date date = new Date();
        Hashtable<Integer, Double> hashtable = new Hashtable<>();
    }

    public void printOddSum(String text) {
        Hashtable<String, double[]> lab4 = new Hashtable<>();
        Hashtable<String, Double> lab4Map = new Hashtable<String, Double>();
        Manifest manifest = new Manifest();
        // This try runs before the loop, so if its wrapped RuntimeException propagates, none of
        // the running sums below are printed.
        try {
            new Exception(AppUtils.unscramble("cfHp_ILkkQoOaV"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int j = 1;
        int r = 0;
        // Adds each odd j from 1 to 9 and prints the running total after each step: 1, 4, 9, 16,
        // 25.
        while( j<=10 ) {
            if (j % 2 == 0) {
                // do nothing
            } else {
                r += j;
                System.out.println(r);
            }
            j++;
        }
    }

    public void warmUpFormatters(long startMillis, long endMillis, boolean flag, long timeout, String text, double amount, int count) {
        HashMap<String, Double> hashMap = new HashMap<>();
        DecimalFormat formatter = new DecimalFormat();
        DecimalFormat f1 = new DecimalFormat();
        DecimalFormat f2 = new DecimalFormat();
        DecimalFormat f3 = new DecimalFormat();
        DecimalFormat f4 = new DecimalFormat();
        DecimalFormat f5 = new DecimalFormat();
        DecimalFormat f6 = new DecimalFormat();
        DecimalFormat f7 = new DecimalFormat();
        DecimalFormat f8 = new DecimalFormat();
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16, 25, then the 3 by 4 product table whose rows read 1
     * 2 3 4, 2 4 6 8 and 3 6 9 12.
     */
    public void printOddSumAndMatrix() {
        int r = 0;
        int j = 1;
        while( j<=10 ) {
            if (j % 2 == 0) {
                // do nothing
            } else {
                r += j;
                System.out.println(r);
            }
            j++;
        }
        int[][] arr = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                arr[row][col] = (row + 1) * (col + 1);
                System.out.print(arr[row][col] + " ");
            }
            System.out.println();
        }
    }

    public Object createPlaceholderObject(int count, float scale, long timestamp, String text, float ratio) {
        // Calls logDebugAndWarm with fixed literals before the empty 68-step loop. That call logs
        // one debug entry and then calls warmUpHashtable. The method returns a fresh Object,
        // distinct from every earlier return.
        logDebugAndWarm(false, 8637, 6187,true, 3.1044829242329506, AppUtils.unscramble("CVxCnNzUi"), 30);
        for (int row = 0; row < 68; row++) {
        }
        return new Object();
    }

    public void warmUpJarErrors(boolean flag) {
        JarException ex1 = new JarException();
        JarException ex2 = new JarException();
    }

    public void warmUpManifest(boolean flag, float scale) {
        List<Double> arr = new ArrayList<>();
        Manifest mf = new Manifest();
    }

    public void logDebugAndWarm(boolean flag, int count, int limit, boolean enabled, double amount, String text, int size) {
        JarException ex1 = new JarException();
        JarException ex2 = new JarException();
        Manifest mf = new Manifest();
        // The exception step comes first. If its RuntimeException propagates, neither the debug
        // entry nor the warmUpHashtable call happens.
        try {
            new Exception(AppUtils.unscramble("ZoGiLbAhWIMx"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("oGVyZ"), AppUtils.unscramble("Zs"));
        // Passes a fixed count of 4629. warmUpHashtable builds a Date and an empty Hashtable and
        // returns.
        warmUpHashtable(4629);
    }

    public void logTimeComparison(long timestamp, boolean flag, String text) {
        HashMap<String, double[]> map = new HashMap<>();
        Manifest obj1 = new Manifest();
        Manifest obj2 = new Manifest();
        Manifest obj3 = new Manifest();
        Manifest obj4 = new Manifest();
        Manifest obj5 = new Manifest();
        Manifest obj6 = new Manifest();
        Manifest obj7 = new Manifest();
        Manifest obj8 = new Manifest();
        Manifest obj9 = new Manifest();
        Manifest obj10 = new Manifest();
        // Logs exactly one entry, chosen by comparing fresh clock reads with this one: earlier
        // means the wall clock went backwards, equal means the same millisecond, and otherwise the
        // third branch runs.
        long time = System.currentTimeMillis();
        if( System.currentTimeMillis() < time )
        {
            Log.d(AppUtils.unscramble("kN_MKzH_S"), AppUtils.unscramble("Zl_bgqtgHZ"));
        }
        else if(System.currentTimeMillis() == time)
        {
            Log.d(AppUtils.unscramble("afvgfbKHyXl"), AppUtils.unscramble("VTFSOixfZR_tky"));
        }
        else
        {
            Log.d(AppUtils.unscramble("ATpcFAfSajVk"), AppUtils.unscramble("dHUvc_foTqSQdKn"));

        }
    }

    public void logTimeCheck(String text, String label, long timestamp, int count, double amount, float scale, boolean flag) {
        HashMap<String, Integer> map = new HashMap<>();
        Date now = new Date();
        // Uses the same three-way clock comparison as logTimeComparison to choose which entry to
        // log.
        long time = System.currentTimeMillis();
        if( System.currentTimeMillis() < time )
        {
            Log.d(AppUtils.unscramble("YyoGUq"), AppUtils.unscramble("rGEqvXgFBzCCfj"));
        }
        else if(System.currentTimeMillis() == time)
        {
            Log.d(AppUtils.unscramble("xvpDKPyUkrzGLxw"), AppUtils.unscramble("qcx"));
        }
        else
        {
            Log.d(AppUtils.unscramble("NJ"), AppUtils.unscramble("BdlsFoA_bFao"));
        }
        // Logged after whichever branch ran, so each call writes two entries.
        Log.d(AppUtils.unscramble("EZamqH"), AppUtils.unscramble("iEVR"));
    }

    public Properties warmUpProperties(boolean flag, long timestamp, float scale, double amount, int count) {
        JarException ex = new JarException();
        Manifest mf = new Manifest();
        // Returns a new, empty Properties on each call, so changes a caller makes reach no other
        // caller.
        return new Properties();
    }
}
