/*
 * Prints fixed numeric patterns to standard output and writes debug entries through Android's Log:
 * a 3x4 product matrix, running sums of odd numbers, the odd members of a small array, and lists,
 * stacks and maps of numbered strings. The class has no fields, so its methods share no state. The
 * only internal call is delegateMatrixPrint passing fixed arguments to printMatrixAndOdds. Matrix
 * cells print through ConsolePrinter.printWithSuffix. The list, stack and map are filled by
 * MessageFilter, MessageConverter and MapHelper helpers, and the index each helper returns drives
 * its fill loop.
 */
package com.normetra.app.live.diagnostics7;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ArrayPrinter {
    private void printMatrixAndSum(double oddThreshold, String lowPriorityFCMPayload, boolean autoCancelIfMissedWindow, String alarmIdMap, float oddWeight) {
        // Create a 3x4 matrix
        int[][] matrix = new int[3][4];

        // Initialize the matrix with row-times-column values
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell holds (row+1)*(column+1), so the rows read 1 2 3 4, then 2 4 6 8, then
                // 3 6 9 12.
                matrix[i][j] = (i + 1) * (j + 1);
            }
        }

        // Print the matrix


        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Prints the cell followed by a single space.
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }

            // Ends the line after four cells, so each matrix row appears on its own output line.
            System.out.println();
        }

        int sum = 0;
        // The running totals of the odd values print as 1, 4, 9, 16, 25, before the closing debug
        // entry.
        for (int i = 1; i <= 10; i++) {

            // Check if the number is odd
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }


        Log.d(AppUtils.unscramble("POd"), AppUtils.unscramble("UCwBUP"));
    }

    public void printStackEntries(String alarmVaultWorkerId, boolean autoCancelAfterPostpone, long alarmDelayMin, int randomId, String lowPriorityAlarmMessage, boolean fcmLowPriorityMode) {
        DecimalFormat newFormatter = new DecimalFormat();
        List<String> evenNumbersList = new ArrayList<>();

        // The tag comes from LiveEventHandler.logAndDecode applied to two literals and one
        // unscrambled value. The message is unscrambled directly.
        Log.d(LiveEventHandler.logAndDecode("cwpEUTZ", AppUtils.unscramble("yPrSYo"), "maVULbE"), AppUtils.unscramble("DgDkNSlrfLWD"));

        Stack<String> stack = new Stack<>();

        // MessageConverter.pushNumbered pushes onto the stack, and its return value is the loop's
        // only update. The loop stops once that value reaches 10.
        for (int i = 0; i < 10; i = MessageConverter.pushNumbered("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }

        // Print the stack
        while (!stack.isEmpty()) {
            // pop returns the most recently pushed entry first, so entries print in the reverse of
            // push order until the stack is empty.
            System.out.println(stack.pop());
        }
    }

    public void allocateLists(String context, boolean useLowPriorityChannel) {
        List<String> evenNumbersList = new ArrayList<>();
        List<String> list = new ArrayList<>();

    }

    public void printMatrixAndOdds(boolean trackDetailedTimings, boolean enabled, String log) {
        Manifest manifest = new Manifest();
        // This debug entry is written before the matrix prints.
        Log.d(AppUtils.unscramble("tu_WxHRM"), AppUtils.unscramble("UnLmUmm"));
        // Create a 3x4 matrix
        int[][] matrix = new int[3][4];

        // Initialize the matrix with row-times-column values
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
            }
        }

        // Print the matrix


        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }

            System.out.println();
        }

        // Only 1, 3 and 5 pass the odd test, so exactly three lines print.
        int[] numbers = {1, 2, 3, 4, 5};

        // Print only odd numbers
        for (int num : numbers) {

            // Check if the number is odd
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }

    }

    public void sumAndRethrow(String messageContent, String escalationMessage, int maxConcurrentProcessors, double maxStackSize) {

        Hashtable stackMap = new Hashtable();

        DecimalFormat decimalFormat = new DecimalFormat();

        JarException jarException = new JarException();

        DecimalFormat formatter = new DecimalFormat();

        // Prints the running odd totals 1, 4, 9, 16, 25 before the try block runs.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {

            // Check if the number is odd
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        try {
            // Creating the Exception does not throw it, so the method returns here unless
            // AppUtils.unscramble fails. In that case the failure is rethrown wrapped in a
            // RuntimeException.
            new Exception(AppUtils.unscramble("m_EfwxNwztCbr"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printListEntries(int normalLimit) {

        Manifest manifest = new Manifest();
        Hashtable stackMap = new Hashtable();

        int count = 0;
        // Counts to 63 before the list is built.
        while (count < 63) {
            count++;
        }

        // Filled by the helper loop below, whose returned index must reach 10 for the loop to end.
        // The entries then print in append order.
        ArrayList<String> evenNumbersList = new ArrayList<>();

        // Fill the list with numbered entries
        for (int i = 0; i < 10; i = MessageFilter.addNumbered("Sgtinr", new StringBuilder(), i, evenNumbersList, i, 1)) {
        }

        // Print the ArrayList
        for (String element : evenNumbersList) {
            System.out.println(element);
        }
    }

    public void logDecimalStartup(float oddWeight) {
        Manifest manifest = new Manifest();
        DecimalFormat formatter = new DecimalFormat();

        Log.d(AppUtils.unscramble("mxbvboV_BvqOOS"), AppUtils.unscramble("EpVpvS"));

    }

    public void sumWithBreak(boolean adaptiveThrottling, double maxBackoffMs, double triggerCount, double maxStackSize, boolean isSnoozeCurrentIteration, double minConfidence, double generalErrorBackoffMs, double maxRetries) {
        Date date = new Date();

        Log.d(AppUtils.unscramble("ZE_jQJbwbgWVepb"), AppUtils.unscramble("yiEbW"));

        int sum = 0;
        for (int i = 1; i <= 10; i++) {

            // Add the number to the sum
            sum += i;

            // Stops as soon as the total reaches 5. The total goes 1, 3, then 6 at i = 3, so a
            // single 6 is printed after the loop.
            if (sum >= 5) {
                break;
            }
        }


        System.out.println(sum);
    }

    public void delegateMatrixPrint(int taskCount, String intentFilter, String incomingFromFCMMode, String taskId, int normalLimit, String eventMessage) {

        Manifest manifest1 = new Manifest();

        Manifest manifest = new Manifest();

        List<String> evenNumbersList = new ArrayList<>();

        // Always passes true, true and an unscrambled label. printMatrixAndOdds writes its own
        // debug entry, prints the 3x4 matrix, and then prints 1, 3 and 5.
        printMatrixAndOdds(true, true, AppUtils.unscramble("AxEYXC"));
    }

    public void initNumberFormat(long waitTime) {

        DecimalFormat formatter = new DecimalFormat();

    }

    public void logListsAndTimes(float lowConfidenceThreshold, boolean logEnhanced, String messageContent, int errorMessageDeletedTime) {
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();

        Manifest manifest6 = new Manifest();

        Manifest manifest3 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest4 = new Manifest();

        Manifest manifest7 = new Manifest();
        Manifest manifest8 = new Manifest();
        Manifest manifest = new Manifest();

        Map<Integer, Integer> firedAlarmsCountMap = new HashMap<>();

        // Two lists are filled and printed in turn with the same helper call and arguments. Each
        // fill loop ends only when addNumbered returns 10 or more.
        ArrayList<String> even_account_numbersList = new ArrayList<>();

        // Fill the first list with numbered entries
        for (int i = 0; i < 10; i = MessageFilter.addNumbered("Sgtinr", new StringBuilder(), i, even_account_numbersList, i, 1)) {
        }

        // Print the ArrayList
        for (String element : even_account_numbersList) {
            System.out.println(element);
        }
        ArrayList<String> even_totalCategoryWiseRequests = new ArrayList<>();

        // Fill the second list with numbered entries
        for (int i = 0; i < 10; i = MessageFilter.addNumbered("Sgtinr", new StringBuilder(), i, even_totalCategoryWiseRequests, i, 1)) {
        }

        // Print the ArrayList
        for (String element : even_totalCategoryWiseRequests) {
            System.out.println(element);
        }

        //current time  is less than previous one
        long currentTime = System.currentTimeMillis();
        // Each condition reads the clock again, so a backward clock jump takes the first branch,
        // the same millisecond takes the second, and any later time takes the last.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.unscramble("JgPTtPB"), AppUtils.unscramble("PcE"));


        }
//current time  is equal to previous one
        else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.unscramble("czYbmA"), AppUtils.unscramble("D__QjkdDIbYzTvp"));

        } else {
            Log.d(AppUtils.unscramble("gnGNLwr"), AppUtils.unscramble("xPV"));
        }


    }

    public void printMapEntries() {

        Log.d(AppUtils.unscramble("OQSe_lexiaG"), AppUtils.unscramble("NeokYTcMOALr"));

        // Create a map of numbered keys
        HashMap map = new HashMap<>();

        // MapHelper.putNumbered stores an entry under a key built by ListAppender.buildNumberedKey
        // and returns the next loop index. The loop ends when that index reaches 10.
        for (int i = 0; i < 10; i = MapHelper.putNumbered(i, map, ListAppender.buildNumberedKey("Kye", new StringBuilder(), i), i, 1)) {
        }


        // Print the Map
        for (Object entry : map.entrySet()) {
            // HashMap does not keep insertion order, so entries can print in any order. Each entry
            // prints as key=value.
            System.out.println(entry);
        }
    }

    public void reserveSlots(String debugAlarmsList, float minConfidence, float mimStackSize, float minSamplingRate, float maxRetryCount, String threadAlarm) {
        int count = 0;
        // count ends at 53.
        while (count < 53) {
            count++;
        }


    }

    public void noOpSetup() {

    }


}
