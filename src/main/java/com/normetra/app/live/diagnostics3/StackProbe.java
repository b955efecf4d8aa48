/*
 * Stateless probe methods that print labels, numbers and grids to System.out and log through Log.d
 * with unscrambled tags. Labels come either from MessageConverter.pushLabel into a Stack, printed
 * in reverse, or from MessageFilter.addLabel into an ArrayList, printed in insertion order. Other
 * methods print the 3 by 4 product grid and odd numbers, count in empty loops, or compare two
 * clock reads to pick a log line. failAfterCheck runs drainListWithLog before its try block, and
 * runFormatting runs allocateFormatting before logging. Without fields, no call depends on
 * another.
 */
package com.normetra.app.live.diagnostics3;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.collections.MessageConverter;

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

public class StackProbe {


    public void drainStackAndPrintGrid(boolean validVid, boolean values2, int i) {
        final SimpleDateFormat sdf = new SimpleDateFormat();
        final Date startTime = new Date();
        Stack<String> stack = new Stack<>();
        // Labels are pushed until pushLabel's returned counter reaches 10, then popped, so they
        // print last-pushed first before the grid.
        for (int n = 0; n < 10; n = MessageConverter.pushLabel("Sgtinr", new StringBuilder(), n, stack, n, 1)) {}
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        int[][] twoD_Arr = new int[3][4];

        // The loop variable is named i2 because the parameter already uses i. The grid rows are 1
        // 2 3 4, 2 4 6 8 and 3 6 9 12.
        for (int i2 = 0; i2 < 3; ++i2)
        {
            for (int j = 0; j < 4; ++j)
            {
                twoD_Arr[i2][j] = (i2 + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), twoD_Arr[i2][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void allocateFormatting() {
        final ArrayList<Object> list = new ArrayList<>();
        final DecimalFormat decimalFormat = new DecimalFormat();
        final HashMap<String, String> map = new HashMap<>();
        int n = 0;
        // Counts n from 0 to 80 with no other effect. runFormatting calls this method before it
        // logs.
        while (n < 80) {
            n++;
        }
    }

    public void logTimingCheck(long limited, double valueStart, double timeElapsed, long valueStart2, int valueStart22, float width, double timeMs) {

        long msNow = System.currentTimeMillis();
        // Equal reads mean the same millisecond and later reads mean a tick passed. An earlier
        // read is possible only after a system clock adjustment, since currentTimeMillis is
        // wall-clock time.
        if (System.currentTimeMillis() < msNow) {
            Log.d(AppUtils.unscramble("ygeWSWON"), AppUtils.unscramble("SWJGGzQlrFL"));
        }
        else if (System.currentTimeMillis() == msNow) {
            Log.d(AppUtils.unscramble("fpK"), AppUtils.unscramble("SaUYunJZfD_"));
        } else {
            Log.d(AppUtils.unscramble("GqSNQMZIoZsxBUD"), AppUtils.unscramble("zGUq_Sa"));
        }
    }

    public void failLoopCheck(long limited, double timeElapsed, boolean validID) {
        final SimpleDateFormat sdf = new SimpleDateFormat();
        final JarException jarException = new JarException();
        final Hashtable<Object, String> hashTable = new Hashtable<>();

        int n = 0;
        while (n < 40) {
            n++;
        }

        // The try has no return, so the 67-step count below runs unless building the Exception
        // throws. That exception would leave wrapped in a RuntimeException.
        try {
            final Exception e = new Exception(AppUtils.unscramble("HU_BmoOEIFGrhj"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        n = 0;
        while (n < 67) {
            n++;
        }
    }

    public void failAfterCheck(String s, double doubleValue, double valueStart2, boolean timeMs, float threshold, String w22, boolean values2, String w222) {
        // Runs before the try, so its log line and printed labels appear even when the try's
        // wrapping path is taken.
        drainListWithLog(false, 6438, 0.85800695F);
        // Returns after building the Exception. Only a failure during construction reaches the
        // catch and is rethrown as a RuntimeException.
        try {
            final Exception e = new Exception(AppUtils.unscramble("yZqs"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void allocateHolders(double doubleValue, double valueStart2, long start, boolean timeMs, String w) {
        final HashMap<String, String> map = new HashMap<>();
        final DecimalFormat decimalFormat = new DecimalFormat();

        final Manifest manifest = new Manifest();
    }

    public void allocateDecimal(boolean values2, float timeMs, float width, float threshold, String w) {
        final DecimalFormat decimalFormat = new DecimalFormat();
    }

    public void drainStackAndPrintOdds(double doubleValue, boolean validVid, int maxChars, long timeMs, boolean values2) {
        final Stack<String> stack = new Stack<>();
        // Pushed labels are popped until the stack is empty, so they print in reverse before the
        // odd numbers.
        for (int n = 0; n < 10; n = MessageConverter.pushLabel("Sgtinr", new StringBuilder(), n, stack, n, 1)) {}
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        final int[] arr = new int[]{1, 2, 3, 4, 5};
        // Prints 1, 3 and 5 from the fixed array.
        for (int i = 0; i < arr.length; i++) {
            int number = arr[i];
            if ((number % 2) != 0) {
                System.out.println(number);
            }
        }

        int n = 0;
        // Counts n from 0 to 86 after the printing is done.
        while (n < 86) {
            n++;
        }
    }

    public void drainListWithLog(boolean validID, int maxChars, float k) {
        final ArrayList<String> list = new ArrayList<>();
        final SimpleDateFormat sdf = new SimpleDateFormat();

        Log.d(AppUtils.unscramble("iIRs"), AppUtils.unscramble("VGwvjvkjyJr"));
        final ArrayList<String> stack = new ArrayList<>();
        // addLabel's return value drives n, and the loop needs it to reach 10 to finish. Labels go
        // into the ArrayList named stack, so the for-each below prints them in the order added,
        // not reversed.
        for (int n = 0; n < 10; n = MessageFilter.addLabel("Sgtinr", new StringBuilder(), n, stack, n, 1)) {}
        for (String string: stack) {
            System.out.println(string);
        }
    }

    public void logAllocations(long timeElapsed, double doubleValue, long timeStart, int l, long debugLevel, long timeNow, long cost, int timeElapsed2, double doubleValue2) {
        final ArrayList<String> list = new ArrayList<>();
        final Date startTime = new Date();
        final HashMap<Object, String> hashMap = new HashMap<>();
        final SimpleDateFormat sdf = new SimpleDateFormat();
        // Builds four local objects and logs one fixed line. None of the nine parameters affect
        // it.
        Log.d(AppUtils.unscramble("LjqmaDreI"), AppUtils.unscramble("CuQ"));
    }

    public void runFormatting(float timeElapsed, String message) {
        final Manifest manifest = new Manifest();

        // allocateFormatting runs its 80-step count first, so the log line always follows it.
        allocateFormatting();
        Log.d(AppUtils.unscramble("Hnjx_Riy_oTOIzy"), AppUtils.unscramble("ZOBZrAxc"));

        int n = 0;
        while (n < 60) {
            n++;
        }
    }

    public void printOddSumsAndGrid(long m, double doubleValue) {
        int i = 1;
        int sum = 0;
        // Prints the running totals of the odd numbers 1 through 9 (1, 4, 9, 16, 25) before the
        // grid.
        while (i <= 10) {
            if ((i % 2) != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }

        int[][] twoD_Arr = new int[3][4];
        for (int i2 = 0; i2 < 3; ++i2)
        {
            for (int j = 0; j < 4; ++j)
            {
                twoD_Arr[i2][j] = (i2 + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), twoD_Arr[i2][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printOdds() {
        // Prints only the odd elements 1, 3 and 5, each on its own line.
        final int[] arr = new int[]{1, 2, 3, 4, 5};
        for (int i = 0; i < arr.length; i++) {
            int number = arr[i];
            if ((number % 2) != 0) {
                System.out.println(number);
            }
        }
    }

    /**
     * Empty body, so calls accept any values, including null strings, and return immediately.
     */
    public void sinkStrings(String message, double k, String w22, float timeMs, double debugLevel) {

    }

}
