/*
 * A background Android Service whose methods print fixed demo output to standard output or Logcat.
 * The output is a 3x4 multiplication grid, running sums of odd numbers, and entries collected by
 * MessageFilter into a list or by MessageConverter onto a stack. The methods share no fields, so
 * they can be called in any order. runMatrixAndDrain is the only one that calls another, handing
 * off to drainStack. Many methods also construct widgets or view wrappers with the service as
 * their Context without storing them.
 */
package com.normetra.app.live.features.diagnostics.background.service;

import app.collections.MessageConverter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;
import android.widget.StackView;
import android.widget.TableLayout;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

class DiagnosticService extends Service {

    public DiagnosticService() {}

    /**
     * Collects entries through MessageFilter.appendAndRecordSum into an ArrayList and prints them
     * in insertion order. The for loop has an empty body and advances only by the index the call
     * returns, so it stops once that index reaches 10.
     */
    private void printListItems() {
        ArrayList eventLog = new ArrayList();
        // appendAndRecordSum returns the next index
        for (int idx = 0; idx < 10; idx = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), idx, eventLog, idx, 1)) {
        }
        // Each element is cast to String, so a non-String element in the list would throw
        // ClassCastException here.
        Iterator i = eventLog.iterator();
        while (i.hasNext()) System.out.println((String) i.next());
    }

    /**
     * Prints a 3x4 table in which cell (i, j) holds (i+1)*(j+1), one row per line, then writes a
     * single debug log entry.
     */
    private void printMatrixAndLog() {
        new DecimalFormat();
        new Date();
        int[][] grid;
        grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // For example, row i=2 prints 3 6 9 12, and the largest cell is 3*4 = 12.
                grid[i][j] = (j + 1) * (i + 1);
                ConsolePrinter.printJoined(new StringBuilder(), grid[i][j], " ", System.out);
            }
            // Ends the row after its four cells.
            System.out.println();
        }
        // Both the tag and the message are produced at run time by AppUtils.unscramble.
        Log.d(AppUtils.unscramble("lYvluh"), AppUtils.unscramble("WeIK"));
    }

    public void runGuardedCall(double ratio, float x, float y, float scale, long delay, float alpha) {
        new ArrayList();
        new Hashtable();
        // The block returns right after building the exception, without throwing it. The catch
        // therefore runs only if AppUtils.unscramble or the constructor throws, and that exception
        // is rethrown wrapped in an unchecked RuntimeException.
        try {
            new Exception(AppUtils.unscramble("foBISN"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the 3x4 grid, then drains a stack filled by MessageConverter.appendAndPush, then
     * prints the running sums of odd numbers.
     */
    public void printStackAndOddSum(int count, double ratio, boolean enabled, boolean checked, float scale, double limit, long start, long end) {
        new ProgressBarWrapper(this);
        new TableLayout(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new Date();
        int[][] grid;
        grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid[i][j] = (j + 1) * (i + 1);
                ConsolePrinter.printJoined(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
        Stack eventLog2 = new Stack();
        // appendAndPush returns the next index
        for (int idx2 = 0; idx2 < 10; idx2 = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), idx2, eventLog2, idx2, 1)) {
        }
        // Popping reverses push order, so the entry pushed last prints first, and the loop leaves
        // the stack empty.
        while (!eventLog2.isEmpty()) {
            System.out.println((String) eventLog2.pop());
        }
        int s = 0;
        // Only odd i are added, so the printed sums are 1, 4, 9, 16 and 25, the squares of the
        // count of odds so far.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                s += i;
                System.out.println(s);
            }
        }
    }

    /**
     * Builds six radio button wrappers, one image view wrapper and one frame layout wrapper, each
     * bound to this service as Context.
     */
    public void initViewWrappers(int first, int second, boolean enabled, int index, String label, long delay) {
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new ImageViewWrapper(this);
        new FrameLayoutWrapper(this);
    }

    /**
     * Prints the same two blocks as printStackAndOddSum's first and last parts, but with the odd
     * sums 1 to 25 first and the grid after them.
     */
    public void printOddSumAndMatrix(long startTime) {
        int k = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                k += i;
                System.out.println(k);
            }
        }
        int[][] grid3;
        grid3 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid3[i][j] = (j + 1) * (i + 1);
                ConsolePrinter.printJoined(new StringBuilder(), grid3[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Fills a stack until appendAndPush returns an index of at least 10, then pops and prints
     * every entry, newest first.
     */
    public void drainStack(String port) {
        new StackView(this);
        new LinearLayoutWrapper(this);
        Stack eventLog2 = new Stack();
        for (int idx2 = 0; idx2 < 10; idx2 = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), idx2, eventLog2, idx2, 1)) {
        }
        while (!eventLog2.isEmpty()) {
            System.out.println((String) eventLog2.pop());
        }
    }

    public void setupGridView(int source, int destination, boolean toggle, long port) {
        new TextViewWrapper(this);
        new DecimalFormat();
        new GridView(this);
    }

    public void initFormatters(String runtime, float scale, double ratio, int count, float alpha, int index, boolean enabled, boolean checked, String label)
    {
        new SimpleDateFormat();
        new DecimalFormat();
        new HashMap();
    }

    public void logTimeState(float app, double runtime, String fmt) {
        // Compares later clock readings against the first one
        long time1 = System.currentTimeMillis();
        // Each condition takes a fresh clock reading, so the else-if compares a new value, not the
        // one tested first. The first branch runs only if the clock went backwards since time1,
        // the second only within the same millisecond, and otherwise the third.
        if (System.currentTimeMillis() < time1) {
            Log.d(AppUtils.unscramble("snepP"), AppUtils.unscramble("UJyojpoS_"));
        } else if (System.currentTimeMillis() == time1) {
            Log.d(AppUtils.unscramble("icMrYKYHywhmA"), AppUtils.unscramble("zBOcnzvDyThGuiZ"));
        } else {
            Log.d(AppUtils.unscramble("GZIJIUBpXkAFq"), AppUtils.unscramble("oDchNohNfVQx"));
        }
    }

    public void printOddsInArray(boolean enabled, boolean checked, int count, double ratio, String label, long delay, int index, float scale) {
        new StackView(this);
        new Date();
        // The odd entries printed are 1, 3 and 5.
        int[] array = {1, 2, 3, 4, 5};
        for (int i = 0; i < array.length; i++) {
            if (array[i] % 2 != 0) {
                System.out.println(array[i]);
            }
        }
    }

    public void runMatrixAndDrain(int duration, int minutes, double hours)
    {
        int i;
        int t = 1;
        // With t = 1, i starts at 1 and steps to 0, so the body runs exactly once.
        for (i = t; i > 0; i -= t)
        {
            int[][] grid4;
            grid4 = new int[3][4];
            for (int i2 = 0; i2 < 3; i2++)
            {
                for (int j2 = 0; j2 < 4; j2++)
                {
                    grid4[i2][j2] = (j2 + 1) * (i2 + 1);
                    ConsolePrinter.printJoined(new StringBuilder(), grid4[i2][j2], " ", System.out);
                }
                System.out.println();
            }
        }
        // The label from LiveEventHandler.buildLabel becomes drainStack's port argument.
        // drainStack does not read port, so the printed output is the same for any label.
        drainStack(LiveEventHandler.buildLabel("cWxWJTCMtTM", AppUtils.unscramble("osqkhnAEJpq_MW"), "idipMnq"));
    }

    public void setupEditorViews(double ratio, String label, long start, String tag, double limit, long end) {
        new EditTextWrapper(this);
        new Manifest();
        new ProgressBarWrapper(this);
    }

    /**
     * Prints the same MessageFilter list as printListItems after constructing exception, manifest
     * and formatter objects that are neither thrown nor kept.
     */
    public void dumpItemList(long timeoutMs, boolean isDebug, float scale) {
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new Manifest();
        new DecimalFormat();
        ArrayList eventLog = new ArrayList();
        for (int idx = 0; idx < 10; idx = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), idx, eventLog, idx, 1)) {
        }
        Iterator i = eventLog.iterator();
        while (i.hasNext())
        {
            System.out.println((String) i.next());
        }
    }

    /**
     * Returning null tells the platform this service offers no binding interface, so clients
     * calling bindService receive no IBinder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
