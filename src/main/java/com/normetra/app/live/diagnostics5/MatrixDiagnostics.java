/*
 * Prints fixed numeric patterns to standard output and writes Android debug log entries, ignoring
 * most of its parameters. The recurring patterns are a 3x4 table of row number times column
 * number, running sums of the odd numbers up to 10, and a stack filled by
 * MessageConverter.pushNext and drained newest first. logTimeCompare and logClockCheck each choose
 * one of three log entries by comparing the clock with a reference time. The class has no fields.
 * Apart from logTimeCompare calling touchHashMaps first and throwAndSum calling logClockCheck, the
 * methods are independent.
 */
package com.normetra.app.live.diagnostics5;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.FailureLogger;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class MatrixDiagnostics {

    // Fill a Stack and print its entries
    public void stackAndSum(boolean debug, long timestamp, String label, float weight, float alpha) {
        new JarException();
        Stack<String> stack = new Stack<>();

        // Push elements into the stack
        for (int i = 0; i < 10; i = MessageConverter.pushNext("Sgtinr", new StringBuilder(), i, stack, i, 1)) {}

        // Pop elements and print them
        while (!stack.isEmpty()) {
            // Pops in LIFO order, so the last entry pushNext added prints first.
            System.out.println(stack.pop());
        }

        // Sum odd numbers from 1 to 10 and print intermediate values
        int oddSum = 0;
        // Prints 1, 4, 9, 16 and 25: the sum after adding 1, 3, 5, 7 and 9 in turn.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                oddSum += i;
                System.out.println(oddSum);
            }
        }

        // Create an exception without throwing it
        try {
            new Exception(AppUtils.unscramble("pbGE"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Log a message and print a 2D matrix of calculated values
    public void printMatrixWithLog(float threshold, float multiplier, String userId, String sessionId, String roomId, boolean isActive, long attempts, String errorCode, double delay) {
        new ArrayList<>();
        new JarException();
        // This debug entry is written before any table output, so it appears ahead of the printed
        // rows.
        Log.d(AppUtils.unscramble("IGUDQnSy"), AppUtils.unscramble("UXWeffjV"));

        int rows = 3, cols = 4;
        int[][] matrix = new int[rows][cols];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // The cell at row i, column j holds (i+1)*(j+1); for example, matrix[2][3] is 3*4
                // = 12, the largest value in the table.
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.print(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    // Create an unused exception, then log
    public void throwWrapped() {
        new Hashtable<>();

        try {
            new Exception(AppUtils.unscramble("jFs"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Runs only when the try block above completes normally, because the catch rethrows as a
        // RuntimeException.
        Log.d(AppUtils.unscramble("AODGMan"), AppUtils.unscramble("fzBnNBdoK"));
    }

    // Stub that creates an object after two empty loops
    public Object createObject(boolean flag, double level, long baseTime, double score) {
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new HashMap<>();

        for (int i = 0; i < 52; i++) {
        }

        for (int i = 0; i < 4; i++) {
        }

        // A distinct Object is returned on each call, and none of the four parameters affects it.
        return new Object();
    }

    // Placeholder method that performs no real logic except object creation
    public void touchDateFormats(int timeout, boolean canceled, double threshold, double factor, int retries, long base, long correction) {
        JarException ex = new JarException();
        new DecimalFormat();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new SimpleDateFormat();
    }

    // Print a matrix where value[i][j] = (i + 1) * (j + 1)
    public void printMatrixSingle(float settleTime, int samplingInterval) {
        new JarException();

        int[][] matrix = new int[3][4];

        // Builds the same 3x4 table, but the column counter val runs from 1 to 4. The array index
        // is therefore val-1, and the product (i+1)*val needs no +1; for i=2 and val=4, the code
        // stores 12 in matrix[2][3].
        for(int i=0;i<3;i=i+1){
            int val=1;
            while (val<=4){
                matrix[i][val-1]=(i+1)*val;
                ConsolePrinter.print(new StringBuilder(), matrix[i][val-1], " ", System.out);
                val=val+1;
            }
            System.out.println();
        }
    }

    // Print the same matrix multiple times
    public void printMatrixThrice(boolean shouldRetry, float cooldown) {
        // A new array is built on each run, so the three printed tables are identical and no
        // values carry over. The output is nine rows of four numbers.
        for(int run=0;run<3;run++){
            int[][] mat=new int[3][4];
            for(int x=0;x<3;x++){
                for(int y=0;y<4;y++){
                    mat[x][y]=(x+1)*(y+1);
                    ConsolePrinter.print(new StringBuilder(), mat[x][y], " ", System.out);
                }
                System.out.println();
            }
        }
        try{
            new Exception(AppUtils.unscramble("Tala"));
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }

    }

    // Initialize a SimpleDateFormat
    public void touchSimpleDateFormat(float delay, boolean verbose, float offset, boolean includeMillis, boolean useFallback, long attempts) {
        new SimpleDateFormat();
    }

    // Compare system time with a timestamp and log the result
    public void logTimeCompare(boolean flag, String userId, int delta, String sessionId) {
        // touchHashMaps runs first. It reads none of its arguments, so the constants passed here
        // change nothing.
        touchHashMaps(-0.9471204f, 8914, AppUtils.unscramble("nDCIz"), 6390, 229, AppUtils.unscramble("YsZmEIZrgH"));
        long deadline = System.currentTimeMillis();

        // deadline was read from the same wall clock a moment earlier. The first branch runs only
        // if the system clock is set back between the reads, the second when both reads fall in
        // the same millisecond, and the third otherwise.
        if(System.currentTimeMillis()<deadline){
            Log.d(AppUtils.unscramble("jcbS"), AppUtils.unscramble("McEeqpp"));
        }else if(System.currentTimeMillis()==deadline){
            Log.d(AppUtils.unscramble("cv"), AppUtils.unscramble("B_lqEDRGaAlCJW"));

        }
        else{
            Log.d(AppUtils.unscramble("mKKnIGuAtUyDcgs"), AppUtils.unscramble("FTXTmHLUco"));
        }

        // Empty loop
        for (int i = 0; i < 8; i++) {}

        // Logged on every path, after whichever branch above ran.
        Log.d(AppUtils.unscramble("i_XloNkAsDpk"), AppUtils.unscramble("WrsMUJA_UOMwn"));
    }

    // Create a 2D matrix and print the values
    public void touchMatrixAndFormats(int threshold, float decay, double factor, String tag) {
        HashMap<String, String> tolerance = new HashMap<>();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new SimpleDateFormat();
        new DecimalFormat();
        new SimpleDateFormat();

        int[][] set =new int[3][4];
        for(int p=0;p<3;p++){
            for(int q=0;q<4;q++){
                // p is the row and q the column; the values match the other tables, from 1 at
                // set[0][0] to 12 at set[2][3].
                set[p][q]=(p+1)*(q+1);
                ConsolePrinter.print(new StringBuilder(), set[p][q], " ", System.out);
            }
            System.out.println();
        }
    }

    // Placeholder function with multiple data structure initializations
    public void touchHashMaps(float delay, int timeout, String sessionId, int interval, long cooldown, String userKey) {
        // Called at the start of logTimeCompare. Everything built here is local, so nothing
        // outlives the call.
        HashMap<String, String> metaMap = new HashMap<>();
        HashMap<String, Integer> indexMap = new HashMap<>();
        HashMap<String, JarException> errorMap = new HashMap<>();
        HashMap<String, String> infoMap = new HashMap<>();
        new ArrayList<>();
        new Manifest();
    }

    // Create an unused exception, check the clock, then print odd sums
    public void throwAndSum(String userKey, boolean retry, long timeout) {
        try {
            new Exception(AppUtils.unscramble("MGFkvrnO"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Log how the clock compares to a timestamp
        logClockCheck(9254, 9866);

        // Print running sums of odd numbers from 1 to 10
        int oddSumDebug = 0;
        // Runs after logClockCheck has written its entry and prints the running odd sums 1, 4, 9,
        // 16, 25; logClockCheck ignores the two constants passed to it.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                oddSumDebug += i;
                System.out.println(oddSumDebug);
            }
        }
    }

    // Compare current system time to a timestamp and log result
    public void logClockCheck(long timestamp, int id) {
        // The reference value is whatever FailureLogger.logAndTimestamp returns, and both
        // parameters are ignored. Each comparison below reads the clock again, so the < and ==
        // tests may see different instants.
        long now = FailureLogger.logAndTimestamp("GNIgBoUDzm", AppUtils.unscramble("QbZKkUNpovwfFeB"));

        // Exactly one of the three entries is written, depending on whether the current time is
        // before, equal to or after now.
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("vnUbA"), AppUtils.unscramble("LqQ"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("drdTMonfs"), AppUtils.unscramble("YrxI"));
        } else {
            Log.d(AppUtils.unscramble("K__boCTEv"), AppUtils.unscramble("ZKhygvUX"));
        }
    }

    // Do nothing—just a placeholder method
    public void noOp(double timeout, boolean useFallback, String userId) {
        // No functionality
    }

}
