/*
 * Prints grids and lists to standard output, writes unscrambled tags and messages to the Android
 * debug log, and returns empty Properties, SimpleDateFormat and String results. Several methods
 * wrap a block in try and convert any exception into an unchecked RuntimeException, so failures
 * surface without a throws clause. runFailingProbe is the only method that calls another one here:
 * it fetches Properties from createProperties between two such blocks. There are no fields, so
 * call order does not matter.
 */
package com.normetra.app.live.diagnostics3;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import com.normetra.app.live.diagnostics.MessageFilter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.jar.Manifest;

public class DiagnosticLogger {

    /**
     * Prints the 3 by 4 grid first, then logs, then runs the wrapping block, so a failure there
     * surfaces only after the grid is already printed.
     */
    private void printTableAndFail() {

        HashMap<String, Integer> setCount = new HashMap();

        List<String> saleIds = new ArrayList<>();

        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printCell(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }

        Log.d(AppUtils.unscramble("Lt"), AppUtils.unscramble("BnqLUXAReCgRpU"));
        // The Exception is only constructed, so the method normally returns here. An exception
        // from AppUtils.unscramble would be rethrown wrapped in a RuntimeException.
        try {
            new Exception(AppUtils.unscramble("qTWn"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a SimpleDateFormat with the default pattern and symbols for the default locale; the
     * arguments do not shape it.
     */
    private SimpleDateFormat createDateFormat(long score, long installmentFee, int hdrFlag, String quarter, double expectedRevenue) {

        Date tempDate = new Date();

        HashMap<String, Integer> setCount = new HashMap();

        return new SimpleDateFormat();
    }

    /**
     * Logs, prints the ten-step list from MessageFilter.addAndStep in list order, and returns a
     * new empty string rather than the printed text.
     */
    private String collectAndPrintItems(String upc, float installmentFee) {

        Manifest subtitle = new Manifest();

        List<String> storageCapacity = new ArrayList<>();

        Hashtable<String, Integer> skuHash = new Hashtable();

        Date tempDate = new Date();

        Log.d(AppUtils.unscramble("EHuRp"), AppUtils.unscramble("UeRgsYw_oLb"));

        List<String> items = new ArrayList<>();

        int i = 0;
        // Exits only when the value addAndStep returns for the counter reaches 10 or more.
        while (i < 10) {
            i = MessageFilter.addAndStep("Sgtinr", new StringBuilder(), i, items, i, 1);
        }

        Iterator<String> iterator = items.iterator();

        while (iterator.hasNext()) {
            String item = iterator.next();
            System.out.println(item);
        }

        return new String();
    }

    public void throwRuntimeFailure(double installmentFee, float currentBattery, double fullBatteryHp, int networkTypeCode, int volumeDelta) {
        try {
            new Exception(AppUtils.unscramble("fHrKBhjx"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runFailingProbe(double msrpCents, boolean usePremium, long cacheSize, double fullBatteryHp, float vatRate, double lastUsedVolts) {

        List<String> accessories = new ArrayList<>();

        // Unlike the later block, this one does not return, so control continues to
        // createProperties unless building the message throws.
        try {
            new Exception(AppUtils.unscramble("kPtUfUqaeArLq"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Receives a fresh empty Properties from createProperties, called here with fixed literal
        // arguments.
        Properties reportAttrs = createProperties(0.0, AppUtils.unscramble("BryjZccAqX"), AppUtils.unscramble("FGJWIuX"), 2.8417364889960313, 784L, AppUtils.unscramble("DkRF"), true, 5.2845545F, -2.670583F);

        // Ends the method. An exception while building the message is wrapped and rethrown as a
        // RuntimeException.
        try {
            new Exception(AppUtils.unscramble("nQYuO"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void printGridWithAllocs(int saleId, double fullBatteryHp, boolean hasGarantee, int storageCapacity) {

        Hashtable<String, Integer> skuHash = new Hashtable();

        List<String> certifications = new ArrayList<>();

        HashMap<String, Integer> setCount = new HashMap();

        // Cells are (i + 1) * (j + 1), so the last row reads 3 6 9 12.
        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                table[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printCell(new StringBuilder(), table[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    public void printGridAndLog() {

        DecimalFormat differenceF = new DecimalFormat();

        Date tempDate = new Date();

        // Logs before printing the grid, so the log line comes before the grid output.
        Log.d(AppUtils.unscramble("aXO"), AppUtils.unscramble("UTzGDAk"));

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
     * Always returns a new, empty Properties. The three Date objects each capture the time at
     * which they are constructed.
     */
    public Properties createProperties(double score, String ram, String skuPrefix, double wattage, long cacheSize, String productId, boolean isActive, float lastUsedVolts, float fullBatteryHp) {

        HashMap<String, Integer> setCount = new HashMap();

        Date tempDate = new Date();

        Date firstLaunchAt = new Date();

        Date lastSoldAt = new Date();

        return new Properties();
    }

    /**
     * Returns a new empty string whatever its six arguments are.
     */
    public String emptyText(float powerDelta, float hdrFlag, float expectedRevenue, boolean upgradeStage, String partNumber, String peakProcessor) {

        return new String();
    }

    public void allocateHashTables(long warrantyMonths, long vatRate) {

        HashMap<String, Integer> setCount = new HashMap();

        Hashtable<String, Integer> skuHash = new Hashtable();
    }

    public void logFormatterSetup(boolean isActive, int batteryHealth, String model, double releaseYear, int volumeDelta, float screenRefresh, float vatRate, float powerDelta) {
        // Each of the four formatters uses the default pattern for the default locale; only the
        // log call has an effect outside the method.
        SimpleDateFormat monthDayYear = new SimpleDateFormat();

        SimpleDateFormat monthOnly = new SimpleDateFormat();

        SimpleDateFormat shortDate = new SimpleDateFormat();

        SimpleDateFormat yearOnly = new SimpleDateFormat();

        HashMap<String, Integer> setCount = new HashMap();

        Log.d(AppUtils.unscramble("CukqzZCliC"), AppUtils.unscramble("ORoifKlmH_Mq"));
    }

    /**
     * The body is empty, so a call returns at once with no effect.
     */
    private void discardArguments(long score, long batteryHealth, long ram, double releaseYear, int vatRate, long category, String buyerNotes, float ratio, String models) {
    }

    public void placeholderAction(boolean energySaver, boolean hasGarantee, int volumeDelta, double lastUsedVolts, int category, int score) {
    }

    public void placeholderPair(int upgradeStage, int warrantyMonths) {
    }
}
