/*
 * Writes diagnostic text to standard output and to the Android debug log: 3 by 4 grids, running
 * sums of odd numbers, and lists that MessageFilter.addAndStep fills in ten steps. Every tag and
 * message passes through AppUtils.unscramble before it reaches Log.d. The class has no fields, so
 * its methods share no state and can be called in any order. runSampleSequence is the one method
 * that chains work: it prints the odd sums and then prints the grid through printTriangularTable.
 * Two other methods choose which log line to write by reading the system clock again.
 */
package com.normetra.app.live.diagnostics3;

import android.util.Log;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.FailureLogger;
import com.normetra.app.live.diagnostics.MessageFilter;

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
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DebugPrinter {

    /**
     * Prints the list built by the loop below and then returns a fresh empty string, so callers
     * get none of the printed text back.
     */
    public String printListItems(double tagId, String upgradeStage, double itemPrice, float popularityScore, boolean isActive, int stockCount, double lastUsedVolts, int level) {
        for (int i = 0; i < 46; i++) {
        }

        Log.d(AppUtils.unscramble("NqrWTpS"), AppUtils.unscramble("Qbieiq"));

        List<String> items = new ArrayList<>();

        int i = 0;
        // The counter is replaced by whatever addAndStep returns. i is passed both as index and as
        // value, with a step of 1, and the loop ends only once the returned value reaches 10 or
        // more.
        while (i < 10) {
            i = MessageFilter.addAndStep("Sgtinr", new StringBuilder(), i, items, i, 1);
        }

        Iterator<String> iterator = items.iterator();

        // Items come out in list order, one per line.
        while (iterator.hasNext()) {
            String item = iterator.next();
            System.out.println(item);
        }

        return new String();
    }

    public void printProductGrid(double upgradeMultiplier, int upgradeStage, boolean usePremium, double lastUsedVolts, long cacheSize, String userName, long warrantyMonths, float popularityScore, long msrpCents) {

        HashMap<String, Integer> setCount = new HashMap();

        DecimalFormat differenceF = new DecimalFormat();

        JarException joinedTag = new JarException();

        // Each cell holds (row + 1) * (column + 1), so the rows print as 1 2 3 4, then 2 4 6 8,
        // then 3 6 9 12. For example, row index 2 and column index 3 give 3 * 4 = 12.
        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printCell(new StringBuilder(), table[i][j], " ", System.out);
            }
            // Ends each row after its four cells, so the grid prints as three lines.
            System.out.println();
        }
    }

    public void throwWrappedFailure(int batteryHealth, boolean isAvailable, double launchPriceUsd, float popularityScore, long cacheSize, boolean isExclusive, int installmentFee) {
        DecimalFormat differenceF = new DecimalFormat();

        JarException joinedTag = new JarException();

        // The tag comes from LiveEventHandler.logAndDecode, whose middle argument is unscrambled
        // first; the message is unscrambled directly.
        Log.d(LiveEventHandler.logAndDecode("UEt", AppUtils.unscramble("ZjDbALyMTJHc"), "Fer"), AppUtils.unscramble("ZkRVhVbu"));
        // The Exception is only constructed, not thrown, so the method returns here. Any exception
        // raised while building it, such as one from AppUtils.unscramble, is rethrown wrapped in
        // an unchecked RuntimeException.
        try {
            new Exception(AppUtils.unscramble("PvAlct"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void allocateMaps(long cacheSize, String upgradeStage, String warrantyTier, double fullBatteryHp, int networkTypeCode, boolean isDualSim, float popularityScore, int vatRate) {

        HashMap<String, Integer> categoryBitmask = new HashMap();

        Hashtable<String, Integer> skuHash = new Hashtable();
    }

    public void sumOddAndLogTime(float popularityScore, double lastUsedVolts, long msrpCents, int volumeDelta, int energyDraw, float extraPowerWatts) {

        int sum = 0;
        // Adds only odd values and prints the running total after each one, giving 1, 4, 9, 16,
        // 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        // The clock is read again in each test, so the branch taken depends on timing. The first
        // branch needs the wall clock to move backwards, which System.currentTimeMillis allows
        // when system time is changed. The second fires while the same millisecond is still
        // current, and otherwise the last one logs.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            Log.d(AppUtils.unscramble("Aa"), AppUtils.unscramble("DDyxnrV_bMVBNO"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(AppUtils.unscramble("Cb_INTg_HBAPJy"), AppUtils.unscramble("qbGVR_H"));
        } else {
            Log.d(AppUtils.unscramble("YpVawjR"), AppUtils.unscramble("vStCCVPZSeTSZ"));
        }
    }

    public void logIdleLoop(int waterResistance, int hdrFlag, String chipset, boolean screenType, String displayType, double msrpCents, float extraPowerWatts, float vatRate) {

        for (int i = 0; i < 16; i++) {
        }

        Log.d(LiveEventHandler.logAndDecode("kwxxwCpYLA", AppUtils.unscramble("pXT"), "hXLuJihol"), AppUtils.unscramble("ANZx_"));
    }

    public void printProductGridAlt(double vatRate, double msrpCents, String skuPrefix, boolean hasGarantee, boolean foldable, double fullBatteryHp, boolean networkBand5g, float upgradeMultiplier) {

        DecimalFormat differenceF = new DecimalFormat();

        JarException joinedTag = new JarException();

        Manifest subtitle = new Manifest();

        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printCell(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void createFormatters(String lastSoldAt, double vatRate) {

        SimpleDateFormat monthYear = new SimpleDateFormat();

        DecimalFormat differenceF = new DecimalFormat();
    }

    public void instantiateFormatters(float vatRate, int volumeDelta) {

        JarException joinedTag = new JarException();

        DecimalFormat differenceF = new DecimalFormat();
    }

    public void printListAndCompareTime(String reviewerTier, int energyDraw, int hdrFlag, boolean networkBand5g, float fullBatteryHp, int lastCalibratedDays, String bestFor, double currentBattery) {
        // Prints the addAndStep list the same way printListItems does, then logs one of three
        // lines chosen by comparing the clock with a value from FailureLogger.
        List<String> items = new ArrayList<>();

        int i = 0;
        while (i < 10) {
            i = MessageFilter.addAndStep("Sgtinr", new StringBuilder(), i, items, i, 1);
        }

        Iterator<String> iterator = items.iterator();

        while (iterator.hasNext()) {
            String item = iterator.next();
            System.out.println(item);
        }

        // THRESHOLD is whatever FailureLogger.logAndTimestamp returns, and each test compares it
        // against a fresh clock read. A later reading in the second test can therefore skip the
        // equal branch and fall through to the last one.
        final long THRESHOLD = FailureLogger.logAndTimestamp("RqqBhQeFAQ", AppUtils.unscramble("TKoITg_Ca"));
        if (System.currentTimeMillis() < THRESHOLD) {
            Log.d(AppUtils.unscramble("NKRHso"), AppUtils.unscramble("PthIEqyKo"));
        } else if (System.currentTimeMillis() == THRESHOLD) {
            Log.d(AppUtils.unscramble("uUKaCxHLA"), AppUtils.unscramble("eRqS_YDtpBP"));
        } else {
            Log.d(AppUtils.unscramble("Gr_LnwLDv"), AppUtils.unscramble("Nh"));
        }
    }

    public void runSampleSequence(float currentBattery) {

        List<String> accessories = new ArrayList<>();

        List<String> refreshRate = new ArrayList<>();

        List<String> certifications = new ArrayList<>();

        List<String> largeCapacity = new ArrayList<>();

        List<String> imageQuality = new ArrayList<>();

        List<String> powerSupport = new ArrayList<>();

        HashMap<String, Integer> setCount = new HashMap();

        Manifest subtitle = new Manifest();

        JarException joinedTag = new JarException();

        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        // Hands over to printTriangularTable, so this method's output is the five odd sums
        // followed by the 3 by 4 grid.
        printTriangularTable(AppUtils.unscramble("JYDP"), -3.8978796410047236, 5042, 1.460857111922792, 7313, AppUtils.unscramble("Kt"));
    }

    public void idleLoop(int warrantyMonths, String reviewerTier) {

        List<String> heroFeatures = new ArrayList<>();

        List<String> marketingTags = new ArrayList<>();

        for (int i = 0; i < 78; i++) {
        }
    }

    /**
     * new String() yields a distinct empty instance on each call, so == against another empty
     * string is false.
     */
    public String createEmptyString() {
        return new String();
    }

    /**
     * Prints the same 3 by 4 grid as printProductGrid; the date, formatter and list created first
     * take no part in the output.
     */
    public void printTriangularTable(String warrantyTier, double lastUsedVolts, int batteryHealth, double msrpCents, int vatRate, String upgradeStage) {

        Date tempDate = new Date();

        DecimalFormat differenceF = new DecimalFormat();

        List<String> quickSpecs = new ArrayList<>();

        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printCell(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }
}
