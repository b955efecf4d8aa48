/*
 * A bound-less Android Service whose helper methods print running odd-number sums, a 3 by 4
 * product grid, a numbered map and clock-comparison log lines. runSummary chains the others: it
 * calls showSummary, prints its own sums, then calls reportStatus, which in turn calls the empty
 * handleResult. Most other helpers stand alone. The class declares no fields, so the methods share
 * no state. onBind returns null, so clients cannot bind to it.
 */
package com.normetra.app.live.rtc.service;

import maps.MapHelper;

import Hashing.ListAppender;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.StackView;
import android.widget.TableLayout;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.jar.Manifest;

/**
 * The class is package-private, so code in other packages cannot reference it directly.
 */
class BackgroundService extends Service {
    /**
     * Android creates a Service through its no-argument constructor, so this constructor must
     * remain.
     */
    public BackgroundService() {
    }

    private void logStartupEvent(double value, double ratio, String label, boolean enabled, long timestamp, float scale, long duration, int count, String tag) {
        new StackView(this);
        new CheckBoxWrapper(this);
        int iteration = 0;
        // The counter goes from 0 to 35 and nothing else uses it.
        while (iteration < 35) {
            ++iteration;
        }
        // The tag comes from LiveEventHandler.logAndDecode, which runs before Log.d is called.
        Log.d(LiveEventHandler.logAndDecode("MBRpKo", AppUtils.unscramble("LBy_Hkun_J"), "HuCOumqQzBoVUr_"), AppUtils.unscramble("vzq"));
    }

    private void sumOddNumbers() {
        int number;
        int sum;
        // number and sum are assigned inside the try block. The catch block always rethrows, so
        // the compiler treats both as definitely assigned after the try.
        try {
            new Exception(AppUtils.unscramble("dieujUilez"));
            number = 1;
            sum = 0;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        while (number <= 10) {
            // The running sums printed are 1, 4, 9, 16, 25.
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
            ++number;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * printMatrix builds a TableLayout, an ArrayList and a Date, then prints the 3 by 4 grid of
     * row times column.
     */
    public void printMatrix() {
        new TableLayout(this);
        new ArrayList();
        new Date();
        int[] dimensions = new int[]{3, 4};
        int[][] matrix = (int[][])Array.newInstance(Integer.TYPE, dimensions);
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
                ++col;
            }
            System.out.println();
            ++row;
        }
    }

    /**
     * Output order: showSummary prints its sums and grid, then this method prints 1, 4, 9, 16, 25,
     * then reportStatus prints sums and a grid again.
     */
    public void runSummary(boolean enabled, double ratio, long timestamp, boolean verbose) {
        new HashMap();
        new RelativeLayoutWrapper(this);
        int sum = 0;
        this.showSummary(6562, false, 1856L);
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
            ++number;
        }
        this.reportStatus(-0.10719216f, 1.755353403851195, true);
    }

