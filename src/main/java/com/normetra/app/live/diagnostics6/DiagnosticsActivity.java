/*
 * An Android Activity whose lifecycle, window and lock-task callbacks each run a fixed mix of
 * helper methods with literal arguments. The helpers build views and wrappers that take this
 * activity as their Context, print odd-number running sums, a multiplication table and collected
 * strings to standard output, and write debug logs. onCreate calls super first, runs three
 * helpers, then sets R.layout.m6c as the content view. Every other override runs its helpers and
 * then delegates to super last. No fields are kept, so the helpers share no state between
 * callbacks.
 */
package com.normetra.app.live.diagnostics6;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.StackView;
import android.widget.TableLayout;

import output.ConsolePrinter;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticsActivity extends Activity {
    public void sumOddAndPrint(double maxRange6, int maxValue6, long scale, double limit6, String mediaType6, long outputPath6, long processedPath) {
        new ArrayList();
        new JarException();
        int i = 0;
        // Only odd i2 from 1 to 9 are added, and the running total is printed after each one: 1,
        // 4, 9, 16, 25.
        for (int i2 = 1; i2 <= 10; i2++) {
            if (i2 % 2 != 0) {
                i += i2;
                System.out.println(i);
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // This branch runs only if the clock stepped backwards between the two reads. The next one
        // runs on a same-millisecond read.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("tIODC"), AppUtils.unscramble("YTYq"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("qRnsAGRvuTk"), AppUtils.unscramble("FLggNPogE_dVM"));
        } else {
            Log.d(AppUtils.unscramble("eWrMqGUIXHBh_gc"), AppUtils.unscramble("vv"));
        }
        HashMap hashMap = new HashMap();
        // MapHelper.putAndAdvance gets the map, a key from ListAppender.buildKey and the counter,
        // and its return value becomes the next counter. The loop stops only when that value
        // reaches 10.
        for (int i3 = 0; i3 < 10; i3 = MapHelper.putAndAdvance(i3, hashMap, ListAppender.buildKey("Kye", new StringBuilder(), i3), i3, 1)) {
        }
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            // Each entry prints through Map.Entry's toString, and HashMap gives no ordering
            // guarantee, so the line order may differ from insertion order.
            System.out.println(it.next());
        }
    }

    public void logTimes(long processedPath6, float inputDir6, String cameraName6, double cameraId6, int flashMode, long fileName, double isFrontCamera) {
        // Android view and wrapper constructors take the activity as their Context, so these
        // helpers need a live activity instance.
        new StackView(this);
        new CheckBoxWrapper(this);
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new TextViewWrapper(this);
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("VrRHKaa"), AppUtils.unscramble("ASRYOwZEv_tl"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("UoqlB_SdGaqR"), AppUtils.unscramble("Ht"));
        } else {
            Log.d(AppUtils.unscramble("fznTk"), AppUtils.unscramble("WAVSrnlrTnKzc"));
        }
        // This line is logged after whichever clock branch ran, so each call writes two debug
        // lines.
        Log.d(AppUtils.unscramble("OmAqrTwWp"), AppUtils.unscramble("jD_QWnz_rxZ_q"));
        for (int i = 0; i < 24; i++) {
        }
    }

    public void setupCheckBox(boolean currentFlashMode4, long augmentedPath4, double jpegQuality4, int retryCount4, long maxFileSize4, float stripMetadata4, boolean imgurApiKey3) {
        new CheckBoxWrapper(this);
        for (int i = 0; i < 12; i++) {
        }
    }

    public void printMatrix() {
        // Array.newInstance with dimensions {3, 4} returns an int[3][4] typed as Object, so it
        // must be cast to int[][].
        int[][] iArr = (int[][]) Array.newInstance(Integer.TYPE, new int[]{3, 4});
        for (int i = 0; i < 3; i++) {
            for (int i2 = 0; i2 < 4; i2++) {
                // Each cell holds (row+1)*(column+1), which forms a multiplication table. Row
                // index 2, for example, yields 3, 6, 9, 12.
                iArr[i][i2] = (i + 1) * (i2 + 1);
                PrintStream printStream = System.out;
                // Each value is passed with a space separator and a fresh StringBuilder to
                // ConsolePrinter.appendAndPrint, and the println after the inner loop closes each
                // row.
                ConsolePrinter.appendAndPrint(new StringBuilder(), iArr[i][i2], " ", printStream);
            }
            System.out.println();
        }
    }

    public void runAll(long outputDir3, long augmentedPath5, long imgurApiKey4, long imgurUseAnonymous5, int cropHeight6, double addWatermark6, int watermarkText6) {
        new JarException();
        new ArrayList();
        for (int i = 0; i < 94; i++) {
        }
        // runAll's only call into other methods leads here, so every runAll call also builds a
        // CheckBoxWrapper through setupCheckBox.
        setupCheckBox(true, 6650, -0.38061250292301285d, 1136, 7421, -4.7353516f, true);
    }

    public void setupTable(long fileName5, long imgurUseAnonymous2, float useWatermark5, long watermarkText5, int rotationAngle5, float useUncompressed3, String isMultiSelectEnabled4) {
        new TableLayout(this);
        new ArrayList();
        new Manifest();
        // runAll, and through it setupCheckBox, runs before the odd running sums 1, 4, 9, 16, 25
        // are printed.
        runAll(5011, 5662, 129, 421, 2325, -1.2546536247182694d, 8407);
        int i = 0;
        for (int i2 = 1; i2 <= 10; i2++) {
            if (i2 % 2 != 0) {
                i += i2;
                System.out.println(i);
            }
        }
    }

    public void setupFrame(long watermarkText, int hashtag2, int originalUrl, String outputPath3) {
        new FrameLayoutWrapper(this);
        new ArrayList();
        new StackView(this);
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new SimpleDateFormat();
    }

    public void setupSeekBar(long cameraId3) {
        new Hashtable();
        new SeekBar(this);
    }

    public void drainStack(long mediaType5, double quality5, String augmentedPath3, int gridSize4) {
        Stack stack = new Stack();
        // The counter advances by what MessageConverter.appendAndPush returns, given the stack.
        // The loop ends only once that value reaches 10.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            // Stack pops last-in first-out, so strings print in reverse order of pushing. Each
            // must be a String, or the cast throws ClassCastException.
            System.out.println((String) stack.pop());
        }
    }

    public String getEmptyString(boolean fixOrientation3, long compressionQuality2) {
        // Each call gives a new String instance that equals the empty literal but is a different
        // object.
        return new String();
    }

    public void setupState(boolean imgurApiKey2, double isFrontCamera5, float cameraName7) {
        new Manifest();
        new Hashtable();
        new DecimalFormat();
    }

    public void setupEditText(boolean addWatermark3, float isFrontCamera3, int retryCount3) {
        new EditTextWrapper(this);
    }

    public void setupScrollView(long flashMode2, String cacheDir, long imgurUseAnonymous4, double instanceId, float isMultiSelectEnabled2) {
        new ScrollView(this);
    }

    public void setupRelativeLayout(long imgurApiKey3, long cropHeight5, float fileInputStream, String montageMode, String originalUrl3, boolean instanceId4, double formatUrl) {
        new ScrollView(this);
        new HashMap();
        new HashMap();
        new RelativeLayoutWrapper(this);
        new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException if super.onCreate is skipped, so it comes before
        // any helper runs.
        super.onCreate(savedInstanceState);
        setupScrollView(6392L, AppUtils.unscramble("vKOvGcdLhq"), 2599L, -1.8432046779221478d, -4.7476664f);
        sumOddAndPrint(-0.17226273238311252d, 3214, 9476L, -2.3971424936440666d, AppUtils.unscramble("HWwRwW"), 3095L, 8738L);
        setupTable(9999L, 5967L, 1.3780606f, 3164L, 6692, 0.0f, AppUtils.unscramble("Ag"));
        // The layout is set only after the first three helpers, so what they print and log comes
        // before the content view exists.
        setContentView(R.layout.m6c);
        setupState(false, 0.0d, -2.768384f);
        setupScrollView(2370L, AppUtils.unscramble("KxElmAdU"), 5786L, 4.0102190224634615d, 0.5440149f);
    }

    @Override
    public void closeContextMenu() {
        // These helpers run while the context menu is still open, because super.closeContextMenu
        // is called last.
        setupScrollView(-53L, AppUtils.unscramble("VrEshKr"), 3950L, 7.854790676971556d, 3.5429707f);
        setupState(true, 0.0d, 0.0f);
        drainStack(406, 2.5279847995069473d, AppUtils.unscramble("tqmufU"), 3402);
        setupEditText(true, -2.1406057f, 3129);
        super.closeContextMenu();
    }

    @Override
    public void finishAfterTransition() {
        // The matrix prints and the SeekBar is built before super starts the finish transition.
        Log.d(AppUtils.unscramble("JqctttnbyAiivm1iv"), AppUtils.unscramble("fhrsnArisaieoTitintnf"));
        printMatrix();
        setupSeekBar(6798L);
        super.finishAfterTransition();
    }

    @Override
    public void onPause() {
        // This uses the same scrambled tag as the other callbacks' lifecycle log lines, so they
        // can be filtered together.
        Log.d(AppUtils.unscramble("JqctttnbyAiivm1iv"), AppUtils.unscramble("osuePan"));
        setupEditText(false, -1.6842303f, 9841);
        setupSeekBar(5839L);
        setupState(false, 0.0d, -6.4942627f);
        setupScrollView(6216L, AppUtils.unscramble("Ndv_cvkUUh"), 3580L, 0.10449587911466518d, -0.97875404f);
        super.onPause();
    }

    @Override
    public void onPostResume() {
        // logAndDecode is evaluated before setupRelativeLayout is entered, even though
        // setupRelativeLayout's body reads none of its parameters.
        setupRelativeLayout(4334L, 779L, 0.2874961f, LiveEventHandler.logAndDecode("otmseeoPRuns", AppUtils.unscramble("JqctttnbyAiivm1iv"), "MryoNRtQ"), AppUtils.unscramble("IGLOC"), true, 8.260078120352071d);
        setupScrollView(7820L, AppUtils.unscramble("FRrbXDWLg"), 9778L, 0.4708490709127464d, -0.7130095f);
        super.onPostResume();
    }

    @Override
    public void onDestroy() {
        // setupTable runs runAll, and through it setupCheckBox, and setupCheckBox runs again
        // directly below, so one onDestroy builds two CheckBoxWrappers.
        setupTable(6416L, 9455L, 1.888516f, 2141L, 5919, 0.20335633f, LiveEventHandler.logAndDecode("otDyonsre", AppUtils.unscramble("JqctttnbyAiivm1iv"), "lgWaOJvVh"));
        setupState(true, -2.6702507352941587d, 5.9618554f);
        setupFrame(1781L, 8238, 7336, AppUtils.unscramble("Jh"));
        setupCheckBox(false, 9666L, 0.0d, 4902, 4193L, 0.38893956f, false);
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        // setupFrame builds its views and formatters after the window detaches, and super is
        // called last.
        setupSeekBar(7330L);
        printMatrix();
        setupFrame(8267L, 2452, 8712, AppUtils.unscramble("ZhagKjGIsB"));
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestart() {
        // Android follows onRestart with onStart, so this work comes before onStart's log line and
        // setupTable.
        setupSeekBar(3449L);
        setupCheckBox(false, 5908L, 6.760027912609056d, 8202, 9527L, 0.0f, true);
        printMatrix();
        super.onRestart();
    }

    @Override
    public void onResume() {
        // drainStack prints its strings in reverse push order before the layout and scroll views
        // are built.
        drainStack(2864L, -1.6060435067736565d, LiveEventHandler.logAndDecode("oueRsenm", AppUtils.unscramble("JqctttnbyAiivm1iv"), "dlcSkFr"), 5968);
        setupRelativeLayout(5597L, 1592L, -3.535341f, AppUtils.unscramble("rwQj"), AppUtils.unscramble("VSaibZ"), true, 8.12081308542242d);
        setupSeekBar(3796L);
        setupScrollView(4172L, AppUtils.unscramble("PDOMeDfC"), 4066L, 2.1885711272403605d, -1.1122142f);
        super.onResume();
    }

    @Override
    public void onStart() {
        // The log line comes before any helper work, so it marks where this callback's output
        // begins.
        Log.d(AppUtils.unscramble("JqctttnbyAiivm1iv"), AppUtils.unscramble("oratStn"));
        setupState(false, -0.7721147804437831d, -0.49608672f);
        setupTable(1481L, 9462L, -5.4768324f, 3650L, 9301, -1.1147907f, AppUtils.unscramble("hzlqA"));
        super.onStart();
    }

    @Override
    public void onStop() {
        // setupTable prints the odd sums, and setupFrame builds its layout wrapper and formatters
        // before super.onStop.
        setupTable(312L, 8019L, 1.3707945f, 5442L, 1876, 6.7294536f, AppUtils.unscramble("gJEbz"));
        setupFrame(4541L, 9240, 7952, AppUtils.unscramble("hU"));
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        // Android calls onUserInteraction for every key, touch or trackball event sent to the
        // activity, so runAll and its loop run once per event.
        runAll(2747L, 3086L, 1690L, 3686L, -77, 0.0d, 6137);
        super.onUserInteraction();
    }

    @Override
    public void onUserLeaveHint() {
        // The table prints before the SeekBar is built, and super is notified last.
        printMatrix();
        setupSeekBar(8257L);
        super.onUserLeaveHint();
    }

    @Override
    public void postponeEnterTransition() {
        // The CheckBoxWrapper from setupCheckBox is built before setupTable, whose own runAll call
        // then builds a second one.
        setupCheckBox(true, 7495, 2.771313840932499d, 8639, 428L, -0.97515124f, true);
        setupTable(155L, 658L, 5.847529f, 9812L, 2186, -4.3342495f, AppUtils.unscramble("TEr"));
        printMatrix();
        super.postponeEnterTransition();
    }

    @Override
    public void startPostponedEnterTransition() {
        // The table prints before super resumes the postponed transition.
        printMatrix();
        super.startPostponedEnterTransition();
    }

    @Override
    public void showLockTaskEscapeMessage() {
        // The logAndDecode result is the last argument to setupFrame, which reads no parameter,
        // and it is evaluated before setupFrame runs.
        setupFrame(159L, 1965, -96, LiveEventHandler.logAndDecode("sosashkseoaeekscMTgpcaLEw", AppUtils.unscramble("JqctttnbyAiivm1iv"), "hSGDzLiNWM"));
        setupTable(7698L, 9254L, -0.049674273f, 5197L, 7691, -1.4570417f, AppUtils.unscramble("My"));
        setupCheckBox(false, 1544L, 0.8092154150367648d, 2918, 6214L, -3.062173f, true);
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void startLockTask() {
        // The debug line is written first, and then three helpers build state, a layout and an
        // edit field before super enters lock task mode.
        Log.d(AppUtils.unscramble("JqctttnbyAiivm1iv"), AppUtils.unscramble("sLarTtkkcsaot"));
        setupState(false, 0.0d, 4.8080597f);
        setupRelativeLayout(5285L, 8832L, 0.13075233f, AppUtils.unscramble("FwhT"), AppUtils.unscramble("qdA"), true, -1.4814157786307245d);
        setupEditText(false, -1.7127726f, 9541);
        super.startLockTask();
    }

    @Override
    public void stopLocalVoiceInteraction() {
        // The debug line and the CheckBoxWrapper come before the table prints and super stops the
        // interaction.
        Log.d(AppUtils.unscramble("JqctttnbyAiivm1iv"), AppUtils.unscramble("soonctaeaoVenitcrlotIiLcp"));
        setupCheckBox(false, 8252L, 0.3182287970777792d, 5333, 1282L, -1.0543523f, false);
        printMatrix();
        super.stopLocalVoiceInteraction();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        setupState(true, 2.003252406372148d, 1.3308806f);
        // logTimes builds its views and formatters and writes two debug lines before the table is
        // printed.
        logTimes(2427L, 3.3740525f, AppUtils.unscramble("IXUIzDP"), 0.8493641542195722d, 1767, 4568L, 0.5943592069579596d);
        printMatrix();
        setupCheckBox(true, 3754L, 0.0d, 3687, 232L, 3.8771515f, true);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void stopLockTask() {
        // The returned empty string is dropped, so super.stopLockTask is the only work that
        // follows.
        getEmptyString(true, 738L);
        super.stopLockTask();
    }
}
