/*
 * Prints small sums, sequences, maps, lists and grids to standard output and writes debug log
 * entries whose tags and messages come from AppUtils.unscramble. There are no fields, so no state
 * is shared; logWithSample calls logSampleRun first, and the other methods stand alone. Several
 * methods build an Exception inside a try block whose catch wraps any exception in a
 * RuntimeException. Only constructing it never throws, so that catch takes effect only if
 * AppUtils.unscramble throws. Map and list contents, and the loop counters that fill them, come
 * from MapHelper, ListAppender and MessageFilter.
 */
package com.normetra.app.live.diagnostics4;

import maps.MapHelper;

import Hashing.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.jar.Manifest;

public class TimingProbe {

    /**
     * Writes one debug entry, then prints a 3 by 4 grid whose cells are (row+1)*(column+1), so the
     * rows read 1 2 3 4, 2 4 6 8 and 3 6 9 12.
     */
    private void logAndPrintGrid(double param1, int param2, String param3,
                                 double param4, String param5, double param6,
                                 String param7, int param8, float param9) {
        Manifest manifest = new Manifest();
        HashMap hashMap = new HashMap();
        Manifest manifest1 = new Manifest();

        Log.d(AppUtils.unscramble("IPVpLIJOXQv"), AppUtils.unscramble("GPm"));

        int[][] array = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                array[i][j] = (i + 1) * (j + 1);

                // Each value goes through ConsolePrinter.appendAndPrint with a fresh StringBuilder
                // and a trailing space; the println after the inner loop ends the row.
                ConsolePrinter.appendAndPrint(new StringBuilder(), array[i][j], " ", System.out);
            }

