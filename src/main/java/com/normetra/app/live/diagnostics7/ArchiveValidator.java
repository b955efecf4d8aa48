/*
 * Prints small arithmetic sequences to standard output, writes debug entries through Android's
 * Log, and builds formatters, manifests and collections that exist only for the length of each
 * call. The class has no fields, so its methods share no state and can be called in any order. One
 * method wraps any failure from building an exception message in a RuntimeException. The list
 * printer depends on MessageFilter.addNumbered to move its fill loop forward.
 */
package com.normetra.app.live.diagnostics7;

import android.util.Log;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ArchiveValidator {
    private void createEntryList(String alarmCategory, float numericPrecision, boolean autoCancelAfterPostpone, float alarmDelayMin, String trustedSigners, float samplingRate, int snoozeClicked, int uniqueTakValue) {

        List<String> entryList = new ArrayList<>();
    }

    public void validateArchive(double lowFrequencyThreshold, boolean autoCancelAfterPostpone, float trustedSamplingRate, float triggerCount, String sectionEndLabel) {

        JarException jarException = new JarException();
    }

    public String computeOddSum(float oddThreshold, float lowConfidenceThreshold) {


        String result = "";

        DecimalFormat formatter = new DecimalFormat();

        int sum = 0;
        // Only the odd values 1, 3, 5, 7 and 9 are added, and the running total prints after each
        // one: 1, 4, 9, 16, 25. These printed lines are the method's only visible output, because
        // it returns result, which is still the empty string it started as.
        for (int i = 1; i <= 10; i++) {

            // Check if the number is odd
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }


        return result;
    }

    public void throwWrapped(int messageHash, long backgroundLimit, String modemType, double minConfidence, String requestorID) {
        Hashtable<String, String> retryKeysMap = new Hashtable<>();

        Date dateAgain = new Date();
        // Building the Exception does not throw it, so the return is reached unless
        // AppUtils.unscramble itself fails. If it fails, the catch wraps that failure in an
        // unchecked RuntimeException, so the method needs no throws clause.
        try {
            new Exception(AppUtils.unscramble("iTBGrL"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void allocateEntries(float samplingRate, int expiryDays, double oddThreshold, int cancelMask, double minConfidence, float shortErrorBackoffMs, float generalErrorBackoffMs) {
        List<String> even_rdp_listReAllocationRequestors = new ArrayList<>();

        JarException jarException = new JarException();
    }

    public void initDateAndFormat() {

        DecimalFormat formatter = null;

        Date dateAgain = new Date();
        formatter = new DecimalFormat();
    }

    public void printCollectedStrings() {

        // The for loop below fills this list, and its only update step is the value
        // MessageFilter.addNumbered returns. The loop ends once that value reaches 10, so the
        // helper must return a growing index or the loop never exits.
        ArrayList<String> evenNumbersList = new ArrayList<>();

        // Fill the list with numbered entries
        for (int i = 0; i < 10; i = MessageFilter.addNumbered("Sgtinr", new StringBuilder(), i, evenNumbersList, i, 1)) {
        }

        // Print the ArrayList
        for (String element : evenNumbersList) {
            // Prints one element per line, in the order addNumbered appended them.
            System.out.println(element);
        }

    }

    public void logTimeComparison(int messageHash, String level, String category, String verifyDelegate, int adaptiveThreshold, float samplingRate, long backgroundTimeoutMillis, double logCounter, String fraudEvent) {
        Manifest manifest = new Manifest();
        Date dateAgain1 = new Date();

        int count = 0;
        // Counts with no other work; count ends at 65.
        while (count < 65) {
            count++;
        }

//current time  is less than previous one
        long currentTime = System.currentTimeMillis();
        // Each branch reads System.currentTimeMillis again, so the else-if compares a third
        // reading, not the one tested here. A smaller reading means the wall clock moved back, an
        // equal one means the same millisecond, and anything later falls to the last branch.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.unscramble("qoY"), AppUtils.unscramble("wpvvdwjmF"));


        }
//current time  is equal to previous one
        else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.unscramble("plfyZFZnQYpwdKS"), AppUtils.unscramble("BVci"));

        } else {
            Log.d(AppUtils.unscramble("RZLLSzhO"), AppUtils.unscramble("GwlBz"));
        }
        // Written after whichever of the three branches ran.
        Log.d(AppUtils.unscramble("bqKKiLjm"), AppUtils.unscramble("aVAAj"));
    }

    public void logSyncState(long backgroundTimeoutMillis, boolean enableAutoCancel, long snoozeMaxMinutes) {

        // Writes one fixed debug entry whatever arguments are passed.
        Log.d(AppUtils.unscramble("fblRJiQYseRHeSO"), AppUtils.unscramble("GDvmLUF"));
    }

    public void allocateFormatters(int expiryDays, boolean isCritical) {

        // Each no-argument SimpleDateFormat takes the default pattern and date symbols of the
        // default locale.
        SimpleDateFormat currentTimeFormat = new SimpleDateFormat();
        SimpleDateFormat reminderTimeFormat = new SimpleDateFormat();

        SimpleDateFormat alarmTimeFormat = new SimpleDateFormat();

        SimpleDateFormat calenderTimeFormat = new SimpleDateFormat();

        SimpleDateFormat eventTimeFormat = new SimpleDateFormat();

        Map<Integer, Integer> localActivityCounters = new HashMap<>();

        int count = 0;
        // count ends at 97.
        while (count < 97) {

            count++;
        }

    }

    public void prepareManifests(String requestorID, float lowConfidenceThreshold, String senderID, float maxStackSize) {

        Manifest manifest = new Manifest();
        List<String> evenNumbersList = new ArrayList<>();
        JarException jarException = new JarException();
        List<String> even_totalCategoryWiseRequests = new ArrayList<>();

    }

    public StringBuilder buildOddSumReport(int adaptiveThreshold, String editorMode, String lowFrequencyCategoryLabel, boolean adaptiveThrottling, String warningThreshold, long maxBackoffMs, float oddThreshold, int maxParallelChecks) {

        int sum = 0;
        // The loop prints the same running odd totals, 1 through 25. The method then returns a
        // new, empty StringBuilder whatever arguments it received.
        for (int i = 1; i <= 10; i++) {

            // Check if the number is odd
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }


        return new StringBuilder();
    }

    public void noOpInit() {

    }

    public void noOpValidate(String reason) {
    }
}
