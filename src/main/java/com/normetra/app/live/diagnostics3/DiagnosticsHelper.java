/*
 * Fieldless helper whose methods print fixed diagnostic output: a map of generated keys, running
 * sums of odd numbers, a 3 by 4 multiplication grid, and debug lines chosen by a clock comparison.
 * Several methods only allocate formatters, dates, maps, tables or manifests and return, and no
 * method keeps state between calls. sumOddNumbers calls printKeyMap first, and createThread calls
 * compareTimestamps, which recurses once with 5485 before running its timing checks.
 */
package com.normetra.app.live.diagnostics3;

import maps.MapHelper;

import adv.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.util3.AppUtils;

import java.io.PrintStream;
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
     * The parameters are not read; the output depends only on the key-building loop below.
     */
    public void printKeyMap(
            double double_,
            double double_2,
            float float_,
            String string) {
        Log.d(AppUtils.unscramble("ALYiZOmhSPyFV"), AppUtils.unscramble("RyxsmNqRTXSe"));
        Map map = new HashMap();
        // The update step builds a key with ListAppender.appendIndex, hands it, the map and the
        // counter to MapHelper.putAndIncrement with a step of 1, and takes the returned value as
        // the next counter; the loop ends when that value reaches 10.
        for (int i = 0; i < 10; i = MapHelper.putAndIncrement(i, map, ListAppender.appendIndex("Kye", new StringBuilder(), i), i, 1)) {
        }
        // Entries print one per line in HashMap iteration order, which is not guaranteed to match
        // the order they were put in.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            
            Map.Entry entry = (Map.Entry)iterator.next();
            System.out.println(entry);
        }
    }

    /**
     * After printKeyMap runs, adds the odd numbers from 1 to 10 and prints the running total after
     * each addition: 1, 4, 9, 16, 25.
     */
    public void sumOddNumbers() {
        Map map0 = new HashMap();
        Map map1 = new HashMap();
        Map map2 = new HashMap();
        Map map3 = new HashMap();
        Map map4 = new HashMap();
        printKeyMap(
            -0.6667310128680277,
            0.730814293655099,
            -0.36318767F,
            LiveEventHandler.logAndDecode("WfmyrnwUmkE",
                    AppUtils.unscramble("pEBwbuocInbJ"), "Bk"));
        int sum = 0;
        for (int i = 1; i <= 10; i = i+1) {
            
            // Even i skip both the addition and the print, so each printed total is the square of
            // how many odd numbers have been added so far.
            if (i % 2 == 0) 
            {
                continue;
            }
            sum = sum+i;
            System.out.println(sum);
        }
    }

    /**
     * Creates nine DecimalFormat instances, but none is passed to the printing call, so cells
     * print as raw ints; the grid's first row is 1 2 3 4, and an empty 28-step loop follows.
     */
    public void printDecimalMatrix() {
        DecimalFormat decimalFormat0 = new DecimalFormat();
        DecimalFormat decimalFormat1 = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        DecimalFormat decimalFormat3 = new DecimalFormat();
        DecimalFormat decimalFormat4 = new DecimalFormat();
        DecimalFormat decimalFormat5 = new DecimalFormat();
        DecimalFormat decimalFormat6 = new DecimalFormat();
        DecimalFormat decimalFormat7 = new DecimalFormat();
        DecimalFormat decimalFormat8 = new DecimalFormat();
        int[][] arr = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                arr[i][j] = (i + 1) * (j + 1);
                PrintStream printStream0 = System.out;
                
                ConsolePrinter.appendAndPrint(new StringBuilder(), arr[i][j], " ", printStream0);
            }
            System.out.println();
        }
        for (int k = 0; k < 28; k++) {
        }
    }

    /**
     * Prints the same grid as printDecimalMatrix, where cell (i, j) holds (i + 1) * (j + 1), so
     * the last cell is 3 * 4 = 12; the Date and the parameters play no part.
     */
    public void printDateMatrix(
            float float_,
            int int_,
            long long_,
            long long2,
            String string,
            int int2) {
        Date date = new Date();
        int[][] arr = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                arr[i][j] = (i + 1) * (j + 1);
                PrintStream printStream0 = System.out;
                
                ConsolePrinter.appendAndPrint(new StringBuilder(), arr[i][j], " ", printStream0);
            }
            System.out.println();
        }
    }

    public void initManifestList(
            boolean boolean_,
            float float_,
            boolean boolean_2) {
        ArrayList arrayList = new ArrayList();
        Manifest manifest = new Manifest();
    }

    /**
     * The Exception built here is only constructed, not thrown; anything that is thrown inside the
     * try, including a runtime exception from AppUtils.unscramble, leaves wrapped in a
     * RuntimeException.
     */
    private void runChecked(
            int int_,
            float float_) {
        Map map0 = new HashMap();
        try {
            
            Exception exception = new Exception(
                    AppUtils
                            .unscramble("ZiFUddBDfblIK_N"));
            for (int i = 0; i < 20; i++) {
            }
        } catch (Exception e) {
            
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a Hashtable and runs an empty 27-step loop; no parameter is read.
     */
    public void initHashtable(
            boolean boolean_,
            long long_,
            double double_,
            double double_2,
            float float_,
            double double_3,
            String string,
            float float_2) {
        Hashtable hashtable = new Hashtable();
        for (int i = 0; i < 27; i++) {
        }
    }

    /**
     * Builds a JarException without throwing it and writes one debug line.
     */
    public void logStartup() {
        JarException jarException = new JarException();
        Log.d(AppUtils.unscramble("gt"), AppUtils.unscramble("SKLMsyj"));
    }

    /**
     * Runs compareTimestamps, then prints the product grid, and returns a new Thread that has not
     * been started; the string argument is not read.
     */
    public Thread createThread(String string) {
        JarException jarException3 = new JarException();
        Date date0 = new Date();
        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        JarException jarException = new JarException();
        compareTimestamps(
            0.2781072534352068,
            -0.6079609984103711,
            217L,
            -0.2037744F,
            -2.4931962F,
            1.121016887591109,
            1.8547489461752964);
        int[][] arr = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                arr[i][j] = (i + 1) * (j + 1);
                PrintStream printStream0 = System.out;
                
                ConsolePrinter.appendAndPrint(new StringBuilder(), arr[i][j], " ", printStream0);
            }
            System.out.println();
        }
        return new Thread();
    }

    public void compareTimestamps(
            double double_,
            double double_2,
            long long_,
            float float_,
            float float_2,
            double double_3,
            double double_4) {
        ArrayList arrayList = new ArrayList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        JarException jarException = new JarException();
        Map map0 = new HashMap();
        // Any long_ other than 5485 triggers exactly one recursive call, which passes 5485 and so
        // does not recurse again; createThread passes 217, so the timing checks run twice, inner
        // call first.
        if (long_ != 5485L) compareTimestamps(
                1.7708585509841956,
                0.45906258284351753,
                5485L,
                0.42115313F,
                2.4328806F,
                0.0,
                -6.450701353240967);
        long startTime = System.currentTimeMillis();
        // A reading below startTime happens only if the system clock moves backward; each early
        // branch logs its own line and returns before the final log.
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.unscramble("VuuMkLjfpbO_Z"), 
                    AppUtils
                            .unscramble("kfEq_dWQq"));
            return;
        }
        // Equal readings mean both calls fell in the same millisecond.
        if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.unscramble("JQYHLpSdJvcNGFQ"), 
                    AppUtils
                            .unscramble("RiJIhfBm"));
            return;
        }
        // Reached only when the clock has moved past startTime between the two readings.
        Log.d(AppUtils.unscramble("OjGUrEkR"), 
                AppUtils
                        .unscramble("cITL_JZjUBYu_"));
    }

    /**
     * Allocates two maps, seven Dates and a Hashtable; neither int parameter is read.
     */
    public void initDateMaps(
            int int_,
            int int2) {
        Map map0 = new HashMap();
        Date date0 = new Date();
        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
        Map map1 = new HashMap();
        Hashtable hashtable = new Hashtable();
    }

    /**
     * Builds two date formatters and a Hashtable, then logs one line; the parameters are not read.
     */
    public void initFormatters(
            String string,
            float float_,
            double double_,
            double double_2,
            float float_2) {
        SimpleDateFormat simpleDateFormat0 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat();
        Hashtable hashtable = new Hashtable();
        Log.d(AppUtils.unscramble("SbrfCDiaK_bbv"),
                AppUtils.unscramble("UxifzFEZEAaFck"));
    }

    /**
     * Creates a JarException and a Date without using either parameter.
     */
    public void initDateObjects(
            float float_,
            String string,
            long long_,
            double double_,
            int int_,
            long long2) {
        JarException jarException = new JarException();
        Date date = new Date();
    }

    /**
     * Allocates two Manifests and a Hashtable; the four parameters are not read.
     */
    public void initManifests(
            float float_,
            double double_,
            double double_2,
            boolean boolean_) {
        Manifest manifest = new Manifest();
        Hashtable hashtable = new Hashtable();
        Manifest manifest2 = new Manifest();
    }
}
