/*
 * The main screen Activity, which also receives samples as a SampleListener; its lifecycle and
 * input callbacks drive demo output to standard output and Logcat. onCreate prints a 3x4 grid
 * through startWorkerThread before setting the layout. onRestart builds input wrappers and logs,
 * onUserInteraction and onUserLeaveHint print the sample grid, and onUserLeaveHint also dumps the
 * collections. printSampleGrid drains a MessageConverter stack newest first and prints the grid,
 * while dumpCollections prints a MessageFilter list in order and then drains a stack. The helpers
 * share no instance state.
 */
package com.normetra.app.live.ui.main;

import app.collections.MessageConverter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.StackView;
import android.widget.TableLayout;

import output.ConsolePrinter;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Implementing SampleListener means any caller holding this activity as a listener triggers
 * printSampleGrid on each sample.
 */
public class MainActivity extends Activity implements SampleListener {

    private void setupInputViews(String label, boolean enabled, int count, float scale) {
        new EditTextWrapper(this);
        new Date();
        new RelativeLayoutWrapper(this);
    }

    private void initRadioGroup(String label, boolean enabled, int count, boolean checked, String tag)
    {
        new FrameLayoutWrapper(this);
        new JarException();
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new SimpleDateFormat();
    }

    /**
     * Returns a SimpleDateFormat with the default pattern for the default locale; neither time nor
     * lenient is applied to it.
     */
    public SimpleDateFormat buildDateFormatter(long time, boolean lenient) {
        new JarException();
        new Manifest();
        new Manifest();
        new Manifest();
        new Date();
        new ImageViewWrapper(this);
        return new SimpleDateFormat();
    }

    public void logTimeComparison(String label, long start, long end, boolean enabled, int count, int index, boolean checked, long delay, long timeout) {
        new ProgressBarWrapper(this);
        // Compares later clock readings against the first one
        long timeStamp = System.currentTimeMillis();
        // Every condition takes a new clock reading, so exactly one log line is written. The
        // branches split on whether the reading went back, stayed in the same millisecond, or
        // advanced past timeStamp.
        if (System.currentTimeMillis() < timeStamp) {
            Log.d(AppUtils.unscramble("GQUf"), AppUtils.unscramble("NRNzWi"));
        } else if (System.currentTimeMillis() == timeStamp) {
            Log.d(AppUtils.unscramble("xXYFZPuwzWtII"), AppUtils.unscramble("dXWh"));
        } else {
            Log.d(AppUtils.unscramble("xMwNMs"), AppUtils.unscramble("b_uqtaB"));
        }
    }

    public void createDateStamp(boolean enabled, boolean checked) {
        new Date();
    }