    /**
     * showSummary ignores its arguments. It prints the odd sums, then the grid whose rows are 1 2
     * 3 4, 2 4 6 8 and 3 6 9 12, then writes one log line.
     */
    public void showSummary(int count, boolean flag, long delay) {
        new ImageViewWrapper(this);
        int sum = 0;
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
            ++number;
        }
        int[] dimensions = new int[]{3, 4};
        int[][] matrix = (int[][])Array.newInstance(Integer.TYPE, dimensions);
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
                ++col;
            }
            System.out.println();
            ++row;
        }
        Log.d(AppUtils.unscramble("hbEf"), AppUtils.unscramble("OmknFPZOm"));
    }

    public void reportStatus(float value, double ratio, boolean enabled) {
        new SimpleDateFormat();
        new Manifest();
        int sum = 0;
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
            ++number;
        }
        // handleResult has an empty body, so this call does not change the output between the sums
        // and the grid.
        this.handleResult(1.2225639540652442, AppUtils.unscramble("YHeT"));
        int[] dimensions = new int[]{3, 4};
        int[][] matrix = (int[][])Array.newInstance(Integer.TYPE, dimensions);
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
                ++col;
            }
            System.out.println();
            ++row;
        }
        Log.d(AppUtils.unscramble("VhxyOQiJEG"), AppUtils.unscramble("tuS"));
    }

    public void handleResult(double value, String key) {
    }

    public void logTimeComparison(boolean first, boolean second, String label, double ratio, String tag, long startTime, float scale, boolean strict, long limit) {
        new HashMap();
        new SimpleDateFormat();
        // The clock is read again in each condition, so the second test compares a fresh reading
        // rather than the one used by the first.
        long now = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time and can move backward if the clock is adjusted.
        // That case takes this branch. A reading in the same millisecond takes the next branch,
        // and any later reading takes the last one.
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("UuMZzBAVDxgwe"), AppUtils.unscramble("tdeRNX"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("LYJKwBZBuzW"), AppUtils.unscramble("ZkO_TUOoBCiFRW"));
        } else {
            Log.d(AppUtils.unscramble("iqzrZYcCjbAgy"), AppUtils.unscramble("CkzlVuHcCZQ"));
        }
    }

    public void setupViews(float scale) {
        new ListView(this);
        new StackView(this);
    }

    /**
     * The name is ignored. The method prints the grid, then fills and prints a numbered map, then
     * returns a new empty Properties.
     */
    public Properties buildProperties(String name) {
        int[] dimensions = new int[]{3, 4};
        int[][] matrix = (int[][])Array.newInstance(Integer.TYPE, dimensions);
        int index = 0;
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
                ++col;
            }
            System.out.println();
            ++row;
        }
        try {
            new Exception(AppUtils.unscramble("sERLIydPYlczK"));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        HashMap map = new HashMap();
        // each step stores a numbered key in the map and yields the next index
        while (index < 10) {
            // Keys come from ListAppender.buildKey. The loop ends only when
            // MapHelper.putAndAdvance returns an index of 10 or more.
            index = MapHelper.putAndAdvance(index, map, ListAppender.buildKey("Kye", new StringBuilder(), index), index, 1);
        }
        // HashMap iteration follows hash order, not insertion order, so entries can print in a
        // different order than they were added.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        return new Properties();
    }

    /**
     * logClockCheck uses the same three-way clock comparison as logTimeComparison, with a Button
     * constructed first.
     */
    public void logClockCheck(String flag, String message) {
        new Button(this);
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("YvoMaylAm__kCw"), AppUtils.unscramble("Uc"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("tDmv"), AppUtils.unscramble("UZQN_MRJWElOwK"));
        } else {
            Log.d(AppUtils.unscramble("chc"), AppUtils.unscramble("ymS"));
        }
    }

    /**
     * showRadioMatrix constructs a RadioButtonWrapper and a HashMap, then prints the odd sums 1 to
     * 25 followed by the 3 by 4 grid.
     */
    public void showRadioMatrix() {
        new RadioButtonWrapper(this);
        new HashMap();
        int sum = 0;
        int number = 1;
        while (number <= 10) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
            ++number;
        }
        int[] dimensions = new int[]{3, 4};
        int[][] matrix = (int[][])Array.newInstance(Integer.TYPE, dimensions);
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
                ++col;
            }
            System.out.println();
            ++row;
        }
    }

    /**
     * The log line is written before the grid. The boolean parameter is not read.
     */
    public void logManifestMatrix(boolean enabled) {
        new ImageViewWrapper(this);
        new Manifest();
        Log.d(AppUtils.unscramble("K_WjCdL"), AppUtils.unscramble("tKqkdTXk"));
        int[] dimensions = new int[]{3, 4};
        int[][] matrix = (int[][])Array.newInstance(Integer.TYPE, dimensions);
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
                ++col;
            }
            System.out.println();
            ++row;
        }
    }

    /**
     * prepareLayout constructs a LinearLayoutWrapper and a Date. All nine parameters are ignored.
     */
    public void prepareLayout(boolean enabled, double value, double ratio, long timestamp, double count, float scale, String message, String key, double factor) {
        new LinearLayoutWrapper(this);
        new Date();
    }
}
