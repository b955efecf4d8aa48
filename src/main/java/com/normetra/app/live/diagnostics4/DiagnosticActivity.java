/*
 * An Activity whose lifecycle, window and lock-task callbacks each run a fixed set of helper
 * routines before handing off to the platform superclass. The helpers create views and wrappers
 * with this activity as their context, write debug log lines whose tag and message come from
 * AppUtils.decode, and print generated string sequences or a small multiplication table to
 * standard output. The class keeps no fields, so the activity itself, passed to view constructors,
 * is the only shared object. onCreate calls super.onCreate first and sets the layout between
 * helper calls; every other override runs its helpers and calls super last.
 */
package com.normetra.app.live.diagnostics4;

import app.collections.MessageConverter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;
import android.widget.TableLayout;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import output.ConsolePrinter;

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

public class DiagnosticActivity extends Activity {

    /**
     * Returns at once; the nine arguments, literals at every call site, change nothing.
     */
    public void consumeValues(int p, double i, double k, String i2, double x, long u, double n, long e, float j) {
    }

    /**
     * Builds a LinearLayoutWrapper and a TableLayout on this context, then writes one debug line.
     */
    private void probeWrappers(boolean i2) {
        LinearLayoutWrapper l = new LinearLayoutWrapper(this);
        TableLayout t = new TableLayout(this);
        // The catch runs only if decode or the Exception constructor throws, and it rethrows the
        // cause wrapped in a RuntimeException.
        try {
            new Exception(AppUtils.decode("ZDyOiVBEqwNRvgF"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Both the tag and the message are decoded on every call rather than held as constants.
        Log.d(AppUtils.decode("sEj"), AppUtils.decode("qdw"));
    }

    /**
     * Creates edit-text, text-view and relative-layout wrappers plus a ListView, all tied to this
     * activity, then logs one line; none of them is added to the layout.
     */
    public void createViewWrappers(int h, long j2, long q, int x, String b, float j3, boolean x2, String y, String l2) {
        EditTextWrapper e = new EditTextWrapper(this);
        ArrayList i = new ArrayList<>();
        TextViewWrapper n = new TextViewWrapper(this);
        RelativeLayoutWrapper r = new RelativeLayoutWrapper(this);
        ListView b2 = new ListView(this);

        Log.d(AppUtils.decode("VxYvuPLwIXVbtF"), AppUtils.decode("u_efv"));
    }

    public void dumpStringsList(float u, long u2, String i, long m, boolean o, int o2, long b, boolean j) {
        new Manifest();
        new Hashtable<>();
        new HashMap<>();

        ArrayList list = new ArrayList<>();
        // The loop stops only once appendAndRecordSum returns a value of 10 or more, so whether it
        // ends depends on that method advancing s.
        int s = 0;
        while (s < 10) {
            s = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), s, list, s, 1);
        }

        // Each element is cast to String, so anything else placed in the list would throw
        // ClassCastException here.
        Iterator j2 = list.iterator();
        while (j2.hasNext()) {
            System.out.println((String) j2.next());
        }

        try {
            new Exception(AppUtils.decode("ZPFL_XMcjClPHLW"));
            // The return sits inside the try, so the method ends here unless decode throws first.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a GridView, picks one of three log lines from the clock, then prints a list built
     * the same way as in dumpStringsList.
     */
    public void logGridAndList(boolean i, String n, long u2) {
        GridView j = new GridView(this);
        long currentTime = System.currentTimeMillis();
        // The clock is read again and compared with the saved value: a smaller reading means the
        // clock moved back, an equal one means the same millisecond, otherwise time moved forward.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.decode("mKFn"), AppUtils.decode("ijEtYPZRMVvKW"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.decode("hV"), AppUtils.decode("SragjFAhtapEBq"));
        } else {
            Log.d(AppUtils.decode("GVLaKCBo"), AppUtils.decode("vkcdc"));
        }

        ArrayList a = new ArrayList<>();
        int s = 0;
        while (s < 10) {
            s = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), s, a, s, 1);
        }

        Iterator k2 = a.iterator();
        while (k2.hasNext()) {
            System.out.println((String) k2.next());
        }

    }

