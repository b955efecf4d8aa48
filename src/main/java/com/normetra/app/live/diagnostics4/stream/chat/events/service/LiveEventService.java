/*
 * Android Service that takes player, stream and chat callbacks through the three listener
 * interfaces it implements, and answers each callback by running a fixed series of helper routines
 * with literal arguments. The class holds no fields, so no state passes between callbacks or
 * helpers. Most helpers build local widgets and collections on the service context, print numeric
 * patterns or collected strings to standard output, and log through android.util.Log with text
 * from AppUtils.unscramble. Several loops hand their step to MessageConverter or MessageFilter,
 * whose return value becomes the next loop index. onBind returns null, so clients cannot bind to
 * the service.
 */
package com.normetra.app.live.diagnostics4.stream.chat.events.service;

import app.collections.MessageConverter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.StackView;
import android.widget.TableLayout;

import com.normetra.app.live.diagnostics.FailureLogger;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;

/**
 * A concrete class must implement every method of all three interfaces, and each override must
 * keep its interface's parameter types and order, even where the names below differ.
 */
public class LiveEventService extends Service
        implements PlayerEventListener, StreamEventListener, ChatEventListener {

    /**
     * Android creates services through a public no-argument constructor, so this constructor must
     * stay.
     */
    public LiveEventService() {
    }

    @Override
    public void onSeekProgress(float playbackRate) {
        // Seek handling prints the matrix, builds the list view, writes a debug log and then calls
        // the bitrate hook, in that order.
        printMatrix(AppUtils.unscramble("bGKI"), 7937L, 2.205623920529611, true, 4054L, -4.224845749705822, 4790L);
        initListView(3991L, true, AppUtils.unscramble("oOufxFlH_Q"), true, true);
        logDebugMessage(AppUtils.unscramble("sxrUSJnCDo"));
        adjustBitrate(0.59985244F, 0.7970016094842294);
    }

    @Override
    public void onRecordingStateChanged(int streamDuration, int bitrate, long serverTime, long sessionTime, float delay, float elapsedTime) {
        // The odd running sums and the helper-filled list print before the debug line.
        printSummary();
        logDebugMessage(AppUtils.unscramble("Pjzthiro"));
    }

    @Override
    public void onStreamPaused() {
        // Pause handling goes through four steps in order: text view and odd sums, stack drain
        // with log, odd and even sums, then the clock comparison.
        showTextView(8687L, -4.160586395653497, AppUtils.unscramble("EKRguJ"), AppUtils.unscramble("mnh"), 6603, -1.357158F);

        drainStackAndLog(AppUtils.unscramble("GPSc"), true, 4.342916049261835, AppUtils.unscramble("neIwAKTsEJ"), -3.139469152382701);

        printOddSums();
        logTimeComparison(9124L, AppUtils.unscramble("hbVKLAQOBy"), 9656, AppUtils.unscramble("EktiaGALrU"));
    }

    @Override
    public void onModerationAction(
            String chatMode,
            String fontStyle,
            boolean enableTyping,
            double flags,
            int retryCount,
            boolean enableNotification,
            String notificationSound
    ) {
        // Names differ from ChatEventListener, but the values arrive by position: chatMode gets
        // the admin id, fontStyle the target user id, flags the duration and notificationSound the
        // reason.
        drainStackAndLog(AppUtils.unscramble("EIjArUhm"), true, 0.2223131791273082, AppUtils.unscramble("HyEmrUcOs"), 1.8907948365589917);
        logTimeComparison(5931L, AppUtils.unscramble("pTwWIOb"), 293, AppUtils.unscramble("PFqYS"));
        initListView(9431L, false, AppUtils.unscramble("fkPua"), true, true);
        printMatrix(AppUtils.unscramble("qTG"), 1732L, 0.21290486034299916, false, 2807, -3.201005550500919, 3959);
    }

    @Override
    public void onMessageReceived(
            String theme,
            String animationType,
            float typingSpeed,
            String bubbleStyle,
            long avatarStyle,
            double unreadCount
    ) {
        // By position in ChatEventListener, theme carries the message id, animationType the sender
        // id, typingSpeed the timestamp, bubbleStyle the content, avatarStyle the color and
        // unreadCount the payload size.
        drainStackAndLog(AppUtils.unscramble("HZ"), true, -0.18879728307091082, AppUtils.unscramble("RzzkU"), -0.6101166992960647);
        printMatrix(AppUtils.unscramble("ZhMIBtB"), 418L, -1.4081929307114254, true, 2892, 2.146927500117272, 1098L);
        initListView(5070L, true, AppUtils.unscramble("iIhyzeB"), true, false);
        showTextView(3846L, 7.662176192668967, AppUtils.unscramble("PTkRJvVudw"), AppUtils.unscramble("XSPEUSM"), 4886, 6.115692F);
    }

    @Override
    public void onSessionStarted(
            long startTime,
            int completionRate,
            double autoplayEnabled,
            long recommendationScore
    ) {
        // By StreamEventListener order, startTime is the session id, completionRate the user
        // level, autoplayEnabled the balance and recommendationScore the timestamp.
        printMatrix(AppUtils.unscramble("rhhNkV"), 5735L, 0.41114668232912266, false, 9872, -3.7522820454660835, 4283L);
        adjustBitrate(0.8076521f, -1.700626469062561);
        // The int literal 1221 widens to long to fill logTimeComparison's startTime parameter.
        logTimeComparison(1221, AppUtils.unscramble("kkstDe"), 8746, AppUtils.unscramble("WszQQ"));
        drainStack(5.015086525135125, 6.308829211436196, 2445, -2.787352F);

    }

    @Override
    public void onQualityChanged(
            boolean resolution,
            int watchlistSize,
            String openMethod,
            float volume,
            int endScreenDuration
    ) {
        // By PlayerEventListener order, the boolean named resolution receives autoMode and
        // openMethod receives the resolution string.
        showTextView(5137L, 5.021887258213896, AppUtils.unscramble("iMC"), AppUtils.unscramble("HPtXwR"), 2747, 1.42139F);
    }

    @Override
    public void onVolumeChanged(float rating) {
        // rating holds the volume value; the list items print first, then the logged matrix.
        showListItems(AppUtils.unscramble("iGV"), 2091, 2210L, 0.39425649007407904, 0.12371802F, 1.3670436011011293, -5.1894255F);
        logAndPrintMatrix(AppUtils.unscramble("GerRjD"), 6706L);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * totalViewers and viewerTrend carry the interface's viewers and growthRate.
     */
    @Override
    public void onAudienceCountChanged(
            long totalViewers,
            float viewerTrend
    ) {
        updateLatency(2.6412708189339957, 1230, 6428, 830L);
        printMatrix(AppUtils.unscramble("oFqJpt"), 3041L, 1.8228220834502997, true, 8088L, 3.8974737879206103, 2494L);
        showListItems(AppUtils.unscramble("FdrH"), 9816, 8587L, -1.0895040953144455, -0.609763F, 2.6997943678824634, -4.8675404F);
        printSummary();
    }

    @Override
    public void onConnectionStatus(
            int retryCount,
            int connectionState,
            long lastHeartbeatTime,
            double pingTimeMs
    ) {
        // Parameter names match the interface here, and this is the one stack drain called with
        // false as its boolean argument.
        adjustBitrate(0.0f, -0.2054706141066197);

        logTimeComparison(9417, AppUtils.unscramble("yZwsxX"), 638, AppUtils.unscramble("IC"));

        drainStackAndLog(AppUtils.unscramble("rHmUn"), false, 1.4645833725275628, AppUtils.unscramble("Dqz"), 6.522887897640252);
    }

    @Override
    public void onPlayerStateChanged(
            int fillBufferCount,
            String nextResolution,
            boolean adaptiveEnabled
    ) {
        // fillBufferCount holds the old state, nextResolution the new state string and
        // adaptiveEnabled the isPlaying flag.
        showTextView(4566L, 0.0, AppUtils.unscramble("zFW"), AppUtils.unscramble("xmTVLW"), 8211, 2.2241354F);
        adjustBitrate(-0.8498454f, 2.0048842276633048);
        drainStackAndLog(AppUtils.unscramble("JED"), true, -4.615706700066676, AppUtils.unscramble("vMtI"), 0.5699992799167195);
    }

    @Override
    public void onStreamStatsUpdated(
            long playbackStartTime,
            long endTrackingTime,
            long eventDispatchCount,
            double bufferThresholdPercent,
            String playerName,
            long totalEventsEmitted,
            String trackerSource,
            double scrollDepthThreshold,
            String analyticsTag
    ) {
        // The nine values line up with PlayerEventListener's stats by position, so playerName is
        // the codec, trackerSource the server host and analyticsTag the region.
        logDebugMessage(AppUtils.unscramble("Zr"));
        resetBuffers(1428, -1.5993721736994098, true, 3765);
        updateLatency(-1.295657334343702, 3196, 5478, 2355);
    }

    @Override
    public void onMediaError(long bufferUnderrunMs, String requestedQuality) {
        // bufferUnderrunMs carries the error code and requestedQuality the message text.
        logTimeComparison(1933L, AppUtils.unscramble("YajyrbEc"), 6720, AppUtils.unscramble("uRtl"));
        showTextView(9489L, 0.22848667326304972, AppUtils.unscramble("UHfdrNd"), AppUtils.unscramble("oELRBRZo"), 7078, 2.2711253F);
        resetBuffers(5670, -0.25401494668967795, false, 2497);
    }

    @Override
    public void onPlaybackReset() {
        // A reset runs only the two running-sum passes.
        printOddSums();
    }

    @Override
    public void onLatencyUpdated(double sessionId, long startTime, double initialBalance) {
        // By position, sessionId is the latency, startTime the jitter and initialBalance the
        // packet loss rate.
        drainStack(-3.2624828565016197, 0.9571536839562529, 175, -1.4946139f);

    }

    @Override
    public void onScoreUpdated(
            long runTime,
            int totalTime,
            double sessionStability
    ) {
        // runTime holds the player id, totalTime the score and sessionStability the multiplier.
        drainStack(-2.106502159190468, -1.31061388218092, 6430, -2.159652F);
        printMatrix(AppUtils.unscramble("aGTWmQfU"), 569L, 1.920835918016069, false, 3138L, 0.0, 1775L);
        resetBuffers(5002, 1.044067075133138, false, 4344);
    }

    @Override
    public void onGiftReceived(
            double giftId,
            float giftName,
            float coinValue,
            double startTime,
            boolean responseTime,
            float giftRarityCode
    ) {

        // giftId carries the amount, giftName and coinValue the x and y floats, and responseTime
        // the combo flag.
        resetBuffers(5576, -0.9940799497958421, true, 7104);

    }

    @Override
    public void onStreamConfigChanged(
            long streamId,
            String resolution,
            double duration,
            String codec,
            int audioChannels,
            float cpuUsage,
            String userRole,
            String bitrate,
            String region
    ) {
        // These parameters keep StreamEventListener's names and order.
        updateLatency(-0.6650772232290851, 6101, 4635, 7764L);
        printOddSums();
        resetBuffers(504, -6.697810068214915, false, 483);
    }

    @Override
    public void onChatCleared() {
        // Clearing the chat builds a text view, prints the odd sums and then writes a debug log.
        showTextView(2756L, -5.623358785958547, AppUtils.unscramble("jHRjuHH"), AppUtils.unscramble("gagaL"), 1220, 0.0F);
        logDebugMessage(AppUtils.unscramble("xKQdT"));
    }

    @Override
    public void onRoomUpdated(
            String cameraId,
            int joinTime,
            double participationRate,
            String preferredLanguage,
            int seatCount,
            double frameRate,
            double averageDuration,
            boolean peakHour
    ) {
        // By position, cameraId is the room name, joinTime the online user count, seatCount the
        // capacity and peakHour the lock flag.
        resetBuffers(7015, 0.7461663365160123, true, 3470);
        printSummary();
        logTimeComparison(5861L, AppUtils.unscramble("P_mMSVaQeo"), 1812, AppUtils.unscramble("cYl"));
    }

    @Override
    public void onConnectionLost(long bufferEfficiency) {
        // bufferEfficiency carries the interface's retry count.
        drainStack(-1.143564337793894, -5.878540352733404, 338, 1.4335198f);
    }

    @Override
    public void onChatConnected() {
        // A new chat connection goes through text view, stack drain, list view and bitrate hook in
        // that order.
        showTextView(8791L, 1.1383000106559793, AppUtils.unscramble("FkB"), AppUtils.unscramble("mQqyp"), 5028, -2.660123F);
        drainStack(2.3454238508252523, 0.0, 8061, -3.5259657F);
        initListView(5430L, false, AppUtils.unscramble("oiHS"), true, false);
        adjustBitrate(-5.6512566F, -3.362181485754414);
    }

    @Override
    public void onStreamEnded(String startTime) {
        // The odd running sums appear twice in the output, once from printOddSums and again at the
        // start of printSummary.
        resetBuffers(1552, 0.0, false, 6662);
        printOddSums();
        printSummary();
        logDebugMessage(AppUtils.unscramble("xJxk"));
    }

    @Override
    public void onBufferUpdated(
            int contentId,
            double seekAmount,
            double timestamp,
            double totalLoops,
            long remainingPlays,
            long totalPlays,
            float viewRatio,
            double averageScreenTime,
            boolean mainCategory
    ) {
        // contentId holds the buffered percentage and mainCategory the stalled flag, by
        // PlayerEventListener order.
        showTextView(8966L, -0.5084721869157942, AppUtils.unscramble("nQqas"), AppUtils.unscramble("eknLIA"), 7038, 1.3595653F);
        resetBuffers(657, 4.2870464808319255, false, 1691);
        initListView(7605L, true, AppUtils.unscramble("tvqmTt"), true, true);
        logAndPrintMatrix(AppUtils.unscramble("HrmizHpFU"), 3431L);
    }


    /**
     * Builds a TextViewWrapper on the service context, then walks 1 to 10 and prints the running
     * total after each odd number: 1, 4, 9, 16, 25.
     */
    private void showTextView(
            long startTime,
            double seconds,
            String s,
            String processing,
            int count,
            float ratio
    ) {
        TextViewWrapper textView = new TextViewWrapper(this);
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }


    /**
     * Builds a radio button wrapper, a number formatter and a list, writes one fixed debug log
     * line, then runs the guarded block below.
     */
    public void logDebugMessage(String activityLabel

    ) {
        RadioButtonWrapper solitairButton = new RadioButtonWrapper(this);

        DecimalFormat format = new DecimalFormat();
        ArrayList<String> list = new ArrayList<>();

        Log.d(AppUtils.unscramble("oT"), AppUtils.unscramble("EuZaqgPmHw"));
        try {
            Exception exception = new Exception(AppUtils.unscramble("x_cauUIKFrV"));
        } catch (Exception e) {
            // Any exception from the try block reaches the caller wrapped in an unchecked
            // RuntimeException, so the method declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }


    /**
     * Gets a target time from FailureLogger.logAndTimestamp, fed with the result of
     * LiveEventHandler.logAndDecode, and logs one of three messages depending on whether the clock
     * is before, at or past it.
     */
    public void logTimeComparison(
            long startTime,
            String s,
            int i, String message

    ) {

        ImageViewWrapper imageView = new ImageViewWrapper(this);
        StackView stackView = new StackView(this);
        long future = FailureLogger.logAndTimestamp("WTF", LiveEventHandler.logAndDecode("JmliLLp", AppUtils.unscramble("pSYloUldrw"), "tUqX"));
        // Each test reads the clock again, so time can move between checks: a first read equal to
        // future fails the less-than test, and a second read of future+1 then skips the equal
        // branch and lands in the last one.
        if (System.currentTimeMillis() < future)
            Log.d(AppUtils.unscramble("vJUjKTybyjQ"), AppUtils.unscramble("xyHWwCWGiK_fH"));
        else if (System.currentTimeMillis() == future)
            Log.d(AppUtils.unscramble("EDX"), AppUtils.unscramble("qCxLJnl"));
        else Log.d(AppUtils.unscramble("eCnwAzOr_ZR"), AppUtils.unscramble("jTgypkO_QSKmcm"));

    }


    /**
     * Builds a progress bar wrapper, an empty list and a ListView as locals on the service
     * context.
     */
    public void initListView(long startTime,
                             boolean s,
                             String processing,
                             boolean actualHeight,
                             boolean actualWidth

    ) {

        ProgressBarWrapper bar = new ProgressBarWrapper(this);

        ArrayList<String> myArrayList = new ArrayList<>();
        ListView listView = new ListView(this);


    }

    /**
     * Fills a local stack through the helper-driven loop, prints its entries most recent first,
     * then writes one debug log whose tag comes from LiveEventHandler.logAndDecode.
     */
    public void drainStackAndLog(String s,
                                 boolean index,
                                 double indexDouble,
                                 String compId,
                                 double requestedQuality
    ) {
        new Hashtable<String, Object>();
        final Stack<String> chatList = new Stack<>();
        // the helper returns the next loop index
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, chatList, i, 1)) ;

        // Stack pops in LIFO order, so entries pushed as A then B print B first, and the loop
        // stops once the stack is empty.
        while (!chatList.isEmpty()) {
            System.out.println(chatList.pop());
        }

        Log.d(LiveEventHandler.logAndDecode("WHNucpz", AppUtils.unscramble("gNbLd"), "WGaNszSm"), AppUtils.unscramble("djjIC_"));

    }

    /**
     * Same push-then-pop cycle as drainStackAndLog but without the closing log, after building a
     * button, progress bar, stack view and nine empty maps.
     */
    public void drainStack(double scaleFactor,
                           double indexDouble,
                           int xCoordinate,
                           float yCoordinate

    ) {

        Button button = new Button(this);
        ProgressBarWrapper bar = new ProgressBarWrapper(this);
        StackView stackView = new StackView(this);
        HashMap<String, Object> middleNameMap = new HashMap<>();
        HashMap<String, Object> extraNameMap = new HashMap<>();
        HashMap<String, Object> displayNameMap = new HashMap<>();
        HashMap<String, Object> groupNameMap = new HashMap<>();
        HashMap<String, Object> tagsMap = new HashMap<>();
        HashMap<String, Object> designationMap = new HashMap<>();
        HashMap<String, Object> ratingMap = new HashMap<>();
        HashMap<String, Object> feedbackLabelMap = new HashMap<>();
        HashMap<String, Object> notesMap = new HashMap<>();
        final Stack<String> chatList = new Stack<>();
        // the helper returns the next loop index
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, chatList, i, 1)) ;

        while (!chatList.isEmpty()) {
            System.out.println(chatList.pop());
        }


    }

    /**
     * Runs three stages in order: odd running sums, a guarded block whose failures surface as
     * RuntimeException, then a list filled by MessageFilter.appendAndRecordSum.
     */
    public void printSummary(

    ) {

        TableLayout layout = new TableLayout(this);
        int r = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                r = r + i;
                System.out.println(r);
            }
        }


        try {
            Exception exception = new Exception(AppUtils.unscramble("tuv"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        ArrayList<String> list = new ArrayList<>();
        // the helper returns the next loop index
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) ;
        // The ArrayList iterator prints entries in insertion order, unlike the LIFO stack drains.
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }


    }

    /**
     * Writes one debug log, then prints the same 3-by-4 grid as printMatrix, after building a
     * GridView and a JarException as locals.
     */
    public void logAndPrintMatrix(String s,

                                  long deviceInfo

    ) {

        GridView grid = new GridView(this);
        JarException exception = new JarException();
        Log.d(AppUtils.unscramble("mIYUcfPhEJ"), AppUtils.unscramble("XhZoVVtLfmmGH"));
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Cell (i, j) holds (i+1)*(j+1), so the rows hold 1 2 3 4, then 2 4 6 8, then 3 6
                // 9 12.
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                output.ConsolePrinter.appendValue(new StringBuilder(), matrix[i][j], " ", out);
            }
            // The println after the four cells of a row ends that row.
            System.out.println();
        }


    }

    /**
     * Builds a LinearLayoutWrapper and a DecimalFormat, then fills and prints a list in insertion
     * order, the same as the last stage of printSummary.
     */
    public void showListItems(

            String txterrTxt,

            int animationDuration,
            long processedItems,
            double averageSpeed,
            float estimatedTimeRemaining,
            double elapsedTime,
            float progressRate

    ) {

        LinearLayoutWrapper layout2 = new LinearLayoutWrapper(this);

        DecimalFormat format = new DecimalFormat();

        ArrayList<String> list = new ArrayList<>();
        // the helper returns the next loop index
        for (int i = 0; i < 10; i = MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i, list, i, 1)) ;
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }


    }

    /**
     * Prints only the grid; each cell goes to ConsolePrinter.appendValue with a new StringBuilder,
     * a space separator and System.out.
     */
    public void printMatrix(String chartTitle, long startDate, double growthTarget, boolean playable, long watchlistItems, double viewThreshold, long uploadInterval

    ) {

        int[][] matrix = new int[3][4];
        // Rows 0 to 2 and columns 0 to 3 give twelve cells in all.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                output.ConsolePrinter.appendValue(new StringBuilder(), matrix[i][j], " ", out);
            }
            System.out.println();
        }


    }

    /**
     * Prints the odd running sums, then the even ones, with the exception block between the two passes.
     */
    private void printOddSums(

    ) {

        // The odd pass adds 1, 3, 5, 7 and 9 and prints 1, 4, 9, 16, 25.
        ProgressBarWrapper bar = new ProgressBarWrapper(this);
        int evenSum = 0;
        int oddSum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                oddSum += i;
                System.out.println(oddSum);
            }
        }


        // If the guarded block fails, the RuntimeException leaves the method before the even pass
        // runs.
        try {
            Exception exception = new Exception(AppUtils.unscramble("HBOQVa"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // evenSum takes the even numbers, so this pass prints 2, 6, 12, 20, 30.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 == 0) {
                evenSum += i;
                System.out.println(evenSum);
            }
        }


    }


    public void adjustBitrate(float s,
                              double qualityMultiplier
    ) {
    }

    public void resetBuffers(int bufferUnderrunMs,
                             double initialQuality,
                             boolean enableHls,
                             int timeoutMs
    ) {
    }

    public void updateLatency(
            double jitterMs,
            int batchSize,
            int maxRetries,
            long retryDelayMs
    ) {
    }

}
