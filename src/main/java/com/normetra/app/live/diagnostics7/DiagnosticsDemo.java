/*
 * Console and logcat diagnostic routines that build small fixed sequences and print them. The
 * sequences are a stack filled through MessageConverter.appendToStack, a list filled through
 * MessageFilter.appendToList, a 3 by 4 product table passed cell by cell to
 * ConsolePrinter.printValue, and odd numbers from a fixed array. Several methods also write debug
 * lines whose tag and text come from AppUtils.unscramble, some picking one of three messages by
 * comparing clock reads. The class holds no fields, so calls share no state; the only internal
 * call is printStackAndCallLogger running logAndPrintMatrix before its own stack output.
 */
package com.normetra.app.live.diagnostics7;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.MessageFilter;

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
 * DiagnosticsDemo groups debugging helpers such as stack traversal and logging.
 */
public class DiagnosticsDemo {

    /**
     * Calls logAndPrintMatrix first, so the debug line and product table always appear before the
     * stack lines printed here.
     */
    private void printStackAndCallLogger(float value, boolean flag, boolean flag2, String text, float value2) {
        logAndPrintMatrix(3.4430249326310673, -1.7447476744790125);
        Stack stack = new Stack();
        int index = 0;
        // appendToStack returns the next index, and the loop ends only once that returned value
        // reaches 10, so termination rests on it growing from each call.
        while (index < 10) {
            index = MessageConverter.appendToStack("Sgtinr", new StringBuilder(), index, stack, index, 1);
        }
        // java.util.Stack pops the most recently pushed item first, so items print in reverse of
        // the order they were pushed; the cast needs every item to be a String, or a
        // ClassCastException stops the method.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    private void checkClockAndPrintMatrix(boolean flag) {
        new ArrayList();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        Stack stack = new Stack();
        int index = 0;
        while (index < 10) {
            index = MessageConverter.appendToStack("Sgtinr", new StringBuilder(), index, stack, index, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        // Each comparison takes a fresh clock reading against startTime, so the three branches
        // mean the clock went back, stayed on the same millisecond, or moved on; with millisecond
        // granularity a quick call often lands on the equal branch.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.unscramble("qhBSdepD"), AppUtils.unscramble("EdHTXlKqQPjx"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.unscramble("lfgDwkoZc"), AppUtils.unscramble("RpQSCsvUlEQhIDF"));
        } else {
            Log.d(AppUtils.unscramble("cYZQdVS"), AppUtils.unscramble("wQAuwz"));
        }
        // Each cell holds (row+1)*(col+1), so the rows carry 1 2 3 4, 2 4 6 8 and 3 6 9 12; for
        // example row 2, col 3 gives 3*4 = 12.
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.printValue(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            // Ends each table row with a line break after its four values.
            System.out.println();
        }
    }

    private void allocateCollections(double amount, double amount2, double amount3, int count, double amount4) {
        new Hashtable();
        new ArrayList();
        new SimpleDateFormat();
    }

    /**
     * Writes one fixed debug line, then prints the same 3 by 4 product table as
     * checkClockAndPrintMatrix.
     */
    private void logAndPrintMatrix(double amount, double amount2) {
        new SimpleDateFormat();
        new JarException();
        new SimpleDateFormat();
        new SimpleDateFormat();
        Log.d(AppUtils.unscramble("QNUhJSqTeKDZlMC"), AppUtils.unscramble("JvkfXcRzfP"));
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.printValue(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    private void printOddNumbers(int count, boolean flag, int count2, String text, boolean flag2) {
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new ArrayList();
        // Only values with num % 2 != 0 are printed, so the output is 1, 3 and 5, one per line.
        int[] nums = {1, 2, 3, 4, 5};
        for (int num : nums) {
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.unscramble("MnPvH_rhQ"), AppUtils.unscramble("eP_DX"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.unscramble("Kpr__FzAtiTALk"), AppUtils.unscramble("YYJlw_b"));
        } else {
            Log.d(AppUtils.unscramble("LN"), AppUtils.unscramble("OUSCDp_PJ"));
        }
    }

    /**
     * Any Exception caught in either block is rethrown wrapped in an unchecked RuntimeException
     * with the original as its cause, so the method needs no throws clause and the second block
     * runs only if the first completes.
     */
    public void rethrowWrappedException(float value, float value2, long time, boolean flag, int count, boolean flag2) {
        new Date();
        new JarException();
        new ArrayList();
        try {
            new Exception(AppUtils.unscramble("T_YKEaXBeqJsn"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(AppUtils.unscramble("wM_MygjqWI_Dtpi"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh SimpleDateFormat with the default pattern and locale on each call; since
     * SimpleDateFormat is not thread safe, each caller gets its own instance.
     */
    public SimpleDateFormat createDateFormat(double amount, int count, String text, float value, int count2, double amount2, float value2, String text2, float value3) {
        return new SimpleDateFormat();
    }

    /**
     * Writes a single debug log line with tag and message taken from AppUtils.unscramble.
     */
    public void logSimpleMessage(float value) {
        new ArrayList();
        new JarException();
        new DecimalFormat();
        new ArrayList();
        Log.d(AppUtils.unscramble("sNx"), AppUtils.unscramble("jazw"));
    }

    /**
     * Prints two sequences in turn, the stack in pop order and then the list in insertion order; a
     * RuntimeException from the first block stops both.
     */
    public void printStackAndList(double amount, String text) {
        new ArrayList();
        try {
            new Exception(AppUtils.unscramble("eIialoVdrt_"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Stack stack = new Stack();
        int index = 0;
        while (index < 10) {
            index = MessageConverter.appendToStack("Sgtinr", new StringBuilder(), index, stack, index, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        ArrayList list = new ArrayList();
        int position = 0;
        // As with the stack loop, this ends once the position returned by appendToList reaches 10.
        while (position < 10) {
            position = MessageFilter.appendToList("Sgtinr", new StringBuilder(), position, list, position, 1);
        }
        // ArrayList iteration follows insertion order, unlike the stack above; each item is cast
        // to String.
        for (Object item : list) {
            System.out.println((String) item);
        }
    }

    /**
     * Counts a byte from 0 to 75 with no output; 75 is below Byte.MAX_VALUE (127), so the cast
     * never wraps and the loop ends after 75 steps.
     */
    public void spinLoopSeventyFive(float value, int count, boolean flag, boolean flag2, int count2, boolean flag3, double amount) {
        new HashMap();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new JarException();
        byte step = 0;
        while (step < 75) {
            step = (byte)(step + 1);
        }
    }

    public void createCollections(int count, String text, boolean flag, boolean flag2, int count2, int count3, double amount) {
        new ArrayList();
        new Date();
        new SimpleDateFormat();
        new Manifest();
    }

    /**
     * Prints the 3 by 4 product table only after the wrapped-exception block completes; if that
     * block rethrows, nothing is printed.
     */
    public void printMatrixWithCheck(float value, boolean flag, long time, long time2, float value2, float value3, boolean flag2, float value4) {
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Date();
        new Manifest();
        new DecimalFormat();
        try {
            new Exception(AppUtils.unscramble("pDBtZmBc"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.printValue(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Returns a new Date holding the time of the call.
     */
    public Date createTimestamp(float value, String text, double amount, String text2, long time, long time2, float value2, boolean flag, float value3) {
        new DecimalFormat();
        new JarException();
        return new Date();
    }

    /**
     * Returns at once for any arguments.
     */
    public void doNothing(int count, double amount) {
    }

}
