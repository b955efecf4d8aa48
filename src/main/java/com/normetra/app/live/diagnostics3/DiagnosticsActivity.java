/*
 * Android activity whose lifecycle and window callbacks each run a fixed sequence of helper
 * methods with constant arguments, then hand off to the superclass implementation. The helpers
 * create views and wrappers on this activity's context. They also write debug lines through Log.d,
 * with tags and messages passed through AppUtils.unscramble or LiveEventHandler.logAndDecode, and
 * print small integer sequences and a multiplication grid to standard output. The class has no
 * fields, so the helpers share no state and no callback depends on which callbacks ran before it.
 * onCreate is the only callback that sets the content view, and it calls super first, as Activity
 * requires.
 */
package com.normetra.app.live.diagnostics3;

import app.collections.MessageConverter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;

import output.ConsolePrinter;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticsActivity extends Activity {

    /**
     * Runs the scroll-view helper and an event log before the platform postpones the enter
     * transition, so both finish before super is reached.
     */
    @Override
    public void postponeEnterTransition() {
        // The fifth argument is built by logAndDecode even though initScrollViews never reads it,
        // because Java evaluates every argument before the call.
        initScrollViews(
            -0.7679971024045426,
            9189,
            0.102854130184723,
            9445,
            LiveEventHandler.logAndDecode(
                "potaitnnneroetEoTnpriss", AppUtils.unscramble("Nr0iblcyqvhtdtAaiylo"), "qNb"),
            true,
            0.4263686683995329,
            9849,
            -2.435013906637107);
        logEvent(754);
        super.postponeEnterTransition();
    }

    /**
     * Constructs a GridView and a CheckBoxWrapper on this context and returns a newly allocated
     * empty string; every caller in this class ignores that return value.
     */
    public String initCheckBox() {
        GridView gridView = new GridView(this);
        CheckBoxWrapper checkBoxWrapper = new CheckBoxWrapper(this);
        return new String();
    }

    /**
     * None of the eight parameters affects what happens: the method only builds an
     * ImageViewWrapper and writes one debug line.
     */
    public void initImageView(
            double double_,
            String string,
            long long_,
            String string2,
            float float_,
            boolean boolean_,
            int int_,
            float float_2) {
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
        Log.d(AppUtils.unscramble("xK"), AppUtils.unscramble("AA"));
    }

    /**
     * Runs the stack printer, the radio/table helper and the grid printer in that order, so their
     * console output appears before the platform shows its escape message.
     */
    @Override
    public void showLockTaskEscapeMessage() {
        Log.d(AppUtils.unscramble("Nr0iblcyqvhtdtAaiylo"), AppUtils.unscramble("sosashkseoaeekscMTgpcaLEw"));
        printStack(
            4516,
            false,
            4206L,
            -4.281803303805823);
        initRadioAndTable(
            -1.8740056897077724,
            2.1374764F,
            -3.5473475F);
        printMatrix(
            true,
            6.0942087F,
            AppUtils.unscramble("afKT"),
            8246,
            9597);
        super.showLockTaskEscapeMessage();
    }

    /**
     * Builds a ListView and an EditTextWrapper; none of the six parameters is read, and the
     * counted loop has an empty body.
     */
    public void setupListViews(
            int int_,
            long long_,
            int int2,
            int int3,
            float float_,
            boolean boolean_) {
        ListView listView = new ListView(this);
        EditTextWrapper editTextWrapper = new EditTextWrapper(this);
        int i = 0;
        for (i = 0; i < 31; i++)
        {
        }
        return;
    }

    /**
     * Image-view and wrapper setup run before super.onRestart, so they complete before the
     * platform continues the restart.
     */
    @Override
    public void onRestart() {
        initImageView(
            1.8599380011374307,
            AppUtils.unscramble("QK"),
            2985L,
            AppUtils.unscramble("LmdCqbg"),
            -1.345601F,
            false,
            4327,
            -1.9154859F);
        setupWrappers(
            2.281437051022102,
            0.8303336464770863,
            true);
        super.onRestart();
    }

    /**
     * Returns a new plain Object whatever the argument; both callers discard it.
     */
    public Object createPlaceholder(double double_) {
        return new Object();
    }

    /**
     * Logs, records an event and builds layouts while the window is still attached, because super
     * is called last.
     */
    @Override
    public void onDetachedFromWindow() {
        Log.d(AppUtils.unscramble("Nr0iblcyqvhtdtAaiylo"), AppUtils.unscramble("oaFinhmwentWcoordedD"));
        logEvent(3099);
        createLayouts(
            AppUtils.unscramble("gzumRkz"),
            1.7951438F,
            1.996201042125945,
            -2.8322990207527647,
            AppUtils.unscramble("XEqY"),
            7.388283597038518,
            1.9114652F);
        super.onDetachedFromWindow();
    }

    /**
     * Fills a stack inside the loop's update step, then drains it to standard output; the four
     * parameters are not read.
     */
    public void printStack(
            int int_,
            boolean boolean_,
            long long_,
            double double_) {
        Stack stack = new Stack();
        int i = 0;
        // The update step is MessageConverter.appendAndPush, which receives the counter, a fresh
        // StringBuilder, the stack and a step of 1 and returns the next counter; the loop stops
        // once that value reaches 10, and the body itself is empty.
        for (int j = 0; j < 10; j = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), j, stack, j, 1)) {
        }
        // Pops until empty, so entries print last-in, first-out, and each popped entry is cast to
        // String, so a non-String entry would throw ClassCastException.
        while (!stack.isEmpty()) {
            PrintStream printStream = System.out;
            printStream.println((String)stack.pop());
        }
        for (; i < 14; i++)
        {
        }
        return;
    }

    /**
     * The int argument is not read, so each call writes the same debug line whatever event number
     * it gets; the tag comes from two nested logAndDecode calls.
     */
    public void logEvent(int int_) {
        Log.d(LiveEventHandler.logAndDecode("upgVlETjwDS", LiveEventHandler.logAndDecode("MGzT", AppUtils.unscramble("PHVBPggj"), "SiGkWSDObemT"), "OMjypD_LfbuY"),
                AppUtils.unscramble("pwCUmX_"));
    }

    /**
     * Besides building a date formatter and a LinearLayoutWrapper, prints the odd entries of a
     * fixed array; none of the eight parameters is read.
     */
    public void printOddValues(
            double double_,
            double double_2,
            boolean boolean_,
            String string,
            double double_3,
            String string2,
            int int_,
            float float_) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        LinearLayoutWrapper linearLayoutWrapper = new LinearLayoutWrapper(this);
        int[] values = {1, 2, 3, 4, 5};
        for (int value : values) {
            
            // Even entries skip the print: 2 and 4 leave remainder 0, so the output is 1, 3 and 5,
            // each on its own line.
            if (value % 2 == 0) 
            {
                continue;
            }
            System.out.println(value);
        }
    }

    /**
     * Creates four ScrollViews and a FrameLayoutWrapper on this context; none of the nine
     * parameters is read.
     */
    public void initScrollViews(
            double double_,
            int int_,
            double double_2,
            int int2,
            String string,
            boolean boolean_,
            double double_3,
            int int3,
            double double_4) {
        ScrollView scrollView = new ScrollView(this);
        ScrollView scrollView2 = new ScrollView(this);
        ScrollView scrollView3 = new ScrollView(this);
        ScrollView scrollView4 = new ScrollView(this);
        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(this);
    }

    /**
     * Creates a Manifest and a SeekBar, logs one line, runs an empty 54-step loop, then prints 1,
     * 3 and 5 with the same odd filter as printOddValues.
     */
    public void initSeekBar(
            double double_,
            boolean boolean_,
            String string,
            float float_,
            String string2,
            double double_2,
            double double_3,
            boolean boolean_2) {
        Manifest manifest = new Manifest();
        SeekBar seekBar = new SeekBar(this);
        Log.d(AppUtils.unscramble("Sh"), AppUtils.unscramble("ty"));
        for (int i = 0; i < 54; i++) {
        }
        int[] values = {1, 2, 3, 4, 5};
        for (int value : values) {
            
            if (value % 2 == 0) 
            {
                continue;
            }
            System.out.println(value);
        }
    }

    /**
     * Event log, image view, collections and seek bar run before the layout is inflated, so their
     * console output precedes setContentView; printMatrix runs after it, so its grid prints last.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        logEvent(6816);
        initImageView(
            0.007187362817222653,
            AppUtils.unscramble("DNSk"),
            4496L,
            AppUtils.unscramble("VhhKkeS"),
            -0.98548865F,
            true,
            2341,
            0.7393811F);
        initCollections(
            4641,
            AppUtils.unscramble("QQvYdDIt"),
            4731,
            true,
            true,
            3.3257794F,
            -1.99341821656223,
            2.1932256F);
        initSeekBar(
            1.6258378450061661,
            true,
            AppUtils.unscramble("Xe_"),
            2.0933616F,
            AppUtils.unscramble("LaodO"),
            -5.888788196470223,
            3.4102570491155864,
            false);
        setContentView(R.layout.m6i);
        printMatrix(
            false,
            -5.3303156F,
            AppUtils.unscramble("yB"),
            2488,
            5982);
    }

    /**
     * Calls initRadioAndTable, then fills a 3 by 4 array with (i + 1) * (j + 1) and prints it row
     * by row; for example the second row holds 2 4 6 8. None of the parameters is read.
     */
    public void printMatrix(
            boolean boolean_,
            float float_,
            String string,
            int int_,
            int int2) {
        ArrayList arrayList = new ArrayList();
        initRadioAndTable(
            7.914101070508963,
            1.6735198F,
            1.5637221F);
        int[][] arr = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                arr[i][j] = (i + 1) * (j + 1);
                PrintStream printStream0 = System.out;
                
                // Each cell goes to ConsolePrinter.appendAndPrint together with a single space and
                // the output stream; the println after the inner loop ends the row.
                ConsolePrinter.appendAndPrint(new StringBuilder(), arr[i][j], " ", printStream0);
            }
            System.out.println();
        }
    }

    /**
     * Allocates five lists, an EditTextWrapper and a date formatter, prints the same product grid
     * as printMatrix (last row 3 6 9 12), then runs an empty 29-step loop.
     */
    public void initCollections(
            int int_,
            String string,
            int int2,
            boolean boolean_,
            boolean boolean_2,
            float float_,
            double double_,
            float float_2) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        EditTextWrapper editTextWrapper = new EditTextWrapper(this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        int[][] arr = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                arr[i][j] = (i + 1) * (j + 1);
                PrintStream printStream0 = System.out;
                
                ConsolePrinter.appendAndPrint(new StringBuilder(), arr[i][j], " ", printStream0);
            }
            System.out.println();
        }
        for (int k = 0; k < 29; k++)
        {
        }
        return;
    }

    /**
     * The four helpers run before super.onStart, so their console output comes before the
     * platform's start handling.
     */
    @Override
    public void onStart() {
        // The fourth argument comes from logAndDecode and is evaluated first, although
        // printOddValues never reads it.
        printOddValues(
            -2.4145643626987754,
            0.9860627082511495,
            false,
            LiveEventHandler.logAndDecode("oratStn", AppUtils.unscramble("Nr0iblcyqvhtdtAaiylo"), "aTdawEg"),
            -0.5733507585477124,
            AppUtils.unscramble("kkPk"),
            1270,
            0.06115687F);
        setupWrappers(
            -1.7905462565877857,
            -1.6828621529718566,
            false);
        initCheckBox();
        createLayouts(
            AppUtils.unscramble("chQYP"),
            7.5998874F,
            1.4188038080791154,
            -5.936940849374556,
            AppUtils.unscramble("WNCKdAB"),
            -6.74480974286631,
            0.0F);
        super.onStart();
    }

    /**
     * Check box, seek bar, odd values and list views run in that order before the context menu is
     * closed by super.
     */
    @Override
    public void closeContextMenu() {
        initCheckBox();
        initSeekBar(
            3.423663885168552,
            false,
            AppUtils.unscramble("r_sBZGFq"),
            -7.576795F,
            AppUtils.unscramble("BUTpF"),
            4.851659862824026,
            -1.3744086740868733,
            true);
        printOddValues(
            -1.943020931925021,
            3.180523857630622,
            true,
            AppUtils.unscramble("ppBnAduHgr"),
            -1.448585201280968,
            AppUtils.unscramble("Ac"),
            5475,
            -0.5881315F);
        setupListViews(
            4694,
            9188L,
            106,
            2313,
            -7.8275385F,
            true);
        super.closeContextMenu();
    }

    /**
     * Prints the grid and odd values, builds a placeholder and scroll views, all before
     * super.onStop.
     */
    @Override
    public void onStop() {
        // printMatrix ignores its string argument, but the logAndDecode call is still evaluated
        // before printMatrix is entered.
        printMatrix(
            false,
            -8.384367F,
            LiveEventHandler.logAndDecode("opntoS", AppUtils.unscramble("Nr0iblcyqvhtdtAaiylo"),
                    "IV"),
            8099,
            5432);
        printOddValues(
            0.8310944743683648,
            0.9150767185467694,
            true,
            AppUtils.unscramble("lsGtqZCUm"),
            -1.2097553430319503,
            AppUtils.unscramble("BXjeO"),
            6576,
            0.0F);
        createPlaceholder(-5.863779225329731);
        initScrollViews(
            -0.6344779225927357,
            4826,
            -5.731843441942859,
            2666,
            AppUtils.unscramble("F"),
            false,
            -0.018213206501090706,
            901,
            0.34223337521626296);
        super.onStop();
    }

    /**
     * Logs, records an event and builds the radio/table and layout helpers before the postponed
     * transition is released by super.
     */
    @Override
    public void startPostponedEnterTransition() {
        Log.d(AppUtils.unscramble("Nr0iblcyqvhtdtAaiylo"), AppUtils.unscramble("sPonrtatEaoodntnTrtienrpseits"));
        logEvent(6048);
        initRadioAndTable(
            -0.14891784400857588,
            -2.291223F,
            0.99141455F);
        createLayouts(
            AppUtils.unscramble("AeMpBti"),
            5.9891376F,
            -4.8655054003923865,
            1.0030848560293308,
            AppUtils.unscramble("XdlOH"),
            -0.17427606266010487,
            0.8907518F);
        super.startPostponedEnterTransition();
    }

    /**
     * The stack is printed and the scroll views are created before super.onResume runs.
     */
    @Override
    public void onResume() {
        printStack(
            1567,
            true,
            1409L,
            0.9053865218848676);
        initScrollViews(
            1.25704688531465,
            3387,
            3.086492294365197,
            4772,
            AppUtils.unscramble("u_uVW"),
            false,
            4.130034417153125,
            2160,
            2.8261234703372553);
        super.onResume();
    }

    @Override
    public void onUserLeaveHint() {
        Log.d(AppUtils.unscramble("Nr0iblcyqvhtdtAaiylo"), AppUtils.unscramble("orenenLtvesaiUH"));
        setupWrappers(
            -0.4559981785453462,
            5.69445305210344,
            false);
        initCheckBox();
        createPlaceholder(1.014625211028465);
        super.onUserLeaveHint();
    }

    /**
     * Logs and builds a check box before super.onDestroy, while the activity is still usable as a
     * context.
     */
    @Override
    public void onDestroy() {
        Log.d(AppUtils.unscramble("Nr0iblcyqvhtdtAaiylo"), AppUtils.unscramble("otDyonsre"));
        initCheckBox();
        super.onDestroy();
    }

    /**
     * Four helpers run before super, so the stack prints before the grid.
     */
    @Override
    public void onAttachedToWindow() {
        Log.d(AppUtils.unscramble("Nr0iblcyqvhtdtAaiylo"), AppUtils.unscramble("oaTdtdocitneAnhWwo"));
        initCheckBox();
        logEvent(342);
        printStack(
            5684,
            true,
            8736L,
            -0.7368795557469543);
        printMatrix(
            false,
            -1.2968571F,
            AppUtils.unscramble("QeYjsdhKl"),
            9513,
            4838);
        super.onAttachedToWindow();
    }

    /**
     * Runs on each user interaction, so every touch or key repeats the check box, log and
     * scroll-view work.
     */
    @Override
    public void onUserInteraction() {
        initCheckBox();
        logEvent(7777);
        initScrollViews(
            0.531675716191871,
            1698,
            3.4568085529201364,
            1136,
            AppUtils.unscramble("LtRycaJ"),
            false,
            6.521043927182706,
            3839,
            0.40437728113954907);
        super.onUserInteraction();
    }

    /**
     * Scroll views, odd values and image view run before super, so 1, 3 and 5 print before the
     * image-view log line.
     */
    @Override
    public void onLocalVoiceInteractionStopped() {
        logEvent(5259);
        initScrollViews(
            -1.3500254111452827,
            2497,
            0.0011020950528733975,
            2669,
            AppUtils.unscramble("LabDAGFZuc"),
            false,
            -3.6093383541714292,
            7075,
            0.0);
        printOddValues(
            0.7633624890720077,
            4.644158554086923,
            true,
            AppUtils.unscramble("YBsGnI"),
            0.8802858391637658,
            AppUtils.unscramble("JwZzBxTUOa"),
            2827,
            -1.8166339F);
        initImageView(
            0.9975688917083586,
            AppUtils.unscramble("Kvzo"),
            3840L,
            AppUtils.unscramble("YPuLRDrQm"),
            -0.8247301F,
            true,
            5570,
            5.2170362F);
        super.onLocalVoiceInteractionStopped();
    }

    /**
     * Builds a RadioButtonWrapper and a TableLayout on this context; printMatrix and two callbacks
     * call it, and its three parameters are not read.
     */
    public void initRadioAndTable(
            double double_,
            float float_,
            float float_2) {
        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);
        TableLayout tableLayout = new TableLayout(this);
    }

    /**
     * Prints the product grid through initCollections before super starts the finishing
     * transition.
     */
    @Override
    public void finishAfterTransition() {
        initCollections(
            9769,
            AppUtils.unscramble("qvUXfP"),
            9510,
            true,
            false,
            1.4954906F,
            0.6274982506674254,
            -2.8344069F);
        super.finishAfterTransition();
    }

    /**
     * Prints the grid after the activity has resumed and before super.onPostResume.
     */
    @Override
    public void onPostResume() {
        printMatrix(
            false,
            3.2087054F,
            AppUtils.unscramble("sD"),
            903,
            3669);
        super.onPostResume();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        createLayouts(
            AppUtils.unscramble("EFnCgMtXBO"),
            0.09118056F,
            -0.5149817558715097,
            1.1479228589931374,
            AppUtils.unscramble("dolAG"),
            2.836726551694754,
            3.6154761F);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onPause() {
        Log.d(AppUtils.unscramble("Nr0iblcyqvhtdtAaiylo"), AppUtils.unscramble("osuePan"));
        initCheckBox();
        super.onPause();
    }

    /**
     * Private helper shared by onRestart, onStart and onUserLeaveHint; it builds two wrappers and
     * four JarException instances without throwing any of them, then runs an empty 76-step loop.
     */
    private void setupWrappers(
            double double_,
            double double_2,
            boolean boolean_) {
        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(this);
        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);
        JarException jarException = new JarException();
        JarException jarException2 = new JarException();
        JarException jarException3 = new JarException();
        JarException jarException4 = new JarException();
        int i = 0;
        for (i = 0; i < 76; i++) {
        }
    }

    /**
     * Builds a GridView, a ScrollView and a TableLayout and returns a new plain Object; each of
     * the four callers discards that result.
     */
    public Object createLayouts(
            String string,
            float float_,
            double double_,
            double double_2,
            String string2,
            double double_3,
            float float_2) {
        GridView gridView = new GridView(this);
        ScrollView scrollView = new ScrollView(this);
        TableLayout tableLayout = new TableLayout(this);
        return new Object();
    }
}
