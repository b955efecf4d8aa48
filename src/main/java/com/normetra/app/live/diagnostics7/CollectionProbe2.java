/*
 * Console and debug-log probes that build small lists, stacks, maps and 3x4 product tables, then
 * print their contents. Several methods share one pattern. A for loop advances its counter through
 * a static helper that also adds to a collection, and a second loop then iterates or drains that
 * collection, printing each element. Other methods sum odd numbers or compare two clock readings
 * to choose one of three log calls. The class keeps no fields, so calls do not affect each other.
 * throwAndPrintList hands off to printStringList, and invokeHashtableProbe hands off to
 * createHashtables.
 */
package com.normetra.app.live.diagnostics7;

import maps.MapHelper;

import app.collections.MessageConverter;

import adv.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.lang.reflect.Array;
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
import java.util.jar.Manifest;

public class CollectionProbe2 {
    public void printTwoLists(float value) {
        Manifest manifest = new Manifest();
        List<String> unused = new ArrayList<>();
        Manifest second = new Manifest();
        ArrayList<String> arrayList = new ArrayList<>();
        // the helper fills the list and yields the next counter value
        for (int j = 0; j < 10; j = MessageFilter.addIndexedLabel("Sgtinr", new StringBuilder(), j, arrayList, j, 1)) {
        }
        Iterator<String> iterator = arrayList.iterator();
        // Prints the elements in list order, one per line.
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        // The second list is separate from the first, so the output is the whole first list
        // followed by the whole second list.
        ArrayList<String> arrayList2 = new ArrayList<>();
        for (int i = 0; i < 10; i = MessageFilter.addIndexedLabel("Sgtinr", new StringBuilder(), i, arrayList2, i, 1)) {
        }
        Iterator<String> iterator2 = arrayList2.iterator();
        while (iterator2.hasNext()) {
            System.out.println(iterator2.next());
        }
    }

