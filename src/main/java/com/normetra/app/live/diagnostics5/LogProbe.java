/*
 * Android diagnostic helpers that mostly build short-lived formatter, collection and jar objects
 * in locals, write debug entries through android.util.Log, and print small arithmetic results to
 * standard output. Log tags and messages come from AppUtils.unscramble, and sometimes from
 * LiveEventHandler.logAndDecode. The class has no fields, so no state is shared between calls and
 * the methods can run in any order. Some methods chain inside the class: throwWrappedException
 * calls noOp, delegateLogAndThrow calls logAndThrow, and setUpCollections ends with allocateTable.
 * The stack-printing methods rely on MessageConverter.pushAndAdvance both to fill the stack and to
 * advance the loop counter.
 */
package com.normetra.app.live.diagnostics5;

import app.collections.MessageConverter;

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
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class LogProbe
{
    /**
     * Builds a local Hashtable and returns without storing it anywhere; setUpCollections reaches
     * it as its last step.
     */
    public void allocateTable()
    {
        java.util.Hashtable<String, Integer> hashtable = new java.util.Hashtable<>();
    }

    /**
     * Constructs one DecimalFormat, SimpleDateFormat, Manifest and JarException with their default
     * settings and keeps none of them past the call.
     */
    public void allocateHelpers(int tag)
    {
        DecimalFormat deformatter = new DecimalFormat();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        JarException jarException = new JarException();
    }

    public void noOp()
    {
    }

    /**
     * Calls noOp, then builds an Exception whose message comes from AppUtils.unscramble; anything
     * thrown while building it, such as a RuntimeException from unscramble, is caught and rethrown
     * wrapped, otherwise the method returns normally.
     */
    public void throwWrappedException(String reason, float threshold, double value, double target, float remaining)
    {
        ArrayList<String> errorLogs = new ArrayList<>();
        ArrayList<String> warnings = new ArrayList<>();
        ArrayList<String> criticalAlerts = new ArrayList<>();
        ArrayList<String> alertList = new ArrayList<>();
        ArrayList<String> criticalList = new ArrayList<>();
        ArrayList<String> errorList = new ArrayList<>();
        ArrayList<String> infoList = new ArrayList<>();
        ArrayList<String> infoMessages = new ArrayList<>();
        ArrayList<String> statusMessages = new ArrayList<>();
        noOp();
        // The exception is only created, never thrown
        try {
            new Exception(AppUtils.unscramble("fHuoMZqEYunMS"));
        } catch (Exception exception) {
            // The caught exception becomes the cause of the RuntimeException, so its stack trace
            // stays visible to whoever catches the wrapper.
            throw new RuntimeException(exception);
        }
    }

    /**
     * Forwards to logAndThrow with enabled set to true and with marker and pattern strings from
     * AppUtils.unscramble, so any RuntimeException from logAndThrow passes straight through.
     */
    public void delegateLogAndThrow(double balance, float threshold, boolean success, int count, long seed, boolean flag, String mode, String identifier)
    {
        JarException ex1 = new JarException();
        Hashtable<String, Integer> table = new Hashtable<>();
        logAndThrow(AppUtils.unscramble("kEyQpSbk"), true, AppUtils.unscramble("WaPirhMW"));
    }

    /**
     * Writes one debug entry, counts a local index up to 35, then builds an Exception in a
     * wrap-and-rethrow block; the log entry comes first, so it is written even when the wrapper
     * escapes.
     */
    public void logAndThrow(String marker, boolean enabled, String pattern)
    {
        SimpleDateFormat format = new SimpleDateFormat();
        JarException ex1 = new JarException();
        JarException ex2 = new JarException();
        JarException ex3 = new JarException();
        Map<String, String> map1 = new HashMap<>();
        Log.d(AppUtils.unscramble("iLVVj"), AppUtils.unscramble("mipxbjKS"));
        int index = 0;
        // Runs 35 times and leaves index at 35; the loop changes nothing else.
        while (index < 35) {
            index = index + 1;
        }
        try {
            new Exception(AppUtils.unscramble("SRQNbwkZDR"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Returns a new empty String, a distinct instance on each call, so callers should test it with
     * isEmpty or equals rather than ==.
     */
    public String createEmptyString(double p1, long p2, boolean p3, long p4)
    {
        Map<String, String> m1 = new HashMap<>();
        SimpleDateFormat a = new SimpleDateFormat();
        SimpleDateFormat b = new SimpleDateFormat();
        JarException c = new JarException();
        return new String();
    }

    /**
     * Constructs a Manifest and an ArrayList without keeping them, then calls allocateTable.
     */
    private void setUpCollections()
    {
        new Manifest();
        new ArrayList<String>();
        allocateTable();
    }

    /**
     * Writes one debug entry after building a Date and several formatters; the tag is computed by
     * LiveEventHandler.logAndDecode from a literal, an unscrambled string and a second literal.
     */
    public void logBuildInfo(long version, double multiplier, float threshold)
    {
        Date date = new Date();
        Hashtable<String, Integer> table0 = new Hashtable<>();
        SimpleDateFormat sf0 = new SimpleDateFormat();
        SimpleDateFormat sf1 = new SimpleDateFormat();
        SimpleDateFormat sf2 = new SimpleDateFormat();
        SimpleDateFormat sf3 = new SimpleDateFormat();
        SimpleDateFormat sf4 = new SimpleDateFormat();
        SimpleDateFormat sf5 = new SimpleDateFormat();
        Log.d(LiveEventHandler.logAndDecode("stnq", AppUtils.unscramble("xew"), "ZY"), AppUtils.unscramble("zLGHDxJRBYwT"));
    }

    /**
     * Logs one debug entry, fills a Stack through MessageConverter.pushAndAdvance, then pops and
     * prints each entry; a Stack pops last-in first, so output runs in reverse of push order.
     */
    public void drainStackWithLog()
    {
        JarException ex = new JarException();
        Log.d(AppUtils.unscramble("wRqzPNVEhRSBoNJ"), AppUtils.unscramble("NMdv"));
        Stack<String> stack = new Stack<>();
        int count = 0;
        // The helper pushes one entry and returns the next counter value
        while (count < 10) {
            // The loop ends only when the returned value reaches 10 or more, so its length depends
            // wholly on what pushAndAdvance returns; count fills two argument slots with a step of
            // 1.
            count = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), count, stack, count, 1);
        }
        // Popping until isEmpty leaves the stack empty when the method returns.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Runs three stages in order: the stack fill and drain of drainStackWithLog without its log
     * entry, an odd-number running sum from 1 to 10, and a 3 by 4 product table whose cells go to
     * ConsolePrinter.appendAndPrint.
     */
    public void drainStackAndPrintTable(String term, float balance, double amount, float offset, boolean include, boolean verbose, double threshold)
    {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Map<String, String> counters = new HashMap<>();
        Stack<String> stack = new Stack<>();
        int count = 0;
        while (count < 10) {
            count = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), count, stack, count, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        int b = 0;
        int row = 1;
        // Only odd rows add to b, so the printed values are 1, 4, 9, 16 and 25.
        while (row <= 10) {
            if (row % 2 != 0) {
                b = b + row;
                System.out.println(b);
            }
            row++;
        }
        int[][] matrix = new int[3][4];
        for (int row1 = 0; row1 < 3; row1++) {
            for (int col = 0; col < 4; col++) {
                // Each cell holds (row1 + 1) * (col + 1), so the first row is 1 2 3 4 and the last
                // is 3 6 9 12; the println after the inner loop ends each row.
                matrix[row1][col] = (row1 + 1) * (col + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row1][col], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Writes one of three debug entries by comparing a saved timestamp with the clock, prints a
     * running sum, counts to 29, then builds an Exception in the same wrap-and-rethrow block as
     * logAndThrow.
     */
    public void logTimeComparison(String msg)
    {
        Manifest manifest = new Manifest();
        long target = System.currentTimeMillis();
        // currentTimeMillis is read again here and again for the equality test, so the two tests
        // can see different clock values; this first branch needs a reading earlier than target.
        if (System.currentTimeMillis() < target) {
            Log.d(AppUtils.unscramble("CFFRvaxKs"), AppUtils.unscramble("ikPSNJJ"));
        } else {
            if (System.currentTimeMillis() == target) {
                Log.d(AppUtils.unscramble("eTjnOTP"), AppUtils.unscramble("lBPWVMP"));
            } else {
                Log.d(AppUtils.unscramble("rVxoxdFIm"), AppUtils.unscramble("LIkynYqQsBf_"));
            }
        }
        int sum = 0;
        int index = 1;
        while (index <= 10) {
            sum = sum + index;
            // The sum goes 1, 3, 6 and stops at 6 on the third pass, so 6 is printed rather than
            // the full total of 55.
            if (sum >= 5) {
                break;
            }
            index++;
        }
        System.out.println(sum);
        int counter = 0;
        while (counter < 29) {
            counter = counter + 1;
        }
        try {
            new Exception(AppUtils.unscramble("lHSOueupblJOV"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Returns a new Object after the loop; with the post-increment the empty body runs 10 times,
     * and i ends at 11.
     */
    public Object createObjectAfterLoop(boolean enabled, int count, boolean verbose, int loops)
    {
        int i = 0;
        while (i++ < 10) {
        }
        return new Object();
    }

    /**
     * Writes one debug entry with a tag from LiveEventHandler.logAndDecode and a message from
     * AppUtils.unscramble.
     */
    public void logTagged(boolean alive, boolean logEnabled, float confidence, boolean ready, boolean verbose, int count)
    {
        Log.d(LiveEventHandler.logAndDecode("PXZKELaY", AppUtils.unscramble("GrcpRVZTzKhu_ww"), "orHpPkOeBgNcpH"), AppUtils.unscramble("iwXTDpRieKrPqV"));
    }
}
