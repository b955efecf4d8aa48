/*
 * Runs a fixed set of local helper routines from Activity lifecycle hooks and from RTC and signal
 * callback overrides, and no callback reads any of its arguments. Every overridden Activity method
 * does its helper calls first and then calls the superclass. onCreate is the exception: it calls
 * super before anything else and sets layout R.layout.m69 partway through. The helpers build
 * Android views, text formats and wrapper objects with this Activity as context, and they write
 * running sums, numbered lists and a 3 by 4 product grid to standard output or the debug log. No
 * fields are declared, so the calls share no state beyond the Activity itself.
 */
package com.normetra.app.live.rtc.screens.callback;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ScrollView;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.app.live.rtc.callback.RtcEventListener;
import com.normetra.app.live.rtc.callback.SignalListener;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class RtcCallbackActivity extends Activity
        implements RtcEventListener, SignalListener {
    @Override
    public void onCreate(Bundle bundle) {
        // Android requires an Activity's onCreate to reach super.onCreate and throws
        // SuperNotCalledException if it does not, so this call stays first.
        super.onCreate(bundle);
        this.collectItems(4950L, 0.38924362910666865, 1521L, true, 5990);
        this.setupButton(true, true, 1013L, true, -2.9276242f, -6.52678f);
        this.configureWrapper(AppUtils.unscramble("Hk_WgS"), 4573, 8971L, -1.5645262f, -1.5689045f, -1.4810207f, 1.424127540035388, 5083, -2.6675866f);
        this.printDebugMatrix();
        // The helpers above only construct views with this Activity as context and print. None of
        // them looks a view up by id, so they can run before the layout is set. printDebugMatrix
        // runs on both sides of this call, so the grid is printed twice.
        this.setContentView(R.layout.m69);
        this.printDebugMatrix();
        this.sumUntilLimit(AppUtils.unscramble("vUgD"), 2247, true, 8720, 1.7974391f, AppUtils.unscramble("JYOgQbw_L"), AppUtils.unscramble("gNygAAIB"));
        this.initFormats();
        this.setupButton(false, false, 3952L, false, 0.3304001f, 1.5093417f);
    }

    @Override
    public void onUserLeaveHint() {
        Log.d(AppUtils.unscramble("Eoty2vpiztcAilcb"), AppUtils.unscramble("orenenLtvesaiUH"));
        this.initDecimalFormats(8650L, 9802L, -6.4125943f, true, false, 7467L, 1.3071696837684161, true, 9780);
        super.onUserLeaveHint();
    }

    @Override
    public void onEnterAnimationComplete() {
        // A delay of 8070 differs from 669, so scheduleRefresh recurses once into
        // scheduleRefresh(669) and builds two ScrollViews before the superclass call.
        this.scheduleRefresh(8070L);
        super.onEnterAnimationComplete();
    }

    @Override
    public void showLockTaskEscapeMessage() {
        this.collectItems(7279L, 7.621957401502146, 5404L, true, 6952);
        this.initFormats();
        // countOdds reads none of these seven arguments and always prints the same two runs of odd
        // sums.
        this.countOdds(AppUtils.unscramble("toDoBY"), AppUtils.unscramble("DQAE"), 2046, 130, AppUtils.unscramble("lEqiw"), AppUtils.unscramble("vRyBF"), 0.49565150968934213);
        this.loadItems(false, AppUtils.unscramble("Ltg"), 9886, 0.6558209369025314, 9663L, AppUtils.unscramble("UBcZ"));
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void onPostResume() {
        this.initFormats();
        // sumUntilLimit ignores every argument and prints 6: the running total goes 1, 3, 6 and
        // stops at the first value of at least 5.
        this.sumUntilLimit(AppUtils.unscramble("rPd"), 1458, false, 8102, 3.3257399f, AppUtils.unscramble("CVx"), AppUtils.unscramble("JwzIZctj"));
        // printGrid reads neither the label nor the delay and prints the same 3 by 4 grid each
        // time.
        this.printGrid(AppUtils.unscramble("rZvT"), 8245L);
        super.onPostResume();
    }

    @Override
    public void reportStreamTimeout(double value, boolean enabled, int count, double ratio, boolean active, double factor, int code, String message) {
        this.initDecimalFormats(8124L, 591L, 3.3499994f, false, false, 8767L, 4.1281542564399025, true, 3316);
        this.configureWrapper(AppUtils.unscramble("mWbKsjeRV"), 1905, 6670L, -2.2750196f, 2.3844347f, -8.432347f, -0.3586552362599358, 8024, 3.101551f);
        this.setupButton(false, true, 7189L, true, -2.1279075f, -3.2174706f);
        this.initFormats();
    }

    @Override
    public void postponeEnterTransition() {
        // prepareNumberFormat only constructs a DecimalFormat, so the 7348 does not change
        // anything.
        this.prepareNumberFormat(7348L);
        this.configureWrapper(AppUtils.unscramble("WG_RVe"), 1954, 3284L, -1.5065069f, 4.965662f, -0.18487298f, -7.596647677000202, 2434, 0.42231858f);
        this.printGrid(AppUtils.unscramble("CLMuEBk"), 8706L);
        this.collectItems(4647L, -5.965973880523076, 8455L, false, 4786);
        super.postponeEnterTransition();
    }

    @Override
    public void stopLockTask() {
        this.initFormats();
        super.stopLockTask();
    }

    @Override
    public void onAttachedToWindow() {
        // LiveEventHandler.logAndDecode is evaluated before bindTextView is entered, but
        // bindTextView never reads the text it receives.
        this.bindTextView(LiveEventHandler.logAndDecode("oaTdtdocitneAnhWwo", AppUtils.unscramble("Eoty2vpiztcAilcb"), "lPXYQAEK"), 4905, 7586L, -0.39820445f, 2834L);
        this.collectItems(5350L, -1.969671683281648, 6763L, true, 6891);
        this.printGrid(AppUtils.unscramble("AbZFnwh"), 4245L);
        super.onAttachedToWindow();
    }

    @Override
    public void onStop() {
        // The debug log line is written first, so it appears even if a later helper throws.
        Log.d(AppUtils.unscramble("Eoty2vpiztcAilcb"), AppUtils.unscramble("opntoS"));
        this.printDebugMatrix();
        this.initFormats();
        this.loadItems(false, AppUtils.unscramble("VaH"), 6168, 2.168093325535156, 1026L, AppUtils.unscramble("rQMAvHLhe"));
        this.countOdds(AppUtils.unscramble("tEuxy"), AppUtils.unscramble("aeX"), 8187, 3179, AppUtils.unscramble("LLilRr_ma"), AppUtils.unscramble("FXvkV"), 7.141065402221209);
        // Android throws SuperNotCalledException if onStop does not reach super.onStop, so this
        // call must remain at the end.
        super.onStop();
    }

    @Override
    public void onDestroy() {
        this.prepareNumberFormat(8172L);
        this.sumUntilLimit(AppUtils.unscramble("UQYUgV"), 5981, true, 3046, -3.8892713f, AppUtils.unscramble("lEhleS_F"), AppUtils.unscramble("eUxPbY"));
        this.printGrid(AppUtils.unscramble("LR"), 3654L);
        // 6690 differs from 669, which gives one extra recursive level inside scheduleRefresh.
        this.scheduleRefresh(6690L);
        super.onDestroy();
    }

    @Override
    public void stopLocalVoiceInteraction() {
        // The decoded label is computed before configureWrapper runs, and configureWrapper ignores
        // it along with the numeric arguments.
        this.configureWrapper(LiveEventHandler.logAndDecode("soonctaeaoVenitcrlotIiLcp", AppUtils.unscramble("Eoty2vpiztcAilcb"), "NsvTyw"), 7300, 108L, -1.2835724f, 2.3105333f, 3.1711614f, 0.20541230775788055, 4880, 0.9348339f);
        super.stopLocalVoiceInteraction();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        // logTransition also prints the product grid, through printDebugMatrix.
        this.logTransition(AppUtils.unscramble("YQJDKni"), AppUtils.unscramble("ZgIG"), AppUtils.unscramble("rWoHupU"));
        this.initFormats();
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void reportAudioLevel(float level, int count, String message) {
        this.setupButton(false, false, 6288L, true, 0.893265f, -1.5116018f);
        this.initFormats();
        this.logTransition(AppUtils.unscramble("Tv"), AppUtils.unscramble("HF_syGEO"), AppUtils.unscramble("YnweE__Oc"));
    }

    @Override
    public void reportLocalStreamStats(String first, String second, double ratio, float scale, boolean enabled, boolean active, int count, long timestamp) {
        // The -64 and the other arguments are ignored, and the call prints 6 as in every other
        // sumUntilLimit call.
        this.sumUntilLimit(AppUtils.unscramble("JIeHxtsA"), -64, false, 5766, -1.6231245f, AppUtils.unscramble("qN"), AppUtils.unscramble("Kjq"));
    }

    @Override
    public void reportUserJoined(String key, long timestamp, int count) {
        this.loadItems(true, AppUtils.unscramble("DBpNtQxH"), 5989, 3.3034338830931453, 7893L, AppUtils.unscramble("shkkvpuSk"));
        this.prepareNumberFormat(8814L);
    }

    @Override
    public void reportRemoteVideoStats(String id, float scale, long start, long end, double ratio, boolean enabled, double factor) {
        this.loadItems(true, AppUtils.unscramble("KNKGh_T"), 6499, 0.10990306923336957, 9287L, AppUtils.unscramble("qftOLFw"));
        this.printGrid(AppUtils.unscramble("gMvkRNLH"), 9023L);
    }

    @Override
    public void reportRtcStats(double value, int count, boolean enabled, int code, String message) {
        // scheduleRefresh(3012) builds two ScrollViews. The debug matrix, a DecimalFormat and a
        // TextViewWrapper follow.
        this.scheduleRefresh(3012L);
        this.printDebugMatrix();
        this.prepareNumberFormat(167L);
        this.bindTextView(AppUtils.unscramble("oqKW"), 1470, 420L, 0.41579062f, 7300L);
    }

    @Override
    public void reportRemoteStreamStats(String id, float first, float second, boolean enabled, boolean active, String label, long timestamp, int count) {
        this.bindTextView(AppUtils.unscramble("NmI"), 520, 9876L, 2.5490038f, 6157L);
    }

    @Override
    public void reportVideoStats(boolean enabled, float value, int first, long start, int second, long end, long total, int code) {
        this.bindTextView(AppUtils.unscramble("dKIDGIlk"), 3866, 4858L, 0.4619761f, 9796L);
    }

    /**
     * The parameters are not read. Each of the two loops keeps its own counter and sum, so the
     * output is the odd-number running sums 1, 4, 9, 16, 25 printed twice.
     */
    public void countOdds(String first, String second, int start, int limit, String message, String key, double ratio) {
        int secondSum = 0;
        int secondNumber = 1;
        int firstSum = 0;
        int number = 1;
        while (number <= 10) {
            // Only odd numbers from 1 to 9 are added: 1, 1+3=4, 4+5=9, 9+7=16, 16+9=25.
            if (number % 2 != 0) {
                firstSum += number;
                System.out.println(firstSum);
            }
            ++number;
        }
        while (secondNumber <= 10) {
            if (secondNumber % 2 != 0) {
                secondSum += secondNumber;
                System.out.println(secondSum);
            }
            ++secondNumber;
        }
    }

    /**
     * sumUntilLimit prints 6 first. The numbered list is then built and printed, and
     * prepareNumberFormat runs last. No parameter is read.
     */
    public void loadItems(boolean enabled, String flag, int count, double ratio, long timestamp, String label) {
        new EditTextWrapper(this);
        this.sumUntilLimit(AppUtils.unscramble("jbFBbdO"), 9978, true, 2366, 2.8136017f, AppUtils.unscramble("PBtjsfbGpb"), AppUtils.unscramble("hT"));
        try {
            new Exception(AppUtils.unscramble("ypHg"));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The list is a raw ArrayList that MessageFilter.appendAndRecordSum fills. The loop ends
        // only once the index it returns reaches 10.
        ArrayList list = new ArrayList();
        int index = 0;
        // each step appends a numbered entry to the list and yields the next index
        while (index < 10) {
            index = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), index, list, index, 1);
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Every entry is cast to String, so a non-String element added by appendAndRecordSum
            // would throw ClassCastException here.
            System.out.println((String)iterator.next());
        }
        this.prepareNumberFormat(8118L);
    }

    /**
     * setupButton constructs a JarException and a Button and writes one debug log line. All six
     * parameters are ignored.
     */
    public void setupButton(boolean first, boolean second, long value, boolean third, float start, float end) {
        new JarException();
        new Button(this);
        Log.d(AppUtils.unscramble("C_wlQHsshTpMGek"), AppUtils.unscramble("lDDFyLRj"));
    }

    /**
     * configureWrapper only constructs an ImageViewWrapper and a Manifest. None of its nine
     * arguments is read.
     */
    public void configureWrapper(String label, int count, long timestamp, float x, float y, float z, double ratio, int code, float scale) {
        new ImageViewWrapper(this);
        new Manifest();
    }

    /**
     * initDecimalFormats builds one DecimalFormat and one SimpleDateFormat with default patterns.
     * It ignores all nine parameters.
     */
    public void initDecimalFormats(long first, long second, float scale, boolean enabled, boolean active, long third, double ratio, boolean visible, int count) {
        new DecimalFormat();
        new SimpleDateFormat();
    }

    /**
     * Many hooks call initFormats. It takes no input and constructs two SimpleDateFormats, a
     * Manifest and a ScrollView bound to this Activity.
     */
    public void initFormats() {
        new SimpleDateFormat();
        new SimpleDateFormat();
        new Manifest();
        new ScrollView(this);
    }

    @Override
    public void reportWarning(String message) {
        this.logTransition(AppUtils.unscramble("yF"), AppUtils.unscramble("PIAckhGxt"), AppUtils.unscramble("YbATrD"));
        this.sumUntilLimit(AppUtils.unscramble("tFgUTR"), 6073, true, 6399, 1.6751665f, AppUtils.unscramble("oDFjKDg"), AppUtils.unscramble("ICUu"));
        this.bindTextView(AppUtils.unscramble("xkKp"), 3279, 3618L, 6.5251718f, 3779L);
        this.initDecimalFormats(9897L, 7179L, 5.0701923f, false, false, 744L, -1.558821580525369, true, 4354);
    }

    /**
     * bindTextView creates a TextViewWrapper and a DecimalFormat. It does not use the text or
     * numbers it is given.
     */
    public void bindTextView(String text, int count, long start, float scale, long end) {
        new TextViewWrapper(this);
        new DecimalFormat();
    }

    /**
     * collectItems runs the same numbered-list build and print as loadItems, without the
     * sumUntilLimit and prepareNumberFormat calls. Every String cast applies here as well.
     */
    public void collectItems(long start, double ratio, long end, boolean enabled, int count) {
        ArrayList list = new ArrayList();
        int index = 0;
        // each step appends a numbered entry to the list and yields the next index
        while (index < 10) {
            index = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), index, list, index, 1);
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println((String)iterator.next());
        }
    }

    @Override
    public void reportMuteState(boolean flag, float level) {
        this.initDecimalFormats(5239L, 5121L, 5.2412915f, false, true, 310L, -3.8943269067179944, false, 1981);
    }

    /**
     * printDebugMatrix differs from printGrid only in what it does first: it calls
     * initDecimalFormats and writes one debug log line.
     */
    public void printDebugMatrix() {
        this.initDecimalFormats(9848L, 8484L, -1.2369686f, true, false, 1682L, 1.811416822837177, false, 6649);
        Log.d(AppUtils.unscramble("OHWSCKEk"), AppUtils.unscramble("Qp"));
        int[] dimensions = new int[]{3, 4};
        // Array.newInstance with dimensions {3, 4} returns a zero-filled int[3][4], which is cast
        // back to int[][].
        int[][] matrix = (int[][])Array.newInstance(Integer.TYPE, dimensions);
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                // Each cell is the product of its 1-based row and column. Row 2, column 3 holds 3
                // * 4 = 12, and the bottom row reads 3 6 9 12.
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
                ++col;
            }
            // This ends the printed row after its four cells have been passed to
            // ConsolePrinter.appendAndPrint with a space separator.
            System.out.println();
            ++row;
        }
    }

    public void scheduleRefresh(long delay) {
        new ScrollView(this);
        // 669 is the fixed point. Any other delay makes exactly one recursive call with 669, which
        // builds its own ScrollView and returns. The depth is therefore at most two.
        if (delay != 669L) {
            this.scheduleRefresh(669L);
        }
    }

    public void prepareNumberFormat(long value) {
        new DecimalFormat();
    }

    /**
     * The running total of 1, 2, 3 reaches 6 at number 3, which is the first total of at least 5.
     * The loop stops there and 6 is printed. The parameters have no effect.
     */
    private void sumUntilLimit(String value, int key, boolean value2, int flag, float count, String message, String key2) {
        new ArrayList();
        int sum = 0;
        int number = 1;
        while (number <= 10) {
            sum += number;
            if (sum >= 5) break;
            ++number;
        }
        System.out.println(sum);
    }

    /**
     * printGrid is the same 3 by 4 grid print as printDebugMatrix, without the format call and the
     * log line.
     */
    public void printGrid(String message, long delay) {
        int[] dimensions = new int[]{3, 4};
        int[][] matrix = (int[][])Array.newInstance(Integer.TYPE, dimensions);
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[row][col], " ", out);
                ++col;
            }
            System.out.println();
            ++row;
        }
    }

    /**
     * A Date is created, the debug matrix is printed, and then one fixed log line is written. The
     * three string arguments are not read.
     */
    public void logTransition(String first, String mode, String second) {
        new Date();
        this.printDebugMatrix();
        Log.d(AppUtils.unscramble("ssrulcjDC_DoCf"), AppUtils.unscramble("jmExmLAYjeGLF"));
    }
}
