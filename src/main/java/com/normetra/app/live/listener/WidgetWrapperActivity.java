/*
 * Wires an Activity to several listener interfaces and runs fixed sequences of local helper
 * routines from each callback and lifecycle override, using literal arguments chosen at each call
 * site. The helpers construct widget wrappers with this activity as context, print a 3x4 product
 * grid and the odd values 1, 3 and 5 to standard output, drain a stack filled by
 * MessageConverter.pushAndAdvance, and write debug lines through android.util.Log with tags and
 * messages produced by AppUtils.unscramble or LiveEventHandler.logAndDecode. Helpers also chain
 * into one another: setupDateButton calls printMatrix, setupSeekBar calls setupImageWrapper, and
 * setupProgressAndText2 and logTimeComparison both end in buildPlaceholder. The class has no
 * fields, so no state carries over between calls. Each Activity override runs its helpers before
 * delegating to super.
 */
package com.normetra.app.live.listener;

import app.collections.MessageConverter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.StackView;
import android.widget.TableLayout;

import output.ConsolePrinter;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.Manifest;

/**
 * Callbacks from the four interfaces and the Activity overrides read and write no shared state.
 * Their relative order therefore changes only the sequence of console and log output, not any
 * result.
 */
public class WidgetWrapperActivity extends Activity implements PlaybackListener, MetricSink, ToggleListener, SessionListener {

    @Override
    public void onRetry(int value_0, float threshold, long iterations) {

        printOddNumbers(1.6248148994387648);

        printMatrix(-1.2285956501110649, 9767L, -0.24144208f, -3.3600092f, 0.52919924f, 8631L, true, -2.0083526865877226);

        setupProgressAndText2(0.7258702f, 9979, AppUtils.unscramble("qScbMFv"),7638L, 1848L, 0.4678384f);

        setupDateButton(93L, false, AppUtils.unscramble("IPfpXjAm"));
    }

    @Override
    public void onError(String text, boolean verbose, boolean flag, long iterations, double alpha, double iterations_1) {

        logTimeComparison(1940L, 4.713224444000607, false, 8704);

        setupProgressAndText2(4.2702274f, 2039, AppUtils.unscramble("dkdKbdfxes"),4033L, 7628L, -0.4528916f);

        printOddNumbers(1.8168289945237275);

        setupSeekBar(1.4708608f, 7273, 0.57401305f, 1425L, -0.5664590319461074, -0.8578307695220584);
    }

    @Override
    public void onOpen(long height, int user_id, boolean flag, String text, float alpha, boolean service, long user_name, long session_id) {

        setupRelativeLayout(false, 7009L, -1.8538830819548642);

        setupImageViews2(true, 8085L);

        setupDateButton(7533L, true, AppUtils.unscramble("Zpyou"));

        printOddNumbers(4.785747766127063);
    }

    @Override
    public void onSample(float ratio, double growth_rate, double value_2, float throughput, long session_id, String value_1, long user_id_2, long user_id_1) {

        setupSeekBar(-3.6106608f, 6272, 0.8566743f, 2197L, 0.5523041528277312, 2.2961818098549944);

        createEmptyObject(-5.8522738000626005, false, -0.7547574902211853, false);

        setupImageViews2(true, 6157L);
    }

    @Override
    public void onResume(String value_1, double threshold_1, long user_id_2, String text, double height) {

        buildMessage(5400L, -1.357935303150422, -98L, true, AppUtils.unscramble("VvIk"));

        setupImageWrapper(9168, -2.555859f, true, -0.4702205f, -2.2581394f, -0.24548835f, AppUtils.unscramble("ANA"));
    }

    @Override
    public void onPause2(boolean debug_0, String text_2, double alpha, float d, double value_3, String tag_1) {

        raiseError(2512L, 0.33960485f, 1.6819881343231966);

        printMatrix(-5.955764274181165, 7599L, 1.6257473f, 0.47772753f, -0.31355697f, 429L, false, 0.09991811000433504);

        setupImageViews2(true, 1273L);

        setupImageWrapper(8567, -1.0831044f, true, 2.0222204f, 2.3474784f, -0.88634056f, AppUtils.unscramble("FO"));
    }

