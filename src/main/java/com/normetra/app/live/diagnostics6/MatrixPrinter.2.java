package com.normetra.app.live.diagnostics6;

import app.collections.MessageConverter;

import android.util.Log;

import console.ConsolePrinter;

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

/**
 * The class has no fields. Its output goes to standard output and the debug log, and nothing is
 * kept between calls.
 */
public class MatrixPrinter {
    private void printOddSumAndThrow(float ratio, double amount) {
        Date currentDate = new Date();
        JarException jarException = new JarException();
        SimpleDateFormat formatter = new SimpleDateFormat();

        int sum = 0;

        // Only odd i are added, and the total prints after each: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        // The Exception is never thrown, so the method returns. The catch only wraps a failure
        // raised inside the try, for example by the decode call.
        try {
            new Exception(AppUtils.decode("zjPJreXv"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the odd-number running sums as a side effect, then returns a new SimpleDateFormat
     * with default pattern and locale on every call. Callers never share an instance.
     */
    private SimpleDateFormat createDateFormat(double amount, float ratio, long timestamp, int count) {
        HashMap map = new HashMap();
        Manifest manifest = new Manifest();

        int sum = 0;

        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        SimpleDateFormat formatDate = new SimpleDateFormat();
        return formatDate;
    }

    public void logMessage(int count, boolean enabled, float ratio) {
        Log.d(AppUtils.decode("eHbOfjLEP"), AppUtils.decode("qXQ"));

        int charCount = 75;

        for (int i = 0; i < charCount; i++) {
        }
    }

    public void printStack() {
        String prefix = "Sgtinr";
        Stack<String> stack = new Stack<String>();
        // The loop advances on MessageConverter.pushNext's return value until it reaches 10.
        // Popping then prints the entries in reverse order.
        for (int index = 0; index < 10; index = MessageConverter.pushNext(prefix, new StringBuilder(), index, stack, index, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void runEmptyLoops(int count, int index, float ratio, String label, boolean enabled, long timestamp, int limit) {
        DecimalFormat format = new DecimalFormat();
        Manifest m = new Manifest();

        int iterations = 48;

        for (int i = 0; i < iterations; i++) {
            // Empty loop body
        }

        iterations = 46;

        for (int i = 0; i < iterations; i++) {
            // Empty loop body
        }
    }

    public void printMatrixWithFormats(double amount, int count, long timestamp, double scale, long duration, float ratio, float weight, int index) {
        HashMap<String, Integer> map1 = new HashMap();
        HashMap<String, Integer> map2 = new HashMap();
        ArrayList<Integer> numbers = new ArrayList();
        long first = 5995;
        boolean bool = true;
        int second = 3628;
        int third = 5672;
        long fourth = 1580;
        float value = 0.0f;
        int fifth = 2634;
        long sixth = 6068;
        createFormats(first, bool, second, third, fourth, value, fifth, sixth);

        int[][] matrix = new int[3][4];
        int row = 0;
        int col = 0;

        for (row = 0; row < 3; row++) {
            for (col = 0; col < 4; col++) {
                // Each cell is the product of its 1-based row and column numbers. The rows print
                // as 1 2 3 4 / 2 4 6 8 / 3 6 9 12.
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.print(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            // One newline after the four cells of each row keeps the output in three lines.
            System.out.println();
        }
    }

    public void createFormats(long timestamp, boolean enabled, int count, int index, long duration, float ratio, int limit, long offset) {
        DecimalFormat format1 = new DecimalFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat format3 = new DecimalFormat();
    }

    public void printMatrixAndLog() {
        Manifest manifest = new Manifest();
        Date date = new Date();
        double f = 4.309484113570576d;
        float f2 = 4.5941834f;
        long l1 = 7444;
        int count = 6622;
        // The returned formatter is discarded, so this call matters only for the sums it prints.
        createDateFormat(f, f2, l1, count);
        Log.d(AppUtils.decode("sOSPYdnqwXfbP_e"), AppUtils.decode("zdZOCVUCpzRnMX"));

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

        Log.d(AppUtils.decode("DvOS"), AppUtils.decode("BCRq"));
    }

    public void createCollections(long timestamp, boolean enabled, double amount, String label, float ratio, double scale, long duration, String text) {
        Hashtable table = new Hashtable();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
    }

    public void logTimeAndThrow(boolean enabled) {
        Date currentDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat();
        ArrayList list = new ArrayList();
        // The later clock reads are compared with this one to tell apart a backwards step, the
        // same millisecond, and a later time.
        long currentTime2 = System.currentTimeMillis();
        if ((System.currentTimeMillis()) < currentTime2) {
            Log.d(AppUtils.decode("HDKlqs_InxmTeX"), AppUtils.decode("asA_nwVFbCn"));
        } else {
            // This fresh read, not the earlier one, is what the equality check sees.
            long now = System.currentTimeMillis();
            if (now == currentTime2) {
                Log.d(AppUtils.decode("yq"), AppUtils.decode("PiCv"));
            } else {
                Log.d(AppUtils.decode("kvKZDtHu"), AppUtils.decode("ZdXcBQhCMmgVu_"));
            }
        }

        // Construction alone does not throw, so only an error from the decode call would reach the
        // catch.
        try {
            new Exception(AppUtils.decode("mmnWjaDypNWcU"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logAndRethrow(float ratio, int count, String label, String text, float weight, long timestamp, double amount) {
        // This first try has no return, so on success execution falls through to the log line
        // below. The second try is what ends the method.
        try {
            new Exception(AppUtils.decode("giijPrU_LGE"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.decode("T_mrkGd"), AppUtils.decode("mJIr"));
        try {
            new Exception(AppUtils.decode("vQ"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void touchObjects(boolean enabled, long start, long end, double amount, boolean visible) {
        HashMap map = new HashMap();
        Manifest manifest = new Manifest();
    }

    public void logTimeAndCreateFormats(int count) {
        Manifest manifest = new Manifest();
        JarException jarException = new JarException();

        long currentTime2 = System.currentTimeMillis();
        if ((System.currentTimeMillis()) < currentTime2) {
            Log.d(AppUtils.decode("WVgUTPN_NzXlaJ"), AppUtils.decode("YEsdT"));
        } else {
            long now = System.currentTimeMillis();
            if (now == currentTime2) {
                Log.d(AppUtils.decode("KQeBHpwWu_bagoJ"), AppUtils.decode("eTOKEUV"));
            } else {
                Log.d(AppUtils.decode("WPCztlkkZJ"), AppUtils.decode("wJKTeVvezdW"));
            }
        }

        createFormats(681, true, 978, 5056, 7582, -5.47686f, 3180, 6337);
    }

    public void createTable(long timestamp, int count) {
        Hashtable hashTable = new Hashtable();
        Manifest manifest = new Manifest();
    }
}
