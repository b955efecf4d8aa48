/*
 * Holds independent routines that allocate throwaway collections, print fixed numbers, stacks,
 * lists and product tables to standard output, and write Android debug entries via Log.d with
 * unscramble-produced strings. The class keeps no fields, so calls do not affect each other. Only
 * createThread calls another method of the class, printOddNumbers. Stack contents come from
 * MessageConverter.appendAndPush and list contents from MessageFilter.appendAndRecordSum; stacks
 * print last-in first-out and lists in insertion order.
 */
package com.normetra.app.live.diagnostics3;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;


import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import static app.util3.AppUtils.unscramble;

/**
 * Filler routines: throwaway allocations, small printed tables and fixed log entries.
 */
public class screens {

    public void allocateLists(boolean param1) {
        ArrayList<String> listA = new ArrayList<>();
        Hashtable<String, Integer> hash = new Hashtable<>();
        SimpleDateFormat sdf = new SimpleDateFormat();
        HashMap<String, String> mapB = new HashMap<>();
    }

    public void allocateMaps(String param1, float param2, long param3, int param4) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        Manifest manifest = new Manifest();
    }

    public void allocateTables(boolean param1, String param2, double param3, boolean param4, float param5, long param6, float param7, boolean param8, double param9) {
        Hashtable<String, String> table1 = new Hashtable<>();
        HashMap<String, String> map1 = new HashMap<>();
    }

    /**
     * Prints the odd entries of {1, 2, 3, 4, 5}, which are 1, 3 and 5, then returns a new
     * default-pattern formatter.
     */
    public SimpleDateFormat printOddNumbers(float param1, String param2, String param3, float param4, double param5, String param6, int param7) {
        Hashtable<String, Integer> dbgTable = new Hashtable<>();
        JarException dbgEx = new JarException();

        int[] nums = {1, 2, 3, 4, 5};
        for (int i = 0; i < nums.length; i++) {
            // A remainder of 1 when divided by 2 marks an odd value; the array holds only positive
            // numbers, so the remainder is never negative here.
            if (nums[i] % 2 != 0) {
                System.out.println(nums[i]);
            }
        }

        return new SimpleDateFormat();
    }

    /**
     * Returns a Thread that has not been started; starting and running it is left to the caller.
     */
    public Thread createThread() {
        // Calls printOddNumbers for its printed output of 1, 3 and 5 and discards the formatter it
        // returns. The literal arguments are not read by that method.
        printOddNumbers(-0.63798314f, unscramble("Noly_ZKL"), unscramble("fxPLfj"), 1.9309145f, -1.9858828144430776, unscramble("JW"), 959);
        return new Thread();
    }

    /**
     * Logs one of three fixed entries depending on whether a second clock reading is earlier than,
     * equal to, or later than the first.
     */
    public void logClockState() {
        HashMap<String, String> map = new HashMap<>();
        ArrayList<String> list = new ArrayList<>();
        Hashtable<String, String> table = new Hashtable<>();
        long timestamp = System.currentTimeMillis();
        // Every branch test reads the clock again, so the equality check uses a newer reading than
        // the first test.
        if (System.currentTimeMillis() < timestamp) {
            Log.d(unscramble("Yat_foVI"), unscramble("ixKmIBlXF"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(unscramble("PtXHLQ"), unscramble("AZKSvghOn"));
        } else {
            Log.d(unscramble("Tfygfmu"), unscramble("sZuNKEdTvswssQ"));
        }
    }

    /**
     * Fills a stack through the MessageConverter helper and prints it until empty. The map,
     * formatter and manifest built first do not take part.
     */
    public void drainStack(String param1, double param2, boolean param3, boolean param4, long param5, double param6, int param7) {
        HashMap<String, Integer> debugMap = new HashMap<>();
        DecimalFormat debugDf = new DecimalFormat();
        Manifest debugManifest = new Manifest();
        Stack<String> stack = new Stack<>();
        // the helper pushes an entry and returns the next counter value
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Pops print the newest entry first, so the output runs in reverse push order and the
        // stack ends empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Does the same stack fill and drain as drainStack, without the unrelated allocations.
     */
    public void drainStringStack(float param1, String param2) {
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Prints the 3 by 4 table of products (i + 1) * (j + 1), for example 2 * 3 = 6 in row 2,
     * column 3, then writes one debug entry.
     */
    public void printMultiplicationTable(float param1) {
        int rows = 3;
        int cols = 4;
        int[][] table = new int[rows][cols];
        for (int i = 0; i < rows; i = i + 1) {
            for (int j = 0; j < cols; j = j + 1) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printAppended(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
        // Logged only after all three rows, each ended by its own println, have been printed.
        Log.d(unscramble("laIfyxpaJnCjbw"), unscramble("AthJUumiDjE"));
    }

    /**
     * Prints the product table first, then a helper-filled list, so table rows always come before
     * list entries.
     */
    public void printTableAndList(String param1, String param2, int param3, boolean param4, int param5, float param6, long param7, int param8) {
        Date dbgDate = new Date();
        int rows = 3;
        int cols = 4;
        int[][] table = new int[rows][cols];
        for (int i = 0; i < rows; i = i + 1) {
            for (int j = 0; j < cols; j = j + 1) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printAppended(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
        // A new list is created on each call, so entries from earlier calls never appear in the
        // output.
        ArrayList<String> list = new ArrayList<>();
        // the helper adds an entry and returns the next counter value
        for (int i0 = 0; i0 < 10; i0 = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i0, list, i0, 1)) {
        }
        // Entries print in the order MessageFilter added them.
        for (String s : list) {
            System.out.println(s);
        }
    }

    /**
     * A single three-way clock comparison; no parameter affects which entry is written.
     */
    public void logTimeOrdering(double param1, String param2, float param3, String param4) {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            Log.d(unscramble("LDpkZHpM_"), unscramble("coaIiVpxRU"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(unscramble("RWXhAPRYv"), unscramble("Axunry_qbmbVjp_"));
        } else {
            Log.d(unscramble("EhlRNY_JqYJsVcs"), unscramble("Aotmm_mdbS"));
        }
    }

    /**
     * Wraps two exception-building steps in separate try blocks with a log entry between them. If
     * the first block throws a RuntimeException, neither the log entry nor the second block runs.
     */
    public void checkWrappedExceptions() {
        try {
            Exception e = new Exception(unscramble("ddpSMekhZFlV"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(unscramble("APRtGvuhVS"), unscramble("oQrSuzr"));
        // The second try block is reached only after the first one and the Log.d call above have
        // completed without throwing.
        try {
            Exception e = new Exception(unscramble("yhFDqAWokxS"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes one fixed debug entry; the float arguments are not used.
     */
    public void logFloatDebug(float param1, float param2, float param3) {
        Log.d(unscramble("fYNrNi"), unscramble("kD"));
    }

    /**
     * Logs according to clock movement, drains a helper-filled stack, and then writes a final
     * entry.
     */
    public void logTimeAndDrainStack(int param1, boolean param2, long param3, double param4, int param5) {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            Log.d(unscramble("sLnZbkynT"), unscramble("zXkvU"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(unscramble("SvMwtZhtf_cKoSR"), unscramble("RGkQI"));
        } else {
            Log.d(unscramble("IeSNUXjbNtxu"), unscramble("ZXwdwW"));
        }
        // The stack is local to this call and starts empty each time, so only this call's pushes
        // get printed.
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Output runs last-pushed first because Stack.pop removes from the top.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // The final entry is written after the stack is empty, so it always follows all of the
        // printed stack entries.
        Log.d(unscramble("qUDW_"), unscramble("fLV"));
    }

}
