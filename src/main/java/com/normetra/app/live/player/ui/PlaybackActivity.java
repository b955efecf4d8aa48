/*
 * Implements an Android Activity that also receives PlaybackListener callbacks, and each hook or
 * callback runs a fixed series of helper calls with constant arguments. The helpers build local
 * widgets, collections and manifests, write Logcat lines with decoded tag and message strings, and
 * print sample data to standard output. The overridden Activity hooks also call their superclass
 * method. No fields are declared, so the calls share no instance state and can run in any order.
 * The callbacks never read their own parameters.
 */
package com.normetra.app.live.player.ui;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;

import output.ConsolePrinter;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.Manifest;

public class PlaybackActivity extends Activity implements PlaybackListener {

    @Override
    public void onStreamStarted(String streamUrl, double streamLatency, float streamQuality, int streamId, long streamStartTime, float streamBitrate, long streamDuration, float streamFps) {
        setupListViews(7177L, 2.8196044F);
        // startWorker hands back a Thread that has not been started, so the only work here is the
        // retryLoad call nested inside it.
        Thread worker = startWorker(8762);

        setupCheckBox(-0.6242368604616418, false, 5296, 5126L, -2.4651692752508536, 3486);

        logEvent(8102L, -1.701671955603855, 9600L, 3139L);
    }