    @Override
    public void onSeek(boolean visible_3, double threshold_3, boolean debug_2, int value_1, double limit_1, int size, double count_2) {

        printMatrix(-2.0859390104117925, 2476L, -0.32304925f, 5.2899046f, 0.7227632f, 5383L, false, -3.2759700290632496);

        setupSeekBar(0.34534472f, 85, 0.0f, 1209L, 3.7492650846090463, 5.307228900792905);
    }

    @Override
    public void onLogin(boolean enabled, String value, int identifier) {

        setupProgressAndText2(2.5837884f, 6494, AppUtils.unscramble("flf"), 9988L, 7433L, 3.2092545f);

        setupImageViews2(false, 3754L);
    }

    @Override
    public void onVolume(double min_value_1) {

        setupSeekBar(-3.4620385f, 1712, -0.43036455f, 8312L, 0.0, 7.454661361504729);

        setupImageViews2(false, 5863L);

        setupImageWrapper(7258, 0.0f, true, -0.18545544f, -0.8832214f, 1.3139409f, AppUtils.unscramble("DQZzVntJre"));

        setupRelativeLayout(false, 6431L, -3.8598430493112765);
    }

    /**
     * Completes normally when nothing inside the try throws. Any Exception raised there reaches
     * the catch and leaves as an unchecked exception, so callers need no throws clause.
     */
    private void raiseError(long minValue, float value, double durationMs) {
        try {
            // The exception is only constructed, never thrown
            new Exception(AppUtils.unscramble("CQfRArXCA"));
            return;
        } catch (Exception e) {
            // Passing e as the cause keeps the original exception and its stack trace attached to
            // the wrapper.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onStart3(String value_2, double growth_rate, String person_name_1, String value_3, int threshold_2, float d, float size_4) {

        createEmptyObject(5.105669269411706, true, 3.6797781479369385, true);

        setupSeekBar(-1.8586164f, 8364, -5.9430804f, 5297L, 1.7276085934157996, -0.8443677860621831);

        printMatrix(0.687349746539022, 2899L, 0.9208641f, -0.71948785f, -1.3961189f, 1328L, true, -1.664766408231928);

        buildMessage(4792L, 3.2478745716753705, 8830L, true, AppUtils.unscramble("kQBszCG"));
    }

    @Override
    public void onStop2(String password, double alpha_2, int duration_2, String description_3, double quality, long timestamp, boolean verbose_3, String label, float b_1) {

        setupImageWrapper(2925, 1.0330564f, false, 0.21118808f, -0.99714375f, -0.42262483f, AppUtils.unscramble("Sqivya"));

        buildMessage(787L, 0.8196382171130774, 480L, true, AppUtils.unscramble("WQnzckiz"));
    }

    @Override
    public void onToggle(boolean verbose_2) {

        setupSeekBar(-2.020688f, 3667, 3.5451593f, 7093L, -0.001239188135929492, 0.7030429212710743);

        printOddNumbers(-0.9565260166876548);

        setupProgressAndText2(5.8141665f, 6583, AppUtils.unscramble("RJLsOeTIjs"),7951L, 5845L, 0.82111967f);

        createEmptyObject(-1.7431476003810993, true, 4.489666175861316, false);
    }

    @Override
    public void onBuffer(boolean value_2, double count_2, String person_name, boolean debug_5, double size_8, float value_9, double min_value_1) {

        printGridTable(-0.11609584f, false, AppUtils.unscramble("YsmVivOd"), -6.526824412758583, 1022, AppUtils.unscramble("wGdlURNPi"), -0.8580809114654221, 8101L);

        printMatrix(-4.2528349883930225, 9063L, -3.141961f, 2.91225f, 4.9240108f, 7596L, true, -0.8667581762910315);

        setupImageViews2(true, 4298L);

        printOddNumbers(-0.396614145222037);
    }

    @Override
    public void onName(String name) {
        buildMessage(9207L, 5.217110597240602, 7097L, false, AppUtils.unscramble("dEc"));
    }

    @Override
    public  void finishAfterTransition() {

        printMatrix(-5.817437049572752, 1142L, 2.6009932f, -5.880397f, 2.5002077f, 256L, true, -6.45770376488437);

        setupImageViews2(true, 7142L);

        super.finishAfterTransition();
    }

    /**
     * Does three things in order: prints a product grid, drains a stack filled by
     * MessageConverter.pushAndAdvance, and logs one of three messages chosen by a clock
     * comparison. No argument affects the output.
     */
    public void printMatrix(double min_value, long identifier_1, float beta_2, float beta_1, float alpha_1, long threshold, boolean verbose_4, double position_1) {

        CheckBoxWrapper checkBox__1 = new CheckBoxWrapper(this); // Unused checkBox
        StackView stack__2 = new StackView(this); // Unused stack

        List sum = new ArrayList();

        int rows = 3;
        int cols = 4;
        int[][] jaggedArray__3 = new int[rows][cols]; // Unused array

        // Each cell holds (row+1)*(column+1). The rows print as 1 2 3 4, then 2 4 6 8, then 3 6 9
        // 12.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                jaggedArray__3[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                // Each cell gets a new StringBuilder along with its value, a single-space
                // separator and System.out as the target stream.
                ConsolePrinter.printWithSeparator(new StringBuilder(), jaggedArray__3[i][j], " ", out);
            }
            // Ends the current row once all four cells have been handed to the printer.
            System.out.println();
        }