    /**
     * Fills a Stack through MessageConverter.appendAndPush and then pops it, so strings print in
     * the reverse of the order they were pushed.
     */
    public void drainStack(int i, int z, int f, long t) {
        Date v = new Date();
        new Date();
        EditTextWrapper z2 = new EditTextWrapper(this);
        Date x = new Date();

        for (int o2 = 0; o2 < 66; o2++) {
        }

        Stack s = new Stack<>();
        int a = 0;
        // As in the list-building loops, the loop ends only once appendAndPush returns 10 or more.
        while (a < 10) {
            a = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), a, s, a, 1);
        }

        // Popping until empty leaves no entries behind for the next call, and each call creates a
        // new stack anyway.
        while (!s.isEmpty()) {
            String b = (String) s.pop();
            System.out.println(b);
        }

    }

    /**
     * Runs two decode-and-wrap blocks in turn; either can end the method with a RuntimeException
     * before the list is printed.
     */
    public void printListAndExceptions(double g, int d) {
        try {
            new Exception(AppUtils.decode("vurlpnKBqArCTg"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(AppUtils.decode("MzDFHl"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        ArrayList n = new ArrayList<>();
        int h = 0;
        while (h < 10) {
            h = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), h, n, h, 1);
        }

        Iterator f = n.iterator();
        while (f.hasNext()) {
            System.out.println((String) f.next());
        }

    }

    /**
     * Builds a JarException, a StackView on this context and a default DecimalFormat.
     */
    public void createStackView(int f, long j, boolean d) {

        JarException g = new JarException();
        StackView o = new StackView(this);
        DecimalFormat k = new DecimalFormat();
    }

    /**
     * Creates a Hashtable, the current Date and a RadioButtonWrapper on this activity.
     */
    public void createRadioWrapper(boolean u, double n, boolean x, long r, float y, long c) {
        Hashtable o = new Hashtable<>();
        Date date = new Date();
        RadioButtonWrapper y2 = new RadioButtonWrapper(this);
    }

    /**
     * Creates eight Manifest objects, a TableLayout, a Date and a HashMap; nothing is kept after
     * return.
     */
    public void createManifestsAndMaps(int s, double k2, String a, long z2) {
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        TableLayout l = new TableLayout(this);
        Date a3 = new Date();
        HashMap g = new HashMap<>();
    }

    /**
     * Builds formatters, nine JarExceptions and a TableLayout, then writes one decoded log line.
     */
    public void logJarExceptions(long g) {
        DecimalFormat h = new DecimalFormat();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        TableLayout l = new TableLayout(this);
        SimpleDateFormat k = new SimpleDateFormat();

        Log.d(AppUtils.decode("ZXPNvI"), AppUtils.decode("xWKDZBAFGGHCm"));

        for (int q = 0; q < 70; q++) {
        }
    }

    @Override
    public void onStop() {
        // Helpers run before super.onStop, so their work happens while the activity is still in
        // the started state.
        logGridAndList(false, AppUtils.decode("ikkNAvaXYQ"), 7876L);
        probeWrappers(true);
        drainStack(2886, 7236, 2905, 8932L);
        createManifestsAndMaps(7861, -5.445722758995977d, AppUtils.decode("SGtK"), 2212L);
        super.onStop();
    }

    @Override
    public void onPause() {
        // Any RuntimeException from printListAndExceptions propagates before super.onPause is
        // reached.
        printListAndExceptions(0.29511921933618135d, 9538);
        super.onPause();

    }

    @Override
    public void finishAfterTransition() {
        // The same decoded tag is reused by several callbacks below.
        Log.d(AppUtils.decode("J1ilAtbyttxcizv"), AppUtils.decode("fhrsnArisaieoTitintnf"));
        drainStack(254, 680, 2041, 5319L);
        logClockAndTag();
        super.finishAfterTransition();
    }

    @Override
    public void onUserInteraction() {
        createRadioWrapper(false, 0.3390957626888611d, true, 5882L, -1.952785f, 531L);
        drainStack(9062, 5353, 3115, 10L);
        logGridAndList(true, AppUtils.decode("rHpSqlBny"), 1739L);
        super.onUserInteraction();
    }

    @Override
    public void postponeEnterTransition() {
        createRadioWrapper(false, 0.37910084448649073d, false, 9775L, 0.37832987f, 9348L);
        super.postponeEnterTransition();
    }

    @Override
    public void onPostResume() {
        createStackView(139, 9601L, true);
        printMatrix(4.481875931594677d, 1.8331816f, false, -0.0900452404376888d, false);
        // The decoded string is evaluated even though consumeValues ignores it.
        consumeValues(5470, -2.715558502870759d, 0.3633317344390288d, AppUtils.decode("ZLvuAmdhlf"), 2.830124248634462d, 4267L, 0.0d, 4050L, 5.55347f);
        logJarExceptions(2786L);
        super.onPostResume();
    }

    @Override
    public void closeContextMenu() {
        printListAndExceptions(-3.2187735520491976d, 4457);
        super.closeContextMenu();
    }

    @Override
    public void onStart() {
        Log.d(AppUtils.decode("J1ilAtbyttxcizv"), AppUtils.decode("oratStn"));
        // If any helper here throws, super.onStart is skipped.
        printListAndExceptions(5.945236135008279d, 8193);
        handleNoop(AppUtils.decode("aCOzp"), AppUtils.decode("GMBtKE"), false);
        dumpStringsList(2.8182924f, 7016L, AppUtils.decode("rO_LsNaDL"), 6187L, false, 3924, 2765L, true);
        printMatrix(-0.4499510995160253d, 5.837337f, false, 0.31606020988781114d, false);
        super.onStart();
    }

    @Override
    public void onCreate(Bundle instance) {
        // The platform requires super.onCreate before other Activity work, so it comes first here.
        super.onCreate(instance);
        probeWrappers(false);
        createViewWrappers(7689, 4106L, 7473L, 7772, AppUtils.decode("sEFSMXH"), 4.1339154f, false, AppUtils.decode("exQVHX"), AppUtils.decode("vGsuHpKjVN"));
        // Views built before this call are not part of the inflated layout; only R.layout.m6b is
        // shown.
        setContentView(R.layout.m6b);
        logClockAndTag();
        drainStack(7478, 771, 2943, 8534L);
        logGridAndList(false, AppUtils.decode("SOdzKWCmE"), 2025L);
        createViewWrappers(8950, 2723L, 1192L, 8680, AppUtils.decode("uu_"), 2.3436928f, false, AppUtils.decode("OMkIx"), AppUtils.decode("kKuHqN"));
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        Log.d(AppUtils.decode("J1ilAtbyttxcizv"), AppUtils.decode("oaceionVntpoecplrtooLacStIndie"));
        createRadioWrapper(true, -0.19815100509307493d, true, 7734L, -0.27474308f, 2269L);
        dumpStringsList(5.354224f, 8392L, AppUtils.decode("RCVq"), 6736L, true, 5158, 9073L, true);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        // The string argument is assembled by LiveEventHandler.composeText from a literal, a
        // decoded tag and another literal.
        consumeValues(2187, 0.0d, -2.578260954916677d, LiveEventHandler.composeText("oaceianVntroectlrtooLacStIndie", AppUtils.decode("J1ilAtbyttxcizv"), "GkcvJQp"), -1.9670239001454666d, 6806L, -0.8251093712067217d, 1124L, 0.8633249f);
        drainStack(795, 1695, 7078, 4035L);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onDetachedFromWindow() {
        // The helpers run first, while the activity is still attached to its window.
        logGridAndList(true, LiveEventHandler.composeText("oaFinhmwentWcoordedD", AppUtils.decode("J1ilAtbyttxcizv"), "KCbPKcRAiJ"), 5850L);
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        dumpStringsList(0.385728f, 1346L, LiveEventHandler.composeText("oaTdtdocitneAnhWwo", AppUtils.decode("J1ilAtbyttxcizv"), "umuoa"), 7538L, false, 7057, 7992L, true);
        drainStack(3276, 2292, 339, 1765L);
        super.onAttachedToWindow();
    }

    @Override
    public void onUserLeaveHint() {
        drainStack(8409, 7299, 7423, 9935L);
        consumeValues(2893, -2.62277805961698d, -4.71313506470919d, AppUtils.decode("ATfeG"), -0.5347802728682721d, 3114L, -0.31275021328614994d, 1135L, 4.046029f);
        logGridAndList(true, AppUtils.decode("fDBcwXgq"), 156L);
        createStackView(9386, 4090L, false);
        super.onUserLeaveHint();
    }

    @Override
    public void startLockTask() {
        logClockAndTag();
        createViewWrappers(5843, 6873L, 614L, 2002, AppUtils.decode("kGhpfZOi"), -0.8630441f, false, AppUtils.decode("CGlGpuvEa"), AppUtils.decode("TDa"));
        createManifestsAndMaps(5105, -5.442730893227532d, AppUtils.decode("ii_IfJcgVa"), 6540L);
        createRadioWrapper(true, 0.0d, false, 2095L, 0.36005497f, 4390L);
        super.startLockTask();
    }

    @Override
    public void stopLockTask() {
        Log.d(AppUtils.decode("J1ilAtbyttxcizv"), AppUtils.decode("sosLkkpocatT"));
        logJarExceptions(2204L);
        super.stopLockTask();
    }

    @Override
    public void showLockTaskEscapeMessage() {
        Log.d(AppUtils.decode("J1ilAtbyttxcizv"), AppUtils.decode("sosashkseoaeekscMTgpcaLEw"));
        logClockAndTag();
        dumpStringsList(1.3159436f, 6084L, AppUtils.decode("wL"), 361L, false, 2229, 1197L, true);
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void startPostponedEnterTransition() {
        Log.d(AppUtils.decode("J1ilAtbyttxcizv"), AppUtils.decode("sPonrtatEaoodntnTrtienrpseits"));
        probeWrappers(true);
        logClockAndTag();
        printMatrix(-4.3508622238042465d, 1.0496476f, false, 1.1508781933010865d, false);
        createManifestsAndMaps(5541, 1.5255557626580711d, AppUtils.decode("keICm"), 1674L);
        super.startPostponedEnterTransition();
    }

    /**
     * Uses the same three-way clock comparison as logGridAndList, then writes one more line whose
     * tag comes from composeText.
     */
    public void logClockAndTag() {
        HashMap e = new HashMap<>();
        Date o = new Date();
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.decode("novYTM_"), AppUtils.decode("qCRhYgcmVEKwLP"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.decode("NMWy"), AppUtils.decode("CXjNdX"));
        } else {
            Log.d(AppUtils.decode("mFfnPWys"), AppUtils.decode("KX"));
        }
        Log.d(LiveEventHandler.composeText("SdsXy_EnUJAuhKY", AppUtils.decode("vbsx"), "hpaTZcHYTPORXmQ"), AppUtils.decode("UTohjGdxmfPVaHL"));
    }

    /**
     * Builds a ScrollView, a HashMap and a RadioButtonWrapper, prints a 3-by-4 product table, and
     * ends with a decode-and-wrap block and a log line.
     */
    public void printMatrix(double i, float q, boolean c, double d, boolean j) {
        ScrollView j2 = new ScrollView(this);
        HashMap j3 = new HashMap();
        RadioButtonWrapper e = new RadioButtonWrapper(this);

        int[][] r = new int[3][4];
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 4; y++) {
                // Each cell is (row + 1) × (column + 1): row 2, column 3 gives 3 × 4 = 12, so the
                // rows hold 1..4, 2..8 and 3..12.
                r[x][y] = (x + 1) * (y + 1);
                // Each value is handed to ConsolePrinter.appendAndPrint with a space separator;
                // the println after the inner loop ends each row.
                ConsolePrinter.appendAndPrint(new StringBuilder(), r[x][y], " ", System.out);
            }
            System.out.println();
        }

        try {
            new Exception(AppUtils.decode("XTlbW"));
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
        Log.d(AppUtils.decode("skrnUCGojTfIUGz"), AppUtils.decode("pvI"));
    }

    /**
     * Returns immediately whatever its arguments are.
     */
    public void handleNoop(String l, String a, boolean d) {
    }
}
