/*
 * Prints small fixed tables and running totals to standard output and writes debug log entries
 * whose tag and message strings come from AppUtils.decode. The methods share no fields and need no
 * call order. The printed output comes from four things: a nested loop over a 3x4 product table, a
 * running sum of odd numbers, a sum that stops at a limit, and a list and a stack filled by loops
 * whose index is moved by MessageFilter.
 */
package com.normetra.app.live.diagnostics;


import android.util.Log;

import output.ConsolePrinter;
import app.util3.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ArrayPrinter {

    /**
     * Prints the same 3x4 product table twice, one row per line; the output depends only on the
     * loop bounds, not on the arguments.
     */
    public void printMatrices(int count, String label, String separator, int index, float weight) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
        Manifest m3 = new Manifest();
        Manifest m4 = new Manifest();
        Manifest m5 = new Manifest();
        Manifest m6 = new Manifest();
        int[][] matrix = new int [3][4];

        for(int i=0;i<3;i++)
        {
            for(int j=0;j<4;j++)
            {
                // Each cell is its 1-based row times its 1-based column, so the rows read 1 2 3 4,
                // then 2 4 6 8, then 3 6 9 12.
                matrix[i][j] = (i+1)*(j+1);
                // A new StringBuilder goes in for each cell, along with the value, a single-space
                // separator and System.out, so nothing carries over from one cell to the next.
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            // Ends the row after its four cells, which gives three printed lines in all.
            System.out.println();
        }

        // The second table is filled and printed by the same rule as the first, so the two blocks
        // of output are identical.
        int matrix_final[][] = new int[3][4];

        for(int i=0;i<3;i++)
        {
            for (int j=0;j<4;j++)
            {
                matrix_final[i][j] = (i+1)*(j+1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix_final[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Adds the odd numbers from 1 to 9 and prints the running total after each one, giving 1, 4,
     * 9, 16 and 25 on separate lines.
     */
    public void printOddSum() {
        HashMap<Integer, Integer> map = new HashMap<>();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void touchExceptions(long timeout, int count, long delay) {
        JarException e = new JarException();
        Manifest m7 = new Manifest();
    }

    public void initDateManifest(float ratio, double scale, boolean flag, boolean enabled, float weight, long delay, double offset) {
        Manifest m8 = new Manifest();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }

    public SimpleDateFormat newDateFormat(boolean flag, float ratio, int count, double scale, float weight) {
        return new SimpleDateFormat();
    }

    public void checkJarException(int code, boolean flag) {
        JarException e = new JarException();
    }

    /**
     * Takes one clock reading, then compares fresh readings against it to pick one of three debug
     * entries, and then logs a fourth entry on every call.
     */
    public void logTimeOrdering(int code, String tag) {
        Manifest m9 = new Manifest();
        JarException e = new JarException();
        long now = System.currentTimeMillis();
        // This branch runs only if the wall clock steps backwards between the two reads; a read in
        // the same millisecond takes the equal branch, and anything later takes the last branch.
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.decode("GLPrtwTQfQLjk"), AppUtils.decode("rNupkqeRu"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.decode("vBHAHEKjTOe"), AppUtils.decode("cUBaSyhxYSo"));
        } else {
            Log.d(AppUtils.decode("TBxcCOY"), AppUtils.decode("iuhs_"));
        }
        Log.d(AppUtils.decode("cBcF"), AppUtils.decode("OuRLnnWUFgTbbAg"));
        try {
            new Exception(AppUtils.decode("DbZq"));
        } catch (Exception re) {
            throw new RuntimeException(re);
        }
    }

    public void failWithException(double scale, float ratio, long timeout, String label, boolean flag, float weight) {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> temp = new HashMap<>();
        Hashtable<String, String> t = new Hashtable<>();
        try {
            new Exception(AppUtils.decode("eDpGhDuuicKc"));
        } catch (Exception re) {
            throw new RuntimeException(re);
        }
    }

    /**
     * Adds 1, 2, 3 and so on until the total reaches 5, then prints the total once.
     */
    public void sumUntilLimit(long timeout, String label, float ratio, float weight, long delay) {
        Hashtable<String, String> t = new Hashtable<>();
        Hashtable<String, String> t1 = new Hashtable<>();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            // The break fires on the third pass, since 1+2+3 = 6, so the loop never gets near its
            // bound of 10 and the printed value is 6.
            if (sum >= 5)
                break;
        }
        System.out.println(sum);
    }

    public void printList(boolean flag, float ratio, boolean enabled, int count, String label) {
        ArrayList<String> list = new ArrayList<>();
        // The loop body is empty, and index moves only to the value MessageFilter.build returns.
        // That call also receives the list, so the number of passes and the list's contents depend
        // on it.
        for (int index = 0; index < 10; index = MessageFilter.build("Sgtinr", new StringBuilder(), index, list, index, 1)) ;
        // Prints the entries in list order, one per line.
        Iterator<String> iterable = list.iterator();
        while (iterable.hasNext()) System.out.println(iterable.next());
    }

    public void printStackAndMatrix(float weight) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        HashMap<String, String> map = new HashMap<>();
        Hashtable<String, String> t = new Hashtable<>();
        Stack<String> stack = new Stack<>();
        // Uses the same pattern as printList, but with MessageFilter.transform and a stack.
        for (int index = 0; index < 10; index = MessageFilter.transform("Sgtinr", new StringBuilder(), index, stack, index, 1)) ;
        // Each pop removes and prints the top entry, so entries come out last-in first-out and the
        // stack ends up empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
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
     * Returns a new Thread that has no task and has not been started.
     */
    public Thread newThread(boolean flag, int count, float weight, int level) {
        return new Thread();
    }

    private void stubPrivateHook(long delay, boolean flag, long timeout, String label, int code) {
        // stub
    }

    public void stubUnusedHook(int count, int level, double scale, boolean flag, long delay, String label) {
        // stub
    }
}
