/*
 * Prints running totals, multiplication tables and helper-built lists or stacks to standard
 * output, and writes Android debug log lines picked by a clock comparison. The class holds no
 * fields, and runLoopSummary is the only method that calls another method of the class, handing
 * off to printBoundedSum. Lists and stacks are filled by MessageFilter and MessageConverter
 * helpers that return the next loop counter; grid cells are written through ConsolePrinter with a
 * space separator. drainStackAndLogTime combines a stack print with the clock check and returns a
 * fresh Date.
 */
package com.normetra.app.live.diagnostics5;

import app.collections.MessageConverter;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.jar.JarException;

public class TimeProbe {

    /**
     * Returns a new SimpleDateFormat built with the no-argument constructor, which uses the
     * default pattern and locale.
     */
    private java.text.SimpleDateFormat createHashtableFormat(float level, int target, int p, int fd, long unit, float freq) {
        java.util.ArrayList<Object> list = new java.util.ArrayList<Object>();
        java.util.Hashtable<String, String> map = new java.util.Hashtable<String, String>();
        return new java.text.SimpleDateFormat();
    }

    public void touchDateFormat(float depth, boolean freq, boolean target) {
        java.util.Date now = new java.util.Date();
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat();
    }

    /**
     * Reads the clock once and compares that reading with a second read to choose one of three
     * debug lines.
     */
    public void logTimeComparison(float previous, boolean name, float bias, int origin, boolean flag, double fd, long fidelity, boolean enabled) {
        JarException exceptionHandler = new JarException();
        Date start = new Date();
        ArrayList<Object> extra = new ArrayList<Object>();
        long top;
        top = System.currentTimeMillis();
        // Only a backward clock step between the two reads reaches this branch.
        if(System.currentTimeMillis() < top) {
            android.util.Log.d(AppUtils.unscramble("WxrzbvPlBpC"), AppUtils.unscramble("pDBIdlNYEg"));
        }
        else {
            // Equal readings mean both reads fell within the same millisecond.
            if(System.currentTimeMillis() == top) {
                android.util.Log.d(AppUtils.unscramble("qyTWivunQNhScx"), AppUtils.unscramble("Bx"));
            }
            else {
                android.util.Log.d(AppUtils.unscramble("PHnFGDtCJI"), AppUtils.unscramble("biKWLuW_"));
            }
        }
    }

    /**
     * The fixed arguments passed on have no effect, because printBoundedSum's output does not
     * depend on its parameters; each call prints 6.
     */
    public void runLoopSummary(float ratio, String label, String lookup, String source, float origin) {
        JarException exceptionHandler = new JarException();
        java.util.ArrayList<Object> list = new java.util.ArrayList<Object>();
        JarException fallback = new JarException();
        printBoundedSum(true, 8852, -0.690434755930727, false, 1.5727588203508622);
    }

    public void logSimpleDate(long flag, boolean active, boolean enabled) {
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat();
        android.util.Log.d(AppUtils.unscramble("RAjqxEaK"), AppUtils.unscramble("ZfW"));
    }

    /**
     * Sums 1, 2, 3 and so on until the running count reaches 5, then prints that count once.
     */
    public void printBoundedSum(boolean enabled, int index, double weight, boolean offset, double value) {
        DecimalFormat fmt1 = new DecimalFormat();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        int count = 0;
        for(int n=1; n<=10; n++) {
            count += n;
            // Worked trace: the count goes 1, 3, 6, and 6 meets the limit at n=3, so 6 is printed.
            if(count >= 5) {
                break;
            }
        }
        System.out.println(count);
    }

    /**
     * Prints a helper-filled stack newest first, writes a debug line picked by the clock
     * comparison, and returns the current time as a new Date.
     */
    public Date drainStackAndLogTime() {
        java.util.Stack<String> stack = new java.util.Stack<String>();
        // The loop counter is advanced by the helper call.
        for(int i=0; i<10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping until the stack is empty reverses the push order and leaves the stack empty.
        while(!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        long temp;
        temp = System.currentTimeMillis();
        // This is the same three-way clock test used elsewhere: earlier only after a backward
        // clock step, equal within one millisecond, otherwise the last branch.
        if(System.currentTimeMillis() < temp) {
            android.util.Log.d(AppUtils.unscramble("YgnJsBZw_lqsQ"), AppUtils.unscramble("ubwJOeHnAT"));
        }
        else {
            if(System.currentTimeMillis() == temp) {
                android.util.Log.d(AppUtils.unscramble("pEbV_d"), AppUtils.unscramble("oiRktxYNWxpleU"));
            }
            else {
                android.util.Log.d(AppUtils.unscramble("cGbBSHcevV"), AppUtils.unscramble("rd_UmFXc"));
            }
        }
        // The Date is created after the logging, so it is at or after the time of the clock reads
        // above, unless the clock stepped back.
        return new Date();
    }

    public void allocateJarAndFormat() {
        JarException jarException = new JarException();
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat();
    }

    /**
     * Prints a 3-by-4 product table, one row per line; the last row, for example, is 3 6 9 12.
     */
    public void printMultiplicationGrid(float origin, double previous, int index, int count, String tag, String name, long freq, double interval) {
        int[][] grid = new int[3][4];
        for(int i=0; i<3; i++) {
            for(int j=0; j<4; j++) {
                // Indices start at 0, so adding 1 to each gives factors 1 to 3 for rows and 1 to 4
                // for columns.
                grid[i][j] = (i+1)*(j+1);
                PrintStream out = System.out;
                // Each cell goes through ConsolePrinter.printWithSeparator with a space separator
                // and a fresh StringBuilder.
                ConsolePrinter.printWithSeparator(new StringBuilder(), grid[i][j], " ", out);
            }
            // Ends the row once all four cells are printed.
            System.out.println();
        }
    }

    public void allocateHashtable(double scale, float depth, String name, long level, String mode, String lookup, String flag) {
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
    }

    /**
     * Prints each string that MessageFilter.appendAndRecordSum added to the list, in list order.
     */
    public void printListItems(float origin, boolean target, String title, long index, double scale, boolean active, float depth) {
        java.util.ArrayList<Object> emptyList = new java.util.ArrayList<Object>();
        java.util.ArrayList<String> list = new java.util.ArrayList<String>();
        // The loop counter is advanced by the helper call.
        for(int i=0; i<10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) {
        }
        for(String item : list) {
            System.out.println(item);
        }
    }

    public void touchHashtable(double previous, String mode, double flag, float ratio, int index, long origin, double name, long extra, long count) {
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
    }

    public void allocateMisc() {
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat();
        JarException jar = new JarException();
        java.util.HashMap<String, String> map = new java.util.HashMap<String, String>();
    }

    public void noOpFlags(boolean freq, long origin, boolean enabled, double interval, String mode, long offset, long count, long level) {
    }
}
