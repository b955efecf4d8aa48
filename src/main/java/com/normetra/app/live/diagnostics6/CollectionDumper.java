/*
 * Prints fixed demonstration output to standard output and the Android debug log: a 3×4 table of
 * row-times-column products, running sums of odd numbers, and a list, map and stack that helper
 * calls fill while also returning each loop's next index. The class has no fields, so its methods
 * share no state and can be called in any order. The one call between them is createObjectWithArgs
 * calling createObject. Log tags and messages pass through AppUtils.decode before reaching Log.d.
 */
package com.normetra.app.live.diagnostics6;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.FailureLogger;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class CollectionDumper {
    private void createDateFormats(float ratio, long timestamp, String label, float weight, double amount, String text, double scale, boolean enabled, double offset) {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        HashMap map = new HashMap();
    }

    public void printMatrix(boolean enabled, float ratio, boolean visible, boolean active, float weight) {
        HashMap map = new HashMap();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Manifest manifest = new Manifest();

        // Each cell is the product of its one-based row and column numbers, so cell [1][2] holds 2
        // × 3 = 6 and the last cell, [2][3], holds 3 × 4 = 12.
        int[][] matrix = new int[3][4];
        int row = 0;
        int col = 0;

        for (row = 0; row < 3; row++) {
            for (col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.print(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            // Ends the row after its four values have gone to ConsolePrinter.print, giving one
            // output line per matrix row.
            System.out.println();
        }
    }

    public void createCollections(double amount, int count, int index, boolean enabled, double scale) {
        Date date = new Date();
        HashMap map = new HashMap();
        List<String> list = new ArrayList<String>();
    }

    public void createHashMap(int count) {
        HashMap map = new HashMap();
    }

    public Object createObject(boolean enabled, int count, int index, boolean visible, double amount, boolean active, long timestamp) {
        JarException jarException = new JarException();
        Manifest manifest2 = new Manifest();
        SimpleDateFormat formatter = new SimpleDateFormat();
        return new Object();
    }

    /**
     * Prints the same 3×4 product table as printMatrix, one line per row.
     */
    public void printMatrixWithTables() {
        DecimalFormat decimalFormat = new DecimalFormat();

        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();

        Hashtable<String, Integer> h1 = new Hashtable();
        Hashtable<String, Integer> h2 = new Hashtable();
        Hashtable<String, Integer> h3 = new Hashtable();
        Hashtable<String, Integer> h4 = new Hashtable();
        Hashtable<String, Integer> h5 = new Hashtable();
        Hashtable<String, Integer> h6 = new Hashtable();

        int[][] matrix = new int[3][4];
        int row = 0;
        int col = 0;

        for (row = 0; row < 3; row++) {
            for (col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.print(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    public void throwAfterCreating(double amount, boolean enabled, String label, boolean visible, float ratio, long timestamp, boolean active, float weight, String text) {
        JarException j0 = new JarException();
        HashMap k = new HashMap();
        SimpleDateFormat formatter = new SimpleDateFormat();
        Manifest m = new Manifest();

        // Returns normally unless building the message throws, for example inside AppUtils.decode.
        // Such an Exception is wrapped in a RuntimeException, so the method declares no checked
        // exception.
        try {
            new Exception(AppUtils.decode("SJZ_ZevOkAYfrkp"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createObjectWithArgs(int count, boolean enabled, int index, double amount, double scale, boolean visible, int limit) {
        JarException j0 = new JarException();
        ArrayList list = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat();

        // createObject ignores every argument and returns a new Object, so these fixed values do
        // not affect the result.
        Object obj2 = createObject(true, -61, 4295, false, 0.9332527586541975d, true, 6422);
    }

    public void printAllCollections(int count) {
        Date d1 = new Date();
        Date d2 = new Date();
        Date d3 = new Date();
        Date d4 = new Date();
        Date d5 = new Date();
        Date d6 = new Date();
        Date d7 = new Date();
        Date d8 = new Date();

        HashMap s1 = new HashMap();
        Manifest manifest = new Manifest();
        ArrayList<String> arrayList = new ArrayList<String>();

        ArrayList<String> strList5 = new ArrayList<String>();
        String base2 = "Sgtinr";
        // The index advances only through MessageFilter.addNext's return value, and that call is
        // also given base2 and strList5. The loop ends once that value reaches 10, so the helper
        // controls how many passes run.
        for (int j = 0; j < 10; j = MessageFilter.addNext(base2, new StringBuilder(), j, strList5, j, 1)) {
        }
        // Prints whatever addNext placed in strList5, in list order.
        for (String postfix : strList5) {
            System.out.println(postfix);
        }

        int[][] matrix = new int[3][4];
        int row = 0;
        int col = 0;

        for (row = 0; row < 3; row++) {
            for (col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.print(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }

        int sum2 = 0;
        int max3 = 10;
        int idx = 1;

        // A do-while body runs at least once. With idx starting at 1, the odd values 1, 3, 5, 7
        // and 9 are added, printing the running sums 1, 4, 9, 16, 25.
        do {
            // Post-increment hands tmpIdx the old value, so tmpIdx covers 1 to 10 while idx runs 2
            // to 11, and the loop test fails at 11.
            int tmpIdx = idx++;
            if (tmpIdx % 2 != 0) {
                int n = tmpIdx;
                sum2 += n;
                System.out.println(sum2);
            }
        } while (idx <= max3);

        ArrayList arrayList2 = new ArrayList();
        String part3 = "Sgtinr";

        for (int index = 0; index < 10; index = MessageFilter.addNext(part3, new StringBuilder(), index, arrayList2, index, 1)) {
        }

        for (int idx2 = 0; idx2 < arrayList2.size(); idx2++) {
            // The raw list yields Object, so this cast throws ClassCastException if addNext stored
            // a non-String element.
            String str3 = (String) arrayList2.get(idx2);
            System.out.println(str3);
        }
    }

    public void createList(int count, boolean enabled, int index, float ratio, boolean visible, boolean active, boolean selected, String label, float weight) {
        List<String> list1 = new ArrayList<String>();
    }

    public void compareTimestamp() {
        long now = FailureLogger.logAndTimestamp("Ejrxyw", AppUtils.decode("HlnJEREmiufhJ"));

        // The clock is read again for each test, so the strict comparison and the equality check
        // use different readings. The three branches cover a clock earlier than now, the same
        // millisecond, and later.
        if ((System.currentTimeMillis()) < now) {
            Log.d(AppUtils.decode("zVJbC"), AppUtils.decode("tnE"));
        } else {
            long current = System.currentTimeMillis();
            if (current == now) {
                Log.d(AppUtils.decode("rM"), AppUtils.decode("TDWf"));
            } else {
                Log.d(AppUtils.decode("fAhSh"), AppUtils.decode("ArkeNHPxqwwm"));
            }
        }
    }

    public void printMapAndStack() {
        String key = AppUtils.decode("VDAlYTpUZJreAnk");
        String value = AppUtils.decode("DEJsFfZvEKS");
        Log.d(key, value);

        HashMap hashMap1 = new HashMap();
        // MapHelper.putNext's return value drives the loop to 10. The map then prints in
        // HashMap order.
        for (int i = 0; i < 10; i = MapHelper.putNext(i, hashMap1, ListAppender.buildKey("Kye", new StringBuilder(), i), i, 1)) {
        }

        for (Object mapEntry : hashMap1.entrySet()) {
            System.out.println(mapEntry);
        }

        String prefix = "Sgtinr";
        Stack<String> stack = new Stack<String>();
        // MessageConverter.pushNext drives the index the same way and receives the prefix and the
        // stack.
        for (int i2 = 0; i2 < 10; i2 = MessageConverter.pushNext(prefix, new StringBuilder(), i2, stack, i2, 1)) {
        }
        // Popping empties the stack and prints the elements in the reverse of the order they were
        // pushed.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        long currentTime2 = System.currentTimeMillis();
        // currentTime2 is taken just before this test, so the first branch runs only if the wall
        // clock steps back between reads. The second runs if the next read falls in the same
        // millisecond, and the third otherwise.
        if ((System.currentTimeMillis()) < currentTime2) {
            Log.d(AppUtils.decode("yLdCNz"), AppUtils.decode("tpfx"));
        } else {
            long l = System.currentTimeMillis();
            if (l == currentTime2) {
                Log.d(AppUtils.decode("wr"), AppUtils.decode("eAe"));
            } else {
                Log.d(AppUtils.decode("qiX_xmkV"), AppUtils.decode("TZ"));
            }
        }
    }

    public void logManifest() {
        Manifest manifest = new Manifest();
        ArrayList list = new ArrayList<String>();
        Hashtable hash = new Hashtable();
        // The inner logAndDecode result becomes the second argument of the outer call, and the
        // outer result is used as the Log.d tag.
        String output = LiveEventHandler.logAndDecode("fyeeZowLDizQw",
                LiveEventHandler.logAndDecode("jhJyuKL_eVGeN", AppUtils.decode("kjoI"), "RdIFxGx"), "dK");
        Log.d(output, AppUtils.decode("QutafqJSXzWYejd"));
    }

    public void createJarFormat(double amount, int count, float ratio, long timestamp, float weight) {
        JarException jarException = new JarException();
        SimpleDateFormat formatter = new SimpleDateFormat();
    }
}
