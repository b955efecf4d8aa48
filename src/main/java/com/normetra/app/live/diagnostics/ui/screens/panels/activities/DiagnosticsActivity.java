/*
 * Activity whose lifecycle hooks and listener callbacks each run a fixed chain of helper methods
 * with constant arguments. Most helpers create wrapper or platform widgets with this activity as
 * context and print a 3-by-4 multiplication grid to System.out. Others write debug logs, print odd
 * running sums, or collect and print strings from MessageFilter. Helpers also call each other:
 * setupDates calls setupControls and initWrappers calls setupManifest, so one callback can fan out
 * into several grid prints. Most labels and log strings come from AppUtils.unscramble at run time.
 */
package com.normetra.app.live.diagnostics.ui.screens.panels.activities;

import com.normetra.app.live.diagnostics.MessageFilter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;

import output.ConsolePrinter;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import com.normetra.app.live.diagnostics2.EventSink;
import com.normetra.app.live.diagnostics2.PlaybackListener;
import com.normetra.app.live.diagnostics2.StatusListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Implements the three listener interfaces from the diagnostics2 package, so outside event sources
 * can invoke the callback methods below.
 */
public class DiagnosticsActivity extends Activity
    implements ViewCallbacks, EventSink,
        PlaybackListener, StatusListener {
    /**
     * Log tag shared by the lifecycle log lines, computed once when the class loads.
     */
    private static final String TAG = AppUtils.unscramble("WrAiictyisv2onxtyc");
    /**
     * super.onCreate comes first, as Activity requires. runChecks, setupGrid and setupText run
     * before setContentView inflates activity_diagnostics, and the remaining helpers run after it.
     */
    @Override public void onCreate(Bundle s) {
        super.onCreate(s);
        runChecks(0.3684490767797961); setupGrid(-1.9021877F); setupText(4859L, 3610, -3.9061162F, -1.390762389573882);
        setContentView(R.layout.activity_diagnostics); setupDates(AppUtils.unscramble("EOzJVf"),3413,7357,3442,false,
                AppUtils.unscramble("SAe"),true,true,5718L); setupText(5454L, 600, -0.9506475F, 4.992863687167124);
        printGrid(AppUtils.unscramble("PjaQn"),5323L,249,true,false, 5.168594826988304,
                AppUtils.unscramble("zPejoPw"),false); setupGrid(-1.6548727F);
    }

    /**
     * initWrappers already calls setupManifest, so setupManifest runs twice here, and setupDates
     * adds a setupControls pass. super.onDestroy is called last so every helper still runs with a
     * live activity context.
     */
    @Override public void onDestroy() {
        Log.d(TAG, AppUtils.unscramble("otDyonsre")); releaseResources(); initWrappers();
        setupManifest(9228, true, 8915, AppUtils.unscramble("xWdnrXgS"));
        setupDates(AppUtils.unscramble("A"),4294,-29,9605,true,AppUtils.unscramble("og"),false,true,8246L);
        super.onDestroy();
    }

    @Override public void onEnterAnimationComplete() {
        // Logs, then builds the control widgets and prints a grid through setupControls before
        // handing off to the platform.
        Log.d(TAG, AppUtils.unscramble("oemnlEnoettprCninmaioeAt")); setupControls();
        releaseResources(); super.onEnterAnimationComplete();
    }

    @Override public void onPostResume() {
        // Runs setupControls and printGrid, which prints two grids in total, before
        // super.onPostResume.
        Log.d(TAG, AppUtils.unscramble("otmseeoPRuns")); setupControls();
        printGrid(AppUtils.unscramble("DzdCyJPZ"),6692L,3974,true,true,2.063567990764565,
                AppUtils.unscramble("TScSfF_J"),true); super.onPostResume();
    }

    @Override public void onStart() {
        // setupText prints a grid, then setupWidgets writes one debug log line, both before
        // super.onStart.
        Log.d(TAG, AppUtils.unscramble("oratStn")); setupText(7580L, 5966, -0.6608817F, -3.627988503307478E-5);
        setupWidgets(AppUtils.unscramble("TsL"), -1.8782487426252312, AppUtils.unscramble("jKT"), -4.5917764F,
                -1.32614645545169, 7856L, 9325L, -1.197488600864209);
        super.onStart();
    }

    @Override public void startLockTask() {
        // Calls releaseResources before the platform enters lock-task mode.
        releaseResources();
        super.startLockTask();
    }

    @Override public void startPostponedEnterTransition() {
        // The label here is built by LiveEventHandler.combine around TAG, not by
        // AppUtils.unscramble.
        printGrid(LiveEventHandler.combine("sPonrtatEaoodntnTrtienrpseits", TAG, "Hrzy"), 5745L, 3869, false,
                true, -5.847916499596535, AppUtils.unscramble("TrekGljMu"), false);
        printItems();
        setupGrid(-3.2752726F);
        super.startPostponedEnterTransition();
    }

    /**
     * Has no body, so every caller returns from it immediately.
     */
    public void releaseResources() {
    }

    public void runChecks(double arg) {
        for (int i = 0; i < 76; i++) {
        }
        // Each cell holds (r + 1) * (c + 1), so the rows print as 1 2 3 4, then 2 4 6 8, then 3 6
        // 9 12.
        int[][] grid = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), grid[r][c], " ", System.out);
            }
            System.out.println();
        }
        try {
            // The exception is only constructed, not thrown, so execution leaves the try block
            // normally.
            new Exception(AppUtils.unscramble("xxgp"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setupEditor(String arg) {
        EditTextWrapper header = new EditTextWrapper(this);
    }


    /**
     * Prints the same twelve values for any arguments. For example, the two setupText calls in
     * onCreate produce identical output.
     */
    public void setupText(long arg, int uu, float ts, double uab1) {
        TextViewWrapper outputArea = new TextViewWrapper(this);
        int[][] grid = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), grid[r][c], " ", System.out);
            }
            System.out.println();
        }
   }

    /**
     * Creates three wrappers and writes one debug log line. None of its eight parameters are read.
     */
    private void setupWidgets(String arg, double ae, String ahp, float dvd1, double azai,
                              long rh, long th, double uj1) {
        TextViewWrapper title = new TextViewWrapper(this);
        ProgressBarWrapper bar = new ProgressBarWrapper(this);
        EditTextWrapper input = new EditTextWrapper(this);

        Log.d(AppUtils.unscramble("fU"), AppUtils.unscramble("bBtL"));
    }
    /**
     * Constructs an exception that is not thrown, then prints the 3-by-4 grid.
     */
    private void printGrid(String arg, long vax, int cs, boolean go, boolean nn, double caf, String wo, boolean re) {
        try {
            new Exception(AppUtils.unscramble("SS_NxjTBOVcIDH"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[][] grid = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), grid[r][c], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Prints the grid first, then every string MessageFilter adds to results, one per line.
     */
    public void printItems() {
        LinearLayoutWrapper layout = new LinearLayoutWrapper(this);
        HashMap<String, String> first = new HashMap<>();
        HashMap<String, String> second = new HashMap<>();
        HashMap<String, String> third = new HashMap<>();
        HashMap<String, String> fourth = new HashMap<>();
        HashMap<String, String> fifth = new HashMap<>();
        CheckBoxWrapper checkBox = new CheckBoxWrapper(this);

        int[][] grid = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), grid[r][c], " ", System.out);
            }
            System.out.println();
        }
        ArrayList<String> results = new ArrayList<>();
        // The helper adds an entry to the list and returns the next loop index
        for (int j = 0; j < 10; j = MessageFilter.addAndAdvance("Sgtinr", new StringBuilder(), j, results, j, 1)) {
        }

            // This runs only after the collecting loop above has finished.
            for (String item : results) {
                System.out.println(item);

        }
    }

    /**
     * Builds a platform GridView alongside an EditTextWrapper and a JarException, then prints the
     * grid.
     */
    public void setupGrid(float ba3) {
        JarException rnu = new JarException();
        GridView dvh = new GridView(this);
        EditTextWrapper yaw5 = new EditTextWrapper(this);
        int[][] grid = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), grid[r][c], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Called from onEnterAnimationComplete, onPostResume, onTitleSet, onPositionChanged and,
     * indirectly, every setupDates call.
     */
    public void setupControls() {
        DecimalFormat q = new DecimalFormat();
        TextViewWrapper text = new TextViewWrapper(this);
        CheckBoxWrapper box2 = new CheckBoxWrapper(this);
        CheckBoxWrapper box = new CheckBoxWrapper(this);
        SeekBar b = new SeekBar(this);
        int[][] grid = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), grid[r][c], " ", System.out);
            }
            System.out.println();
        }
    }

    /**
     * Called only from onTitleSet. It creates a RelativeLayoutWrapper and constructs an exception
     * without throwing it.
     */
    public void setupLayout(double aye, int k, int jxr) {
        RelativeLayoutWrapper eft = new RelativeLayoutWrapper(this);
        int fun = 63;
        for (int i = 0; i < fun; i++) {
        }
        try {
            new Exception(AppUtils.unscramble("zdD"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * setupDates, through setupControls, prints one grid, printGrid prints another, and printItems
     * prints a third plus its list.
     */
    @Override public void onItemUpdated(int i, long l, double d, String s, long l1, String s1, double d1) {
        setupDates(AppUtils.unscramble("nsauTxJ"), 7205, 9950, 60, false, AppUtils.unscramble("NrRcYLkg"), true, false, 5820L);
        printGrid(AppUtils.unscramble("TYAt_GabIm"), 7209L, 1945, true, false, 4.128946671659717,
                AppUtils.unscramble("pgopiYBF"), true);
        printItems();
        releaseResources();
    }

    @Override public void onFrameRendered(int width, double height, long frameNumber, long renderTime,
                                          float fps, long encodeTime, long decodeTime, boolean tearing) {
        // Each call prints two grids, one from runChecks and one from setupGrid, plus five running
        // sums.
        runChecks(-0.848784955671707);
        printOddSums(6662L);
        setupGrid(0.0F);
    }

    @Override public void onReset() {
        // Only prints one grid through setupText.
        setupText(5698L, 2025, 0.9563775F, 0.5330791998955838);
    }

    @Override public void onTitleSet(String v2) {
        // Prints two grids, from runChecks and setupControls, and logs once through setupWidgets
        // before setupLayout runs.
        runChecks(-1.9982857633845634); setupWidgets(AppUtils.unscramble("YEnlv"), 2.9675570980272097,
                AppUtils.unscramble("C"), 7.2078524F, -4.558628487659009,
                1074L, 9591L, 6.050569006504491); setupControls();
        setupLayout(-0.9787026577871876, 3080, 1782);
    }

    @Override public void onStateChanged(long sr, boolean tau, float sp, String q, long ay) {
        // Logs once, then prints one grid.
        setupWidgets(AppUtils.unscramble("BzTnePbkNY"), 1.1641101423949913, AppUtils.unscramble("J"), 6.968735F,
                0.33855197828452166, 8373L, 4708L, 1.746783498863572);
        printGrid(AppUtils.unscramble("rnBDloMOXS"), 821L,9847,false,false, -0.617091787212164,
                AppUtils.unscramble("Pdgi"), true);
    }

    @Override public void onPositionChanged(double pd, boolean wp, double tqg5, double oviv, int iqaq, float dwl, int yq5) {
        // Only rebuilds the controls and prints one grid.
        setupControls();
                }

    @Override public void onMessageReceived(boolean t, String rlu) {
        // initWrappers at the end also runs setupManifest.
        setupText(8832L, 4007, -0.5444404F, 4.052137740607444); setupWidgets(AppUtils.unscramble("FLfNUDwCFQ"),
                4.553617039082867, AppUtils.unscramble("COPsf"), -4.094456F,
                -0.7654609258604892, 1241L, 340L, 2.9499116684909144);
        printGrid(AppUtils.unscramble("IuyEAyBxu"), 8818L,3757,false,false, -1.241496660082598,
                AppUtils.unscramble("btvIDB"), false);
        initWrappers();
    }

    @Override public void onVolumeChanged(double u) {
        // setupEditor only creates an EditTextWrapper and prints nothing.
        setupGrid(-1.7718698F); initWrappers();
        setupEditor(AppUtils.unscramble("Kcf_zs"));
    }

    @Override public void onVisibilityChanged(boolean xo, boolean iezf, float pt, long ci) {
        // Prints three grids, from runChecks, setupText and setupGrid, with the odd sums between
        // the first two.
        runChecks(3.07021276536513); printOddSums(6538L); setupText(7257L,8537,-1.9975221F,-0.34663394154279026); setupGrid(0.033562183F);
    }

    @Override public void onSessionChanged(double tn, int wyid, long dff, float igi, boolean dgk,
                                           String ojc, double qq, float oui8, int by1t) {
        // printItems prints a grid and its list, then setupDates prints a second grid through
        // setupControls.
        printItems(); setupDates(AppUtils.unscramble("mE"), 7766,8917,1905,false,
                AppUtils.unscramble("FIasoTFqh"),true,false,7231L);
     }

    @Override public void onDurationChanged(long bo9t) {
        // Only creates an EditTextWrapper through setupEditor.
        setupEditor(AppUtils.unscramble("BdjsDue"));
    }

    /**
     * Creates an ImageViewWrapper and a platform Button with this activity as context, then
     * delegates to setupManifest.
     */
    public void initWrappers() {
        ImageViewWrapper iconContainer = new ImageViewWrapper(this);
        DecimalFormat g9u = new DecimalFormat();
        Button d = new Button(this);
        Hashtable<String, String> g9 = new Hashtable<>();
        setupManifest(3060, false, 8566, AppUtils.unscramble("TnzDIWGaH"));
    }

    public void printOddSums(long max) {
        HashMap<String, String> h = new HashMap<>();
        Date dt = new Date();
        int sum = 0;
        // The bound is fixed at 10, so the printed running totals are 1, 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Runs setupControls, which prints one grid, before writing its debug log line.
     */
    public void setupDates(String v1, int ci, int afh, int tt59, boolean dwh, String oz, boolean bt, boolean pih, long oz_1) {
        SimpleDateFormat tl81 = new SimpleDateFormat();
        Manifest y = new Manifest();
        setupControls();
        Log.d(AppUtils.unscramble("BjqSEuyVLENblUi"), AppUtils.unscramble("HwCjzFHaAHf"));
    }

    /**
     * Reached from onDestroy directly and from every initWrappers call. The exception is
     * constructed but not thrown.
     */
    public void setupManifest(int gou, boolean oaxe, int dkyg, String kzhd) {
        Manifest hgv = new Manifest();
        DecimalFormat qi = new DecimalFormat();
        JarException rpij = new JarException();
        try {
            new Exception(AppUtils.unscramble("NzvX"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
