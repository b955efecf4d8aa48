/*
 * Runs console and log routines built from shared pieces. These are a list filled by
 * MessageFilter.appendAndRecordSum and printed in order, running sums printed to System.out, and
 * clock comparisons choosing among three Log.d entries with decoded text. The class has no fields.
 * Calls between methods form one chain: runRecursiveCheck calls invokeHelpers, which runs
 * printOddSums and then createDates. runRecursiveCheck then logs with a tag from
 * LiveEventHandler.logAndDecode.
 */
package com.normetra.app.live.diagnostics5;

import android.util.Log;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TimeChecker {

    public void doNothing() {
        // No-op
    }

    /**
     * A decoding failure stops the method with a RuntimeException before any list is built.
     */
    private void printListAfterCheck() {
        try {
            new Exception(AppUtils.unscramble("rnxncpCEBiafl"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The value the helper returns becomes the next i, so the loop ends once it reaches 10.
        ArrayList<String> stringList = new ArrayList<>();
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, stringList, i, 1)) {
        }

        for (String line : stringList) {
            System.out.println(line);
        }
    }

    /**
     * Logs one of three entries by clock comparison; the same branch rules as the other timing
     * checks apply.
     */
    public String emptyTimestampString() {
        new Manifest();
        new SimpleDateFormat();
        new Date();

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("CwIJl"), AppUtils.unscramble("eEVqxvC_"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("RBmhTzWwZWBvLbr"), AppUtils.unscramble("hdmiDgexNQMqw"));
        } else {
            Log.d(AppUtils.unscramble("XWZxSbqIbpSw"), AppUtils.unscramble("ejPs_Xr"));
        }

        // The returned string is new and empty whichever branch logged.
        return new String();
    }

    /**
     * Prints the helper-filled list, one entry per line in insertion order.
     */
    public void printListAndCount() {
        ArrayList<String> logBuffer = new ArrayList<>();

        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, logBuffer, i, 1)) {
        }

        for (String line : logBuffer) {
            System.out.println(line);
        }

        for (int j = 0; j < 58; j++) {
        }
    }

    /**
     * Printing happens first: the list and odd sums go out through printOddSums before createDates
     * runs.
     */
    public void invokeHelpers(String input) {
        new Hashtable<>();
        new JarException();

        printOddSums(-0.20550367580623674, 0.8348915F, 0.5211971F, false,
                0.2400134475996416, -1.3017852196143247);

        createDates();
    }

    public void runRecursiveCheck() {
        new JarException();
        Date placeholder1 = new Date();
        Date placeholder2 = new Date();
        Date placeholder3 = new Date();
        Date placeholder4 = new Date();
        Date placeholder5 = new Date();
        Date placeholder6 = new Date();
        Date placeholder7 = new Date();
        Date placeholder8 = new Date();
        Date placeholder9 = new Date();

        // All console output from the helpers appears before either value below is produced.
        invokeHelpers(AppUtils.unscramble("oEU"));

        // The tag is used exactly as LiveEventHandler.logAndDecode returns it; only the message is
        // decoded here.
        String tag = LiveEventHandler.logAndDecode("DgPcxBmYAOZMj", AppUtils.unscramble("LOuFmcGwEKs"), "oLwRoJdDzMO");
        String msg = AppUtils.unscramble("lJlurdEjDzoLtEE");
        Log.d(tag, msg);
    }


    /**
     * Adds i from 1 upward until the sum reaches 5, then prints it once.
     */
    public void sumUntilLimit(double fakeInput, float unused, double boilerplate, String name) {
        new DecimalFormat();
        new Date();
        new ArrayList<>();
        new JarException();

        int sum = 0;

        for (int a = 0; a < 23; a++) {
        }

        // Trace: 1, then 3, then 6, which is at least 5, so the loop breaks at i = 3 and 6 is
        // always printed.
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }

        System.out.println(sum);
    }


    public void createDateFormats() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();

        new SimpleDateFormat();
    }


    public void createDates() {
        new SimpleDateFormat();
        Date start = new Date();
        Date end = new Date();
    }

    public void createManifestAndFormat(int jag, String arbre, long abon, String abgel, long abchib, String abyan, long abch, int abican, String abay) {
        Manifest manifest = new Manifest();

        SimpleDateFormat formatter = new SimpleDateFormat();
    }


    /**
     * Writes two entries: one chosen by comparing fresh clock readings with snapshotTime, then a
     * fixed one.
     */
    public void logTimeStatus(int aba, long blo, String bla, boolean cla, int dla, float ela, String fla, double gla, float hla) {
        new HashMap<>();
        new Manifest();

        long snapshotTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshotTime) {
            Log.d(AppUtils.unscramble("OVFKH_u"), AppUtils.unscramble("ABebadt"));
        } else if (System.currentTimeMillis() == snapshotTime) {
            Log.d(AppUtils.unscramble("GKZjnIngR"), AppUtils.unscramble("IuKlWYHXEFA"));
        } else {
            Log.d(AppUtils.unscramble("uaIXzccahvAqTg"), AppUtils.unscramble("ctPSJhgwUhIM"));
        }

        // This entry is written after whichever branch ran.
        Log.d(AppUtils.unscramble("Rq"), AppUtils.unscramble("vdIHb_mqiNTx"));
    }


    /**
     * Logs one of three entries by clock comparison, then runs a counting loop from 0 to 8.
     */
    public void checkTimeAndRunLoop(String name, boolean flag, double factor) {
        new SimpleDateFormat();
        new Date();
        new Manifest();
        new Manifest();

        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.unscramble("Nb"), AppUtils.unscramble("cmToDAlifyLg"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.unscramble("QtNPA"), AppUtils.unscramble("hGxCLqZ"));
        } else {
            Log.d(AppUtils.unscramble("cbPiyU"), AppUtils.unscramble("ynY"));
        }

        // i is assigned inside try. Since the catch always throws, the compiler treats i as
        // definitely assigned when the for loop starts from 0.
        int i;
        try {
            new Exception(AppUtils.unscramble("CGWjCPpriDvzZ"));
            i = 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        for (; i < 8; i++) {
        }
    }

    /**
     * Prints the helper-filled list, then the odd running totals.
     */
    public void printOddSums(double v1, float v2, float v3, boolean flag, double v4, double v5) {
        new ArrayList<>();
        new Hashtable<>();
        new Date();

        ArrayList<String> randomStrings = new ArrayList<>();

        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, randomStrings, i, 1)) {
        }
        for (String s : randomStrings) {
            System.out.println(s);
        }

        // The two i variables are scoped to their own for statements, so this loop starts fresh at
        // 1 and prints 1, 4, 9, 16, 25.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Accumulates 1 + 2 + 3 = 6, the first sum at least 5, so it prints 6.
     */
    public void sumUntilFive(double v1, boolean enabled, float ratio, int threshold, float unused, String junk, boolean dummyFlag) {
        new HashMap<>();
        new DecimalFormat();
        new JarException();

        int sum = 0;
        // The loop exits at i = 3 through break and never reaches its bound of 10.
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }

        System.out.println(sum);
    }


}
