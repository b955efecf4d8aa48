/*
 * Writes diagnostic output to the Android log and to standard output. runDiagnostics is the
 * composite entry point: it calls prepareCollections, prints a list filled by MessageFilter, calls
 * dumpMaps, and then prints running sums of odd numbers. Several methods pick one of three log
 * lines by comparing two consecutive clock reads. The class has no fields, so nothing is shared
 * between calls.
 */
package com.normetra.app.live.diagnostics4;

import maps.MapHelper;

import Hashing.ListAppender;

import android.util.Log;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticLogger {

    /**
     * Writes one debug line and then returns from inside the try. The catch only runs if producing
     * the message string throws, and it rethrows that failure wrapped in a RuntimeException.
     */
    public void reportFailure(long timestamp, String tag, boolean enabled, float ratio, float offset, double scale, String message, int code, float weight) {
        ArrayList chunk = new ArrayList();
        Log.d(AppUtils.unscramble("IM"), AppUtils.unscramble("ItOylQtnHn"));
        try {
            new Exception(AppUtils.unscramble("qrTOPjCOXagHcNx"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void initBuffers(long timestamp, int size) {
        Date today = new Date();
        Manifest bootConfig = new Manifest();
        Manifest extraConfig = new Manifest();
        ArrayList rows = new ArrayList();
    }

    /**
     * Writes one of three clock-dependent log lines and passes through the try block. It then
     * always returns a new empty String, so the caller gets no text from the arguments.
     */
    public String describeSession(long timestamp, float ratio, String label) {
        Date today = new Date();
        Hashtable<String, String> tray = new Hashtable<String, String>();
        DecimalFormat shape = new DecimalFormat();
        long deadline = System.currentTimeMillis();
        if (System.currentTimeMillis() < deadline) {
            Log.d(AppUtils.unscramble("EIiUOorzVgd"), AppUtils.unscramble("XJZFHWHzU"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(AppUtils.unscramble("mgtuEzGakUDIC"), AppUtils.unscramble("Bvq"));
        } else {
            Log.d(AppUtils.unscramble("IsPahvLbZZQZ"), AppUtils.unscramble("B_omayAkD"));
        }
        try {
            new Exception(AppUtils.unscramble("Jv"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new String();
    }

    /**
     * Returns a new, unstarted Thread with no Runnable.
     */
    public Thread createWorkerThread(float ratio) {
        JarException leftover = new JarException();
        Hashtable<String, String> pile = new Hashtable<String, String>();
        ArrayList chunk = new ArrayList();
        return new Thread();
    }

    public void runDiagnostics() {
        // Called first with fixed literals. It only allocates local objects, so it prints and logs
        // nothing.
        prepareCollections(4661L, 3537, AppUtils.unscramble("HPTHdD"), 8686L, 4135);
        ArrayList chunk = new ArrayList();
        int gate = 0;
        while (gate < 10) {
            String seed = "Sgtinr";
            // The loop stops once appendAndAdvance returns 10 or more. The list it fills is
            // printed in insertion order just below.
            gate = MessageFilter.appendAndAdvance(seed, new StringBuilder(), gate, chunk, gate, 1);
        }
        Iterator walker = chunk.iterator();
        while (walker.hasNext()) {
            String out = (String) walker.next();
            System.out.println(out);
        }
        // dumpMaps receives fixed literals and does not read them, so its output does not depend
        // on these values.
        dumpMaps(AppUtils.unscramble("ttINbizPXW"), -63, -0.40415114F, -1.8417516F, 985, false, -0.5845907586240999, 2904);
        int i = 1;
        int total = 0;
        while (i <= 10) {
            // Adds only odd i and prints the running total after each, giving 1, 4, 9, 16, 25.
            if (i % 2 != 0) {
                total = total + i;
                System.out.println(total);
            }
            i = i + 1;
        }
    }

    public void emptyHook(String name, String value) {
    }

    public void printOddValues(double first, double second, double third, boolean enabled) {
        // Checks each element of 1 to 5 by its remainder mod 2, so it prints 1, 3 and 5.
        int[] flock = new int[]{1, 2, 3, 4, 5};
        int j = 0;
        while (j < 5) {
            int head = flock[j];
            if (head % 2 != 0) {
                System.out.println(head);
            }
            j = j + 1;
        }
    }

    private void checkClockDrift(boolean enabled) {
        Manifest bootConfig = new Manifest();
        Manifest certStore = new Manifest();
        Manifest pairs = new Manifest();
        Manifest pairs2 = new Manifest();
        Manifest pairs3 = new Manifest();
        Manifest pairs4 = new Manifest();
        Manifest pairs5 = new Manifest();
        Manifest crypto = new Manifest();
        JarException leftover = new JarException();
        Hashtable<String, String> pile = new Hashtable<String, String>();
        Hashtable<String, String> pile2 = new Hashtable<String, String>();
        long deadline = System.currentTimeMillis();
        // The first branch needs the clock to go backwards between reads. The second needs both
        // reads in the same millisecond, and otherwise the third branch's line is written.
        if (System.currentTimeMillis() < deadline) {
            Log.d(AppUtils.unscramble("bEOEGunrtSxcRIj"), AppUtils.unscramble("ubtKFD"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(AppUtils.unscramble("sOnhTrLfH"), AppUtils.unscramble("EdTseW_haW_Yka"));
        } else {
            Log.d(AppUtils.unscramble("zrQgboILmVvZOs"), AppUtils.unscramble("OFwTh_bXzXc"));
        }
    }

    public void logTimestampStatus(boolean enabled, boolean verbose, String label, int level) {
        ArrayList chunk = new ArrayList();
        ArrayList snapshot = new ArrayList();
        long deadline = System.currentTimeMillis();
        // Uses the same three-way clock comparison. The method's parameters and lists do not
        // affect which line is chosen.
        if (System.currentTimeMillis() < deadline) {
            Log.d(AppUtils.unscramble("lTXOPrhVTdVrKw"), AppUtils.unscramble("GT_tGyIoM"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(AppUtils.unscramble("aJ_bpqF"), AppUtils.unscramble("IvBjZKyIxSDf"));
        } else {
            Log.d(AppUtils.unscramble("TlaaUKddALGiFA"), AppUtils.unscramble("KNo"));
        }
    }

    /**
     * Runs in a fixed order: it prints the list filled by MessageFilter, passes the try block, and
     * then writes one clock-dependent log line. A failure while producing a string in the try
     * stops the method before the log line.
     */
    public void logClockStatus(int level, float ratio, double scale, float offset, boolean enabled, boolean verbose) {
        JarException leftover = new JarException();
        ArrayList chunk = new ArrayList();
        int gate = 0;
        while (gate < 10) {
            String seed = "Sgtinr";
            gate = MessageFilter.appendAndAdvance(seed, new StringBuilder(), gate, chunk, gate, 1);
        }
        Iterator walker = chunk.iterator();
        while (walker.hasNext()) {
            String out = (String) walker.next();
            System.out.println(out);
        }
        try {
            new Exception(AppUtils.unscramble("jdRTCLJo"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        long deadline = System.currentTimeMillis();
        if (System.currentTimeMillis() < deadline) {
            Log.d(AppUtils.unscramble("DOimuqsdfGdE"), AppUtils.unscramble("SDRkUgFoLhJK"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(AppUtils.unscramble("cGXTLYxHVjp"), AppUtils.unscramble("eJmZb"));
        } else {
            Log.d(AppUtils.unscramble("BHcSS"), AppUtils.unscramble("fLUwBZB"));
        }
    }

    public void logFlag(boolean enabled, long timestamp, int level, int code) {
        Log.d(AppUtils.unscramble("ubOD"), AppUtils.unscramble("CuD"));
    }

    public void dumpMaps(String label, int count, float ratio, float offset, int size, boolean enabled, double scale, int limit) {
        SimpleDateFormat kitchen = new SimpleDateFormat();
        DecimalFormat shape = new DecimalFormat();
        HashMap<String, String> sink = new HashMap<String, String>();
        int gate = 0;
        while (gate < 10) {
            // MapHelper receives the counter as both the loop value and the index, with a step of
            // 1. appendIndex builds each key from "Kye" and the counter.
            gate = MapHelper.putAndAdvance(gate, sink, ListAppender.appendIndex("Kye", new StringBuilder(), gate), gate, 1);
        }
        Iterator walker = sink.entrySet().iterator();
        while (walker.hasNext()) {
            Object pair = walker.next();
            System.out.println(pair);
        }
        int j = 1;
        // j starts at 1 and drops by 1, so the body runs exactly once.
        while (j > 0) {
            // A fresh map is built for this pass, so the entries from the first map are not
            // carried into it. Each map is printed on its own, in HashMap order.
            HashMap<String, String> sink2 = new HashMap<String, String>();
            int gate2 = 0;
            while (gate2 < 10) {
                gate2 = MapHelper.putAndAdvance(gate2, sink2, ListAppender.appendIndex("Kye", new StringBuilder(), gate2), gate2, 1);
            }
            Iterator walker2 = sink2.entrySet().iterator();
            while (walker2.hasNext()) {
                Object pair = walker2.next();
                System.out.println(pair);
            }
            j = j + -1;
        }
        // Written only after both maps have been printed.
        Log.d(AppUtils.unscramble("EsV_GafmPXJ"), AppUtils.unscramble("JqxfJuiCLU"));
    }

    public void printCollectedTokens() {
        Date today = new Date();
        Date mark = new Date();
        DecimalFormat shape = new DecimalFormat();
        int i = 0;
        // This counting loop finishes before the list is filled and printed.
        while (i < 48) {
            i = i + 1;
        }
        ArrayList chunk = new ArrayList();
        int gate = 0;
        while (gate < 10) {
            String seed = "Sgtinr";
            gate = MessageFilter.appendAndAdvance(seed, new StringBuilder(), gate, chunk, gate, 1);
        }
        Iterator walker = chunk.iterator();
        while (walker.hasNext()) {
            String out = (String) walker.next();
            System.out.println(out);
        }
        try {
            // The Exception is not thrown, so the method returns here after printing. Only a
            // failure while producing the string is rethrown, as a RuntimeException.
            new Exception(AppUtils.unscramble("exbM"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only creates local lists and formatters and then returns. It prints nothing and logs
     * nothing, whatever its arguments.
     */
    public void prepareCollections(long id, int size, String label, long deadline, int retries) {
        ArrayList chunk = new ArrayList();
        DecimalFormat shape = new DecimalFormat();
        DecimalFormat shape2 = new DecimalFormat();
        DecimalFormat shape3 = new DecimalFormat();
        DecimalFormat shape4 = new DecimalFormat();
        ArrayList chunk2 = new ArrayList();
        ArrayList chunk3 = new ArrayList();
        ArrayList chunk4 = new ArrayList();
        ArrayList chunk5 = new ArrayList();
        ArrayList chunk6 = new ArrayList();
    }
}
