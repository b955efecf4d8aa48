/*
 * Prints diagnostic output to standard output and LogCat: the 3-by-4 table of products
 * (row+1)*(col+1), lists filled by MessageFilter.addAndAdvance and printed in insertion order, and
 * a stack filled through MessageConverter.pushAndAdvance and printed top first. Every log tag and
 * message goes through AppUtils.decode. The class has no fields, so its methods share no state.
 * printListItemsAndLog is the only method that calls another, running printStackItems between its
 * log entry and its own list output.
 */
package com.normetra.app.live.diagnostics6;

import com.normetra.app.live.diagnostics.MessageFilter;

import android.util.Log;

import output.ConsolePrinter;

import app.collections.MessageConverter;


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

public class OutputHelper {

    /**
     * Writes a single debug log entry and prints nothing to the console.
     */
    private void allocateAndLog(float p0) {
        Manifest manifest = new Manifest();
        Date currentDate = new Date();
        JarException jarExc2 = new JarException();

        Log.d(AppUtils.decode("xkHIdYzuVLYMpza"), AppUtils.decode("LlmVWx_PSolbGT"));
    }

    /**
     * After a 28-pass loop with no body, prints the product table as three lines: 1 2 3 4, then 2
     * 4 6 8, then 3 6 9 12.
     */
    private void printMatrixWithLoop(long p0) {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, Integer> map1 = new HashMap<>();

        for (int num1 = 0; num1 < 28; ++num1) {

        }
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                matrix[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[r][c], " ", System.out);
            }
            System.out.println();
        }

    }


    /**
     * Returns a new, empty StringBuilder. The 72-pass loop appends nothing to it, so callers
     * always receive a builder of length 0.
     */
    public StringBuilder createBuilder(int p0, boolean p1, String p2, String p3, float p4, int p5, String p6, String p7) {
        StringBuilder sb = new StringBuilder();


        for (int num1 = 0; num1 < 72; ++num1) {

        }
        return sb;
    }

    public void createLists() {
        ArrayList<Integer> data = new ArrayList<>();
        Hashtable<String, String> table1 = new Hashtable<>();
        ArrayList<Object> objList1 = new ArrayList<>();
    }

    public void  allocateDates(String p0, int p1, boolean p2, String p3, String p4) {
        DecimalFormat df = new DecimalFormat();
        Date refDate = new Date();
        JarException jarExc5 = new JarException();
        JarException jarExc6 = new JarException();
        JarException jarExc7 = new JarException();
        JarException jarExc8 = new JarException();
        JarException jarExc9 = new JarException();
        JarException jarExc10 = new JarException();
        JarException jarExc11 = new JarException();
        JarException jarExc12 = new JarException();
        JarException jarExc13 = new JarException();
        Date minDate1 = new Date();
        Date minDate2 = new Date();
        Date minDate3 = new Date();
        Date minDate4 = new Date();
        Date minDate5 = new Date();

        for (int i = 0; i < 2; i++) {

        }

    }

    /**
     * Fills list through MessageFilter.addAndAdvance, whose return value becomes the next loop
     * index, and prints the entries oldest first. printStackItems, by contrast, prints newest
     * first.
     */
    public void printListItems(String p0, float p1, long p2) {
        JarException exc = new JarException();
        ArrayList<Integer> data = new ArrayList<>();
        DecimalFormat df = new DecimalFormat();
        ArrayList<Integer> data2 = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();

        // each step adds an entry to the list and returns the next index
        for (int z = 0; z < 10; z = MessageFilter.addAndAdvance("Sgtinr", new StringBuilder(), z, list, z, 1)) {
        }
        // The for-each walks the ArrayList from index 0, so the first entry added prints first.
        for (String s : list) {
            System.out.println(s);
        }
    }

    public void logAfterFormats(int p0, float p1, int p2) {
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        Log.d(AppUtils.decode("EMi"), AppUtils.decode("ZgLOeUzNqEmrc"));
    }

    /**
     * The try block only constructs an Exception, so control reaches the table printing unless
     * decode or the constructor throws. In that case the method leaves with a RuntimeException
     * before anything is printed.
     */
    public void allocateAndPrintMatrix(float p0, float p1, long p2, int p3, String p4) {
        Hashtable<String, String> table1 = new Hashtable<>();
        ArrayList<Integer> data = new ArrayList<>();
        Manifest manifest = new Manifest();
        Hashtable<String, String> table2 = new Hashtable<>();
        try {
            new Exception(AppUtils.decode("U_oJq"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[][] matrix = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                matrix[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[r][c], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Produces output in this order: one debug log entry, then the stack entries printed by
     * printStackItems, then the list entries from addAndAdvance. The console therefore shows the
     * stack block before the list block.
     */
    public void printListItemsAndLog(double p0, boolean p1, float p2, float p3) {
        JarException exc = new JarException();
        DecimalFormat df = new DecimalFormat();
        HashMap<String, String> dict = new HashMap<>();

        Log.d(AppUtils.decode("lRvYotjEmNP"), AppUtils.decode("Kfcj"));
        // Runs to completion before the list below is built, so its popped entries come first on
        // the console.
        printStackItems(-0.5435652973185243);
        ArrayList<String> list = new ArrayList<>();


        // each step adds an entry to the list and returns the next index
        for (int z = 0; z < 10; z = MessageFilter.addAndAdvance("Sgtinr", new StringBuilder(), z, list, z, 1)) {
        }
        for (String s : list) {
            System.out.println(s);
        }

    }

    /**
     * Returns normally after building its formatters. The Exception in the try block is created
     * but not thrown, so the catch runs only if decode or the constructor throws.
     */
    public void throwAfterFormats(long p0)
    {
        HashMap<String, String> info = new HashMap<>();

        SimpleDateFormat fmt1 = new SimpleDateFormat();
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        SimpleDateFormat fmt7 = new SimpleDateFormat();
        SimpleDateFormat fmt8 = new SimpleDateFormat();
        SimpleDateFormat fmt9 = new SimpleDateFormat();

        try {
            new Exception(AppUtils.decode("vwBcClAbY"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Pushes entries through MessageConverter.pushAndAdvance until the returned index reaches 10,
     * then pops them, so they print in the reverse of the order pushed. It is called from
     * printListItemsAndLog.
     */
    public void printStackItems(double p0)
    {

        ArrayList<String> objectsList = new ArrayList<>();

        ArrayList<String> s78 = new ArrayList<>();

        ArrayList<String> objectsList2 = new ArrayList<>();

        ArrayList<String> objectsListd1 = new ArrayList<>();

        ArrayList<String> objectsList3 = new ArrayList<>();

        ArrayList<String> objectsList4 = new ArrayList<>();

        ArrayList<String> objectsList5 = new ArrayList<>();

        ArrayList<String> objectsList7 = new ArrayList<>();

        Hashtable<String, String> t6 = new Hashtable<>();


        ArrayList<String> objectsList6 = new ArrayList<>();


        Stack<String> stack = new Stack<>();


        // each step pushes an entry onto the stack and returns the next index
        for (int z = 0; z < 10; z = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), z, stack, z, 1)) {
        }

        // Each pop removes the top entry, so the loop prints every pushed entry once and ends with
        // the stack empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

    }

    /**
     * Logs first, then prints the product table, then runs a 94-pass loop with no body, so the log
     * entry comes before the console output.
     */
    public void logMatrixAndLoop(float p0, int p1) {
        Log.d(AppUtils.decode("uhjqTrH"), AppUtils.decode("EGDdTc_n"));

        int[][] a = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                a[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), a[r][c], " ", System.out);
            }
            System.out.println();
        }


        for (int i = 0; i < 94; ++i) {

        }

    }

    public void createList()
    {
        ArrayList<String> lines = new ArrayList<>();
    }

    public void doNothing(float p0, int p1)
    {

    }

}
