/*
 * An Android service that answers each playback callback with a fixed chain of helper calls and
 * never reads the callback's arguments. The helpers pass constant literals, build views,
 * formatters and collections they then drop, write debug logs with unscrambled tags, and print
 * number sequences to standard output. The class has no fields, so calls share no state and may
 * arrive in any order. onBind returns null, so the service cannot be bound.
 */
package com.normetra.app.live.qsvecrya4e.QpgBVz.xgWfURvV.DSOXSFN.CmCjF;

import app.collections.MessageConverter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

class PlaybackService extends Service implements PlaybackListener, ServiceMarker {

    /**
     * Android needs a public no-argument constructor to create a declared service.
     */
    public PlaybackService() {
    }

    /**
     * All arguments are ignored, and the wrapper, Date and formatter are discarded, so the only
     * effects are those of their constructors.
     */
    private void showProgressBar(float progress, int max, long duration, int size, boolean animate) {
        ProgressBarWrapper bar = new ProgressBarWrapper(this);
        new Date();
        new SimpleDateFormat();
    }

    private void logLoop(double val, float scale) {
        Log.d(AppUtils.unscramble("BV"), AppUtils.unscramble("xf"));
        logLoop(1.669298020986309, 0.035646856F);
    }

    /**
     * The arguments are unused, and the ScrollView and Hashtable are dropped, so the visible
     * effect is one debug log line.
     */
    private void initScrollView(int size, String key, int value, long timeout) {
        android.widget.ScrollView sv = new android.widget.ScrollView(this);
        java.util.Map<String, Object> state = new java.util.Hashtable<>();
        Log.d(AppUtils.unscramble("ClVRPPUBl_b"), AppUtils.unscramble("FVSnP"));
    }

    @Override
    public void onTrackStarted(long duration, String url) {
        showProgressBar(-5.650963F, 3157, 3466L, 4030, true);
        initPlayer(true, -0.3571142514342154, 5.214364508319727, 1.7012848356932, -0.8067925823509018);
        createFormatter(true);
    }

