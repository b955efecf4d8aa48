/*
 * A chat screen Activity that answers the stream, media and session callbacks, plus a set of
 * framework lifecycle hooks, by running a small family of init and refresh helpers with fixed
 * literal arguments. None of the helpers reads its parameters, so what each call does depends only
 * on the literals inside that helper. The helpers build views and other objects bound to this
 * activity, write debug log lines, or print lines gathered by MessageFilter to standard output.
 * The class declares no fields, so no state carries from one callback to the next. Every framework
 * override except onCreate runs its helpers first and calls super last.
 */
package com.normetra.app.live.chat.callback;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.StackView;
import android.widget.TableLayout;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Implements all four listener interfaces, so an instance can be registered wherever any one of
 * them is expected.
 */
public class ChatActivity extends Activity implements StreamDataListener,
        StreamStateListener, MediaStateListener,
        ActivityLifecycleListener {

    /**
     * Gathers generated lines into a raw list through MessageFilter and prints them. None of the
     * nine parameters is read, so every caller gets the same output whatever it passes.
     */
    private void printGeneratedLines(float weight, long startMs, long endMs, String label, float scale, int count,
            double ratio, float offset, String suffix) {
        ArrayList lines = new ArrayList<>();
        // the collector adds a line and returns the next index
        for (int index = 0; index < 10; index = MessageFilter.appendAndAdvance("Sgtinr", new StringBuilder(), index, lines, index, 1)) {}
        // Each collected element is cast to String before printing, so a non-String entry in the
        // list would throw ClassCastException here.
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
    }

    /**
     * Runs on session start and sets up buttons. The float and delay literals passed in are not
     * read by initButtons.
     */
    @Override
    public void onSessionStart() {
        initButtons(0.0F, 6312L);
    }

    /**
     * The seven playback arguments are not read. The response is the same for every state change:
     * seek bars first, then a scroll view, then a list view.
     */
    @Override
    public void onMediaStateChanged(boolean stereo, long seekedMs, int playbackSpeed, long currentPositionMs,
            boolean synced, double bufferedPercent, boolean adCuePoints) {
        initSeekBars(AppUtils.unscramble("D"), 2707, AppUtils.unscramble("rVHdBz"), 4442, -2.7851434F, 5.488640026835393, -0.69287634F,
                0.5102160243968339, -0.5077077082955426);
        initScrollView(8126L);
        initListView();
    }

    /**
     * Ignores the stream details it is given and builds a progress bar and a number formatter from
     * fixed literals.
     */
    @Override
    public void onStreamData(double sampleRate, String codec, String mimeType, float fileSizeMb, int bitrate, long durationMs) {
        initProgressBar(true, true, 0.41545808F, 4082, true, 3.9402029407635286, -7.0247620707051865, -0.36584896826236024);
        initFormatter(9921, AppUtils.unscramble("CWesolCqJ"), 4751, AppUtils.unscramble("SP_JwSoGB"), 0.0, AppUtils.unscramble("XhsPdcaM"), false);
    }

    /**
     * The end-of-playback message is not read. The method dumps lines, sets up tables and then
     * seek bars. Because initTables can throw a RuntimeException, the seek bar step runs only if
     * the table setup returns normally.
     */
    @Override
    public void onPlaybackEnd(String message) {
        dumpLines(false, AppUtils.unscramble("kGIFryAa"), 744L, AppUtils.unscramble("pFuMM"), 9904, 2.15534409857853, AppUtils.unscramble("CJNWUCI"),
                1127);
        initTables(0.0F, 2007, 5519L, AppUtils.unscramble("wfDaGUWuG"), 5427L, 6157L);
        initSeekBars(AppUtils.unscramble("TyZd_unHVx"), 2090, AppUtils.unscramble("lK"), 5195, 2.4411292F, 0.8060363431085384, -2.5635715F,
                4.459643555315837, 2.518262380982591);
    }

    /**
     * After a connection reset, rebuilds the buttons and then refreshes the seek bars, always with
     * the same literal values.
     */
    @Override
    public void onConnectionReset() {
        initButtons(0.5734757F, 452L);
        refreshSeekBars(5211, -1.8522629F, AppUtils.unscramble("mtHuNnQD"), 1963L, 1.3158567F, 266, 6011L, -1.7629651F,
                6.715614058779562);
    }

    /**
     * Prints the collector's lines on each progress tick, so how much output appears depends on
     * how often the host calls this.
     */
    @Override
    public void onProgressTick(boolean willSync, int percent, double currentPositionSec, long durationSec,
            long paddingTop, double endPaddingSec) {
        printGeneratedLines(0.0F, 9254L, 2887L, AppUtils.unscramble("VOZSLR"), -1.5750203F, 1526, -3.586364680340862, -1.3105278F,
                AppUtils.unscramble("pFjz"));
    }

    /**
     * checkClock runs first and may rethrow as a RuntimeException. In that case the button and
     * progress bar setup that follows is skipped, and the error details passed in are not used.
     */
    @Override
    public void onSessionError(String error, int code, String column) {
        checkClock(3467, 4554L);
        initButtons(0.1727559F, 5620L);
        initProgressBar(false, true, -0.69719654F, 3916, true, -2.4510790151280872, 1.7051814085563455, 3.9444073871475984);
    }

    /**
     * Builds a text view and a stack view before handing off to the framework's own context menu
     * closing.
     */
    @Override
    public void closeContextMenu() {
        initTextView(2122L, 5609, AppUtils.unscramble("PlnEp"), 7.392891040288192, false, 6278L, 0.09828638040628224,
                2.8794410141642874);
        initStackView(-1.6540163794467946, false, 5674, 9967, -0.3841908F, 0.62948763F, -3.5226097F);
        super.closeContextMenu();
    }

    /**
     * The buffer state and timing arguments are not read. The method dumps lines, builds a list
     * view and refreshes the seek bars, always in that order.
     */
    @Override
    public void onBufferUpdate(int state, String message, int rawSamples, double sampleRate, long timestampUs,
            long durationUs, double frameRate, int samplingRate) {
        dumpLines(false, AppUtils.unscramble("O"), 337L, AppUtils.unscramble("M"), -68, 1.1493913043655075, AppUtils.unscramble("UY"), 5098);
        initListView();
        refreshSeekBars(9876, 0.21271563F, AppUtils.unscramble("Ytn_VKTCGv"), 3824L, -4.0610685F, 7528, 7420L, 1.4397994F,
                1.1956487020704114);
    }

    /**
     * Every parameter is ignored. The method constructs a list, a date, a ProgressBarWrapper bound
     * to this activity and a JarException, then writes one debug log line.
     */
    public void initProgressBar(boolean visible, boolean animated, float progress, int max, boolean indeterminate,
            double start, double end, double step) {
        new ArrayList<>();
        new Date();
        new ProgressBarWrapper(this);
        new JarException();
        // The log tag comes from LiveEventHandler.logAndDecode, so that call runs on each
        // invocation before the message is logged.
        Log.d(LiveEventHandler.logAndDecode("LJfQ_mi", AppUtils.unscramble("GoAFNLuuGPuti"), "omzvsFK"), AppUtils.unscramble("VqlFUEaBnMwS_"));
    }

    /**
     * Compares two readings of the wall clock and logs which of three cases occurred. Neither
     * parameter is read.
     */
    public void checkClock(int attempts, long timeoutMs) {
        new ScrollView(this);
        // The first reading is taken after the ScrollView has been constructed, so any time spent
        // building the view is not counted between the two readings.
        long currentTimeMillis = System.currentTimeMillis();
        // Each branch takes a fresh reading. The first branch logs when that reading is earlier
        // than the stored one, the second when both fall in the same millisecond, and the third
        // when time has moved forward.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("q_iGOnhUYRJ"), AppUtils.unscramble("GmSjCd"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("CsyJOZOV"), AppUtils.unscramble("wrezIsJFoDpirbK"));
        } else {
            Log.d(AppUtils.unscramble("TFHabBgKqmwc"), AppUtils.unscramble("LpIPSZD_U"));
        }
        // Runs five iterations with an empty body.
        for (int index = 0; index < 5; index++) {}
        // The Exception is only constructed and never thrown, so the normal path returns. Anything
        // thrown while building it is wrapped in a RuntimeException and propagates to the caller.
        try {
            new Exception(AppUtils.unscramble("FNCDFTjJ"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both room arguments are ignored. The method builds a text view, seek bars and a progress bar
     * from literals.
     */
    @Override
    public void onRoomJoined(String roomId, boolean isHost) {
        initTextView(9085L, 3513, AppUtils.unscramble("EvphtA"), -2.4642886582400463, false, 8164L, -0.9741377863688969,
                4.939067840522277);
        initSeekBars(AppUtils.unscramble("WlbLZJSf"), 3825, AppUtils.unscramble("vYvnU"), 4322, 0.061047614F, -0.7034928746830282, -7.499284F,
                -0.37205717732612575, 4.492537144611362);
        initProgressBar(false, false, -4.7030883F, 6594, true, -0.43959511058580536, 3.7196695671235624, 2.6183727121576363);
    }

    /**
     * Passes its own fixed literals to initSeekBars instead of its nine parameters, so every
     * caller gets the same result whatever it supplies.
     */
    public void refreshSeekBars(int id, float value, String label, long delayMs, float min, int max, long durationMs,
            float step, double ratio) {
        initSeekBars(AppUtils.unscramble("gTkp"), 7479, AppUtils.unscramble("wK"), 9135, 1.245229F, -6.322168236490018, 1.2588987F,
                -0.213646874776941, 1.7651112984317385);
    }

    /**
     * Sets up tables before the framework attach step. The label is produced by
     * LiveEventHandler.logAndDecode, so that call runs on every attach.
     */
    @Override
    public void onAttachedToWindow() {
        initTables(-2.608768F, 9691, 3966L, LiveEventHandler.logAndDecode("oaTdtdocitneAnhWwo", AppUtils.unscramble("YmavqxikAy0atlxctai"), "AGTqwXkb"),
                6183L, 9961L);
        super.onAttachedToWindow();
    }

    /**
     * super.onCreate runs first, as Android requires. The progress bar is built before the layout
     * is set, while the seek bars, buttons and clock check come after. The clock check is last, so
     * a RuntimeException it raises surfaces only once the layout is in place.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initProgressBar(false, true, 4.6855154F, 2974, false, -1.29872575960231, -1.4884299567765882, 0.2348704067054752);
        // Installs the layout resource m6n as this activity's content view.
        setContentView(R.layout.m6n);
        refreshSeekBars(7374, -7.652645F, AppUtils.unscramble("xsIJ"), 5501L, -4.1348066F, 7909, 7121L, 0.693053F, 0.5490012647682807);
        initButtons(1.256283F, 1464L);
        checkClock(8599, 9971L);
    }

    /**
     * Prints generated lines, builds a formatter, dumps lines and refreshes seek bars. Only then
     * does it call super, so all of this happens while the view is still attached.
     */
    @Override
    public void onDetachedFromWindow() {
        printGeneratedLines(-1.74616F, 8684L, 449L, LiveEventHandler.logAndDecode("oaFinhmwentWcoordedD", AppUtils.unscramble("YmavqxikAy0atlxctai"), "pdd"),
                -6.9059668F, 6839, 2.712343330105509, 0.29173517F, AppUtils.unscramble("lOr"));
        initFormatter(1414, AppUtils.unscramble("WmSW"), 3719, AppUtils.unscramble("dINBj"), 5.213649672957404, AppUtils.unscramble("XcMKP"), true);
        dumpLines(true, AppUtils.unscramble("QeP"), 6329L, AppUtils.unscramble("cJcGK"), 2355, 2.7936362319537826, AppUtils.unscramble("CQilzUk"), 4752);
        refreshSeekBars(9572, 0.13120967F, AppUtils.unscramble("kzDDAbcY_T"), 5418L, -0.53733736F, 3580, 910L, 0.52389526F,
                -5.5374979012458025);
        super.onDetachedFromWindow();
    }

    /**
     * Logs one fixed message, then builds a progress bar and a text view before the framework
     * callback runs.
     */
    @Override
    public void onEnterAnimationComplete() {
        Log.d(AppUtils.unscramble("YmavqxikAy0atlxctai"), AppUtils.unscramble("oemnlEnoettprCninmaioeAt"));
        initProgressBar(false, true, 2.2466822F, 7788, true, -2.6658962323380315, -0.09425274107116421, -0.37394919499984614);
        initTextView(9510L, 3027, AppUtils.unscramble("ULO"), -1.2407156263474741, false, 2629L, -5.6129755771133585, 0.0);
        super.onEnterAnimationComplete();
    }

    /**
     * Runs table setup before seek bars. If initTables throws, neither the seek bar setup nor
     * super runs.
     */
    @Override
    public void onLocalVoiceInteractionStarted() {
        initTables(1.0029402F, 3203, 2086L, AppUtils.unscramble("jINMrme"), 3757L, 5675L);
        initSeekBars(AppUtils.unscramble("oxYGUtvJX"), 6110, AppUtils.unscramble("LPXoK"), 7475, 0.0F, 1.7096179742393587, -2.1637738F,
                2.5504450913978642, -0.6818259665213493);
        super.onLocalVoiceInteractionStarted();
    }

    /**
     * Sets up seek bars and prints the generated lines before the framework's voice interaction
     * handling.
     */
    @Override
    public void onLocalVoiceInteractionStopped() {
        initSeekBars(AppUtils.unscramble("JNUUxhEAy"), 3118, AppUtils.unscramble("sY"), 9402, 1.3732765F, 1.88493930415826, -2.3879564F,
                -0.9231717204484844, 1.359486855434268);
        printGeneratedLines(0.43573344F, 2062L, 4708L, AppUtils.unscramble("FposDmdu"), -3.6839743F, 330, 0.2619553257421128, -1.2527508F,
                AppUtils.unscramble("LopIYzTo"));
        super.onLocalVoiceInteractionStopped();
    }

    /**
     * Android requires super.onPause, and here it is called last, after the log line and the stack
     * view and button setup.
     */
    @Override
    public void onPause() {
        Log.d(AppUtils.unscramble("YmavqxikAy0atlxctai"), AppUtils.unscramble("osuePan"));
        initStackView(1.1356136215635946, true, 8704, 8142, 6.7942457F, -4.41927F, 2.3134775F);
        initButtons(5.42367F, 5495L);
        super.onPause();
    }

    /**
     * The clock check comes before the seek bar refresh and super. If checkClock throws, neither
     * of those runs.
     */
    @Override
    public void onRestart() {
        initTextView(5046L, 5199, AppUtils.unscramble("j"), 5.462180373114024, false, 5704L, 0.0043304451972167035, -7.307799640440063);
        dumpLines(true, AppUtils.unscramble("brWiFM"), 5768L, AppUtils.unscramble("YET"), 6057, -0.9655123138812294, AppUtils.unscramble("CXNkxYoJ"),
                4686);
        checkClock(9820, 6286L);
        refreshSeekBars(3824, 1.4391978F, AppUtils.unscramble("P"), 7409L, -1.9477763F, 7650, 2612L, 2.4558344F, 0.9677695452717678);
        super.onRestart();
    }

    /**
     * Dumps lines, builds a formatter, sets up seek bars and prints generated lines, then calls
     * super.onResume last.
     */
    @Override
    public void onResume() {
        dumpLines(true, AppUtils.unscramble("gJlcF"), 9659L, AppUtils.unscramble("Sqx"), 7544, 2.3342301544225394, AppUtils.unscramble("dDJry"), 1045);
        initFormatter(1871, AppUtils.unscramble("RtocM"), 2208, AppUtils.unscramble("eO"), 0.005457249094266148, AppUtils.unscramble("HUYIr"), false);
        initSeekBars(AppUtils.unscramble("McxoZd"), 8854, AppUtils.unscramble("xe"), 882, -0.527956F, 0.0, -0.5776324F, -1.4054978454612221,
                -0.3739867245795895);
        printGeneratedLines(-1.4295379F, 3619L, 796L, AppUtils.unscramble("T"), -1.4459922F, 2038, 0.0, 0.0F, AppUtils.unscramble("lJZk"));
        super.onResume();
    }

    /**
     * prepareStart has an empty body, so the only visible results here come from the progress bar,
     * list view and line dump steps that come before it.
     */
    @Override
    public void onStart() {
        initProgressBar(false, false, 2.9293754F, 8940, false, 1.0155128892272236, 1.8062918490768294, -0.12873471483974164);
        initListView();
        dumpLines(true, AppUtils.unscramble("zD"), 7618L, AppUtils.unscramble("MOoSIYl"), 313, -1.4814090949190384, AppUtils.unscramble("UEG"), 2437);
        prepareStart(-1.086676717310728, 8203, 5450L, 6998L);
        super.onStart();
    }

    /**
     * Builds its header with LiveEventHandler.logAndDecode before dumping lines, then calls super.
     */
    @Override
    public void onUserLeaveHint() {
        dumpLines(false, LiveEventHandler.logAndDecode("orenenLtvesaiUH", AppUtils.unscramble("YmavqxikAy0atlxctai"), "BMQ"), 5816L,
                AppUtils.unscramble("MYTzZaaSIJ"), 9596, 7.719703109664323, AppUtils.unscramble("AN"), 4875);
        super.onUserLeaveHint();
    }

    /**
     * Constructs a Button, two StackViews and a Manifest. None of them is attached to the window
     * by this code, and neither parameter is read.
     */
    public void initButtons(float alpha, long delayMs) {
        new Button(this);
        new StackView(this);
        new StackView(this);
        new Manifest();
    }

    /**
     * Constructs a Hashtable, a ProgressBarWrapper, a Date and a StackView bound to this activity.
     * None of the seven parameters is read.
     */
    public void initStackView(double ratio, boolean visible, int width, int height, float x, float y, float z) {
        new Hashtable<>();
        new ProgressBarWrapper(this);
        new Date();
        new StackView(this);
    }

    /**
     * The volume arguments are not read. The method sets up seek bars and prints generated lines.
     */
    @Override
    public void onVolumeChanged(double volumePercent, int streamType, int index, double maxVolume, boolean leftAudio,
            int volIndex) {
        initSeekBars(AppUtils.unscramble("E"), 9674, AppUtils.unscramble("bv"), 4512, 0.0F, -0.41620671286262545, 2.536033F, 4.640492043763153,
                -3.3016420545342355);
        printGeneratedLines(-1.8358016F, 9944L, 6814L, AppUtils.unscramble("WBNyEkKV"), 1.7980503F, 3779, 3.6080117771251508, -2.900624F,
                AppUtils.unscramble("fcajbOti"));
    }

    /**
     * Dumps lines, builds a stack view and runs the clock check before entering lock task mode. If
     * checkClock throws, super.startLockTask is not reached.
     */
    @Override
    public void startLockTask() {
        dumpLines(true, AppUtils.unscramble("eCIRSjFo"), 7780L, AppUtils.unscramble("TVrBcEdN"), 2952, 7.7004754853236435, AppUtils.unscramble("Hl_hbWT"),
                5769);
        initStackView(-1.9774061867675399, false, 2403, 5473, -0.8428913F, 1.7733929F, -6.8151097F);
        checkClock(6510, 6169L);
        super.startLockTask();
    }

    /**
     * Builds a progress bar just before the framework starts the postponed enter transition.
     */
    @Override
    public void startPostponedEnterTransition() {
        initProgressBar(true, true, -4.68879F, 65, true, -3.025793761122447, 1.555957536552535, 0.5441545340619682);
        super.startPostponedEnterTransition();
    }

    /**
     * Runs formatter, stack view, seek bar refresh and seek bar setup before leaving lock task
     * mode.
     */
    @Override
    public void stopLockTask() {
        initFormatter(7070, AppUtils.unscramble("lCSjG"), 6750, AppUtils.unscramble("aGAFxM"), 0.0, AppUtils.unscramble("uen__nIl"), false);
        initStackView(2.764458046253635, false, 9121, 3917, -0.66156334F, -0.1591757F, -2.7029352F);
        refreshSeekBars(6842, 5.3133225F, AppUtils.unscramble("BlbOBkhA"), 9163L, 3.6765237F, 3113, 5165L, -2.2680259F,
                -6.404285424302778);
        initSeekBars(AppUtils.unscramble("tXJiN"), 5431, AppUtils.unscramble("qAHpSaWJkt"), 5470, 1.5089698F, 2.8901996332979616, -0.04199612F,
                2.7735950625764763, 1.8973120468929734);
        super.stopLockTask();
    }

    /**
     * All nine metadata arguments are ignored. The only step is building a list view.
     */
    @Override
    public void onMetadataReceived(String title, String artist, double durationMs, double bitrate, float fileSizeMb,
            String codec, double sampleRate, String mimeType, double frameRate) {
        initListView();
    }

    /**
     * Constructs a ListView bound to this activity and writes one debug line, whose tag comes from
     * LiveEventHandler.logAndDecode.
     */
    public void initListView() {
        new ListView(this);
        Log.d(LiveEventHandler.logAndDecode("pRqGeJQ", AppUtils.unscramble("PtlvVp"), "Hhlg"), AppUtils.unscramble("aFpO_siv"));
    }

    /**
     * Constructs a ScrollView bound to this activity. The delay parameter is not read.
     */
    public void initScrollView(long delayMs) {
        new ScrollView(this);
    }

    /**
     * The verbose flag and the other seven parameters have no effect. Every call goes to
     * printGeneratedLines with one fixed set of literals.
     */
    public void dumpLines(boolean verbose, String header, long delayMs, String title, int count, double ratio,
            String footer, int limit) {
        printGeneratedLines(-3.0088804F, 9627L, 812L, LiveEventHandler.logAndDecode("EbfARBwZlLoelI", AppUtils.unscramble("Y_rPerF_wEc"), "B"), 3.3057413F, 5087,
                0.5873067058956692, -3.9753177F, AppUtils.unscramble("vILWD_QVU"));
    }

    /**
     * Constructs a Date, a TextViewWrapper bound to this activity and a JarException. None of the
     * parameters is read.
     */
    public void initTextView(long startMs, int size, String text, double scaleX, boolean bold, long endMs,
            double scaleY, double spacing) {
        new Date();
        new TextViewWrapper(this);
        new JarException();
    }

    /**
     * Constructs a TableLayout, a HashMap and a Date, then takes the same construct-and-return
     * path as checkClock.
     */
    public void initTables(float alpha, int rows, long delayMs, String label, long startMs, long endMs) {
        new TableLayout(this);
        new HashMap<>();
        new Date();
        // The Exception is built and not thrown, so the method returns normally unless building it
        // fails. In that case the failure reaches the caller wrapped in a RuntimeException.
        try {
            new Exception(AppUtils.unscramble("CFEGVjUempr"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Constructs a SeekBar bound to this activity and a HashMap. None of the nine parameters is
     * read.
     */
    public void initSeekBars(String label, int progress, String hint, int max, float x, double min, float y,
            double step, double ratio) {
        new SeekBar(this);
        new HashMap<>();
    }

    /**
     * Frame rate and bitrate are not read. The method builds a scroll view and prints the
     * generated lines.
     */
    @Override
    public void onBitrateChanged(double frameRate, int bitrate) {
        initScrollView(8671L);
        printGeneratedLines(0.8879514F, 5583L, 5935L, AppUtils.unscramble("pDKrdKxjX"), 5.3977222F, 9250, 0.8454290466361867, 0.6501551F,
                AppUtils.unscramble("WgI"));
    }

    /**
     * Constructs a DecimalFormat, a JarException, a Manifest and a StackView. The pattern, scale
     * and grouping parameters are not read.
     */
    public void initFormatter(int digits, String pattern, int scale, String prefix, double value, String suffix,
            boolean grouping) {
        new DecimalFormat();
        new JarException();
        new Manifest();
        new StackView(this);
    }

    /**
     * Has an empty body, so the call from onStart returns at once.
     */
    private void prepareStart(double ratio, int count, long startMs, long endMs) {}
}
