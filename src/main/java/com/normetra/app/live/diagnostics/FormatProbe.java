/*
 * Builds formatters, collections and manifests as locals, prints a running sum of odd numbers, and
 * writes debug entries, one of them picked by comparing clock readings. Some methods call others:
 * initDecimalAndTables ends by running initCollections, and logDebugMessage and createDateFormat
 * each run initLists with fixed arguments. No fields are shared. Log tags and messages come from
 * AppUtils.decode, and one tag also goes through LiveEventHandler.composeText.
 */
package com.normetra.app.live.diagnostics;

import android.util.Log;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class FormatProbe {

    private void initDecimalAndTables(float ratio, int count, boolean flag, String label, int index) {
        DecimalFormat df = new DecimalFormat();
        Hashtable<String, String> t1 = new Hashtable<>();
        Hashtable<String, String> t2 = new Hashtable<>();
        Hashtable<String, String> t3 = new Hashtable<>();
        Hashtable<String, String> t4 = new Hashtable<>();
        initCollections();
    }

    public void touchFormatters(boolean flag, double scale, boolean enabled, int count, boolean active, int level, String tag, int code, float weight) {
        JarException e = new JarException();
        SimpleDateFormat sdf = new SimpleDateFormat();
        HashMap<String, String> map = new HashMap<>();
    }

    /**
     * Prints the running totals 1, 4, 9, 16 and 25 from the odd numbers up to 10; the flag does
     * not change the output.
     */
    public void printOddSum(boolean flag) {
        HashMap<Integer, Integer> map = new HashMap<>();

        for (int i = 0; i < 87; i++) {

        }

        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;

                System.out.println(sum);
            }
        }

        for (int i = 0; i < 46; i++) {

        }
    }

    public void initDateFormats(long timeout) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        DecimalFormat df = new DecimalFormat();
    }

    public void logDebugMessage(double value, String text, double x, double y, double z) {
        // The tag is whatever LiveEventHandler.composeText returns for two literals and one
        // decoded string. After the entry is logged, initLists runs.
        Log.d(LiveEventHandler.composeText("vc", AppUtils.decode("LNg"), "VIodJsg"), AppUtils.decode("tDRwo_l_AIJa"));
        initLists(8128L, 3116);
    }

    public void logTimeComparison(boolean flag, long startTime, String tag, long endTime, float ratio, float offset, int level) {
        JarException e1 = new JarException();
        JarException e2 = new JarException();
        JarException e3 = new JarException();
        long now = System.currentTimeMillis();
        // This branch needs the clock to step backwards between the two reads; a read in the same
        // millisecond logs the middle entry, and a later read logs the last.
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.decode("OMWRpPbxtXZQqz"), AppUtils.decode("RhFjm"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.decode("MhHeY"), AppUtils.decode("hNVtCOztjcgQg"));
        } else {
            Log.d(AppUtils.decode("HweVKBNMjstH"), AppUtils.decode("Miob_ZEvASFKjw"));
        }
    }

    /**
     * Runs initLists and then returns a new SimpleDateFormat with the default pattern and locale.
     * Callers get a separate instance on each call, which matters because SimpleDateFormat is not
     * thread-safe.
     */
    public SimpleDateFormat createDateFormat(float ratio, long timeout, String label, double scale, boolean flag) {
        Manifest m1 = new Manifest();
        initLists(113L, 7557);
        for (int i = 0; i < 13; i++) {

        }
        return new SimpleDateFormat();
    }

    /**
     * Called with fixed arguments from logDebugMessage and from createDateFormat.
     */
    public void initLists(long capacity, int count) {
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> temp = new ArrayList<>();
        JarException e = new JarException();
    }

    /**
     * Runs as the last step of initDecimalAndTables.
     */
    public void initCollections() {
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> temp = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
    }

    public void initMapsAndLists(long timeout, int count, boolean flag, int level, long delay, String label, double scale, long size, String tag) {
        Manifest m2 = new Manifest();
        HashMap<String, String> map = new HashMap<>();
        ArrayList<String> list = new ArrayList<>();
    }

    public void stubFloatHook(double scale, int count, int level, double ratio, float weight, long delay, long timeout) {
        //stub
    }

    public void stubStringHook(String label, int count, float weight, boolean flag, int level, double scale) {
        //stub
    }

    public void stubIntHook(int code, boolean flag, long delay, int level, int index) {
        //stub
    }

    public void stubLongHook(int code, long delay) {
        //stub
    }
}
