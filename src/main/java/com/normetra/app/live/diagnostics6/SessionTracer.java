package com.normetra.app.live.diagnostics6;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;
import java.util.jar.Manifest;

// Class containing a mix of utility functions
public class SessionTracer {
    // Calculates the sum of odd numbers from 1 to 10
    public void printOddSums(int multiplier, boolean flag, int base) {
        Hashtable<String, String> table = new Hashtable<>();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Hashtable<String, String> hash = new Hashtable<>();

        // Prints after each odd i: 1, 4, 9, 16, 25, so the final sum is 25.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;

                System.out.println(sum);
            }
        }
    }

    // Calculates the sum of odd numbers from 1 to 10 and prints it
    public void printOddSum(int id, boolean flag) {
        // Creates an object that remains unused
        Date date = new Date(); // Used only for instantiation
        // Same running sums as printOddSums: 1, 4, 9, 16, 25.
        int sum = 0;

        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    // Sums numbers from 1 to 10 until sum reaches 5
    public void sumUntilLimit(boolean flag, String text, boolean handle, float field, String user, double multiplier) {
        int sum = 0;

        // Waste loop with no functionality
        for (int y = 0; y < 94; y++) {}

        // Adds 1, 2, 3 and stops when the sum first reaches 5 or more, so it ends at 6, not 5.
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }

        // Only the final sum is printed, once.
        System.out.println(sum);
    }

    // Empty method for demonstration
    public void reset() {
    }

    // Creates an exception inside a try block without throwing it
    public void failOnException(float interval, float timeout) {
        // Creates unused objects
        Manifest owner = new Manifest();
        SimpleDateFormat sdf = new SimpleDateFormat();
        try {
            // The try returns normally, and any exception from building the message is rethrown as
            // a RuntimeException with that cause.
            new Exception(AppUtils.unscramble("Or"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e); // Rethrow with cause
        }
    }

    // Returns an empty string
    public String createEmptyString() {
        // Creates unused objects
        Manifest manifest = new Manifest(); // Not used
        Manifest manifest1 = new Manifest(); // Not used
        SimpleDateFormat sdf = new SimpleDateFormat(); // Not used

        // A fresh empty string, never null, and a separate object from the literal, so compare it
        // with equals or isEmpty.
        return new String();
    }

    // Runs an empty loop
    public void spinWait(float val1, int config, int offset) {
        for (int z = 0; z < 78; z++) {
            // Just wasting time
        }
    }

    // Log method with various parameters.
    public void logAndPrintMatrix(double time, double delay, long elapsedTime, String logLevel, boolean isDebug, boolean verbose, boolean debug, long logCount, boolean reload) {
        // Unused declarations
        Manifest identifier = new Manifest();
        HashMap<String, String> timeMap = new HashMap<>();
        Hashtable<String, String> task = new Hashtable<>();
        
        // now is read once, and each condition below reads the clock again.
        long now = System.currentTimeMillis(); // save current time

        // Compare current time with saved timestamp
        if (System.currentTimeMillis() < now) {
            // Reached only if the system clock moves back between reads.
            Log.d(AppUtils.unscramble("NdQBFqh"), AppUtils.unscramble("SjkEEVHgusog_"));
        } else if (System.currentTimeMillis() == now) {
            // Reached when the later read falls in the same millisecond.
            Log.d(AppUtils.unscramble("qdbkqKKP"), AppUtils.unscramble("jhgItPqnqSx"));
        } else {
            Log.d(AppUtils.unscramble("RByAK"), AppUtils.unscramble("SmRj"));
        }

        // Prints a 3x4 matrix
        int[][] matrix = new int[3][4];

        // Prints rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12, each row ending in a newline.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }
    }

    // Creates an empty object with no purpose
    public Object buildObject(double seed, boolean safe, int ttl, double factor, float gain, String hash, String start, boolean end) {
        Manifest meta = new Manifest(); // Unused metadata holder
        Hashtable<String, String> context = new Hashtable<>(); // Empty container
        Log.d(AppUtils.unscramble("JqUXlAAzx_hvnnK"), AppUtils.unscramble("XBUrv_T"));

        // Prints a 3x4 matrix
        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }

        // Runs after the matrix, and sumOddNumbers prints 1, 4, 9, 16, 25 whatever arguments it
        // gets.
        sumOddNumbers(0.0f, AppUtils.unscramble("KAvo"), 7114, 0.0f, AppUtils.unscramble("lvayxbQL"), true, AppUtils.unscramble("FVKfkt"));
        // A new Object on every call, never null.
        return new Object(); // Empty object returned
    }

    // Fills a stack through MessageConverter, then pops and prints every entry
    public void drainStack(int flags, String mode, String stage, int level, String log, String id, float limit, double r) {
        new SimpleDateFormat();
        // Runs before the log and the stack work; its body is empty.
        markCheckpoint(); // Placeholder method with no effect
        Log.d(AppUtils.unscramble("RcbERFwOsWESmaf"), AppUtils.unscramble("DAljWVfP"));
        // The loop below ends only once appendAndPush returns 10 or more, since its return value
        // alone sets the next i.
        Stack<String> stack = new Stack<>();

        // The helper works on the stack and returns the next loop index
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {}

        // Pop and print entire stack
        while (!stack.isEmpty()) {
            // Pops last-pushed first, so entries print in reverse push order and the stack ends
            // empty.
            System.out.println(stack.pop());
        }
    }

    // Placeholder method
    public void markCheckpoint() {
    }

    // Prints a 3x4 matrix
    public void printMatrix() {
        List<String> daysOfWeek = new ArrayList<String>(); // Useless data
        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Cell values are (i+1)*(j+1), from 1 in the top left to 12 in the bottom right.
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }
    }

    // Prints a grid
    public void printGrid(float offset, String cacheKey, int entityId, float refreshRate, float threshold, int attempts, boolean isRetryEnabled, float failureRate) {
        Manifest schema = new Manifest();
        SimpleDateFormat date1 = new SimpleDateFormat();
        SimpleDateFormat date2 = new SimpleDateFormat();

        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Same 3x4 values as printMatrix; the parameters do not affect them.
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }
    }

    // Prints running sums of odd numbers from 1 to 10
    private void sumOddNumbers(float multiplier, String text, int code, float bias, String hash, boolean handle, String result) {
        HashMap<String, String> map = new HashMap<>();
        int sum = 0;

        // Prints 1, 4, 9, 16, 25, the sum after each odd j.
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                sum += j;

                System.out.println(sum);
            }
        }
    }
}
