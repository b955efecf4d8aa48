/*
 * Android activity that implements the player and screen callback interfaces and answers each
 * callback or lifecycle event by running a fixed sequence of helper routines with constant
 * arguments. The helpers create views, formatters and collections in local variables, print small
 * number tables and running odd sums to standard output, and write tagged log messages chosen by
 * comparing clock readings. The class declares no fields, so each call starts from fresh objects
 * and no state carries over between events. Lifecycle overrides run their helpers first and then
 * call the superclass method, except onCreate, which calls super before anything else.
 */
package com.normetra.app.live.samplescreen;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.FailureLogger;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import output.ConsolePrinter;
import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class SampleScreenActivity extends Activity implements PlayerEventListener, ScreenEventListener {


    @Override
    public void onProgressTick(int progress) {
        // Each tick prints the odd running sums 1, 4, 9, 16, 25 twice, once from each helper, plus
        // the list entries from logListAndSum and one log line per helper.
        logSumOddAndTime(6175, true, true);logListAndSum(true, -5.130729F, 2998);
    }

    @Override
    public void onStreamReport(String sessionId, long elapsed, double progress, float position, float totalTime, int audioTrack, boolean isLive) {
        // Three helpers run in order: the list and sums, the single-read clock check, then the
        // comparison against the timestamp from FailureLogger.
        logListAndSum(false, 0.27707708F, 5608);logTimestampCheck(-0.028686702F, 145, 5391);logTimeComparison(7868, false, 2.3359265F, 0.5654545F, true, -2.223442433126692, AppUtils.unscramble("FIWdTwPsNH"));
    }

    @Override
    public void onVolumeChanged(long mediaId, boolean canSkipBackward, double bufferYieldFactor, boolean audioServicesDisabled, String initStatus, int initStatusCode) {
        logTimestampCheck(-3.871625F, 42, 8961);
    }

    @Override
    public void onBatteryReport(float totalMemory, String batteryStatus, float batteryPercentage) {
        // logGridDemo calls printListAndMatrix internally, so this callback prints the 3 by 4
        // table twice, once there and once in printMatrixAndOdds.
        logGridDemo(0.0, AppUtils.unscramble("Do"), -3.3707880917542363, AppUtils.unscramble("DbG"), 5.407733820588258, -0.05218771002277234);logTimestampCheck(-1.8346331F, 6401, 9277);printMatrixAndOdds(5126L, AppUtils.unscramble("ajfJBpAA"), 7830L, 6.479853F, false, 9410L, AppUtils.unscramble("shyqEm_Ep"), -1.1531555951803696);
    }

    @Override
    public void onBufferUpdate(double level, float latency, int health, float speed, boolean started, float variance) {
        noopLayout(2.456628F, AppUtils.unscramble("bu_r"), 1.9113796F, 4.406226057965983, 5866L, 3313, 4374, 6678);
    }

    public void noopLayout(float a, String s1, float b, double c, long d, int e, int f, int g) {
    }

    @Override
    public void onInitReport(float preInitMs, String postInitMs, int initTotalMs) {
        // Four helpers run in order; printListAndMatrix prints the list and table first, then
        // initDateViews reaches printMatrixAndOdds, which prints the table again followed by 1, 3
        // and 5.
        initTextViews(7754, AppUtils.unscramble("B_NzJMLA"), -0.39306542643136433, AppUtils.unscramble("iciFBcOl"), AppUtils.unscramble("HclxpVdt"), -1.9714636F);printListAndMatrix(true, -0.2815553255702268, 0.3454939F, AppUtils.unscramble("NL_RN"), 0.59804213F, 1.6088424F);initDateViews(true, 7632, 0.7366224F, 7115);noopLayout(-1.8754059F, AppUtils.unscramble("hgDmx"), 1.1032544F, -0.4484245988739417, 6589L, 3352, 3504, 7386);
    }

    /**
     * Stores one clock reading, then takes a fresh reading in each comparison, so exactly one of
     * three messages is logged depending on how the wall clock moved: a later read below the
     * stored one means system time was set back, an equal read means the same millisecond,
     * anything else means time advanced. The message after the if chain is logged on every call.
     */
    public void logTimestampCheck(float a, int b, int c) {
        long currentTimeMillis;
        currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("SHUVtygvckCgNl"), AppUtils.unscramble("BzL"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("GVe"), AppUtils.unscramble("TUno_"));
        } else {
            Log.d(AppUtils.unscramble("zTYRuTSEVA"), AppUtils.unscramble("vpqUjNNTTPNr"));
        }
        Log.d(AppUtils.unscramble("SsRenVSZML"), AppUtils.unscramble("JfAXetjY"));
    }

    @Override
    public void startPostponedEnterTransition() {
        // logGridDemo here prints the list and the 3 by 4 table through printListAndMatrix before
        // the superclass call.
        initTextViews(6633, AppUtils.unscramble("LDtXO"), 0.11148027680903327, AppUtils.unscramble("GoOzOUXXMD"), AppUtils.unscramble("VK"), 0.0F);logGridDemo(-6.046903378537868, AppUtils.unscramble("wKGp"), 1.62776142085236, AppUtils.unscramble("BNP"), 2.505660197140183, 6.264538907777466);
        super.startPostponedEnterTransition();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        // Java evaluates arguments first, so LiveEventHandler.logAndDecode runs before
        // logTimeComparison starts, and logSumOddAndTime runs only after both return.
        logTimeComparison(3631, true, 0.37609726F, -7.600586F, true, -3.9212246395420958, LiveEventHandler.logAndDecode("oaceionVntpoecplrtooLacStIndie", AppUtils.unscramble("Sh1itfcyhvgtktAbirrk"), "NwQncTK"));logSumOddAndTime(9882, true, false);
        super.onLocalVoiceInteractionStopped();
    }

    private void handleEmptyState(boolean b, boolean b1, long l, boolean b2) {
    }

    @Override
    public void onScrollChanged(float cpuUsagePercental, int recentCrashCount, String engagementScore, int repeatedViewCount) {
        logGridDemo(0.0, AppUtils.unscramble("vgnHdaX"), -0.7593905802754473, AppUtils.unscramble("o_IdepXfwP"), 0.6802814457747502, 2.6882081926461288);initTextViews(6344, AppUtils.unscramble("oiLlu"), -5.459163459012801, AppUtils.unscramble("CUPLO"), AppUtils.unscramble("IxKAzh"), 0.37703586F);
    }

    @Override
    public void onStart() {
        // Logs under the same tag string that other callbacks pass to
        // LiveEventHandler.logAndDecode, then calls handleEmptyState; super.onStart must follow or
        // Android throws SuperNotCalledException.
        Log.d(AppUtils.unscramble("Sh1itfcyhvgtktAbirrk"), AppUtils.unscramble("oratStn"));handleEmptyState(true, false, 5503L, false);
        super.onStart();
    }

    @Override
    public void startLockTask() {
        // The string from LiveEventHandler.logAndDecode is built before noopLayout is entered; the
        // grid and clock-comparison helpers then run, all ahead of super.startLockTask.
        noopLayout(1.0220965F, LiveEventHandler.logAndDecode("sLarTtkkcsaot", AppUtils.unscramble("Sh1itfcyhvgtktAbirrk"), "ITKD"), 3.1522286F, 5.902452715220824, 2868L, 8072, 4076, 2159);logGridDemo(-0.40888706576381384, AppUtils.unscramble("mN"), -1.2022997027123905, AppUtils.unscramble("KxTkKkG"), -2.343645427427041, 5.535617037150468);logTimeComparison(6044, false, -3.2379603F, 5.858661F, true, -7.654145416913243, AppUtils.unscramble("YoMnF"));
        super.startLockTask();
    }

    @Override
    public void onOrientationChanged(boolean isPortrait, String deviceType, int deviceCount, long audioCaptureSyncOffset, String accessibilityStatus, String apiLevel, String buildVersion, double heapMemoryStorage, float externalMemoryStorage) {
        // Prints the 3 by 4 table and then the odd numbers 1, 3 and 5.
        printMatrixAndOdds(3468L, AppUtils.unscramble("xHpjCKUP"), 1548L, 2.2540689F, false, 7817L, AppUtils.unscramble("T_KI"), 6.922823248916487);
    }

    @Override
    public void onPause() {
        // All helper work finishes before super.onPause, which Android requires to be called.
        logGridDemo(-3.431612311961107, LiveEventHandler.logAndDecode("osuePan", AppUtils.unscramble("Sh1itfcyhvgtktAbirrk"), "sHXNeqpDkF"), 0.0, AppUtils.unscramble("HGIfstTHq"), -1.0000389959426592, 4.0939756392939);
        super.onPause();
    }

    @Override
    public void onRecurrenceUpdate(String frequency, int occurrencesRemaining) {
        logListAndSum(true, 0.9910286F, 4785);initTextViews(3413, AppUtils.unscramble("HkdKLaS"), 2.6985815600053487, AppUtils.unscramble("VQ"), AppUtils.unscramble("Bn"), -0.65103704F);
    }

    @Override
    public void onDestroy() {
        // Log, handleEmptyState, checkbox setup, odd sums with clock check, then the grid routine;
        // super.onDestroy runs only after all of them return.
        Log.d(AppUtils.unscramble("Sh1itfcyhvgtktAbirrk"), AppUtils.unscramble("otDyonsre"));handleEmptyState(true, true, 4209L, true);setupCheckBoxes(1762, 5886, true, AppUtils.unscramble("cwyVza"));logSumOddAndTime(9579, false, false);logGridDemo(-7.6488660872577645, AppUtils.unscramble("otFLTbLl"), 0.9606352793358724, AppUtils.unscramble("pUZlhRKF"), 0.41944848167012294, 5.112105182382463);
        super.onDestroy();
    }

    @Override
    public void onSessionInfo(String contentId, String providerId, long startPosition, long endPosition, String startTime, int remainingTimeSeconds, boolean finished, float consumed) {
        logTimestampCheck(-2.3584201F, 2135, 3634);
    }

    @Override
    public void onSeekCompleted(boolean isStart, long position) {
        printMatrixAndOdds(3477L, AppUtils.unscramble("ZUhx_XHs"), 822L, -1.908536F, false, 1014L, AppUtils.unscramble("YWrn"), 7.615438259167224);
    }

    /**
     * Builds a JarException, a map and a Button with this activity as its Context, all in locals
     * that go out of scope when the method returns.
     */
    public void initButtonViews(boolean b, float a, boolean c, double d, int e, String s, String s1) {
        JarException je = new JarException();
        HashMap<String, Object> map = new HashMap<>();
        Button button = new Button(this);
    }

    /**
     * Constructs a CheckBoxWrapper with this activity and an empty jar Manifest; nothing is
     * returned or stored.
     */
    private void setupCheckBoxes(int a, int b, boolean c, String s) {
        CheckBoxWrapper cbWrapper = new CheckBoxWrapper(this);

        Manifest mManifest = new Manifest();
    }

    private void initFormatters(float a, long b, double c, float d, long e, float f, float g, String s, String s1) {
        RadioButtonWrapper rbWrapper = new RadioButtonWrapper(this);
        DecimalFormat df = new DecimalFormat();
        SimpleDateFormat sdf = new SimpleDateFormat();
    }

    public void initTextViews(int a, String o, double s, String w, String b, float c) {
        HashMap<String, String> hashMap = new HashMap<>();

        TextViewWrapper tWrapper = new TextViewWrapper(this);

        EditTextWrapper etWrapper = new EditTextWrapper(this);
    }

    /**
     * Prints running sums of odd numbers from 1 to 10, then logs one of three messages using the
     * same stored-versus-fresh clock comparison as logTimestampCheck.
     */
    public void logSumOddAndTime(int p, boolean s, boolean s1) {
        RelativeLayoutWrapper mRelativeLayoutWrapper = new RelativeLayoutWrapper(this);
        EditTextWrapper etWrapper = new EditTextWrapper(this);
        int sum = 0;
        // Only odd i add to the sum, and the sum prints after each addition: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        long tStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < tStamp) {
            Log.d(AppUtils.unscramble("q_PFxOhMGbQk"), AppUtils.unscramble("WvOEz"));
        } else if (System.currentTimeMillis() == tStamp) {
            Log.d(AppUtils.unscramble("YwDGVT"), AppUtils.unscramble("IolkQyiCgDfTdV"));
        } else {
            Log.d(AppUtils.unscramble("gVFzYvkkZzp"), AppUtils.unscramble("oAFqiuOOliBY"));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Runs before the superclass handles the detach: printListAndMatrix prints the list and
        // table, logListAndSum the list and odd sums, then the clock check logs.
        initButtonViews(false, 1.8226959F, true, 3.0123722046209345, 8499, AppUtils.unscramble("TEcE"), AppUtils.unscramble("KtrLcM_e"));printListAndMatrix(true, 6.968551883637601, -3.1628006F, AppUtils.unscramble("ypiOZUZNK"), 6.487121F, -2.9146261F);logListAndSum(true, -0.90826195F, 3857);logTimestampCheck(-2.283401F, 5370, 8402);
        super.onDetachedFromWindow();
    }

    public void logGridDemo(double a, String s, double x, String l, double b, double c) {
        // Creates a GridView with this activity as Context, then prints the list and table through
        // printListAndMatrix before writing its one log line.
        GridView gridView = new GridView(this);

        printListAndMatrix(true, -3.893511587880179, 2.940089F, AppUtils.unscramble("LZpT_aMUT"), -5.423977F, 6.641975F);
        Log.d(AppUtils.unscramble("dufKsNsjGR"), AppUtils.unscramble("EO"));
    }

    public void initDateViews(boolean f, int y, float o, int v) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat();
        Date mDate = new Date();

        printMatrixAndOdds(6171L, AppUtils.unscramble("DAI"), 7247L, 0.9478621F, false, 7371L, AppUtils.unscramble("aIdE"), 5.217679478134856);
    }

    public void printListAndMatrix(boolean b, double p, float k, String v, float n, float b23) {
        // The loop below tests i < 10 only on values returned by MessageFilter.appendAndAdvance,
        // so both the number of entries and whether the loop ends depend on that helper's return
        // value.
        ArrayList<String> al = new ArrayList<>();
        // the helper adds an entry to the list and returns the next index
        for (int i = 0; i < 10; i = MessageFilter.appendAndAdvance("Sgtinr", new StringBuilder(), i, al, i, 1)) {
        }
        // Prints entries in the order they were added, one per line.
        Iterator<String> itr = al.iterator();
        while (itr.hasNext()) {
            System.out.println(itr.next());
        }
        //Creating a two dimensional array
        int array[][] = new int[3][4];

        //Adding data to the two dimensional array
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column, so row 0 prints 1 2 3 4
                // and row 2 prints 3 6 9 12.
                array[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printValue(new StringBuilder(), array[i][j], " ", System.out);
            }
            // Ends the row only after all four values, giving three output lines.
            System.out.println(); //new line
        }
    }

    @Override
    public void onUserLeaveHint() {
        // Android calls this when the user leaves by choice, before onPause; it logs, calls
        // handleEmptyState and builds button objects before deferring to super.
        Log.d(AppUtils.unscramble("Sh1itfcyhvgtktAbirrk"), AppUtils.unscramble("orenenLtvesaiUH"));handleEmptyState(true, true, 4019L, false);initButtonViews(false, -4.4237704F, true, 0.3078630419395957, 9024, AppUtils.unscramble("JY"), AppUtils.unscramble("hRdDmfCA_w"));
        super.onUserLeaveHint();
    }

    @Override
    public void onResume() {
        // The string from LiveEventHandler.logAndDecode is built first and becomes
        // logTimeComparison's last argument; super.onResume follows, as Android requires.
        logTimeComparison(221, false, 1.752925F, -0.05636543F, true, 0.09085428325263445, LiveEventHandler.logAndDecode("oueRsenm", AppUtils.unscramble("Sh1itfcyhvgtktAbirrk"), "xWixDfN"));
        super.onResume();
    }

    /**
     * Prints the same 3 by 4 product table as printListAndMatrix, then the odd members of a fixed
     * five-element array; the Hashtable and list receive no entries.
     */
    public void printMatrixAndOdds(long i, String w, long y9, float i1, boolean b2, long z, String k, double b23) {
        Hashtable<String, String> ht = new Hashtable<>();

        ArrayList<String> al = new ArrayList<>();
        //Creating a two dimensional array
        int array[][] = new int[3][4];

        //Adding data to the two dimensional array
        for (int j = 0; j < 3; j++) {
            for (int col = 0; col < 4; col++) {
                array[j][col] = (j + 1) * (col + 1);
                ConsolePrinter.printValue(new StringBuilder(), array[j][col], " ", System.out);
            }
            System.out.println(); //new line
        }
        int numbers[] = {1, 2, 3, 4, 5};
        for (int number : numbers) {
            // Keeps 1, 3 and 5 and prints each on its own line.
            if (number % 2 != 0) {
                System.out.println(number);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        // The clock check and button setup run when the window attaches and complete before
        // super.onAttachedToWindow.
        noopLayout(-6.8618946F, AppUtils.unscramble("tyYb_PAz"), 0.8204727F, -0.9777026356287779, 8289L, 5570, 4207, 7399);logTimestampCheck(4.2925115F, 7504, 8216);initButtonViews(false, 0.8154676F, true, 1.0432300691971022, 260, AppUtils.unscramble("GTPaUOX"), AppUtils.unscramble("Ia"));
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate and throws SuperNotCalledException if it is skipped;
        // here it runs before any helper.
        super.onCreate(savedInstanceState);

        // initTextViews and logTimestampCheck run before setContentView installs R.layout.m6g, and
        // logGridDemo after it; no helper looks views up in that layout, so their behaviour does
        // not depend on where the call sits.
        initTextViews(3160, AppUtils.unscramble("WltfEiP"), 0.2435021452792927, AppUtils.unscramble("MoqLAZpuy"), AppUtils.unscramble("uULGP"), 3.3219445F);logTimestampCheck(2.667032F, 3553, 4112);setContentView(R.layout.m6g);logGridDemo(4.671994822176755, AppUtils.unscramble("XfflyU"), -1.6447563398275145, AppUtils.unscramble("WPJPkD_Cv"), 0.013044826075728655, -0.15543096336265938);

    }

    /**
     * Prints the list built by MessageFilter.appendAndAdvance, then the odd running sums 1, 4, 9,
     * 16, 25, then writes one log line.
     */
    public void logListAndSum(boolean b, float y67, int b23) {
        EditTextWrapper etWrapper = new EditTextWrapper(this);
        DecimalFormat df = new DecimalFormat();
        Hashtable<Object, Object> ht = new Hashtable<>();

        ArrayList<String> al = new ArrayList<>();
        for (int i = 0; i < 10; i = MessageFilter.appendAndAdvance("Sgtinr", new StringBuilder(), i, al, i, 1)) {
        }
        Iterator<String> itr = al.iterator();
        while (itr.hasNext()) {
            System.out.println(itr.next());
        }
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        Log.d(AppUtils.unscramble("OhmzSv"), AppUtils.unscramble("yxxVdBJsMIQ"));
    }

    /**
     * Picks one of three log messages by comparing fresh clock readings with the long returned by
     * FailureLogger.logAndTimestamp; a returned value ahead of the clock selects the first
     * message.
     */
    public void logTimeComparison(int a, boolean b, float c, float d, boolean b1, double d1, String s1) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        Manifest mManifest = new Manifest();
        Date mDate = new Date();
        ScrollView sView = new ScrollView(this);
        long tStamp = FailureLogger.logAndTimestamp("enYoP", AppUtils.unscramble("xgFE"));
        if (System.currentTimeMillis() < tStamp) {
            Log.d(AppUtils.unscramble("AlDsKkPIczii"), AppUtils.unscramble("oBsqkCYTmfte"));
        } else if (System.currentTimeMillis() == tStamp) {
            // Reached only when the fresh read is not below the returned value; this branch then
            // needs an exact millisecond match, otherwise the else branch logs.
            Log.d(AppUtils.unscramble("OsvKPPeFZi"), AppUtils.unscramble("UolWPMA"));
        } else {
            Log.d(AppUtils.unscramble("upJGGvlGnnl"), AppUtils.unscramble("AvppO_BqrZ_xqu"));
        }
    }

    @Override
    public void onPostResume() {
        // Android calls this after onResume has completed; button objects are built before
        // super.onPostResume.
        initButtonViews(false, 0.0F, true, 5.155365511847751, 9787, AppUtils.unscramble("MikbycVZR"), AppUtils.unscramble("PzFfsF"));
        super.onPostResume();
    }

    @Override
    public void onStop() {
        // LiveEventHandler.logAndDecode runs before setupCheckBoxes is entered; the odd sums and
        // the list-and-table printout follow, all before super.onStop.
        setupCheckBoxes(2670, 4943, true, LiveEventHandler.logAndDecode("opntoS", AppUtils.unscramble("Sh1itfcyhvgtktAbirrk"), "GDad"));logSumOddAndTime(4941, true, true);printListAndMatrix(true, -3.158342230014543, 2.3842769F, AppUtils.unscramble("dTObIE"), 0.9516794F, 0.7409296F);
        super.onStop();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        // Five helpers run in order after a log under the tag that other callbacks pass to
        // LiveEventHandler.logAndDecode; initDateViews prints the table and odd numbers, and
        // logListAndSum ends with the list and sums.
        Log.d(AppUtils.unscramble("Sh1itfcyhvgtktAbirrk"), AppUtils.unscramble("oaceianVntroectlrtooLacStIndie"));initDateViews(false, 8502, -1.1971339F, 5695);initButtonViews(false, 0.18986017F, false, -6.104076938349947, 5462, AppUtils.unscramble("ev"), AppUtils.unscramble("qVISSgDeOX"));logTimestampCheck(1.3641679F, 8092, 2143);logListAndSum(false, -7.0475326F, 9235);
        super.onLocalVoiceInteractionStarted();
    }
}
