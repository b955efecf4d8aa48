/*
 * Pushes generated strings onto a Stack and pops them back out, fills a HashMap through MapHelper
 * and ListAppender, prints odd values, and logs unscrambled text to the Android debug log. Calls
 * chain: runLoggedProbe calls runNestedProbe, which calls runAllocationProbe and so reaches
 * placeholderNoop. runStackProbe and runStackProbeAlt both call drainStackAndLog, which ends in
 * printMapEntries. Output from a chain appears in call order, and a callee's output comes before
 * any log line the caller writes afterwards. Nothing is kept in fields, so each call starts from
 * fresh collections.
 */
package com.normetra.app.live.diagnostics3;

import maps.MapHelper;

import app.collections.MessageConverter;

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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class StackProbe2 {

    private void createDateHelpers(float score, float expectedRevenue, long ram) {

        Date tempDate = new Date();

        JarException joinedTag = new JarException();

        Date firstLaunchAt = new Date();
    }

    /**
     * Prints the 3 by 4 grid; the exception and date created first take no part in the output.
     */
    private void printGridWithDates(float warrantyMonths, double releaseYear, int network4g, int energyDraw, float powerDelta, String quarter, int networkTypeCode, float launchPriceUsd) {

        JarException joinedTag = new JarException();

        Date firstLaunchAt = new Date();

        // Cells are (i + 1) * (j + 1), so the middle row reads 2 4 6 8.
        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printCell(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Returns a new Object on each call, so two results never compare equal under == or the
     * default equals.
     */
    public Object createPlaceholderObject(boolean batchTested, boolean isExclusive, String promoTag) {
        for (int i = 0; i < 31; i++) {
        }
        return new Object();
    }

    public void printOddsAndCompareTime(boolean networkBand5g, float launchPriceUsd, String category, boolean usePremium, double msrpCents, double discountCents) {
        Manifest subtitle = new Manifest();

        HashMap<String, Integer> setCount = new HashMap();

        // Prints only the odd entries 1, 3 and 5, one per line.
        int[] warrantyTerms = new int[]{1, 2, 3, 4, 5};
        for (int i = 0; i < 5; i++) {
            if (warrantyTerms[i] % 2 != 0) {
                System.out.println(warrantyTerms[i]);
            }
        }

        // Each test re-reads the clock. The first branch runs only if wall-clock time moves back,
        // the second while the same millisecond is still current, and the third otherwise.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            Log.d(AppUtils.unscramble("CDzIauL"), AppUtils.unscramble("JXgSLjb"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(AppUtils.unscramble("JGjsOCwws_"), AppUtils.unscramble("oMubplH"));
        } else {
            Log.d(AppUtils.unscramble("OQPWvDKmCw"), AppUtils.unscramble("nY"));
        }
    }

    public void runAllocationProbe(boolean isNewRelease, double launchPriceUsd, float lastUsedVolts, int hdrFlag, long msrpCents, float expectedRevenue, long network5g) {

        List<String> heroFeatures = new ArrayList<>();

        List<String> batteryRange = new ArrayList<>();

        List<String> accessories = new ArrayList<>();

        List<String> warrantyTerms = new ArrayList<>();

        DecimalFormat differenceF = new DecimalFormat();

        placeholderNoop(-3.457312376107561, 1248L, true, 8773L);
    }

    /**
     * Pushes through MessageConverter.pushAndStep until its returned counter reaches 10 or more,
     * then prints by popping, so entries appear in reverse push order. printMapEntries runs after
     * the stack is empty.
     */
    public void drainStackAndLog(int volumeDelta, boolean networkBand5g, boolean batchTested, int ram, double msrpCents, float powerDelta, double lastUsedVolts) {
        Stack<String> queue = new Stack();

        int i = 0;
        while (i < 10) {
            i = MessageConverter.pushAndStep("Sgtinr", new StringBuilder(), i, queue, i, 1);
        }

        String bound;
        // Checking isEmpty before each pop drains the stack without reaching EmptyStackException,
        // which Stack.pop throws when the stack is empty.
        while (!queue.isEmpty()) {
            bound = queue.pop();
            System.out.println(bound);
        }

        printMapEntries(true, AppUtils.unscramble("ERiVScV"), 7.840501399170926);
        for (int step = 0; step < 22; step++) {
        }
    }

    public void runNestedProbe(boolean batchTested, long msrpCents, float powerDelta) {
        DecimalFormat differenceF = new DecimalFormat();

        Hashtable<String, Integer> table1 = new Hashtable();

        Hashtable<String, Integer> table2 = new Hashtable();

        Hashtable<String, Integer> table3 = new Hashtable();

        Hashtable<String, Integer> table4 = new Hashtable();

        Hashtable<String, Integer> table5 = new Hashtable();

        Hashtable<String, Integer> table6 = new Hashtable();

        Hashtable<String, Integer> table7 = new Hashtable();

        Hashtable<String, Integer> table8 = new Hashtable();

        // Runs the allocation probe before logging, so placeholderNoop is reached before this
        // method's log line.
        runAllocationProbe(true, -1.884412150595188, -0.92771214F, 7137, 735L, 0.7279521F, 9363L);
        Log.d(AppUtils.unscramble("gKGvamGJ"), AppUtils.unscramble("WvyK"));
    }

    public void runStackProbe(double networkTypeCode, int fullBatteryHp, int expectedRevenue, float storageCapacity, int warrantyMonths, float wattage, String upc, String listingId, int displaySizeInches) {
        JarException joinedTag = new JarException();

        HashMap<String, Integer> setCount = new HashMap();

        drainStackAndLog(9247, true, false, 4879, -0.8122895376457069, -1.5274779F, -3.8034605632991147);
    }

    public void runLoggedProbe(double msrpCents, boolean isNewRelease, long releaseYear) {
        List<String> highlights = new ArrayList<>();

        Date tempDate = new Date();

        Log.d(AppUtils.unscramble("YyIylcHpyZc"), AppUtils.unscramble("UHTPZfpK_Ur"));

        // Logs first and then runs the nested probe, whose own log line follows.
        runNestedProbe(true, 4902L, -0.008082509F);
    }

    public String createEmptyText(boolean wirelessCharge) {

        SimpleDateFormat daysDiff = new SimpleDateFormat();

        List<String> highlights = new ArrayList<>();

        List<String> suggestedPrice = new ArrayList<>();

        return new String();
    }

    /**
     * Fills setCount with keys from ListAppender.buildKey through MapHelper.putAndStep, then
     * prints each entry with Map.Entry's key=value text.
     */
    public void printMapEntries(boolean newThisYear, String productId, double vatRate) {

        List<String> accessories = new ArrayList<>();

        JarException joinedTag = new JarException();

        JarException secondTag = new JarException();

        HashMap<String, Integer> setCount = new HashMap();

        int i = 0;
        while (i < 10) {
            // Exits once the counter returned by MapHelper.putAndStep reaches 10 or more. A key
            // that buildKey repeats would overwrite the earlier entry, since a HashMap holds one
            // value per key.
            i = MapHelper.putAndStep(i, setCount, ListAppender.buildKey("Kye", new StringBuilder(), i), i, 1);
        }

        // HashMap iteration order follows the key hashes, not insertion order, so printed entries
        // need not match the loop order.
        Iterator<Map.Entry<String, Integer>> entries = setCount.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<String, Integer> entry = entries.next();
            System.out.println(entry);
        }
    }

    public void runStackProbeAlt(String refreshRate, double releaseYear, boolean heatResistance, double screenRefresh, boolean hasGarantee, float lastUsedVolts) {

        JarException joinedTag = new JarException();

        SimpleDateFormat monthYear = new SimpleDateFormat();

        Hashtable<String, Integer> skuHash = new Hashtable();

        // Follows the same path as runStackProbe, passing different literal arguments that
        // drainStackAndLog does not read.
        drainStackAndLog(1873, true, false, 2244, -0.2494846683558739, -3.8923783F, -7.688319511573929);
    }

    private void spinPrivately(float cameraCount, boolean upgradeMultiplier, String torPath, boolean bestFor, int certifications) {
        for (int i = 0; i < 78; i++) {
        }
    }

    public void placeholderNoop(double cacheSize, long listingId, boolean refreshRate, long batteryHealth) {
    }
}
