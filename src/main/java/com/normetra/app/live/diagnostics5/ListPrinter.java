/*
 * Prints fixed number sequences and helper-built lists, stacks and maps to standard output, and
 * writes Android debug log lines chosen by clock comparisons. The methods share no fields, and
 * each runs on its own. printListRecursively prints a helper-filled list, then either returns or
 * overwrites its parameters with fixed values and calls itself once, so it never goes deeper than
 * two levels. List and stack contents come from MessageFilter and MessageConverter helpers that
 * also return the next loop counter; map contents come from MapHelper and ListAppender.
 * logFailureTimestamp compares a value returned by FailureLogger with the current time to pick one
 * of three log lines.
 */
package com.normetra.app.live.diagnostics5;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import com.normetra.app.live.diagnostics.FailureLogger;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ListPrinter {

    private void allocateMapAndTable(double limit) {
        java.util.HashMap<String, String> hmap = new java.util.HashMap<String, String>();
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
    }

    /**
     * Builds and prints a fresh list on every level, so a caller that passes other values sees the
     * list printed twice, and a caller that already passes the fixed values sees it once.
     */
    private void printListRecursively(long limit, boolean count, int lower, float interval, long flag, boolean temp, String title, double bias) {
        Date current = new Date();
        DecimalFormat format = new DecimalFormat();
        java.util.ArrayList<String> list2 = new java.util.ArrayList<String>();
        // The loop counter is advanced by the helper call.
        for(int i=0; i<10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list2, i, 1)) {
        }
        for(String value : list2) {
            System.out.println(value);
        }
        // The stop test checks only limit, lower, flag and temp; count, interval, title and bias
        // do not affect whether the recursion ends.
        if(limit == 9664 && lower == 6134 && flag == 1163 && temp) {
            return;
        }
        // These assignments change only this call's copies of the parameters, and they make the
        // next level meet the stop test above.
        limit = 9664;
        count = false;
        lower = 6134;
        interval = 5.0119596f;
        flag = 1163;
        temp = true;
        // The title is computed only on the level that recurses, so LiveEventHandler.logAndDecode
        // runs at most once per outer call.
        title = LiveEventHandler.logAndDecode("cpPuwoxcV", AppUtils.unscramble("GNmlqe"), "IY");
        bias = -3.9210298524023472;
        // Calls itself again; a level that already has the fixed values stops after printing.
        printListRecursively(limit, count,lower, interval, flag, temp, title, bias);
    }

    public void allocateListAndJar(String name, int offset, String mode) {
        java.util.ArrayList<Object> freshList = new java.util.ArrayList<Object>();
        JarException exception = new JarException();
    }

    /**
     * Adds only the odd n from 1 to 10 and prints the running total after each one, giving 1, 4,
     * 9, 16 and 25.
     */
    public void printOddSum(long origin, int index, double factor, long flag, float previous, int bias, int target, long freq, String key) {
        Date now = new Date();
        java.util.Hashtable<String, String> evenTable = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> oddTable = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> oddnessTable = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> othernessTable = new java.util.Hashtable<String, String>();
        int total = 0;
        for(int n=1; n<=10; n++) {
            if(n%2!=0) {
                total += n;
                System.out.println(total);
            }
        }
    }

    public void allocateDateAndFormat(long marker, int cutoff, int limit, double bias, String alias, long label, int index, boolean persist, int freq) {
        Date current = new Date();
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat();
        Manifest manifest = new Manifest();
        DecimalFormat format = new DecimalFormat();
    }

    public void logClockComparison(int n, float mass, float range, long freq, float flag, String mode, float factor, String lookup, long interval) {
        DecimalFormat format = new DecimalFormat();
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat();
        long previous;
        previous = System.currentTimeMillis();
        if(System.currentTimeMillis() < previous) {
            android.util.Log.d(AppUtils.unscramble("Mz"), AppUtils.unscramble("fIMoBYgRChAi_B"));
        }
        else {
            if(System.currentTimeMillis() == previous) {
                android.util.Log.d(AppUtils.unscramble("fx"), AppUtils.unscramble("rTBF"));
            }
            else {
                android.util.Log.d(AppUtils.unscramble("RvtenztkpPBqz"), AppUtils.unscramble("SFJp"));
            }
        }
    }

    /**
     * Prints one number, the first running total of 1, 2, 3 and so on that reaches at least 5.
     */
    public void printBoundedTotal(float bias, double freq, float previous, float marker) {
        DecimalFormat format = new DecimalFormat();
        java.util.HashMap<String, String> hmap = new java.util.HashMap<String, String>();
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Date current = new Date();
        int total = 0;
        // Worked trace: the totals are 1, 3 and then 6, which meets the limit of 5, so the loop
        // breaks at n=3 and 6 is printed.
        for(int n=1; n<=10; n++) {
            total += n;
            if(total >= 5) {
                break;
            }
        }
        System.out.println(total);
    }

    public void allocateFormatPair(boolean count) {
        DecimalFormat format = new DecimalFormat();
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat();
    }

    public void allocateDateFormats(long origin, double bias, long key, String title, float limit, float flag, String name) {
        Date current = new Date();
        DecimalFormat format = new DecimalFormat();
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat();
    }

    /**
     * Fills a stack through MessageConverter.appendAndPush and prints it newest first, emptying it
     * in the process.
     */
    public void drainStackWithFormats(boolean count, String key, int n) {
        DecimalFormat format1 = new DecimalFormat();
        DecimalFormat format2 = new DecimalFormat();
        java.util.Stack<String> stack = new java.util.Stack<String>();
        // The loop counter is advanced by the helper call.
        for(int i=0; i<10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while(!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Puts entries built by ListAppender.buildEntry into a raw HashMap through
     * MapHelper.putAndAdvance, prints every entry, then writes one debug line.
     */
    public void printMapAndLog(int bias) {
        java.util.HashMap map = new java.util.HashMap();
        // The loop counter is advanced by the helper call.
        for(int i=0; i<10; i = MapHelper.putAndAdvance(i, map, ListAppender.buildEntry("Kye", new StringBuilder(), i), i, 1)) {
        }
        // HashMap iteration order is unspecified, so entries may print in an order that differs
        // from insertion order.
        for (Object entry: map.entrySet()) {
            System.out.println(entry);
        }
        android.util.Log.d(AppUtils.unscramble("CESyKcLzuGpBHQX"), AppUtils.unscramble("EBY"));
    }

    public void allocateHashMap(float limit) {
        java.util.HashMap<String, String> map = new java.util.HashMap<String, String>();
    }

    /**
     * Which of the three debug lines is written depends on the long returned by
     * FailureLogger.logAndTimestamp, compared with the current millisecond clock.
     */
    public void logFailureTimestamp(String label, int origin, String name, float marker, String tag, float previous) {
        long top;
        top = FailureLogger.logAndTimestamp("SSf", AppUtils.unscramble("MmkLTJBXuSi"));
        // Taken when the returned value is later than the current clock reading.
        if(System.currentTimeMillis() < top) {
            android.util.Log.d(AppUtils.unscramble("mz"), AppUtils.unscramble("LAhuceVR"));
        }
        else {
            // Taken when the returned value equals the current millisecond; a smaller value falls
            // through to the else branch below.
            if(System.currentTimeMillis() == top) {
                android.util.Log.d(AppUtils.unscramble("jMxjKZSnEgFagot"), AppUtils.unscramble("KopPssfpKMdp"));
            }
            else {
                android.util.Log.d(AppUtils.unscramble("T_HRmTi"), AppUtils.unscramble("njENIEyZEmtprr"));
            }
        }
    }

    public void noOpTimings(long flag, int n, String status, int cutoff, double freq, float ratio, float interval) {
    }
}
