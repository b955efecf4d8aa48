/*
 * An Android activity that answers every LiveEventListener and StatusListener callback, and many
 * lifecycle and window events, by calling the same small set of helper methods. The helpers build
 * views, wrappers, formats and collections with this activity as Context, write debug log lines,
 * and print fixed number patterns to standard output. No helper reads or writes a field, so no
 * state is shared between calls and the helpers can run in any order. The layout is inflated only
 * in onCreate. Every other framework override runs its helpers first and calls its super method as
 * its last step.
 */
package com.normetra.app.live.diagnostics5.ui.screens.status.playback;

import maps.MapHelper;

import collect.StackHelper;

import keys.KeyBuilder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;

import output.ConsolePrinter;

import com.normetra.app.live.R;
import com.normetra.app.live.helpers.ListHelper;
import com.normetra.app.live.helpers.TextHelper;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import text.TextDecoder;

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

public class LiveStatusActivity extends Activity implements LiveEventListener, StatusListener {
    /**
     * Three printing helpers run here. logAndPrintList ends by calling printMapAndTimes itself, so
     * one position update prints the map, the clock log lines and the 3x4 table twice, and then
     * the odd running sums 1, 4, 9, 16, 25.
     */
    @Override
    public void onPositionUpdated(float progress, long duration, double rate, long elapsed, float remaining, String status) {

        printMapAndTimes(2.5458801487251095, TextDecoder.decode("ecJNlVMt"), -2.1802263F, TextDecoder.decode("wMTtVWPA"), TextDecoder.decode("mAhRQ_Sij"), 8662, 8.601515F, 5.031175253636887);

        logAndPrintList(2632L, TextDecoder.decode("eF"), TextDecoder.decode("NHr"), true, 9141, 1.169844492402865, TextDecoder.decode("yEOVhSknh"));

        printOddSums(TextDecoder.decode("JMtTz_O"), false, TextDecoder.decode("JfWkSqeW"));

    }

    /**
     * This is the StatusListener callback. It builds a scroll view through showScrollView and then
     * prints the odd running sums.
     */
    @Override
    public void onPlaybackStatusChanged(boolean isBuffering, boolean isMuted, long position, boolean isLooping, String track, long duration) {

        showScrollView(-1.5393704F, 2.3721966572510205, true, TextDecoder.decode("NMdAyOoSEx"), 1760L, TextDecoder.decode("vfKPxggNbC"), -5.093778F, TextDecoder.decode("sopcLRnSW"), TextDecoder.decode("ziSauiOZMB"));

        printOddSums(TextDecoder.decode("XbryvHlg"), true, TextDecoder.decode("Du"));

    }

    /**
     * Only sumAndPrintStack runs. It prints the odd running sums and then empties a newly filled
     * stack to standard output.
     */
    @Override
    public void onCounterUpdated(String label, int current, float average) {

        sumAndPrintStack(0.18816161F, 6.6956778F, 6.593261F, 4634L, 3.8954198F, false, 1108, TextDecoder.decode("Aj_AjYgatU"));

    }

    /**
     * A manifest, an image wrapper, a decimal format and the seek bar views are built and one
     * debug line is logged before the time is taken. The returned Date therefore marks the moment
     * after that work, not the moment of the call.
     */
    public Date currentDate() {

        Manifest manifest = new Manifest();

        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);

        DecimalFormat decimalFormat = new DecimalFormat();

        setupSeekBarView(true, true, 5599, 3959, true, false, 1.4536781F);

        Log.d(TextDecoder.decode("dqolclEfHcPA"), TextDecoder.decode("fcsGSD"));

