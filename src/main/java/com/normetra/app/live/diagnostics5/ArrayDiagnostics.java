/*
 * Prints small fixed number sequences and helper-built lists or stacks to standard output, and
 * writes Android debug log lines whose tags and messages come from AppUtils.unscramble at call
 * time. The methods share no fields, and each runs on its own. Lists and stacks are filled by
 * helpers in MessageFilter and MessageConverter, which also return the next loop counter; the
 * filled list or stack is then printed. printListAndLogClock chains a list print, a fixed log
 * line, a call to allocateListAndManifest and a clock comparison that picks one of three log
 * lines. callWrappedException hands off to logWrappedException.
 */
package com.normetra.app.live.diagnostics5;

import app.collections.MessageConverter;

import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ArrayDiagnostics {

    /**
     * Keeps only the values with a nonzero remainder modulo 2, so for the fixed array {1,2,3,4,5}
     * it prints 1, 3 and 5 on separate lines.
     */
    private void printOddArray(float gain, int n, int p, String name, float factor, float previous) {
        java.util.ArrayList<Object> freshList = new java.util.ArrayList<Object>();
        java.util.Hashtable<String, String> freshTable = new java.util.Hashtable<String, String>();
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat();
        int[] arr = new int[]{1,2,3,4,5};
        // The bound 5 is written out rather than taken from arr.length, so it must change with the
        // array literal or elements will be skipped or indexed past the end.
        for(int k=0; k<5; k++) {
            if(arr[k] %2 !=0) {
                System.out.println(arr[k]);
            }
        }
    }

    public void allocateFormatters(double factor, float interval, int bias, long origin, boolean freq, float previous, int limit, float target, int n) {
        java.text.SimpleDateFormat yfmt = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat mfmt = new java.text.SimpleDateFormat();
        java.text.DecimalFormat format = new java.text.DecimalFormat();
        java.text.DecimalFormat format2 = new java.text.DecimalFormat();
        java.text.DecimalFormat format3 = new java.text.DecimalFormat();
        java.text.DecimalFormat format4 = new java.text.DecimalFormat();
        java.text.DecimalFormat format5 = new java.text.DecimalFormat();
    }

    public void allocateListAndManifest() {
        java.util.ArrayList<Object> list = new java.util.ArrayList<Object>();
        Manifest mf = new Manifest();
    }

    public void allocateDates(float n) {
        Date current = new Date();
        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
        Date date7 = new Date();
        Date date8 = new Date();
    }

    /**
     * Any RuntimeException thrown by logWrappedException passes straight through to the caller.
     */
    public void callWrappedException(float fidelity, double spacing, String value, float alt, boolean freq) {
        logWrappedException();
    }

    public void loopAndAllocate(long lower, float depth, String limit) {
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat();
        java.util.ArrayList<Object> list = new java.util.ArrayList<Object>();
        Manifest mf = new Manifest();
        for(int i=0; i<94; i++) {
        }
    }

    /**
     * Output order is fixed: the helper-built list, one debug line, then a log line chosen by
     * comparing two readings of the millisecond clock.
     */
    public void printListAndLogClock(double level, int flag, String source, String key, boolean freq) {
        java.util.ArrayList<String> list = new java.util.ArrayList<String>();
        // The loop counter is advanced by the helper call.
        for(int i=0; i<10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) {
        }
        // Prints the strings in the order the helper appended them.
        for(String value : list) {
            System.out.println(value);
        }
        android.util.Log.d(AppUtils.unscramble("YJ"), AppUtils.unscramble("HrlpkJhLp"));
        allocateListAndManifest();
        long origin;
        // The first clock reading is compared with a second, later reading, so the branch taken
        // depends on how the clock moved between the two calls.
        origin = System.currentTimeMillis();
        // This branch runs only if the wall clock went backwards between the two readings, for
        // example after a system time adjustment.
        if(System.currentTimeMillis() < origin) {
            android.util.Log.d(AppUtils.unscramble("iASSe_HKIhLLH"), AppUtils.unscramble("UzVtdjPJVvaWNXc"));
        }
        else {
            // Both readings fall in the same millisecond, which is the usual case for two
            // back-to-back calls.
            if(System.currentTimeMillis() == origin) {
                android.util.Log.d(AppUtils.unscramble("JnwzigS"), AppUtils.unscramble("prTsNeXZ_aZ"));
            }
            else {
                // Reached when at least one millisecond passed between the two readings.
                android.util.Log.d(AppUtils.unscramble("wilpJmQDwKxaI"), AppUtils.unscramble("Pe"));
            }
        }
    }

    public Object drainStackAndFormat(String name, double freq, long n, String source) {
        DecimalFormat fmt1 = new DecimalFormat();
        Manifest mf = new Manifest();
        DecimalFormat fmt2 = new DecimalFormat();
        java.util.Stack<String> stack = new java.util.Stack<String>();
        // The loop counter is advanced by the helper call.
        for(int i=0; i<10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Stack.pop returns the most recently pushed item first, so items print in reverse push
        // order; the loop ends once the stack is empty.
        while(!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // Each call returns a new, distinct Object that carries no data.
        return new Object();
    }

    public void logWrappedException() {
        java.util.HashMap<String, String> decoyMap = new java.util.HashMap<String, String>();
        java.text.SimpleDateFormat decoyDate = new java.text.SimpleDateFormat();
        // Building the exception evaluates AppUtils.unscramble, and any exception raised there is
        // rethrown wrapped in a RuntimeException, so the debug line below is written only when
        // that step succeeds.
        try {
            new Exception(AppUtils.unscramble("BQ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        android.util.Log.d(AppUtils.unscramble("pZtW_vRSt"), AppUtils.unscramble("KLuGulrWmV"));
    }

    public void allocateDecimalFormat(float lower, double gain) {
        java.text.DecimalFormat format = new java.text.DecimalFormat();
    }

    /**
     * Writes the same debug line on every call, whatever the arguments.
     */
    public void logSimpleMessage(int offset, int freq) {
        android.util.Log.d(AppUtils.unscramble("uiFTdJYcA"), AppUtils.unscramble("AAvTwgC"));
    }

    public void allocateHashtables() {
        java.util.Hashtable<String, String> map = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> map2 = new java.util.Hashtable<String, String>();
    }

    public void allocateDateAndJar(boolean target) {
        Date current = new Date();
        JarException mf = new JarException();
    }

    private void noOpPrivate() {
    }
}
