/*
 * An Android activity that implements two callback interfaces and sends each lifecycle hook and
 * callback to a fixed mix of helper methods, passing mostly literal values and ignoring the
 * callback arguments. The helpers build views, formatters and collections as locals. They print
 * product grids, stack contents, list items, map entries and a capped running sum to System.out.
 * They also write debug lines through android.util.Log, with tags and messages produced by
 * AppUtils.unscramble. There are no fields, so the helpers share no state, and order matters only
 * where lifecycle methods must call their super counterparts.
 */
package com.normetra.app.live.diagnostics8;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.TableLayout;

import output.ConsolePrinter;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;

import app.util3.AppUtils;

import java.io.PrintStream;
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

/**
 * Holds no fields; each view a helper builds takes this activity as its Context and lives only for
 * that call.
 */
public class DiagnosticsActivity extends Activity implements DiagnosticsCallback, ProbeListener {
    @Override
    public void onMetricsReported(float val, boolean flag, boolean overlap, long cycles, float velocity, long extent, int turns, int minCap, float load) {
        initLayouts();
    }

    @Override
    public void onSessionUpdated(boolean header, int minCap, String phrase, int baud, long infant, double lat, double tail, int fit, long payload) {
        // Like every handler here, this ignores its own arguments and calls helpers with fixed
        // literals, so the output does not depend on the reported values.
        initRelativeLayouts(6164, true);
        initTableLayout(-2.9640632f, 0.6940164f, false, 8747, 5463, 1.1670106472316206d, 0.024099112f, false, 8572);
        dumpMatrixAndStack(true, AppUtils.unscramble("NmHkTvNgk"), -0.7346948402461844d);
    }

    @Override
    public void onBufferFlushed(float viewDistance, double high, int i, double value, float sublist, boolean header, long infant, double relativeRadius, int left) {
        dumpHashMapEntries(AppUtils.unscramble("BfRluncOzs"));
        dumpMatrixAndStack(true, AppUtils.unscramble("KL"), 6.324949654608951d);
        // sumUntilThreshold prints 6 whatever flags and numbers it gets, because its loop uses
        // only constants (1+2+3 reaches the threshold of 5).
        sumUntilThreshold(false, 0.0d, -6.557669f, true);
    }

    @Override
    public void onItemSelected(int position, float ptid, long touchDownTime, long verbose, int surrogateLen, long baseline) {
        sumUntilThreshold(false, -1.0758960689698407d, -4.878739f, true);
        dumpListItems(6186, -6.070180997573956d, -1.8666977f, -0.7091596979624003d);
        // throwAndLog runs last, so if its try block fails, the RuntimeException escapes after
        // both earlier helpers have already printed.
        throwAndLog(3194, 1714, 7585, 0.0d, AppUtils.unscramble("XxLA"), 8851);
    }

    @Override
    public void onBatchCommitted(double power, long code, boolean key, float heapMemory, boolean exportSymbols) {
        dumpMatrixAndStack(false, AppUtils.unscramble("uAXTlypL"), -0.9742542492433304d);
    }

    @Override
    public void onValueRecorded(String scriptCrc32, double density) {
        sumUntilThreshold(true, -1.6681251434044975d, -4.394718f, false);
    }

    @Override
    public void onSignalLost(double clip3, float frames, boolean hasSoFarWhenEndOfPacket) {
        initRelativeLayouts(2978, false);
        dumpMatrixAndStack(true, AppUtils.unscramble("BpZDkTQlEC"), -2.243727244450583d);
    }

    @Override
    public void onRangeChecked(int v, float p, float sign, long pageEntrySize, double total, int flags, double sum) {
        dumpMatrixAndStack(true, AppUtils.unscramble("lf"), -1.6704340659704915d);
        prepareImageView(AppUtils.unscramble("IGEhSuR"), 2454, false, AppUtils.unscramble("mwwSxWk"), 39, 1588, 5633);
        initFormatters(-0.95146745f, true, -0.013548374f, 9627, 5.4977224303990795d, false, 1470, 6364, 2.206493955587315d);
    }

    /**
     * Builds a Date and a TableLayout bound to this activity; neither is stored or returned, so a
     * call leaves no lasting state and the nine parameters do not change the outcome.
     */
    public void initTableLayout(float offsetX, float offsetY, boolean animate, int count, long duration, double ratio, float scale, boolean clip, long delay) {
        Date now = new Date();

        TableLayout tableLayout = new TableLayout(this);
    }

