/*
 * Prints console probes and writes android.util.Log lines. Most methods print the running sums of
 * odd numbers up to 10, print a 3 by 4 product table, or fill a Stack or ArrayList through a
 * static helper and then print its strings back out. In those fill loops the helper's return value
 * becomes the loop counter, so the helper decides how many entries are added. The class keeps no
 * fields, and each method works only on its own locals and the static helpers it calls. Tag and
 * message strings for every Log.d call are produced by AppUtils.unscramble or
 * LiveEventHandler.buildTag rather than written out here.
 */
package com.normetra.app.live.diagnostics7;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import com.normetra.app.live.diagnostics.MessageFilter;

import java.lang.reflect.Array;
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

public class LogProbe2 {
    public void idleDoubles(double doubleValue, double doubleValue2, double doubleValue3, long longValue, double doubleValue4) {
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16, 25 twice. The first pass uses a for loop over n and
     * the second a while loop over next, so ten lines are printed in all.
     */
    public void sumOddNumbersTwice(float floatValue) {
        Manifest manifest = new Manifest();
        HashMap hashMap = new HashMap();
        Date date = new Date();
        int secondSum = 0;
        int next = 1;
        int firstSum = 0;
        // Only n = 1, 3, 5, 7 and 9 pass the odd test, so firstSum grows 1, 4, 9, 16, 25. Each
        // partial sum is printed as soon as it is reached, not only the total.
        for (int n = 1; n <= 10; n++) {
            if ((n % 2) != 0) {
                firstSum += n;
                System.out.println(firstSum);
            }
        }
        for (int n = 0; n < 2; n++) {
        }
        // Gives the same sequence as the loop above, with the counter held in next. The next++
        // sits outside the if, so even values also advance the counter and the loop ends once next
        // passes 10.
        while (next <= 10) {
            if ((next % 2) != 0) {
                secondSum += next;
                System.out.println(secondSum);
            }
            next++;
        }
    }

    /**
     * Prints the product table, then the odd running sums, then the stack contents, and finally
     * writes one debug line, in that order.
     */
    public void printMatrixAndSums(int intValue, long longValue) {
        HashMap hashMap = new HashMap();
        Manifest manifest = new Manifest();
        // Array.newInstance with two lengths builds a rectangular zero-filled int[3][4], which is
        // cast back to int[][].
        int[][] matrix = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                // Each cell holds (row+1)*(col+1), so the rows print as 1 2 3 4, then 2 4 6 8,
                // then 3 6 9 12. For example, row 2, col 3 gives 3*4 = 12.
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
                col++;
            }
            // Ends the printed row after its four cells.
            System.out.println();
        }
        int limit = 10;
        int sum = 0;
        int n = 1;
        while (n <= limit) {
            if ((n % 2) != 0) {
                sum += n;
                System.out.println(sum);
            }
            n++;
        }
        Stack stack = new Stack();
        // There is no i++ here. The counter is replaced by whatever MessageConverter.appendAndPush
        // returns, so that helper alone decides how many pushes happen and whether the loop ends.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            // Stack pops last-in-first-out, so lines print in reverse push order. Each element
            // must be a String, or the cast throws ClassCastException.
            System.out.println((String) stack.pop());
        }
        Log.d(AppUtils.unscramble("LFQsh"), AppUtils.unscramble("sETW"));
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16, 25 once, one per line.
     */
    public void sumOddNumbers(long longValue, float floatValue, boolean flag, long longValue2, String text) {
        Hashtable hashtable = new Hashtable();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Hashtable hashtable2 = new Hashtable();
        Hashtable hashtable3 = new Hashtable();
        HashMap hashMap = new HashMap();
        int limit = 10;
        int n = 1;
        int sum = 0;
        while (n <= limit) {
            if ((n % 2) != 0) {
                sum += n;
                System.out.println(sum);
            }
            n++;
        }
    }

    /**
     * Prints only the 3 by 4 product table, one row per line.
     */
    public void printMatrix(int intValue, String text) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        ArrayList arrayList = new ArrayList();
        int[][] matrix = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int row = 0; row < 3; row++) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
                col++;
            }
            System.out.println();
        }
    }

    /**
     * Fills the stack through the helper, then empties it while printing each string newest first,
     * so the stack is empty on return.
     */
    public void printStack(String text, String text2, long longValue, double doubleValue, float floatValue) {
        Stack stack = new Stack();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void drainListWithLog(int intValue, int intValue2, String text, long longValue) {
        Hashtable hashtable = new Hashtable();
        HashMap hashMap = new HashMap();
        // Anything raised inside this block is rethrown wrapped in an unchecked RuntimeException,
        // so callers need no throws clause.
        try {
            new Exception(AppUtils.unscramble("NbnPwG_"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ArrayList arrayList = new ArrayList();
        // The next i comes from MessageFilter.appendAndRecordSum. That helper also receives the
        // list, so it decides how far the list fills.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, arrayList, i, 1)) {
        }
        // ArrayList iteration keeps insertion order, so strings print oldest first, the reverse of
        // the stack variants.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            System.out.println(str);
        }
        Log.d(AppUtils.unscramble("jfC"), AppUtils.unscramble("mSLTBd_SYorqdE"));
    }

    /**
     * Prints the list contents first and the odd running sums 1, 4, 9, 16, 25 after them.
     */
    public void printOddSumsAndList(long longValue, float floatValue, int intValue, boolean flag, String text, int intValue2) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, arrayList, i, 1)) {
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            System.out.println(str);
        }
        int limit = 10;
        int n = 1;
        int sum = 0;
        while (n <= limit) {
            if ((n % 2) != 0) {
                sum += n;
                System.out.println(sum);
            }
            n++;
        }
    }

    public void printList(double doubleValue, boolean flag, float floatValue) {
        JarException jarException = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        // This debug line is written before the list is filled, so it comes ahead of the printed
        // strings.
        Log.d(AppUtils.unscramble("FDzx"), AppUtils.unscramble("nuwpzZJgDJMLa"));
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, arrayList, i, 1)) {
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            System.out.println(str);
        }
    }

    public void idleFlags(long longValue, boolean flag, boolean flag2) {
    }

    public void createDecimalFormats(float floatValue, double doubleValue, int intValue, boolean flag, double doubleValue2, String text) {
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
    }

    private void logSequence() {
        Date date = new Date();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 87; i++) {
        }
        // Two debug lines are written in fixed order, the second after the counting loop below.
        Log.d(AppUtils.unscramble("kLbBBM"), AppUtils.unscramble("fhBKMQBcwtYihf"));
        for (int i2 = 0; i2 < 41; i2++) {
        }
        Log.d(AppUtils.unscramble("EvNyLvZlZu"), AppUtils.unscramble("vIwlpV"));
    }

    public void logJarExceptions() {
        JarException jarException = new JarException();
        JarException jarException2 = new JarException();
        JarException jarException3 = new JarException();
        JarException jarException4 = new JarException();
        HashMap hashMap = new HashMap();
        Hashtable hashtable = new Hashtable();
        Log.d(AppUtils.unscramble("ncc"), AppUtils.unscramble("BtP"));
    }

    private void logDateFormat() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        // The tag is composed by LiveEventHandler.buildTag from two literals and one value from
        // AppUtils.unscramble. The message goes through AppUtils.unscramble on its own.
        Log.d(LiveEventHandler.buildTag("cU", AppUtils.unscramble("XbspmfLGWAa_O"), "WKxxEC"), AppUtils.unscramble("HhPAlY"));
    }
}