    public void printStackedItems(boolean format, long timeout, long timeout2) {
        android.widget.StackView stack = new android.widget.StackView(this);
        java.util.List<String> list = new java.util.ArrayList<>();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        Log.d(AppUtils.unscramble("CpmnLu"), AppUtils.unscramble("ZyzEbWJwdZyX"));
        java.util.Stack<String> stk = new java.util.Stack<>();
        // The counter advances by whatever appendAndPush returns, not by i++, so how long the loop
        // runs, and whether it ends, depends on that helper.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stk, i, 1)) {
        }
        // Drains the stack, printing the last-pushed entry first, and leaves it empty.
        while (!stk.isEmpty()) {
            System.out.println(stk.pop());
        }
    }

    public void failWithException(double threshold, String fmt, String value) {
        java.util.List<Double> list = new java.util.ArrayList<>();
        java.text.DecimalFormat df = new java.text.DecimalFormat();
        java.text.DecimalFormat df2 = new java.text.DecimalFormat();
        FrameLayoutWrapper fl = new FrameLayoutWrapper(this);
        android.widget.TableLayout tl = new android.widget.TableLayout(this);
        try {
            // The exception is built but not thrown, so the method returns here; the catch only
            // wraps an exception raised while building the message.
            new Exception(AppUtils.unscramble("tEpCqrBDwvufrg"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * input is never read: the loop adds 1, 3, 5, 7 and 9 and prints the running total each time,
     * giving 1, 4, 9, 16 and 25.
     */
    public void printOddSum(String input) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        java.util.Map<String, Object> state = new java.util.Hashtable<>();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Ignores all five arguments and only forwards fixed values to prepareError.
     */
    public void initPlayer(boolean autoplay, double minVal, double maxVal, double mid, double variance) {
        prepareError(5809, 0, 59, 3066, 1.7686555F, 0.18939447F);
    }

    @Override
    public void onPositionChanged(double offset, long current, long total, long remaining) {
        initPlayer(true, -0.6977033103965219, 2.362019679178407, -0.06818265260962098, 1.7611943995695225);
    }

    /**
     * optimize is not read; initWrappers runs before the return, and the formatter uses the
     * default pattern and locale.
     */
    public SimpleDateFormat createFormatter(boolean optimize) {
        android.widget.ScrollView sv = new android.widget.ScrollView(this);
        android.widget.Button btn = new android.widget.Button(this);
        Date dt = new Date();
        initWrappers(-3.606711F, 627L, true, -2.5459090881211157, 0, true, true, true);
        Log.d(AppUtils.unscramble("XYLk"), AppUtils.unscramble("ZFyDGZ"));
        return new SimpleDateFormat();
    }

    @Override
    public void onPlayerReady(String id, boolean animate, long timeout) {
        initPlayer(true, -2.519163893763795, -2.0798290136919837, 0.0443731312908644, 0.6328165490467295);
        initScrollView(5878, AppUtils.unscramble("ssKSk"), 6907, 3641L);
        initWrappers(-1.680239F, 6393L, true, 0.5457769396279336, -1.418840415137434, false, true, false);
        failWithError(-2.0060234F, AppUtils.unscramble("RCJOuw"), AppUtils.unscramble("kVNF_VoNd"));
    }

    public void printMatrix(float a, double b, float c) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        CheckBoxWrapper cbw = new CheckBoxWrapper(this);
        android.widget.StackView sv = new android.widget.StackView(this);
        android.widget.TableLayout tlv = new android.widget.TableLayout(this);
        java.util.Stack<String> stk = new java.util.Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stk, i, 1)) {
        }
        while (!stk.isEmpty()) {
            System.out.println(stk.pop());
        }
        // Each cell is the product of its 1-based row and column, so the rows hold 1 2 3 4, then 2
        // 4 6 8, then 3 6 9 12; println ends each row.
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (j + 1) * (i + 1);
                PrintStream out = System.out;
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }
        // k only counts up to 86 and is never read.
        int k = 0;
        while (k < 86) {
            k++;
        }
    }

    @Override
    public void onBufferUpdate(double min, double max, double sum, float samples, double avg, int count, boolean valid) {
        printOddSum(AppUtils.unscramble("THcS_xwYki"));
        initPlayer(true, -0.25276606548694946, 2.7253286924970386, -3.5402027421398046, -3.1069233734819606);
    }

    /**
     * This follows the same pattern as failWithException: it returns normally unless building the
     * exception's message throws.
     */
    public void failWithError(float threshold, String errType, String message) {
        EditTextWrapper etw = new EditTextWrapper(this);
        android.widget.StackView sv = new android.widget.StackView(this);
        java.text.DecimalFormat df = new java.text.DecimalFormat();
        android.widget.ListView lv = new android.widget.ListView(this);
        try {
            new Exception(AppUtils.unscramble("YoHf_OoSe_c"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void prepareError(int flags, double value, int retries, int priority, float minScore, float maxScore) {
        try {
            new Exception(AppUtils.unscramble("rk"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onStatusChanged(int code) {
        initWrappers(2.1609728F, 2687L, true, 0.7811321070744414, 2.9344336686877632, false, true, true);
    }

    @Override
    public void onError(int code, String details) {
        showProgressBar(-0.8471348F, 9518, 228L, 7655, false);
        printOddSum(AppUtils.unscramble("BCFnl"));
        createFormatter(false);
    }

    @Override
    public void onComplete(float score) {
        printOddSum(AppUtils.unscramble("BdLV"));
        printStackedItems(true, -47L, 212L);
        failWithException(-0.4146236318198657, AppUtils.unscramble("ciRWCF"), AppUtils.unscramble("PSmjtm"));
        forwardPrint(6664L, AppUtils.unscramble("Fd"), -3.4976939331779944, 3080L, 0.5289707F, 5572, 4796L, false, 5887L);
    }

    /**
     * Unlike the other try blocks, this one does not return, so the log and the odd-sum loop run
     * whenever building the exception succeeds.
     */
    public void initWrappers(float width, long height, boolean padding, double radius, double angle, boolean shadow1, boolean shadow2, boolean shadow3) {
        LinearLayoutWrapper llw = new LinearLayoutWrapper(this);
        FrameLayoutWrapper flw = new FrameLayoutWrapper(this);
        try {
            new Exception(AppUtils.unscramble("LctQb"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("eflpk"), AppUtils.unscramble("rUp"));
        int s = 0;
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                s += j;
                System.out.println(s);
            }
        }
    }

    public void forwardPrint(long dx, String ky, double dt, long phase, float mu, int c, long row, boolean debug, long dbgId) {
        // All nine parameters are unused; printOddSum ignores the decoded string, so the printed
        // sums do not depend on logAndDecode's result.
        printOddSum(LiveEventHandler.logAndDecode("QiNZVEY", AppUtils.unscramble("bXIB_z"), "bqV"));
    }

    @Override
    public void onMetadataLoaded(String title, boolean audioOnly, float bitrate, boolean hasMeta, float lat, long dur, boolean isHls) {
        failWithError(0, AppUtils.unscramble("xjflE_K"), AppUtils.unscramble("gnPvRhcm"));
        initScrollView(3517, AppUtils.unscramble("LleC_pu"), 3402, 3260L);
        showProgressBar(-4.858213F, 9819, 5721L, 20, false);
        reset(465L);
    }

    /**
     * The body is empty, so time is discarded.
     */
    private void reset(long time) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