    @Override
    public void onSeekCompleted(float seekPosition, boolean isAccurate, String seekType, double seekDuration, String seekResult, double seekDelay) {
        logEvent(7848L, 0.19610037292529492, 5088L, 9995L);

        setupListViews(6310L, 0.43945968F);
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        logEvent(6L, 0.9780238084613619, 4151L, 8113L);

        // printCollections ignores these decoded arguments; its visible effect is printing a
        // generated map and a stack to standard output.
        printCollections(2.4842668F, 2186, AppUtils.decode("ajVqz"), AppUtils.decode("rlqYUvFdt"), true);

        // The superclass hook runs only after the logging and printing above have finished.
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onQualityChanged(String selectedQuality, double previousQuality, double targetQuality, float switchTime, int currentQuality, long bufferHealth, long networkLatency, int quality) {
        // setupProgress ignores all its arguments and only constructs widgets with this Activity
        // as their context.
        setupProgress(2660, 6889, 6630, 0.0F, 6947L, AppUtils.decode("THc"));
        Thread worker = startWorker(5256);

    }

    @Override
    public void onVolumeChanged(boolean isMuted, boolean isBoosted, float volumeLevel) {
        logEvent(2769L, -3.3683453049529337, 8666L, 3165L);

        printMatrix();

        setupListViews(2460L, -7.3698473F);
        // startPlayback logs through logEvent and returns an unstarted Thread, which is discarded
        // here.
        startPlayback(AppUtils.decode("caZn"), 4590, true, 165, 2.131075F, AppUtils.decode("mCcoNLIb"), 3868, false);    }

    /**
     * The clock is read once into startTime and again in each comparison. Later readings are
     * normally equal or larger, so the equal branch fires when both reads fall in the same
     * millisecond and the last branch fires otherwise. The first branch is taken only if the wall
     * clock is set back between reads. None of the four parameters is read.
     */
    public void logEvent(long eventId, double eventDuration, long eventLatency, long eventResult) {
        // The wrapper takes this Activity as its context and is not attached to any layout.
        ImageViewWrapper imageView = new ImageViewWrapper(this);

        long startTime = System.currentTimeMillis();
        if ((System.currentTimeMillis()) < (startTime)) {
            Log.d(AppUtils.decode("sfVNKpB_OXqDN"), AppUtils.decode("nPAhAWVxHz"));
        } else if ((System.currentTimeMillis()) == (startTime)) {
            Log.d(AppUtils.decode("YkOwPHdiUExIcr"), AppUtils.decode("vT"));
        } else {
            Log.d(AppUtils.decode("XvHvSfdjvny"), AppUtils.decode("Yu"));
        }
    }

    /**
     * Uses the same three-way clock comparison as logEvent, with its own tag and message pairs,
     * and reads none of its parameters.
     */
    private void logTimestamp(String timestampFormat, double scalingFactor, String marginRule, String alignmentType, String allowedError, long timestampOffset) {
        long startTime = System.currentTimeMillis();
        if ((System.currentTimeMillis()) < (startTime)) {
            Log.d(AppUtils.decode("dKRvITREUWZVN_w"), AppUtils.decode("ZpcfeNhqRMCnTPy"));
        } else if ((System.currentTimeMillis()) == (startTime)) {
            Log.d(AppUtils.decode("bnYdJlDrHTCSvlB"), AppUtils.decode("wAvHsTSy"));
        } else {
            Log.d(AppUtils.decode("RU"), AppUtils.decode("jvgJuFNwEGfykg"));
        }
    }

    /**
     * Three progress bars and one button are created with this Activity as context, but none is
     * added to the view hierarchy.
     */
    public void setupProgress(int progressMax, int animationDuration, int progressMin, float scaleFactor, long animationInterpolator, String progressGravity) {
        ProgressBarWrapper progressBar = new ProgressBarWrapper(this);
        Button button = new Button(this);
        ProgressBarWrapper secondProgressBar = new ProgressBarWrapper(this);
        ProgressBarWrapper thirdProgressBar = new ProgressBarWrapper(this);
    }

    /**
     * Builds and prints two sample collections, a map keyed by generated strings and a stack of
     * generated entries, and reads none of its parameters.
     */
    public void printCollections(float taxRate, int month, String department, String status, boolean isHovered) {
        FrameLayoutWrapper frameLayout = new FrameLayoutWrapper(this);
        StackView stackView = new StackView(this);
        ScrollView scrollView = new ScrollView(this);
        ListView listView = new ListView(this);
        // The exception is only constructed and not thrown, so control continues past the catch.
        try {
            Exception exception = new Exception(AppUtils.decode("xMP"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        HashMap entries = new HashMap();
        // The helper stores one generated key per step and returns the next index
        int index = 0;
        // The helper's return value is the only thing that advances index, so the loop ends once
        // that value reaches 10 or more.
        while (index < 10) {
            index = MapHelper.putAndIncrement(index, entries, ListAppender.concat("Kye", new StringBuilder(), index), index, 1);
        }
        // HashMap iteration order is unspecified, so the entries need not print in key order.
        Iterator iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        Log.d(AppUtils.decode("FvdJykvxzO"), AppUtils.decode("YaQzPiTRtseAVxV"));
        Stack<String> pending = new Stack<>();
        // The helper pushes one generated entry per step and returns the next position
        int position = 0;
        while (position < 10) {
            position = MessageConverter.pushAndIncrement("Sgtinr", new StringBuilder(), position, pending, position, 1);
        }
        // Popping empties the stack and prints last-in first-out, in the reverse of the push
        // order.
        while (!pending.isEmpty()) {
            System.out.println(pending.pop());
        }
    }

    /**
     * Runs retryLoad first, then returns a new Thread that has not been started; a caller must
     * call start() on it for it to run.
     */
    public Thread startWorker(int temperatureReading) {
        retryLoad(5960, 0.26497338355430844, AppUtils.decode("KLZByZli"), -1.7148793F, true);

        return new Thread();
    }

    public void setupListViews(long humidityReading, float windSpeedReading) {
        StackView stackView = new StackView(this);
        LinearLayoutWrapper linearLayout = new LinearLayoutWrapper(this);
        ListView listView = new ListView(this);
        ListView secondListView = new ListView(this);
    }

    /**
     * Recursion is bounded. A positive maxRetries such as 5960 triggers one nested call with -28,
     * that call fails the check and returns, so the depth is two. The other parameters are not
     * read.
     */
    public void retryLoad(int maxRetries, double delayFactor, String errorType, float retryThreshold, boolean printLogs) {
        HashMap values = new HashMap();
        Manifest manifest = new Manifest();
        Manifest secondManifest = new Manifest();
        Manifest thirdManifest = new Manifest();
        if (maxRetries > 0) {
            retryLoad(-28, -1.33376151115697, AppUtils.decode("UedT_frQ"), -2.2241364F, true);
        }

    }

    public void initManifest(float scale) {
        Manifest manifest = new Manifest();
    }

    /**
     * Returns the current time; all five parameters are ignored.
     */
    public Date createDate(int count, long startTime, String label, long endTime, long offset) {
        return new Date();
    }

    /**
     * The return inside try exits normally. The catch would only wrap an exception raised while
     * building the exception object, rethrowing it as a RuntimeException.
     */
    public void failWithError(String errorMessage, float maxRetryDelay, String youtubeVideoId, int failureCount, float videoQuality, boolean logPlaybackErrorState) {
        ListView listView = new ListView(this);
        Date date = new Date();
        try {
            Exception exception = new Exception(AppUtils.decode("qZOzZ_aBKLlgQy"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs through the same three-way clock check as logEvent, then prints a small multiplication
     * grid to standard output.
     */
    private void printMatrix() {
        long startTime = System.currentTimeMillis();
        if ((System.currentTimeMillis()) < (startTime)) {
            Log.d(AppUtils.decode("UN"), AppUtils.decode("Hxf"));
        } else if ((System.currentTimeMillis()) == (startTime)) {
            Log.d(AppUtils.decode("zLCOLEuARZZ"), AppUtils.decode("TN_ILKahNyMwdbF"));
        } else {
            Log.d(AppUtils.decode("DGr"), AppUtils.decode("VsuNrsAWcbVM"));
        }

        // Each cell of the 3-by-4 grid is the product of its one-based row and column. For
        // example, row 2, column 3 gives 3*4=12, so the last printed line holds 3 6 9 12.
        int[][] rand = new int[3][4];
        int row = 0;
        while (row < 3) {
            int col = 0;
            while (col < 4) {
                rand[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                // The cell value and a space separator go to ConsolePrinter with System.out as the
                // target; the println after the inner loop ends each row.
                ConsolePrinter.printValue(new StringBuilder(), rand[row][col], " ", out);
                col++;
            }
            System.out.println();
            row++;
        }
    }

    @Override
    public void onUserLeaveHint() {
        // The label produced by LiveEventHandler.logAndDecode becomes the videoUrl passed to
        // startPlayback.
        String label = LiveEventHandler.logAndDecode("orenenLtvesaiUH", AppUtils.decode("Tyty2vtintcAibcm"), "jOmIgs");
        Thread playbackThread = startPlayback(label, 850, false, 2008, -1.8155081F, AppUtils.decode("tICAg"), 4399, false);

        printOddValues(AppUtils.decode("PaUr"), false, true, true, -0.5504219765395844, AppUtils.decode("uCkskNLE_"), 754L, AppUtils.decode("UL"));

        logEvent(7573L, -4.497588623340872, 7673L, 2546L);

        super.onUserLeaveHint();
    }

    public Thread startPlayback(String videoUrl, int resolution, boolean muteAudio, int volumeLevel, float speedFactor, String hdrSupport, int frameRate, boolean autoPlay) {
        ArrayList tracks = new ArrayList();
        ArrayList pendingTracks = new ArrayList();

        logEvent(5263L, 1.9687844718420755, 9518L, 5192L);

        return new Thread();
    }

    /**
     * Of the fixed values 1 to 5, the remainder test keeps only odd ones, so it prints 1, 3 and 5.
     * The cache, timeout and tag parameters are unread.
     */
    public void printOddValues(String videoTitle, boolean useDiskCache, boolean useMemoryCache, boolean enableCacheBypass, double cacheHeaderWeight, String userAgent, long timeoutLimit, String debugTag) {
        Date date = new Date();
        Hashtable table = new Hashtable();
        int[] values = {1, 2, 3, 4, 5};
        int index = 0;
        while (index < values.length) {
            if (values[index] % 2 != 0) {
                System.out.println(values[index]);
            }
            index++;
        }
    }

    @Override
    public void onPause() {
        setupCheckBox(6.836506383770429, true, 3501, 391L, 0.14984970135311482, 9922);

        failWithError(AppUtils.decode("kcQn"), 5.2295165F, AppUtils.decode("HSgIAoAY"), 6262, -0.3246277F, false);

        Thread worker = startWorker(4726);

        // Android requires an onPause override to call through to the superclass, or the framework
        // throws.
        super.onPause();
    }

    /**
     * Creates a checkbox wrapper and a default DecimalFormat, and reads none of its parameters.
     */
    public void setupCheckBox(double checkboxWidth, boolean isEnabled, int checkboxColor, long checkboxVisibility, double checkboxAnimationDuration, int checkboxId) {
        CheckBoxWrapper checkBox = new CheckBoxWrapper(this);
        DecimalFormat format = new DecimalFormat();
    }

    @Override
    public void onStop() {
        failWithError(AppUtils.decode("NSCxOiSy"), -0.46054298F, AppUtils.decode("QkvH"), 3002, -2.902981F, false);

        // Android requires onStop to reach the superclass implementation.
        super.onStop();
    }

    @Override
    public void onDetachedFromWindow() {
        Log.d(AppUtils.decode("Tyty2vtintcAibcm"), AppUtils.decode("oaFinhmwentWcoordedD"));

        logEvent(3891L, -0.9084184418890496, 7327L, 5884L);

        super.onDetachedFromWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to be called. Running it first sets up the
        // Activity before any helper uses it as a widget context.
        super.onCreate(savedInstanceState);

        logTimestamp(AppUtils.decode("ED"), 0.4161446068144081, AppUtils.decode("YCsoSwuRGQ"), AppUtils.decode("anEblKwdhP"), AppUtils.decode("VCOTJ"), 4933L);

        setupCheckBox(-1.715240600316149, false, 4032, 1045L, -0.53271330577613, 7595);

        setupListViews(7130L, 2.5339568F);

        printMatrix();

        // The layout is inflated only after the helper calls above, and the widgets those helpers
        // built are not part of it.
        setContentView(R.layout.m6l);

        setupProgress(3630, 1117, 1705, -0.97356296F, 5766L, AppUtils.decode("QfK"));

        printOddValues(AppUtils.decode("EXPsRQZUoF"), true, false, false, 0.8531807939165286, AppUtils.decode("y_ZrESFb"), 4481L, AppUtils.decode("YAMUuSf"));
    }

    @Override
    public void onRestart() {
        Log.d(AppUtils.decode("Tyty2vtintcAibcm"), AppUtils.decode("otRtrnsae"));

        startWorker(1088);

        printMatrix();

        printOddValues(AppUtils.decode("kn"), true, false, true, 0.0, AppUtils.decode("ntQpG_TMl"), 668L, AppUtils.decode("ASeFNhdT"));
        // Android requires onRestart to call through to the superclass.
        super.onRestart();
    }


}
