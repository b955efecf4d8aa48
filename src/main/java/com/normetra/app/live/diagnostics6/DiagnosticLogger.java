/*
 * Writes fixed diagnostic output: running sums of the odd numbers 1 to 10, a map and a stack
 * filled by helper calls that also supply each loop's next index, a string list, and Android
 * debug-log lines. The text of those log lines comes from AppUtils.decode or
 * LiveEventHandler.logAndDecode. The class has no fields, so methods share no state and need no
 * call order. The only internal call is printOddSumRecursive recursing once with fixed arguments,
 * and the try blocks rethrow any Exception as a RuntimeException.
 */
package com.normetra.app.live.diagnostics6;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.util.Log;

import app.util3.AppUtils;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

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

public class DiagnosticLogger {
    private void printStringList() {
        JarException jarException = new JarException();
        Hashtable table = new Hashtable();
        HashMap dateFormat = new HashMap();
        ArrayList<String> items = new ArrayList<String>();
        // MessageFilter.addNext receives the literal prefix and the list, and its return value
        // becomes the next index. The loop stops once that value reaches 10.
        for (int index = 0; index < 10; index = MessageFilter.addNext("Sgtinr", new StringBuilder(), index, items, index, 1)) {
        }
        for (String str2 : items) {
            System.out.println(str2);
        }
    }

