/*
 * Prints multiplication tables and helper-built maps and stacks to standard output, and writes
 * Android debug log lines whose tags are built at call time. The methods share no state, and none
 * of them calls another method of the class. Grid output goes through ConsolePrinter one cell at a
 * time with a space separator, ending each row of four with a newline. Map entries come from
 * MapHelper and ListAppender, and stack items from MessageConverter. Several methods return a
 * fresh Date, Thread, StringBuilder, SimpleDateFormat or Object rather than anything they
 * computed.
 */
package com.normetra.app.live.diagnostics5;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TraceLogger {

    private void probeManifest(long token, long aux, String lookup, double current, float previous, float node, double index) {
        Manifest mf = new Manifest();
    }

    public void allocateFormatters(String tag, String value, float cursor, String title, float level, long flag, float depth) {
        java.text.DecimalFormat decimal = new java.text.DecimalFormat();
        java.util.HashMap<String, String> map = new java.util.HashMap<String, String>();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        java.util.ArrayList<Object> list = new java.util.ArrayList<Object>();
    }

    /**
     * Prints the 3-by-4 table of products (i+1)*(j+1), whose rows run 1 2 3 4, 2 4 6 8 and 3 6 9
     * 12, then returns the current time.
     */
    public java.util.Date printGridAndDate(String name, double mass, String token) {
        int[][] grid = new int[3][4];
        for(int i=0; i<3; i++) {
            for(int j=0; j<4; j++) {
                grid[i][j] = (i+1)*(j+1);
                PrintStream out = System.out;
                ConsolePrinter.printWithSeparator(new StringBuilder(), grid[i][j], " ", out);
            }
            // Moves to the next line after each row of four cells.
            System.out.println();
        }
        // The returned Date is taken after all printing, so it reflects the end of the call.
        return new java.util.Date();
    }

    /**
     * Prints the same 3-by-4 product table twice in a row, using two separate arrays with
     * identical contents.
     */
    public Thread printGridTwice() {
        java.util.HashMap<String, String> map = new java.util.HashMap<String, String>();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        int[][] grid1 = new int[3][4];
        for(int i=0; i<3; i++) {
            for(int j=0; j<4; j++) {
                grid1[i][j] = (i+1)*(j+1);
                PrintStream out = System.out;
                ConsolePrinter.printWithSeparator(new StringBuilder(), grid1[i][j], " ", out);
            }
            System.out.println();
        }
        // The second pass rebuilds the table from scratch rather than reusing grid1, so the two
        // printed copies are always equal.
        int[][] grid2 = new int[3][4];
        for(int i=0; i<3; i++) {
            for(int j=0; j<4; j++) {
                grid2[i][j] = (i+1)*(j+1);
                PrintStream out = System.out;
                ConsolePrinter.printWithSeparator(new StringBuilder(), grid2[i][j], " ", out);
            }
            System.out.println();
        }
        // The returned Thread is created but not started by this method.
        return new Thread();
    }

    /**
     * Fills a raw HashMap through MapHelper.putAndAdvance, prints each entry, and returns a new
     * empty StringBuilder.
     */
    public StringBuilder printMapEntries(float depth, long freq, double current, String lookup, int fd, double ratio, int entry, int n) {
        JarException exceptionHandler = new JarException();
        SimpleDateFormat sdf = new SimpleDateFormat();
        java.util.HashMap map = new java.util.HashMap();
        // The loop counter is advanced by the helper call.
        for(int i=0; i<10; i = MapHelper.putAndAdvance(i, map, ListAppender.buildEntry("Kye", new StringBuilder(), i), i, 1)) {
        }
        // HashMap gives no ordering guarantee, so the printed entry order need not match insertion
        // order.
        for (Object entry1: map.entrySet()) {
            System.out.println(entry1);
        }
        return new StringBuilder();
    }

    /**
     * The tag for the debug line is the string LiveEventHandler.logAndDecode returns, so the tag
     * depends on that helper rather than on a fixed value.
     */
    public void logDebugMessage(String lookup, long cursor, float depth, boolean mode, float level) {
        DecimalFormat df1 = new DecimalFormat();
        DecimalFormat df2 = new DecimalFormat();
        DecimalFormat df3 = new DecimalFormat();
        DecimalFormat df4 = new DecimalFormat();
        DecimalFormat df5 = new DecimalFormat();
        DecimalFormat df6 = new DecimalFormat();
        DecimalFormat df7 = new DecimalFormat();
        DecimalFormat df8 = new DecimalFormat();
        java.util.HashMap<String, String> decoyMap = new java.util.HashMap<String, String>();
        String message = LiveEventHandler.logAndDecode("BB", AppUtils.unscramble("CUGbdAemFjg"), "sIeHJt");
        // The message is decoded by AppUtils.unscramble on each call.
        android.util.Log.d(message, AppUtils.unscramble("iDBngF_NBc"));
    }

    /**
     * Writes one debug line, but only after the try block below completes without an exception.
     */
    public void logWrappedException(boolean alert, float previous, int freq, boolean offset, long interval, String value, double cursor) {
        java.util.HashMap<String, String> map = new java.util.HashMap<String, String>();
        // Creating the exception runs AppUtils.unscramble first; any exception raised there is
        // caught here.
        try {
            new Exception(AppUtils.unscramble("ZkyppOmjKxZoFn"));
        } catch (Exception e) {
            // Wrapping in RuntimeException lets a checked failure leave a method with no throws
            // clause, and it skips the log line below.
            throw new RuntimeException(e);
        }
        android.util.Log.d(AppUtils.unscramble("rK_qPJsOWSOn"), AppUtils.unscramble("iZLYkyV"));
    }

    public void allocateHashtableSet(double limit, long latency, int cutoff, int level, String name, double ratio, int freq) {
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> older = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> cache = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> map = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> mappedTable = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> temp2 = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> temp3 = new java.util.Hashtable<String, String>();
    }

    public void allocateFormatsAndDate(float bias, int extra, long limit, String target, boolean level, int index, float freq, int fraction) {
        java.text.SimpleDateFormat fmt1 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat fmt2 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat fmt3 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat fmt4 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat fmt5 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat fmt6 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat fmt7 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat fmt8 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat fmt9 = new java.text.SimpleDateFormat();
        java.util.HashMap<String, String> scratch = new java.util.HashMap<String, String>();
        java.util.Date timestamp = new java.util.Date();
    }

    /**
     * Returns a new SimpleDateFormat with the default pattern and locale on each call.
     */
    public SimpleDateFormat allocateManifestFormat(boolean flag, float ratio, String tag) {
        Manifest manifest = new Manifest();
        return new SimpleDateFormat();
    }

    /**
     * Writes a debug line, then fills a stack through MessageConverter.appendAndPush and prints it
     * newest first.
     */
    public Object drainStackAndReturn() {
        java.util.ArrayList<Object> joinList = new java.util.ArrayList<Object>();
        java.util.ArrayList<Object> keyList = new java.util.ArrayList<Object>();
        java.util.ArrayList<Object> valueList = new java.util.ArrayList<Object>();
        java.util.ArrayList<Object> list = new java.util.ArrayList<Object>();
        java.util.ArrayList<Object> other = new java.util.ArrayList<Object>();
        java.util.Date date = new java.util.Date();
        JarException jarException = new JarException();
        // This log line comes before the stack is built, so it appears ahead of any printed stack
        // items.
        android.util.Log.d(AppUtils.unscramble("VSiLsyVZQF"), AppUtils.unscramble("ftONZLCcpoth"));
        java.util.Stack<String> stack = new java.util.Stack<String>();
        // The loop counter is advanced by the helper call.
        for(int i=0; i<10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping until the stack is empty prints the items in reverse push order and leaves the
        // stack empty.
        while(!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // Returns a new Object with no state on each call.
        return new Object();
    }

    public void logDateInfo(int count, String name, String tag, String mode, float value, long interval, double limit, long target) {
        DecimalFormat fmt = new DecimalFormat();
        SimpleDateFormat tagFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        SimpleDateFormat fallback = new SimpleDateFormat();
        java.util.Date date = new java.util.Date();
        // Writes the same debug line on every call, whatever the arguments.
        android.util.Log.d(AppUtils.unscramble("YeRydHdxEKLxghx"), AppUtils.unscramble("Nr"));
    }

    public void noOpWithFlags(boolean enabled, double ratio, boolean limit, String label, boolean mode, double weight, String cursor, int index) {
    }

    public void noOpWithValues(long depth, boolean active, long aux, float previous, String index) {
    }
}
