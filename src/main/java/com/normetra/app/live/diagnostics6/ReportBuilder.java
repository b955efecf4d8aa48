/*
 * Groups report and diagnostic steps that write to standard output and the Android debug log. The
 * class has no fields, so no method relies on state left by another or on call order. Several
 * methods print the same 3x4 product table row by row. Others compare a saved clock reading with a
 * fresh one to pick one of three log lines, and one fills a stack through MessageConverter, then
 * prints it back in pop order. The few internal calls pass fixed arguments, such as
 * callFormatSetup to initFormatters, prepareLoop to placeholder and recursiveBuilder to itself.
 */
package com.normetra.app.live.diagnostics6;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

// Report builder
public class ReportBuilder {

    // Creates objects that are never used
    public void touchDecimal(boolean mode, boolean recursion) {
        DecimalFormat unused = new DecimalFormat();

        JarException ignored = new JarException();
    }

    // Logs the result of a time comparison, then fills and drains a stack
    public void logAndDrainStack(String key) {
        Hashtable<String, String> registry = new Hashtable<>();
        SimpleDateFormat meaningless = new SimpleDateFormat();
        long now = System.currentTimeMillis(); // save current time

        // Compare current time with saved timestamp
        if (System.currentTimeMillis() < now) {
            // Reached only if the clock now reads earlier than the saved value, for instance after
            // a system time change, since currentTimeMillis is wall-clock time and can move
            // backwards.
            Log.d(AppUtils.unscramble("fuMxqRr"), AppUtils.unscramble("mY"));
        } else if (System.currentTimeMillis() == now) {
            // Each test reads the clock again, so this test and the one before it may see
            // different readings; this branch runs when the reading is still in the saved
            // millisecond.
            Log.d(AppUtils.unscramble("rWhJs_MKM"), AppUtils.unscramble("FNAHrDTL"));
        } else {
            // Taken when at least one millisecond has passed since the saved reading.
            Log.d(AppUtils.unscramble("CUglloJ"), AppUtils.unscramble("hxIUNZ"));
        }

        for (int z = 0; z < 82; z++) {}
        // A new stack is made on each call, so only entries pushed during this call get printed.
        Stack<String> drops = new Stack<>();
        // The helper works on the stack and returns the next loop index
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, drops, i, 1)) {}
        // Stack pops last-in-first-out, so entries print in reverse of their push order, and the
        // loop stops once the stack is empty.
        while (!drops.isEmpty()) {
            System.out.println(drops.pop());
        }
    }

    // Prints a 3x4 matrix twice
    public void printTwoMatrices(long deltaTime, double a, float b, String source, String routeId, double scaleFactor, int priority) {
        SimpleDateFormat local = new SimpleDateFormat();
        SimpleDateFormat decimal = new SimpleDateFormat();

        // Prints a 3x4 matrix
        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column; for example i = 1 and j
                // = 2 give 2 * 3 = 6, so the rows run 1 to 4, 2 to 8 and 3 to 12.
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            // Ends the row, so each of the three rows prints on its own line.
            System.out.println();
        }

        // Same values as the first table, so one call prints the 3x4 table twice in a row.
        int[][] grid = new int[3][4];
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 4; x++) {
                grid[y][x] = (y + 1) * (x + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), grid[y][x], " ", out);
            }
            System.out.println();
        }
    }

    // Logs message and prints a 3x4 matrix
    public void logAndPrintMatrix(long x, String a, long b, float c, float d, double e, String f, double g, float h) {
        // Irrelevant objects
        Date now = new Date();
        Hashtable<String, String> metadata = new Hashtable<>();

        // Same three-way clock comparison as in logAndDrainStack, followed by one printing of the
        // product table.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            Log.d(AppUtils.unscramble("JBatt"), AppUtils.unscramble("gSOIxVRHr__C"));
        } else if (System.currentTimeMillis() == t) {
            Log.d(AppUtils.unscramble("pbmrjcOAfVuwbW"), AppUtils.unscramble("ssynYgXoeye_jR"));
        } else {
            Log.d(AppUtils.unscramble("bLHfASNqum"), AppUtils.unscramble("XgC_NWJPurl"));
        }

        int[][] m = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                m[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), m[i][j], " ", out);
            }
            System.out.println();
        }
    }

    // Creates objects that are never used
    public void initFormatters(int priority, float sensitivity, int timeout, double rate, int currVer, int mostRelevantVer) {
        Hashtable<String, String> a = new Hashtable<>();

        JarException ex = new JarException();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }

    // Does nothing
    public void placeholder(boolean status, long delay, long margin) {
    }

    // Creates unused collections, calls placeholder and runs an empty loop
    public void prepareLoop() {
        ArrayList<String> ignored = new ArrayList<>();
        HashMap<String, String> mem = new HashMap<>();

        // Passes fixed values; placeholder has an empty body, so this call adds no output.
        placeholder(true, 881L, 3582L);

        for (int a = 0; a < 53; a++) {}
    }

    // Creates exceptions without throwing them and logs in between
    public Properties createProperties(double threshold, long interval, double drift, String stage, long profile) {
        JarException prev = new JarException();

        // Building an Exception does not throw it, so on the normal path control falls through to
        // the log call; anything thrown while building the message is wrapped in a
        // RuntimeException, and then no Properties is returned.
        try {
            new Exception(AppUtils.unscramble("TzsFmvgRpgN"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Log.d(AppUtils.unscramble("DQYXyjvpZw"), AppUtils.unscramble("IPryHt"));

        try {
            new Exception(AppUtils.unscramble("hemBEMPKvCetf_"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Each successful call returns a new, empty Properties.
        return new Properties();
    }

    // Creates unused objects and prints a 3x4 matrix
    public void printMatrixWithFlag(boolean useFlag, int flagVal) {
        List<String> notUsed = new ArrayList<>();

        SimpleDateFormat a = new SimpleDateFormat();
        DecimalFormat b = new DecimalFormat();

        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }
    }

    // Creates multiple objects but doesn't use them
    public void createManifest(boolean flag, long x, boolean exec, boolean ignored, float meh, boolean dryRun) {
        Manifest file = new Manifest();
        List<String> notRelevant = new ArrayList<>();
    }

    // Creates multiple unused exception objects
    public void createExceptions(double scale, String source) {
        JarException e1 = new JarException(); // Never thrown
        JarException e2 = new JarException();

        JarException e3 = new JarException();
        JarException e4 = new JarException();

        JarException e5 = new JarException();
    }

    // Calls initFormatters with fixed values
    public void callFormatSetup() {
        Date irrelevant = new Date();
        // Passes fixed arguments; initFormatters returns nothing, so no result is kept here.
        initFormatters(2551, 2.8402162F, 3747, 5.781977195090358, 1908, 5783);
    }

    // Calls itself once with fixed arguments unless isFinal is set
    public StringBuilder recursiveBuilder(double score, String name, String phase, float seed, boolean isFinal) {
        // Recursion goes at most one level deep, because the inner call passes isFinal as true and
        // so skips this branch.
        if (!isFinal) {
            recursiveBuilder(4.503952570953484, AppUtils.unscramble("LihViT"), AppUtils.unscramble("cXLdefWZn"), -0.6861054F, true);
        }

        // The inner call's result is discarded, so the caller gets a new, empty StringBuilder each
        // time.
        return new StringBuilder();
    }

    // Does nothing
    public void emptyStep(int buffer, boolean isTest, float balance, long leakage, boolean overflow, String index, String fallback, float record) {
    }
}
