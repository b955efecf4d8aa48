/*
 * Implements an activity whose lifecycle overrides and listener callbacks each run a fixed
 * sequence of helper calls with literal arguments, never reading the values the callback receives.
 * The helpers create widgets, formatters, collections or exceptions and drop them at once. They
 * also print numbered lines or a small multiplication table to standard output, and write messages
 * to the Android log. The class has no fields, so nothing carries over between calls except the
 * layout set in onCreate. Each overridden framework method runs its helpers first and the
 * superclass method last, except onCreate, which calls super first.
 */
package com.normetra.app.live.diagnostics3.events.callbacks.listeners;

import app.collections.MessageConverter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.StackView;
import android.widget.TableLayout;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import output.ConsolePrinter;
import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class SmsActivity extends Activity implements ProgressListener, SmsEventListener, EventSink {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires onCreate to call through to the superclass; without it the framework
        // throws when the activity starts.
        super.onCreate(savedInstanceState);
        createSeekBar(AppUtils.unscramble("MhtRhOyle"));
        // The layout is set after the first helper, but that helper's SeekBar is never added to
        // any view, so the order has no visible effect.
        setContentView(R.layout.m6f);
        buildIntMatrix(-5.048705f, 9337, AppUtils.unscramble("lvgIK"), 4341L, -1.4427393751253046, -4.636372f, 0.9437484443489994);
        printListItems(7570, 7307, 0.2548863390063879, 1.9440198f, AppUtils.unscramble("BDDFFhoQI"), 8307, AppUtils.unscramble("FxyKOpt"));
        // throwWrapped returns normally unless building its message fails; a RuntimeException from
        // it would abort activity creation.
        throwWrapped(-1.2955623f, 1630L, -0.4197945646981198, 360L, true, 0.07156426f, 0.36130977f, 4.4043336f);
    }
    @Override
    public void onCountChanged(int count, long threshold, float scale, boolean active, int index) {
        // Like every listener callback here, the incoming count, threshold and other arguments are
        // ignored; the helper always receives the same literals.
        throwWrapped(3.186101f, 3063L, 2.3086232685707775, 7517L, false, -1.9093474f, -3.9504228f, 0.2957747f);
    }

    @Override
    public void onProgressMade(long progress, float rate, String label, boolean complete) {
        createSeekBar(AppUtils.unscramble("CuPPB"));
        initTableLayout(true, 0.61605024f, 6.872514f, 3884, false, AppUtils.unscramble("QHDoz_cOP"));
    }

    @Override
    public void onEventDetails(double value, long duration, String category, String type, String metadata, boolean success, float weight) {
        // rate2 is 0.0 here, so restartManifestCheck returns without recursing.
        restartManifestCheck(5.428224224908522, 4499, 3736, 0.0, false);
        printListItems(2207, 9120, 0.12733492028067683, 5.183727f, AppUtils.unscramble("Dagmrx"), 6486, AppUtils.unscramble("Z"));
        buildIntMatrix(-0.35059023f, 8271, AppUtils.unscramble("jckKWIU"), 5275L, 0.09077711333964644, 0.9734734f, -8.956591717756636);
    }

    @Override
    public void onLabelUpdated(String title, float value) {
        createRadioButton(AppUtils.unscramble("RMXoUwUFb"), -1.3001854035729612, -1.3939649108921852, 8439, -2.713242162049138, true, 544, true);
    }

    @Override
    public void onStepCompleted(int stepIndex, String stepName, String description, double score, int errors, boolean passed) {
        printListItems(4653, 8359, 2.253429990369683, -3.1385512f, AppUtils.unscramble("CsxNSK"), 1958, AppUtils.unscramble("PBxsNQMegX"));
        createSeekBar(AppUtils.unscramble("EGaXIMKk"));
        createProgressWidgets(false, 6.483541327339882, false, 3993L, AppUtils.unscramble("EJJv"));
    }

    @Override
    public void onRatioChanged(float ratio, double increment) {
        createSeekBar(AppUtils.unscramble("CwqjfQk"));
        // logStackItems prints its lines in reverse push order and then writes one log entry.
        logStackItems();
    }

    @Override
    public void onSessionUpdate(String sessionId, String status, boolean refreshRequired, long timestamp) {
        // noOp has an empty body, so this call changes nothing.
        noOp();
        logStackItems();
        buildIntMatrix(-2.5112886f, 537, AppUtils.unscramble("MDXeNXJBo"), 5472L, 4.288552928018839, -1.4574592f, 3.9359245905922355);
    }

    @Override
    public void onTotalChanged(long total) {
        // The Thread returned by createLoggingThread is discarded without being started.
        createLoggingThread(2.997725694997194, AppUtils.unscramble("gTYRCb"), -4.1134970824973225, false, 1629L, 9216L, AppUtils.unscramble("QCp"), AppUtils.unscramble("QJoPAEIcwp"));
        printListItems(5078, 3912, -1.4322703880042347, 7.9018984f, AppUtils.unscramble("gg_"), 7111, AppUtils.unscramble("r_mZOKoXBf"));
    }

    @Override
    public void onStatusRefreshed(String status, float value, double weight) {
        noOp();
    }

    @Override
    public void onMetricsReported(float cpu, long memory, long storage, double battery, float temperature, String carrier, long signal, float network) {
        printEditorItems(2908, AppUtils.unscramble("JkmZ"), 5874, 0.11292654f, true);
        noOp();
        createLoggingThread(-0.6922452969319014, AppUtils.unscramble("LQgHrEZXt"), 2.7651153979056673, true, 3866L, 7531L, AppUtils.unscramble("sPtMZP"), AppUtils.unscramble("OJlMhqOGt"));
        // printStackViewItems prints popped stack entries the same way logStackItems does, but
        // writes no log line.
        printStackViewItems(4764L, 776L, -0.3079743450626453, 4618, 6224L, false, AppUtils.unscramble("SJbMIVDq"), 284L);
    }

    @Override
    public void onMessageDelivered(double elapsed, String resource, boolean success, String result, boolean async, int threadId, boolean priority, int retries) {
        printListItems(1801, 8421, -0.4692313583212886, -4.008363f, AppUtils.unscramble("GT"), 4365, AppUtils.unscramble("wMQy"));
        createSeekBar(AppUtils.unscramble("tn"));
        printEditorItems(6016, AppUtils.unscramble("azUv"), 7985, -1.2257967f, false);
    }

    @Override
    public void onTimerTick(long duration, float elapsed, int value, float metric, boolean success, int reason, long count) {
        createRadioButton(AppUtils.unscramble("ZRupDhVqxC"), -3.594357533491754, 0.1381309418562584, 5338, 1.8823019554578209, true, 9939, true);
        throwWrapped(6.619929f, 4321L, -5.117636430522539, 5057L, true, -2.8021345f, 3.507605f, -7.653479f);
    }

    @Override
    public void onFinished() {
        logStackItems();
    }

    @Override
    public void onRecordSent(String recordId, boolean success, String response, long sequence, int order, double relevance, float score, boolean disputed) {
        noOp();
    }

    @Override
    public void onSpeedChanged(long bytes, float speed) {
        // rate2 here is 0.646..., which is nonzero, so restartManifestCheck makes exactly one
        // nested call.
        restartManifestCheck(1.9149095227193924, 9157, 7984, 0.6462215220295506, false);
        printEditorItems(1960, AppUtils.unscramble("dOGt"), 6876, 0.018392086f, false);
        createRadioButton(AppUtils.unscramble("ZpX_qR"), -1.667714287844153, -3.877692891853722, 2425, 0.7315542668784941, false, 1979, false);
        createLoggingThread(-3.625849329935864, AppUtils.unscramble("ZLxdxcJ"), -3.747989065110767, false, 8307L, 564L, AppUtils.unscramble("ABQaizwHry"), AppUtils.unscramble("z_PwTtRaY"));
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        throwWrapped(0.083759785f, 370L, 1.0190289494229985, 4650L, true, -5.7025995f, -0.65911263f, 0.09879649f);
        printEditorItems(5428, AppUtils.unscramble("RcReUnlTLt"), 3778, 2.8812332f, false);
        createRadioButton(AppUtils.unscramble("noVcC"), -0.37558578670586784, 2.449916082895129, 8866, -6.557169512491319, true, 5692, false);
        createLoggingThread(5.393221883434594, AppUtils.unscramble("aezQebyMdT"), -2.6509440881901343, true, 3137L, 6629L, AppUtils.unscramble("q__oO"), AppUtils.unscramble("eJq"));
    }

    @Override
    public void onRemoteStateChanged(boolean connected, String status) {
        createProgressWidgets(false, -2.899973473590626, false, 3479L, AppUtils.unscramble("e_Gda"));
        createLoggingThread(0.6692945357114347, AppUtils.unscramble("vdaLZKJg"), 0.03270433895722258, true, 2193L, 8833L, AppUtils.unscramble("yxdOLg"), AppUtils.unscramble("xMnrMLKD"));
        throwWrapped(-5.8225894f, 1783L, 0.8612554922760911, 6906L, false, -2.3679109f, -2.210378f, -1.4770683f);
        // createHashtable ignores both arguments, and the table it makes is unreachable once it
        // returns.
        createHashtable(9042L, 3.00982393190482);
    }

    @Override
    public void onPageUpdated(int page, long timestamp, int count, int total, float rate, String status) {
        createSeekBar(AppUtils.unscramble("jy"));
        createProgressWidgets(false, -5.52626103913993, false, 9930L, AppUtils.unscramble("nlytsnImd"));
        createRadioButton(AppUtils.unscramble("QFYU_eyBU"), 0.0, 3.3242140317760436, 572, -0.23632538936025393, false, 4803, true);
    }

    /**
     * Returns a new empty string on every call, and every caller shown ignores it; none of the
     * seven parameters is read.
     */
    public String buildIntMatrix(float threshold, int limit, String mode, long interval, double rate, float balance, double variance) {
        new TextViewWrapper(this);
        new Manifest();
        int[][] array = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Each cell holds the product of its one-based row and column, e.g. row 2, col 3
                // gives 3 * 4 = 12, and the last row prints 3 6 9 12.
                array[row][col] = (row + 1) * (col + 1);
                // The current standard output stream is passed in on each cell so printJoined
                // writes where System.out points at that moment.
                PrintStream out = System.out;
                ConsolePrinter.printJoined(new StringBuilder(), array[row][col], " ", out);
            }
            // Ends each of the three rows with a newline after its four values.
            System.out.println();
        }
        return new String();
    }

    /**
     * Creates four unattached widgets bound to this activity and logs one of three messages chosen
     * by comparing the clock with a start time; no parameter is read.
     */
    public void createProgressWidgets(boolean visible, double level, boolean indeterminate, long delay, String label) {
        new ProgressBarWrapper(this);
        new CheckBoxWrapper(this);
        new ImageViewWrapper(this);
        new SeekBar(this);
        long start = System.currentTimeMillis();
        // Both later readings are taken after start, so this branch runs only if the wall clock
        // moves backwards; the middle branch covers a reading in the same millisecond and the else
        // branch any later one.
        if (System.currentTimeMillis() < start) {
            Log.d(AppUtils.unscramble("kS"), AppUtils.unscramble("WOTdSRvaQkwe"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(AppUtils.unscramble("AxpB"), AppUtils.unscramble("AQUSzKf"));
        } else {
            Log.d(AppUtils.unscramble("cWIh"), AppUtils.unscramble("KSxZJjCo"));
        }
        // The loop body is empty, so its 74 iterations have no effect.
        for (int i = 0; i < 74; i++) {
        }
        // The exception is only created, never thrown.
        try {
            new Exception(AppUtils.unscramble("TluUqlkLBZkcV"));
            return;
        } catch (Exception e) {
            // Reached only if building the message or the exception throws; that exception is
            // wrapped as the cause of a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints, in insertion order, the list that MessageFilter.addNumbered fills; the SeekBar,
     * Manifest and EditTextWrapper are dropped and no parameter is read.
     */
    public void printEditorItems(int first, String label, int second, float scale, boolean enabled) {
        new SeekBar(this);
        new Manifest();
        new EditTextWrapper(this);
        ArrayList<String> results = new ArrayList<>();
        // i moves only by the value addNumbered returns, so the loop ends once that call returns
        // 10 or more.
        for (int i = 0; i < 10; i = MessageFilter.addNumbered("Sgtinr", new StringBuilder(), i, results, i, 1)) {
        }
        // Lines print in the order they were added.
        for (String line : results) {
            System.out.println(line);
        }
    }

    // Calls itself at most once; the inner call passes a rate2 of 0.0, which ends the recursion.
    public void restartManifestCheck(double threshold, int code, int rate, double rate2, boolean ratio) {
        // Every call, including the nested one, creates and drops a Manifest.
        new Manifest();
        // Example: onResume passes 5.7367..., so one nested call runs with 0.0 and stops;
        // onEventDetails passes 0.0 and returns at once.
        if (rate2 != 0.0) {
            restartManifestCheck(0.9224076397587151, 9832, 1641, 0.0, false);
        }
    }

    /**
     * Fills a Stack through MessageConverter.pushNumbered, prints it by popping, then logs one
     * line whose tag comes from LiveEventHandler.logAndDecode.
     */
    public void logStackItems() {
        new LinearLayoutWrapper(this);
        new JarException();
        new SimpleDateFormat();
        Stack<String> results = new Stack<>();
        // As in the list printers, only pushNumbered's return value advances i toward 10.
        for (int i = 0; i < 10; i = MessageConverter.pushNumbered("Sgtinr", new StringBuilder(), i, results, i, 1)) {
        }
        // Popping empties the stack and prints the last-pushed entry first, the reverse of the
        // list-based printers.
        while (!results.isEmpty()) {
            String line = results.pop();
            System.out.println(line);
        }
        // The tag is computed on every call, so logAndDecode runs once per logStackItems
        // invocation.
        Log.d(LiveEventHandler.logAndDecode("jUk", AppUtils.unscramble("gFixsGBrLLRWAkZ"), "o_bRtymkYubLW"), AppUtils.unscramble("hu_ZphexlGQMOr"));
    }

    /**
     * Only creates and drops a DecimalFormat and a SeekBar; label is never read.
     */
    public void createSeekBar(String label) {
        new DecimalFormat();
        new SeekBar(this);
    }

    /**
     * Logs a clock-dependent message chosen as in createProgressWidgets, then one fixed message,
     * and returns a new Thread that it never starts. Every caller ignores the Thread, and none of
     * the eight parameters is read.
     */
    private Thread createLoggingThread(double ratio, String resource, double amount, boolean delta, long seconds, long minutes, String delay, String duration) {
        new ScrollView(this);
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(AppUtils.unscramble("ap_J_spymccNgbq"), AppUtils.unscramble("Q_kMuzdcT"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(AppUtils.unscramble("ztziDCwE"), AppUtils.unscramble("rBy"));
        } else {
            Log.d(AppUtils.unscramble("jhcEX"), AppUtils.unscramble("TUwaNVheiqi"));
        }
        // Logged on every call, after whichever branch message ran.
        Log.d(AppUtils.unscramble("yJhg_OyFjrA"), AppUtils.unscramble("wwrpiYzv_xO"));
        // The Thread has no Runnable, so even if started its run method would return at once.
        return new Thread();
    }

    /**
     * Creates one RadioButtonWrapper and runs an empty 80-step loop; no parameter is read.
     */
    private void createRadioButton(String label, double first, double second, int count, double third, boolean checked, int size, boolean visible) {
        new RadioButtonWrapper(this);
        for (int i = 0; i < 80; i++) {
        }
    }

    /**
     * Creates and drops a TableLayout and a DecimalFormat; the flags, numbers and resource are
     * unused.
     */
    public void initTableLayout(boolean success, float delta, float ratio, int index, boolean gap, String resource) {
        new TableLayout(this);
        new DecimalFormat();
    }

    // The exception is only created, never thrown.
    public void throwWrapped(float delta, long timeout, double ratio, long nanos, boolean precise, float adjEpoch, float adjOffset, float adjMillis) {
        try {
            new Exception(AppUtils.unscramble("xCLzWC"));
            return;
        } catch (Exception e) {
            // A failure while building the message reaches the caller as a RuntimeException whose
            // cause is the original exception.
            throw new RuntimeException(e);
        }
    }

    public void noOp() {
    }

    public void createHashtable(long size, double loadFactor) {
        // size and loadFactor are not passed on; the Hashtable gets default capacity and is
        // garbage as soon as the method returns.
        new Hashtable<>();
    }

    @Override
    public void startPostponedEnterTransition() {
        // Runs before super, so an exception from throwWrapped would stop the postponed transition
        // from being started.
        throwWrapped(4.8064976f, 1456L, 7.8423423133872845, -20L, false, 1.8689865f, -1.2137233f, 0.0036386251f);
        super.startPostponedEnterTransition();
    }

    /**
     * Prints popped stack entries like logStackItems, but without the log line; the two HashMaps
     * and three widgets are dropped and no parameter is read.
     */
    public void printStackViewItems(long first, long second, double ratio, int count, long third, boolean enabled, String label, long fourth) {
        new HashMap<>();
        new HashMap<>();
        new CheckBoxWrapper(this);
        new DecimalFormat();
        new StackView(this);
        Stack<String> results = new Stack<>();
        // Same termination rule: only pushNumbered's return value moves i toward 10.
        for (int i = 0; i < 10; i = MessageConverter.pushNumbered("Sgtinr", new StringBuilder(), i, results, i, 1)) {
        }
        // Entries print last-pushed first until the stack is empty.
        while (!results.isEmpty()) {
            String line = results.pop();
            System.out.println(line);
        }
    }

    @Override
    public void postponeEnterTransition() {
        // Both printers run before super.postponeEnterTransition and only write to standard
        // output.
        printEditorItems(5728, AppUtils.unscramble("Wbd_SCuw"), 9325, 4.317138f, false);
        printListItems(3029, 7059, 6.919935544874475, 1.8019627f, AppUtils.unscramble("uw"), 1050, AppUtils.unscramble("CdcXwGXgzQ"));
        super.postponeEnterTransition();
    }

    @Override
    public void showLockTaskEscapeMessage() {
        createSeekBar(AppUtils.unscramble("Blk"));
        createProgressWidgets(false, -1.7217941599649815, false, 2664L, AppUtils.unscramble("SwT"));
        buildIntMatrix(0.09987587f, 5578, AppUtils.unscramble("WrLLF"), 8997L, 1.9016529020156663, -0.23209822f, 0.15977731578464383);
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void closeContextMenu() {
        printListItems(1084, 670, -1.1488724533337749, 0.62680864f, AppUtils.unscramble("Qb"), 6725, AppUtils.unscramble("poVvm"));
        super.closeContextMenu();
    }

    @Override
    public void finishAfterTransition() {
        printEditorItems(1925, AppUtils.unscramble("DN"), 8654, 3.8108659f, true);
        createLoggingThread(-2.6811497104552187, AppUtils.unscramble("joBa"), 1.4529406819675272, false, 3485L, 6413L, AppUtils.unscramble("mzxtlVWrOa"), AppUtils.unscramble("ojZNPI"));
        initTableLayout(true, 2.8829403f, 0.0f, 8050, true, AppUtils.unscramble("FlbdTJuilZ"));
        throwWrapped(-4.4817624f, 1394L, 3.0814389816639665, 6326L, true, 2.8033638f, 0.10333192f, 5.5702763f);
        super.finishAfterTransition();
    }

    /**
     * Prints addNumbered's list in insertion order like printEditorItems, but creates no widgets;
     * no parameter is read.
     */
    public void printListItems(int first, int second, double ratio, float scale, String label, int count, String suffix) {
        // Empty six-step loop with no effect.
        for (int i = 0; i < 6; i++) {
        }
        ArrayList<String> results = new ArrayList<>();
        // The loop ends only when addNumbered returns 10 or more.
        for (int i = 0; i < 10; i = MessageFilter.addNumbered("Sgtinr", new StringBuilder(), i, results, i, 1)) {
        }
        for (String line : results) {
            System.out.println(line);
        }
    }

    @Override
    public void onUserInteraction() {
        createHashtable(9274L, 0.986836278903531);
        super.onUserInteraction();
    }

    @Override
    public void onResume() {
        // initTableLayout never reads the resource argument, but logAndDecode still runs once per
        // resume to build it.
        initTableLayout(true, 3.7601583f, -2.20405f, 2829, true, LiveEventHandler.logAndDecode("oueRsenm", AppUtils.unscramble("Rzty1vvijtcAizbf"), "fD"));
        // rate2 is nonzero, so this triggers one nested restartManifestCheck call with 0.0.
        restartManifestCheck(1.1650069776072658, 7925, 4722, 5.736701167054275, false);
        super.onResume();
    }

    @Override
    public void onPostResume() {
        createRadioButton(AppUtils.unscramble("Ok"), 1.9056106038493081, 0.6201449844662535, 8389, -0.19942241677046535, false, 468, false);
        createProgressWidgets(false, 6.724945637605282, false, 4833L, AppUtils.unscramble("OYKiXw"));
        super.onPostResume();
    }

    @Override
    public void onPause() {
        // An exception from any helper here would leave onPause before super.onPause runs, which
        // Android treats as an error.
        throwWrapped(2.2032444f, 9082L, -2.0201898149206725, 1170L, false, -0.7895024f, 2.0831892f, -5.053531f);
        printEditorItems(8548, AppUtils.unscramble("JiqlNrh"), 5898, -4.7910876f, true);
        createLoggingThread(2.2351841906708145, AppUtils.unscramble("ZLwdmrLuyp"), 0.09666982087717924, true, 8612L, 4898L, AppUtils.unscramble("QNxGPKp"), AppUtils.unscramble("aqyIV"));
        buildIntMatrix(0.8944184f, 8121, AppUtils.unscramble("SK"), 2289L, 6.963862590996759, 3.2930644f, 0.0);
        super.onPause();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        buildIntMatrix(0.0f, 2600, AppUtils.unscramble("Mcwx"), 1775L, -0.4491662426863847, 4.111302f, 0.847200980410908);
        printListItems(6793, 1871, -8.215429020069912, 0.0f, AppUtils.unscramble("TQL"), 9387, AppUtils.unscramble("qdCaEu"));
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onUserLeaveHint() {
        printEditorItems(4099, AppUtils.unscramble("WbypR"), 3502, -0.30482304f, true);
        super.onUserLeaveHint();
    }

    @Override
    public void stopLockTask() {
        // Logged directly before the stack printout, so this entry precedes the one logStackItems
        // writes.
        Log.d(AppUtils.unscramble("Rzty1vvijtcAizbf"), AppUtils.unscramble("sosLkkpocatT"));
        logStackItems();
        noOp();
        super.stopLockTask();
    }

    @Override
    public void onEnterAnimationComplete() {
        // logAndDecode's result becomes buildIntMatrix's mode, which is never read; the call still
        // runs on each animation completion.
        buildIntMatrix(-2.9332645f, 4679, LiveEventHandler.logAndDecode("oemnlEnoettprCninmaioeAt", AppUtils.unscramble("Rzty1vvijtcAizbf"), "Cvo"), 9567L, -1.8262085681439584, -4.3609314f, 0.45554515513759275);
        super.onEnterAnimationComplete();
    }

    @Override
    public void onDestroy() {
        // The message is logged before helpers that only create and drop objects; the activity
        // holds no fields, so there is nothing to release.
        Log.d(AppUtils.unscramble("Rzty1vvijtcAizbf"), AppUtils.unscramble("otDyonsre"));
        createHashtable(7036L, 0.37783439728948043);
        createSeekBar(AppUtils.unscramble("bFEmdtu"));
        buildIntMatrix(1.505178f, 3248, AppUtils.unscramble("bj"), 4211L, -0.5940038740321532, 0.0f, 0.2898918039754812);
        initTableLayout(false, -1.4066019f, -2.1809654f, 1187, false, AppUtils.unscramble("AatYAAC"));
        // super.onDestroy runs last, after every helper has returned.
        super.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
        createHashtable(9428L, 2.5020398255963823);
        super.onAttachedToWindow();
    }

    @Override
    public void startLockTask() {
        createProgressWidgets(false, -3.2741235641714805, false, 2629L, AppUtils.unscramble("AQLHuVRj"));
        // Prints its popped stack entries before the lock task starts.
        printStackViewItems(3278L, 5278L, -2.5238954884942952, 3931, 4228L, false, AppUtils.unscramble("pTcWha"), 5568L);
        createSeekBar(AppUtils.unscramble("ivUcotrwV"));
        super.startLockTask();
    }

    @Override
    public void onStart() {
        buildIntMatrix(-0.8230345f, 8573, AppUtils.unscramble("semUJIqB"), 7526L, 2.503621164675219, 1.4212986f, 1.3763504639808866);
        // indeterminate is true only in this call, but createProgressWidgets ignores it like its
        // other parameters.
        createProgressWidgets(false, 2.164476936741873, true, 5016L, AppUtils.unscramble("DfvTPWnwha"));
        super.onStart();
    }

    @Override
    public void onStop() {
        createSeekBar(AppUtils.unscramble("VhfKNAqK"));
        super.onStop();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        // Prints popped stack entries before super.onLocalVoiceInteractionStarted runs.
        printStackViewItems(7391L, 9113L, 4.089399323479568, 3745, 9587L, false, AppUtils.unscramble("iglHU"), 5208L);
        noOp();
        buildIntMatrix(5.523639f, 7612, AppUtils.unscramble("wKkQZjlA"), 6185L, 8.606047972021306, 0.3213535f, 1.6729347084649568);
        super.onLocalVoiceInteractionStarted();
    }

}