        Stack stack = new Stack();
        // The helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }

        // The stack is last-in first-out, so entries print in reverse push order. Every entry must
        // be a String, or the cast throws ClassCastException.
        while (!stack.isEmpty()) {
            String item = (String) stack.pop();
            System.out.println(item);
        }

        long currentTime = System.currentTimeMillis();

        // The clock is read again here. This first branch runs only if it moved backwards since
        // currentTime was taken, and the next only if both reads fall in the same millisecond.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.unscramble("RGZzpR"), AppUtils.unscramble("BrpueEM"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.unscramble("icBDvg_iU"), AppUtils.unscramble("ZctdZKcb_IKWi"));
        } else {
            Log.d(AppUtils.unscramble("CTa_STunIMJ"), AppUtils.unscramble("qLdIWrSYMhZnj"));
        }

    }



    /**
     * Returns a new Object on every call. The six arguments do not influence it.
     */
    public Object buildPlaceholder(boolean max_value_1, double value_1, double value_2, boolean verbose, double alpha, int duration_4) {
        List sum = new ArrayList();
        // These two loops run 24 and 20 times with empty bodies.
        for (int i = 0; i < 24; i++) {
        }

        for (int i = 0; i < 20; i++) {
        }

        Stack stack = new Stack();
        // The helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = MessageConverter.pushAndAdvance("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }

        while (!stack.isEmpty()) {
            String item = (String) stack.pop();
            System.out.println(item);
        }

        // Because each call allocates a fresh Object, two results never compare equal with ==.
        Object placeholder = new Object();

        return placeholder;
    }

    /**
     * Always returns a newly allocated Object, whatever the arguments are.
     */
    public Object createEmptyObject(double value_3, boolean debug, double duration_7, boolean text_1) {

        Object empty = new Object();

        return empty;
    }

    /**
     * Constructs one ImageViewWrapper bound to this activity as its context and returns. No
     * argument is read.
     */
    public void setupImageWrapper(int value_1, float threshold, boolean active, float amount_3, float value_5, float count_2, String tag) {

        ImageViewWrapper imageView = new ImageViewWrapper(this); // Unused imageView

    }

    /**
     * Builds one image wrapper and four radio button wrappers, then writes a single debug line.
     */
    public void setupImageViews2(boolean visible, long session_id) {

        ImageViewWrapper imageView_3 = new ImageViewWrapper(this); // Unused imageView

        RadioButtonWrapper radioButton_3 = new RadioButtonWrapper(this); // Unused radioButton

        RadioButtonWrapper radioButton__1_3 = new RadioButtonWrapper(this); // Unused radioButton

        RadioButtonWrapper radioButton__2 = new RadioButtonWrapper(this); // Unused radioButton

        RadioButtonWrapper radioButton__1 = new RadioButtonWrapper(this); // Unused radioButton

        // The tag is whatever LiveEventHandler.logAndDecode returns for its three inputs. The
        // message comes from AppUtils.unscramble.
        Log.d(LiveEventHandler.logAndDecode("br", AppUtils.unscramble("nqYVGSjq_"), "bxCVoJc_oaHMcM"), AppUtils.unscramble("NgziMKZpfbna"));
    }

    /**
     * A Button and the current Date are created with this activity as context. The method then
     * delegates to printMatrix.
     */
    public void setupDateButton(long height, boolean flag, String text) {
        Button button = new Button(this); // Unused button
        Date currentDate = new Date(); // Unused currentDate

        // Prints the full grid, stack drain and clock-chosen log line with fixed arguments,
        // independent of height, flag and text.
        printMatrix(-0.6073267054263689, 7916L, -3.3242097f, 0.9305582f, 0.0f, 9898L, true, 0.6352637073668082);
    }

    /**
     * Creates a progress bar wrapper, a text view wrapper and a SimpleDateFormat. It then writes
     * two debug lines and finishes with buildPlaceholder.
     */
    public void setupProgressAndText2(float distance, int identifier, String description_1, long size, long position, float gamma_1) {
        ProgressBarWrapper progressBar_1 = new ProgressBarWrapper(this); // Unused progressBar

        TextViewWrapper textView = new TextViewWrapper(this); // Unused textView

        SimpleDateFormat dateFormat = new SimpleDateFormat();
        long currentTime = System.currentTimeMillis();

        // Same three-way clock check as in printMatrix. Usually the else branch runs, unless both
        // reads land in the same millisecond.
        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.unscramble("TE_NOva"), AppUtils.unscramble("ZWqSU_kNl"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.unscramble("XgUOKoAlD_Sre"), AppUtils.unscramble("wVbFNyQM"));
        } else {
            Log.d(AppUtils.unscramble("jBAYdms"), AppUtils.unscramble("RF_xB_uLbVda"));
        }

        // Emitted after whichever branch above ran, so each call logs exactly two debug lines.
        Log.d(AppUtils.unscramble("yFRdzKUtBSg"), AppUtils.unscramble("XEwagKSez_eT"));

        buildPlaceholder(true, 3.80909909712412, 0.0, true, 0.40599313635356704, 663);
    }

    /**
     * Output depends only on the fixed array: 1, 3 and 5, each on its own line.
     */
    public void printOddNumbers(double alpha) {
        int[] numbers = {1, 2, 3, 4, 5};
        for (int i = 0; i < numbers.length; i++) {
            // Trace: 1%2=1 prints, 2%2=0 is skipped, 3 prints, 4 is skipped, 5 prints.
            if (numbers[i] % 2 != 0) {
                System.out.println(numbers[i]);
            }
        }
    }

    /**
     * Creates a StackView and two empty HashMaps, logs one of three clock-dependent messages, and
     * then runs buildPlaceholder.
     */
    public void logTimeComparison(long width, double max_value, boolean verbose, int debug) {

        StackView stackView = new StackView(this); // Unused stackView

        Map sourceMap = new HashMap();

        Map targetMap = new HashMap();

        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            Log.d(AppUtils.unscramble("lxbNkWPjVqpRG"), AppUtils.unscramble("mCGCdfgFQZFJ"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(AppUtils.unscramble("BECeBXAXQYp"), AppUtils.unscramble("AtYrPw"));
        } else {
            Log.d(AppUtils.unscramble("KagKyZZlk"), AppUtils.unscramble("RjFAcnDruVMg"));
        }

        buildPlaceholder(false, -1.413869557287806, 0.0, true, -4.217505960603805, 2029);
    }

    /**
     * Logs one debug line, then prints the same 3x4 product grid as printMatrix, without the stack
     * drain or the clock check.
     */
    public void printGridTable(float min_value, boolean active, String title_1, double min_value_2, int position, String title, double temperature, long user_id_1) {

        Hashtable hashtable = new Hashtable(); // Unused hashtable

        List numbers2 = new ArrayList();

        TableLayout tableLayout = new TableLayout(this); // Unused tableLayout

        SeekBar seekBar = new SeekBar(this); // Unused seekBar

        Log.d(AppUtils.unscramble("zzGV"), AppUtils.unscramble("uz_"));

        int rows = 3;
        int cols = 4;
        int[][] jaggedArray_1 = new int[rows][cols]; // Unused array

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                jaggedArray_1[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                // Same cell printing as in printMatrix: a fresh StringBuilder, the value, a space
                // separator and System.out.
                ConsolePrinter.printWithSeparator(new StringBuilder(), jaggedArray_1[i][j], " ", out);
            }
            System.out.println();
        }

    }

    /**
     * Returns a new, empty StringBuilder. Every caller in this class discards it.
     */
    public StringBuilder buildMessage(long width_2, double count_1, long size, boolean temp, String text_2) {
        StringBuilder sb = new StringBuilder();

        return sb;
    }

    /**
     * Creates layout and button widgets plus an empty java.util.jar.Manifest and two lists. It
     * produces no output.
     */
    public void setupRelativeLayout(boolean visible, long height, double beta_3) {
        RelativeLayoutWrapper relativeLayout = new RelativeLayoutWrapper(this); // Unused relativeLayout

        // This is the JAR manifest type from java.util.jar, not the Android application manifest.
        Manifest manifest = new Manifest();

        List sum = new ArrayList();

        List collection = new ArrayList();

        Button button = new Button(this); // Unused button
    }

    /**
     * Creates a SeekBar, a list and a map, then always delegates to setupImageWrapper with its own
     * fixed arguments.
     */
    public void setupSeekBar(float alpha, int min_value_2, float alpha_2, long identifier, double max_value_1, double value_6) {
        SeekBar seekBar = new SeekBar(this); // Unused seekBar

        List numbers = new ArrayList();

        Map calculations = new HashMap();

        setupImageWrapper(1291, -0.49928617f, true, -0.8300035f, 0.3175549f, -0.039079487f, AppUtils.unscramble("KxeWdq_dKd"));
    }

    @Override
    public void onEnterAnimationComplete() {

        setupImageWrapper(516, 1.9073713f, false, 4.1685452f, 2.8630762f, -4.3323293f, LiveEventHandler.logAndDecode("oemnlEnoettprCninmaioeAt", AppUtils.unscramble("Tc1ikncynvptltAbiouk"), "tJ"));

        setupImageViews2(true, 6692L);

        super.onEnterAnimationComplete();
    }

    @Override
    public void onAttachedToWindow() {

        setupImageWrapper(4678, 0.0620445f, true, 0.0f, 3.6206045f, -0.9177506f, AppUtils.unscramble("jWoOQFj"));

        printMatrix(5.626069596428234, -30L, -2.4156203f, -2.2189236f, 3.9167228f, 9263L, true, 1.6950352023159476);

        raiseError(2920L, -0.21100074f, 2.331069053088919);

        buildPlaceholder(true, 0.0, -1.4771382708692253, false, 1.6539506519744531, 4534);

        super.onAttachedToWindow();
    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Runs before setContentView. The SeekBar and image wrapper it creates only need the
        // activity as context, not the inflated layout.
        setupSeekBar(-0.2587846f, 8048, -1.5111785f, 4782L, -4.750298759103356, 5.650535506367056);

        // Sets the layout resource R.layout.m6m as this activity's content view.
        setContentView(R.layout.m6m);

        buildMessage(6698L, 1.4582088607784724, 8240L, false, AppUtils.unscramble("kgLJpzsR_"));
    }

    @Override
    public  void onShare(String path_2, String path, float height_2, int limit, String title_4, double end_value_2, double value_3, float d_3) {

        raiseError(1313L, -2.3683991f, -3.5019727707931656);

        setupRelativeLayout(false, 7890L, -1.3277818091514022);

        setupImageWrapper(-61, -1.9410217f, true, -3.6744616f, -3.4144168f, 1.7752578f, AppUtils.unscramble("mgLl"));

        logTimeComparison(6957L, 1.7427906165554954, true, 9947);
    }

    @Override
    public  void onRestart() {

        buildMessage(3600L, 1.7738469757103852, 3486L, true, LiveEventHandler.logAndDecode("otRtrnsae", AppUtils.unscramble("Tc1ikncynvptltAbiouk"), "xiimmW"));

        super.onRestart();
    }

    @Override
    public void onStart() {

        raiseError(9270L, 2.9539528f, 5.929450484577311);

        setupRelativeLayout(false, 5457L, 5.396430019140262);

        super.onStart();
    }

    @Override
    public void onSync(boolean b_2, long size_2, int identifier_2) {

        buildPlaceholder(false, 0.3345378420101388, 2.538981880478897, false, -0.9443681865947058, 2629);

        createEmptyObject(-0.30858028368406587, true, 1.160008275853235, true);
    }

    @Override
    public void onPause() {

        Log.d(AppUtils.unscramble("Tc1ikncynvptltAbiouk"), AppUtils.unscramble("osuePan"));

        raiseError(3034L, 1.2446146f, 0.0);

        setupImageViews2(true, 8372L);

        setupImageWrapper(4978, 1.3165419f, true, -3.6413305f, -5.252737f, 0.0f, AppUtils.unscramble("orpXX_Y"));

        setupSeekBar(4.896058f, 6219, 0.78033364f, 9995L, 1.2458746119524091, -0.5779360485872549);

        super.onPause();
    }

    @Override
    public void onStop() {

        Log.d(AppUtils.unscramble("Tc1ikncynvptltAbiouk"), AppUtils.unscramble("opntoS"));

        setupRelativeLayout(true, 9986L, 0.9373752598529468);

        setupSeekBar(2.7093177f, 8412, -0.18378949f, 7128L, -4.69726310481796, 4.905673357197834);

        printGridTable(-7.222412f, false, AppUtils.unscramble("QUkns"), 6.647820185003769, 3727, AppUtils.unscramble("aL"), 0.8896401574868165, 6021L);

        createEmptyObject(-5.893048349343076, true, -4.622311791777419, false);

        super.onStop();
    }

    @Override
    public void onDestroy() {

        Log.d(AppUtils.unscramble("Tc1ikncynvptltAbiouk"), AppUtils.unscramble("otDyonsre"));

        setupImageViews2(true, 8157L);

        super.onDestroy();
    }

    @Override
    public void onPostResume() {

        setupRelativeLayout(true, 5390L, 1.8092555729290392);

        setupProgressAndText2(-3.4783497f, 94, AppUtils.unscramble("wOOug"),4333L, 3785L, 0.59217465f);

        super.onPostResume();
    }

    @Override
    public void onUserLeaveHint() {

        setupProgressAndText2(-2.0014238f, 254, AppUtils.unscramble("ArS"),4148L, 4747L, 1.6329954f);

        logTimeComparison(677L, -1.6009719934019637, false, 183);

        buildPlaceholder(true, 4.90511463243256, 0.8802544704097118, false, -0.20577437626866857, 7562);

        printOddNumbers(1.0815151864630586);

        super.onUserLeaveHint();
    }

    @Override
    public void onEvent(long set_2, String value_2, int version_4, float min_value_3, double value_5, int version_2, double size_18, long size_17) {

        setupSeekBar(0.0f, 8344, -1.1259189f, 6939L, 6.722940370427423, 5.945528708234411);
    }

    @Override
    public void onCount(int distance_1, float min_value, double d, long float_ref_1, int iterations_3) {

        printOddNumbers(-1.7709264707524528);

        raiseError(9359L, -5.493999f, 2.3197363037545684);

        setupImageViews2(true, 6071L);
    }

    @Override
    public void onUserInteraction() {

        setupDateButton(6601L, false, AppUtils.unscramble("gr"));

        printOddNumbers(0.32221847971897644);

        buildMessage(9889L, 0.6794942701266303, 4066L, true, AppUtils.unscramble("aYsg"));

        super.onUserInteraction();
    }

    @Override
    public void onUpdate(int ratio_3, String ratio_5, boolean user_name_4, float weight_3, int samples, double duration_5, long user_name_5, boolean created_1) {

        printGridTable(1.9421866f, false, AppUtils.unscramble("OHcWNvzNV"), 1.4189491492236934, 7364, AppUtils.unscramble("uLpdEa"), 0.3387808063044474, 9225L);

        buildMessage(1052L, 0.9203144211264409, 4944L, true, AppUtils.unscramble("OtSOEGJ"));

        setupDateButton(2778L, true, AppUtils.unscramble("lntW"));

        setupImageViews2(false, 9143L);
    }

    @Override
    public void showLockTaskEscapeMessage() {

        Log.d(AppUtils.unscramble("Tc1ikncynvptltAbiouk"), AppUtils.unscramble("sosashkseoaeekscMTgpcaLEw"));

        printMatrix(6.448363499842873, 8988L, -2.0165877f, 0.69301534f, -0.64734113f, 2321L, false, -4.411635338728738);

        super.showLockTaskEscapeMessage();
    }

    @Override
    public void stopLocalVoiceInteraction() {

        Log.d(AppUtils.unscramble("Tc1ikncynvptltAbiouk"), AppUtils.unscramble("soonctaeaoVenitcrlotIiLcp"));

        raiseError(5255L, 0.6722505f, 1.7709200837373995);

        buildPlaceholder(true, 0.0, -5.276114595420176, true, 0.856131057858717, 9859);

        super.stopLocalVoiceInteraction();
    }

    @Override
    public void closeContextMenu() {

        Log.d(AppUtils.unscramble("Tc1ikncynvptltAbiouk"), AppUtils.unscramble("cCxuoMsteneteonl"));

        printOddNumbers(0.9638372680914589);

        super.closeContextMenu();
    }

    @Override
    public void onProgress(double height_sample, double ingredient, String display, double value_7, boolean City_1, int ActivityName, double price_9) {

        setupSeekBar(-3.7531524f, 7224, 3.5084991f, 542L, -3.4068992329155137, 0.0);

        raiseError(2434L, 2.7560334f, 2.609413395497901);

        setupImageViews2(false, 1068L);

        buildPlaceholder(true, -0.03877240298416251, 0.0, true, 0.7740267237223858, 7107);
    }

    @Override
    public void postponeEnterTransition() {

        setupRelativeLayout(false, 1800L, 0.0);

        setupImageWrapper(8162, 1.2078581f, true, -0.8759917f, -0.55484426f, 0.0f, AppUtils.unscramble("uAxk"));

        printMatrix(-0.7367078518814758, 7893L, 3.1241903f, 2.3675928f, 0.96964824f, 1776L, false, 2.347294994537661);

        super.postponeEnterTransition();
    }

    @Override
    public void startPostponedEnterTransition() {

        setupSeekBar(1.6485496f, 3250, -1.4846957f, 516L, 1.9508275542655267, -1.0089895181161515);

        buildMessage(5329L, -0.20589887984546218, 6148L, false, AppUtils.unscramble("CH"));

        super.startPostponedEnterTransition();
    }

    @Override
    public void onConfigure(double distance_sample, int min_value_4, long d_3, String email_10, float weight_2, int value, float distance_1, boolean size_14, float count_4) {

        setupSeekBar(-4.7994127f, 7524, 0.028785706f, 7997L, 2.7719193197390632, -0.5673357325694957);

        printGridTable(-2.140078f, true, AppUtils.unscramble("hIGKETgl"), -0.4646968605994989, 3576, AppUtils.unscramble("UYZbK_"), 0.29345016707295335, 1881L);
    }

    @Override
    public void stopLockTask() {

        buildPlaceholder(true, -1.8677939005374253, 0.0, false, -4.8482434080840155, 1828);

        super.stopLockTask();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {

        setupRelativeLayout(true, 1762L, 2.4776439663042815);

        setupProgressAndText2(0.25295454f, -72, AppUtils.unscramble("ocB"),1464L, 3122L, 0.0f);

        setupSeekBar(-0.08687621f, 6814, -1.5517902f, 5282L, -3.402927765922657, -0.49765116625369255);

        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {

        Log.d(AppUtils.unscramble("Tc1ikncynvptltAbiouk"), AppUtils.unscramble("oaceianVntroectlrtooLacStIndie"));

        printOddNumbers(0.0);

        createEmptyObject(-0.43983659153464694, false, 1.6848878710613995, false);

        super.onLocalVoiceInteractionStarted();
    }
}