            System.out.println();
        }
    }

    private void printOddArrayValues(String param1, float param2, String param3, long param4,
                                     float param5, long param6, float param7, double param8) {
        DecimalFormat decimalFormat = new DecimalFormat();

        int[] array = new int[] {1, 2, 3, 4, 5};
        int length = array.length;

        // Walks the whole array and prints only the odd values, each on its own line: 1, 3, 5.
        for (int i = 0; i < length; ++i) {
            int num = array[i];
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }
    }

    /**
     * Prints the running totals of the odd numbers 1 to 9 and returns a new empty String, not the
     * total.
     */
    @SuppressWarnings("all")
    public String oddSumText(long param1, String param2, int param3, float param4, double param5,
                            double param6, String param7, int param8) {
        Hashtable hashtable = new Hashtable();
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat1 = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        DecimalFormat decimalFormat3 = new DecimalFormat();
        DecimalFormat decimalFormat4 = new DecimalFormat();
        HashMap hashMap = new HashMap();

        int sum = 0;
        int limit = 10;
        int oddCount = 1;

        // Starts at 1 and skips even values, so the totals printed are 1, 4, 9, 16 and 25.
        for (int i = oddCount; i <= limit; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        String s;
        s = new String();
        return s;
    }

    @SuppressWarnings("all")
    public void printMapAndList(int param1, int param2, long param3, String param4) {
        DecimalFormat decimalFormat = new DecimalFormat();

        // The log entry is written before either collection is built, so it always comes before
        // the printed map and list.
        Log.d(AppUtils.unscramble("WDiNBfFp_Rg"), AppUtils.unscramble("wpU_rrwObXk"));

        HashMap hashMap = new HashMap();

        // The loop body is empty because MapHelper.putAndAdvance stores an entry under a key from
        // ListAppender.buildKey and returns the next index. The loop stops once that returned
        // value reaches 10.
        for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, hashMap, ListAppender.buildKey("Kye", new StringBuilder(), i), i, 1)) {
        }

        // HashMap entries print as key=value in hash order, not in the order they were added.
        Iterator iterator = hashMap.entrySet().iterator();

        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }

        ArrayList myList = new ArrayList();

        // MessageFilter.appendAndRecordSum gets a fresh builder, the index and myList, and its
        // return value becomes the next index, so the loop ends once that value reaches 10.
        for (int i = 0; i < 10; i = com.normetra.app.live.diagnostics.MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, myList, i, 1)) {
        }

        Iterator iterator2 = myList.iterator();

        while (iterator2.hasNext()) {
            // The cast requires every element placed in myList to be a String; any other element
            // throws a ClassCastException here, partway through the printing.
            System.out.println((String) iterator2.next());
        }
    }

    public void logElapsedTime(boolean param1, double param2, long param3,
                              double param4) {
        Manifest manifest = new Manifest();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat();

        // Any later reading below this baseline means the wall clock was set back; an equal
        // reading means under a millisecond passed, and anything else takes the last branch.
        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            Log.d(AppUtils.unscramble("bvluaWgLdNZHod"), AppUtils.unscramble("qLRYvhg"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(AppUtils.unscramble("mmmH"), AppUtils.unscramble("psQkD_gEXeDO"));
        } else {
            Log.d(AppUtils.unscramble("n_UNX"), AppUtils.unscramble("MLCb"));
        }
    }

    @SuppressWarnings("all")
    public void allocateTable(float param1, float param2, int param3, long param4,
                             String param5, int param6, int param7, String param8) {
        Hashtable hashtable = new Hashtable();
    }

    /**
     * Returns a new, empty Properties. It fails only if building the message in the try block
     * throws, and then the failure is rethrown wrapped in a RuntimeException.
     */
    @SuppressWarnings("all")
    public Properties createProperties(double param1, long param2, int param3, float param4,
                                      String param5, int param6, String param7,
                                      boolean param8, long param9) {
        try {
            Exception exception = new Exception(AppUtils.unscramble("TRQhpU"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

        Properties properties;
        properties = new Properties();
        return properties;
    }

    @SuppressWarnings("all")
    public void sumUntilLimit() {
        ArrayList arrayList = new ArrayList();
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest = new Manifest();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

        try {
            Exception exception = new Exception(AppUtils.unscramble("QMmVrkklxdSr"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

        // Adds 1, 2, 3 and so on until the total reaches 5 or more. The totals run 1, 3, 6, so the
        // loop breaks at i=3 and 6 is printed; the limit of 10 is never reached.
        int sum = 0;

        int limit = 10;
        int i = 1;
        while (i <= limit) {
            sum += i;
            if (sum >= 5) {
                break;
            }
            ++i;
        }

        System.out.println(sum);
    }

    /**
     * Fills and prints a map the same way as printMapAndList, without logging or building a list.
     */
    public void dumpMap(double param1, int param2, float param3, float param4,
                       boolean param5, long param6, double param7) {
        HashMap hashMap = new HashMap();

        for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, hashMap, ListAppender.buildKey("Kye", new StringBuilder(), i), i, 1)) {
        }

        Iterator iterator = hashMap.entrySet().iterator();

        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    @SuppressWarnings("all")
    public void allocateMaps(boolean param1, double param2, long param3, int param4,
                            long param5, long param6) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        HashMap hashMap = new HashMap();
    }

    public void logAndReturn(String param1, double param2, String param3, double param4,
                           float param5, long param6, boolean param7) {
        // The clock comparison runs first, so its entry is logged before the try block can throw.
        long clock = System.currentTimeMillis();

        if (System.currentTimeMillis() < clock) {
            Log.d(AppUtils.unscramble("KLAZENdZiOBCPF"), AppUtils.unscramble("cGzeeN_vvU"));
        } else if (System.currentTimeMillis() == clock) {
            Log.d(AppUtils.unscramble("ZoqFgkOGQqGw"), AppUtils.unscramble("YuvQwWMVgieEiLl"));
        } else {
            Log.d(AppUtils.unscramble("NrDypIyhFe"), AppUtils.unscramble("ukpUxVSbFxw"));
        }

        try {
            Exception exception = new Exception(AppUtils.unscramble("kUVND__yWtJw"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * logSampleRun runs first, so its two entries come before this method's own entry in the log.
     */
    public void logWithSample(double param1, long param2, float param3, double param4, double param5) {
        DecimalFormat decimalFormat = new DecimalFormat();
        logSampleRun(AppUtils.unscramble("SXeN"), 4.519417F, 5962L, 1117L, 8835L, 6423, 81L, 9653);
        Log.d(AppUtils.unscramble("rO"), AppUtils.unscramble("ABdAdnazWBA"));
    }

    /**
     * Writes two debug entries in a fixed order; the arguments do not affect either of them.
     */
    @SuppressWarnings("all")
    public void logSampleRun(String param1, float param2, long param3, long param4, long param5, int param6, long param7, int param8) {
        Date date = new Date();
        Date date1 = new Date();
        Date date2 = new Date();
        HashMap hashMap = new HashMap();

        Log.d(AppUtils.unscramble("kvJcQVBkXaW"), AppUtils.unscramble("ssrVtVWCZq_q"));

        for (int i = 0; i < 90; i++) {
        }

        Log.d(AppUtils.unscramble("Zdbs"), AppUtils.unscramble("t_CFemsoBhDpcb"));
    }

    @SuppressWarnings("all")
    public void allocateFormat(int param1) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }
}
