/*
 * Holds stateless reporting routines that print to standard output and log through
 * android.util.Log. There are no fields, so results do not depend on call order. Some public
 * methods chain to others: runSummary prints odd running sums and then calls prepareCaches,
 * runAllChecks logs and then runs drainLists, and printGridAndTouch prints a grid and then calls
 * the private touchDates. List and stack contents come from MessageFilter and MessageConverter
 * calls whose return values drive the fill loops. The clock methods pick one of three log lines by
 * comparing two wall-clock readings.
 */
package com.normetra.app.live.diagnostics;

import app.collections.MessageConverter;

import android.util.Log;

import app.util3.AppUtils;

import output.ConsolePrinter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * DiagnosticsReporter - logging and console printing helpers.
 */
public class DiagnosticsReporter {

    // ========== Helper methods ==========

    /**
     * Prints running sums of odd numbers and prepares caches.
     */
    public void runSummary() {
        Date dt = new Date();
        Manifest man1 = new Manifest();
        // i holds the running total of odd j, and the printed values are 1, 4, 9, 16, 25.
        int i = 0;
        for (int j = 1; j <= 10; j++) {
            if (j % 2 == 0) continue;
            i += j;
            System.out.println(i);
        }
        // This is called only after the sums are printed, and its arguments are constants.
        prepareCaches(-5.8634505f, -3.0365992f);
    }

    /**
     * Creates objects that are not used.
     */
    public void prepareCaches(float speed, float waitSec) {
        Manifest man1 = new Manifest();
        JarException exception1 = new JarException();
        Map<Integer, String> map = new HashMap<>();
    }

    /**
     * Creates formatters that are not used.
     */
    public void initFormats(String user, float userIn) {
        Manifest man1 = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormatVal = new DecimalFormat();
    }

    /**
     * Logs a fixed message and drains the lists.
     */
    public void runAllChecks() {
        Log.d(AppUtils.unscramble("wzJoXMfbwfe"), AppUtils.unscramble("YIDTJvECT"));
        // It runs after the log call, so the log line comes before every printed list entry.
        drainLists();
    }

    /**
     * Fills two lists and prints their entries.
     */
    public void drainLists() {
        // The exception is created but never thrown
        try {
            new Exception(AppUtils.unscramble("grXiKb"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
        List<String> list = new ArrayList<>();
        // i is set to the return value of appendAndRecordSum, so filling stops once that value
        // reaches 10 or more.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) {}
        Iterator<String> listItr = list.iterator();
        while(listItr.hasNext()) {
            String strVal = listItr.next();
            System.out.println(strVal);
        }
        // A second, separate list is filled the same way, and its entries print after all of the
        // first list's entries.
        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list2, i, 1)) {}
        Iterator<String> listItr2 = list2.iterator();
        while(listItr2.hasNext()) {
            String strVal = listItr2.next();
            System.out.println(strVal);
        }
    }

    // ========== Helper methods ==========

    /**
     * Logs a fixed message and returns the current date.
     */
    public Date currentStamp(long y) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Log.d(AppUtils.unscramble("btdZYTMCr"), AppUtils.unscramble("Zi"));
        // The date is taken after the log call, at the moment of return.
        return new Date();
    }

    /**
     * Logs the diagnostics clock and completion marker.
     */
    public void logClockAndDone(int height, float speed, String label) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        // The second reading is earlier only after the clock is set back, equal within one
        // millisecond, and otherwise later.
        long now = System.currentTimeMillis();
        // Log with clock time
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("hliww"), AppUtils.unscramble("xSI_wDpxNalgnZ"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("ltkKUwaGGPhqI"), AppUtils.unscramble("kyKcdgAGnlYlEU"));
        } else {
            Log.d(AppUtils.unscramble("ATV_yuGiHQGlmJD"), AppUtils.unscramble("ozzyufdo_"));
        }
        // This line is logged whichever clock branch ran, so every call makes two Log.d calls.
        Log.d(AppUtils.unscramble("wFrobQKCQ"), AppUtils.unscramble("ILUzA"));
    }

    /**
     * Logs the diagnostics clock state.
     */
    public void logClockWithTime(long y, double userIn, float userInt) {
        // The clock comparison below picks exactly one of three tag and message pairs.
        Date dt = new Date();
        long now = System.currentTimeMillis();
        // Log with clock time
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("NNgGzLGeAR_"), AppUtils.unscramble("SGEuVWh"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("I"), AppUtils.unscramble("nHJVgKzlGamby"));
        } else {
            Log.d(AppUtils.unscramble("niiBJ"), AppUtils.unscramble("hJy"));
        }
    }

    /**
     * Creates date helpers that are not used.
     */
    private void touchDates(long waitSec, String user, boolean b, long output, double inputVal, double userIn, boolean flag) {
        Date dt = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
    }

    /**
     * Fills a stack and a list, prints their entries and logs a fixed message.
     */
    private void drainEntries(double speed, boolean b, String code, boolean hasYield, int count, long waitSec) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Map<Integer, String> map = new HashMap<>();
        List<String> emptyList = new ArrayList<>();
        Stack<String> stackVal = new Stack<>();
        // The stack is filled through the return value of appendAndPush, then popped, so entries
        // print in reverse push order.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stackVal, i, 1)) {}
        while (stackVal.isEmpty() == false) {
            System.out.println(stackVal.pop());
        }
        List<String> list = new ArrayList<>();
        // The list fill runs after the stack is emptied, so list entries print below the popped
        // ones.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) {}
        Iterator<String> listItr = list.iterator();
        while(listItr.hasNext()) {
            String strVal = listItr.next();
            System.out.println(strVal);
        }
        // This line is logged only after both collections are printed.
        Log.d(AppUtils.unscramble("N_NbQiSpq"), AppUtils.unscramble("Gve"));
    }

    /**
     * Prints a 3x4 multiplication grid.
     */
    public void printGrid(boolean b, int height, double userInt, double inputVal) {
        Hashtable<Integer, String> table1 = new Hashtable<>();
        Manifest man1 = new Manifest();
        Hashtable<Integer, String> table2 = new Hashtable<>();
        JarException exception1 = new JarException();
        // The exception is created but never thrown
        try {
            new Exception(AppUtils.unscramble("xGxGCPYznR"));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
        int mati[][] = new int[3][4];

        for (int i=0; i<mati.length; i++) {
            for (int j=0; j<mati[i].length; j++) {
                // Cell (i, j) is (i+1)*(j+1): for example, row 2, column 3 is 3*4 = 12.
                mati[i][j] = (i+1)*(j+1);
                ConsolePrinter.printCell(new StringBuilder(), mati[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the 3x4 multiplication grid, then calls touchDates with fixed values.
     */
    public void printGridAndTouch(boolean b, float speed, String user, float y, float xLeft) {
        int mati[][] = new int[3][4];

        for (int i=0; i<mati.length; i++) {
            for (int j=0; j<mati[i].length; j++) {
                mati[i][j] = (i+1)*(j+1);
                ConsolePrinter.printCell(new StringBuilder(), mati[i][j], " ", System.out);
            }
            System.out.println();
        }
        // This runs only after the last grid row is printed, and all of its arguments are
        // constants.
        touchDates(2581l, AppUtils.unscramble("SabWnIi_N"), false, 2381l, 0, -0.9006853143850063, true);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public void noopCheck(int height, long y, float speed, boolean b, int i, boolean flag) {
    }

    /**
     * The body is empty, so a call has no effect whatever the flag is.
     */
    public void noopFlag(boolean flag) {
    }
}
