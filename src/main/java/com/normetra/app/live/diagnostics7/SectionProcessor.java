/*
 * Prints a 3x4 product matrix, running odd sums, the odd members of a fixed array and stack
 * contents to standard output, writing debug entries through Android's Log along the way. The
 * class has no fields, so its methods share no state. buildEmptyString is the one public method
 * that calls another, passing fixed arguments to reserveIndexSlots. Stacks are filled through
 * MessageConverter.pushNumbered. Several methods wrap any failure from building an exception
 * message in a RuntimeException, which stops the rest of that method.
 */
package com.normetra.app.live.diagnostics7;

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
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class SectionProcessor {
    private void allocateScratch(float oddThreshold) {

        // JarException's no-argument constructor leaves the detail message null. The seven
        // instances and the DecimalFormat last only for this call.
        JarException exception1 = new JarException();
        JarException exception2 = new JarException();
        JarException exception3 = new JarException();
        JarException exception4 = new JarException();
        JarException exception5 = new JarException();
        JarException exception6 = new JarException();
        JarException exception7 = new JarException();

        DecimalFormat formatter = new DecimalFormat();
    }

    private void fillMatrix(long maxActiveTimePerWindowSec, float minConfidence, boolean enableExactAlarmRetries, float oddThreshold, long alarmDecisionWindow, long durationSuspiciousReminderAlarmMinutes) {
        Hashtable<String, String> callbackRetryStateMap = new Hashtable<>();

        int count = 0;
        // Counts to 79 before the matrix is built.
        while (count < 79) {
            count++;
        }

        // Create a 3x4 matrix
        int[][] matrix = new int[3][4];

        // Initialize the matrix with row-times-column values
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Cell value is (row+1)*(column+1), giving rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
                matrix[i][j] = (i + 1) * (j + 1);
            }
        }

        // Print the matrix


        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell prints with a trailing space. The println after the inner loop ends
                // the row, giving three lines of four values.
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }

            System.out.println();
        }

    }

    private void logWithFormatters(float threshold, int count, int limit, String label, int retries) {
        DecimalFormat formatter = new DecimalFormat();
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        try {
            // The catch runs only if AppUtils.unscramble throws. In that case the RuntimeException
            // skips both the debug entry and the counting loop.
            new Exception(AppUtils.unscramble("BFe"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("EB"), AppUtils.unscramble("lqce"));
        int index = 0;
        // index ends at 8.
        while (index < 8) {
            index++;
        }
    }

    public void touchNumberFormat(long requestorAlarmsCount, float minConfidence, double minSamplingRate, String logTag, int oddSum, int messageHash, double kid) {

        DecimalFormat formatter = new DecimalFormat();
    }

    public String buildEmptyString(boolean isSilentAlarmFromFCM, double maxConcurrentProcessors, long silentAlarmDelayMin, boolean adaptivePlanning, double baseErrorBackoffMs, double maxErrorBackoffMs) {
        String result = "";
        Date date = new Date();

        Manifest manifest = new Manifest();

        // Passes fixed values. reserveIndexSlots only counts to 13, so result is still the empty
        // string when returned.
        reserveIndexSlots(-1.3894751228806024, 6135, 2.148956914930788, 2507L, AppUtils.unscramble("kIgdMn"));

        return result;
    }

    public void logAndRethrow(float lowFrequencyThreshold, boolean enableBurstSchedulingThrottling, float lowCooldownSnoozeThresholdMinutes, float highCooldownSnoozeThresholdMinutes, double minConfidence, float maxSamplingRate, float expirySoonThreshold) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Hashtable<String, Boolean> alarmAuditFlagsMap = new Hashtable<>();

        Manifest manifestProcessor = new Manifest();
        Manifest manifestString = new Manifest();
        Manifest manifestFile = new Manifest();
        Manifest manifestAsset = new Manifest();
        Manifest manifestMapping = new Manifest();
        Manifest manifestCharset = new Manifest();
        Manifest manifestIOE = new Manifest();


        // Written before the try, so this entry appears even if building the exception message
        // then fails.
        Log.d(AppUtils.unscramble("DEDzunP"), AppUtils.unscramble("G_eSLqvJi"));
        try {
            // The return inside the try is reached unless unscramble throws, in which case the
            // cause is rethrown wrapped in a RuntimeException.
            new Exception(AppUtils.unscramble("YoGISHhmXSts"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


    }

    public void reserveDecimalSlots(double minConfidence) {
        DecimalFormat decimalFormat = new DecimalFormat(); // Unused instance

        int count = 0;
        // count ends at 82.
        while (count < 82) {
            count++;
        }

    }

    public void reserveIndexSlots(double minConfidence, int maxParallelChecks, double maxCriticalReminderAlalogCounterarmsPerWindow, long maxActiveTimePerWindowSec, String guid) {
        DecimalFormat formatter = new DecimalFormat(); // Unused instance

        int count = 0;
        // count ends at 13, whatever arguments are passed.
        while (count < 13) {
            count++;
        }
    }

    public void drainHashStack() {
        Map<Integer, Integer> localActivityCounters = new HashMap<>();

        Map profileRetryFlagsMap = new HashMap();

        Map alarmRescheduleLockTimeMap = new HashMap();

        Map<String, Integer> editorCheckSumMap = new HashMap<>();

        Map packetErrorTypeMap = new HashMap<>();

        Map reRegistrationRequestListMap = new HashMap();

        Map triggeredAlarmMap = new HashMap();

        Map map = new HashMap();

        Stack<String> stack = new Stack<>();

        // pushNumbered's returned value is the loop's only update, and filling stops once it
        // reaches 10.
        for (int i = 0; i < 10; i = MessageConverter.pushNumbered("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }

        // Print the stack
        while (!stack.isEmpty()) {
            // Stack pops last-in first-out, so entries print in the reverse of their push order.
            System.out.println(stack.pop());
        }
    }

    public void logAndSumOdds() {
        SimpleDateFormat reminderTimeFormat = new SimpleDateFormat();

        Map<Integer, Integer> localActivityCounters = new HashMap<>();

        DecimalFormat formatter = new DecimalFormat();

        try {
            // If unscramble fails here, the RuntimeException propagates before the debug entry and
            // the totals.
            new Exception(AppUtils.unscramble("uGNHlCQR"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("mesJamMQYjhc"), AppUtils.unscramble("PUetky"));

        int sum = 0;
        // Prints running odd totals 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {

            // Check if the number is odd
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void allocateCollections() {
        List<String> evenNumbersList = new ArrayList<>();

        Hashtable<String, String> errorMessagesTable = new Hashtable<>();

    }

    public void allocateCaches(float lowConfidenceThreshold, boolean autoCancelIfMissedWindow, String fcmLowPriorityTag, long maxActiveTimePerWindowSec, int maxScheduleWindowMinutes, float minConfidence) {


        Hashtable<String, String> errorMessagesTable = new Hashtable<>();
        List<String> numbers = new ArrayList<>();

    }

    public void processAllSections(float lowFrequencyThreshold, int adaptiveThreshold, boolean enableBurstSchedulingThrottling, double generalErrorBackoffMs) {

        JarException jarException1 = new JarException();
        JarException jarException2 = new JarException();

        // A raw Stack, so popped values are printed through their toString.
        Stack stack = new Stack<>();

        for (int i = 0; i < 10; i = MessageConverter.pushNumbered("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }

        // Print the stack
        while (!stack.isEmpty()) {
            // Drains the stack last-in first-out until it is empty.
            System.out.println(stack.pop());
        }

        // Only 1, 3 and 5 are printed by the odd test below.
        int[] arr = {1, 2, 3, 4, 5};

        // Print only odd numbers
        for (int num : arr) {

            // Check if the number is odd
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }


        // This try has no return, so control always goes on to the second try unless unscramble
        // throws and the wrapped RuntimeException ends the method.
        try {
            new Exception(AppUtils.unscramble("uRPuqbYITRZk"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        try {
            new Exception(AppUtils.unscramble("mGyHkNOCcba"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


    }

    public void logWithReserve(String adaptivePlanTag, int pendingAlarmsCount, float criticalReminderAlarmConclusionThresholdMinutes, float highCooldownSnoozeThresholdMinutes, int maxRetryCount) {

        JarException jarException = new JarException();
        Hashtable hashTableMap = new Hashtable();

        Log.d(AppUtils.unscramble("vVORowGJBBs"), AppUtils.unscramble("rNr_OwFAmmBqjuT"));
        int count = 0;
        // Runs after the debug entry; count ends at 66.
        while (count < 66) {

            count++;
        }

    }

}
