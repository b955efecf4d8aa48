/*
 * An Android activity whose lifecycle and user-interaction callbacks each run one or more helper
 * routines before handing off to the superclass (onCreate calls super first). The helpers print to
 * standard output and write debug log entries. They print running odd-number sums, a 3×4 product
 * grid, strings gathered into a list (printed in insertion order) or a stack (printed in reverse),
 * and log lines picked by comparing two clock readings. The class has no fields; each helper
 * builds its own locals, so the order of calls only changes the order of output. Tag and message
 * strings are first passed through AppUtils.unscramble or LiveEventHandler.logAndDecode.
 */
package com.normetra.app.live.ui.screens.content;

import app.collections.MessageConverter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.StackView;

import output.ConsolePrinter;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.Manifest;

/**
 * The helpers build views with ContentActivity.this as their Context but never add them to a
 * parent, so none of them joins the hierarchy set in onCreate.
 */
public class ContentActivity extends Activity {

    @Override
    public void closeContextMenu() {
        // Java evaluates the arguments first, so the logAndDecode call runs before
        // printOddNumberSum. That helper prints the same sums whatever values it receives.
        printOddNumberSum(LiveEventHandler.logAndDecode("cCxuoMsteneteonl", AppUtils.unscramble("HuctttpayAcivn0ib"), "ylZm"), AppUtils.unscramble("kvPmRkv"), -0.3571267724644963, -0.998548F, false, -2.7452336920555163);
        // The superclass runs last, so the helper's printed output comes before the default
        // context-menu handling.
        super.closeContextMenu();
    }

    @Override
    public void onPostResume() {
        // The tag is unscrambled again on every call. The same scrambled tag is passed to
        // logAndDecode in several other callbacks.
        Log.d(AppUtils.unscramble("HuctttpayAcivn0ib"), AppUtils.unscramble("otmseeoPRuns"));
        printCollectedItems();
        // Which clock-dependent log line logTimedEvent writes is set by its own two time readings,
        // not by the numbers passed here.
        logTimedEvent(9647, 1.6764629F, true, 1398, true, true, -2.0481486F, true, AppUtils.unscramble("GxkbX"));
        printOddNumberSum(
                AppUtils.unscramble("lI"), 
                AppUtils.unscramble("LGyZDY"), -1.7761566043408181, -1.2912985F, false, -3.355626956864614);
        super.onPostResume();
    }

    @Override
    public void onStop() {
        Log.d(AppUtils.unscramble("HuctttpayAcivn0ib"), AppUtils.unscramble("opntoS"));
        // onStop output order: widget creation, the timed log lines, the stack strings in pop
        // order, then the odd sums. All of it happens before super.onStop.
        initUnusedWidgets(5.090575405047838, 7690L, true, false, 4233L, -6.235007067950363, 694L);
        logTimedEvent(4774, -0.83765763F, true, 7515, true, true, 0.31836754F, true, AppUtils.unscramble("mpuoGfnmN"));
        drainStackAndPrint(3.4401312F, false);
        printOddSumWithStackView(1.1081867F, 4.659767163118007, AppUtils.unscramble("IElBgVmtY"), 1.6452392464567613, 1.0116408F);
        super.onStop();
    }

