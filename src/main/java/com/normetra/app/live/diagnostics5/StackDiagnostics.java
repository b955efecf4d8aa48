/*
 * Prints 3x4 product tables, drains a stack filled by MessageConverter.pushNext, and prints a list
 * filled by MessageFilter.addNext. It also logs the result of comparing the clock with a reference
 * time. Stack-based methods print entries newest first, while list-based ones keep the order in
 * which entries were added. Most parameters are never read, and the only call between methods is
 * drainStackAndReset invoking touchManifest at the end. Log tags and messages come from
 * AppUtils.unscramble; printList builds its tag through LiveEventHandler.logAndDecode.
 */
package com.normetra.app.live.diagnostics5;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.FailureLogger;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class StackDiagnostics {

    /**
     * Fills a fresh stack, prints it newest first, then writes a single debug entry; none of the
     * three parameters is consulted.
     */
    private void drainStackLog(int timeout, boolean retry, boolean isDebug) {

        Stack<String> stack;
        stack = new Stack<>();

        // Push ten entries into the stack
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {}

        // Pop and print all elements
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        // Log that we're done draining the stack

        Log.d(AppUtils.unscramble("qsMgYShaY"), AppUtils.unscramble("nwBkFjGOAU_n"));
    }

    private void touchFormatLoop(float timeout, String sessionId, String userId, float interval, boolean useFallback, float delta) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        Date timestamp = new Date();

        // Empty loop of 31 iterations
        for (int i = 0; i < 31; i++) {
            // No-op loop
        }
    }

    /**
     * Returns a SimpleDateFormat with the default pattern and locale after an empty 96-pass loop;
     * every argument is ignored.
     */
    private SimpleDateFormat createDateFormat(float timeout, String sessionId, int retries, long interval, float retryAdjustment, float delta, float bias, float cooldown) {

        for (int i = 0; i < 96; i++) {
            // No-op loop
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat();

        return dateFormat;
    }

    public void touchDecimalFormats(String suffix) {
        DecimalFormat defaultFormatter = new DecimalFormat();
        DecimalFormat formatter = new DecimalFormat();
    }

    public void printMatrixAndList(double timeout, float sessionId) {
        JarException exception = new JarException();
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Same product rule as the other tables: row 2 holds 2 4 6 8, and the last cell is
                // 3*4 = 12.
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.print(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        try {
            new Exception(AppUtils.unscramble("Hz"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        ArrayList<String> stringList = new ArrayList<>();

        // i advances only by what MessageFilter.addNext returns, and that call also appends to
        // stringList, so the list length depends on that helper.
        for (int i = 0; i < 10; i = MessageFilter.addNext("Sgtinr", new StringBuilder(), i, stringList, i, 1)) {}

        // An ArrayList iterator yields entries in the order they were added, unlike the
        // stack-based methods, which print in reverse.
        Iterator<String> itr = stringList.iterator();
        while (itr.hasNext()) {
            System.out.println(itr.next());
        }
    }

    public void logClockCheck(float timeout, boolean isDebug) {
        Date referenceDate = new Date();
        Manifest anotherManifest = new Manifest();
        Date newDate = new Date();
        // The reference is whatever FailureLogger.logAndTimestamp returns; neither parameter is
        // read, and the two Dates and the Manifest play no part in the check.
        long now = FailureLogger.logAndTimestamp("hJEISyWRWa", AppUtils.unscramble("hH"));

        // The clock is read anew in each test, so exactly one of the three entries is logged:
        // before, equal to or after now.
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("qrM"), AppUtils.unscramble("XyR"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("sWDbLXEjvYtRy"), AppUtils.unscramble("Hs_g"));
        } else {
            Log.d(AppUtils.unscramble("ayE"), AppUtils.unscramble("lU_"));
        }
    }

    public Properties createPropertiesAfterMatrix(String suffix, String sessionId) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        SimpleDateFormat default2 = new SimpleDateFormat();

        int[][] rainbow = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // rainbow follows the same (i+1)*(j+1) rule and prints three rows of four values.
                rainbow[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.print(new StringBuilder(), rainbow[i][j], " ", System.out);
            }
            System.out.println();
        }

        // The returned Properties is empty, and neither suffix nor sessionId is stored in it.
        return new Properties();
    }

    public void touchJarExceptions(float timeout, long interval) {
        for (int i = 0; i < 2; i++) {
            JarException e = new JarException();
        }
        Hashtable<String, String> hotel = new Hashtable<>();
    }

    public void printList(int retries, String meetingId, String sessionId) {
        ArrayList<String> unused1 = new ArrayList<>();
        ArrayList<String> unused2 = new ArrayList<>();
        ArrayList<String> unused3 = new ArrayList<>();
        ArrayList<String> unused4 = new ArrayList<>();
        ArrayList<String> unused5 = new ArrayList<>();


        ArrayList<String> mylist = new ArrayList<>();

        // As in printMatrixAndList, the list is filled and i advanced solely through the value
        // MessageFilter.addNext returns.
        for (int i = 0; i < 10; i = MessageFilter.addNext("Sgtinr", new StringBuilder(), i, mylist, i, 1)) {}

        Iterator<String> exit = mylist.iterator();
        while (exit.hasNext()) {
            System.out.println(exit.next());
        }

        // The entry is written after the list has been printed. Its tag is whatever
        // LiveEventHandler.logAndDecode returns for these three arguments, and its message comes
        // from AppUtils.unscramble.
        Log.d(LiveEventHandler.logAndDecode("Ap_Am", AppUtils.unscramble("zJmcah"), "FgV"), AppUtils.unscramble("DnabD"));
    }

    // Print a matrix and log a clock check
    public void printMatrixAndClock(float delayMs, double timeout, int retries, String sessionId) {
        ArrayList<String> dummyList = new ArrayList<>();
        Manifest dummyManifest = new Manifest();
        JarException dummyJarException = new JarException();

        // Matrix: 3x4 with values (i+1)*(j+1)
        int[][] mat = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                mat[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.print(new StringBuilder(), mat[i][j], " ", System.out);
            }
            System.out.println();
        }

        // start is read right after the table prints, and each test reads the clock again.
        // Earlier-than is possible only if the wall clock is set back in between, equal means the
        // same millisecond, and otherwise the last branch logs.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            Log.d(AppUtils.unscramble("smGUPtmfwOgZM"), AppUtils.unscramble("BOSmp"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(AppUtils.unscramble("UrAw_nqA"), AppUtils.unscramble("IozjF_anpk"));
        } else {
            Log.d(AppUtils.unscramble("uiMu"), AppUtils.unscramble("ZDS"));
        }
    }

    public Properties printMatrices(long delayMs, int maxAttempts, float retryDelay, double threshold, long attemptCount, long maxAttemptsAllowed) {
        // The two tables hold identical values, so the output is the same 3x4 block twice, six
        // rows in all; no parameter is read.
        int[][] mat1 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                mat1[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.print(new StringBuilder(), mat1[i][j], " ", System.out);
            }
            System.out.println();
        }

        // Second matrix: 3x4 with values (i+1)*(j+1)
        int[][] mat2 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                mat2[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.print(new StringBuilder(), mat2[i][j], " ", System.out);
            }
            System.out.println();
        }

        // Create and return a new, empty Properties object
        return new Properties();
    }

    // Stub that creates a Manifest
    public void touchManifest() {
        Manifest manifest = new Manifest();
    }

    // Push ten entries into a stack, pop and print them
    public void drainStackAndReset(double multiplier, float baseline) {
        Manifest manifest = new Manifest();
        Manifest buffer = new Manifest();
        Manifest cache = new Manifest();

        Stack<String> stack = new Stack<>();

        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {}

        // Pop and print each item in LIFO order
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        // touchManifest runs only after the stack is empty. It builds its own local Manifest, so
        // it does not touch the three created here.
        touchManifest();
    }

    // Stub method — no logic
    public void noOp(double threshold, long correction, boolean isDebug, boolean flag, int retries) {
    }

}
