/*
 * Debug helpers that write debug log lines through Log.d, with tags and messages from
 * AppUtils.unscramble, and print strings gathered into lists. No method keeps instance state, and
 * no argument changes what any method does, so calls can happen in any order. triggerLogEvent
 * reaches logEvent, and runChecks runs prepareCollections before logCall. Returned values are
 * newly built objects.
 */
package com.normetra.app.live.diagnostics6;

import android.util.Log;

import app.util3.AppUtils;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DebugHelper2 {
    /**
     * The loop counter is set from what MessageFilter.appendAndRecordSum returns, and sb2 is
     * passed in, so the loop ends only once that return value reaches 10.
     */
    private void printItems(long uniqueImages2, boolean createPlaceholderImages, long exceptionCount) {
        new SimpleDateFormat();
        new SimpleDateFormat();
        Log.d(AppUtils.unscramble("MTakJsiNlV"), AppUtils.unscramble("xQAzjFCgidClZKm"));
        ArrayList sb2 = new ArrayList();
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, sb2, i, 1)) {
        }
        Iterator it = sb2.iterator();
        while (it.hasNext()) {
            // Each element is cast to String, so sb2 must hold only strings or the cast throws
            // ClassCastException.
            System.out.println((String) it.next());
        }
    }

    private void prepareCollections(String imageName2, float imageQuality2, long imageCount2, double total, int uniqueImages2, int imageCounter2, boolean createPlaceholderImages) {
        new SimpleDateFormat();
        new HashMap();
        new Hashtable();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        // Building an Exception does not throw it, so the try block returns normally. The catch
        // wraps anything raised inside the try, such as an exception from unscramble, in an
        // unchecked RuntimeException that goes back to the caller.
        try {
            new Exception(AppUtils.unscramble("GdvoGOOKxuPm"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void initFormats(float columnCount, int numImages2, float rowCount, float slot3, long gridWidth, int columnWidth) {
        new ArrayList();
        new ArrayList();
        new SimpleDateFormat();
    }

    public StringBuilder compareTime(String i, long sb2, double imageName2, String imageQuality2, double imageCount2, double total, int uniqueImages2, float imageCounter2) {
        new ArrayList();
        long currentTimeMillis = System.currentTimeMillis();
        // The first branch runs only if the wall clock moved backwards between the two reads. The
        // second runs when both reads fall in the same millisecond, and the third covers every
        // later read.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("IUgn_DOVJvkkf"), AppUtils.unscramble("LCXzom"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("kzg"), AppUtils.unscramble("TPXj"));
        } else {
            Log.d(AppUtils.unscramble("XrVpzPyQH"), AppUtils.unscramble("Y_asrDezksmcf"));
        }
        // The result depends neither on the arguments nor on the branch taken: each call returns a
        // new, empty builder.
        return new StringBuilder();
    }

    public Object logEvent(String i, float width, float sb2, boolean imageName2, String imageQuality2, long imageCount2, String total, int uniqueImages2) {
        // logEvent writes one fixed debug line and then returns a new Object, whatever it is
        // passed.
        Log.d(AppUtils.unscramble("IHtO"), AppUtils.unscramble("ampkVnkODrB"));
        return new Object();
    }

    public void logCall(long i, double sb2, long imageName2, int imageQuality2, boolean imageCount2) {
        new SimpleDateFormat();
        new ArrayList();
        // The tag is whatever LiveEventHandler.logAndDecode returns for these literals, and the
        // message comes from unscramble.
        Log.d(LiveEventHandler.logAndDecode("iuehUhz", AppUtils.unscramble("gesSm"), "uk"), AppUtils.unscramble("KrlzPvIqvmiV"));
    }

    public void printIterated(double columnCount, double numImages2, float gridWidth, int columnWidth, int rowCount, double slot3) {
        new DecimalFormat();
        ArrayList sb2 = new ArrayList();
        // This uses the same collect-then-print loop as printItems, with the same literal and
        // step, so it stops on the same condition.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, sb2, i, 1)) {
        }
        Iterator it = sb2.iterator();
        while (it.hasNext()) {
            System.out.println((String) it.next());
        }
    }

    public void formatDates(float imageCount2, float height2, long limit2, String cameraName, String destinationDir, long avgSize, boolean startTime, double authorization2) {
        new Date();
        new SimpleDateFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new SimpleDateFormat();
    }

    public void runNoop(double columnCount) {
        new Date();
        new JarException();
        new Date();
    }

    public Object createPlaceholder(int height2, int limit2, String imageCounter2, float destinationDir, int avgSize, String i, double sb2, boolean imageName2) {
        // This returns a distinct Object on each call and keeps no reference to it.
        return new Object();
    }

    public void triggerLogEvent(double authorization2) {
        new Hashtable();
        new HashMap();
        for (int i = 0; i < 54; i++) {
        }
        // The Object that logEvent returns is dropped, so the only effect left is its log line.
        logEvent(AppUtils.unscramble("GrXKKKUdo"), -6.984021f, -7.5416613f, false, AppUtils.unscramble("OQAasZEwOV"), 4406, AppUtils.unscramble("GgsO"), 2056);
    }

    public void runChecks(boolean createPlaceholderImages, String i, boolean imageQuality2, String imageCount2, boolean total) {
        new DecimalFormat();
        for (int i2 = 0; i2 < 53; i2++) {
        }
        // If prepareCollections throws its RuntimeException, logCall is skipped and the exception
        // passes up to the caller of runChecks.
        prepareCollections(AppUtils.unscramble("VpwkZDibif"), 3.1533427f, 7113, 2.466946222701094d, 9397, 8849, true);
        logCall(2169, 1.9092644838730473d, 2551, 4882, true);
    }

    public void setupManifest(float destinationDir, double height2, String cameraName) {
        new Manifest();
        new SimpleDateFormat();
    }

    public void initHashtable(String cameraName, double gridWidth) {
        new Hashtable();
        new SimpleDateFormat();
    }
}
