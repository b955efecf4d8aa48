package com.normetra.app.live.diagnostics4;

import dispatch.FieldAppender;

import app.collections.MessageConverter;

import adv.ListAppender;

import android.util.Log;

import console.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Diagnostics helpers that print fixed sample data to standard output and write debug entries to
 * the Android log.
 */
public class DiagnosticsHelper {
    public void allocateHelpers() {
        final SimpleDateFormat formatter = new SimpleDateFormat();
        final Hashtable<String, String> legacyStore = new Hashtable<>();
        final ArrayList<String> buffer = new ArrayList<>();
        final Manifest descriptor = new Manifest();
    }

    /**
     * Three-way clock check; "earlier" only appears if the wall clock is set back between reads,
     * "equal" when reads share a millisecond.
     */
    public void logClockState(int offset, double factor) {
        long referenceTimestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < referenceTimestamp) {
            Log.d(AppUtils.unscramble("ZLbIJDmwskUVAHx"), AppUtils.unscramble("mknoblWSxEoMY_"));
        } else if (System.currentTimeMillis() == referenceTimestamp) {
            Log.d(AppUtils.unscramble("VACbEihSgwT"), AppUtils.unscramble("HfhL"));
        } else {
            Log.d(AppUtils.unscramble("xnZSfr_WBlMT_Rh"), AppUtils.unscramble("mlnaK"));
        }
    }

    public void printMapEntries(String separator, double sum, boolean unique) {
        final JarException exception = new JarException();
        final SimpleDateFormat formatter = new SimpleDateFormat();

        final DecimalFormat decimalFormat1 = new DecimalFormat();
        final DecimalFormat decimalFormat2 = new DecimalFormat();
        final DecimalFormat decimalFormat3 = new DecimalFormat();
        final DecimalFormat decimalFormat4 = new DecimalFormat();
        final DecimalFormat decimalFormat5 = new DecimalFormat();
        final DecimalFormat decimalFormat6 = new DecimalFormat();
        final DecimalFormat decimalFormat7 = new DecimalFormat();

        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        // The key for each pass is built before putNext runs; the loop ends only once putNext
        // returns 10 or more.
        for (int i = 0; i < 10; i = FieldAppender.putNext(i, map, ListAppender.buildKey("Kye", new StringBuilder(), i), i, 1)) {
            // index is advanced by the helper
        }

        // HashMap iteration order is unspecified, so printed order can differ from the order
        // entries were added.
        for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    public void allocateDummyLoop(int vertical, boolean alternate, float skew, boolean toggle, boolean reversed) {
        final DecimalFormat decimalFormat1 = new DecimalFormat();
        for (int i = 0; i < 19; i++) {
            // пусто
        }
    }

    public void allocateDummies(float bias, int noise, double variance, float scale, String name, int quota) {
        final ArrayList<String> names = new ArrayList<>();
        final JarException exception = new JarException();
    }

    public void allocateDate(double multiplier, int offsetHours, long baseTime, boolean zeroBased) {
        final java.util.Date date = new java.util.Date();
    }

    public void logTraceMessage(double factor, int ceiling, int floor, double precision,
                                long delta, int shift, int parity, boolean rounding, float bias) {
        final java.util.ArrayList<String> marker = new java.util.ArrayList<>();
        final java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat();

        Log.d(AppUtils.unscramble("kbOjy"), AppUtils.unscramble("pvPwOCSRmlUaHy"));
    }

    /**
     * Prints the 3-by-4 grid with cells 1 to 12, then runs 23 empty passes.
     */
    public void printMatrixLoops(String delimiter, long width, boolean horizontal, String prefix, long depth, int step) {
        final int rows = 3;
        final int cols = 4;
        final int matrix[][] = new int[rows][cols];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printJoined(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        for (int i = 0; i < 23; i++) {
            // пусто
        }
    }

    /**
     * Stack contents print first, newest first, and the grid always follows.
     */
    public void printStackAndMatrix(boolean trimmed, long delimiter, boolean inverted,
                                    int precision, double padding, float margin, boolean reversed,
                                    float activation, double milestone) {
        java.util.Stack<String> stack = new java.util.Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
            // index is advanced by the helper
        }

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        final int rows = 3;
        final int cols = 4;
        int matrix[][] = new int[rows][cols];

        // Cell (row+1)*(col+1): row 2 prints 2, 4, 6, 8.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printJoined(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void loopDummy(int value, String text) {
        final java.util.ArrayList<String> entries = new java.util.ArrayList<>();
        final HashMap<String, String> map = new HashMap<>();

        for (int i = 0; i < 98; i++) {
            // пусто
        }
    }

    public void allocateDates() {
        final java.util.Date date1 = new java.util.Date();
        final java.util.Date date2 = new java.util.Date();
        final java.util.Date date3 = new java.util.Date();
        final java.util.Date date4 = new java.util.Date();
        final java.util.Date date5 = new java.util.Date();
        final java.util.Date date6 = new java.util.Date();
        final java.util.Date date7 = new java.util.Date();
        final java.util.Date date8 = new java.util.Date();
        final java.util.Date date9 = new java.util.Date();

        final HashMap<String, String> map = new HashMap<>();
    }

    /**
     * Same three-way clock check; only the clock reads decide which entry is logged, never the
     * arguments.
     */
    public void logClockSkewAndAllocate(double weight, boolean sign, boolean strict, double limit,
                                        float step, long timeoutValue, int marker, long epochHint, float stability) {
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        java.util.Date date1 = new java.util.Date();
        java.util.Date date2 = new java.util.Date();
        java.util.Date date3 = new java.util.Date();
        java.util.Date date4 = new java.util.Date();
        java.util.Date date5 = new java.util.Date();

        long currentTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeStamp) {
            Log.d(AppUtils.unscramble("GwVWNGIgVBJ"), AppUtils.unscramble("HGWa"));
        } else if (System.currentTimeMillis() == currentTimeStamp) {
            Log.d(AppUtils.unscramble("CiTnNoulmXfVLI"), AppUtils.unscramble("IUSyPPlZwWayf_"));
        } else {
            Log.d(AppUtils.unscramble("xdexbVvqnvhRmG"), AppUtils.unscramble("ddWsirNWcB"));
        }
    }

    public void spinCounter(double factor, int cycles, long rounding, float baseline, int slack, String tag) {
        for (int i = 0; i < 15; i++) {
            // пусто
        }
    }

    /**
     * Fixed order: 73 empty passes, stack printed newest first, one log entry, then 60 empty
     * passes.
     */
    private void runLoopsAndLog(float defaultValue) {
        DecimalFormat formatter1 = new DecimalFormat();
        DecimalFormat formatter2 = new DecimalFormat();

        for (int i = 0; i < 73; i++) {
            // пусто
        }

        java.util.Stack<String> stack = new java.util.Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
            // index is advanced by the helper
        }

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        Log.d(AppUtils.unscramble("AnyfVvbX"), AppUtils.unscramble("BtY"));
        for (int i = 0; i < 60; i++) {
            // пусто
        }
    }
}
