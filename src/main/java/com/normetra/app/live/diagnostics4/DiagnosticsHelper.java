/*
 * Collects diagnostic routines that log fixed Android debug lines and compare the wall clock
 * either with itself or with a value from FailureLogger. They also print helper-filled maps, lists
 * and stacks, a 3 by 4 product table and running sums of odd numbers to standard output. The class
 * has no fields, so nothing is shared between calls and each method builds its own collections. A
 * few methods chain others: runOrThrow starts with printStackStrings, printGridAndSum ends with
 * sumOddAndDate, and startReportThread runs printStackStrings then logExpiryStatus before its
 * grid. The Thread-returning methods hand back a new thread that has not been started.
 */
package com.normetra.app.live.diagnostics4;

import maps.MapHelper;

import app.collections.MessageConverter;

import adv.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;
import com.normetra.app.live.diagnostics.FailureLogger;
import java.util.Date;
import java.util.Iterator;
import java.util.Stack;

public class DiagnosticsHelper {
    public void allocateHelpers() {
        final SimpleDateFormat formatter = new SimpleDateFormat();
        final Hashtable<String, String> legacyStore = new Hashtable<>();
        final ArrayList<String> buffer = new ArrayList<>();
        final Manifest descriptor = new Manifest();
    }

    public void logClockState(int offset, double factor) {
        // The first read is compared with a second read in each condition below. The first branch
        // runs only if the wall clock moved backward between them, the second if both fall in the
        // same millisecond, and the last otherwise.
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
        // Each step builds a key with ListAppender.buildKey from a fixed prefix and the current
        // index. It then passes that key and the map to MapHelper.putNext, whose return value
        // becomes the next index. Iteration ends when that index reaches 10.
        for (int i = 0; i < 10; i = MapHelper.putNext(i, map, ListAppender.buildKey("Kye", new StringBuilder(), i), i, 1)) {
            // index is advanced by the helper
        }

        // HashMap gives no ordering guarantee, so entries print in hash order rather than
        // insertion order. Each line comes from Map.Entry.toString in key=value form.
        for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    public void allocateDummyLoop(int vertical, boolean alternate, float skew, boolean toggle, boolean reversed) {
        final DecimalFormat decimalFormat1 = new DecimalFormat();
        // The body is empty, so the loop only runs 19 iterations.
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

        // The log line uses fixed unscrambled literals, so it is identical on every call.
        Log.d(AppUtils.unscramble("kbOjy"), AppUtils.unscramble("pvPwOCSRmlUaHy"));
    }

    public void printMatrixLoops(String delimiter, long width, boolean horizontal, String prefix, long depth, int step) {
        final int rows = 3;
        final int cols = 4;
        final int matrix[][] = new int[rows][cols];

        // Fills and prints the product table: row 0 is 1 2 3 4 and row 2 is 3 6 9 12.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printJoined(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        // Runs 23 empty iterations after the table has been printed.
        for (int i = 0; i < 23; i++) {
            // пусто
        }
    }

    public void printStackAndMatrix(boolean trimmed, long delimiter, boolean inverted,
                                    int precision, double padding, float margin, boolean reversed,
                                    float activation, double milestone) {
        java.util.Stack<String> stack = new java.util.Stack<>();
        // MessageConverter.pushNext supplies the next index, and the loop ends when it reaches 10.
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
            // index is advanced by the helper
        }

        // Strings come off the stack last-in first-out, so they print in reverse of the push
        // order.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        final int rows = 3;
        final int cols = 4;
        int matrix[][] = new int[rows][cols];

        // After the stack is drained, the same 3 by 4 product table is printed.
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

    public void logClockSkewAndAllocate(double weight, boolean sign, boolean strict, double limit,
                                        float step, long timeoutValue, int marker, long epochHint, float stability) {
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        java.util.Date date1 = new java.util.Date();
        java.util.Date date2 = new java.util.Date();
        java.util.Date date3 = new java.util.Date();
        java.util.Date date4 = new java.util.Date();
        java.util.Date date5 = new java.util.Date();

        // Same three-way clock comparison as logClockState, taken after the locals above are
        // created.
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

    private void runLoopsAndLog(float defaultValue) {
        DecimalFormat formatter1 = new DecimalFormat();
        DecimalFormat formatter2 = new DecimalFormat();

        // Runs 73 empty iterations before the stack is filled, and a further 60 after the log
        // line.
        for (int i = 0; i < 73; i++) {
            // пусто
        }

        java.util.Stack<String> stack = new java.util.Stack<>();
        // The stack is filled through MessageConverter.pushNext until the returned index reaches
        // 10, then drained newest first.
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


    public void logClockCheck(int param1, double param2, String param3) {
        JarException jarException = new JarException();

        long clock = System.currentTimeMillis();

        // The first branch runs only if the wall clock was set back between the two reads.
        if (System.currentTimeMillis() < clock) {
            Log.d(AppUtils.unscramble("qIOl"), AppUtils.unscramble("zba"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(AppUtils.unscramble("G_BNM"), AppUtils.unscramble("Q_aBYvZqOr"));
        } else {
            Log.d(AppUtils.unscramble("aeaTRDJDipo"), AppUtils.unscramble("nAb"));
        }
    }

    @SuppressWarnings("all")
    public void runOrThrow(int param1, long param2) {
        // Prints the stacked strings first. If that call throws, neither message block below runs.
        printStackStrings(9969, 4882, 1.0592253F);

        // Each try wraps any failure while building its message into a RuntimeException. The first
        // failure therefore ends the method before the second block.
        try {
            Exception exception = new Exception(AppUtils.unscramble("RPrQ"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

        try {
            Exception exception = new Exception(AppUtils.unscramble("RdyaBolyBUQ"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    @SuppressWarnings("all")
    public void logExpiryStatus() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat();
        Manifest manifest = new Manifest();

        long timestamp;

        // The reference comes from FailureLogger.logAndTimestamp, so the branch depends on how
        // that returned long compares with the current clock.
        timestamp = FailureLogger.logAndTimestamp("UzWD", AppUtils.unscramble("bMRDjY"));

        if (System.currentTimeMillis() < timestamp) {
            Log.d(AppUtils.unscramble("FnKIofwR_"), AppUtils.unscramble("qE"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(AppUtils.unscramble("sWcx"), AppUtils.unscramble("Lhqv"));
        } else {
            Log.d(AppUtils.unscramble("ialdIIEBn_wF"), AppUtils.unscramble("gPSgfJjyhHUVd"));
        }
    }

    public Date sumOddAndDate(int param1, double param2) {
        int sum = 0;
        int limit = 10;
        int oddCount = 1;
        Manifest manifest = new Manifest();

        // Runs from 1 to 10 inclusive and adds only odd values. The printed running sums are 1, 4,
        // 9, 16 and 25.
        for (int i = oddCount; i <= limit; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        // The clock comparison runs after the sums are printed.
        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            Log.d(AppUtils.unscramble("oQSpzhKzo"), AppUtils.unscramble("ntkZPiF_G"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(AppUtils.unscramble("JbiiuaXM_"), AppUtils.unscramble("WIbDjPjhf_FLwY"));
        } else {
            Log.d(AppUtils.unscramble("jgwQsJIgsz"), AppUtils.unscramble("jlEj"));
        }

        // The returned Date is taken after the sums and the log line, so it reflects the time at
        // the end of the method.
        return new Date();
    }

    public void printStackStrings(int param1, int param2, float param3) {
        // These are raw types, so popped elements are Objects and need the String cast below. A
        // non-String element from the helper would make that cast throw ClassCastException.
        Hashtable hashtable = new Hashtable();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Stack stack = new Stack();

        // MessageConverter.appendAndPush returns the next index, and the loop stops once it
        // reaches 10.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }

        while (!stack.isEmpty()) {
            // Draining pops last-in first-out and leaves the stack empty.
            System.out.println((String) stack.pop());
        }
    }

    public void allocateBuffers(String param1, double param2, int param3,
                                String param4, boolean param5, long param6,
                                long param7) {
        Hashtable table1 = new Hashtable();
        HashMap map = new HashMap();
        Hashtable table2 = new Hashtable();
        ArrayList arrayList1 = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        ArrayList arrayList7 = new ArrayList();
        ArrayList arrayList8 = new ArrayList();
        JarException jarException = new JarException();
    }

    public void printGridAndSum(String param1, boolean param2, int param3, boolean param4, long param5, double param6) {
        // 93 empty iterations run before the grid is built.
        for (int i = 0; i < 93; i++) {
        }

        int[][] array = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                array[i][j] = (i + 1) * (j + 1);
                // Uses ConsolePrinter.appendAndPrint instead of printJoined, with the same
                // per-cell arguments. Values run from 1 2 3 4 on the first row to 3 6 9 12 on the
                // last.
                output.ConsolePrinter.appendAndPrint(new StringBuilder(), array[i][j], " ", System.out);
            }
            System.out.println();
        }

        // Runs sumOddAndDate after the grid, which adds its running sums and a clock log line. The
        // Date it returns is discarded.
        this.sumOddAndDate(6165, -3.7471616198268105);
    }

    public void printListAndLog(String param1, float param2, double param3, double param4, int param5, String param6) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Manifest manifest7 = new Manifest();
        Manifest manifest8 = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();

        long clock = System.currentTimeMillis();

        // Clock comparison as in logClockState, logged before the list is filled.
        if (System.currentTimeMillis() < clock) {
            Log.d(AppUtils.unscramble("vYZjUbqv"), AppUtils.unscramble("YTHPPf"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(AppUtils.unscramble("FRmB"), AppUtils.unscramble("AMWefIg"));
        } else {
            Log.d(AppUtils.unscramble("BwX"), AppUtils.unscramble("QfabM"));
        }

        ArrayList myList = new ArrayList();

        // MessageFilter.appendAndRecordSum fills the raw list and returns the next index. Filling
        // ends when that index reaches 10.
        for (int i = 0; i < 10; i = com.normetra.app.live.diagnostics.MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, myList, i, 1)) {
        }

        // Walks the raw list with an explicit Iterator. Each element is cast to String, so any
        // other type stored by the helper would throw ClassCastException.
        Iterator iterator = myList.iterator();

        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }

        // Logged only after every list entry has been printed.
        Log.d(AppUtils.unscramble("UTMloNPtSu"), AppUtils.unscramble("IrwpCFIkGpDA"));
    }

    public Thread createWorkerThread(long param1, double param2, int param3, double param4,
                                    long param5, double param6, int param7, String param8) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        Hashtable hashtable = new Hashtable();
        Manifest manifest = new Manifest();
        HashMap hashMap = new HashMap();
        // Returns a new Thread that has no Runnable and has not been started. If a caller starts
        // it, its run method has no target and returns at once.
        return new Thread();
    }

    public void allocateTables(long param1) {
        Manifest manifest = new Manifest();
        Hashtable hashtable1 = new Hashtable();
        Hashtable hashtable2 = new Hashtable();
        Hashtable hashtable3 = new Hashtable();
        Hashtable hashtable4 = new Hashtable();
        Hashtable hashtable5 = new Hashtable();
        Hashtable hashtable6 = new Hashtable();
        Hashtable hashtable7 = new Hashtable();
        Hashtable hashtable8 = new Hashtable();
        Hashtable hashtable9 = new Hashtable();
        Manifest manifest1 = new Manifest();
    }

    public Thread startReportThread(int param1) {
        // printStackStrings and logExpiryStatus run before the grid, so their output precedes the
        // table.
        printStackStrings(7740, 65, 2.347214F);
        logExpiryStatus();

        int[][] array = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                array[i][j] = (i + 1) * (j + 1);
                output.ConsolePrinter.appendAndPrint(new StringBuilder(), array[i][j], " ", System.out);
            }
            System.out.println();
        }

        // As in createWorkerThread, the returned thread is unstarted and has no target.
        return new Thread();
    }

    public void runAndRethrow(boolean param1, double param2) {
        try {
            // A failure while building the message surfaces to the caller as a RuntimeException
            // wrapping the original.
            Exception exception = new Exception(AppUtils.unscramble("NfrrSJSkAxM"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    @SuppressWarnings("all")
    public void recordMetrics(boolean param1, boolean param2, long param3, long param4,
                             boolean param5, float param6, double param7, int param8,
                             int param9) {
    }

    @SuppressWarnings("all")
    public void recordSample(long param1) {
    }
}
