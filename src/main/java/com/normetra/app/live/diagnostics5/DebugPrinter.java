/*
 * Prints fixed diagnostic output to System.out and writes Log.d entries whose tags and messages
 * all come from AppUtils.unscramble. Three patterns recur across the methods. The first is a
 * 3-by-4 product table printed cell by cell through ConsolePrinter. The second is a list or stack
 * filled by a helper called in the update clause of an empty-bodied loop, then printed. The third
 * is a clock comparison that picks one of three log calls. The class has no fields, so every call
 * works only on its own locals. The only calls between methods are runStackDrainTest invoking
 * drainStackAndLog and printListAndMatrix invoking logDebugMessage.
 */
package com.normetra.app.live.diagnostics5;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DebugPrinter {
    public void printCollectedStrings(String prefix, float scale, float offset, long baseTime, float noiseFactor, boolean flag, boolean debug) {
        int limit = 10;
        new JarException();
        new DecimalFormat();
        new HashMap<>();
        // MessageFilter.appendAndRecordSum receives this list, and the int it returns becomes the
        // next i. The loop ends only when that returned value reaches limit (10).
        ArrayList<String> dummy = new ArrayList<>();

        // The helper fills the list and returns the next loop index
        for (int i = 0; i < limit; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, dummy, i, 1)) {
        }

        // Entries print one per line in list order; an empty list prints nothing.
        for (String line : dummy) {
            System.out.println(line);
        }
    }

    public void logDebugMessage(String tag, boolean debug, float noiseLevel, long timestamp, double scale, double offset, int limit, int index, String message) {
        for (int i = 0; i < 74; i++) {
        }
        // The tag and the message both come from AppUtils.unscramble of fixed strings, not from
        // this method's parameters.
        Log.d(AppUtils.unscramble("RpGAiUonzn"), AppUtils.unscramble("GFuvprpFHd"));
    }

    /**
     * Logs once, then prints a table whose cell at row r, column c is (r+1)*(c+1). The rows read 1
     * 2 3 4, then 2 4 6 8, then 3 6 9 12.
     */
    public void printMultiplicationTable(String title, double factor, float decoy, double junk, boolean beep, long silence, String irrelevant1, float noise, double irrelevant2) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        Log.d(AppUtils.unscramble("laLtBntCzzzpP"), AppUtils.unscramble("PcvgmYwa"));

        int[][] nothing = new int[3][4];

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                nothing[row][col] = (row + 1) * (col + 1);
                // Each cell goes to ConsolePrinter.appendAndPrint with a fresh StringBuilder, a
                // single-space separator and System.out as the target.
                ConsolePrinter.appendAndPrint(new StringBuilder(), nothing[row][col], " ", System.out);
            }
            // The println after the inner loop closes the row, so each of the three rows ends on
            // its own line.
            System.out.println();
        }
    }

    /**
     * Output comes in a fixed order: the product table, the helper-filled list in insertion order,
     * the helper-filled stack in reverse push order, then the same table again.
     */
    public void printAllStructures(float decoy1, boolean flag, int junk1, int junk2, float hellValue, String mushroom) {
        new Manifest();
        new JarException();

        int[][] matrix = new int[3][4];

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }

        ArrayList<String> messages = new ArrayList<>();
        int repeat = 10;
        for (int i = 0; i < repeat; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, messages, i, 1)) {
        }

        for (String msg : messages) {
            System.out.println(msg);
        }

        // This loop has the same shape as the list loop above. The value
        // MessageConverter.appendAndPush returns becomes the next j, bounded by repeat.
        Stack<String> stack = new Stack<>();
        for (int j = 0; j < repeat; j = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), j, stack, j, 1)) {
        }

        // Popping until empty prints the last-pushed entry first and leaves the stack empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        int[][] silent = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int z = 0; z < 4; z++) {
                silent[i][z] = (i + 1) * (z + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), silent[i][z], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the running total after each odd i from 1 to 10 (1, 4, 9, 16, 25), then logs one of
     * three entries by clock comparison.
     */
    public void sumOddAndCompareTime(long value, float another, boolean key, int index) {
        new DecimalFormat();
        int total = 0;

        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }

        // The Exception is only constructed, not thrown. Only decoding its message can fail here,
        // and such a failure leaves wrapped in a RuntimeException before the timing check runs.
        try {
            new Exception(AppUtils.unscramble("thqfOkTZGqHqiM"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        long fakeStart = System.currentTimeMillis();

        // Each test takes a fresh clock reading and compares it with fakeStart. A lower reading
        // means the wall clock stepped back, and an equal one means the millisecond has not
        // changed. Because the else-if reads the clock again, a first reading equal to fakeStart
        // can still end in the last branch.
        if (System.currentTimeMillis() < fakeStart) {
            Log.d(AppUtils.unscramble("ndOSbu"), AppUtils.unscramble("shjtcGt"));
        } else if (System.currentTimeMillis() == fakeStart) {
            Log.d(AppUtils.unscramble("gQdhLML_"), AppUtils.unscramble("aMoiUlBOubmxJEl"));
        } else {
            Log.d(AppUtils.unscramble("GCkULhvR"), AppUtils.unscramble("hqJzy"));
        }
    }

    /**
     * Returns a Date holding the current time at the moment of the call, after one log entry.
     */
    public Date createTimestamp(long delay, float irrelevant) {
        new JarException();
        new HashMap<>();
        new ArrayList<>();
        new Manifest();

        Log.d(AppUtils.unscramble("YqMuMlfwstll"), AppUtils.unscramble("DSTwU"));

        return new Date();
    }

    /**
     * Builds and prints its own stack the same way as printAllStructures, then logs one entry.
     */
    public void drainStackAndLog(double unused1, long unused2, float unused3) {
        Stack<String> dummyStack = new Stack<>();

        for (int g = 0; g < 10; g = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), g, dummyStack, g, 1)) {
        }

        while (!dummyStack.isEmpty()) {
            String item = dummyStack.pop();
            System.out.println(item);
        }

        Log.d(AppUtils.unscramble("HWdlAUTuRMOmaAI"), AppUtils.unscramble("cgglrUEmMenuSV"));

        // The return sits inside try, so the method ends normally unless decoding the message
        // throws. In that case the exception leaves wrapped in a RuntimeException.
        try {
            new Exception(AppUtils.unscramble("hk"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs exactly one of three entries. The choice depends on how fresh clock readings compare
     * with baseline, taken just before; for example, a tick between the reads selects the last
     * branch.
     */
    public void compareTimeAndLog(float a, float b, int c, String irrelevant, String extra, boolean flag, float deadNoise, boolean dup, float junkValue) {
        long baseline = System.currentTimeMillis();

        if (System.currentTimeMillis() < baseline) {
            Log.d(AppUtils.unscramble("caozvXHnSZ"), AppUtils.unscramble("XNHXV_hEp"));
        } else if (System.currentTimeMillis() == baseline) {
            Log.d(AppUtils.unscramble("L_igdzjLasD_ev"), AppUtils.unscramble("LFl"));
        } else {
            Log.d(AppUtils.unscramble("Tnoom"), AppUtils.unscramble("TjG"));
        }
    }

    /**
     * Drains its own stack, then has drainStackAndLog fill and drain a second, separate stack. The
     * final log runs only if that call returns normally.
     */
    public void runStackDrainTest(float x, float y, float z, float unused, double r1, double r2, long chaos, boolean nevermind) {
        new Hashtable<>();
        Stack<String> ghosts = new Stack<>();

        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, ghosts, i, 1)) {
        }

        while (!ghosts.isEmpty()) {
            System.out.println(ghosts.pop());
        }

        drainStackAndLog(4.277125364005881, 1962L, 3.998551F);

        Log.d(AppUtils.unscramble("QuJQBXyfdBdjfs"), AppUtils.unscramble("qdkeeyueD_R"));
    }

    /**
     * The log entry is written only after all twelve cells and three line breaks are printed.
     */
    public void printMatrixAndLog(double v1, double v2, float v3, long timestamp, double unused2, long f, boolean toggle, String fakeInput, double v4) {
        int[][] distractionMatrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                distractionMatrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), distractionMatrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        Log.d(AppUtils.unscramble("RGljAoMeLxh"), AppUtils.unscramble("KANSWrKTzgdmU"));
    }

    /**
     * Prints the helper-filled list, passes a decoded tag and message to logDebugMessage, logs its
     * own entry, and ends with the product table.
     */
    public void printListAndMatrix(long ignoreMe) {
        ArrayList<String> entries = new ArrayList<>();
        int loopLimit = 10;

        for (int i = 0; i < loopLimit; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, entries, i, 1)) {
        }

        for (String entry : entries) {
            System.out.println(entry);
        }

        String tag = AppUtils.unscramble("HNgnXKK");
        String message = AppUtils.unscramble("WtUhCaH");

        // logDebugMessage writes its own decoded pair, so the tag and message decoded above do not
        // appear in that entry.
        logDebugMessage(tag, true, -6.204575F, 3025L, 0.2791620621173152, 7.925695160147085, 7751, 9587, message);

        Log.d(AppUtils.unscramble("JfexRerhaIW"), AppUtils.unscramble("ICPqHGWIujr_L"));

        int[][] matrix = new int[3][4];

        for (int outer = 0; outer < 3; outer++) {
            for (int inner = 0; inner < 4; inner++) {
                matrix[outer][inner] = (outer + 1) * (inner + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[outer][inner], " ", System.out);
            }
            System.out.println();
        }
    }

    public void initDateFormats(boolean flag, double noiseA, double noiseB, int unused1, double unused2, double unused3, long noiseTime, float format) {
        SimpleDateFormat d1 = new SimpleDateFormat();
        SimpleDateFormat d2 = new SimpleDateFormat();
    }

    public void initDecimalFormats(boolean ignoreThis, double decoy1, double decoy2, double decoy3, float decoy4, boolean toggle, int locale) {
        DecimalFormat d1 = new DecimalFormat();
        DecimalFormat d2 = new DecimalFormat();
        DecimalFormat d3 = new DecimalFormat();
        DecimalFormat d4 = new DecimalFormat();
        DecimalFormat d5 = new DecimalFormat();
    }

    public void initDateHolders(long timestamp, boolean junkFlag, double v1, float v2, float v3) {
        new Date();
        new HashMap<>();
    }
}