    private void printMatrixLog(boolean options, float above, int label) {
        SimpleDateFormat convertedDate = new SimpleDateFormat();
        List<String> arrayList = new ArrayList<>();
        // fills a 3x4 multiplication table and prints it row by row
        int[][] iArr = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int i = 0; i < 3; i++) {
            for (int i2 = 0; i2 < 4; i2++) {
                // Each cell is the row number times the column number, both counted from 1. For
                // example, i=2 and i2=3 stores 3*4=12, the largest cell. Row i=0 holds 1 2 3 4.
                iArr[i][i2] = (i + 1) * (i2 + 1);
                ConsolePrinter.printCell(new StringBuilder(), iArr[i][i2], " ", System.out);
            }
            // Ends the row after its four cells, so the table prints as three lines.
            System.out.println();
        }
        Log.d(AppUtils.unscramble("JuhdvekCsh_w"), AppUtils.unscramble("eHW"));
    }

    public void createFormatterProbe(double above, int value) {
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    private void printStackAndTimes(float level, String options, String label) {
        Manifest manifest = new Manifest();
        Hashtable<Object, Object> hashtable = new Hashtable<>();
        // The clock is read a second time in each condition and compared with k. The first branch
        // runs only if the clock stepped backwards between reads, and the second only if both
        // reads fall in the same millisecond. Otherwise the third branch runs.
        long k = System.currentTimeMillis();
        if (System.currentTimeMillis() < k) {
            Log.d(AppUtils.unscramble("v_oNqMD"), AppUtils.unscramble("Ngdd"));
        } else if (System.currentTimeMillis() == k) {
            Log.d(AppUtils.unscramble("CwrxdmkgUQNAWUC"), AppUtils.unscramble("UMmUm"));
        } else {
            Log.d(AppUtils.unscramble("vnMcRYcS"), AppUtils.unscramble("JuqUXaZtK"));
        }
        // Only a failure while constructing the exception enters the catch, which rethrows it
        // wrapped in a RuntimeException so the stack is never printed in that case.
        try {
            new Exception(AppUtils.unscramble("UeTX"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.pushIndexedLabel("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Stack pops the newest element first, so elements print in reverse of the order they were
        // pushed, and the stack ends up empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void invokeHashtableProbe(long hour, long begin) {
        List<String> value = new ArrayList<>();
        Map<String, String> creat = new HashMap<>();
        // Passes fixed literal arguments; none of this method's own parameters are forwarded.
        createHashtables(AppUtils.unscramble("wHwbhRnL"), false, 1.0187556f, true, 7381, false, 0.0f, 6974);
    }

    public void printMatrixAndMap(int value, String format, double size) {
        Manifest manifest = new Manifest();
        int[][] iArr = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int i = 0; i < 3; i++) {
            for (int i2 = 0; i2 < 4; i2++) {
                iArr[i][i2] = (i + 1) * (i2 + 1);
                ConsolePrinter.printCell(new StringBuilder(), iArr[i][i2], " ", System.out);
            }
            System.out.println();
        }
        HashMap<String, Integer> hashMap = new HashMap<>();
        // the helper puts an entry under the built key and yields the next counter value
        for (int k = 0; k < 10; k = MapHelper.putIndexedEntry(k, hashMap, ListAppender.buildIndexedKey("Kye", new StringBuilder(), k), k, 1)) {
        }
        // HashMap iteration order does not follow insertion order, so entries may print in a
        // different order than they were put. Each entry prints through its toString as key=value.
        Iterator<Map.Entry<String, Integer>> iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    public void printOddSumsLoop(double level, long height, float above, float level2, double begin, double height2, int value, int label, boolean options) {
        int k = 0;
        // Adds each odd i from 1 to 9 to a running total and prints the total after each addition:
        // 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if ((i % 2) != 0) {
                k += i;
                System.out.println(k);
            }
        }
    }

    public void printStringList() {
        List<String> arrayList = new ArrayList<>();
        Hashtable<Object, Object> hashtable = new Hashtable<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        // Builds a fresh list on every call, so nothing carries over between calls, including the
        // call made from throwAndPrintList.
        for (int j = 0; j < 10; j = MessageFilter.addIndexedLabel("Sgtinr", new StringBuilder(), j, arrayList2, j, 1)) {
        }
        Iterator<String> iterator = arrayList2.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    public void loopProbe(boolean callback, int value, long hour, double size) {
        for (int i = 0; i < 81; i++) {
        }
    }

    public void emptyProbeWithArgs(int value, boolean callback, double level, double size, int value2, boolean callback2, long time, boolean options) {
    }

    /**
     * Private, and within this class called only from invokeHashtableProbe with literal arguments.
     */
    private void createHashtables(String options, boolean callback, float above, boolean callback2, long token, boolean callback3, float above2, int value) {
        Hashtable<Object, Object> hashtable = new Hashtable<>();
        Map<Object, Object> hashMap = new HashMap<>();
    }

    public void createManifests(int value, int width, int size, String format, double level, double above) {
        Manifest manifest = new Manifest();
        Manifest second = new Manifest();
        Map<Integer, Integer> creat = new HashMap<>();
    }

    public Thread createWorkerThread(boolean callback, float above, double level, float above2, float score) {
        Manifest manifest = new Manifest();
        Date now = new Date();
        Hashtable<Object, Object> hashtable = new Hashtable<>();
        Log.d(AppUtils.unscramble("ZQyGKMiqE"), AppUtils.unscramble("esI"));
        // Returns a thread with no task that has not been started. Starting it runs Thread's
        // default run, which does nothing without a target.
        return new Thread();
    }

    public void throwAndPrintList(long hour, long begin, double level, String format) {
        Date before = new Date();
        Date now = new Date();
        Hashtable<Object, Object> hashtable = new Hashtable<>();
        Map<Object, Object> hashMap = new HashMap<>();
        // If constructing the exception fails, the cause is rethrown wrapped in a RuntimeException
        // and printStringList is skipped. Otherwise control falls through to the list printing
        // below.
        try {
            new Exception(AppUtils.unscramble("a_VlBcljyJRYgVN"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        printStringList();
    }
}
