/*
 * Console and log demonstrations built from a few fixed numeric routines: running sums of odd
 * numbers, a 3 by 4 product table, and lists or maps filled by helper calls whose return values
 * drive each fill loop. Output goes to System.out. Table cells pass through
 * ConsolePrinter.appendAndPrint, and some methods also write one android.util.Log debug entry with
 * an unscrambled tag and message. The class has no fields, so methods share nothing and can be
 * called in any order. A few chain to others: printOddSums ends with createPlaceholder,
 * printMapEntries calls allocateFormatters, and runAllDemos runs spinLoop and then
 * printMultiplicationTable.
 */
package com.normetra.app.live.diagnostics5;

import com.normetra.app.live.diagnostics.MessageFilter;

import maps.MapHelper;

import Hashing.ListAppender;

import android.util.Log;

import output.ConsolePrinter;


import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;

public class NumberDemo
{
    /**
     * The body is empty, so the method returns at once whatever the arguments are.
     */
    public void noOpWithStrings(String name, String color, String time, double weight, int age)
    {
    }

    /**
     * Runs the same odd-number running sum twice, printing 1, 4, 9, 16, 25 and then that sequence
     * again, and finally calls createPlaceholder and discards the Object it returns.
     */
    public void printOddSums(int startValue)
    {
        DecimalFormat decimalFormat = new DecimalFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        int b = 0;
        int outerCount;
        outerCount = 1;
        while (outerCount <= 10) {
            // The odd test selects 1, 3, 5, 7 and 9, so b grows by those values and ends at 25.
            if (outerCount % 2 != 0) {
                b = b + outerCount;
                System.out.println(b);
            }
            outerCount++;
        }
        int c = 0;
        int innerCount;
        innerCount = 1;
        while (innerCount <= 10) {
            if (innerCount % 2 != 0) {
                c = c + innerCount;
                System.out.println(c);
            }
            innerCount++;
        }
        // The arguments are literals and strings from AppUtils.unscramble; createPlaceholder only
        // fills locals and hands back a fresh Object.
        createPlaceholder(-3.1042721f, 2.9991468789886007, AppUtils.unscramble("dI"), 4.439628f, -0.19429445497411368, AppUtils.unscramble("qrMhk"), AppUtils.unscramble("ccMecCrlK"), 4586L);
    }

    /**
     * Fills buffered through MessageFilter.appendAndAdvance, then prints its entries in insertion
     * order, which ArrayList iteration keeps.
     */
    public void printCollectedStrings(boolean time, int number, double fee)
    {
        JarException firstException = new JarException();
        List<String> strategy = new ArrayList<>();
        List<String> accumulator = new ArrayList<>();
        List<String> buffer = new ArrayList<>();
        List<String> parser = new ArrayList<>();
        List<String> provider = new ArrayList<>();
        List<String> renderer = new ArrayList<>();
        List<String> handler = new ArrayList<>();
        List<String> resolver = new ArrayList<>();
        JarException secondException = new JarException();
        SimpleDateFormat formatter = new SimpleDateFormat();
        ArrayList<String> buffered = new ArrayList<>();
        int count = 0;
        // The helper adds one entry and returns the next counter value
        while (count < 10) {
            // The loop exits only once the returned count reaches 10, so the number of entries
            // depends on the helper's return values; count fills two argument slots with a step of
            // 1.
            count = MessageFilter.appendAndAdvance("Sgtinr", new StringBuilder(), count, buffered, count, 1);
        }
        for (String value : buffered) {
            System.out.println(value);
        }
    }

    public void allocateScratch(float score)
    {
        List<String> stringList = new ArrayList<>();
        JarException jarException = new JarException();
    }

    public void noOpWithFloats(String description, double total, double discount, float tax, double levelMultiplier, boolean runTest, float timeLimit, String tag, long seed)
    {
    }

