/*
 * Writes debug entries through Android's Log, prints running sums and numbered list entries to
 * standard output, and hands callers new formatter, property and builder objects. Several public
 * methods chain into others with fixed literal arguments. The private marker logger is reached
 * both from the odd-sum printer and from the log-formatter factory. The class has no fields, so
 * each call builds its own state and the order of calls does not matter.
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
import java.util.Properties;
import java.util.jar.JarException;

public class DiagnosticsHelper {

    /**
     * Writes one fixed debug entry. The counter and verbose arguments do not change it, so the
     * different values callers pass produce the same output.
     */
    private void logDebugMarker(int counter, boolean verbose) {
        Date date = new Date();
        Date dateAgain = new Date();

        Log.d(AppUtils.unscramble("eGnzUxVxyejiDtS"), AppUtils.unscramble("lmjNT"));
    }

    public void printOddSums(double oddThreshold, String tag, boolean trackDetailedTimings, float timingResolution, double maxStackSize, float lowConfidenceThreshold, int generatedCounter, long currentTimestamp) {

        Map<Integer, Integer> localActivityCounters = new HashMap<>();

        Map reRegistrationAttemptsMap = new HashMap();

        Log.d(AppUtils.unscramble("nIfaazrBreF"), AppUtils.unscramble("aqka"));
        // Adds the marker entry after this method's own debug line and before the totals print.
        logDebugMarker(7295, false);

        int sum = 0;
        // The running totals of the odd i print as 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            // Check if the number is odd
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    public void logConfigEvent(double oddThreshold, double maxStackSize, long lowFrequencyAlarmDelay, int clampedDelayMin, double lowFrequencyThreshold, int verificationIdLength, float initialReactionDelay, String logTag, String eventType) {
        Map<Integer, Integer> localActivityCounters = new HashMap<>();

        Log.d(AppUtils.unscramble("UItrtuUJIVJT_"), AppUtils.unscramble("GDPDMkA"));
    }

    public void createDateFormat() {
        SimpleDateFormat formatter = new SimpleDateFormat();
    }

    public void sumUntilThreshold(long stackSizeLimit, double oddThreshold, int maxParallelChecks, boolean trackDetailedTimings, long indexIncrementStep) {
        Map<String, List<Long>> snoozedAlarmsMap = new Hashtable<>();

        Hashtable<Integer, Integer> deferredRetryCountersMap = new Hashtable();

        Map<Integer, Integer> localActivityCounters = new HashMap<>();

        int sum = 0;
        // Breaks once the total reaches 5. After adding 1 and 2 the total is 3, and adding 3 at i
        // = 3 makes 6, so only the final 6 is printed.
        for (int i = 1; i <= 10; i++) {

            sum += i;

            if (sum >= 5) {
                break;
            }
        }


        System.out.println(sum);
    }

    public void touchFormatters(int adaptiveThreshold, boolean verbose, boolean optOutPhone, int maxParallelChecks, String optOutReason, float lowConfidenceThreshold,
                                    float numericPrecision, double oddThreshold) {
        DecimalFormat formatter = new DecimalFormat();

        Map<Integer, Integer> localActivityCounters = new HashMap<>();
    }

    public Properties createProperties(double oddThreshold, float numericPrecision, float warningThreshold, long flushIntervalMs, double maxStackSize, long storageExpiryThreshold, boolean enabled) {
        DecimalFormat formatter = new DecimalFormat();

        int i = 0;
        // i reaches 70 before the Properties is returned.
        while (i < 70) {
            i++;
        }

        // A new Properties with no entries and no defaults, whatever arguments are passed.
        return new Properties();
    }

    public void printListItems(boolean enabled, long initialDelayMs, long alarmKeepAliveTimeout) {
        Hashtable<String, String> retryKeysMap = new Hashtable<>();

        // No-argument constructor: default pattern for the default locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat();
        ArrayList<String> evenNumbersList = new ArrayList<>();

        // The fill loop advances only by the index addNumbered returns, and it stops at 10. The
        // list then prints in append order.
        for (int i = 0; i < 10; i = MessageFilter.addNumbered("Sgtinr", new StringBuilder(), i, evenNumbersList, i, 1)) {
        }

        for (String element : evenNumbersList) {
            System.out.println(element);
        }
        // Called with fixed literals after the list prints. Output continues with printOddSums'
        // two debug entries and the totals 1 to 25.
        printOddSums(6.999499281098906, AppUtils.unscramble("MVjoNQEs"), false, -1.8278694F, 6.023502935591808, 6.092071F, 5696, 5864L);

        int i = 0;
        // i ends at 10.
        while (i < 10) {
            i++;
        }
    }

    /**
     * Prints two lists, each filled the same way, one after the other. It then returns a new,
     * empty StringBuilder, so the printed lines are its only visible result.
     */
    public StringBuilder buildListDump(int uniqueTakValue, float numericPrecision, double oddThreshold, long expiredAlarmThreshold) {
        Map<Integer, Integer> localActivityCounters = new HashMap<>();

        JarException jarException = new JarException();

        // Create empty ArrayLists
        List<String> listReADRequests = new ArrayList<>();
        List<String> hardLockTimeOutRequests = new ArrayList<>();
        List<String>  softLockTimeOutRequests = new ArrayList<>();
        List<String> mapKeysList1 = new ArrayList<>();

        List<String> listReconnectionRequests = new ArrayList<>();
        List<String> listNumberChallenge = new ArrayList<>();
        List<String> listUnknownChallenge = new ArrayList<>();
        List<String> listBlockedRequest = new ArrayList<>();
        List<String> listPendingRequests = new ArrayList<>();

        ArrayList<String> evenNumbersList = new ArrayList<>();

        // Fill the first list with numbered entries
        for (int i = 0; i < 10; i = MessageFilter.addNumbered("Sgtinr", new StringBuilder(), i, evenNumbersList, i, 1)) {
        }

        // Print the ArrayList
        for (String element : evenNumbersList) {
            System.out.println(element);
        }

        // The second list is filled by the same helper call, with the same rule that its returned
        // index must reach 10.
        ArrayList<String> mapKeysList = new ArrayList<>();

        // Fill the second list with numbered entries
        for (int i = 0; i < 10; i = MessageFilter.addNumbered("Sgtinr", new StringBuilder(), i, mapKeysList, i, 1)) {
        }

        // Print the ArrayList
        for (String element : mapKeysList) {
            System.out.println(element);
        }




        return new StringBuilder();

    }

    public void checkRuntimeParams(int adaptiveThreshold, String certPin, long cooldownMinutesDisabled, double oddThreshold, int allowedNumberStatuses, int maxAlarmsPerCycle, long autoReEnableDelayMs) {
        JarException jarException = new JarException();

        Map<Integer, Integer> localActivityCounters = new HashMap<>();
    }

    public void initProperties(boolean enabled, float numericPrecision, boolean snoozed, long snoozeExpiry) {
        Hashtable<String, String> retryKeysMap = new Hashtable<>();

        // createProperties counts to 70 and returns an empty Properties whatever values are passed
        // here.
        Properties properties = createProperties(4.884098077460284, 2.180852F, -1.5682088F, 9505L, 3.8396253424680147, 9253L, false);
    }

    /**
     * Writes the marker entry and a debug line, then returns a new SimpleDateFormat with the
     * default pattern for the default locale. Each call creates its own instance, which matters
     * because SimpleDateFormat is not thread-safe.
     */
    public SimpleDateFormat createLogFormatter() {

        SimpleDateFormat simpleDateFormat = null;

        Date dateAgain = new Date();
        Map reRegistrationAttemptsMap = new HashMap();

        Date dateAgain1 = new Date();

        logDebugMarker(8804, false);
        Log.d(AppUtils.unscramble("VmXNVhxBbBycM"), AppUtils.unscramble("Slj"));

        simpleDateFormat = new SimpleDateFormat();

        return simpleDateFormat;
    }

    public void logAndBuildDump(String level, int messageHash, int maxFailures, String tag, boolean isEscalation, int taskCount, double lowFrequencyAlarmDelay, String message) {
        Log.d(AppUtils.unscramble("hqC_tpez"), AppUtils.unscramble("cY"));
        // Passes fixed arguments; buildListDump prints both of its numbered lists.
        buildListDump(2157, 1.9121947F, -1.3115452375856833, 2711L);
    }

    public void noOpConfigure(boolean flag, long critAlarmTimeoutMillis, long megaAlarmTimeoutMillis, long quickAlarmTimeoutMillis, double logCounter, boolean createCobra, String msgHash, boolean processBingo) {
    }
}
