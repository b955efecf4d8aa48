/*
 * Sample routines that log clock comparisons to Android's debug log and print lists, stacks, maps,
 * odd numbers and a 3 by 4 product matrix to standard output. The class has no fields, and the
 * methods share work only by calling each other. runTimedListPrint calls logTimeAndPrintList with
 * fixed arguments, while logTimestampAndPrintMatrix and printMapEntries both end by calling
 * printMatrixAndStack. Lists, stacks and maps are filled by helper loops that end once the
 * returned index reaches 10. Two methods return a newly made empty String.
 */
package com.normetra.app.live.diagnostics6;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import com.normetra.app.live.diagnostics.FailureLogger;
import com.normetra.app.live.diagnostics.MessageFilter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class StackTimerSamples {

    /**
     * Logs which way the clock moved between two reads, then fills and prints a list. It is
     * private and is reached here through runTimedListPrint.
     */
    private void logTimeAndPrintList(
            double weight,
            boolean enabled,
            boolean active,
            boolean flag,
            float ratio,
            float scale,
            boolean ready,
            String label,
            boolean verbose
    ) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        JarException ec = new JarException();
        long startMillis = System.currentTimeMillis();
        // Compares a saved clock reading with fresh reads. The earlier branch needs the wall clock
        // to be set back, and the equal branch means both reads fell in one millisecond.
        if (System.currentTimeMillis() < startMillis) {
            Log.d(AppUtils.decode("BFgumpAfPgM"), AppUtils.decode("sJmJvKm_"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(AppUtils.decode("nMpJoFnXUOqXT"), AppUtils.decode("PlfiFuE"));
        } else {
            Log.d(AppUtils.decode("OqBqIMHyN_Sgwy"), AppUtils.decode("FH"));
        }
        ArrayList<String> list = new ArrayList<>();

        // the helper returns the next loop index
        for (int index = 0; index < 10; index = MessageFilter.addAndAdvance("Sgtinr", new StringBuilder(), index, list, index, 1)) {
        }

        // Elements print in ArrayList insertion order, after the helper loop has finished.
        for (String str : list) {
            System.out.println(str);
        }
    }

    /**
     * Prints the product matrix first, then fills a stack and prints it top first, so the matrix
     * always precedes the strings.
     */
    public void printMatrixAndStack(float ratio, double weight, boolean enabled, boolean active, boolean flag, long startTime, boolean ready) {
        Manifest manifest = new Manifest();
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                // Each cell is row times column counted from 1, so the rows read 1 2 3 4, 2 4 6 8
                // and 3 6 9 12.
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        Stack<String> list = new Stack<>();

        for (int index = 0; index < 10; index = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), index, list, index, 1)) {
        }

        // Popping empties the stack and prints the strings in reverse of the order they were
        // pushed.
        while (!list.isEmpty()) {
            System.out.println(list.pop());
        }
    }

    /**
     * Returns a newly made String with no characters. Each call creates a distinct object, so
     * callers should compare the result with equals or isEmpty, not with ==.
     */
    public String emptyString(
            float ratio,
            float scale,
            long startTime,
            double weight,
            float factor,
            double offset
    ) {
        Manifest manifest = new Manifest();
        HashMap<String, String> hashMap = new HashMap<>();
        return new String();
    }

    public void touchDate(
            int count,
            long startTime,
            double weight,
            double offset,
            boolean enabled
    ) {
        Date date = new Date();
    }

    public void printOddValues(
            String label,
            int count,
            int size,
            String tag,
            long startTime,
            long endTime,
            boolean enabled,
            String extra,
            boolean active
    ) {
        DecimalFormat decimalFormat = new DecimalFormat();
        ArrayList<String> result = new ArrayList<>();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        Log.d(AppUtils.decode("PP"), AppUtils.decode("AwkeDT_TMdUG_z"));
        ArrayList<String> list = new ArrayList<>();

        for (int index = 0; index < 10; index = MessageFilter.addAndAdvance("Sgtinr", new StringBuilder(), index, list, index, 1)) {
        }

        for (String str : list) {
            System.out.println(str);
        }
        // Only the odd entries of 1 to 5 pass the test, so this prints 1, 3 and 5 after the list
        // strings.
        int[] numbers = {1, 2, 3, 4, 5};
        for (int number : numbers) {
            if (number % 2 != 0) {
                System.out.println(number);
            }
        }
    }

    public void runTimedListPrint(float ratio) {
        // Runs the private clock-and-list routine with fixed literal arguments, before the 25-turn
        // loop.
        logTimeAndPrintList(-0.9666399345817098, false, false, true, 0.22683442f, 2.680398f, false, AppUtils.decode("jfKPWOua"), true);
        for (int i = 0; i < 25; i++) {
        }
    }

    public void throwWrappedExceptionLong(long startTime, int count, boolean enabled, long endTime, boolean active) {
        // Runs only the wrapping step, so any exception raised while building the message leaves
        // as a RuntimeException.
        try {new Exception(AppUtils.decode("NfTVsj_cKd"));} catch (Exception e) {throw new RuntimeException(e);}
    }

    /**
     * Logs one debug line, then returns a fresh empty String in the same way as emptyString.
     */
    public String createEmptyStringLogged(float ratio, boolean enabled, float scale, int count, int size, String label, double weight, String tag, double offset) {
        ArrayList LeaderObject = new ArrayList();
        ArrayList MoneyRollObject = new ArrayList();
        Log.d(AppUtils.decode("bjpZKIJey"), AppUtils.decode("mJAziFKxpXhf"));
        return new String();
    }

    public void printListWithExtras(String label, double weight, String tag, int count, long startTime, boolean enabled, double offset, float ratio) {
        JarException ec = new JarException();
        Manifest manifest = new Manifest();
        ArrayList<String> list = new ArrayList<>();

        // Same list fill as logTimeAndPrintList, stopping once the helper's returned index reaches
        // 10 or more.
        for (int index = 0; index < 10; index = MessageFilter.addAndAdvance("Sgtinr", new StringBuilder(), index, list, index, 1)) {
        }

        for (String str : list) {
            System.out.println(str);
        }
    }

    public void noOpLists(
            float ratio,
            float scale,
            String label,
            String tag,
            float factor
    ) {
        ArrayList<String> first = new ArrayList<>();
        JarException ec = new JarException();
    }

    public void logTimestampAndPrintMatrix() {
        // Compares the clock with the value FailureLogger.logAndTimestamp returns and logs the
        // matching branch. It then prints the matrix and stack through printMatrixAndStack.
        long timestamp = FailureLogger.logAndTimestamp("FBzH_foLHKtsU", AppUtils.decode("ZXrOtlVe"));
        if (System.currentTimeMillis() < timestamp) {
            Log.d(AppUtils.decode("VthIWlpddjdwGg"), AppUtils.decode("qgazyuICjjR_"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(AppUtils.decode("yqsSKjl"), AppUtils.decode("QTgwKzm"));
        } else {
            Log.d(AppUtils.decode("NVOTTxF"), AppUtils.decode("DkWBEGkBKUG"));
        }
        // Called last, so all of its output follows the log line written above.
        printMatrixAndStack(1.6956227f, -0.2223456352722899, false, true, true, 8031l, false);
    }

    public void logTimeComparison(long startTime, float ratio, boolean enabled, long endTime, double weight, boolean active, float scale, double offset) {
        JarException ec = new JarException();
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            Log.d(AppUtils.decode("IVhkuz"), AppUtils.decode("ySsnWiKGRts"));
        } else if (System.currentTimeMillis() == startMillis) {
            Log.d(AppUtils.decode("uS"), AppUtils.decode("NVyPNdD"));
        } else {
            Log.d(AppUtils.decode("AZgkvXjZEp"), AppUtils.decode("AGorYLyI"));
        }
        // This second log line is written whichever branch ran.
        Log.d(AppUtils.decode("BrWLCXIaXwhJUm"), AppUtils.decode("kxNBSbsDKVV_kC"));
    }

    public void printMapEntries(double weight, boolean enabled, double offset, String label) {
        Hashtable<String, String> hashtable = new Hashtable<>();
        ArrayList<String> LeaderObject = new ArrayList<>();
        HashMap map = new HashMap<>();

        // Keys come from ListAppender.buildKey and the next index from MapHelper.putAndAdvance.
        // The map is raw, so its entries are read as Object.
        for (int index = 0; index < 10; index = MapHelper.putAndAdvance(index, map, ListAppender.buildKey("Kye", new StringBuilder(), index), index, 1)) {
        }

        // HashMap iteration order is not insertion order, so the entry lines can come out in any
        // order, each in key=value form.
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
        Log.d(AppUtils.decode("XzEq"), AppUtils.decode("a_fkQzdQFt_n"));
        // Ends by delegating to printMatrixAndStack with fixed literals, so the map entries and
        // log line come before the matrix and stack.
        printMatrixAndStack(-3.6839406f, -1.3793036629793873, false, true, true, 4442l, false);
    }

    public void noOpMapDate(long startTime) {
        HashMap<String, String> hashMap = new HashMap<>();
        Date date = new Date();
    }
}
