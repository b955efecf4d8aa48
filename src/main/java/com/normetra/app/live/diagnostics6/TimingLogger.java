/*
 * Combines clock-comparison logging with console output: a stack filled through
 * MessageConverter.pushAndAdvance and printed top first, the odd numbers 1, 3 and 5, and the
 * running sums 1, 4, 9, 16 and 25 of the odd numbers up to 10. Each timing check reads
 * System.currentTimeMillis into a start value and compares later readings against it, writing
 * exactly one of three decoded debug entries. There are no fields. The calls between methods are
 * logAndPrintOdds running logOddSumAndTime, and callFormatters running createFormatters.
 */
package com.normetra.app.live.diagnostics6;

import android.util.Log;

import app.collections.MessageConverter;

import app.util3.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TimingLogger {
    /**
     * After a 52-pass loop with no body, constructs an Exception without throwing it. The method
     * returns normally unless decode or the constructor throws, which the catch rethrows as a
     * RuntimeException.
     */
    private void  throwAfterLoop(int p0, String p1, boolean p2, long p3, String p4, double p5, boolean p6, boolean p7, int p8) {
        JarException ex = new JarException();
        for (int i = 0; i < 52; i++) {

        }

        try {
            new Exception(AppUtils.decode("VBXpjddoY"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Prints the stack entries newest first, then reads startTime, so the timing comparison covers
     * only the clock reads and not the stack work.
     */
    public void printStackAndCompareTime(float p0, boolean p1, long p2, boolean p3, double p4, int p5) {
        HashMap<String, String> map = new HashMap<>();
        Hashtable<String, String> table = new Hashtable<>();


        SimpleDateFormat fmt1 = new SimpleDateFormat();
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        SimpleDateFormat fmt5 = new SimpleDateFormat();

        Stack<String> stack = new Stack<>();

        // each step pushes an entry onto the stack and returns the next index
        for (int n = 0; n < 10; n = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), n, stack, n, 1)) {
        }

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        long startTime = System.currentTimeMillis();
        // The first branch runs only if the system clock steps backwards, the second if the next
        // read falls in the same millisecond, and the last otherwise. The else-if makes its own
        // clock read, so it can see a later time than the first test did.
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.decode("kAR_BiUsRpmrB"), AppUtils.decode("BIUKfKPKCcjEr_"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.decode("XDiNMPhtODch"), AppUtils.decode("VWGVoVlYn"));
        } else {
            Log.d(AppUtils.decode("xvjHQljcllrLWi"), AppUtils.decode("qbCCxmfHwtB"));
        }


    }

    /**
     * Writes one debug log entry after creating its local tables and maps, none of which appears
     * in the entry.
     */
    public void  logTableCreation(float p0, int p1, double p2) {
        Hashtable<String, String> t1 = new Hashtable<>();
        Hashtable<String, String> t2 = new Hashtable<>();
        Hashtable<String, String> t3 = new Hashtable<>();
        Hashtable<String, String> t4 = new Hashtable<>();
        Hashtable<String, String> t5 = new Hashtable<>();
        Hashtable<String, String> t6 = new Hashtable<>();
        Hashtable<String, String> t7 = new Hashtable<>();
        ArrayList<Integer> data = new ArrayList<>();
        HashMap<String, Integer> map = new HashMap<>();
        HashMap<String, String> mapp = new HashMap<>();
        HashMap<String, Integer> aps = new HashMap<>();
        HashMap<String, String> mlk = new HashMap<>();
        Hashtable<String, Integer> hj = new Hashtable<>();
        Hashtable<String, String> hjKG = new Hashtable<>();
        Hashtable<String, Integer> hHHmm = new Hashtable<>();
        Hashtable<String, String> wjhw = new Hashtable<>();
        Hashtable<String, String> obj2 = new Hashtable<>();
        Hashtable<String, String> ass = new Hashtable<>();

        Log.d(AppUtils.decode("eJhoXxnVTH_B"), AppUtils.decode("WQCeYjfypnXQwR"));
    }




    public void allocateJarException(boolean p0, boolean p1, String p2, int p3, long p4, float p5) {
        JarException ex = new JarException();
    }



    /**
     * Called by callFormatters. It builds a JarException, a list and six SimpleDateFormat locals,
     * then runs an 84-pass loop with no body, producing no output.
     */
    public void createFormatters(int p0, float p1, boolean p2, String p3, String p4, int p5, float p6, long p7, boolean p8) {
        JarException exc = new JarException();
        ArrayList<String> names = new ArrayList<>();

        SimpleDateFormat fmt1 = new SimpleDateFormat();
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        SimpleDateFormat fmt6 = new SimpleDateFormat();

        for (int k = 0; k < 84; k++) {

        }
    }


    /**
     * Runs logOddSumAndTime first, so its log entries and the running sums 1, 4, 9, 16 and 25
     * appear before the odd values 1, 3 and 5 printed here.
     */
    public void logAndPrintOdds(double p0, int p1, int p2, String p3, double p4, int p5, boolean p6, float p7, String p8)
    {
        JarException ex = new JarException();
        // The three string arguments are decoded before the call, left to right, as Java evaluates
        // arguments in that order.
        logOddSumAndTime(5885, AppUtils.decode("sj"), AppUtils.decode("uxvilUse"), AppUtils.decode("RvaOiaDsAU"), 2900);
        int[] numbers = {1, 2, 3, 4, 5};
        for (int n : numbers) {
            if (n % 2 != 0) {
                System.out.println(n);
            }
        }
    }


    /**
     * Logs one entry, prints the running sums of the odd numbers from 1 to 10, then logs one of
     * three timing entries. The sum loop runs before startTime is read, so its printing does not
     * count toward the comparison.
     */
    public void  logOddSumAndTime(int p0, String p1, String p2, String p3, int p4)
    {
        ArrayList<Integer> numbers = new ArrayList<>();

        Log.d(AppUtils.decode("UqGELgl"), AppUtils.decode("vgU"));

        int localSum = 0;
        // n runs to 10 inclusive, but only 1, 3, 5, 7 and 9 are added, giving a final localSum of
        // 25.
        for (int n = 1; n <= 10; n++) {
            if (n % 2 != 0) {
                localSum += n;
                System.out.println(localSum);
            }
        }


        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.decode("NSmKTmcbAE_gGN"), AppUtils.decode("WVVoh"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.decode("vB"), AppUtils.decode("vkyxVmFkD_MM"));
        } else {
            Log.d(AppUtils.decode("zKHIjy"), AppUtils.decode("AGhsKTkjVRG"));
        }

    }


    /**
     * Calls createFormatters with fixed values, two of which are strings decoded by
     * AppUtils.decode at call time.
     */
    public void callFormatters(long p0, double p1, boolean p2, double p3, double p4, double p5, int p6)
    {
        SimpleDateFormat fmt = new SimpleDateFormat();
        createFormatters(5818, -2.488633f, true, AppUtils.decode("tJVUukCX"), AppUtils.decode("OLkusCTiAx"), 3919, 0.18260944f, 7997L, false);
    }


    public void noOpWithArgs(String p0, double p1, double p2, float p3, long p4, double p5)
    {

    }


    public void createMap(int p0, double p1, String p2, double p3, float p4, double p5, double p6)
    {
        HashMap<String, String> kvPairs = new HashMap<>();
    }


    /**
     * Writes one debug entry. The Manifest and Date are created first but are not passed to the
     * log call.
     */
    public void logAfterManifest(long p0, double p1, String p2, String p3, String p4, int p5, double p6, float p7)
    {
        Manifest manifest = new Manifest();
        Date date = new Date();
        Log.d(AppUtils.decode("qVzkPTwwT"), AppUtils.decode("LemVjKMsWiu"));
    }


    public void createManifests(boolean p0, int p1, boolean p2, long p3, String p4, long p5)
    {
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Manifest manifest7 = new Manifest();
        Manifest manifest8 = new Manifest();
        HashMap<String, String> map = new HashMap<>();
    }


    /**
     * Uses the same three-way clock test as printStackAndCompareTime, with no console output; the
     * if/else-if/else chain writes exactly one of the three decoded entries per call.
     */
    public void compareTimeAndLog(boolean p0, int p1, int p2, String p3, long p4, boolean p5, long p6)
    {
        ArrayList<String> names = new ArrayList<>();
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.decode("ctpLPSssX"), AppUtils.decode("BCSyDKyfz"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.decode("Cqm"), AppUtils.decode("WiyzYLfLyLnF"));
        } else {
            Log.d(AppUtils.decode("JYJJAbwBqdcS"), AppUtils.decode("fGh"));
        }
    }


    /**
     * Runs 15 and then 67 passes of loops with no body and returns. It takes no arguments and
     * produces no output.
     */
    public void  runEmptyLoops() {
        for (int z = 0; z < 15; ++z) {

        }
        for (int q = 0; q < 67; ++q) {

        }
    }

}
