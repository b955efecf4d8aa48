/*
 * Holds small routines that build collections and formatters, print simple number sequences to
 * standard output, and write Log.d lines whose tags and messages come from AppUtils.unscramble.
 * Several methods fill a list or a stack in a loop whose counter is advanced by a helper in
 * MessageFilter or MessageConverter, then print what was collected. Others print a running sum of
 * odd numbers, or pick one of three log lines by comparing clock reads. The class has no fields,
 * so calls share no state; printListAndSum is the only method that calls another, popStackAndLog,
 * after its own printing.
 */
package com.normetra.app.live.diagnostics7;

import app.collections.MessageConverter;

import android.util.Log;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class CollectionProbe  {

    public void logArrayList(String label) {
        new ArrayList<>();
        new Manifest();
        Log.d(AppUtils.unscramble("LIYw_pTcNRs"), AppUtils.unscramble("mjQPRueNUJFuYbu"));
    }

    public void printOddValues(float scale, boolean enabled, boolean verbose) {
        // Only the odd entries pass the modulo test, so this prints 1, 3 and 5, each on its own
        // line.
        int[] numbers = {1, 2, 3, 4, 5};
        for (int index = 0; index < 5; index++) {
            if (numbers[index] % 2 != 0) {
                System.out.println(numbers[index]);
            }
        }
    }

    public void printListAndSum(String label, float scale, int count, double ratio, boolean enabled, boolean verbose, float factor, double offset, int limit) {
        ArrayList<String> messageList = new ArrayList<>();
        // Each pass replaces the counter with the value MessageFilter.appendAndRecordSum returns,
        // so the loop ends only once that return reaches 10. The body is empty because all the
        // work happens in that call; messageList is handed to it, and its contents are printed
        // next in list order.
        for (int idx = 0; idx < 10; idx = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), idx, messageList, idx, 1)) {
        }
        for (String msg : messageList) {
            System.out.println(msg);
        }
        int sum = 0;
        // Adds each odd number from 1 to 10 and prints the running total after each addition: 1,
        // 4, 9, 16, 25.
        for (int num = 1; num <= 10; num++) {
            if (num % 2 != 0) {
                sum += num;
                System.out.println(sum);
            }
        }
        // Runs only after both printing phases finish, so its stack output and log line come after
        // this method's own output.
        popStackAndLog(3.6309884f, 4869, true, 3.8176173747488855, AppUtils.unscramble("Kx_oQ"), -1.3861485f);
    }

    public void sumOddAndPrint(String label, String tag, float scale, boolean enabled, long timestamp, double ratio, String message, int count, boolean verbose) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        new Manifest();
        int total = 0;
        for (int num = 1; num <= 10; num++) {
            if (num % 2 != 0) {
                total += num;
                System.out.println(total);
            }
        }
        ArrayList<String> logList = new ArrayList<>();
        // The same helper-driven fill as in printListAndSum, done here after the odd-sum printing
        // rather than before it.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, logList, i, 1)) {
        }
        for (String entry : logList) {
            System.out.println(entry);
        }
    }

    public void logTimeAndSum(float scale, int count, float factor) {
        new Manifest();
        int total = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }
        for (int j = 0; j < 99; j++) {
        }
        // One reading is taken first, and later reads are compared against it. A read below it
        // logs the first pair, an equal read (same millisecond) logs the second, and a later read
        // logs the third. Each comparison makes its own clock call, so the two tests can see
        // different times.
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            Log.d(AppUtils.unscramble("TkyPI_rHEwBH"), AppUtils.unscramble("tP_XsfofCV"));
        } else if (System.currentTimeMillis() == millis) {
            Log.d(AppUtils.unscramble("HeCUGi_i"), AppUtils.unscramble("LWnfaHg"));
        } else {
            Log.d(AppUtils.unscramble("TArK"), AppUtils.unscramble("iMSaimhFaBbLYaR"));
        }
    }

    public void popStackAndLog(float scale, int count, boolean enabled, double ratio, String label, float factor) {
        try {
            new Exception(AppUtils.unscramble("MY"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        for (int k = 0; k < 98; k++) {
        }
        Stack<String> messages = new Stack<>();
        // The counter comes from MessageConverter.appendAndPush's return value, so the loop stops
        // once that reaches 10; the helper receives the stack that is drained below.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, messages, i, 1)) {
        }
        // Popping empties the stack in reverse push order, so the last string pushed is printed
        // first, and the stack is empty afterwards.
        while (!messages.isEmpty()) {
            System.out.println(messages.pop());
        }
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            Log.d(AppUtils.unscramble("aZZEx"), AppUtils.unscramble("Qi"));
        } else if (System.currentTimeMillis() == millis) {
            Log.d(AppUtils.unscramble("AkWhQI_dtmXHsD"), AppUtils.unscramble("ICMGREQRQF"));
        } else {
            Log.d(AppUtils.unscramble("cJi"), AppUtils.unscramble("OFlMHuchQgWg"));
        }
    }

    /**
     * Each call returns a new SimpleDateFormat with the default pattern and locale. The log branch
     * chosen before the return does not affect it. SimpleDateFormat is not thread-safe, so a
     * separate instance per caller avoids sharing one.
     */
    public SimpleDateFormat createDateFormat(float scale, String label, float factor, float offset, float weight, boolean enabled, String tag) {
        JarException firstException = new JarException();
        JarException secondException = new JarException();
        firstException = new JarException();
        secondException = new JarException();
        firstException = new JarException();
        secondException = new JarException();
        firstException = new JarException();
        secondException = new JarException();
        firstException = new JarException();
        Hashtable<String, String> params = new Hashtable<>();
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            Log.d(AppUtils.unscramble("vIkHkvr_r"), AppUtils.unscramble("DZhRDsSUnU"));
        } else if (System.currentTimeMillis() == millis) {
            Log.d(AppUtils.unscramble("GWhaHtNmb"), AppUtils.unscramble("gWHTZHxrhnMqXD"));
        } else {
            Log.d(AppUtils.unscramble("izPAjyOZ"), AppUtils.unscramble("kGPHlUo"));
        }
        return new SimpleDateFormat();
    }

    public void allocateHashtable(double ratio, String label) {
        new Hashtable<>();
        new DecimalFormat();
    }

    public void sumOddValues(long timestamp, double ratio, boolean enabled, long limit, String label, boolean verbose, long offset) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        new DecimalFormat();
        int total = 0;
        for (int num = 1; num <= 10; num++) {
            if (num % 2 != 0) {
                total += num;
                System.out.println(total);
            }
        }
    }

    public void logDateStub(double weight, double offset, String label, float scale, float factor, long start, long end, double ratio) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        new Date();
        Log.d(AppUtils.unscramble("enBaELNrH"), AppUtils.unscramble("ckBtp_YJtZc_zQ"));
        try {
            new Exception(AppUtils.unscramble("bYEy"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Date popStackToDate(long start, long end, int count) {
        new Manifest();
        Stack<String> entries = new Stack<>();
        // Same stack fill and drain as popStackAndLog, without the clock-based logging.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, entries, i, 1)) {
        }
        while (!entries.isEmpty()) {
            System.out.println(entries.pop());
        }
        // The returned Date holds the time at the moment of return, after all stack output has
        // been printed.
        return new Date();
    }

    public void allocateList(int count, double ratio, String label, int limit, double offset, long timestamp, boolean enabled, boolean verbose) {
        new ArrayList<>();
    }

    public void loopCounters(String label, float scale, boolean enabled, boolean verbose, long timestamp, float factor, int count, float offset) {
        for (int i = 0; i < 52; i++) {
        }
        for (int i = 0; i < 54; i++) {
        }
    }

    public void emptyStub(long timestamp, int count, int limit) {
    }
}