    public void dumpMapAndOddSum(boolean enabled, float ratio, String label, double amount, boolean visible, int count, double scale, float weight, double offset) {
        Log.d(AppUtils.decode("Sd"), AppUtils.decode("RcrHfXP"));
        HashMap m = new HashMap();
        int sum = 0;
        // The next key index comes from MapHelper.putNext's return value, and the loop stops
        // once it reaches 10. Entries then print in HashMap iteration order, which need not match
        // insertion order.
        for (int key2 = 0; key2 < 10; key2 = MapHelper.putNext(key2, m, ListAppender.buildKey("Kye", new StringBuilder(), key2), key2, 1)) {
        }
        for (Object entry : m.entrySet()) {
            System.out.println(entry);
        }
        // Adds the odd numbers 1, 3, 5, 7 and 9, printing each running sum: 1, 4, 9, 16, 25.
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }
    }

    public void throwWrapped(long timestamp, int count, String label, double amount, boolean enabled, int index, float ratio) {
        JarException j = new JarException();
        // Returns normally unless decoding the message throws. Any Exception there is rethrown
        // wrapped in a RuntimeException, so callers need not handle checked exceptions.
        try {
            new Exception(AppUtils.decode("FupeFuQM_"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTimeComparison(int count, float ratio, double amount, boolean enabled, int index) {
        long currentTime2 = System.currentTimeMillis();
        // currentTime2 is read just before this test, so the first branch runs only if the wall
        // clock moves backwards. The second runs if the next read lands in the same millisecond,
        // and the third otherwise.
        if ((System.currentTimeMillis()) < currentTime2) {
            Log.d(AppUtils.decode("hCqHH"), AppUtils.decode("GsenUfTDdkNWdFi"));
        } else {
            long now = System.currentTimeMillis();
            if (now == currentTime2) {
                Log.d(AppUtils.decode("Bt_x"), AppUtils.decode("tbDTb"));
            } else {
                Log.d(AppUtils.decode("vXsWXG"), AppUtils.decode("lsIjARpOQyV_LgD"));
            }
        }
        // logAndDecode's return value is used as the tag for the final debug line.
        String tag = LiveEventHandler.logAndDecode("qbF", AppUtils.decode("ACbmZLD_z"), "gLl_ngEflQm");
        Log.d(tag, AppUtils.decode("UV"));
    }

    public void rethrowAsRuntime(double amount, int count, String label, double scale, float ratio) {
        JarException jarException = new JarException();
        Hashtable table = new Hashtable();
        Manifest manifest = new Manifest();
        // Same wrapping as throwWrapped: only an Exception raised while building the message
        // reaches the catch.
        try {
            new Exception(AppUtils.decode("CiKWr"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logStatus(int count, long timestamp, String label, float ratio, int index, boolean enabled, boolean visible, double amount, String text) {
        JarException jarException = new JarException();
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();
        Log.d(AppUtils.decode("Snyx"), AppUtils.decode("Rbqs_"));
    }

    public void touchListAndException(long timestamp, int count, double amount, String label, boolean enabled, String text) {
        List<String> list = new ArrayList<String>();
        JarException jarException = new JarException();
    }

    public void printOddSum(float ratio, float weight) {
        HashMap<String, Integer> map = new HashMap();
        int sum2 = 0;
        // Same odd-number running sum as dumpMapAndOddSum, printing 1, 4, 9, 16, 25.
        for (int currentNum = 1; currentNum <= 10; currentNum++) {
            if (currentNum % 2 != 0) {
                sum2 += currentNum;
                System.out.println(sum2);
            }
        }
        for (int count = 0; count < 34; count++) {
        }
    }

    public void printOddSumRecursive(long start, long step, boolean enabled, float ratio, long limit) {
        DecimalFormat decimalFormat = new DecimalFormat();
        List<String> list = new ArrayList<String>();
        Date date = new Date();
        boolean flag = true;
        float value = 0f;
        long last = 5491;
        long first = 9714;
        long second = 549;
        // Any start other than 9714 triggers one nested call with start 9714, which does not
        // recurse again. So a caller passing another start sees the sums printed twice, and a
        // caller passing 9714 sees them once.
        if (start != first) {
            printOddSumRecursive(first, second, flag, value, last);
        }
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void printStackAndOddSum() {
        DecimalFormat format1 = new DecimalFormat();
        DecimalFormat format2 = new DecimalFormat();
        DecimalFormat format3 = new DecimalFormat();
        DecimalFormat format4 = new DecimalFormat();
        DecimalFormat format5 = new DecimalFormat();
        HashMap dateFormat = new HashMap();
        List<String> list1 = new ArrayList<String>();
        List list2 = new ArrayList();
        List list3 = new ArrayList();
        List<String> list4 = new ArrayList<String>();
        List list5 = new ArrayList();
        String prefix = "Sgtinr";
        Stack<String> stack = new Stack<String>();
        int sum = 0;
        // MessageConverter.pushNext gets the prefix and the stack and returns the next index,
        // ending the loop at 10.
        for (int index2 = 0; index2 < 10; index2 = MessageConverter.pushNext(prefix, new StringBuilder(), index2, stack, index2, 1)) {
        }
        // Pops until empty, so elements print in reverse push order and the stack is left empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        for (int count = 0; count < 86; count++) {
        }
        // Prints the running odd sums 1, 4, 9, 16, 25 after the stack contents.
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                sum += j;
                System.out.println(sum);
            }
        }
    }

    public void createFormatters(boolean enabled) {
        DecimalFormat format1 = new DecimalFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat format3 = new DecimalFormat();
        Hashtable table = new Hashtable();
    }

    public void printMapAndLog(long start, long end) {
        Hashtable h = new Hashtable();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        HashMap m = new HashMap();
        // MapHelper.putNext supplies the next index, and each key is built by
        // ListAppender.buildKey from "Kye" and the current index.
        for (int key2 = 0; key2 < 10; key2 = MapHelper.putNext(key2, m, ListAppender.buildKey("Kye", new StringBuilder(), key2), key2, 1)) {
        }
        for (Object entry : m.entrySet()) {
            System.out.println(entry);
        }
        for (int count = 0; count < 49; count++) {
        }
        // The debug line is written only after the map has been printed.
        Log.d(AppUtils.decode("oyWp"), AppUtils.decode("XuvAlcm"));
    }

    public void createDate(long first, long second, long third, float ratio, double amount, long fourth) {
        Date date1 = new Date();
    }

    public void touchJarException(boolean enabled, int count, String label, float ratio, String text) {
        JarException jarException = new JarException();
    }
}
