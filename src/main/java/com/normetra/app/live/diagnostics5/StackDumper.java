/*
 * Writes debug lines through android.util.Log, prints a Stack filled through MessageConverter and
 * a 3 by 4 product grid to standard output, and builds formatters, lists and manifests as locals.
 * Several methods compare System.currentTimeMillis readings to pick one of three log lines: the
 * clock went backwards, stayed in the same millisecond, or moved on. Calls chain from prepareStack
 * to dumpStack, from initAndLog to initDates, and from logStartupAndThrow to logTimeWithTag. The
 * class has no fields, so these chains share no state.
 */
package com.normetra.app.live.diagnostics5;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class StackDumper {
    public void initDates(float f) {
        Date d = new Date();
        List list1 = new ArrayList();
        List list2 = new ArrayList();
        List list3 = new ArrayList();
        List list4 = new ArrayList();
        List list5 = new ArrayList();
        List list6 = new ArrayList();
        List list7 = new ArrayList();
        Manifest m1 = new Manifest();
    }
    public void initJarState(String label, double threshold, boolean enabled, double value, int level) {
        JarException startupFailure = new JarException();
        Manifest m = new Manifest();
    }
    public void prepareStack(double d2, int i1, long v, long version, float f2, String s, int i2, int i3) {
        Manifest m2 = new Manifest();
        dumpStack();
    }
    public StringBuilder logTimestampBuilder(long v) {
        long now = System.currentTimeMillis();
        // Each test reads the clock again and compares it with now. The first branch needs the
        // clock to step back and the second a reading in the same millisecond. The second test
        // takes its own fresh reading, so a tick between the two tests sends control to else.
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("GJWiZ"), AppUtils.unscramble("UUhqcSDF_oG"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("zYZ_qupSODlSSgE"), AppUtils.unscramble("bcxZGOvgQquGs"));
        } else {
            Log.d(AppUtils.unscramble("UKEsW"), AppUtils.unscramble("uHqxHR"));
        }
        // A new empty StringBuilder on every call; v does not affect it.
        return new StringBuilder();
    }
    public void initCollections(boolean d) {
        SimpleDateFormat sd = new SimpleDateFormat();
        JarException startupFailure = new JarException();
        List list7 = new ArrayList();
    }
    public void logStartupAndThrow() {
        Log.d(AppUtils.unscramble("gTKLEQ_o"), AppUtils.unscramble("ZRpJgjWhHvalLjb"));
        // The clock comparison in logTimeWithTag runs after the first log line and before the try,
        // so both happen even if the catch later throws.
        logTimeWithTag(AppUtils.unscramble("imGDHCL"));
        try {
            new Exception(AppUtils.unscramble("XDD"));
            return;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public void logHashMaps() {
        Date today = new Date();
        Map em = new HashMap();
        Map em2 = new HashMap();
        Log.d(AppUtils.unscramble("hmmuzLCrkb"), AppUtils.unscramble("pLyk"));
    }
    public void dumpStack() {
        DecimalFormat df4 = new DecimalFormat();
        Date d = new Date();
        DecimalFormat df = new DecimalFormat();
        DecimalFormat df2 = new DecimalFormat();
        DecimalFormat df3 = new DecimalFormat();
        DecimalFormat df5 = new DecimalFormat();
        DecimalFormat df6 = new DecimalFormat();
        DecimalFormat df7 = new DecimalFormat();
        DecimalFormat df8 = new DecimalFormat();
        Hashtable ht = new Hashtable();
        Stack stack = new Stack();
        // The stack is handed to MessageConverter.pushAndAdvance, whose return becomes the next i;
        // the loop ends once that value reaches 10. The drain loop after it pops until the stack
        // is empty, printing in reverse order of pushing. Every element must be a String, or the
        // cast throws ClassCastException.
        for (int i = 0; i < 10; i = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), i, stack, i, 1)) { }
        while (!stack.isEmpty()) System.out.println((String) stack.pop());
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("EoMLC"), AppUtils.unscramble("jrxei"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("XgZMEpmOFS"), AppUtils.unscramble("MQuw"));
        } else {
            Log.d(AppUtils.unscramble("vmPgCYTLwLLh"), AppUtils.unscramble("pjeiwypRRymoljy"));
        }
        Log.d(AppUtils.unscramble("XgMEdTUYOii"), AppUtils.unscramble("Vcb"));
    }
    public Object logAndCreateObject() {
        Log.d(AppUtils.unscramble("APrlXBsEBD"), AppUtils.unscramble("HgbxpuMHvv"));
        // A new Object on every call, so callers never share an instance.
        return new Object();
    }
    public void initAndLog(long v, String label, boolean d1, double d2, double d3, String l) {
        DecimalFormat fmt = new DecimalFormat();
        JarException startupFailure = new JarException();
        // initDates runs before the log line; it builds only locals, so nothing from it reaches
        // this method.
        initDates(-0.31617182F);
        Log.d(AppUtils.unscramble("OTvLhCfnVB"), AppUtils.unscramble("dNSyvjeMZ"));
    }
    public String printTableString(double d, boolean d2, float f, boolean d3, int i, long v) {
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
        List list = new ArrayList();
        SimpleDateFormat sd2 = new SimpleDateFormat();
        int cols = 4;
        // Cells are (row+1)*(column+1), that is 1 2 3 4, 2 4 6 8 and 3 6 9 12. The method then
        // returns a new empty String, not the printed text.
        int[][] table = new int[3][cols];
        for (int i2 = 0; i2 < 3; i2++)
            for (int j = 0; j < cols; j++)
                table[i2][j] = (i2 + 1) * (j + 1);
        for (int i2 = 0; i2 < table.length; i2++) {
            for (int j = 0; j < table[i2].length; j++) {
                ConsolePrinter.appendAndPrint(new StringBuilder(), table[i2][j], " ", System.out);
            }
            System.out.println();
        }
        return new String();
    }
    public void logTimeWithTag(String tag) {
        JarException startupFailure = new JarException();
        Manifest m = new Manifest();
        List list = new ArrayList();
        Map em = new HashMap();
        // The reference time is read once. Each branch test compares a fresh reading against it,
        // and tag plays no part in which line is logged.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("qfmbRyeR"), AppUtils.unscramble("CucasSAq"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("rqoLaEoFHL_aP"), AppUtils.unscramble("uUhlzXiyK_x"));
        } else {
            Log.d(AppUtils.unscramble("RLrIVYkucdkzr"), AppUtils.unscramble("xxoO"));
        }
    }
    public void idleStage() { }
    public void idleWithParams(double d0, long v0, int x, String y, boolean z, float z2, float f2, int count, String label) { }
}
