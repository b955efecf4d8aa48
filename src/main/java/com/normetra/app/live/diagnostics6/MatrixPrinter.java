/*
 * Writes fixed diagnostics to standard output and to the Android debug log: a 3-by-4 table of
 * products, the odd numbers 1, 3 and 5, running sums of the odd numbers up to 10, and a LogCat
 * entry chosen by comparing two clock readings. Every log tag and message is produced by
 * AppUtils.decode at call time before it reaches Log.d. The class keeps no fields, so its methods
 * share no state. The only calls between them are these: logAndGetDate runs
 * compareTimeAndPrintMatrices, printOddsAndGetDate calls createCollections, printMatrixWithFormats
 * and logTimeAndCreateFormats call createFormats, and printMatrixAndLog calls the four-argument
 * createDateFormat.
 */
package com.normetra.app.live.diagnostics6;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;
import app.collections.MessageConverter;
import java.util.Stack;

/**
 * Declares no fields, so calls on one instance cannot affect one another through instance state.
 */
public class MatrixPrinter {

    private void allocateBuffers(int bufferSize, double p1, double p2, long p3, int bufferDepth, float bufferRatio, String label, boolean useSmallBuffers, long timeoutMs)  {
        Hashtable<Integer, Integer> readBuffers = new Hashtable<>();
        Hashtable<Integer, Integer> writeBuffers = new Hashtable<>();
        HashMap<Integer, Integer> inputStreams = new HashMap<>();
        HashMap<Integer, Integer> outputStreams = new HashMap<>();
        HashMap<Integer, Integer> playBuffers = new HashMap<>();
        HashMap<Integer, Integer> recordBuffers = new HashMap<>();
        HashMap<Integer, Integer> mediaBuffers = new HashMap<>();
        HashMap<Integer, Integer> allBuffers = new HashMap<>();
        JarException jarExc2 = new JarException();

        for (int i = 0; i < 23; i++) {

        }


    }


    /**
     * Calls createCollections first, then prints each odd entry of the fixed array {1,2,3,4,5} on
     * its own line, so the output is 1, 3 and 5. The returned Date is taken after printing, so it
     * marks when the output finished rather than when the call began.
     */
    private Date printOddsAndGetDate(float p0, boolean p1, double p2, boolean p3 ) {
        SimpleDateFormat fmt = new SimpleDateFormat();
        ArrayList<Integer> oddNums = new ArrayList<>();
        createCollections();

        int[] numbers = {1, 2, 3, 4, 5};

        for (int n : numbers) {
            // Testing != 0 rather than == 1 would also keep negative odd values, whose remainder
            // in Java is -1.
            if (n % 2 != 0) {

                System.out.println(n);
            }
        }



        Date now = new Date();


        return now;
    }




