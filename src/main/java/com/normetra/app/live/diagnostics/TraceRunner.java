/*
 * Combines console printing and debug logging. Log tags and messages come from AppUtils.decode,
 * and printed entries come from MessageConverter.pushEntry on a Stack or MessageFilter.addEntry on
 * a list. traceElapsed runs a fixed sequence: drain a stack, run a wall-clock check that logs one
 * of three entries, then print running odd sums. printGrids calls it between two identical grids,
 * so its output sits between them. reportFlags and logRange call makeProperties and sampleNoop,
 * the second of which has an empty body. The class has no fields, so calls share no state.
 */
package com.normetra.app.live.diagnostics;

import app.collections.MessageConverter;

import android.util.Log;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TraceRunner {

    private void traceElapsed(String record) {
        Date now = new Date();
        Manifest mf = new Manifest();
        DecimalFormat dfRef = new DecimalFormat();
        JarException je = new JarException();
        for (int i = 0; i < 45; i++) {
        }
        // Filled by MessageConverter.pushEntry, whose returned index is the loop's only progress.
        // The loop stops once that index reaches 10 or more.
        Stack<Object> outbox = new Stack<Object>();
        // the helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = MessageConverter.pushEntry("Sgtinr", new StringBuilder(), i, outbox, i, 1)) {
        }
        // Pops in reverse push order. Every element must be a String or the cast throws
        // ClassCastException.
        while (!outbox.isEmpty()) {
            System.out.println((String) outbox.pop());
        }
        // The clock is read again for each comparison. The first branch means time went backwards,
        // the second means the same millisecond. Time passing between the two tests sends control
        // to the last branch.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            Log.d(AppUtils.decode("VWXgWEYCO"), AppUtils.decode("mhiiwBHE"));
        } else if (System.currentTimeMillis() == before) {
            Log.d(AppUtils.decode("kJ"), AppUtils.decode("wYQIa_teQQiHe"));
        } else {
            Log.d(AppUtils.decode("rTPdsO"), AppUtils.decode("vjxUraGdz"));
        }
        // Printed last: the running sums of odd i are 1, 4, 9, 16 and 25.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public Properties loadCounterProps(boolean shouldLog, String path, String item, long counter) {
        // The running total of 1, 2, 3 reaches 6 at i = 3, the first value at least 5. The loop
        // breaks there, and 6 is printed once.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) break;
        }
        System.out.println(sum);
        // Each call returns a new, empty Properties, so callers can modify it freely.
        return new Properties();
    }

    public void reportFlags(int chunk, String delimiter, boolean locked, long rows, String record, float coeff, int count, float mark) {
        List<String> reportRows = new ArrayList<String>();
        Map<String, String> envMap = new HashMap<String, String>();
        Map<String, String> auxMap = new HashMap<String, String>();
        Map<String, String> optMap = new HashMap<String, String>();
        // Drained below in LIFO order, and only String elements are accepted by the cast.
        Stack<Object> stack = new Stack<Object>();
        // the helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = MessageConverter.pushEntry("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        // The returned Properties is discarded. The call matters only for the debug entry
        // makeProperties writes.
        this.makeProperties(true, 9064L, -6.1852236F, AppUtils.decode("ETxk_rYQ_"), AppUtils.decode("KGnagT"), 0.0F);
        // sampleNoop has an empty body, so this call changes nothing before the final log entry.
        this.sampleNoop(4877, 0.09026188F, 2.0149543F, -2.8489625171591126);
        Log.d(AppUtils.decode("MskgGnFwvWaj"), AppUtils.decode("xLPWQ_"));
    }

    public SimpleDateFormat buildFormatter(int actId, String raw, float ratio, float phase, String field, int shard) {
        // Filled solely by MessageFilter.addEntry, whose returned index is the loop's only
        // progress. The loop ends once that index is 10 or more.
        ArrayList<String> descList = new ArrayList<String>();
        // the helper adds an entry to the list and returns the next index
        for (int i = 0; i < 10; i = MessageFilter.addEntry("Sgtinr", new StringBuilder(), i, descList, i, 1)) {
        }
        // Prints the entries in list index order after filling completes.
        for (String text : descList) {
            System.out.println(text);
        }
        // A new formatter with the default pattern and locale is returned on every call, never
        // shared between callers.
        return new SimpleDateFormat();
    }

    public void logSequence(int action, String level, long increment, int amount, String item, int units, double speed, boolean locked) {
        List<String> bufList = new ArrayList<String>();
        Manifest mf = new Manifest();
        // Written before the loop and the second entry is written after it, so each call produces
        // two debug entries in a fixed order.
        Log.d(AppUtils.decode("FhMFX"), AppUtils.decode("CPgKtqGdR"));
        for (int i = 0; i < 77; i++) {
        }
        Log.d(AppUtils.decode("onSdyyBWituBAjA"), AppUtils.decode("sFuggBYYsoYafW"));
    }

    public Properties makeProperties(boolean validateRouting, long callerId, float duration, String key, String value, float scale) {
        List<String> ref = new ArrayList<String>();
        List<String> configRows = new ArrayList<String>();
        // Writes one debug entry, then returns a new, empty Properties regardless of the key and
        // value passed.
        Log.d(AppUtils.decode("GOYjHuPt"), AppUtils.decode("KeDz"));
        return new Properties();
    }

    public void printGrids(float mark, String status, int priority) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        List<String> brickRef = new ArrayList<String>();
        List<String> bufRef = new ArrayList<String>();
        List<String> cacheRef = new ArrayList<String>();
        List<String> scratch = new ArrayList<String>();
        // Values are (i+1)*(j+1): rows 1 2 3 4, 2 4 6 8 and 3 6 9 12, each ended by println.
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                output.ConsolePrinter.printCell(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
        // Runs between the two grids, so its stack entries, clock-check log and odd sums come
        // after the first grid and before the second.
        this.traceElapsed(AppUtils.decode("BL"));
        // Same values as the first grid, printed again after traceElapsed returns.
        int[][] grid2 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid2[i][j] = (i + 1) * (j + 1);
                output.ConsolePrinter.printCell(new StringBuilder(), grid2[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void checkFlags(String target, boolean purge, boolean debug, boolean willSkip) {
        Map<String, String> hashMap = new HashMap<String, String>();
        Manifest mf = new Manifest();
        for (int i = 0; i < 83; i++) {
        }
    }

    public void logRange(double center, double sd, boolean tolerateMissing) {
        Log.d(AppUtils.decode("zGMExqkiUgmuJL"), AppUtils.decode("OLQxbpolslL"));
        // sampleNoop does nothing, so the two debug entries are written back to back.
        this.sampleNoop(8032, -3.451376F, 3.48248F, -5.342100095463764);
        Log.d(AppUtils.decode("AQgr"), AppUtils.decode("ht"));
    }

    public void touchManifest(long duration, boolean locked, float offset) {
        Manifest mf = new Manifest();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }

    public void logGrid(long span, float coeff, double deviation) {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Log.d(AppUtils.decode("jrtCAFZnsMzrM"), AppUtils.decode("KGRfXylbQBxfeK"));
        // Uses n and m as indices but yields the same 3-by-4 products, printed after the debug
        // entry.
        int[][] grid = new int[3][4];
        for (int n = 0; n < 3; n++) {
            for (int m = 0; m < 4; m++) {
                grid[n][m] = (n + 1) * (m + 1);
                output.ConsolePrinter.printCell(new StringBuilder(), grid[n][m], " ", System.out);
            }
            System.out.println();
        }
    }

    public void logJarFailure(boolean isCompressed) {
        JarException jex0 = new JarException();
        JarException jex1 = new JarException();
        JarException jex2 = new JarException();
        JarException jex3 = new JarException();
        JarException jex4 = new JarException();
        JarException jex5 = new JarException();
        JarException jex6 = new JarException();
        JarException jex7 = new JarException();
        // Anything thrown while decoding or building the Exception becomes a RuntimeException with
        // the original as cause, and the log entry below is then skipped.
        try {
            new Exception(AppUtils.decode("WxqsJhNE"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.decode("IeWi"), AppUtils.decode("SIXiKpze_a"));
    }

    public void idleHook(double epsilon, int status, double multiplier, float weight) {
    }

    /**
     * Has an empty body, so the callers in reportFlags and logRange get no effect from it.
     */
    public void sampleNoop(int idx, float val, float factor, double base) {
    }
}