    /**
     * Prints a 3x4 product grid, then the strings MessageConverter.pushLabeled left on a fresh
     * stack in reverse push order, then the same grid again.
     */
    public void dumpMatrixAndStack(boolean verbose, String label, double weight) {
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Each cell is the product of its one-based row and column; for example row 1, col
                // 2 gives 2*3 = 6, and the last row reads 3 6 9 12.
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                // Each value goes to ConsolePrinter with a single-space suffix and System.out; the
                // println after the inner loop ends the row.
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[row][col], " ", out);
            }
            System.out.println();
        }
        // Raw Stack: the pop below casts to String, so a non-String pushed by the helper would
        // fail with ClassCastException.
        Stack stack = new Stack();
        // the helper returns the next loop index
        for (int index = 0; index < 10; index = MessageConverter.pushLabeled("Sgtinr", new StringBuilder(), index, stack, index, 1)) {
        }
        // Pops until empty, printing the last pushed entry first and leaving the stack empty.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        // Rebuilt with the same formula, so the second grid prints exactly like the first.
        int[][] secondMatrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                secondMatrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.printWithSuffix(new StringBuilder(), secondMatrix[row][col], " ", out);
            }
            System.out.println();
        }
    }

    /**
     * Creates an ImageViewWrapper for this activity and an empty Manifest; nothing from either
     * reaches the caller.
     */
    public void prepareImageView(String title, int code, boolean enabled, String hint, int index, long start, long end) {
        ImageViewWrapper imageView = new ImageViewWrapper(this);

        Manifest manifest = new Manifest();
    }

    @Override
    public void onPanelRefreshed() {
        // Runs the grid dump, the radio-button setup and the clock comparison in that order, and
        // their console and log output follows the same order.
        logMatrixDump(AppUtils.unscramble("BZoIBoz"), AppUtils.unscramble("vRmogpRrrc"), 4.583571103554744d, 2406, AppUtils.unscramble("qNNSFs"), -0.9539329f, 1.1172441f);
        setupRadioButtons(-4.785017427921774d, -2.1696815f, 3928);
        logTimeComparison(AppUtils.unscramble("NZZX__TFy"), true);
    }

    @Override
    public void onGridResized(boolean first, double renderer, int port, int len, int state, int eventDraw, double duration) {
        throwAndLog(3277, 621, 5636, 5.4297730123347305d, AppUtils.unscramble("iiQ"), 9409);
        initFormatters(0.37716866f, false, 0.18512285f, 6140, 1.1160448307845907d, true, 9960, 3841, 2.961023661226536d);
        dumpMatrixAndStack(true, AppUtils.unscramble("MZTjmcexz"), -2.483023879209894d);
        initTableLayout(-2.2491708f, 4.8650117f, false, 7094, 7036, -1.4369835174336192d, 1.0304013f, false, 2567);
    }

    /**
     * Creates a DecimalFormat with the default pattern and symbols for the default locale, plus an
     * empty ArrayList, and drops both on return.
     */
    public void initFormatters(float ratioA, boolean enabled, float ratioB, long id, double rate, boolean strict, int min, int max, double weight) {
        DecimalFormat decimalFormat = new DecimalFormat();

        ArrayList list = new ArrayList();
    }

    /**
     * Creates a RadioButtonWrapper and a JarException; the exception is only constructed, so
     * nothing is thrown here.
     */
    public void setupRadioButtons(double weight, float bias, int count) {
        RadioButtonWrapper radioButton = new RadioButtonWrapper(this);

        JarException jarException = new JarException();
    }

    /**
     * Writes one debug log line, then prints the same 3x4 product grid as dumpMatrixAndStack,
     * without the stack section.
     */
    public void logMatrixDump(String tag, String message, double value, int count, String label, float a, float b) {
        Date now = new Date();
        Log.d(
                AppUtils.unscramble("DXVzSPdkVfBm"),
                AppUtils.unscramble("ukOmwimbdNonXW")
        );
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[row][col], " ", out);
            }
            System.out.println();
        }
    }

    /**
     * Builds six default-pattern SimpleDateFormat objects, an EditTextWrapper and an empty
     * Hashtable. It then logs one of three fixed messages, depending on how the clock compares
     * with a reading taken just before.
     */
    public void logTimeComparison(String name, boolean verbose) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();

        EditTextWrapper editText = new EditTextWrapper(this);

        Hashtable table = new Hashtable();

        SimpleDateFormat secondFormat = new SimpleDateFormat();

        SimpleDateFormat thirdFormat = new SimpleDateFormat();

        SimpleDateFormat fourthFormat = new SimpleDateFormat();

        SimpleDateFormat fifthFormat = new SimpleDateFormat();

        SimpleDateFormat sixthFormat = new SimpleDateFormat();
        long startTime = System.currentTimeMillis();
        // A later reading falls below the start time only if the system clock is set back between
        // calls, since currentTimeMillis follows wall-clock time.
        if (System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.unscramble("qa"), AppUtils.unscramble("MkAWeQ"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.unscramble("rCQGr"), AppUtils.unscramble("dEUYaLFlDjg"));
        } else
            Log.d(AppUtils.unscramble("tSs"), AppUtils.unscramble("vNAYYrL"));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this super call; the helpers below only build detached views, so they
        // can run before setContentView.
        super.onCreate(savedInstanceState);
        initLayouts();
        sumUntilThreshold(false, 0.3667559339287739d, -6.195417f, false);
        throwAndLog(3321, 111, 5085, 1.0072322022621705d, AppUtils.unscramble("XrjYwKr"), 9052);
        logTimeComparison(AppUtils.unscramble("gfdfvw"), true);
        // Only this layout becomes the window content; the views the helpers create before or
        // after this call are not attached to it.
        setContentView(R.layout.m6q);
        initTableLayout(1.7525014f, 3.33217f, false, 741, 3368, -1.2009614770735528d, 1.8288314f, false, 9516);
        dumpListItems(8221, 0.8420964030512167d, 1.5221562f, -5.309529888730764d);
        dumpMatrixAndStack(false, AppUtils.unscramble("P_Xd"), 2.362972753933784d);
        throwAndLog(1398, 7248, 4631, 0.0d, AppUtils.unscramble("kapXORRRzG"), 496);
    }

    @Override
    public void onDetachedFromWindow() {
        dumpMatrixAndStack(false, AppUtils.unscramble("Zn"), -5.693812877518731d);
        initFormatters(-2.050563f, false, 3.9126613f, 9016, 2.0801092837102844d, false, 822, 3208, 6.670398573464293d);
        dumpListItems(4906, 2.0107765281967334d, 1.5432671f, -0.8723552100385314d);
        dumpHashMapEntries(AppUtils.unscramble("fvMBx"));

        // The super call runs after the four helpers, so their output comes before the base-class
        // detach handling.
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        Log.d(
                AppUtils.unscramble("Xwty2vxihtcAiyck"),
                AppUtils.unscramble("oratStn")
        );
        initFormatters(-0.049394667f, true, 0.0f, 3904, 3.5708229093129455d, false, 540, 8473, 0.5184195982212924d);
        dumpHashMapEntries(AppUtils.unscramble("Qv"));
        initTableLayout(-1.2240205f, -3.5992265f, false, 4359, 9123, -1.805915724150399d, -5.6941447f, true, 19);

        // Android throws SuperNotCalledException if super.onStart is skipped; here it runs only
        // after the log line and the helpers.
        super.onStart();
    }

    @Override
    public void onStop() {
        initLayouts();
        logMatrixDump(AppUtils.unscramble("FOVAlrFrK"), AppUtils.unscramble("YYsa"), 1.6228819886572938d, 9772, AppUtils.unscramble("bDuCpeJ"), 1.9722823f, -0.44334412f);
        sumUntilThreshold(false, -1.4136554682770655d, 1.831706f, true);
        dumpListItems(4594, -3.2349604047966114d, 0.19752085f, 0.9003216754185339d);

        // As in onStart, the required super call runs after the helpers finish.
        super.onStop();
    }

    @Override
    public void onUserLeaveHint() {
        // The title comes from LiveEventHandler.logAndDecode, given two literals and an
        // unscrambled string; prepareImageView then builds its view and Manifest.
        prepareImageView(LiveEventHandler.logAndDecode("orenenLtvesaiUH", AppUtils.unscramble("Xwty2vxihtcAiyck"), "culouoWQ_x"), 3649, false, AppUtils.unscramble("hbkeQxlESj"), 3781, 7716, 7522);

        super.onUserLeaveHint();
    }

    @Override
    public void onFrameCaptured(int idx, long confidence, String publisherTime, double size, int pageNumber, int target, boolean flag, boolean diff, float point) {
        setupRadioButtons(-1.5917259029586885d, 1.3844364f, 7056);
        initFormatters(-2.1541452f, true, 3.8131492f, 7095, 2.316002466357046d, true, 3316, 1211, -0.7329944818587086d);
        dumpListItems(665, -0.769846898505443d, 0.11328077f, -2.566610324129167d);
        dumpHashMapEntries(AppUtils.unscramble("XgqKbkqA"));

    }

    @Override
    public void onEventReceived(long size, boolean indexCols, String xrefs, double interval, long obj, String workspaceName) {
        initFormatters(-2.3043373f, false, 2.1238997f, 4653, -2.156165599410397d, true, 5995, 1654, 1.048298025813351d);
        // onPowerLevelSet is a public method of this class, not an interface callback, and
        // onSyncRequested also calls it.
        onPowerLevelSet(2.744061465964618d);
    }

    /**
     * Prints the stack-pushed strings in reverse order, then every entry that
     * MapHelper.putAndAdvance stored, each as key=value.
     */
    public void dumpHashMapEntries(String label) {
        Date now = new Date();
        GridView gridView = new GridView(this);

        Manifest manifest = new Manifest();
        Stack stack = new Stack();
        for (int index = 0; index < 10; index = MessageConverter.pushLabeled("Sgtinr", new StringBuilder(), index, stack, index, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        HashMap map = new HashMap();
        // Keys come from ListAppender.buildKey; a duplicate key would replace the earlier value,
        // since HashMap keeps one value per key.
        for (int keyIndex = 0; keyIndex < 10; keyIndex = MapHelper.putAndAdvance(keyIndex, map, ListAppender.buildKey("Kye", new StringBuilder(), keyIndex), keyIndex, 1)) {
        }
        // HashMap iteration order follows hashing, not insertion, so entries may print in a
        // different order from the one in which they were put.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
    }

    @Override
    public void onTileTapped(int cloneIndex, int timeout, String bounds, int numOfVal, long deltaX) {
        initTableLayout(1.3558494f, 6.2354245f, false, 3471, 8643, 0.25325149695050264d, -0.34005386f, false, 2992);
    }

    @Override
    public void onTrackUpdated(String interval, double viewHeight, float savedContent, long block, long head, boolean mAngle, boolean force, double severityLevel) {
        initFormatters(3.0813148f, false, 0.71417904f, 1831, 0.7851589073676319d, true, 813, 6352, -5.02525377151354d);
        dumpMatrixAndStack(true, AppUtils.unscramble("NcEbZ"), 0.7080217041015955d);
    }

    /**
     * Prints the pushed strings in reverse through the Stack, then the strings
     * MessageFilter.addLabeled appended, in insertion order; the Manifest and LinearLayoutWrapper
     * are only built.
     */
    public void dumpListItems(int count, double ratio, float bias, double weight) {
        Manifest manifest = new Manifest();

        LinearLayoutWrapper linearLayout = new LinearLayoutWrapper(this);
        Stack stack = new Stack();
        for (int index = 0; index < 10; index = MessageConverter.pushLabeled("Sgtinr", new StringBuilder(), index, stack, index, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        // Unlike the stack above, the ArrayList iterator returns items in the order addLabeled
        // appended them.
        ArrayList list = new ArrayList();
        for (int itemIndex = 0; itemIndex < 10; itemIndex = MessageFilter.addLabeled("Sgtinr", new StringBuilder(), itemIndex, list, itemIndex, 1)) {
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
    }

    /**
     * Builds a TableLayout and an EditTextWrapper for this activity; neither is attached to the
     * window.
     */
    public void initLayouts() {
        TableLayout tableLayout = new TableLayout(this);

        EditTextWrapper editText = new EditTextWrapper(this);
    }

    /**
     * Constructs one TableLayout, six RelativeLayoutWrapper views, eight empty Manifest objects
     * and an empty HashMap, all local to the call.
     */
    public void initRelativeLayouts(long id, boolean enabled) {
        TableLayout tableLayout = new TableLayout(this);

        RelativeLayoutWrapper relativeLayout1 = new RelativeLayoutWrapper(this);

        RelativeLayoutWrapper relativeLayout2 = new RelativeLayoutWrapper(this);

        RelativeLayoutWrapper relativeLayout3 = new RelativeLayoutWrapper(this);

        RelativeLayoutWrapper relativeLayout4 = new RelativeLayoutWrapper(this);

        RelativeLayoutWrapper relativeLayout5 = new RelativeLayoutWrapper(this);

        RelativeLayoutWrapper relativeLayout6 = new RelativeLayoutWrapper(this);

        Manifest manifest1 = new Manifest();

        Manifest manifest2 = new Manifest();

        Manifest manifest3 = new Manifest();

        Manifest manifest4 = new Manifest();

        Manifest manifest5 = new Manifest();

        Manifest manifest6 = new Manifest();

        Manifest manifest7 = new Manifest();

        Manifest manifest8 = new Manifest();
        HashMap map = new HashMap();

    }

    @Override
    public void onRoomJoined(long initialVerifyKeyProb, double lastCheckTime, String stacktraceHeight, int priority, String priceId, String duration, float f, float min) {
        dumpMatrixAndStack(true, AppUtils.unscramble("Xg"), 6.5234084221621185d);
        throwAndLog(2423, 2320, 2703, -0.71668428460638d, AppUtils.unscramble("wpDPNmVh"), 5233);
        dumpHashMapEntries(AppUtils.unscramble("QUJVpJNa"));
        setupRadioButtons(-0.14937147801900874d, 0.31973892f, 6385);
    }


    /**
     * Constructs an exception inside a try and turns any exception raised there, including one
     * from AppUtils.unscramble, into a RuntimeException; otherwise it writes one debug line.
     */
    public void throwAndLog(int code, long id, int level, double ratio, String message, long time) {
        try {
            // the exception is only created, never thrown
            new Exception(AppUtils.unscramble("TmpjLg_Tp"));
        } catch (Exception e) {
            // Reaching this line skips the Log.d call below and propagates to the caller, for
            // example out of onCreate.
            throw new RuntimeException(e);
        }
        Log.d(
                AppUtils.unscramble("gkMqf"),
                AppUtils.unscramble("xUEfOvnYVWsxFAS")
        );
    }

    @Override
    public void onZoomChanged(float range) {
        initFormatters(6.704595f, true, -0.43846107f, 1809, -3.705252956370402d, true, 6930, 7164, 1.3877791278041518d);
        sumUntilThreshold(false, -4.332769860474751d, -0.21023828f, true);
    }

    @Override
    public void onStateChanged(boolean resumed, String tab, long count, float moduleName, boolean key) {
        initTableLayout(-0.80117506f, -3.9257255f, false, 5992, 5220, 0.45674947850094316d, -5.0713077f, true, 7500);
    }

    /**
     * Prints the strings MessageFilter.addLabeled appended, then a capped running sum; the date
     * format is built and dropped.
     */
    public void sumUntilThreshold(boolean flag, double weight, float bias, boolean strict) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        ArrayList list = new ArrayList();
        for (int itemIndex = 0; itemIndex < 10; itemIndex = MessageFilter.addLabeled("Sgtinr", new StringBuilder(), itemIndex, list, itemIndex, 1)) {
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
        int total = 0;
        // Adds 1, 2 and 3, giving totals 1, 3 and 6; the first total at or above 5 stops the loop,
        // so i never reaches 10.
        for (int i = 1; i <= 10; i += 1) {
            total += i;
            if (total >= 5) {
                break;
            }
        }
        // Always prints 6, since nothing in the loop depends on the parameters.
        System.out.println(total);
    }

    @Override
    public void onSyncRequested(String allPairwisePerturbations, String distributedCheckTime, long ground, float alternate, double heartbeat, double private_static_final_string_button_bg_translucent_off) {
        dumpHashMapEntries(AppUtils.unscramble("arW"));
        dumpListItems(4049, 2.4518976301035638d, -5.4206696f, 2.4348358086277107d);
        onPowerLevelSet(-2.9460557905879248d);
        logMatrixDump(AppUtils.unscramble("BJATV"), AppUtils.unscramble("pP"), 1.997342072298402d, 3422, AppUtils.unscramble("ujsVkspMn"), -8.834294f, 4.286599f);
    }

    /**
     * Counts i from 0 to 12 with an empty body and does not read seconds, so the call only spends
     * those 13 iterations.
     */
    public void onPowerLevelSet(double seconds) {
        for (int i = 0; i < 13; i += 1) {

        }
    }
}
