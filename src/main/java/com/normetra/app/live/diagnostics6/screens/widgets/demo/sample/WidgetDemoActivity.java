/*
 * Runs a demo Activity in which each lifecycle or window callback calls a few local helpers and
 * then hands off to the superclass. onCreate is the exception: it calls super first and then sets
 * the activity_widget_demo layout. Some helpers construct views with this Activity as Context,
 * such as ScrollView, TableLayout, ListView and the wrapper widgets, but never add them to the
 * content view. Others print to the console: odd running sums, list or stack contents, and a 3 by
 * 4 grid of products. The class has no fields, so no state passes between callbacks.
 */
package com.normetra.app.live.diagnostics6.screens.widgets.demo.sample;

import app.collections.MessageConverter;

import output.ConsolePrinter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;

public class WidgetDemoActivity extends Activity {
    /**
     * None of the five parameters are read. The odd values 1, 3, 5, 7 and 9 give the printed sums
     * 1, 4, 9, 16 and 25 on every call.
     */
    private void printOddSums(double dummyDouble, int num, int number, float fl, String str) {
        int sumOdd = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sumOdd += i;
                System.out.println(sumOdd);
            }
        }
    }

    /**
     * Builds a ScrollView with this Activity as Context but returns a new plain Object, not the
     * view. Callers therefore get nothing they could add to a layout.
     */
    public Object buildScrollPlaceholder(String label, double dbl, double dbl2, int num, boolean flag, double dbl3, float fl, float fl2) {
        ScrollView sv = new ScrollView(this);
        return new Object();
    }

    /**
     * Returns a new Object on every call, and dbl has no effect on it.
     */
    public Object createPlaceholder(double dbl) {
        return new Object();
    }

    /**
     * Runs the scroll, layout, odd-sum and table helpers before calling super, so their console
     * output appears before the transition finishes.
     */
    @Override
    public void finishAfterTransition() {
        addScrollView(1.7236369F);
        addRelativeLayouts(8.115379504140643, false, false, false, -1.7734146476920372);
        printOddSums(-1.770725984559295, 4907, 5967, 1.6202757F, AppUtils.unscramble("VUbYUxp"));
        addTableWithText(AppUtils.unscramble("huPfJlw"), false, -2.270627F, 5675);
        super.finishAfterTransition();
    }

    /**
     * The no-argument SimpleDateFormat constructor uses the default pattern and locale, so none of
     * the parameters shape the formatter returned. The 94-step loop has an empty body.
     */
    public SimpleDateFormat createDateFormatter(String attr, double dbl, float fl, long lng, boolean flag, String str) {
        new HashMap<>();
        for (int i = 0; i < 94; i++) {
        }
        return new SimpleDateFormat();
    }

    /**
     * The ScrollView stays a local variable and is never added to the content view, so the screen
     * set in onCreate is unchanged.
     */
    public void addScrollView(float fl) {
        ScrollView sv = new ScrollView(this);
    }

    /**
     * Builds a table, a text wrapper and a DecimalFormat locally. Nothing is shown on screen and
     * nothing is returned.
     */
    public void addTableWithText(String attr, boolean flag, float fl, int num) {
        TableLayout tl = new TableLayout(this);
        TextViewWrapper tvw = new TextViewWrapper(this);
        DecimalFormat df = new DecimalFormat();
    }

    /**
     * Logs once, then fills a Stack through MessageConverter.appendAndPush and pops it until it is
     * empty. The stack is empty when the method returns.
     */
    public void printStackContents(float fl, int num) {
        JarException je = new JarException();
        ArrayList<String> listX = new ArrayList<>();
        TextViewWrapper tvw = new TextViewWrapper(this);

        Log.d(AppUtils.unscramble("SdNl_ehiTYkkrfg"), AppUtils.unscramble("RjI_lPvgNnW"));
        Stack<String> stack = new Stack<>();
        // the helper does the work of each step and returns the next counter value
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Checking isEmpty before each pop stops the loop before pop would throw
        // EmptyStackException. pop takes from the top, so the last item pushed prints first.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Logs one entry first, then fills and prints listX. None of the eight parameters are read.
     */
    public void logAndPrintList(String label, long lng, float fl, long lng2, long lng3, boolean flag, boolean en, int num) {
        Log.d(AppUtils.unscramble("jeZfvTpea"), AppUtils.unscramble("jNIrGUTy_s_bf"));
        ArrayList<String> listX = new ArrayList<>();
        // The loop body is empty. i changes only through the value appendAndRecordSum returns, so
        // the loop ends once that value reaches 10.
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, listX, i, 1)) {
        }
        Iterator<String> itY = listX.iterator();
        while (itY.hasNext()) {
            System.out.println(itY.next());
        }
    }

    /**
     * Builds a ListView that is not attached. The seven parameters are not read.
     */
    public void addListView(double dbl, float fl, int num, double dbl2, double dbl3, long lng, double dbl4) {
        ListView lv = new ListView(this);
    }

    /**
     * Builds two wrappers, calls buildScrollPlaceholder, and then prints a grid in which cell (i,
     * j) holds (i + 1) * (j + 1).
     */
    public void printMultiplicationTable(float fl, double dbl) {
        EditTextWrapper etw = new EditTextWrapper(this);
        ProgressBarWrapper pbw = new ProgressBarWrapper(this);
        for (int i = 0; i < 27; i++) {
        }

        buildScrollPlaceholder(AppUtils.unscramble("Xd_HaDP"), 0.0, 3.936647998000068, 6832, false, -3.0221616860108083, -1.3833535F, -0.99599063F);
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // For example, i = 2 and j = 3 give 3 * 4 = 12, the last cell. The rows print as 1
                // 2 3 4, then 2 4 6 8, then 3 6 9 12.
                matrix[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            // Ends the row once its four cells have been passed to ConsolePrinter.printWithSuffix
            // with a space suffix.
            System.out.println();
        }
    }

    /**
     * Android throws SuperNotCalledException if super.onCreate is skipped, and here it runs first.
     * reserveDoubleArgs and ignoreArguments have empty bodies, so setContentView is the only step
     * that sets up the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reserveDoubleArgs(0.22582398405367954, -4.585845458325965, -0.29287577F, -0.11863207445762358, 4.607287460610757, 2374);
        setContentView(R.layout.activity_widget_demo);
        ignoreArguments(9135, false, false, 1188, AppUtils.unscramble("RZbZj"), 359, false, AppUtils.unscramble("Xv"));
    }

    /**
     * Runs layoutAndPrintMatrix before super.onDestroy, so its widgets are built and its grid is
     * printed before the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        layoutAndPrintMatrix(0.22464776F, AppUtils.unscramble("oWBYpJDWWH"), 4390);
        super.onDestroy();
    }

    /**
     * The unscramble calls in these arguments still run even though ignoreArguments does nothing
     * with them. After that come three relative layouts and the stack output, all before super.
     */
    @Override
    public void onDetachedFromWindow() {
        createDateFormatter(AppUtils.unscramble("rQnhKmQ"), 0.37949325601232187, -0.88868874F, 2155, true, AppUtils.unscramble("OUSP"));
        ignoreArguments(4146, false, false, 161, AppUtils.unscramble("mXqsvTWTyB"), 8695, true, AppUtils.unscramble("SEwqx"));
        addRelativeLayouts(4.1781679658361135, false, true, true, 2.5944804879939256);
        printStackContents(-6.738807F, 9046);
        super.onDetachedFromWindow();
    }

    /**
     * Prints the grid, the list, the odd sums and the stack, in that order, before calling super.
     * So each time this callback fires it produces four console blocks.
     */
    @Override
    public void onEnterAnimationComplete() {
        layoutAndPrintMatrix(2.9904175F, AppUtils.unscramble("hphrvhT"), 2555);
        logAndPrintList(AppUtils.unscramble("QOjEAZpz"), 3619, -6.675104F, 8950, 1788, false, true, 2282);
        printOddSums(0.8666957235566141, 2099, 4904, -1.7700753F, AppUtils.unscramble("CekRBY"));
        printStackContents(-1.4508322F, 6562);
        super.onEnterAnimationComplete();
    }

    /**
     * The log entry comes first, then the placeholder and the stack output, and super last.
     */
    @Override
    public void onLocalVoiceInteractionStarted() {
        Log.d(AppUtils.unscramble("YaAixatriqv0nlqtyc"), AppUtils.unscramble("oaceianVntroectlrtooLacStIndie"));
        createPlaceholder(-0.5359896165911365);
        printStackContents(-4.801975F, 4535);
        super.onLocalVoiceInteractionStarted();
    }

    /**
     * The placeholder and the layouts both leave nothing behind, so only the call to super changes
     * Activity state here.
     */
    @Override
    public void onLocalVoiceInteractionStopped() {
        createPlaceholder(0.6928164392252874);
        addRelativeLayouts(-5.690869827643084, true, false, false, 2.596959580506836);
        super.onLocalVoiceInteractionStopped();
    }

    /**
     * Android requires super.onPause, which is called last here. So the grid, table, list and
     * stack output all finish before the pause completes.
     */
    @Override
    public void onPause() {
        printMultiplicationTable(0.0F, -1.2895049354752628);
        addTableWithText(AppUtils.unscramble("vHbdVSbXh"), false, 4.1300197F, 9937);
        logAndPrintList(AppUtils.unscramble("iKnteLCb"), 8930, 0.086310446F, 9156, 6652, true, false, 4103);
        printStackContents(6.290913F, 4499);
        super.onPause();
    }

    /**
     * The two argument-only helpers have empty bodies, so the visible work is the stack output.
     * The ListView built next is not attached.
     */
    @Override
    public void onPostResume() {
        ignoreArguments(7366, false, true, 8511, AppUtils.unscramble("ZdvcGcmf"), 118, false, AppUtils.unscramble("gwYYwjgXma"));
        reserveDoubleArgs(0.6907773866962027, 0.05491903727092451, -5.3680983F, 2.456975621476331, 3.0755510663005587, 1510);
        printStackContents(2.7257175F, 1208);
        addListView(-1.883061052770017, 1.731177F, 669, -0.033016764641537355, -0.7234266208736344, 828, -2.0878373200540787);
        super.onPostResume();
    }

    /**
     * The table and list view built here are never attached, so the printed odd sums are the only
     * output.
     */
    @Override
    public void onRestart() {
        addTableWithText(AppUtils.unscramble("dzPHuZ"), false, 0.22046846F, 646);
        addListView(4.7377330250871035, -1.4735317F, 9890, -0.5577376859909324, 2.0761319548392914, 9442, 5.383721917154027);
        printOddSums(1.0653842602132708, 7235, 2614, -3.820006F, AppUtils.unscramble("sculPyda_"));
        super.onRestart();
    }

    /**
     * Prints the stack contents between two view-building steps that leave the screen unchanged,
     * then calls super.
     */
    @Override
    public void onResume() {
        createPlaceholder(-2.41504582541888);
        printStackContents(-0.12704349F, 8209);
        addTableWithText(AppUtils.unscramble("cCjw"), false, -4.231701F, 8030);
        buildScrollPlaceholder(AppUtils.unscramble("xxlnbCLB"), 1.1629472697636838, -1.6953914110904713, 7427, false, 1.4377967107479925, -1.3375801F, -0.5289962F);
        super.onResume();
    }

    /**
     * The last argument comes from LiveEventHandler.logAndDecode, which runs before the call even
     * though printOddSums never reads that string.
     */
    @Override
    public void onStart() {
        printOddSums(-3.9686920244390675, 2076, 8517, -3.0483446F, LiveEventHandler.logAndDecode("oratStn", AppUtils.unscramble("YaAixatriqv0nlqtyc"), "rOvhyWoo"));
        buildScrollPlaceholder(AppUtils.unscramble("kOMu"), 2.8879901535137598, 5.295251719820279, 2395, true, 0.6012367285576854, 0.9744555F, 1.4666739F);
        super.onStart();
    }

    /**
     * Logs an unscrambled pair, prints the grid, builds the unattached table, then calls super.
     */
    @Override
    public void onUserLeaveHint() {
        Log.d(AppUtils.unscramble("YaAixatriqv0nlqtyc"), AppUtils.unscramble("orenenLtvesaiUH"));
        printMultiplicationTable(2.7813182F, 0.5278382503137219);
        addTableWithText(AppUtils.unscramble("Pddc"), false, -0.28992248F, 1014);
        super.onUserLeaveHint();
    }

    /**
     * None of the five parameters are read. The three wrappers and the formatter are left
     * unattached when the method returns.
     */
    public void addRelativeLayouts(double dbl, boolean enA, boolean enB, boolean enC, double dbl2) {
        RelativeLayoutWrapper rlw = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper rlwX = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper rlwY = new RelativeLayoutWrapper(this);
        DecimalFormat df = new DecimalFormat();
    }

    /**
     * Builds an unattached ScrollView before the superclass shows its message.
     */
    @Override
    public void showLockTaskEscapeMessage() {
        addScrollView(-0.44361043F);
        super.showLockTaskEscapeMessage();
    }

    /**
     * Builds a TableLayout and five wrapper widgets that are never attached, then prints the same
     * product grid as printMultiplicationTable. fl, str and lng are not read.
     */
    public void layoutAndPrintMatrix(float fl, String str, long lng) {
        TableLayout tl = new TableLayout(this);
        RelativeLayoutWrapper rlw = new RelativeLayoutWrapper(this);
        ProgressBarWrapper pbwZ = new ProgressBarWrapper(this);
        ProgressBarWrapper pbwY = new ProgressBarWrapper(this);
        ProgressBarWrapper pbwX = new ProgressBarWrapper(this);
        ProgressBarWrapper pbw = new ProgressBarWrapper(this);

        try {
            Exception ex = new Exception(AppUtils.unscramble("qMYlUMD"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        int rows = 3;
        int cols = 4;
        int[][] grid = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // For example, i = 1 and j = 2 give 2 * 3 = 6, in the middle row.
                grid[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), grid[i][j], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * logAndDecode builds the first argument before createDateFormatter runs. The SimpleDateFormat
     * it returns is not kept.
     */
    @Override
    public void startLockTask() {
        createDateFormatter(LiveEventHandler.logAndDecode("sLarTtkkcsaot", AppUtils.unscramble("YaAixatriqv0nlqtyc"), "LiQU"), -3.239207558412831, -2.1246352F, 1224, false, AppUtils.unscramble("nJRX"));
        createPlaceholder(7.6417167973452615);
        printOddSums(0.5059989859837408, 5420, 3132, 2.9796724F, AppUtils.unscramble("fgHMqVq"));
        buildScrollPlaceholder(AppUtils.unscramble("GiRWXtRBr"), 0.0, -1.8472941721335205, 8900, true, 2.399099178960798, 1.480617F, 0.0F);
        super.startLockTask();
    }

    /**
     * Prints listX and builds a formatter that is thrown away, then calls super.
     */
    @Override
    public void startPostponedEnterTransition() {
        logAndPrintList(AppUtils.unscramble("xgD"), 306, 6.6959743F, 6424, 6874, true, true, 4269);
        createDateFormatter(AppUtils.unscramble("aDh"), -1.874617244331401, 1.518588F, 320, true, AppUtils.unscramble("QBWrg"));
        super.startPostponedEnterTransition();
    }

    /**
     * Logs an unscrambled pair, builds an unattached list view and scroll view, creates a
     * formatter that is not kept, then calls super.
     */
    @Override
    public void stopLocalVoiceInteraction() {
        Log.d(AppUtils.unscramble("YaAixatriqv0nlqtyc"), AppUtils.unscramble("soonctaeaoVenitcrlotIiLcp"));
        addListView(1.0524414172407754, -0.640533F, 1912, 0.0, -1.7068160460561472, 2534, 4.286024913483819);
        addScrollView(2.6500247F);
        createDateFormatter(AppUtils.unscramble("VItlPFSQl"), -2.263720249968227, -2.4464915F, 6399, true, AppUtils.unscramble("QwiYMv"));
        super.stopLocalVoiceInteraction();
    }

    /**
     * Runs the stack, table, list and grid helpers in that order, then hands off to super.
     */
    @Override
    public void stopLockTask() {
        printStackContents(-7.4193435F, 3308);
        addTableWithText(AppUtils.unscramble("gkLFeDUk"), true, 0.0F, 663);
        logAndPrintList(AppUtils.unscramble("E_IydLU"), 4112, -1.0389509F, 933, 1890, true, true, 9583);
        layoutAndPrintMatrix(-3.670638F, AppUtils.unscramble("JWuXLnh"), 51);
        super.stopLockTask();
    }

    /**
     * The body is empty, so a call only evaluates its arguments at the call site.
     */
    private void ignoreArguments(long value, boolean flag, boolean flag2, long value2, String label, long value3, boolean flag3, String label2) { }
    /**
     * The body is empty, so its calls in onCreate and onPostResume change no state.
     */
    public void reserveDoubleArgs(double dbl, double dbl2, float fl, double dbl3, double dbl4, int num) { }
}
