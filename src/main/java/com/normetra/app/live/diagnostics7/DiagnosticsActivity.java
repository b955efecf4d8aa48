/*
 * An Android Activity that answers lifecycle callbacks and the SensorListener, StatusListener and
 * ProbeCallback events by running a small set of helper methods, which write debug lines through
 * Log.d and System.out and build view wrappers and collections. The class has no fields, so no
 * state carries from one callback to the next. Each helper call depends only on the arguments and
 * clock reads of that call. Every overridden Activity method calls its super implementation:
 * onCreate does so first, and the rest do so last, after their helpers. The listener callbacks
 * call only the helpers.
 */
package com.normetra.app.live.diagnostics7;

import app.collections.MessageConverter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ScrollView;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticsActivity extends Activity
        implements SensorListener, StatusListener, ProbeCallback {

    /**
     * Runs fillList before the framework handling, passing the string returned by
     * LiveEventHandler.logAndDecode as the delta argument.
     */
    @Override
    public void showLockTaskEscapeMessage() {
        fillList(false, 0.0, LiveEventHandler.logAndDecode("sosashkseoaeekscMTgpcaLEw", AppUtils.unscramble("Zvty0vkiltcAiway"), "amhduXh"), AppUtils.unscramble("OsvFUZ"), 8.397098232859348);
        super.showLockTaskEscapeMessage();
    }

    /**
     * The result is always a new, empty Properties. Apart from that, the only visible output is
     * two debug log lines.
     */
    public Properties buildProperties(String format, float tuneDelta, String host, boolean burst, float depth, long interval, float progress) {
        new ProgressBarWrapper(this);
        new ScrollView(this);
        new Manifest();
        // System.currentTimeMillis is wall-clock time, so the first branch can run only if the
        // clock is set back between the two reads. Most calls land in the equal or later branch.
        long lastCommitMs = System.currentTimeMillis();
        // the clock only picks which line gets logged
        if (System.currentTimeMillis() < lastCommitMs)
            Log.d(AppUtils.unscramble("PsAP"), AppUtils.unscramble("qpfGpRgs"));
        else if (System.currentTimeMillis() == lastCommitMs)
            Log.d(AppUtils.unscramble("SmCUUqLp"), AppUtils.unscramble("wBcVQzzC"));
        else
            Log.d(AppUtils.unscramble("kzB_iSnagDRZwnx"), AppUtils.unscramble("ghb"));
        // This line runs after whichever branch was taken, so each call logs exactly two lines.
        Log.d(AppUtils.unscramble("MeSrsZECdcUi"), AppUtils.unscramble("PRwQsVHJHS"));
        return new Properties();
    }

    /**
     * The order is buildRadioPanel, then initWidgets (which ends in applyLevels), then
     * handleDelay, and finally the framework's own stopLockTask.
     */
    @Override
    public void stopLockTask() {
        buildRadioPanel(5422L, 0.48107457F, LiveEventHandler.logAndDecode("sosLkkpocatT", AppUtils.unscramble("Zvty0vkiltcAiway"), "yhiVxrpt"), 6.599759527522611, true);
        initWidgets();
        handleDelay(0.665547506412782);
        super.stopLockTask();
    }

    /**
     * Creates one FrameLayoutWrapper and three RadioButtonWrapper instances, with this activity as
     * their Context. None is returned or added to a view.
     */
    private void buildRadioPanel(long offset, float ambient, String hint, double noise, boolean flag) {
        new FrameLayoutWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
    }

    /**
     * Called from onCreate before setContentView, and also from stopLockTask, onFloatPairChanged
     * and onConfigChanged. Its last step hands fixed values to applyLevels, whose body is empty.
     */
    public void initWidgets() {
        new RadioButtonWrapper(this);
        new LinearLayoutWrapper(this);
        new JarException();
        new Date();
        applyLevels(AppUtils.unscramble("EuYZhYEBPF"), 4530, -1.3411426798287716, -3.757234956444959, -2.9580936497741375, -2.6928392885958763);
    }

    /**
     * Uses the same two-read clock logging as buildProperties, and always returns a new empty
     * String.
     */
    public String describeTime(String origin, double threshold, int guard, int anchor, boolean uniform, long step, double variance, int count, int batch) {
        new GridView(this);
        new RelativeLayoutWrapper(this);
        new RelativeLayoutWrapper(this);
        new RelativeLayoutWrapper(this);
        long lastCommitMs = System.currentTimeMillis();
        // the clock only picks which line gets logged
        if (System.currentTimeMillis() < lastCommitMs)
            Log.d(AppUtils.unscramble("uOlG_oOJiNhJRtl"), AppUtils.unscramble("rHIXeDyhj"));
        else if (System.currentTimeMillis() == lastCommitMs)
            Log.d(AppUtils.unscramble("RYccoLA"), AppUtils.unscramble("pLMaArfH"));
        else
            Log.d(AppUtils.unscramble("CClAoq"), AppUtils.unscramble("pfyK"));
        return new String();
    }

    /**
     * Runs three stages in sequence: odd-number summing, list filling through
     * MessageFilter.appendNext, and printing of that list. Called from onEnterAnimationComplete,
     * onUserLeaveHint and onPointMoved.
     */
    public void runLoopDemo(long tick, float tilt, double reading, int index, double offset, long interval, int frame, String label, float yaw) {
        new RadioButtonWrapper(this);
        new ArrayList<>();
        // running sum of the odd numbers from 1 to 10
        int oddSum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                oddSum += i;
                // Printing happens only on odd i, so a call prints 1, 4, 9, 16, 25: five lines,
                // each the running total after adding 1, 3, 5, 7, 9.
                System.out.println(oddSum);
            }
        }

        // the exception is only created, never thrown
        try {
            new Exception(AppUtils.unscramble("FRrsMHKyXFC"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        ArrayList<String> listA = new ArrayList<>();
        // The loop body is empty, and i takes whatever appendNext returns. The loop stops once
        // that value is 10 or more. listA is passed into each call, and the next loop prints
        // whatever it holds afterward.
        for (int i = 0; i < 10; i = MessageFilter.appendNext("Sgtinr", new StringBuilder(), i, listA, i, 1)) {
        }
        for (String ai : listA) {
            System.out.println(ai);
        }

        try {
            new Exception(AppUtils.unscramble("bNbXkinHQE"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs one line and runs printStack, which also ends in a fillList call, before the framework
     * transition starts.
     */
    @Override
    public void startPostponedEnterTransition() {
        Log.d(AppUtils.unscramble("Zvty0vkiltcAiway"), AppUtils.unscramble("sPonrtatEaoodntnTrtienrpseits"));
        printStack(1835, true, 408L);
        super.startPostponedEnterTransition();
    }

    /**
     * Logs the same fixed tag and message on every call, whatever arguments it receives.
     */
    public void logMessage(String line, boolean flag, long stamp, double bias) {
        Log.d(AppUtils.unscramble("QscBtGxKUi"), AppUtils.unscramble("ENsL_dTAV"));
    }

    /**
     * Starts from a fresh list on each call, so printed entries never accumulate across calls. The
     * list is filled by the same appendNext loop that runLoopDemo uses.
     */
    public void fillList(boolean flag, double force, String delta, String path, double deadband) {
        new TextViewWrapper(this);
        new ArrayList<>();
        ArrayList<String> listB = new ArrayList<>();
        for (int i = 0; i < 10; i = MessageFilter.appendNext("Sgtinr", new StringBuilder(), i, listB, i, 1)) {
        }
        for (String bi : listB) {
            System.out.println(bi);
        }
    }

    /**
     * The value returned by buildProperties is not kept. Only its log lines remain once
     * super.onAttachedToWindow runs.
     */
    @Override
    public void onAttachedToWindow() {
        Log.d(AppUtils.unscramble("Zvty0vkiltcAiway"), AppUtils.unscramble("oaTdtdocitneAnhWwo"));
        prepareBuffers(9860L, true, 1.9208891F, -1.7678520816282344, -7.862501545653378, false, -8.42312766179448, false);
        buildProperties(AppUtils.unscramble("BdueTcW"), 0.22034836F, AppUtils.unscramble("Lpz"), true, -0.91205794F, 2789L, -1.1703936F);
        super.onAttachedToWindow();
    }

    /**
     * Answers the sensor snapshot with a single fixed logMessage call. None of the snapshot values
     * is passed on.
     */
    @Override
    public void onSensorSnapshot(double stream, long stamp, int windowLen, double preMean, double postMean, double verdict, double shiftScore, double chiScore) {
        logMessage(AppUtils.unscramble("WxCzeZnxv"), true, 7392L, -1.0798171247984816);
    }

    /**
     * Creates one ArrayList per call and returns nothing. It is reached from onCreate,
     * onAttachedToWindow, onSampleReceived, onLabelChanged, onStatusReported, onPostResume,
     * onUserInteraction and onPointMoved.
     */
    public void prepareBuffers(long tick, boolean assistEnabled, float stepScale, double bias, double base, boolean mute, double offset, boolean emphasis) {
        new ArrayList<>();
    }

    /**
     * super.onCreate must come first for an Activity. After it come initWidgets, setContentView
     * with R.layout.m6u, createTables, logMessage, fillList and prepareBuffers, in that order.
     */
    @Override
    public void onCreate(Bundle mapNode) {
        super.onCreate(mapNode);
        initWidgets();
        setContentView(R.layout.m6u);

        createTables(-0.43968861476372845, 2.5010197654571207, -6.135151471245797, 7997, AppUtils.unscramble("lZTqxcIO"), 8446);
        logMessage(AppUtils.unscramble("BMPE_"), true, 6312L, 0.5125053838293765);
        fillList(false, -0.20895264614382725, AppUtils.unscramble("vgDMH"), AppUtils.unscramble("TNGHRcH"), 0.8694344341321212);
        prepareBuffers(1247L, false, -0.6197834F, -0.7958594381146742, -1.3900054776923771, true, 0.0, true);
    }

    /**
     * An empty body, so calls from initWidgets, onCountChanged and onConfigChanged have no effect
     * beyond evaluating their arguments.
     */
    public void applyLevels(String format, int level, double threshold, double exposure, double gain, double bias) {
    }

    /**
     * Runs prepareBuffers and then handleDelay. Neither one receives the incoming sample values.
     */
    @Override
    public void onSampleReceived(long key, double value, String format, String note, float tuneDelta) {
        prepareBuffers(6175L, true, 4.3823338F, -5.504822601582484, 4.521410019947937, true, -7.280217363839842, true);
        handleDelay(4.656110678571763);
    }

    /**
     * Like fillList's loop, but it uses MessageConverter.appendNext and a Stack, so printing
     * follows stack order rather than insertion order.
     */
    private void printStack(int cap, boolean value, long delay) {
        new ProgressBarWrapper(this);
        Stack<String> cid = new Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.appendNext("Sgtinr", new StringBuilder(), i, cid, i, 1)) {
        }
        // Popping is last-in first-out. Entries print in reverse of the order they were pushed,
        // and the stack is empty when the loop ends.
        while (!cid.isEmpty()) {
            System.out.println(cid.pop());
        }
        // Every printStack call ends with a fillList call, so each caller also gets that list's
        // output.
        fillList(true, 4.84107114021342, AppUtils.unscramble("fBNnl"), AppUtils.unscramble("Hyu"), -7.224555948898325);
    }

    /**
     * Runs fillList, then printStack (which runs fillList again), then initWidgets.
     */
    @Override
    public void onFloatPairChanged(float state, float confidence, double score, int index, int step, String desc, double threshold) {
        fillList(false, 5.522469283944876, AppUtils.unscramble("WxDAWzo"), AppUtils.unscramble("TSRdMOnR"), -4.7196633445076825);
        printStack(2419, false, 1714L);
        initWidgets();
    }

    /**
     * Runs three helpers in turn. Neither baseMs nor sampleRate reaches any of them.
     */
    @Override
    public void onCountChanged(long baseMs, int sampleRate) {
        buildProperties(AppUtils.unscramble("ndTk"), 2.2413878F, AppUtils.unscramble("KEBOPw"), false, 0.8345663F, -82L, 6.710434F);
        buildRadioPanel(6808L, 3.479281F, AppUtils.unscramble("PSfRRzBL"), -0.3943719779776864, true);
        applyLevels(AppUtils.unscramble("oqtPKS"), 1395, -3.3160096934648102, 5.031098788145407, -0.12495742758450779, 0.06367003080952927);
    }

    /**
     * Callers include stopLockTask, onSampleReceived, onLabelChanged, onRestart and onPointMoved.
     */
    public void handleDelay(double factor) {
        // no-op
    }

    /**
     * Passes a string from LiveEventHandler.logAndDecode to handleSizedEvent, then runs
     * describeTime (its result is not kept), then the framework's closeContextMenu.
     */
    @Override
    public void closeContextMenu() {
        handleSizedEvent(0.0F, false, 2639, 0.6185398211094459, 5787L, 281L, 2.9249036F, LiveEventHandler.logAndDecode("cCxuoMsteneteonl", AppUtils.unscramble("Zvty0vkiltcAiway"), "NiCdRYzpCt"));
        describeTime(AppUtils.unscramble("vV"), 0.134783019850106, 3451, 9556, true, 2173L, 2.68992947608921, 5583, 1753);
        super.closeContextMenu();
    }

    /**
     * An empty body. It is called from closeContextMenu, onEnterAnimationComplete,
     * onStatusReported, onResume and onScrollOffset.
     */
    public void handleSizedEvent(float base, boolean flag, int cap, double offset, long delay, long stamp, float scale, String format) {
    }

    /**
     * An empty body. It is called from onResetRequested, onEnterAnimationComplete, onPostResume
     * and onScrollOffset.
     */
    public void handleTimingEvent(float base, float jitter, long t1, double t2, String shutdown, long t3, long t4, long t5, long t6) {
    }

    @Override
    public void onLabelChanged(double omit, String munit) {
        prepareBuffers(7412L, false, -0.24992895F, 0.5618445462743353, 0.2921659160929695, false, 2.359600594053822, true);
        buildProperties(AppUtils.unscramble("vTLdhr_LA"), 0.0F, AppUtils.unscramble("Lp"), false, -1.4598008F, 7989L, -3.013421F);
        handleDelay(-1.2139003569995772);
    }

    /**
     * Runs printStack first, so its reversed output and the fillList that follows it come before
     * initWidgets and applyLevels.
     */
    @Override
    public void onConfigChanged(int capacity, String track, float ratio, boolean flag, String path, int nonce, String location, int offset, boolean stable) {
        printStack(5393, true, 6843L);
        initWidgets();
        applyLevels(AppUtils.unscramble("YiuXsODhkb"), 5676, -0.7432439775992592, 0.8560145789837456, -0.8399605500981082, 0.04398437268301336);
    }

    /**
     * Runs handleTimingEvent and then printStack.
     */
    @Override
    public void onResetRequested() {
        handleTimingEvent(4.642998F, 0.6421803F, 4105L, 0.0, AppUtils.unscramble("dw_dHMV_j"), 9221L, 856L, 4298L, 9481L);
        printStack(5140, false, 3384L);
    }

    /**
     * Called only from onCreate. It builds one HashMap, one DecimalFormat and six Hashtables, and
     * keeps none of them.
     */
    public void createTables(double baseline, double ratio, double latency, int window, String mode, int phase) {
        new HashMap<>();
        new DecimalFormat();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
    }

    /**
     * Logging and the radio wrappers happen before super.onPause.
     */
    @Override
    public void onPause() {
        logMessage(AppUtils.unscramble("ewm"), true, 1292L, 1.2194756887320388);
        buildRadioPanel(8685L, -1.4459671F, AppUtils.unscramble("TVXQ"), 4.61972536997301, true);
        super.onPause();
    }

    /**
     * runLoopDemo runs last before super here, so its console output follows that of the other
     * helpers.
     */
    @Override
    public void onEnterAnimationComplete() {
        handleTimingEvent(0.0F, -2.1635191F, 3102L, 0.05470111824142365, LiveEventHandler.logAndDecode("oemnlEnoettprCninmaioeAt", AppUtils.unscramble("Zvty0vkiltcAiway"), "pgfuLqaI"), 5442L, 7514L, 36L, 3357L);
        handleSizedEvent(5.2650023F, true, 6803, 0.1914455991044961, 7237L, 2932L, 0.0F, AppUtils.unscramble("SfCiu"));
        buildRadioPanel(3444L, 1.1830966F, AppUtils.unscramble("jhSua"), -1.3036885633585331, false);
        runLoopDemo(2929L, 0.40854537F, -0.8959826472040304, 711, -6.669949426669845, 604L, 181, AppUtils.unscramble("zyMIB_i"), -0.42862165F);
        super.onEnterAnimationComplete();
    }

    /**
     * The status values are not forwarded. Each helper receives fixed arguments.
     */
    @Override
    public void onStatusReported(String extras, long fetchMs, float fetchCeil, int candidate, long resultRate) {
        buildProperties(AppUtils.unscramble("OIyZi_h"), 0.9176982F, AppUtils.unscramble("RVu"), true, 0.6709299F, 3815L, -0.70058584F);
        prepareBuffers(3302L, false, 1.5736656F, -2.823561822393612, 0.0, false, -4.294906343785482, false);
        handleSizedEvent(-5.644065F, true, 2985, -0.9461192954504938, 3174L, 232L, -2.4103549F, AppUtils.unscramble("Aiy_bofxzO"));
        fillList(false, -5.419623796351689, AppUtils.unscramble("InkpgqS"), AppUtils.unscramble("brKZWj"), 2.3998395035226867);
    }

    /**
     * Runs four helpers, in order, before the framework's onPostResume.
     */
    @Override
    public void onPostResume() {
        handleTimingEvent(5.956604F, -3.8001695F, 5850L, 1.5377194065425717, AppUtils.unscramble("xoabeya"), 5162L, 3846L, 6284L, 2165L);
        logMessage(AppUtils.unscramble("qLY"), true, 7171L, 0.5755131030876319);
        prepareBuffers(6016L, true, 2.4861486F, 0.3967950289997664, -0.3444164627841083, true, 0.7886260557662004, true);
        buildProperties(AppUtils.unscramble("koIC_wI"), 0.04063177F, AppUtils.unscramble("ifDBY"), false, -0.72999084F, 4578L, 0.29460776F);
        super.onPostResume();
    }

    /**
     * Passes a string from LiveEventHandler.logAndDecode as the line argument to logMessage, which
     * logs its own fixed text anyway.
     */
    @Override
    public void onRestart() {
        logMessage(LiveEventHandler.logAndDecode("otRtrnsae", AppUtils.unscramble("Zvty0vkiltcAiway"), "piAxqXD"), false, 6333L, 3.3155217765506455);
        describeTime(AppUtils.unscramble("LPATM"), 7.020464578342622, 4459, 898, false, 4162L, 0.8650173649613819, 5100, 4209);
        handleDelay(-0.23880924694917838);
        buildRadioPanel(2826L, -6.06275F, AppUtils.unscramble("UddteL"), 0.700887514359327, true);
        super.onRestart();
    }

    /**
     * Runs one helper before super.onResume.
     */
    @Override
    public void onResume() {
        handleSizedEvent(0.35047728F, true, 2391, -0.5164688502914485, 9609L, 2308L, 1.9479232F, AppUtils.unscramble("kCCdgs"));
        super.onResume();
    }

    /**
     * The framework calls this on each touch or key event, so these three helpers run once per
     * interaction.
     */
    @Override
    public void onUserInteraction() {
        fillList(true, -1.546709370084411, AppUtils.unscramble("LCBVjkv"), AppUtils.unscramble("ntqaZ"), 0.5615236141972773);
        prepareBuffers(-20L, false, 7.95608F, 0.33302721440561667, -4.139827908148975, true, -1.3801919771730273, true);
        logMessage(AppUtils.unscramble("GYPXlK"), true, 4968L, 5.249887537451026);
        super.onUserInteraction();
    }

    /**
     * Passes a string from LiveEventHandler.logAndDecode into runLoopDemo as its label, then runs
     * fillList before super.
     */
    @Override
    public void onUserLeaveHint() {
        runLoopDemo(9635L, -4.900418F, -1.2363162619594905, 3580, 4.776945350038084, 2006L, 7622, LiveEventHandler.logAndDecode("orenenLtvesaiUH", AppUtils.unscramble("Zvty0vkiltcAiway"), "zTk"), 0.0F);
        fillList(false, -0.9862266365245743, AppUtils.unscramble("QOsiwcAyPK"), AppUtils.unscramble("tnaQAYjXU"), -1.3514112345477651);
        super.onUserLeaveHint();
    }

    /**
     * Runs handleTimingEvent and handleSizedEvent, both with empty bodies. The scroll values are
     * not passed on.
     */
    @Override
    public void onScrollOffset(float baseline, boolean flag, float ceiling, float floor, float other, boolean value) {
        handleTimingEvent(2.682314F, -4.1141667F, 1207L, -1.4222343346758906, AppUtils.unscramble("SJo"), 3919L, 7153L, 8556L, 9713L);
        handleSizedEvent(0.36444294F, true, 267, -3.2025196826247138, 9751L, 3728L, -2.7539217F, AppUtils.unscramble("MLWlSnsSB"));
    }

    /**
     * The from and to coordinates are not read. Each move runs handleDelay, prepareBuffers and
     * then runLoopDemo.
     */
    @Override
    public void onPointMoved(float from, float to) {
        handleDelay(0.5872785749788427);
        prepareBuffers(1594L, false, -1.1627936F, -1.2133582348613428, 0.7347539542249505, false, 4.165960112773293, false);
        runLoopDemo(5914L, 6.8870354F, -8.964053118649142, 7430, 2.6765776106827124, 9683L, 8504, AppUtils.unscramble("jhst_j"), -0.93484765F);
    }
}
