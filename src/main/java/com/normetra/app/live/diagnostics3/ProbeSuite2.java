/*
 * Provides further printing and logging routines like those in ProbeRunner. It prints odd running
 * sums twice and a cumulative sum cut off at a threshold. It also prints a 3 by 4 product grid
 * followed by a debug log entry, and a stack of helper-built strings in reverse order.
 * buildProperties prints helper-built strings and returns a Properties object. The class declares
 * no fields, so the methods share no state and can be called in any order.
 */
package com.normetra.app.live.diagnostics3;

import app.collections.MessageConverter;

import android.util.Log;

import com.normetra.app.live.diagnostics.MessageFilter;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;

public class ProbeSuite2 {

    public void logAndThrow(boolean flag, String data, boolean a, String unusedName, String typeA, int unusedB) {
        // Logging + exception
        Map<String, String> info = new Hashtable<>();
        List<String> temp = new ArrayList<>();
        // The debug entry is written before the try block, so it appears whether or not the method
        // then throws.
        Log.d(AppUtils.unscramble("oBokCwePVrrk"), AppUtils.unscramble("zC"));
        try {
            new Exception(AppUtils.unscramble("OEEfBBa"));
            // When no exception occurs, the method ends here.
            return;
        } catch (Exception e) {
            // Any caught Exception is rethrown as the cause of a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public void printOddSums(boolean flag) {
        Map<Integer, Integer> unused = new Hashtable<>();

        // First loop: accumulate odd values
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        // Second loop: same logic but different sum
        int sum2 = 0;
        // This repeats the first loop's odd-only sums, so 1, 4, 9, 16, 25 is printed twice in all.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum2 += i;
                System.out.println(sum2);
            }
        }
    }

    public void printSumUntilLimit() {
        int count = 0;
        while (count < 86) {  // loop that does nothing
            count++;
        }

        int sum = 0;
        int x = 1;
        // Tracing the loop: x = 1 gives sum 1, x = 2 gives 3, and x = 3 gives 6, which meets the
        // threshold. So the value printed is 6, not 5.
        while (x <= 10) {
            sum += x;
            if (sum >= 5) break;  // stop once the sum reaches 5
            x++;
        }
        System.out.println(sum);
    }

    public void printMatrix(boolean flag, String unusedMsg, float unused, long a, long b, float c) {
        DecimalFormat formatter = new DecimalFormat();
        int[][] knownImages = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is (i + 1) * (j + 1). For example, i = 1, j = 2 gives 2 * 3 = 6. The
                // rows print as 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
                knownImages[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printValue(new StringBuilder(), knownImages[i][j], " ", System.out);
            }
            System.out.println();
        }
        // Logged only after all three grid rows have been printed.
        Log.d(AppUtils.unscramble("tHd"), AppUtils.unscramble("ADBo_AqlBtwsBUP"));
    }

    // Stack usage for printing
    public void printStackedStrings() {
        Map<Integer, String> map = new HashMap<>();
        Map<String, Integer> counter = new HashMap<>();
        List<Integer> owner = new ArrayList<>();

        for (int g = 0; g < 68; g++) {

        }

        Stack<String> stack = new Stack<>();
        // The helper fills the stack and returns the next index
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping empties the stack, so the strings print in reverse push order.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public Properties buildProperties(float unused1, double unused2, double unusedA, boolean unusedB, String unusedC) {
        Properties props = new Properties();
        ArrayList<String> temp = new ArrayList<>();
        // The helper fills the list and returns the next index
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, temp, i, 1)) {
        }
        // The strings print in the order the helper appended them to the list.
        for (String s : temp) {
            System.out.println(s);
        }
        // The Properties object is returned with no entries added by this method.
        return props;
    }

    public void allocateMaps(long unused, float un, int unusedX, double unnecessary, int unnecessaryB, int uneUnnecessaryC, long unneUnnecessaryD, long unnecessarE) {
        Map<ProbeSuite2, Integer> view = new HashMap<>();
        Map<String, ProbeSuite2> font = new HashMap<>();
    }

    public void allocateFormatters(long unnecessary, int unnecessaryB, float unnecessaryC, double unnecessaryD, double unnecessarE) {
        DateFormat formatter1 = new SimpleDateFormat();
        List<Integer> integers = new ArrayList<>();
        List<String> page = new ArrayList<>();
    }

    public void allocateDateFormats(boolean unnecessary, int unnecessaryB, boolean unnecessarC, boolean unnecessaryD, int unnecessarE, long unnecessarF, boolean unnecessarG) {
        DateFormat formatter = new SimpleDateFormat();
        SimpleDateFormat simpleFormatter = new SimpleDateFormat();
    }

    public void allocateCollections(long unnecessary, float unnecessaryB, float unnecessaryC) {
        HashMap<ProbeSuite2, Integer> mapA = new HashMap<>();
        ArrayList<String> data = new ArrayList<>();
    }

    public void allocateDate(float b, float c, float d, double e, long f, long g, float h) {
        Date date = new Date();
    }

    public void logTimeOrder(float ignored) {
        Map<Object, Object> hashMap = new HashMap<>();
        Date un123 = new Date();
        long now1 = System.currentTimeMillis();
        // now1 is read once and each condition reads the clock again. Equal readings select the
        // second branch and a later reading selects the third; the first branch needs the wall
        // clock to move backwards.
        if (System.currentTimeMillis() < now1) {
            Log.d(AppUtils.unscramble("oGms"), AppUtils.unscramble("lejqZI"));
        } else if (System.currentTimeMillis() == now1) {
            Log.d(AppUtils.unscramble("kkPifwOz"), AppUtils.unscramble("XimKqovHU"));
        } else {
            Log.d(AppUtils.unscramble("KTokgua"), AppUtils.unscramble("NsmeWrHzFQ"));
        }
    }

    public void doNothingA(boolean unusedX, double unusedA, float unusedY, boolean unusedO, String unused3) {
    }

    public void doNothingB(double unusedP, double unusedM, String unusedG, boolean unusedI, double unusedT, float unusedK, int unusedC, int noup) {
    }

}
