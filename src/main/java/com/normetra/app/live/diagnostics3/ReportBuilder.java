/*
 * Runs diagnostic probes that log unscrambled tags and messages to the Android debug log, print 3
 * by 4 multiplication grids, and create short-lived date, map, list and manifest objects. Some
 * methods chain: runMapProbe ends in allocateSampleMaps, and runBuilderProbe calls
 * createScratchObjects and then createStringBuilder. In each chain, the output is the single log
 * line written by the last callee. printGridRecursive calls itself once when asked to, and two
 * methods turn any exception from a try block into an unchecked RuntimeException. The class holds
 * no fields, so nothing is shared between calls.
 */
package com.normetra.app.live.diagnostics3;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ReportBuilder {

    /**
     * Its only output comes from allocateSampleMaps, which writes one debug log line.
     */
    public void runMapProbe(float screenRefresh, double valueScore, String systemLabel, int energyDraw) {

        HashMap<String, Integer> setCount = new HashMap();

        JarException joinedTag = new JarException();

        Date tempDate = new Date();

        allocateSampleMaps(-3.3851853904380826);
    }

    public void logDateProbe(long storageCapacity, float vatRate, boolean unlockedFlag, long category, float networkTypeCode, long score, boolean heatResistance, String recentEvent, double releaseYear) {
        Date tempDate = new Date();

        JarException joinedTag = new JarException();

        HashMap<String, Integer> setCount = new HashMap();

        Log.d(AppUtils.unscramble("GPVsMwL"), AppUtils.unscramble("eCJFBScPNg"));
    }

    /**
     * Logs once and returns a new empty StringBuilder; the maps and formatter built first end with
     * the method.
     */
    public StringBuilder createStringBuilder(String eventTag, String installmentFee) {

        DecimalFormat differenceF = new DecimalFormat();

        Hashtable<String, Integer> skuHash = new Hashtable();

        HashMap<String, Integer> setCount = new HashMap();

        HashMap<String, Integer> secondCount = new HashMap();

        Log.d(AppUtils.unscramble("pDPHxAwK"), AppUtils.unscramble("URQZuJyfFQRDnhk"));
        return new StringBuilder();
    }

    public void allocateLists(float advisory, boolean networkBand5g, long reviewerRating) {

        HashMap<String, Integer> setCount = new HashMap();

        List<String> suggestedPrice = new ArrayList<>();
    }

    public void runBuilderProbe(boolean networkBand5g, String accentColor, double valueScore, String socModel, String releaseDate, String currentEmotion) {

        Manifest subtitle = new Manifest();

        // createScratchObjects has no outside effect, so the log line from createStringBuilder is
        // this method's only output; the returned StringBuilder is not kept.
        createScratchObjects(4.047715F, 7.053677159964076, true, 3110L, false);
        createStringBuilder(AppUtils.unscramble("Opgwc_"), AppUtils.unscramble("OGQaIhZ"));
    }

    public void createScratchObjects(float expectedRevenue, double upgradeMultiplier, boolean secondaryFeature, long batteryRange, boolean primaryFeature) {

        List<String> certifications = new ArrayList<>();

        Manifest subtitle = new Manifest();

        Hashtable<String, Integer> skuHash = new Hashtable();

        JarException joinedTag = new JarException();

        SimpleDateFormat monthDayYear = new SimpleDateFormat();
    }

    public void printGridOrFail(double releaseYear, boolean cellularEnabled, String heatResistance, String performanceIndex, int bootTemp) {

        Manifest subtitle = new Manifest();

        // The Exception is constructed but not thrown, so the grid below still prints. Only a
        // failure while building the message, wrapped as a RuntimeException, stops it.
        try {
            new Exception(AppUtils.unscramble("aQ_eiy"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Cells are (i + 1) * (j + 1); for example, row index 1 and column index 2 give 2 * 3 = 6.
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
     * All five Date objects capture the current time when they are created, before the try block
     * runs.
     */
    public void throwAfterAllocs(boolean blackFriday) {
        SimpleDateFormat daysDiff = new SimpleDateFormat();

        Date tempDate = new Date();

        Date secondDate = new Date();

        Date lastCalibratedAt = new Date();

        Date thirdDate = new Date();

        Date fourthDate = new Date();

        // Returns normally unless building the message throws, in which case the exception is
        // wrapped in a RuntimeException.
        try {
            new Exception(AppUtils.unscramble("QvoxaYgtJazgeGw"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logPlainMessage(long waterResistance, boolean cellularEnabled, float warrantyMonths, long batteryRange, double releaseYear, float networkTypeCode, double msrpCents, double lastUsedVolts, boolean networkBand5g) {
        Log.d(AppUtils.unscramble("vQoL__oJoMrzV"), AppUtils.unscramble("YnSxOrKC"));
    }

    public void printTableThenLog(long cameraCount, float lastUsedVolts, long launchPriceUsd, double warrantyMonths, String releaseDate, double thermalReading, float wattage, double fullBatteryHp, boolean cellularEnabled) {

        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printCell(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }

        // Logs only after the whole grid has been printed.
        Log.d(AppUtils.unscramble("bRgHHf"), AppUtils.unscramble("bRnxvwuQaF"));
    }

    public void allocateSampleMaps(double releaseYear) {

        SimpleDateFormat yearOnly = new SimpleDateFormat();

        SimpleDateFormat monthOnly = new SimpleDateFormat();

        SimpleDateFormat firstLaunchYear = new SimpleDateFormat();

        SimpleDateFormat timeOfDay = new SimpleDateFormat();

        SimpleDateFormat dayOnly = new SimpleDateFormat();

        SimpleDateFormat shortDate = new SimpleDateFormat();

        HashMap<String, Integer> setCount = new HashMap();

        List<String> promoTag = new ArrayList<>();

        List<String> accessories = new ArrayList<>();

        List<String> suggestedPrice = new ArrayList<>();

        List<String> dailyLimit = new ArrayList<>();

        List<String> highlights = new ArrayList<>();

        List<String> certifications = new ArrayList<>();

        List<String> listPrices = new ArrayList<>();

        List<String> saleIds = new ArrayList<>();

        Manifest subtitle = new Manifest();

        // The one log line is the method's only outside effect; the formatters and lists live only
        // for this call.
        Log.d(AppUtils.unscramble("dpsR_QuluJ"), AppUtils.unscramble("imZORr_qHX"));
        for (int i = 0; i < 79; i++) {
        }
    }

    /**
     * With isNewRelease true, the method logs, then recurses once with false; that inner call logs
     * and prints a grid, and then the outer call prints its own grid. The output is two log lines
     * followed by two grids. With false there is no recursion, so the depth is at most two.
     */
    public void printGridRecursive(float memberTier, boolean isNewRelease) {

        Manifest subtitle = new Manifest();

        Log.d(AppUtils.unscramble("ywoQUe"), AppUtils.unscramble("OsbXyTQiLR"));
        if (isNewRelease) {
            printGridRecursive(6.730466F, false);
        }
        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printCell(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void spinIdle(boolean blackFriday, double fullBatteryHp, float hdrFlag, long networkTypeCode, double energySaver, float launchPriceUsd, long powerDelta) {
        for (int i = 0; i < 17; i++) {
        }
    }

    public void placeholderTriple(int releaseYear, double hdrFlag, double screenRefresh) {
    }
}
