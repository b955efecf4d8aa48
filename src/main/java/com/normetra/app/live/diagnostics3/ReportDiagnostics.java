/*
 * Prints lists, stacks and a map filled by helper methods, and writes debug log lines whose tags
 * and messages come from AppUtils.unscramble. The list, stack and table printing follows the same
 * counter-driven loop pattern as the other diagnostics class. Some methods delegate to others.
 * buildReport ends in printList, logWithDefaults calls createCollections, and logTimeAndFail ends
 * in invokeHelper, which also calls createCollections. No fields exist, so nothing is shared
 * between calls except the output streams.
 */
package com.normetra.app.live.diagnostics3;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Carries no state, so any method may be called alone or repeatedly without setup.
 */
public class ReportDiagnostics {

    /**
     * Prints the helper-built list, writes one of three timing log lines, then calls printList,
     * which prints a list built the same way again. Returns a newly created String.
     */
    public String buildReport(float width, float height, long start, boolean verbose, long end) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        Hashtable<String, Object> table = new Hashtable<>();

        ArrayList<String> lines = new ArrayList<String>();
        // The counter takes appendAndRecordSum's return value, so the loop ends only once that
        // value is 10 or more.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, lines, i, 1));

        for (String s : lines)
            System.out.println(s);

        // A log line is chosen by comparing fresh clock readings with tR. Less means the clock
        // went back, equal means the same millisecond, and otherwise the later-time line is
        // written.
        long tR = System.currentTimeMillis();
        if (System.currentTimeMillis() < tR) Log.d(AppUtils.unscramble("tC"), AppUtils.unscramble("yKSddBANpdgDWXM"));
        else if (System.currentTimeMillis() == tR) Log.d(AppUtils.unscramble("ZjWI"), AppUtils.unscramble("IyKeLotPiZPlJfu"));
        else Log.d(AppUtils.unscramble("xpjR_F"), AppUtils.unscramble("tmnn"));
        // Runs after the timing log, so the second list printout comes last.
        printList(-1.374853320058218, 8322l, 3960L, AppUtils.unscramble("mdMheiq"), 6304l, 1.6852473F);
        return new String();
    }

    /**
     * The list is printed before the log line and the 3x4 product table after it (rows 1 2 3 4, 2
     * 4 6 8, 3 6 9 12).
     */
    public void printItemsAndMatrix(int count, float scale) {
        Map<String, Object> values = new HashMap<String, Object>();
        DecimalFormat firstFormat = new DecimalFormat();
        DecimalFormat secondFormat = new DecimalFormat();
        DecimalFormat thirdFormat = new DecimalFormat();
        DecimalFormat fourthFormat = new DecimalFormat();

        ArrayList<String> lines = new ArrayList<String>();
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, lines, i, 1));

        for (String s : lines)
            System.out.println(s);

        Log.d(AppUtils.unscramble("tYsX"), AppUtils.unscramble("dKiL"));

        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 4; j = j + 1)
            {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.printValue(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }
    }

    /**
     * The try block runs before the stack loop; any Exception raised inside it surfaces as a
     * RuntimeException, and that ends the method before anything is printed.
     */
    public void printStackWithCheck(float scale, String label, double ratio, boolean enabled, double x, double y, double z, int count, boolean verbose) {
        Date now = new Date();
        Hashtable<String, Object> table = new Hashtable<>();
        DecimalFormat fmt = new DecimalFormat();
        Manifest manifest = new Manifest();
        try
        {
            Exception exception = new Exception(AppUtils.unscramble("FFLdjVTOk"));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }

        Stack<String> stack = new Stack<String>();
        // The counter is whatever appendAndPush returns, so how many entries are pushed is set by
        // that helper.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1));

        // Entries come out in reverse push order, and the stack is empty afterwards.
        while (!stack.isEmpty())
            System.out.println(stack.pop());
    }

    /**
     * createCollections is called with fixed arguments before the log line is written.
     */
    public void logWithDefaults() {
        List<String> items = new ArrayList<>();
        JarException jarError = new JarException();
        createCollections(-0.5938561F, 9966, 0.4840709851162224, 7139, 8.84070564733929, 5937);
        Log.d(AppUtils.unscramble("gdXtb"), AppUtils.unscramble("WUiJ"));
    }

    public void createTables(boolean enabled, float scale, int count, float ratio) {
        Hashtable<String, Object> firstTable = new Hashtable<>();
        Hashtable<String, Object> secondTable = new Hashtable<>();
        Hashtable<String, Object> thirdTable = new Hashtable<>();
        Hashtable<String, Object> fourthTable = new Hashtable<>();
        Hashtable<String, Object> fifthTable = new Hashtable<>();
        Hashtable<String, Object> sixthTable = new Hashtable<>();
        Hashtable<String, Object> seventhTable = new Hashtable<>();
        Hashtable<String, Object> eighthTable = new Hashtable<>();
    }

    /**
     * Delegates to createCollections with fixed arguments, one of them 0.0.
     */
    public void invokeHelper(double ratio, float scale, int count) {
        Map<String, Object> values = new HashMap<String, Object>();
        Hashtable<String, Object> firstTable = new Hashtable<String, Object>();
        Hashtable<String, Object> secondTable = new Hashtable<String, Object>();
        JarException jarError = new JarException();
        createCollections(4.0339346F, 4314, 4.814448363550837, 6229, 0.0, 193);
    }

    /**
     * Anything thrown in the try block is rethrown wrapped in RuntimeException, so the new
     * Properties is returned only if that block finishes.
     */
    public Properties createProperties() {
        DecimalFormat firstFormat = new DecimalFormat();
        DecimalFormat secondFormat = new DecimalFormat();
        DecimalFormat thirdFormat = new DecimalFormat();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        JarException jarError = new JarException();
        List<String> items = new ArrayList<String>();
        try
        {
            Exception exception = new Exception(AppUtils.unscramble("AWLeJS"));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }

        return new Properties();
    }

    public void createDate(double x, double y) {
        Date now = new Date();
    }

    /**
     * Writes one debug line; the loop before it has an empty body.
     */
    public void logMessage(boolean enabled, long timestamp, int count, double ratio, boolean verbose) {
        Hashtable<String, Object> table = new Hashtable<>();
        DecimalFormat fmt = new DecimalFormat();
        for (int k = 0; k < 5; k = k + 1)
        {
        }

        Log.d(AppUtils.unscramble("v_cc"), AppUtils.unscramble("yRKqTl"));
    }

    public void createCollections(float scale, int count, double ratio, int limit, double offset, int size) {
        Manifest manifest = new Manifest();
        List<String> items = new ArrayList<>();
        Map<String, Object> values = new HashMap<>();
    }

    /**
     * The popped stack is printed first, then a log line, then the map entries.
     */
    public void printStackAndMap(float scale, long timestamp, int count, String label) {
        Stack<String> stack = new Stack<String>();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1));

        while (!stack.isEmpty())
            System.out.println(stack.pop());

        Log.d(AppUtils.unscramble("HMvRv"), AppUtils.unscramble("DsvEeyStzGcg"));
        HashMap<String, Object> entries = new HashMap<String, Object>();
        // Keys come from ListAppender.appendIndex for the current i, and putAndIncrement returns
        // the next counter value, which must reach 10 to end the loop.
        for (int i = 0; i < 10; i = MapHelper.putAndIncrement(i, entries, ListAppender.appendIndex("Kye", new StringBuilder(), i), i, 1));

        // HashMap iteration order need not match insertion order, and each entry prints as
        // key=value.
        for (Map.Entry<String, Object> entry : entries.entrySet())
            System.out.println(entry);
    }

    /**
     * Order is timing log line, then the try block, then invokeHelper. An Exception in the try
     * block becomes a RuntimeException, and invokeHelper is then skipped.
     */
    public void logTimeAndFail(long timestamp, double x, double y, String label, int count) {
        Hashtable<String, Object> table = new Hashtable<>();
        long tR = System.currentTimeMillis();
        if (System.currentTimeMillis() < tR) Log.d(AppUtils.unscramble("JaSP"), AppUtils.unscramble("NOKDdb"));
        else if (System.currentTimeMillis() == tR) Log.d(AppUtils.unscramble("KHavlcoLua"), AppUtils.unscramble("hinNA"));
        else Log.d(AppUtils.unscramble("lRCm_UCiYOibZUv"), AppUtils.unscramble("ycpHfLS"));
        try
        {
            Exception exception = new Exception(AppUtils.unscramble("hfgYHxMnOG_S_r"));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }

        invokeHelper(-0.8116568330543756, -1.0498405F, 8121);
    }

    /**
     * Prints each list entry on its own line in the order appendAndRecordSum added it.
     */
    public void printList(double ratio, long start, long end, String label, long timeout, float scale) {
        JarException jarError = new JarException();
        Date now = new Date();

        ArrayList<String> lines = new ArrayList<String>();
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, lines, i, 1));

        for (String s : lines)
            System.out.println(s);
    }

    /**
     * Builds the stack with appendAndPush and pops it to print, so output is in reverse push
     * order.
     */
    public void printStack(long start, double ratio, boolean enabled, long end, boolean visible, boolean active, double offset, int count) {
        Stack<String> stack = new Stack<String>();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1));

        while (!stack.isEmpty())
            System.out.println(stack.pop());
    }

}