    @Override
    public void onEnterAnimationComplete() {
        // The list strings are printed in insertion order, then the stack strings in reverse
        // insertion order.
        printCollectedItems();
        printStackItems(360L, -2.7277243F, 0.0, 372, 4125, -6.709448057252685, true);
        super.onEnterAnimationComplete();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        // The arguments do not change the message; logStatusMessage writes the same debug entry
        // each time.
        logStatusMessage(9635, 0.0F, 3.889851F, false, 1.9398383F, 7858L, -4.3380895F, AppUtils.unscramble("gbJHDqosb"));
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void stopLocalVoiceInteraction() {
        logStatusMessage(2743, 1.4838786F, 4.237659F, true, 0.11970639F, 5004L, -1.9283308F, LiveEventHandler.logAndDecode("soonctaeaoVenitcrlotIiLcp", AppUtils.unscramble("HuctttpayAcivn0ib"), "wig"));
        super.stopLocalVoiceInteraction();
    }

    @Override
    public void stopLockTask() {
        logTimedEvent(1363, 0.64548206F, true, 2705, false, true, -0.14220977F, true, LiveEventHandler.logAndDecode("sosLkkpocatT", AppUtils.unscramble("HuctttpayAcivn0ib"), "A_YWKCH"));
        // The Date returned by createTimestamp is not used here.
        createTimestamp(-31L, true);
        printCollectedItems();
        super.stopLockTask();
    }

    @Override
    public void showLockTaskEscapeMessage() {
        // checkClockAndLog returns a new Object that is dropped here; its visible effect is the
        // single debug line chosen by the clock comparison.
        checkClockAndLog(AppUtils.unscramble("riUDbaLeB"), 0.9690888406351799, 8981L, 4694L, true, AppUtils.unscramble("toBYgiZ"));
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to come before setContentView. Android raises SuperNotCalledException
        // if an override skips it.
        super.onCreate(savedInstanceState);
        printOddSumWithStackView(0.55499405F, -5.5818358989908665, AppUtils.unscramble("okwPf"), 3.884100275566981, 3.4716432F);
        createTimestamp(970L, false);
        // R.layout.m6d becomes the screen's content.
        setContentView(R.layout.m6d);
        logStatusMessage(919, -1.682446F, 0.28043157F, false, -0.34708625F, 9357L, -7.8095093F, AppUtils.unscramble("iRMKd_PES"));
        // drainStackAndPrint runs after the layout is set, so its printed strings appear after the
        // odd sums printed earlier in onCreate.
        drainStackAndPrint(-0.7410407F, false);
    }

    @Override
    public void onResume() {
        logTimedEvent(7955, -3.6417239F, false, 5821, false, true, -0.81993127F, true, LiveEventHandler.logAndDecode("oueRsenm", AppUtils.unscramble("HuctttpayAcivn0ib"), "FsYRTbfGGE"));
        // idleLoop only runs three empty iterations before the odd sums are printed.
        idleLoop();
        printOddSumWithStackView(-1.8984088F, -4.634407734813674, AppUtils.unscramble("ibgfk"), -6.741487896961471, -1.4758878F);
        super.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        checkClockAndLog(AppUtils.unscramble("rERMDpb"), 0.0, 5044L, 6899L, true, AppUtils.unscramble("wO"));
        // printListItemsAndSum prints the list strings and then, through printOddSumWithStackView,
        // the odd running sums.
        printListItemsAndSum(true, -3.975528999017365, AppUtils.unscramble("dNGNeIKjMh"), 6316L, AppUtils.unscramble("HjQNDB"), -6.890698729893189, true, 6078L);
        printCollectedItems();
        printOddSumWithStackView(-4.848096F, 0.6203186592558364, AppUtils.unscramble("hR_BxBIZL"), 4.426362062468035, 1.7999457F);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause() {
        printOddNumberSum(LiveEventHandler.logAndDecode("osuePan", AppUtils.unscramble("HuctttpayAcivn0ib"), "dFJaSHW"), AppUtils.unscramble("TLvoPOBr"), -6.083262498885725, 1.3069899F, false, -0.05844269194547058);
        // The grid is printed after the odd sums from the line above, and its own call to
        // printOddNumberSum adds a second set of sums.
        printNumberGrid(AppUtils.unscramble("GTcOyXrVu"), AppUtils.unscramble("WWJBtZsSfq"), 47L);
        drainStackAndPrint(-6.75432F, false);
        super.onPause();
    }

    @Override
    public void onUserLeaveHint() {
        printStackItems(7797L, -6.6929283F, -4.889768203332394, 8682, 1392, -0.7956236875657823, false);
        super.onUserLeaveHint();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        printOddSumWithStackView(4.0054917F, 7.145000405191267, AppUtils.unscramble("vkARiMojT"), -0.6584812777255015, 0.0F);
        idleLoop();
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onUserInteraction() {
        // Android calls onUserInteraction for each key, touch or trackball event sent to the
        // activity. So these three helpers, and the views and tables they create, run again on
        // every such event.
        initListViews(7280, 2.458712658338488, AppUtils.unscramble("SkWmMNbdoC"), 9152L, false, 4015L, -0.22946644F);
        initUnusedWidgets(-2.2709624388717593, 6402L, true, false, 3655L, 2.2385462135261416, 8092L);
        printStackItems(4619L, -0.24057585F, 5.323768747219476, 370, 2315, 0.37430142875889083, true);
        super.onUserInteraction();
    }

    /**
     * The grid's size is fixed at 3 rows by 4 columns; the three parameters do not affect it. The
     * Manifest objects, SeekBar and float list are created before the grid is filled.
     */
    public void printNumberGrid(String tag, String name, long timeout) {
        Manifest manifest1 = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        Manifest manifest7 = new Manifest();
        SeekBar seekBar = new SeekBar(ContentActivity.this);
        ArrayList<Float> list = new ArrayList<Float>();
        int rows = 3;
        int cols = 4;
        int numData[][] = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Each cell holds the product of its 1-based row and column. For example, i = 2, j
                // = 3 gives 3 × 4 = 12, and the first row reads 1 2 3 4.
                numData[i][j] = (i+1) * (j+1);
                PrintStream out = System.out;
                // Each value is passed to ConsolePrinter.printWithSeparator with a space separator
                // and System.out; the println after the inner loop ends each row.
                ConsolePrinter.printWithSeparator(new StringBuilder(), numData[i][j], " ", out);
            }
            System.out.println();
        }
        printOddNumberSum(
                AppUtils.unscramble("Di_laL"), 
                AppUtils.unscramble("M_OZu"), 2.251962799649859, 0.42146635F, false, 0.9980981560396796);
        int countLoop = 55;
        // The empty body runs 55 times.
        for(int i2 = 0; i2 < countLoop; ++i2) {
        }
        // condi is compared with a fresh reading. The fresh reading is smaller only if the clock
        // moved backwards, equal within the same millisecond, and larger otherwise. Each case logs
        // a different line.
        long condi = System.currentTimeMillis();
        if(System.currentTimeMillis() < condi) {
            Log.d(AppUtils.unscramble("cnkJLxo"), AppUtils.unscramble("SEGuEJ_jaUAB"));
        } else if(System.currentTimeMillis() == condi) {
            Log.d(AppUtils.unscramble("rEY"), AppUtils.unscramble("pW"));
        } else {
            Log.d(AppUtils.unscramble("tnebPPSEftVpNBW"), AppUtils.unscramble("BeAhd_WVjAlOuWu"));
        }
    }

    // Prints the running sum of the odd numbers from 1 to 10
    public void printOddNumberSum(String tag, String name, double ratio, float weight, boolean enabled, double offset) {
        int sum = 0;
        // Only i = 1, 3, 5, 7 and 9 pass the odd test, so five lines are printed: 1, 4, 9, 16, 25.
        // Each is the square of how many odd numbers have been added so far.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) { // check if number is odd
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * This runs the same list collection and printing as printCollectedItems, then prints the odd
     * sums. The Date and the second list are created but not read.
     */
    public void printListItemsAndSum(boolean enabled, double ratio, String tag, long delay, String name, double offset, boolean flag, long timeout) {
        Date date = new Date();
        ArrayList emptyList = new ArrayList();
        ArrayList list = new ArrayList();
        // The loop's own update is replaced by the value MessageFilter.appendAndRecordSum returns.
        // The loop stops only once that value reaches 10, so ending depends entirely on that
        // return value.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) {
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to String, so any other type in the list would throw
            // ClassCastException.
            System.out.println((String) iterator.next());
        }
        printOddSumWithStackView(-0.0007721782F, 1.0135887559328856, LiveEventHandler.logAndDecode("ipYfPR_jHDnkLk", AppUtils.unscramble("JndvHhUqjtQpbN"), "Fu_N"), 3.2777524865641023, 0.29860038F);
    }

    public void printCollectedItems() {
        ArrayList list = new ArrayList();
        // As in printListItemsAndSum, the loop index comes from appendAndRecordSum's return value
        // and ends at 10 or above.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) {
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
    }

    /**
     * Six ListViews, one TextViewWrapper and a raw list are created. No reference to them is kept
     * once the method returns.
     */
    public void initListViews(int count, double ratio, String label, long delay, boolean enabled, long timeout, float weight) {
        ListView listView1 = new ListView(ContentActivity.this);
        ListView listView2 = new ListView(ContentActivity.this);
        ListView listView3 = new ListView(ContentActivity.this);
        ListView listView4 = new ListView(ContentActivity.this);
        ListView listView5 = new ListView(ContentActivity.this);
        ListView listView6 = new ListView(ContentActivity.this);
        TextViewWrapper textViewWrapper1 = new TextViewWrapper(ContentActivity.this);
        ArrayList list = new ArrayList();
    }

    public void idleLoop() {
        int count = 3;
        // Three iterations with an empty body; nothing is printed or logged.
        for(int i = 0; i < count; ++i) { }
    }

    /**
     * This builds one Button with the activity as context and one Hashtable, and returns nothing.
     */
    private void initUnusedWidgets(double ratio, long count, boolean flagA, boolean flagB, long timeout, double scale, long id) {
        Button button1 = new Button(ContentActivity.this);
        Hashtable table1 = new Hashtable();
    }

    private Object checkClockAndLog(String tag, double ratio, long startMillis, long endMillis, boolean verbose, String message) {
        try {
            new Exception(AppUtils.unscramble("FqTMuM"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The two clock readings pick one of three log lines, the same way as in printNumberGrid.
        long condi = System.currentTimeMillis();
        if(System.currentTimeMillis() < condi) {
            Log.d(AppUtils.unscramble("KoDsz"), AppUtils.unscramble("iCpfu"));
        } else if(System.currentTimeMillis() == condi) {
            Log.d(AppUtils.unscramble("TtYvZQnnuWdErGf"), AppUtils.unscramble("fogr"));
        } else {
            Log.d(AppUtils.unscramble("VAZDEl"), AppUtils.unscramble("zVEHPlrrBdi"));
        }
        // A new Object is returned on each call; the callbacks that call this method do not use
        // it.
        return new Object();
    }

    /**
     * The six RelativeLayoutWrappers and the DecimalFormat are built before idleLoop and the stack
     * work.
     */
    public void drainStackAndPrint(float scale, boolean enabled) {
        DecimalFormat decimalFormat1 = new DecimalFormat();
        RelativeLayoutWrapper relativeLayoutWrapper1 = new RelativeLayoutWrapper(ContentActivity.this);
        RelativeLayoutWrapper relativeLayoutWrapper2 = new RelativeLayoutWrapper(ContentActivity.this);
        RelativeLayoutWrapper relativeLayoutWrapper3 = new RelativeLayoutWrapper(ContentActivity.this);
        RelativeLayoutWrapper relativeLayoutWrapper4 = new RelativeLayoutWrapper(ContentActivity.this);
        RelativeLayoutWrapper relativeLayoutWrapper5 = new RelativeLayoutWrapper(ContentActivity.this);
        RelativeLayoutWrapper relativeLayoutWrapper6 = new RelativeLayoutWrapper(ContentActivity.this);
        idleLoop();
        Stack stack = new Stack();
        // MessageConverter.appendAndPush supplies the next index and fills the stack. The loop
        // ends once its return value is 10 or more.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Popping until the stack is empty prints the strings in reverse push order and leaves the
        // stack empty.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    /**
     * This does the same stack fill and reverse print as drainStackAndPrint, without building the
     * wrapper views or running idleLoop first.
     */
    public void printStackItems(long delay, float weight, double factor, int start, int limit, double offset, boolean enabled) {
        Stack stack = new Stack();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    /**
     * After creating a StackView and a SimpleDateFormat, this prints the same five running sums
     * (1, 4, 9, 16, 25) as printOddNumberSum.
     */
    public void printOddSumWithStackView(float weight, double factor, String label, double offset, float bias) {
        StackView stackView = new StackView(ContentActivity.this);
        SimpleDateFormat sdf = new SimpleDateFormat();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) { // check if number is odd
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Each call writes two debug lines: a fixed one, then after 89 empty loop iterations one of
     * three lines chosen by the clock comparison. The ListView, Date and formatter are built
     * first.
     */
    public void logTimedEvent(int code, float ratio, boolean flagA, int level, boolean flagB, boolean flagC, float speed, boolean flagD, String tag) {
        ListView listView1 = new ListView(ContentActivity.this);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat();
        try {
            new Exception(AppUtils.unscramble("qbppztpB_ctg_hC"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("LyUKxiKJn_WE"), AppUtils.unscramble("udxjQPyLlYO"));
        int countLoop = 89;
        for(int i3 = 0; i3 < countLoop; ++i3) {
        }
        long condi = System.currentTimeMillis();
        if(System.currentTimeMillis() < condi) {
            Log.d(AppUtils.unscramble("BZIZMjcvnN"), AppUtils.unscramble("oda"));
        } else if(System.currentTimeMillis() == condi) {
            Log.d(AppUtils.unscramble("fWUfpOTkyezTRMv"), AppUtils.unscramble("uxezC_O"));
        } else {
            Log.d(AppUtils.unscramble("OOZDKedidJpOJ"), AppUtils.unscramble("haZyb"));
        }
    }

    /**
     * One fixed debug line is written per call, whatever the arguments.
     */
    public void logStatusMessage(int code, float ratio, float scale, boolean enabled, float bias, long delay, float weight, String tag) {
        try {
            new Exception(AppUtils.unscramble("CpKpWmc"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("rNoty"), AppUtils.unscramble("soutDdtGUkGM"));
    }

    /**
     * The returned Date is taken after the 23-iteration loop. The RadioButtonWrapper is built with
     * the activity as context first.
     */
    public Date createTimestamp(long delay, boolean enabled) {
        RadioButtonWrapper radioButtonWrapper1 = new RadioButtonWrapper(ContentActivity.this);
        int countLoop = 23;
        for(int i4 = 0; i4 < countLoop; ++i4) {
        }
        return new Date();
    }
}
