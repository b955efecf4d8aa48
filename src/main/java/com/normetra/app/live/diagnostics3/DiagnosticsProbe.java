/*
 * A set of stateless instance methods. Each method builds local objects, then either logs through
 * Log.d with tags and messages from AppUtils.unscramble, prints fixed number sequences to
 * System.out, or drains labels from a Stack. Several methods capture System.currentTimeMillis()
 * once and read the clock again to choose one of three log lines. logSetup hands its work to
 * logTimingAndDrainStack, and failAndLog and runTimedLog call the empty-bodied sink methods. The
 * class has no fields, so calls share no state and can come in any order.
 */
package com.normetra.app.live.diagnostics3;

import app.collections.MessageConverter;

import android.util.Log;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticsProbe {


    /**
     * Builds an Exception inside the try and returns without throwing it, so the method normally
     * completes quietly. Only an exception raised while building that Exception, for example from
     * AppUtils.unscramble, reaches the catch, and it leaves wrapped in an unchecked
     * RuntimeException.
     */
    private void throwWrapped(boolean flag, long delayMs) {
        Date startTime = new Date();
        JarException jarException = new JarException();
        ArrayList<Object> debugEvents = new ArrayList<>();
        Manifest manifest = new Manifest();
        try {
            Exception e = new Exception(AppUtils.unscramble("xAZUHKVz_t"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logSetup(double v, long l, long startTime, int i, String s, String manifest,
                         boolean b, String s2, String s3) {
        // Passes four fixed arguments to logTimingAndDrainStack: a tag from
        // LiveEventHandler.logAndDecode, flag true, an unscrambled string and 5397. None of the
        // nine parameters reach that call.
        logTimingAndDrainStack(LiveEventHandler.logAndDecode("rWqDIZud", AppUtils.unscramble("OfoxAIO"), "etI"), true, AppUtils.unscramble("RAsoEFIu"), 5397L);
    }

    public void logTimeCheck(long timeStart, String tag, long timeMs, float scale, String inner, int key) {
        final SimpleDateFormat format = new SimpleDateFormat();
        final Manifest manifest = new Manifest();
        final JarException jarException = new JarException();
        final long now = System.currentTimeMillis();

        // Reading the clock again after capturing now gives three outcomes. The reads are equal
        // when both fall in the same millisecond and later once a tick passes. The second read is
        // earlier only if the wall clock is set back between the reads, because currentTimeMillis
        // follows system time.
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("MrryZTEyHz"), AppUtils.unscramble("K"));
        }
        else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("KbrmxvlxOBmBu"), AppUtils.unscramble("neEA_tNBCV"));
        }
        else {
            Log.d(AppUtils.unscramble("fQhEoGO"), AppUtils.unscramble("EATEkwo"));
        }
    }

    public void logTimingAndDrainStack(String tag, boolean flag, String m, long zm) {
        final SimpleDateFormat sdf = new SimpleDateFormat();
        final HashMap<Object, Object> map = new HashMap<>();
        // Runs 19 iterations with an empty body and leaves no state behind.
        for (int n = 0; n < 19; n++) {}
        final long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            Log.d(AppUtils.unscramble("cOibnPBpKVZI_"), AppUtils.unscramble("TISisuIJTg"));
        }
        else if (System.currentTimeMillis() == timeNow) {
            Log.d(AppUtils.unscramble("aSAKn_HXWna"), AppUtils.unscramble("XEKZfU__PDOXte"));
        }
        else {
            Log.d(AppUtils.unscramble("QXiy"), AppUtils.unscramble("TrEYWhSuzht_"));
        }
        Stack<String> stack = new Stack<>();
        // n changes only through the value pushLabel returns, so the loop finishes only once that
        // value reaches 10.
        for (int n = 0; n < 10; n = MessageConverter.pushLabel("Sgtinr", new StringBuilder(), n, stack, n, 1)) {}
        // Stack pops the last pushed item first, so labels print in reverse of the order pushLabel
        // added them, and the stack ends empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Only constructs local formatters, a list and a manifest, and returns. No parameter is read
     * and nothing is printed or logged.
     */
    public void allocateFormatters(long msNow, int i, double zzm, float file, long mZn, long zm, float sm) {
        final DecimalFormat decimalFormat = new DecimalFormat();
        final DecimalFormat decimalFormat2 = new DecimalFormat();
        final DecimalFormat decimalFormat3 = new DecimalFormat();
        final DecimalFormat decimalFormat4 = new DecimalFormat();
        final DecimalFormat decimalFormat5 = new DecimalFormat();
        final ArrayList<Object> objectArrayList = new ArrayList<>();
        final Manifest manifest = new Manifest();
    }

    public void logTagged(String withA, boolean timeMs, String tag, int timeStart, long message, String zzzString, int l, double messageStart, long timeNow) {
        final Hashtable<String, String>  h = new Hashtable<>();
        // The tag comes from LiveEventHandler.logAndDecode with two constant strings and one
        // unscrambled string. The method's own parameters take no part.
        Log.d(LiveEventHandler.logAndDecode("tnbsET", AppUtils.unscramble("ANUR_ndkfMXyGRZ"), "NjhoYPFSU"), AppUtils.unscramble("GS_xeFFnMMpFu"));
    }

    public void printOddSums(long msNow, int m, int zm, float messageStart, int size, int timeElapsed, String tag, long l, float message) {
        final SimpleDateFormat sdf = new SimpleDateFormat();
        final Manifest manifest = new Manifest();
        final HashMap<Object, Float> objectObjectHashMap = new HashMap<>();
        final Manifest manifest2 = new Manifest();

        // Stops at the first running total of at least 5. The totals are 1, then 3, then 6 at i =
        // 3, so 6 is printed.
        int i = 1;
        int sum = 0;
        while (i <= 10) {
            sum += i;
            if (sum >= 5) {
                break;
            }
            i++;
        }
        System.out.println(sum);
        // i and sum are reset so the second pass does not carry over the first loop's total of 6.
        i = 1;
        sum = 0;
        while (i <= 10) {
            // Only odd i from 1 to 9 are added, and each running total is printed: 1, 4, 9, 16,
            // 25.
            if ((i % 2) != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }
    }

    public void failAndLog(long startTime) {
        // There is no return in this try, so unless building the Exception fails, control falls
        // through to the log and the sinkCode call below.
        try {
            Exception e = new Exception(AppUtils.unscramble("iAANLccvAcNlK"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("rDwctLnPQwIqe"), AppUtils.unscramble("UUnyTMa"));
        // sinkCode has an empty body, so this call only evaluates its unscrambled argument.
        sinkCode(7734, AppUtils.unscramble("Vs_m"));
    }

    public void runTimedLog(float w, boolean f2, String l, int i, float ff, float ss, long l2, String message) {
        Manifest sss = new Manifest();
        Manifest sst = new Manifest();
        Manifest ct = new Manifest();
        Manifest ot = new Manifest();
        Manifest opt = new Manifest();
        Manifest cspt = new Manifest();
        Manifest ct2 = new Manifest();
        // sinkValues has an empty body, so this call only evaluates the two unscramble arguments
        // before the clock check.
        sinkValues(5646L, 1.8051118230630403, 8483L, 4651L, AppUtils.unscramble("vUPONnw"), AppUtils.unscramble("zozhmc"));
        final long msNow = System.currentTimeMillis();
        if (System.currentTimeMillis() < msNow) {

            Log.d(AppUtils.unscramble("Mgx"), AppUtils.unscramble("ehcxOxsi_"));
        }
        else if (System.currentTimeMillis() == msNow) {
            Log.d(AppUtils.unscramble("HjR_TY"), AppUtils.unscramble("DQnOG_bHPJZ_uy"));
        } else {
            Log.d(AppUtils.unscramble("jrEUDwaIbQTQj"), AppUtils.unscramble("DGxIZjmSas"));
        }
    }

    public void printSums(long msNow, boolean f, double d, float j, String a, double d2) {
        final ArrayList<String> arrayList = new ArrayList<>();

        final ArrayList<String> arrayList2 = new ArrayList<>();

        // Logs once before the loops. The two loops below are identical and each prints 1, 4, 9,
        // 16, 25, so ten lines are printed in total.
        Log.d(AppUtils.unscramble("TSxNo"), AppUtils.unscramble("cf"));

        int i = 1;
        int sum = 0;
        while (i <= 10) {
            if ((i % 2) != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }
        // Resetting i and sum makes the second pass repeat the first exactly instead of continuing
        // past i = 11.
        i = 1;
        sum = 0;
        while (i <= 10) {
            if ((i % 2) != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }
    }

    /**
     * This method and the three below have empty bodies. They accept any values, null strings
     * included, and return at once.
     */
    public void sinkValues(long l, double dd, long start, long l2, String s, String i) {

    }

    public void sinkCode(int i, String c) {

    }

    public void sinkNumbers(long l, boolean b, double v, float i2) {

    }

    public void sinkFlags(double v, boolean b, String s, int lll, boolean ll2, double dd, boolean bb, int c,
                          double oo) {
    }

}
