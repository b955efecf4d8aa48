/*
 * An Android Service that implements three listener interfaces and turns each incoming callback
 * into a fixed sequence of calls to its own helper methods. Those calls pass constant arguments,
 * and no handler reads its callback's parameters. The helpers create views, collections and
 * formatters in local variables, with this service as Context, and write debug lines through Log.d
 * using tags from AppUtils.unscramble; printMatrixAndStack and reportTimeCheck also print to
 * standard output. The class has no fields, so nothing carries over between callbacks and they may
 * arrive in any order. Binding is refused because onBind returns null.
 */
package com.normetra.app.live.playback2;

import app.collections.MessageConverter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Callbacks run on whichever thread invokes them, since nothing here hands work to another thread.
 */
public class EventCallbackService extends Service
    implements StreamEventListener, ChatEventListener, UiEventListener {

    /**
     * Android creates services through a public no-argument constructor, so this one must stay
     * public and parameterless.
     */
    public EventCallbackService() {}

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null tells the system that clients cannot bind, so the service can only be
        // started.
        return null;
    }

    @Override
    public void onFrameUpdate(long d, int num, String str, double aDoubl, double v, int i, int i1) {
        // Output order follows call order: buildLayoutWrappers logs one line, initCaches logs
        // nothing, logEvent logs one line and buildPanel logs nothing.
        buildLayoutWrappers(AppUtils.unscramble("wQmsl"), 9312, 8784, 0.0f, -0.9444910269016562d, AppUtils.unscramble("ipDRV"));
        initCaches(0.3039564f, 9554, -0.023213356854115963d, -1.466353f);
        logEvent(4197L, AppUtils.unscramble("TzEGAb"), true, 0.80339104f, AppUtils.unscramble("rNJHaFX"));
        buildPanel(AppUtils.unscramble("CFIFmFLy"), true, false, 5203);
    }

    @Override
    public void onVolumeChanged(double d, double d1, float f, String str, boolean bl, boolean bl1) {
        // setupScrollView and buildPanel only create local objects, and onReady has an empty body,
        // so this callback writes no log output.
        setupScrollView(0.014154882043315165d, AppUtils.unscramble("rybzjhNm"), -4.206059419625158d, true, -2.5905443968546287d);
        buildPanel(AppUtils.unscramble("nC"), false, false, 5719);
        onReady(AppUtils.unscramble("iuqBgmr"), AppUtils.unscramble("mH_XXvJMOa"), 0.6131794825646906d, AppUtils.unscramble("JyC"), AppUtils.unscramble("MpaHa"), 425L);
    }

    @Override
    public void onPlaybackPaused(int num, String str, boolean bl, float f, float f1) {
        // Writes three debug lines in order: one from logTimeState, one from logStartup and two
        // from setupRelativeLayout.
        logTimeState(-4.563366394135441d, 2.9930365f, true, 4.178084768960223d, -0.3930560199686419d, 1.1145398596849945d, -2.9643168f, 4.244825732213213d, AppUtils.unscramble("caYcOInklo"));
        logStartup();
        setupRelativeLayout(-1.1416111218989886d, 3.939314697313615d, false, AppUtils.unscramble("iBIbzpGWb"), -4.7675924f, 2.7817292f, 9488, AppUtils.unscramble("oukpDHPZs"));
    }

    @Override
    public void onTrackLoaded(long l, String str, String str1, int i, String str2, String str3) {
        // prepareDisplay ends in logTimeState, so this handler writes exactly one debug line
        // before buildPanel runs silently.
        prepareDisplay(6002L, -5.0076173030394475d, 3.793152f, 4335L, 525, 1251);
        buildPanel(AppUtils.unscramble("mbJKweb"), true, true, 3154);
    }

    @Override
    public void onBufferProgress(String str, float f, long l, String str1, String str2, int i, boolean bl, int i1, float f1) {
        // Neither buildPanel nor the empty onIdle logs anything, so this handler has no visible
        // output.
        buildPanel(AppUtils.unscramble("nQEpNsqp"), true, true, 7956);
        onIdle(AppUtils.unscramble("MTCdVibaIP"), 4.769436681788798d, 0.3367561f, AppUtils.unscramble("ET_qQzF"), -3.3506494f);
    }

    @Override
    public void onSessionResumed(int num, long l, long l1, boolean bl, float f, double d, int i, String location) {
        // Writes logStartup's single debug line; setupButtonView only builds local views.
        logStartup();
        setupButtonView(AppUtils.unscramble("mcDjldf"), 0.848100189118515d, true, -4.340265f, 7139, 2.801130580731031d, AppUtils.unscramble("JLgQPPneb"));
    }

    @Override
    public void onSeekCompleted(boolean bl, double d, String str, double d1) {
        // Only the final buildLayoutWrappers call writes a debug line.
        setupScrollView(-2.4469426672769963d, AppUtils.unscramble("wScDyCuc"), -8.440011318039002d, false, 1.9184804776453914d);
        setupButtonView(AppUtils.unscramble("ZIbOTY"), -4.34343545616192d, true, -4.294537f, 9882, -0.5002797366060218d, AppUtils.unscramble("mHjHPpLRA"));
        buildLayoutWrappers(AppUtils.unscramble("caCuB"), 4107, 1355, -0.5185065f, 5.087529087143276d, AppUtils.unscramble("xllODuY"));
    }

    @Override
    public void onMessageReceived(String str) {
        // Only builds panel objects through buildPanel; nothing is logged.
        buildPanel(AppUtils.unscramble("Lf"), true, false, 1788);
    }

    /**
     * Creates a list and a SeekBar that stay local, then writes one fixed debug line.
     */
    private void logStartup() {
        ArrayList<Object> list = new ArrayList<>();
        SeekBar seekBar = new SeekBar(this);
        Log.d(AppUtils.unscramble("VvGvXkkcqavu"), AppUtils.unscramble("zunLnfCjrjjdCRQ"));
    }

    /**
     * Builds a jar Manifest and the image and checkbox wrappers with this service as Context. All
     * four parameters are ignored, and nothing is logged or returned.
     */
    private void buildPanel(
        String name,
        boolean enabled,
        boolean active,
        int count
    ) {
        Manifest manifest = new Manifest();
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
        CheckBoxWrapper checkBox = new CheckBoxWrapper(this);
        return;
    }

    @Override
    public void onQualityChanged(float f, String str, float f1) {
        // Delegates to buildLayoutWrappers, which writes one debug line.
        buildLayoutWrappers(AppUtils.unscramble("Ee"), 9984, 2857, -5.6026287f, 0.17302032351210628d, AppUtils.unscramble("bX"));
    }

    @Override
    public void onNetworkChanged(double d, boolean bl) {
        // Writes three debug lines: one from prepareDisplay through logTimeState, one from the
        // direct logTimeState call and one from buildLayoutWrappers.
        prepareDisplay(1706L, -0.3824597390001615d, 2.533567f, 5245L, 9296, 3508);
        logTimeState(6.829935792123352d, -0.35463333f, false, 2.586853326633965d, -1.9675986936489211d, 4.703590196914578d, 1.8821269f, 0.9392143459762383d, AppUtils.unscramble("JzB_cAsEfl"));
        buildLayoutWrappers(AppUtils.unscramble("DCtv"), 3020, 2065, 1.4574935f, 2.635998651862572d, AppUtils.unscramble("GBjK"));
    }

    @Override
    public void onLayoutChanged(float f, int num) {
        // onIdle does nothing, so the visible work is setupButtonView building its local views.
        onIdle(AppUtils.unscramble("WDiWO"), -1.8650328213498637d, 0.8031936f, AppUtils.unscramble("zQsfll"), 5.988595f);
        setupButtonView(AppUtils.unscramble("XPtu_mf"), -7.089426472472728d, false, -0.0752027f, 1365, 3.2932981659652483d, AppUtils.unscramble("gWEfuZHzW"));
    }

    @Override
    public void onFrameRendered(String str, long l, double d, int i, long l1, int i1, float f, double d1) {
        // setupRelativeLayout writes two debug lines; setupScrollView writes none.
        setupScrollView(-5.4751488565141315d, AppUtils.unscramble("fw"), -4.181598784376943d, true, 0.5942549573499889d);
        setupRelativeLayout(0.15426252915494687d, 0.0d, false, AppUtils.unscramble("BTgC"), 5.318001f, -1.0790741f, 9650, AppUtils.unscramble("HPho"));
    }

    @Override
    public void onMuteToggled(boolean bl, boolean bl1, int num) {
        // logTimeState writes one line, then reportTimeCheck writes one more and prints the odd
        // numbers.
        logTimeState(-2.210973120239459d, 0.6519855f, true, 3.130780292060174d, -2.307994319541771d, 3.8364819205885334d, -0.6195668f, 3.0605129958190997d, AppUtils.unscramble("SwMaQ"));
        reportTimeCheck(6815);
    }

    @Override
    public void onTimeTick(long l) {
        // The offset passed to reportTimeCheck is ignored there, so the constant has no effect on
        // output.
        reportTimeCheck(680);
    }

    @Override
    public void onStreamEnded(long l, double d, float f, String str, boolean bl, long l1, String str1, int i) {
        // reportTimeCheck runs before logStartup, so its lines appear first.
        reportTimeCheck(621);
        logStartup();
    }

    /**
     * Ignores its parameters. It prints a 3-by-4 multiplication table, logs one line, fills a
     * stack through MessageConverter.pushEntry, then prints the stack's contents.
     */
    public void printMatrixAndStack(
        double score,
        boolean ready,
        String name,
        int count
    ) {
        Map<Object, Object> map = new HashMap<>();
        int[][] matrix = new int[3][4];
        int row = 1;

        while (row <= 3) {
            int column = 1;
            while (column <= 4) {
                // Row and column count from 1 so the products start at 1, and subtracting 1 maps
                // them to array indexes; for example, row 3 and column 4 store 12 in matrix[2][3].
                matrix[row - 1][column - 1] = row * column;
                ConsolePrinter.printWithSuffix(new StringBuilder(), matrix[row - 1][column - 1], " ", System.out);
                column++;
            }
            // Ends each printed row, giving three lines of four values.
            System.out.println();
            row++;
        }

        Log.d(AppUtils.unscramble("RTerISpPnLw"), AppUtils.unscramble("YOVpD"));
        Stack<String> items = new Stack<>();
        int index = 0;
        // The loop stops only once pushEntry returns 10 or more. The current index is passed in
        // twice, with 1 as the last argument, and the returned value replaces it.
        while (index < 10) {
            index = MessageConverter.pushEntry("Sgtinr", new StringBuilder(), index, items, index, 1);
        }

        // A Stack pops its newest entry first, so the lines print in reverse of the order
        // pushEntry added them.
        while (!items.isEmpty()) {
            String item = items.pop();
            System.out.println(item);
        }
    }

    /**
     * Writes one debug line whose tag comes from LiveEventHandler.logAndDecode; all five
     * parameters are ignored.
     */
    public void logEvent(long l, String str, boolean bl, float f, String str1) {
        Log.d(LiveEventHandler.logAndDecode("AKLhIlcRnrJR_cV", AppUtils.unscramble("uPL"), "mj"), AppUtils.unscramble("IiJXkjZF"));
    }

    /**
     * Creates a Manifest, a SeekBar and a SimpleDateFormat, counts index from 0 to 2, then calls
     * logTimeState with constants, so each call writes one debug line.
     */
    public void prepareDisplay(
        long timestamp,
        double delay,
        float scale,
        long flags,
        int code,
        int offset
    ) {
        Manifest manifest = new Manifest();
        SeekBar seekBar = new SeekBar(this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        int index = 0;
        while (index < 2) {
            index++;
        }
        logTimeState(-1.3995180107328142d, -1.5478976f, false, -0.3651666189253653d, -0.4042408500068593d, 5.897280722642442d, 6.4583073f, -3.9155524785649463d, AppUtils.unscramble("prKE"));
        return;
    }

    public void reportTimeCheck(int offset) {
        TextViewWrapper textView = new TextViewWrapper(this);
        long currentTimeMillis = System.currentTimeMillis();
        // A second clock read is compared with the first. It is earlier only if the wall clock was
        // set back between reads, equal when both reads fall in the same millisecond, and later
        // otherwise; exactly one of the three debug lines is written.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("VVatln_wEgFpmRz"), AppUtils.unscramble("zYospmoEYrW"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("PouqFoyHRMTJFkt"), AppUtils.unscramble("EFjrKn"));
        } else {
            Log.d(AppUtils.unscramble("oHFYgmmiuQAXZHn"), AppUtils.unscramble("UwEVW"));
        }
        // Prints the odd entries 1, 3 and 5, one per line; the offset parameter plays no part.
        int[] numbers = { 1, 2, 3, 4, 5 };
        int i = 0;
        while (i < numbers.length) {
            int number = numbers[i];
            if (number % 2 != 0) {
                System.out.println(number);
            }
            i++;
        }
        return;
    }

    /**
     * Creates a TextViewWrapper, a Button and a DecimalFormat as locals and ignores every
     * parameter.
     */
    public void setupButtonView(
        String name,
        double score,
        boolean enabled,
        float delay,
        int count,
        double speed,
        String id
    ) {
        TextViewWrapper textView = new TextViewWrapper(this);
        Button button = new Button(this);
        DecimalFormat decimalFormat = new DecimalFormat();
        return;
    }

    @Override
    public void onDisplayReset() {
        // Writes two debug lines, one from logEvent and one from prepareDisplay through
        // logTimeState; onIdle contributes nothing.
        logEvent(5182L, AppUtils.unscramble("SDad_avcr"), false, -3.6913362f, AppUtils.unscramble("vTzuSLVlF"));
        onIdle(AppUtils.unscramble("Eu"), 0.5051448829940159d, -2.8235345f, AppUtils.unscramble("sNZp"), 2.3546886f);
        prepareDisplay(8619L, -7.510596343084418d, 6.390865f, 4605L, 7169, 8835);
    }

    /**
     * Creates seven layout wrappers and a JarException as locals, then writes one debug line; the
     * parameters are ignored.
     */
    public void buildLayoutWrappers(
        String mode,
        int offset,
        int index,
        float delay,
        double score,
        String data
    ) {
        RelativeLayoutWrapper layout1 = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper layout2 = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper layout3 = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper layout4 = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper layout5 = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper layout6 = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper layout7 = new RelativeLayoutWrapper(this);
        JarException jarException = new JarException();
        try {
            // The new Exception is built but not thrown. The catch is reached only if
            // AppUtils.unscramble or the constructor throws, and any such exception is wrapped in
            // a RuntimeException.
            new Exception(AppUtils.unscramble("PkR"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("lcv"), AppUtils.unscramble("NcrXT"));
        return;
    }

    public void initCaches(
        float scale,
        int mode,
        double score,
        float flags
    ) {
        // Creates five empty Hashtables as locals; the parameters are ignored.
        Hashtable<String, String> cache1 = new Hashtable<>();
        Hashtable<String, String> cache2 = new Hashtable<>();
        Hashtable<String, String> cache3 = new Hashtable<>();
        Hashtable<String, String> cache4 = new Hashtable<>();
        Hashtable<String, String> cache5 = new Hashtable<>();
        int index;
        try {
            new Exception(AppUtils.unscramble("BkIhXyCUPqhd"));
            // Assigning index inside the try compiles because the catch always rethrows, which
            // leaves index definitely assigned when the loop starts.
            index = 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Counts index from 0 to 46 with an empty body.
        for (; index < 46; index++) {
        }
    }

    /**
     * Creates a list and a ScrollView as locals and ignores every parameter.
     */
    public void setupScrollView(
        double speed,
        String id,
        double delay,
        boolean enabled,
        double speed3
    ) {
        ArrayList<Object> list = new ArrayList<>();
        ScrollView scrollView = new ScrollView(this);
        return;
    }

    @Override
    public void onPlayerReady(long l, String str, int i, float f, long l1, String str1, boolean bl, String str2, boolean bl1) {
        // Only printMatrixAndStack has an effect here, since onIdle and onReady have empty bodies.
        onIdle(AppUtils.unscramble("kqbj_RQGi"), -2.655190803875552d, -2.048137f, AppUtils.unscramble("oeWgYH"), -8.24601f);
        printMatrixAndStack(-4.292201321823635d, false, AppUtils.unscramble("im_kJ"), 5049);
        onReady(AppUtils.unscramble("zgEfxo"), AppUtils.unscramble("HRJzLh"), 0.0d, AppUtils.unscramble("cW_yzznuw"), AppUtils.unscramble("sZrEWQ"), 2872L);
    }

    @Override
    public void onSubtitleChanged(double d, int num, double d1, String str, double d2) {
        // Writes four debug lines and prints 1, 3 and 5: reportTimeCheck logs one line,
        // setupRelativeLayout logs two, and prepareDisplay logs one.
        reportTimeCheck(9864);
        setupRelativeLayout(-0.3100093921189978d, -3.05484848764351d, false, AppUtils.unscramble("IHAPKnt"), -1.1456913f, 3.0660846f, 2293, AppUtils.unscramble("sOqSMP"));
        prepareDisplay(6763L, -1.7056381067220703d, 2.5237157f, 9625L, 7976, 8436);
    }

    /**
     * Runs the same three-way clock comparison as reportTimeCheck, then writes one further fixed
     * line, so each call logs two lines.
     */
    public void setupRelativeLayout(
        double speed,
        double speed2,
        boolean ready,
        String mode,
        float speed3,
        float speed4,
        int id,
        String name
    ) {
        RelativeLayoutWrapper layout = new RelativeLayoutWrapper(this);
        Map<Object, Object> map = new HashMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("KosPWH"), AppUtils.unscramble("sIM"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("UILcrCcbSPf_NPC"), AppUtils.unscramble("tuiv"));
        } else {
            Log.d(AppUtils.unscramble("gLW"), AppUtils.unscramble("XvubOCCmOSP"));
        }
        Log.d(AppUtils.unscramble("iLGeEhcSBvBbf"), AppUtils.unscramble("grN_Vq"));
        return;
    }

    @Override
    public void onDataSync(int num, String str, double d, String str1) {
        // Writes four debug lines: one each from logStartup and logTimeState, and two from
        // setupRelativeLayout.
        logStartup();
        setupButtonView(AppUtils.unscramble("vy"), 1.3640956249553524d, true, 0.6568719f, 789, -0.4445768714792534d, AppUtils.unscramble("OJvHYq_h"));
        setupRelativeLayout(2.511263233932742d, -4.660926224169964d, false, AppUtils.unscramble("ExaQOor"), 0.9329457f, 6.795315f, 4499, AppUtils.unscramble("csS"));
        logTimeState(1.0657142686739678d, -0.9948464f, false, -4.468327376581142d, -8.775529030698898d, 5.047772231873093d, -0.941718f, 0.0d, AppUtils.unscramble("eNCk"));
    }

    /**
     * The body is empty, so callers get no effect; being public and non-final, it can be
     * overridden.
     */
    public void onIdle(String name, double speed, float speed2, String mode, float delay) {
    }

    /**
     * The body is empty, like onIdle, so its constant arguments are discarded.
     */
    public void onReady(String name, String data, double speed, String location, String id, long offset) {
    }

    /**
     * Creates a SeekBar and an ImageViewWrapper, then logs exactly one of three lines depending on
     * how a second clock read compares with the first; all nine parameters are ignored.
     */
    public void logTimeState(
        double speed,
        float delay,
        boolean ready,
        double speed3,
        double speed4,
        double speed5,
        float delay2,
        double speed6,
        String data
    ) {
        SeekBar seekBar = new SeekBar(this);
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("IHEXkerHQiaHax"), AppUtils.unscramble("cSBBi"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("cQDJwkdsBJxqyw"), AppUtils.unscramble("BLdM"));
        } else {
            Log.d(AppUtils.unscramble("miVibIMlQjpfm"), AppUtils.unscramble("iZ"));
        }
        return;
    }
}
