package com.normetra.app.live.diagnostics6;

import android.util.Log;

import ConsoleWriter.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Console diagnostics that print small fixed tables and number sequences. The class has no fields,
 * so its methods share no state and can be called in any order.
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
     * Prints the odd entries of a fixed five-element array (1, 3 and 5), one per line. The
     * returned date is taken after printing, not on entry.
     */
    private Date printOddsAndGetDate(float p0, boolean p1, double p2, boolean p3 ) {
        SimpleDateFormat fmt = new SimpleDateFormat();
        ArrayList<Integer> oddNums = new ArrayList<>();
        // Runs before the printing, so any output or exception from it comes before the odd
        // numbers.
        createCollections();

        int[] numbers = {1, 2, 3, 4, 5};

        for (int n : numbers) {
            if (n % 2 != 0) {

                System.out.println(n);
            }
        }



        Date now = new Date();


        return now;
    }




    /**
     * Prints a 3x4 product table where cell (r, c) holds (r+1)*(c+1). The rows read 1 2 3 4, then
     * 2 4 6 8, then 3 6 9 12.
     */
    public void printMatrix() {
        DecimalFormat floatFormat = new DecimalFormat();
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                matrix[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[r][c], " ", System.out);
            }
            // This line break closes a row after its fourth value. Without it, all twelve values
            // would print on one line.
            System.out.println();
        }
    }


    /**
     * Prints the same 3x4 table as printMatrix and then logs. It always returns a new empty
     * string, never the printed text.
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
        // Logged only after all three rows have been printed.
        Log.d(AppUtils.decode("jdMfvM_"), AppUtils.decode("uaZiP"));

        return new String();
    }

    /**
     * Prints the running total of the odd numbers from 1 to 10 after each addition: 1, 4, 9, 16,
     * 25. The largest total is 25, far inside int range.
     */
    public void printOddRunningSums(String p0, boolean p1) {
        Hashtable<String, String> table = new Hashtable<>();
        Date date = new Date();
        int localSum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                localSum += i;
                System.out.println(localSum);
            }
        }
    }

    /**
     * Logs one of three lines based on the clock, then prints the 3x4 product table twice with
     * identical contents.
     */
    public void compareTimeAndPrintMatrices(int iterations, boolean logTime, boolean printMatrix, int value) {
        Date start = new Date();
        Date end = new Date();
        long startTime = System.currentTimeMillis();
        // Each comparison reads the clock again, so the equality test uses a later reading than
        // this one. This branch is taken only if the wall clock is set back between the two reads.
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
     * Returns a new formatter with the default pattern and locale on every call.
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
     * Output order is: first log line, the two tables from compareTimeAndPrintMatrices, second log
     * line. The returned date is taken after all of it.
     */
    public Date logAndGetDate(int p0, String p1, float p2, int p3, int p4, long p5, boolean p6, long p7) {
        HashMap<String, String> map = new HashMap<>();
        Manifest manifest = new Manifest();
        Log.d(AppUtils.decode("TmXcHUFEmesj"), AppUtils.decode("dmyKtBREmtcyjBK"));
        compareTimeAndPrintMatrices(3439, true , true, 6292);
        Log.d(AppUtils.decode("vGVgqdcKvMhWSGa"), AppUtils.decode("ZWNlBNKVRRLX_rc"));
        Date currentDate = new Date();
        return currentDate;
    }


    public void createCollections() {
        ArrayList<String> names = new ArrayList<>();
        HashMap<String, Integer> map = new HashMap<>();

    }



    public void createDateHolder() {
        Date now = new Date();
        Hashtable<String, Object> table = new Hashtable<>();
    }

}