        return new Date();
    }

    /**
     * A list view is built and refreshDateState runs, which takes the time again, before the
     * framework shows its own escape message.
     */
    @Override
    public void showLockTaskEscapeMessage() {

        createListViewObject(true, false, TextHelper.compose("sosashkseoaeekscMTgpcaLEw", TextDecoder.decode("Vcty2vtixtcAisch"), "mZ"));

        refreshDateState(true, TextDecoder.decode("cp"), true, 0.0, false, 0.7592317631102676, -0.5903118553541187, TextDecoder.decode("Es_QcTPTOS"), 3084L);

        super.showLockTaskEscapeMessage();
    }

    /**
     * Five helpers run before the menu closes: a debug line, empty Properties, a table layout, the
     * widget set from createEmptyString, and a seek bar.
     */
    @Override
    public void closeContextMenu() {

        Log.d(TextDecoder.decode("Vcty2vtixtcAisch"), TextDecoder.decode("cCxuoMsteneteonl"));

        createEmptyProperties(true, 0.0, 0.0F, -3.122872F, 3830);

        setupTableLayout(2193L, 947, -0.9296255F);

        createEmptyString();

        setupSeekBarView(false, false, 281, 3303, false, true, -0.31633252F);

        super.closeContextMenu();
    }

    @Override
    public void onStop() {

        printOddSums(TextDecoder.decode("eCPUT"), false, TextDecoder.decode("kA"));

        printMapAndTimes(1.6187160513398524, TextDecoder.decode("ccu"), 0.0F, TextDecoder.decode("GbHNz"), TextDecoder.decode("Cw"), 8393, 0.0F, 0.8083543889135245);

        // Android requires lifecycle overrides such as onStop to call through to super. If the
        // call is skipped, the framework throws SuperNotCalledException.
        super.onStop();
    }

    /**
     * The four helpers only print and build local objects, and nothing is stored in fields, so
     * nothing here needs releasing before super.onDestroy.
     */
    @Override
    public void onDestroy() {

        printOddValues(-1.3740196107226819, -2.0009294F, false, 9281L, 9440L, true);

        showScrollView(1.6854926F, 0.0, true, TextDecoder.decode("gAmgcHMIAU"), 2604L, TextDecoder.decode("mHI"), -2.143392F, TextDecoder.decode("PUZqpb"), TextDecoder.decode("FBMsT_CEwu"));

        printOddSums(TextDecoder.decode("JRzsqydiV"), false, TextDecoder.decode("oRLSZFuQ"));

        sumAndPrintStack(-1.4019152F, 2.9535656F, -5.2839675F, 2640L, 0.672403F, false, 1797, TextDecoder.decode("KTmprEW"));

        super.onDestroy();
    }

    /**
     * A grid view, a check box wrapper, a decimal format and a relative layout wrapper are built
     * against this activity. Each call then returns its own new empty String instance.
     */
    public String createEmptyString() {

        GridView gridView = new GridView(this);

        CheckBoxWrapper checkBoxWrapper = new CheckBoxWrapper(this);

        DecimalFormat decimalFormat = new DecimalFormat();

        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(this);

        return new String();
    }

    /**
     * Four helpers run, two of which print the 3x4 table and two of which print the odd values.
     */
    @Override
    public void onRestart() {

        logAndPrintList(6773L, TextDecoder.decode("XYXJ_fFAI"), TextDecoder.decode("fBZDcKZQk"), true, 9006, -0.9031485576603753, TextDecoder.decode("JSYehZag"));

        printOddValues(1.8150847252039877, 1.3654788F, true, 84L, 5207L, true);

        printMapAndTimes(2.3027321231466464, TextDecoder.decode("nOMJwNMGA"), -8.541908F, TextDecoder.decode("HHubDTXpPp"), TextDecoder.decode("zfnRRzAmY"), 5287, -1.3663348F, 2.035196471912841);

        refreshDateState(true, TextDecoder.decode("UNofhP"), true, 0.0, false, -3.4428356757891394, 5.9844964651591095, TextDecoder.decode("RZgsfB"), 868L);

        super.onRestart();
    }

    /**
     * A new seek bar, a Date and a text view wrapper are built on every call. None is returned or
     * stored, so a caller never gets the same view twice.
     */
    public void setupSeekBarView(boolean isBuffering, boolean isMuted, int position, int duration, boolean isLooping, boolean active, float track) {

        SeekBar seekBar = new SeekBar(this);

        Date date = new Date();

        TextViewWrapper textViewWrapper = new TextViewWrapper(this);

        for (int i = 0; i < 83; i++) {
        }
    }

    /**
     * A JarException, a raw ArrayList and a Date are created, and then a new empty Properties is
     * returned. Each caller gets a separate instance.
     */
    private Properties createEmptyProperties(boolean needsPermission, double activityState, float interactionMode, float layout, int element) {

        JarException jarException = new JarException();

        ArrayList arrayList = new ArrayList();

        Date date = new Date();

        for (int i = 0; i < 28; i++) {
        }

        return new Properties();
    }

    /**
     * An image view wrapper and a scroll view are built with this activity as Context. This method
     * attaches neither of them to the content view.
     */
    public void showScrollView(float progress, double duration, boolean status, String track, long position, String index, float current, String details, String reason) {

        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);

        ScrollView scrollView = new ScrollView(this);

    }

    /**
     * This runs when the window detaches. It builds a list view and takes the time through
     * refreshDateState before calling the framework.
     */
    @Override
    public void onDetachedFromWindow() {

        createListViewObject(false, true, TextDecoder.decode("fZwifsl"));

        refreshDateState(false, TextDecoder.decode("tADAcG"), true, -2.5538081952823632, false, -5.86188258511525, 1.6988477866044485, TextDecoder.decode("JTtipXIE"), 8867L);

        super.onDetachedFromWindow();
    }

    /**
     * The fixed array 1 to 5 is walked and every element with an odd remainder is printed, so each
     * call prints 1, 3 and 5 on separate lines.
     */
    public void printOddValues(double timestamp, float current, boolean appeared, long timeout, long position, boolean active) {

        Button button = new Button(this);

        int[] numbers = {1, 2, 3, 4, 5};

        for (int i = 0; i < numbers.length; i++) {
            int number = numbers[i];
            if (number % 2 != 0) {
                System.out.println(number);
            }
        }
    }

    /**
     * Android waits for onPause to return before the next activity resumes. The map, timing and
     * table printing here therefore adds directly to that handover.
     */
    @Override
    public void onPause() {

        Log.d(TextDecoder.decode("Vcty2vtixtcAisch"), TextDecoder.decode("osuePan"));

        createEmptyString();

        printMapAndTimes(0.0, TextDecoder.decode("rJhzZUR_p"), -1.2363602F, TextDecoder.decode("CGMvaKX"), TextDecoder.decode("LbTF"), 2437, -3.0378528F, 1.592954641147274);

        printOddValues(7.045307032261399, 2.4913359F, false, 273L, 4242L, false);

        super.onPause();
    }

    /**
     * The time is taken through currentDate, then empty Properties and a table layout are built.
     * The returned Date and Properties are dropped.
     */
    @Override
    public void onRemoteCommandReceived(String command, double timestamp, int retries, String details, int errorCode, long sequence, String reason, int priority) {

        currentDate();

        createEmptyProperties(false, -1.7040821561011894, -3.1397815F, -2.1326797F, 3812);

        setupTableLayout(8237L, 5460, -0.81526697F);
    }

    /**
     * Three phases run in order: a map is filled and printed, debug lines record how the clock
     * moved between readings, and then a 3x4 multiplication table is printed.
     */
    public void printMapAndTimes(double duration, String track, float current, String details, String reason, int errorCode, float delta, double value) {

        Manifest manifest = new Manifest();

        HashMap map = new HashMap<>();

        // the helper stores the entry and yields the next counter value
        for (int i = 0; i < 10; i = MapHelper.putAndStep(i, map, KeyBuilder.build("Kye", new StringBuilder(), i), i, 1)) {
        }

        // A HashMap iterates in hash order, not insertion order, so the entries may print in a
        // different order from the one in which MapHelper added them.
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }

        // Every branch test takes a new currentTimeMillis reading. The first branch fires only if
        // the wall clock was set back after t1. The second fires if the clock is still in the same
        // millisecond. Otherwise the third fires. Example: with t1 = 1000, a first reading of 1000
        // fails the first test; the else-if then reads 1001, so the third branch logs.
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            Log.d(TextDecoder.decode("ckzm"), TextDecoder.decode("Bg"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(TextDecoder.decode("jYJqAxOfXI"), TextDecoder.decode("yGfVOedYm"));
        } else {
            Log.d(TextDecoder.decode("dubAwjqoSolgLK"), TextDecoder.decode("El_"));
        }

        // The same three-way check repeats against a new start time, so each call writes exactly
        // two of the six possible debug lines.
        long t2 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t2) {
            Log.d(TextDecoder.decode("ZaQC"), TextDecoder.decode("sCGC"));
        } else if (System.currentTimeMillis() == t2) {
            Log.d(TextDecoder.decode("GhIn"), TextDecoder.decode("U_icihAxV_"));
        } else {
            Log.d(TextDecoder.decode("vdXPzfQvig"), TextDecoder.decode("iHHQNgypkV"));
        }

        // Each cell is set to (row+1)*(col+1) and handed to ConsolePrinter with a one-space
        // string. A line break follows each row, so the rows read 1 2 3 4, then 2 4 6 8, then 3 6
        // 9 12.
        int[][] matrix2d = new int[3][4];
        for (int i2 = 0; i2 < 3; i2++) {
            for (int j2 = 0; j2 < 4; j2++) {
                matrix2d[i2][j2] = (i2 + 1) * (j2 + 1);
                ConsolePrinter.printValue(new StringBuilder(), matrix2d[i2][j2], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * One line is logged. The list is filled while the counter returned by ListHelper stays below
     * 10. The items print in list order, and then printMapAndTimes runs, so this output always
     * includes the map and the table too.
     */
    public void logAndPrintList(long timestamp, String event, String type, boolean needsPermission, int current, double delta, String reason) {

        Log.d(TextDecoder.decode("JVV_vAfw"), TextDecoder.decode("krDshGu"));

        ArrayList<String> list = new ArrayList<>();

        // the helper adds the item and yields the next counter value
        for (int i = 0; i < 10; i = ListHelper.addAndStep("Sgtinr", new StringBuilder(), i, list, i, 1)) {
        }

        for (String item : list) {
            System.out.println(item);
        }

        printMapAndTimes(-4.054521519064933, TextDecoder.decode("MXrTdxTclf"), 0.8158474F, TextDecoder.decode("YIiZlba"), TextDecoder.decode("kDRgAzoBA"), 2513, 2.6871767F, -0.683538876757354);

    }

    /**
     * A single sumAndPrintStack call runs. Its last argument is built by TextHelper.compose rather
     * than by TextDecoder alone.
     */
    @Override
    public void onLocalVoiceInteractionStarted() {

        sumAndPrintStack(-0.9156701F, 0.6948066F, 0.20775294F, 216L, 2.4758253F, false, 1305, TextHelper.compose("oaceianVntroectlrtooLacStIndie", TextDecoder.decode("Vcty2vtixtcAisch"), "lp"));

        super.onLocalVoiceInteractionStarted();
    }

    /**
     * This is the no-argument voice callback. It runs four helpers and takes the time once through
     * currentDate.
     */
    @Override
    public void onVoiceStateChanged() {

        sumAndPrintStack(2.704048F, -2.12138F, 1.6895449F, 6644L, 2.4902792F, false, 6270, TextDecoder.decode("OmrdtbYTD"));

        setupTableLayout(6225L, 1225, 4.9971285F);

        createEmptyString();

        currentDate();
    }

    /**
     * Three helpers run: the time is taken, the 3x4 table is printed, and the widget set from
     * createEmptyString is built.
     */
    @Override
    public void onLocalVoiceInteractionStopped() {

        refreshDateState(false, TextDecoder.decode("PRkFS__zGd"), true, -0.305254110791781, true, 1.73011374996877, -7.38584573717346, TextDecoder.decode("Fha"), 1900L);

        printMatrix(TextDecoder.decode("ITGiiONtQ"), 9271);

        createEmptyString();

        super.onLocalVoiceInteractionStopped();
    }

    /**
     * A list view is built, the time is taken, and the map, timing and table output is printed,
     * followed by the odd running sums.
     */
    @Override
    public void stopLocalVoiceInteraction() {

        createListViewObject(true, true, TextDecoder.decode("Tywgqn"));

        currentDate();

        printMapAndTimes(-3.8051139737994495, TextDecoder.decode("zcI"), 1.2170424F, TextDecoder.decode("Iu"), TextDecoder.decode("xji"), 3986, -0.72351515F, -3.013834320404289);

        printOddSums(TextDecoder.decode("ScSX"), false, TextDecoder.decode("ujdHZ"));

        super.stopLocalVoiceInteraction();
    }

    /**
     * Before lock task mode is stopped, this prints the stack output and the map, timing and table
     * output, then builds a table layout and the widget set.
     */
    @Override
    public void stopLockTask() {

        sumAndPrintStack(1.9531277F, -0.72081566F, 0.44159043F, 4501L, 7.4603505F, false, 1589, TextDecoder.decode("zf"));

        printMapAndTimes(-0.5738755535292637, TextDecoder.decode("XcdcZMkAj"), -1.1117048F, TextDecoder.decode("vSYhw"), TextDecoder.decode("VlygFaixxU"), 1102, 0.15829039F, -3.645011992742776);

        setupTableLayout(6826L, 6405, 0.43322158F);

        createEmptyString();

        super.stopLockTask();
    }

    /**
     * One debug line is written before the summing and one after it, then the running totals of
     * the odd numbers up to 10 are printed.
     */
    private void printOddSums(String track, boolean activityState, String interactionMode) {

        Log.d(TextDecoder.decode("mNZrA_mqOLSisHc"), TextDecoder.decode("bZSYShanzbtnX"));

        try {
            new Exception(TextDecoder.decode("zS_plXpopM_a"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Log.d(TextDecoder.decode("rL"), TextDecoder.decode("GcWcvMqqBhqbCYx"));

        int sum = 0;
        int i = 1;
        // i runs from 1 to 10 inclusive. Even values are skipped but still move i forward, so the
        // totals always print as 1, 4, 9, 16, 25 and the loop ends after ten passes.
        while (i <= 10) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }

    }

    /**
     * One line is logged, the time is taken, and the table is printed. logAndPrintList then prints
     * the list, map and table again.
     */
    @Override
    public void startPostponedEnterTransition() {

        Log.d(TextDecoder.decode("Vcty2vtixtcAisch"), TextDecoder.decode("sPonrtatEaoodntnTrtienrpseits"));

        currentDate();

        printMatrix(TextDecoder.decode("YruvlqTYFC"), 2083);

        logAndPrintList(4290L, TextDecoder.decode("RsKF_r"), TextDecoder.decode("Y_ReFE_"), true, 6395, 4.357657274844823, TextDecoder.decode("SMKqPS"));

        super.startPostponedEnterTransition();
    }

    /**
     * A scroll view is built, the time is taken, the values 1, 3, 5 are printed, and the sums and
     * stack contents are printed.
     */
    @Override
    public void onMeterReadingChanged(boolean active, double level, double max, long window, double floor, float thresholdDb) {

        showScrollView(-0.7025241F, 5.008818303364192, true, TextDecoder.decode("JEuZZqM_d"), 227L, TextDecoder.decode("aDJZgy"), 3.758571F, TextDecoder.decode("eBPjH"), TextDecoder.decode("cVV_vl"));

        currentDate();

        printOddValues(0.0, 0.95740336F, true, 7906L, 4525L, true);

        sumAndPrintStack(0.8471986F, 0.07179147F, -2.9144516F, 6010L, -0.48546267F, false, 3483, TextDecoder.decode("SQRAnKuz"));
    }

    /**
     * A list view and a button are built against this activity, and a new plain Object is
     * returned. Every caller in this class drops that Object.
     */
    public Object createListViewObject(boolean needsPermission, boolean activityState, String interactionMode) {

        ListView listView = new ListView(this);

        Button button = new Button(this);

        for (int i = 0; i < 38; i++) {
        }

        return new Object();
    }

    /**
     * A list view, empty Properties and a scroll view are built before lock task mode is entered.
     */
    @Override
    public void startLockTask() {

        createListViewObject(false, false, TextHelper.compose("sLarTtkkcsaot", TextDecoder.decode("Vcty2vtixtcAisch"), "HtQd"));

        createEmptyProperties(true, 4.408403404890721, -1.8676033F, -1.6262832F, 1035);

        showScrollView(7.1561613F, 4.273025570409893, true, TextDecoder.decode("CCjX"), 5923L, TextDecoder.decode("tgvrYw"), 1.4911733F, TextDecoder.decode("MrnWbv"), TextDecoder.decode("CIZL"));

        super.startLockTask();
    }

    /**
     * The list, map and table output is printed before entry transitions are postponed.
     */
    @Override
    public void postponeEnterTransition() {

        logAndPrintList(147L, TextDecoder.decode("whq"), TextDecoder.decode("tPXCUhYvPY"), true, 5911, 3.820878028319129, TextDecoder.decode("HKI"));

        super.postponeEnterTransition();
    }

    /**
     * This runs after onResume. It prints 1, 3, 5 and then hands over to the framework.
     */
    @Override
    public void onPostResume() {

        printOddValues(2.086221041322906, 0.0F, true, -80L, 9757L, true);

        super.onPostResume();
    }

    /**
     * This runs when the entry animation finishes. It builds the widget set, prints the sums,
     * stack, and odd values, and takes the time twice before calling the framework.
     */
    @Override
    public void onEnterAnimationComplete() {

        createEmptyString();

        sumAndPrintStack(2.310682F, 0.0F, 5.2907305F, 2999L, 1.9589818F, true, 3428, TextDecoder.decode("UQopbvGqy"));

        printOddValues(-1.42152772903596, -3.590287F, false, 8972L, 1703L, false);

        refreshDateState(true, TextDecoder.decode("hF"), true, -2.0854970749862676, false, 0.9929622959872296, 6.4525948839057365, TextDecoder.decode("Wn"), 1471L);

        super.onEnterAnimationComplete();
    }

    /**
     * The Date from currentDate is not kept. Each call therefore only repeats that method's object
     * building and its debug line.
     */
    public void refreshDateState(boolean needsPermission, String track, boolean activityState, double timestamp, boolean appeared, double timeout, double position, String index, long base) {

        currentDate();

        for (int i = 0; i < 70; i++) {
        }
    }

    /**
     * This prints the same 3x4 product table that closes printMapAndTimes, without the map or the
     * clock checks.
     */
    private void printMatrix(String event, int timestamp) {

        int rows = 3, cols = 4;
        int[][] matrix2d = new int[rows][cols];
        for (int i2 = 0; i2 < rows; i2++) {
            for (int j2 = 0; j2 < cols; j2++) {
                matrix2d[i2][j2] = (i2 + 1) * (j2 + 1);
                ConsolePrinter.printValue(new StringBuilder(), matrix2d[i2][j2], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * The odd running sums are printed first. Then a stack is filled while StackHelper's returned
     * counter stays below 10.
     */
    public void sumAndPrintStack(float timestamp, float current, float average, long sequence, float priority, boolean needsPermission, int current1, String event) {

        int sum2 = 0;
        int i = 1;
        while (i <= 10) {
            if (i % 2 != 0) {
                sum2 += i;
                System.out.println(sum2);
            }
            i++;
        }

        Stack<String> stack = new Stack<>();
        // the helper pushes the item and yields the next counter value
        for (int i2 = 0; i2 < 10; i2 = StackHelper.pushAndStep("Sgtinr", new StringBuilder(), i2, stack, i2, 1)) {
        }
        // Popping until the stack is empty prints the items last-pushed first and leaves the stack
        // empty. Iterating a Stack instead would go from bottom to top.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * A SimpleDateFormat with the default pattern and locale, a table layout and a raw Hashtable
     * are built. Nothing is returned.
     */
    public void setupTableLayout(long timestamp, int current, float delta) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

        TableLayout tableLayout = new TableLayout(this);

        Hashtable hashtable = new Hashtable<>();

        for (int i = 0; i < 58; i++) {
        }
    }

    /**
     * Android calls this when the user chooses to send the activity to the background. Only a
     * scroll view is built before the framework runs.
     */
    @Override
    public void onUserLeaveHint() {

        showScrollView(0.84346026F, 0.6530892841789635, true, TextHelper.compose("orenenLtvesaiUH", TextDecoder.decode("Vcty2vtixtcAisch"), "JfhHMgd"), 750L, TextDecoder.decode("nFqFH"), 1.6627824F, TextDecoder.decode("ZsoG"), TextDecoder.decode("PBAjLezzQ"));

        super.onUserLeaveHint();
    }

    /**
     * The map, timing and table output is printed and the time is taken before the
     * transition-aware finish starts.
     */
    @Override
    public void finishAfterTransition() {

        printMapAndTimes(3.824571287097039, TextHelper.compose("fhrsnArisaieoTitintnf", TextDecoder.decode("Vcty2vtixtcAisch"), "hb"), 0.5950427F, TextDecoder.decode("Nm"), TextDecoder.decode("nkMkNebF"), 8515, 4.350865F, 3.809180352266368);

        refreshDateState(true, TextDecoder.decode("aBLjt_"), true, -3.9205512468506507, true, -2.1761476820815426, -2.263575532445933, TextDecoder.decode("voBdlNcA"), 1876L);

        super.finishAfterTransition();
    }

    /**
     * A scroll view is built, the table is printed, and then the list, map and table output is
     * printed, all before super.onStart.
     */
    @Override
    public void onStart() {

        showScrollView(-4.924124F, -2.151391960484455, true, TextDecoder.decode("NZZRJMr"), 8709L, TextDecoder.decode("ECnMKGtG"), -5.2206597F, TextDecoder.decode("YqeDJvR"), TextDecoder.decode("alIWDRm"));

        printMatrix(TextDecoder.decode("eTZYoR"), 9523);

        logAndPrintList(6728L, TextDecoder.decode("EVCirdhFV"), TextDecoder.decode("qESnAKfOd"), true, 4080, 0.5726352029192792, TextDecoder.decode("YtXnuHSge"));

        super.onStart();
    }

    /**
     * super.onCreate runs first, as Android requires, because the Context-backed views that the
     * helpers build depend on the activity having been set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        currentDate();

        createListViewObject(true, true, TextDecoder.decode("drHFk"));

        createEmptyProperties(true, -1.3023704080011251, 0.0F, 2.8966575F, 9942);

        // This is the only place where the layout is inflated. None of the helpers before or after
        // this call looks up or changes views inside it.
        setContentView(R.layout.m6j);

        createListViewObject(false, false, TextDecoder.decode("fSX"));

        refreshDateState(true, TextDecoder.decode("QfugjY"), true, -1.7273022547649861, false, -4.329440710167032, -1.5181328660822593, TextDecoder.decode("wUFfeFOia"), 6543L);

        setupSeekBarView(true, true, 9853, 7395, false, false, 0.0F);

    }

    /**
     * A seek bar and a list view are built, then the sums and stack contents are printed.
     */
    @Override
    public void onStatusFlagsChanged(String track, boolean needsPermission, boolean activityState, boolean interactionMode) {

        setupSeekBarView(false, true, 9064, 7401, true, true, -2.7995515F);

        createListViewObject(true, false, TextDecoder.decode("ZB"));

        sumAndPrintStack(5.114511F, 0.6109734F, 5.609783F, 5721L, -1.1283357F, false, 2131, TextDecoder.decode("WxstLvKQr"));
    }
}
