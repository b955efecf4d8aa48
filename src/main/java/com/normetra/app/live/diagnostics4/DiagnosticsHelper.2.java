package com.normetra.app.live.diagnostics4;

import app.collections.MessageConverter;

import android.util.Log;

import ConsoleWriter.ConsolePrinter;

import com.normetra.app.live.diagnostics.FailureLogger;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Logging and console output helpers. Most parameters are ignored.
 */
public class DiagnosticsHelper {

    public void logClockCheck(int param1, double param2, String param3) {
        JarException jarException = new JarException();

        // The same three-way clock check as elsewhere: later read is earlier only if the clock was
        // set back, equal within one millisecond, otherwise later.
        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            Log.d(AppUtils.unscramble("qIOl"), AppUtils.unscramble("zba"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(AppUtils.unscramble("G_BNM"), AppUtils.unscramble("Q_aBYvZqOr"));
        } else {
            Log.d(AppUtils.unscramble("aeaTRDJDipo"), AppUtils.unscramble("nAb"));
        }
    }

    @SuppressWarnings("all")
    public void runOrThrow(int param1, long param2) {
        // Stack strings are printed before the exception steps.
        printStackStrings(9969, 4882, 1.0592253F);

        // Constructing an Exception does not throw it. The catch turns a failure from unscramble
        // or the constructor into an unchecked RuntimeException.
        try {
            Exception exception = new Exception(AppUtils.unscramble("RPrQ"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

        try {
            Exception exception = new Exception(AppUtils.unscramble("RdyaBolyBUQ"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    @SuppressWarnings("all")
    public void logExpiryStatus() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat();
        Manifest manifest = new Manifest();

        long timestamp;

        // The branch shows whether now is before, in the same millisecond as, or after the
        // timestamp returned by logAndTimestamp.
        timestamp = FailureLogger.logAndTimestamp("UzWD", AppUtils.unscramble("bMRDjY"));

        if (System.currentTimeMillis() < timestamp) {
            Log.d(AppUtils.unscramble("FnKIofwR_"), AppUtils.unscramble("qE"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(AppUtils.unscramble("sWcx"), AppUtils.unscramble("Lhqv"));
        } else {
            Log.d(AppUtils.unscramble("ialdIIEBn_wF"), AppUtils.unscramble("gPSgfJjyhHUVd"));
        }
    }

    /**
     * Prints the running odd sums 1, 4, 9, 16, 25, logs one of three clock messages, then returns
     * the current time.
     */
    public Date sumOddAndDate(int param1, double param2) {
        int sum = 0;
        int limit = 10;
        int oddCount = 1;
        Manifest manifest = new Manifest();

        for (int i = oddCount; i <= limit; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            Log.d(AppUtils.unscramble("oQSpzhKzo"), AppUtils.unscramble("ntkZPiF_G"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(AppUtils.unscramble("JbiiuaXM_"), AppUtils.unscramble("WIbDjPjhf_FLwY"));
        } else {
            Log.d(AppUtils.unscramble("jgwQsJIgsz"), AppUtils.unscramble("jlEj"));
        }

        Date d = new Date();
        return d;
    }

    public void printStackStrings(int param1, int param2, float param3) {
        Hashtable hashtable = new Hashtable();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Stack stack = new Stack();

        // The loop body is empty. appendAndPush pushes onto the stack, and its return value
        // becomes the next i.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }

        // Stack pops last-in first-out, so the strings print in reverse push order. The loop
        // leaves the stack empty.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void allocateBuffers(String param1, double param2, int param3,
                                String param4, boolean param5, long param6,
                                long param7) {
        Hashtable table1 = new Hashtable();
        HashMap map = new HashMap();
        Hashtable table2 = new Hashtable();
        ArrayList arrayList1 = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        ArrayList arrayList7 = new ArrayList();
        ArrayList arrayList8 = new ArrayList();
        JarException jarException = new JarException();
    }

    public void printGridAndSum(String param1, boolean param2, int param3, boolean param4, long param5, double param6) {
        // This 93-iteration loop has no body and produces no output.
        for (int i = 0; i < 93; i++) {
        }

        int[][] array = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                array[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), array[i][j], " ", System.out);
            }
            System.out.println();
        }

        // Runs after the grid, so the odd sums and clock log follow it. The returned Date is
        // discarded.
        this.sumOddAndDate(6165, -3.7471616198268105);
    }

    public void printListAndLog(String param1, float param2, double param3, double param4, int param5, String param6) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Manifest manifest7 = new Manifest();
        Manifest manifest8 = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();

        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            Log.d(AppUtils.unscramble("vYZjUbqv"), AppUtils.unscramble("YTHPPf"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(AppUtils.unscramble("FRmB"), AppUtils.unscramble("AMWefIg"));
        } else {
            Log.d(AppUtils.unscramble("BwX"), AppUtils.unscramble("QfabM"));
        }

        ArrayList myList = new ArrayList();

        // The loop body is empty. appendAndRecordSum adds to myList, and its return value becomes
        // the next i.
        for (int i = 0; i < 10; i = com.normetra.app.live.diagnostics.MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, myList, i, 1)) {
        }

        // ArrayList keeps insertion order, so the strings print in the order they were added.
        Iterator iterator = myList.iterator();

        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }

        Log.d(AppUtils.unscramble("UTMloNPtSu"), AppUtils.unscramble("IrwpCFIkGpDA"));
    }

    public Thread createWorkerThread(long param1, double param2, int param3, double param4,
                                    long param5, double param6, int param7, String param8) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        Hashtable hashtable = new Hashtable();
        Manifest manifest = new Manifest();
        HashMap hashMap = new HashMap();
        // The thread has no Runnable and is not started. If a caller starts it, run() returns at
        // once.
        Thread thread = new Thread();
        return thread;
    }

    public void allocateTables(long param1) {
        Manifest manifest = new Manifest();
        Hashtable hashtable1 = new Hashtable();
        Hashtable hashtable2 = new Hashtable();
        Hashtable hashtable3 = new Hashtable();
        Hashtable hashtable4 = new Hashtable();
        Hashtable hashtable5 = new Hashtable();
        Hashtable hashtable6 = new Hashtable();
        Hashtable hashtable7 = new Hashtable();
        Hashtable hashtable8 = new Hashtable();
        Hashtable hashtable9 = new Hashtable();
        Manifest manifest1 = new Manifest();
    }

    /**
     * Output order is stack strings, then expiry status logs, then the 3 by 4 grid. The returned
     * thread is unstarted and has no Runnable.
     */
    public Thread startReportThread(int param1) {
        printStackStrings(7740, 65, 2.347214F);
        logExpiryStatus();

        int[][] array = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                array[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), array[i][j], " ", System.out);
            }
            System.out.println();
        }

        Thread thread2 = new Thread();
        return thread2;
    }

    public void runAndRethrow(boolean param1, double param2) {
        // An exception is only rethrown if unscramble or the Exception constructor throws.
        try {
            Exception exception = new Exception(AppUtils.unscramble("NfrrSJSkAxM"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Empty bodies. Every argument is ignored.
     */
    @SuppressWarnings("all")
    public void recordMetrics(boolean param1, boolean param2, long param3, long param4,
                             boolean param5, float param6, double param7, int param8,
                             int param9) {
    }

    @SuppressWarnings("all")
    public void recordSample(long param1) {
    }
}