    /**
     * Fills a 3-row, 4-column grid where each cell is (row+1)*(col+1), the 1-based multiplication
     * table, and prints each cell as soon as it is computed. The rows come out as 1 2 3 4, then 2
     * 4 6 8, then 3 6 9 12.
     */
    public void printMatrix() {
        DecimalFormat floatFormat = new DecimalFormat();
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                matrix[r][c] = (r + 1) * (c + 1);
                // Each value goes to ConsolePrinter with a single-space separator and System.out
                // as the target. A new StringBuilder is passed for every cell, so no builder is
                // reused across cells.
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[r][c], " ", System.out);
            }
            // Ends the row after its four cells, so the grid appears as three lines.
            System.out.println();
        }
    }


    /**
     * Prints the same 3-by-4 product table as printMatrix, then writes one debug log entry. It
     * returns a new empty string, not any text built from the table.
     */
    public String buildMatrixLog(double p0, long p1) {
        SimpleDateFormat fmt = new SimpleDateFormat();
        ArrayList<Integer> nums = new ArrayList<>();
        Hashtable<String, String> table = new Hashtable<>();
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                matrix[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[r][c], " ", System.out);
            }
            System.out.println();
        }
        // Both tag and message are decoded at call time. Log.d writes them to LogCat at debug
        // priority.
        Log.d(AppUtils.decode("jdMfvM_"), AppUtils.decode("uaZiP"));

        return new String();
    }

    /**
     * Adds the odd numbers from 1 to 10 into localSum and prints the total after each addition,
     * giving 1, 4, 9, 16 and 25. Each printed value is the square of how many odd numbers have
     * been added so far.
     */
    public void printOddRunningSums(String p0, boolean p1) {
        Hashtable<String, String> table = new Hashtable<>();
        Date date = new Date();
        int localSum = 0;
        // The bound is inclusive, but 10 is even, so the last value added is 9.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                localSum += i;
                System.out.println(localSum);
            }
        }
    }

    /**
     * Logs one of three entries depending on how the clock has moved since startTime was read. It
     * then prints the 3-by-4 product table twice, so the console shows six lines, with the second
     * block matching the first.
     */
    public void compareTimeAndPrintMatrices(int iterations, boolean logTime, boolean printMatrix, int value) {
        Date start = new Date();
        Date end = new Date();
        long startTime = System.currentTimeMillis();
        // The first branch runs only if the system clock is set backwards between the two reads.
        // The second runs when both reads land in the same millisecond, and the else branch when
        // at least one millisecond has passed.
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.decode("fyiaMxUBgwj"), AppUtils.decode("gAxjsCyAC"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.decode("aAzhbfmy"), AppUtils.decode("TAjKp_vzuRy"));
        } else {
            Log.d(AppUtils.decode("dmWcKQxSyb"), AppUtils.decode("ErFnP_OSUh_T"));
        }
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                matrix[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[r][c], " ", System.out);
            }
            System.out.println();
        }
        // matrix2 is filled with the same formula as matrix, so both printed blocks are identical.
        int[][] matrix2 = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                matrix2[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix2[r][c], " ", System.out);
            }
            System.out.println();
        }
    }


    /**
     * Returns a new SimpleDateFormat built with the default constructor, which uses the default
     * pattern and the date symbols of the default locale.
     */
    public SimpleDateFormat createDateFormat(double ratio) {
        SimpleDateFormat fmt = new SimpleDateFormat();

        return fmt;
    }



    public void  createTemporaries( String label)
    {

        Date date = new Date();
        ArrayList<Integer> firstNums = new ArrayList<>();
        DecimalFormat df = new DecimalFormat();

    }


    /**
     * Writes exactly one debug log entry, picked by the same three-way clock test as
     * compareTimeAndPrintMatrices. Nothing is printed to the console.
     */
    public void logTimeComparison(double p0, long p1, double p2, float p3, String p4, boolean p5) {
        SimpleDateFormat fmt = new SimpleDateFormat();
        DecimalFormat df = new DecimalFormat();
        HashMap<String, String> map = new HashMap<>();
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.decode("FXglWR_FuGnXhp"), AppUtils.decode("ym_SSNiz"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.decode("wDVwVCacixc"), AppUtils.decode("HLOOMnjQSuYhbT"));
        } else {
            Log.d(AppUtils.decode("yluhYOfQYftYDS"), AppUtils.decode("DRyXRT"));
        }
    }


    public void createHelpers(int p0, boolean p1, boolean p2, int p3, int p4) {
        SimpleDateFormat fmt = new SimpleDateFormat();
        ArrayList<String> words = new ArrayList<>();
        JarException jarExc2 = new JarException();
    }


    public void createDates(String p0, boolean p1, long p2, float p3, long p4) {
        Date currentDate = new Date();
        SimpleDateFormat fmt = new SimpleDateFormat();
    }

    /**
     * Logs a first entry, runs compareTimeAndPrintMatrices, logs a second entry, and returns a
     * Date taken after all of that work.
     */
    public Date logAndGetDate(int p0, String p1, float p2, int p3, int p4, long p5, boolean p6, long p7) {
        HashMap<String, String> map = new HashMap<>();
        Manifest manifest = new Manifest();
        Log.d(AppUtils.decode("TmXcHUFEmesj"), AppUtils.decode("dmyKtBREmtcyjBK"));
        // The callee reads none of these arguments, so this call always adds one timing log entry
        // and six console lines between the two surrounding log entries.
        compareTimeAndPrintMatrices(3439, true , true, 6292);
        Log.d(AppUtils.decode("vGVgqdcKvMhWSGa"), AppUtils.decode("ZWNlBNKVRRLX_rc"));
        return new Date();
    }


    /**
     * Runs at the start of printOddsAndGetDate. It builds an empty list and an empty map as locals
     * and produces no output.
     */
    public void createCollections() {
        ArrayList<String> names = new ArrayList<>();
        HashMap<String, Integer> map = new HashMap<>();

    }



    public void createDateHolder() {
        Date now = new Date();
        Hashtable<String, Object> table = new Hashtable<>();
    }

    /**
     * Prints the running sums of the odd numbers up to 10 (1, 4, 9, 16, 25) before entering the
     * try block below.
     */
    private void printOddSumAndThrow(float ratio, double amount) {
        Date currentDate = new Date();
        JarException jarException = new JarException();
        SimpleDateFormat formatter = new SimpleDateFormat();

        int sum = 0;

        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        try {
            // The Exception is constructed but not thrown, so the method returns normally at the
            // next line. The catch can only wrap a failure raised while decoding the message or
            // building the Exception.
            new Exception(AppUtils.decode("zjPJreXv"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Called by printMatrixAndLog. It prints the odd running sums 1, 4, 9, 16 and 25, then returns
     * a new default SimpleDateFormat. Java selects this overload over createDateFormat(double)
     * only when four arguments are supplied.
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

        return new SimpleDateFormat();
    }

    /**
     * Writes one debug log entry. The 75-pass loop that follows has no body, so the method
     * produces no other output.
     */
    public void logMessage(int count, boolean enabled, float ratio) {
        Log.d(AppUtils.decode("eHbOfjLEP"), AppUtils.decode("qXQ"));

        int charCount = 75;

        for (int i = 0; i < charCount; i++) {
        }
    }

    /**
     * Fills a stack through MessageConverter.pushNext, then prints its entries from the top down,
     * so they appear in the reverse of the order they were pushed.
     */
    public void printStack() {
        String prefix = "Sgtinr";
        Stack<String> stack = new Stack<String>();
        // The loop index is not incremented here; it is replaced by whatever pushNext returns. The
        // loop therefore ends only once that return value reaches 10 or more, which requires
        // pushNext to return a larger index each time.
        for (int index = 0; index < 10; index = MessageConverter.pushNext(prefix, new StringBuilder(), index, stack, index, 1)) {
        }
        // Popping until empty prints each entry once, last pushed first, and leaves the stack
        // empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Runs one 48-pass loop and then one 46-pass loop; reassigning iterations between them is what
     * gives the second loop its bound.
     */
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

    /**
     * Passes eight fixed local values to createFormats, then prints the 3-by-4 product table, this
     * time through ConsolePrinter.print rather than appendAndPrint.
     */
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
        // The locals are matched by position, so their order must follow createFormats(long,
        // boolean, int, int, long, float, int, long). That signature is why first and fourth are
        // longs and value is a float.
        createFormats(first, bool, second, third, fourth, value, fifth, sixth);

        int[][] matrix = new int[3][4];
        // row and col are declared outside the loops, so after printing they hold 3 and 4, the
        // values that ended the loops.
        int row = 0;
        int col = 0;

        for (row = 0; row < 3; row++) {
            for (col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                output.ConsolePrinter.print(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Creates three DecimalFormat locals and returns without output. It is called by
     * printMatrixWithFormats and by logTimeAndCreateFormats.
     */
    public void createFormats(long timestamp, boolean enabled, int count, int index, long duration, float ratio, int limit, long offset) {
        DecimalFormat format1 = new DecimalFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat format3 = new DecimalFormat();
    }

    /**
     * Runs the four-argument createDateFormat, which prints 1, 4, 9, 16 and 25, then logs, prints
     * the product table and logs again, so the two log entries bracket the table.
     */
    public void printMatrixAndLog() {
        Manifest manifest = new Manifest();
        Date date = new Date();
        double f = 4.309484113570576d;
        float f2 = 4.5941834f;
        long l1 = 7444;
        int count = 6622;
        // Arguments of types double, float, long and int select the private four-parameter
        // overload rather than createDateFormat(double). Its returned formatter is not kept.
        createDateFormat(f, f2, l1, count);
        Log.d(AppUtils.decode("sOSPYdnqwXfbP_e"), AppUtils.decode("zdZOCVUCpzRnMX"));

        int[][] matrix = new int[3][4];
        int row = 0;
        int col = 0;

        for (row = 0; row < 3; row++) {
            for (col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                output.ConsolePrinter.print(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }

        Log.d(AppUtils.decode("DvOS"), AppUtils.decode("BCRq"));
    }

    public void createCollections(long timestamp, boolean enabled, double amount, String label, float ratio, double scale, long duration, String text) {
        Hashtable table = new Hashtable();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
    }

    /**
     * Logs one of three entries from a clock comparison, then returns normally, because the
     * Exception in the try block is only constructed.
     */
    public void logTimeAndThrow(boolean enabled) {
        Date currentDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat();
        ArrayList list = new ArrayList();
        long currentTime2 = System.currentTimeMillis();
        if ((System.currentTimeMillis()) < currentTime2) {
            Log.d(AppUtils.decode("HDKlqs_InxmTeX"), AppUtils.decode("asA_nwVFbCn"));
        } else {
            // This branch reads the clock once into now and tests that single value, so the equal
            // and later cases are decided from one reading.
            long now = System.currentTimeMillis();
            if (now == currentTime2) {
                Log.d(AppUtils.decode("yq"), AppUtils.decode("PiCv"));
            } else {
                Log.d(AppUtils.decode("kvKZDtHu"), AppUtils.decode("ZdXcBQhCMmgVu_"));
            }
        }

        try {
            new Exception(AppUtils.decode("mmnWjaDypNWcU"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds two Exceptions without throwing either: the first try falls through to the log call
     * and the second returns. A normal run therefore writes exactly one debug entry.
     */
    public void logAndRethrow(float ratio, int count, String label, String text, float weight, long timestamp, double amount) {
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

    /**
     * Logs the result of a three-way clock comparison, read the same way as in logTimeAndThrow,
     * then calls createFormats with fixed values.
     */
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