    public void runTimedSetup(double ratio, String label, boolean enabled, boolean checked, String tag, float scale, double min, double max, boolean reset) {
        new LinearLayoutWrapper(this);
        new RadioButtonWrapper(this);
        // Unlike the try blocks that return, this one falls through, so dumpCollections and the
        // clock check still run. Only an exception from unscramble or the constructor stops the
        // method, wrapped in a RuntimeException.
        try {
            new Exception(AppUtils.unscramble("DAExQOzO_mB"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        dumpCollections(true);
        long timeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeStamp) {
            Log.d(AppUtils.unscramble("CUkJOGCCzzYaWu"), AppUtils.unscramble("e_VgmvACqGq"));
        } else if (System.currentTimeMillis() == timeStamp) {
            Log.d(AppUtils.unscramble("KQCDTlnOhmmtjD"), AppUtils.unscramble("PybszpoOHA"));
        } else {
            Log.d(AppUtils.unscramble("qcnRHr"), AppUtils.unscramble("xTYldApOSQ"));
        }
    }

    public void showImagePlaceholder() {
        new ImageViewWrapper(this);
        Log.d(AppUtils.unscramble("BoxCf"), AppUtils.unscramble("QW"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the grid prints before the layout is set; the Thread it
        // returns is not started here.
        Thread worker = startWorkerThread(3214L, true, true);
        setContentView(R.layout.m6h);
        StringBuilder poll = createBuilder(-3.563541f, 5545);
    }

    @Override
    public void onRestart()
    {
        // Both helpers run before super.onRestart, so their output comes before the superclass
        // callback.
        setupInputViews(AppUtils.unscramble("yYmhO"), true, 4378, -3.1779575f);
        showImagePlaceholder();
        super.onRestart();
    }

    @Override
    public void onUserInteraction() {
        // Android calls this for every key, touch or trackball event dispatched to the activity.
        // Each interaction therefore prints the full sample grid and builds five radio button
        // wrappers.
        Log.d(AppUtils.unscramble("Om0ipvcyivutftAaisbv"), AppUtils.unscramble("orroeantnesitUncI"));
        printSampleGrid(2399L, true, -1.3660431275875873, 2576L, -0.60376346f);
        initRadioGroup(AppUtils.unscramble("zpN"), true, 1803, true, AppUtils.unscramble("Lp_sn"));
        super.onUserInteraction();
    }

    @Override
    public void onUserLeaveHint() {
        // Android calls this when the activity is about to go to the background by the user's
        // choice, so leaving prints the grid and then both collections.
        printSampleGrid(9894L, false, -3.312048122677703, 9328L, -4.2698193f);
        dumpCollections(false);
        super.onUserLeaveHint();
    }

    /**
     * Returns a new empty StringBuilder with default capacity; the scale and capacity arguments do
     * not change it.
     */
    public StringBuilder createBuilder(float scale, int capacity) {
        StringBuilder builder;
        builder = new StringBuilder();
        return builder;
    }

    public void printSampleGrid(long timeoutMs, boolean isDebug, double minSleepSec, long maxSleepMs, float scale) {
        new GridView(this);
        new JarException();
        new TableLayout(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        // The loop stops only when appendAndPush returns an index of at least 10. The entries are
        // then popped newest first, before the grid is printed.
        Stack eventLog2 = new Stack();
        // appendAndPush returns the next index
        for (int idx2 = 0; idx2 < 10; idx2 = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), idx2, eventLog2, idx2, 1)) {
        }
        while (!eventLog2.isEmpty()) {
            System.out.println((String) eventLog2.pop());
        }
        int[][] grid;
        grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Row i holds (i+1), 2(i+1), 3(i+1) and 4(i+1); for example, row 1 is 2 4 6 8.
                grid[i][j] = (j + 1) * (i + 1);
                ConsolePrinter.printJoined(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logClockState(boolean isDebug, double duration, long delay, double scale, long timeoutMs, double minSleepMs, int factor, String tag, int level) {
        new FrameLayoutWrapper(this);
        long sysTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < sysTime) {
            Log.d(AppUtils.unscramble("tRdjMjGDSp_x"), AppUtils.unscramble("XntGdFnrQ"));
        } else if (System.currentTimeMillis() == sysTime) {
            Log.d(AppUtils.unscramble("TTvF_ZfafOJ"), AppUtils.unscramble("WQFpjouQcc"));
        } else {
            Log.d(AppUtils.unscramble("x_aIxhTeNj"), AppUtils.unscramble("tV"));
        }
    }

    public void launchStackedView(String label, int count, boolean isActive, int index, double ratio, String fmt, String name, float delay) {
        new SimpleDateFormat();
        new Button(this);
        new FrameLayoutWrapper(this);
        new StackView(this);
        new Hashtable();
        // The loop body is empty, so only the counter changes over its 56 passes.
        for (int i = 0; i < 56; i++) {
        }
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("HQaChQ"), AppUtils.unscramble("CzDzbAXuC"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("hDBnapKsMoAYWJK"), AppUtils.unscramble("ZP"));
        } else {
            Log.d(AppUtils.unscramble("GXhLSnn_G"), AppUtils.unscramble("rrlqSokGRdez"));
        }
        // Returns from inside the try after building the exception, so the catch only wraps a
        // failure of unscramble or the constructor.
        try {
            new Exception(AppUtils.unscramble("HvJNsUcJZZm"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Thread startWorkerThread(long timeoutMs, boolean isDebug, boolean ping) {
        new LinearLayoutWrapper(this);
        new Button(this);
        int[][] grid2;
        grid2 = new int[3][4];
        for (int i2 = 0; i2 < 3; i2++) {
            for (int j2 = 0; j2 < 4; j2++) {
                grid2[i2][j2] = (j2 + 1) * (i2 + 1);
                ConsolePrinter.printJoined(new StringBuilder(), grid2[i2][j2], " ", System.out);
            }
            System.out.println();
        }
        try {
            new Exception(AppUtils.unscramble("Id"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The Thread is created with no Runnable, so starting it would run an empty run() and end
        // at once.
        return new Thread();
    }

    public void runMappedCall(double ratio, float minScale, float maxScale, int count, String label, long delay, long start, boolean reset, long max) {
        new RadioButtonWrapper(this);
        // The inner buildLabel result becomes the second argument of the outer call, and the outer
        // result is passed as the label.
        launchStackedView(LiveEventHandler.buildLabel("CMszQd_yyDs", LiveEventHandler.buildLabel("ZQjTryTsFOb", AppUtils.unscramble("UxnYnabKLB_q"), "RhGODwlx"), "Yw"), 3733, true,
                2117, 0.7994713071237369, AppUtils.unscramble("wuAJOWl"), AppUtils.unscramble("XNuPxGBGQ"), 0.0f);
    }

    @Override
    public void onSample(double value, long timestamp) {
        // Neither the value nor the timestamp is read, so every sample prints the same stack and
        // grid output.
        printSampleGrid(8860L, true, 3.479568955574507, 992L, -7.324447f);
    }

    public void dumpCollections(boolean isDebug) {
        new DecimalFormat();
        new ImageViewWrapper(this);
        new RadioButtonWrapper(this);
        // The list is printed in insertion order and the stack below in reverse push order, so
        // identical entries would appear in opposite orders.
        ArrayList eventLog = new ArrayList();
        // appendAndRecordSum returns the next index
        for (int idx = 0; idx < 10; idx = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), idx, eventLog, idx, 1)) {
        }
        Iterator iterator = eventLog.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
        Stack eventLog2 = new Stack();
        // Reuses the name idx for a new loop variable, because the first idx is scoped to the
        // earlier loop.
        for (int idx = 0; idx < 10; idx = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), idx, eventLog2, idx, 1)) {
        }
        while (!eventLog2.isEmpty()) {
            System.out.println((String) eventLog2.pop());
        }
    }
}
