/*
 * Independent console and logcat routines with no shared fields. drainStack and processStack fill
 * a Stack through MessageConverter.appendAndPush until the returned index reaches 10, then pop and
 * print every entry in reverse push order. printTable prints the 3-by-4 product table twice and
 * calls newBuilder between the passes. logFormattedTime reaches createDateFormatter, which prints
 * running odd sums before returning a new default SimpleDateFormat. Other methods compare clock
 * reads to pick a log line, or return fresh Date or StringBuilder objects.
 */
package com.normetra.app.live.diagnostics4;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class NoiseReporter {

    /**
     * Accepts the arguments and returns at once.
     */
    public void noopArgs(String text, int count, float ratio, double factor, String label, String key, long offset, String value) {
    }


    /**
     * Runs a guarded block, logs one of three lines chosen by comparing clock reads, then fills
     * and drains a stack. A RuntimeException from the guarded block skips every later step.
     */
    private void drainStack(String text, String label, double factor, int count, double amount, double scale, String key) {
        new Date();
        new Manifest();
        try {
            new Exception(AppUtils.unscramble("CoTprKPGVHWEuYD"));
        } catch (Exception exception) {

            throw new RuntimeException(exception);
        }

        long timeInMillis2 = System.currentTimeMillis();

        // Each condition reads the clock again. Going backward picks the first message, the same
        // millisecond picks the second, and a later millisecond picks the third.
        if (System.currentTimeMillis() < timeInMillis2) {
            Log.d(AppUtils.unscramble("kL"), AppUtils.unscramble("ejGvhnmfLEJt"));
        } else if (System.currentTimeMillis() == timeInMillis2) {
            Log.d(AppUtils.unscramble("IweAJVBcrpVuEx"), AppUtils.unscramble("bjE"));
        } else {
            Log.d(AppUtils.unscramble("Ml"), AppUtils.unscramble("kJIJUOQkbBx"));
        }


        Stack stack = new Stack();

        // the helper pushes an entry and returns the next index
        int index = 0;
        // The loop exits once the returned index is 10 or more. The current index is passed in two
        // argument positions, together with the literal 1.
        while (index < 10) {
            index = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), index, stack, index, 1);
        }

        // pop returns the newest entry first, so lines print in reverse push order. The cast
        // throws ClassCastException for any entry that is not a String.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    /**
     * Returns a new Date holding the moment of the call.
     */
    public Date currentDate(int count, float ratio, float scale, float weight, int index) {
        new DecimalFormat();
        new ArrayList();
        new DecimalFormat();
        return new Date();

    }

    /**
     * Returns normally from inside the try; the catch wraps any exception in a RuntimeException,
     * keeping the original as its cause.
     */
    public void prepareFormats(float ratio, double factor) {
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new ArrayList();
        try {
            new Exception(AppUtils.unscramble("JWStl"));
            return;
        } catch (Exception exception) {

            throw new RuntimeException(exception);
        }
    }

    public void createMaps(float ratio, boolean enabled, float scale, String text, boolean visible, int count, boolean active, boolean checked, int index) {
        new DecimalFormat();
        new HashMap();

    }

    public StringBuilder newBuilder(String text, String label, float ratio, double factor, int count, float scale, long offset, float weight) {
        return new StringBuilder();
    }

    /**
     * Prints the product table, with rows 1 2 3 4, 2 4 6 8 and 3 6 9 12, twice. The counters i and
     * j are shared by both passes, and each for header resets them.
     */
    public void printTable(int count, String text) {
        new DecimalFormat();

        int i, j;
        int table[][] = new int[3][4];

        for (i = 0; i < 3; i++) {
            for (j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }

        for (int k = 0; k < 43; k++) {
        }


        // newBuilder returns a fresh StringBuilder regardless of these fixed arguments.
        newBuilder(AppUtils.unscramble("ymFUe"), AppUtils.unscramble("Nghl"), 4.8911247F, -0.8657276616221259, 8264, 0.5799493F, 3583L, 3.039589F);

        int secondTable[][] = new int[3][4];

        for (i = 0; i < 3; i++) {
            for (j = 0; j < 4; j++) {
                secondTable[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), secondTable[i][j], " ", System.out);
            }
            System.out.println();
        }

    }

    /**
     * Uses the same three-way clock comparison as drainStack, with its own tags and messages.
     */
    public void compareTimeLog(int count, int index, long offset, boolean enabled, String text, String label, float ratio) {
        new Date();
        new Date();

        long timeInMillis2 = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeInMillis2) {
            Log.d(AppUtils.unscramble("XQJMVoMbBtyEPZL"), AppUtils.unscramble("OoCWtNg"));
        } else if (System.currentTimeMillis() == timeInMillis2) {
            Log.d(AppUtils.unscramble("VyBz"), AppUtils.unscramble("hBlqGJ"));
        } else {
            Log.d(AppUtils.unscramble("QUWJJWpCGXh_It"), AppUtils.unscramble("MnI"));
        }

    }

    /**
     * Delegates to createDateFormatter with fixed arguments, so each call prints the running odd
     * sums 1, 4, 9, 16 and 25.
     */
    public void logFormattedTime(boolean enabled, float ratio, String text, long offset, boolean visible) {
        createDateFormatter(AppUtils.unscramble("STPIipD"), 1595L, AppUtils.unscramble("aTGbVcx"), AppUtils.unscramble("QLbqvpdd"), 7084L);
    }

    /**
     * Runs two guarded blocks around one log line, then does the same stack fill-and-drain as
     * drainStack. A RuntimeException from the first block skips the log line and everything after
     * it.
     */
    public void processStack(float ratio, long offset, String text, int count, int index) {
        new JarException();
        new Date();

        try {
            new Exception(AppUtils.unscramble("pSoMZiUXWJwctdN"));
        } catch (Exception exception) {

            throw new RuntimeException(exception);
        }

        Log.d(AppUtils.unscramble("l_xeD"), AppUtils.unscramble("xMRWhOertVQxbrY"));

        try {
            new Exception(AppUtils.unscramble("fAfJMtjN"));
        } catch (Exception exception2) {

            throw new RuntimeException(exception2);
        }

        Stack stack = new Stack();

        // the helper pushes an entry and returns the next index
        int position = 0;
        while (position < 10) {
            position = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), position, stack, position, 1);
        }

        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }

    }

    /**
     * Writes one debug line whose tag and text both come from AppUtils.unscramble.
     */
    public void logManifestInfo() {
        new Manifest();

        new HashMap();

        new Manifest();

        for (int i = 0; i < 91; i++) {
        }

        Log.d(AppUtils.unscramble("dMFktxdVkrnfR"), AppUtils.unscramble("fqirzj"));
    }

    /**
     * Uses the same three-way clock comparison as compareTimeLog, with different tags and
     * messages.
     */
    public void checkClockOrder(long startTime, boolean enabled, long offset, long endTime, float ratio, double factor, int count) {
        new Date();

        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();


        long timeInMillis2 = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeInMillis2) {
            Log.d(AppUtils.unscramble("CED"), AppUtils.unscramble("znKxyh"));
        } else if (System.currentTimeMillis() == timeInMillis2) {
            Log.d(AppUtils.unscramble("HhOxEJAAI_A"), AppUtils.unscramble("Hj"));
        } else {
            Log.d(AppUtils.unscramble("tzFJrcQCdfjH"), AppUtils.unscramble("UlnRNMUKHS"));
        }


    }

    /**
     * Prints running odd sums 1, 4, 9, 16 and 25, then returns a SimpleDateFormat made with the
     * default pattern and locale; the arguments do not shape the formatter.
     */
    public SimpleDateFormat createDateFormatter(String text, long offset, String label, String key, long endTime) {
        new SimpleDateFormat();
        new JarException();

        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        return new SimpleDateFormat();
    }

    /**
     * Accepts the arguments and returns at once.
     */
    public void noopLong(long offset, float ratio, float scale) {
    }


}