    /**
     * Allocates a formatter, a Hashtable, the current Date and an Integer list in locals and
     * returns; printMapEntries calls it between its two print stages.
     */
    public void allocateFormatters(int iterations)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Hashtable<String, Integer> table = new Hashtable<>();
        Date now = new Date();
        ArrayList<Integer> list = new ArrayList<>();
    }

    /**
     * Prints a 3 by 4 product table, passing each cell with a space separator and System.out to
     * ConsolePrinter.appendAndPrint and ending rows with println, then writes one debug log entry.
     */
    public void printMultiplicationTable(long userId, double balance, long numberOfMultiplications, boolean showHeader, boolean verbose)
    {
        int[][] table = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                // Cell values are (r + 1) * (c + 1), running from 1 at the top left to 12 at the
                // bottom right.
                table[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), table[r][c], " ", System.out);
            }
            System.out.println();
        }
        Log.d(AppUtils.unscramble("YYl_asfF"), AppUtils.unscramble("yArcEkJE"));
    }

    /**
     * Allocates two maps and seven formatters, then returns a new plain Object, a fresh identity
     * on each call that holds nothing taken from the arguments.
     */
    public Object createPlaceholder(float p1, double p2, String p3, float p4, double p5, String p6, String p7, long p8)
    {
        Map<String, String> map1 = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        SimpleDateFormat d1 = new SimpleDateFormat();
        SimpleDateFormat d2 = new SimpleDateFormat();
        SimpleDateFormat d3 = new SimpleDateFormat();
        SimpleDateFormat d4 = new SimpleDateFormat();
        SimpleDateFormat d5 = new SimpleDateFormat();
        SimpleDateFormat d6 = new SimpleDateFormat();
        SimpleDateFormat d7 = new SimpleDateFormat();
        return new Object();
    }

    /**
     * Builds a few local objects, then writes one debug entry with an unscrambled tag and message.
     */
    public void logStartup(int sessionId)
    {
        JarException serviceId = new JarException();
        Hashtable<String, Integer> stateMap = new Hashtable<>();
        SimpleDateFormat formatter = new SimpleDateFormat();
        Hashtable<String, Integer> counterMap = new Hashtable<>();
        Log.d(AppUtils.unscramble("VAanvzihXRTh"), AppUtils.unscramble("Bg_j"));
    }

    /**
     * Prints the odd-number running sum (1, 4, 9, 16, 25) and then the 3 by 4 product table, in
     * that order.
     */
    public void printOddSumsAndTable(String p1, boolean p2, float p3, double p4, long p5, double p6, double p7, String p8, long p9)
    {
        Hashtable<String, Integer> t1 = new Hashtable<>();
        JarException j1 = new JarException();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
        }
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints two collections in turn: first a HashMap filled by MapHelper.putAndAdvance with keys
     * from ListAppender.concat, then a list filled by MessageFilter.appendAndAdvance;
     * allocateFormatters runs between them.
     */
    public void printMapEntries(float threshold)
    {
        Map<String, String> logs = new HashMap<>();
        Map<String, Integer> record = new HashMap<>();
        Map<String, String> details = new HashMap<>();
        Map<Integer, String> trace = new HashMap<>();
        Map<String, String> entry = new HashMap<>();
        DecimalFormat formatter = new DecimalFormat();
        HashMap<String, String> map = new HashMap<>();
        int count = 0;
        // The helper puts one entry and returns the next counter value
        while (count < 10) {
            // The loop ends only once putAndAdvance returns 10 or more; a key repeated by
            // ListAppender.concat would replace the earlier value and leave fewer entries.
            count = MapHelper.putAndAdvance(count, map, ListAppender.concat("Kye", new StringBuilder(), count), count, 1);
        }
        // HashMap iteration follows bucket order, not insertion order, so entries may print in any
        // order; each prints as key=value.
        Iterator<Map.Entry<String, String>> entrySetiterator = map.entrySet().iterator();
        while (entrySetiterator.hasNext()) {
            System.out.println(entrySetiterator.next());
        }
        allocateFormatters(4165);
        ArrayList<String> dataBuffer = new ArrayList<>();
        int dataCount = 0;
        while (dataCount < 10) {
            dataCount = MessageFilter.appendAndAdvance("Sgtinr", new StringBuilder(), dataCount, dataBuffer, dataCount, 1);
        }
        // Unlike the map above, this list prints in the order the helper added its entries.
        for (String entry2 : dataBuffer) {
            System.out.println(entry2);
        }
    }

    /**
     * Creates a Date and a list, then runs spinLoop followed by printMultiplicationTable with
     * literal arguments.
     */
    public void runAllDemos(double taxRate, boolean includeErrors, long currentTime)
    {
        Date timestamp = new Date();
        ArrayList<String> log = new ArrayList<>();
        spinLoop(0.0f, 0.0f, 4.15989f, 3.05342f, false, true, -0.41081740933514366);
        printMultiplicationTable(6291L, -1.0415226548792882, 6448L, false, false);
    }

    /**
     * Counts index from 0 to 20 and returns, producing no output and changing nothing outside the
     * method.
     */
    public void spinLoop(float timeLimit, float data, float increment, float step, boolean flagA, boolean flagB, double seed)
    {
        int index = 0;
        while (index < 20) {
            index = index + 1;
        }
    }

    /**
     * Builds one SimpleDateFormat with default settings and returns.
     */
    public void allocateDateFormat(int id, String namePrefix, boolean caseSensitive, float comparisonTolerance, double compressionRatio)
    {
        SimpleDateFormat df1 = new SimpleDateFormat();
    }

}
