/*
 * Provides stateless console and Android-log routines, with no fields shared between calls.
 * logAndDrainStack logs one clock-dependent message and then runs runPropertiesDump. That method
 * first calls logAndBuildProperties for a second clock-dependent log and prints a label stack, and
 * only after that does logAndDrainStack print its own stack. Stacks are filled through
 * MessageConverter.pushLabel and emptied by popping, so labels print most recently pushed first.
 * Other methods print odd running sums, a 3x4 product grid or an early-stopping sum, or return new
 * default Properties or SimpleDateFormat objects.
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
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ProbeReport {
    public void logAndDrainStack(float a, float b, long c, float d, boolean e, double f) {
        long t1 = System.currentTimeMillis();
        // Each test reads the clock again and compares it with t1; the first branch is taken only
        // if the wall clock is set back between reads.
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("C_sg"), AppUtils.unscramble("IF"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("QUqpbPg"), AppUtils.unscramble("FRCcmrNnxPcgU"));
        } else {
            Log.d(AppUtils.unscramble("bxnZ"), AppUtils.unscramble("NRy_PRdnkjd_yZ"));
        }
        // Runs before this method's stack is built, so runPropertiesDump's log line and stack
        // output appear before the stack printed below.
        runPropertiesDump(-0.5521855F, true, AppUtils.unscramble("YzpAFHJvVN"), AppUtils.unscramble("xpgpE_"), 6.568754647043675, -0.027147215819012582);
        Stack<String> stack = new Stack<>();
        int i = 0;
        while (i < 10) {
            // MessageConverter.pushLabel's return value becomes the new counter, so the loop ends
            // only once it returns 10 or more.
            i = MessageConverter.pushLabel("Sgtinr", new StringBuilder(), i, stack, i, 1);
        }
        // Popping until empty prints labels last-pushed first and leaves the stack empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        try {
            Exception ex = new Exception(AppUtils.unscramble("HB_R"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16, 25, then the 3x4 grid of (row+1)*(col+1), and
     * returns a new SimpleDateFormat with the default pattern and locale.
     */
    private SimpleDateFormat createFormatterAfterPrint(float threshold, boolean remaining, int limit, String label) {
        HashMap<String, String> first = new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        JarException ignored = new JarException();

        int sum = 0;
        int i = 1;
        while (i <= 10) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }

        int[][] matrix = new int[3][4];
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                int value = (row + 1) * (col + 1);
                matrix[row][col] = value;
                ConsolePrinter.printJoined(new StringBuilder(), matrix[row][col], " ", System.out);
                col++;
            }
            System.out.println();
            row++;
        }

        return new SimpleDateFormat();
    }

    private void touchCollections(boolean done, long total, boolean flag, int count, String name, double progress, String schedule, float rate) {
        ArrayList<String> queue = new ArrayList<>();
        Hashtable<String, String> ht2 = new Hashtable<>();
        Manifest manifest = new Manifest();
    }

    public void runPropertiesDump(float a, boolean b, String schedule, String name, double progress, double min) {
        ArrayList<Integer> list = new ArrayList<>();
        ArrayList<String> retries = new ArrayList<>();
        DecimalFormat ignored = new DecimalFormat();
        // Calls logAndBuildProperties first, so its clock-dependent log line comes before this
        // method's printed stack; the returned Properties is empty.
        Properties props = logAndBuildProperties(4.066174464928837, 6489L, 0.89844257F, true, -0.5992409592118846, -0.6068736F, AppUtils.unscramble("GrrXH"), 9651L);

        Stack<String> stack = new Stack<>();
        int i = 0;
        while (i < 10) {
            i = MessageConverter.pushLabel("Sgtinr", new StringBuilder(), i, stack, i, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void logHashtableStart() {
        Hashtable<String, String> ht3 = new Hashtable<>();
        Log.d(AppUtils.unscramble("TsVZgnYSQw"), AppUtils.unscramble("xTt"));
    }

    /**
     * Logs one clock-dependent message, then prints the odd running sums 1, 4, 9, 16, 25.
     */
    public void logOddSum(double total, int start, double threshold, boolean done, long base, String groupName) {
        HashMap<String, String> map = new HashMap<>();
        Date today = new Date();
        Manifest unused = new Manifest();
        Manifest again = new Manifest();
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("yUHBzwWUZVeskz"), AppUtils.unscramble("TSDkMLAgjMrp"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("wwZHYopiqCjgZ"), AppUtils.unscramble("nbim"));
        } else {
            Log.d(AppUtils.unscramble("Lat_UUmL"), AppUtils.unscramble("nDND_IWIaC"));
        }

        // sum is declared before the wrapped message build; if that build fails, the
        // RuntimeException ends the method before any sum is printed.
        int sum = 0;
        try {
            Exception ex = new Exception(AppUtils.unscramble("UuMj"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

        int i = 1;
        while (i <= 10) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }
    }

    /**
     * Creates several Date instances and a formatter, then returns a new, empty Properties
     * whatever the arguments.
     */
    public Properties createPropertiesAfterDates(String name, int retries, String schedule) {
        Date t0 = new Date();
        Date now = new Date();
        Date next = new Date();
        Date future = new Date();
        Date past = new Date();
        Date latest = new Date();
        Date anchor = new Date();
        SimpleDateFormat fmt = new SimpleDateFormat();
        return new Properties();
    }

    /**
     * Logs one of three messages chosen by comparing fresh clock reads with t1 and returns a new,
     * empty Properties; runPropertiesDump calls it.
     */
    public Properties logAndBuildProperties(double delay, long timeoutMs, float progress, boolean done, double max, float min, String key, long offset) {
        Date now = new Date();
        Date future = new Date();
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("VoXFFxwVfB"), AppUtils.unscramble("sMNqqvOMsg_rK"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("iRcfXucJUWWO"), AppUtils.unscramble("TyhwZd"));
        } else {
            Log.d(AppUtils.unscramble("ovLcSgrdCJup"), AppUtils.unscramble("fIiprUOWSImE"));
        }
        return new Properties();
    }

    /**
     * Builds two formatters, then logs one of three messages chosen by the same clock comparison
     * as logAndDrainStack.
     */
    public void logSimpleDateAndJar(boolean done, boolean enabled, String name, long timeout, String source) {
        SimpleDateFormat base = new SimpleDateFormat();
        ArrayList<Integer> list = new ArrayList<>();
        JarException ignored = new JarException();
        SimpleDateFormat nested = new SimpleDateFormat();
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("jcWvtOhkOvwmk"), AppUtils.unscramble("dPWUFBKYr"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("aZNGxAw"), AppUtils.unscramble("SgBORUmqnKGCW"));
        } else {
            Log.d(AppUtils.unscramble("MLqIOPYRYbWUf"), AppUtils.unscramble("zZfiUcQrSDOLPiR"));
        }
    }

    public void touchManifests(boolean done, String key, String name, int retries, float progress) {
        Date earliest = new Date();
        Manifest m1 = new Manifest();
        Manifest m2 = new Manifest();
        Manifest m3 = new Manifest();
        Manifest m4 = new Manifest();
        Manifest m5 = new Manifest();
    }

    /**
     * Prints 6 for any arguments: the running total goes 1, 3, 6 and first reaches 5 at i = 3,
     * where the loop breaks.
     */
    public void sumUntilLimit(int limit, boolean includeEven) {
        int sum = 0;
        int i = 1;
        while (i <= 10) {
            sum += i;
            if (sum >= 5) {
                break;
            }
            i++;
        }
        System.out.println(sum);
    }

    public void touchHashMap(long seed, int start, float stop, int step, int count) {
        HashMap<String, String> map = new HashMap<>();
    }

    public void noopNumericProbe(int start, float delta, float total, long offset, long ceiling, int min, float max) {
    }

    public void noopStringProbe(long timeout, boolean done, String name, boolean enabled, String label) {
    }
}
