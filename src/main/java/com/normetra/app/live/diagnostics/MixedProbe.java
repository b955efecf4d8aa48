/*
 * Prints the 3x4 product table, running sums of odd numbers, the odd entries of a small array and
 * the contents of a stack, and writes debug entries, one of them picked by comparing clock
 * readings. Each method works only on its own locals, so the methods can be called in any order
 * and their output does not depend on their arguments. The stack is filled by a loop whose index
 * is moved by MessageFilter.transform. Log strings come from AppUtils.decode.
 */
package com.normetra.app.live.diagnostics;


import android.util.Log;

import output.ConsolePrinter;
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

public class MixedProbe {

    public void initMapsAndDate(long delay, boolean flag, boolean enabled, long timeout, boolean active, long size) {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> temp = new HashMap<>();
        HashMap<String, String> t = new HashMap<>();
        Date date = new Date();
    }

    public void checkExceptionBlock(int code, int level) {
        Manifest m1 = new Manifest();
        ArrayList<String> list = new ArrayList<>();
        Manifest m2 = new Manifest();
        try {
            new Exception(AppUtils.decode("yHzzF__kQhWD"));
        } catch (Exception re) {
            throw new RuntimeException(re);
        }
    }

    public void printMatrixAndOdds(long timeout, float ratio, double offset, int count, long delay) {
        HashMap<String, String> map = new HashMap<>();
        SimpleDateFormat sdf = new SimpleDateFormat();

        int matrix[][] = new int[3][4];
        int sum = 0;

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // The cell value is (row + 1) times (column + 1), so the last cell is 3 * 4 = 12.
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        // The sum declared above the table is used only here; it starts at 0, so the first printed
        // total is 1.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

    }

    public void initListAndFormat(String label, float ratio, double scale, int count) {
        ArrayList<String> list = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }

    public void initHashtableAndList() {
        JarException e = new JarException();
        Hashtable<String, String> t = new Hashtable<>();
        ArrayList<String> list = new ArrayList<>();
    }

    public void printStackAndOdds(boolean flag) {
        DecimalFormat df = new DecimalFormat();
        Stack<String> stack = new Stack<>();
        int sum = 0;
        // The index moves only to the value MessageFilter.transform returns, and that call also
        // receives the stack, so the number of passes and the pushed entries depend on it.
        for (int index = 0; index < 10; index = MessageFilter.transform("Sgtinr", new StringBuilder(), index, stack, index, 1)) ;
        // Drains the stack, printing the most recently pushed entry first, before the odd-sum
        // lines.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void initFormats(int code, long delay, int level) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        DecimalFormat df1 = new DecimalFormat();
        DecimalFormat df2 = new DecimalFormat();
        Date date = new Date();
    }

    /**
     * Logs one of three entries depending on how a second clock read compares with the first, then
     * prints the 3x4 table.
     */
    public void logTimeAndPrintMatrix(String label, long delay, float ratio, String tag, double scale) {
        long now = System.currentTimeMillis();
        // This branch runs only if the clock moves backwards between reads; a read in the same
        // millisecond takes the equal branch.
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.decode("bQ"), AppUtils.decode("QmkKoAjHhK"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.decode("SsEeLBXNCvEUix"), AppUtils.decode("smmfbmStL_ogtE"));
        } else {
            Log.d(AppUtils.decode("JohAsKYy"), AppUtils.decode("tsjZVwlaUJSUJ"));
        }

        int matrix[][] = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the table alone: rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12, with each row ended by a
     * newline.
     */
    public void printMatrix(String label, double scale) {
        int matrix[][] = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the odd running totals 1, 4, 9, 16 and 25, then the odd values of a fixed
     * five-element array.
     */
    public void printOddAndArray(int code, long delay, float ratio, float weight, boolean flag, long timeout, float offset, float extra) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        int array[] = {1, 2, 3, 4, 5};

        for (int i = 0; i < 5; i++) {
            // Tests the stored value rather than the position, so it prints 1, 3 and 5 from the
            // array {1, 2, 3, 4, 5}.
            if (array[i] % 2 != 0) {
                System.out.println(array[i]);
            }
        }
    }

    public void throwExceptions(float weight) {
        ArrayList<String> list = new ArrayList<>();
        Date date = new Date();
        DecimalFormat df = new DecimalFormat();
        JarException e = new JarException();
        try {
            new Exception(AppUtils.decode("EW"));
        } catch (Exception re) {
            throw new RuntimeException(re);
        }
        try {
            new Exception(AppUtils.decode("ArWrBplzlg"));
        } catch (Exception re) {
            throw new RuntimeException(re);
        }
    }

    public void stubDoubleHook(double scale, String label, boolean flag, float ratio, long delay, int count, float weight, int level) {
        // stub
    }

    public void stubFloatIntHook(float ratio, int count, int level, float weight, String label, long delay, int code, long timeout) {
        // stub
    }

    public void stubPairHook(double a, double b) {
        // stub
    }
}
