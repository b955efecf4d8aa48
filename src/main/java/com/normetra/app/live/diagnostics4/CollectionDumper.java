/*
 * Fills stacks, lists and hash maps through helper classes and prints their contents to standard
 * output, with debug lines to the Android log. The class has no fields, so calls share no state.
 * runWithLabel and runChecks both route through dumpLabels with fixed literal arguments, and
 * runChecks then calls describeEmpty. Stack contents come out last-in first-out, while map entries
 * come out in HashMap order.
 */
package com.normetra.app.live.diagnostics4;

import maps.MapHelper;

import app.collections.MessageConverter;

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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class CollectionDumper {

    /**
     * Works in two phases. First it drains a stack filled by MessageConverter, and then it prints
     * a map filled by MapHelper with keys built by ListAppender.
     */
    private void drainCollections(int level, boolean enabled, float ratio, double scale, boolean verbose, float offset, float weight) {
        Stack beans = new Stack();
        int gate = 0;
        while (gate < 10) {
            String seed = "Sgtinr";
            // This loop exits only once pushAndAdvance returns 10 or more. It receives the current
            // counter as the index and 1 as the step.
            gate = MessageConverter.pushAndAdvance(seed, new StringBuilder(), gate, beans, gate, 1);
        }
        // Popping prints the elements in the reverse order from how they were pushed, and it
        // leaves the stack empty.
        while (!beans.isEmpty()) {
            String out = (String) beans.pop();
            System.out.println(out);
        }
        HashMap<String, String> sink = new HashMap<String, String>();
        int j = 0;
        while (j < 10) {
            // The counter doubles as the map index. appendIndex builds each key from the "Kye"
            // prefix and the counter on a fresh StringBuilder.
            j = MapHelper.putAndAdvance(j, sink, ListAppender.appendIndex("Kye", new StringBuilder(), j), j, 1);
        }
        // HashMap gives no guarantee of iteration order, so the printed lines can differ from
        // insertion order. Each entry prints as key=value.
        Iterator walker = sink.entrySet().iterator();
        while (walker.hasNext()) {
            Object pair = walker.next();
            System.out.println(pair);
        }
    }

    public void reportMany(int level, long timestamp, long id, boolean enabled, double scale, String label, double weight) {
        JarException leftover = new JarException();
        JarException leftover2 = new JarException();
        JarException leftover3 = new JarException();
        JarException leftover4 = new JarException();
        JarException leftover5 = new JarException();
        JarException leftover6 = new JarException();
        JarException leftover7 = new JarException();
        JarException leftover8 = new JarException();
        ArrayList chunk = new ArrayList();
    }

    /**
     * Returns a new Thread that has not been started and has no Runnable, so starting it does
     * nothing.
     */
    private Thread createThread(float ratio, long timestamp, int level) {
        Hashtable<String, String> pile = new Hashtable<String, String>();
        return new Thread();
    }

    public Object makeToken(double scale, boolean enabled) {
        HashMap<String, String> sink = new HashMap<String, String>();
        HashMap<String, String> sink2 = new HashMap<String, String>();
        SimpleDateFormat kitchen = new SimpleDateFormat();
        ArrayList chunk = new ArrayList();
        return new Object();
    }

    public void dumpPairs(double first, double second, String label, int level, float ratio, long timestamp, double scale, boolean enabled) {
        Date today = new Date();
        Hashtable<String, String> pile = new Hashtable<String, String>();
        HashMap<String, String> sink = new HashMap<String, String>();
        HashMap<String, String> sink2 = new HashMap<String, String>();
        int gate = 0;
        while (gate < 10) {
            // Only sink2 is filled and printed. The other maps created above stay empty.
            gate = MapHelper.putAndAdvance(gate, sink2, ListAppender.appendIndex("Kye", new StringBuilder(), gate), gate, 1);
        }
        Iterator walker = sink2.entrySet().iterator();
        while (walker.hasNext()) {
            Object pair = walker.next();
            System.out.println(pair);
        }
        int f = 0;
        while (f < 55) {
            f = f + 1;
        }
        Log.d(AppUtils.unscramble("qXGUmvC"), AppUtils.unscramble("zrW"));
    }

    public String describeEmpty() {
        ArrayList chunk = new ArrayList();
        Manifest bootConfig = new Manifest();
        DecimalFormat shape = new DecimalFormat();
        Log.d(AppUtils.unscramble("VVrYrBvKDFT"), AppUtils.unscramble("yYCOidiOtbSqr"));
        // Returns a new empty String on every call, after writing one debug line.
        return new String();
    }

    public void skipScale(double scale, boolean enabled) {
    }

    public void countSteps(int level, long timestamp, boolean enabled, float ratio, double scale, long id) {
        JarException leftover = new JarException();
        Hashtable<String, String> pile = new Hashtable<String, String>();
        Date today = new Date();
        // The log line is written before the counting loop and the stack output.
        Log.d(AppUtils.unscramble("EeGv_GZJWJ"), AppUtils.unscramble("VJgQbdOWI"));
        int i = 0;
        while (i < 60) {
            i = i + 1;
        }
        Stack beans = new Stack();
        int gate = 0;
        while (gate < 10) {
            String seed = "Sgtinr";
            gate = MessageConverter.pushAndAdvance(seed, new StringBuilder(), gate, beans, gate, 1);
        }
        while (!beans.isEmpty()) {
            String out = (String) beans.pop();
            System.out.println(out);
        }
    }

    public SimpleDateFormat makeFormat(String label, float ratio, long timestamp, float offset, long id, double scale, long deadline) {
        ArrayList chunk = new ArrayList();
        JarException leftover = new JarException();
        DecimalFormat shape = new DecimalFormat();
        return new SimpleDateFormat();
    }

    public void runWithLabel(float ratio, long timestamp, long id, boolean enabled, String label, String name) {
        HashMap<String, String> sink = new HashMap<String, String>();
        // Passes fixed literals to dumpLabels whatever this method receives.
        dumpLabels(-7.522209896650948, AppUtils.unscramble("CdqBjgMOMj"), 1.3843079426487708, AppUtils.unscramble("Izpdb"), true, 2021);
    }

    /**
     * Writes its debug line first, then prints the ten-step list filled by MessageFilter. It does
     * not read its parameters.
     */
    public void dumpLabels(double scale, String label, double weight, String name, boolean enabled, int level) {
        JarException leftover = new JarException();
        Manifest bootConfig = new Manifest();
        Log.d(AppUtils.unscramble("GUq_ii"), AppUtils.unscramble("olRrLwVfyserj"));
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
    }

    public void runChecks(int level, float ratio, int count, double scale, String label, float offset, double weight, String name, boolean enabled) {
        try {
            // The Exception is built but never thrown, so execution goes on to dumpLabels. Only a
            // failure while producing the string is rethrown, wrapped as a RuntimeException.
            new Exception(AppUtils.unscramble("tryy"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        dumpLabels(-1.9708873476300068, AppUtils.unscramble("GuRnP"), 0.0, AppUtils.unscramble("BTwYEWW"), false, 6075);
        // Runs after dumpLabels has finished printing. Its returned string is not kept.
        describeEmpty();
    }

    public void countDown(long timestamp, boolean enabled, boolean verbose, int level, String label, float ratio, int count) {
        int i = 1;
        // The outer loop starts at 1 and drops by 1, so it runs exactly once.
        while (i > 0) {
            int total = 0;
            int j = 1;
            while (j <= 10) {
                // Adds only the odd values of j and prints the running total after each one: 1, 4,
                // 9, 16, 25.
                if (j % 2 != 0) {
                    total = total + j;
                    System.out.println(total);
                }
                j = j + 1;
            }
            i = i + -1;
        }
    }

    public void logShortTimes(float ratio, float offset, long timestamp, int level, boolean enabled, float weight) {
        ArrayList chunk = new ArrayList();
        DecimalFormat shape = new DecimalFormat();
        long deadline = System.currentTimeMillis();
        // The branch depends on whether the second clock read is earlier than, equal to, or later
        // than the first. That is almost always the equal or the later case.
        if (System.currentTimeMillis() < deadline) {
            Log.d(AppUtils.unscramble("fE"), AppUtils.unscramble("bVGXiqEmWeRWt"));
        } else if (System.currentTimeMillis() == deadline) {
            Log.d(AppUtils.unscramble("oJue_ELsmzTk_e"), AppUtils.unscramble("Kdr"));
        } else {
            Log.d(AppUtils.unscramble("Hb"), AppUtils.unscramble("VWBwXU"));
        }
    }
}
