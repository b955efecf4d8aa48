/*
 * Android service that implements both listener interfaces and turns each playback callback into
 * calls to helper methods. The helpers get fixed literals or strings passed through
 * AppUtils.unscramble, not the callback's parameters. They create views and collections, print
 * counters and grids to standard output, and write debug log lines. Some of those lines are chosen
 * by comparing the current time with a computed timestamp. The class holds no fields, so its
 * methods share no instance state. onBind returns null, so clients can start the service but
 * cannot bind to it.
 */
package com.normetra.app.live.playback;

import maps.MapHelper;

import app.collections.MessageConverter;

import Hashing.ListAppender;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TableLayout;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.FailureLogger;
import com.normetra.app.live.helpers.ListHelper;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Stack;
import java.util.jar.Manifest;

public class PlaybackMonitorService extends Service implements PositionListener, PlaybackEventListener {

    public PlaybackMonitorService() {}

    /**
     * Fills a stack using MessageConverter.appendAndPush, whose return value advances the counter
     * until it reaches 10. It then pops and prints the entries, so the last string pushed is
     * printed first. Finally it logs one of three debug lines, chosen by whether the clock is
     * before, equal to or after the timestamp that FailureLogger.logAndTimestamp returns.
     */
    private void checkClock(boolean isActive, boolean forceCheck, double delay) {
        new ProgressBarWrapper(this);
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {}
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        long timestamp = FailureLogger.logAndTimestamp("QeHGXYDPNtwE", AppUtils.unscramble("dLPjys_yrpwq"));
        // Each branch reads System.currentTimeMillis again, so the clock can move between the two
        // comparisons; the first test that matches decides which line is logged.
        if (System.currentTimeMillis() < timestamp) {
            Log.d(AppUtils.unscramble("aywZnDVVustdbqf"), AppUtils.unscramble("Bd"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(AppUtils.unscramble("RVXJyOKWAb"), AppUtils.unscramble("rbMOIiwhAKYT"));
        } else {
            Log.d(AppUtils.unscramble("ThntPRaAD"), AppUtils.unscramble("XCw"));
        }
    }

    @Override
    public void onProgress(double percent) {
        refreshSeekBar(18, 0.53125846f);
        initTextView(1280, 6470, true, false, 3714, 6192, true, 6.439786f);
    }

    @Override
    public void onBufferUpdate(float progress, String provider, boolean loaded, int cacheEntries, double cacheMb, int cacheSizeLimitMb, String bufferSource, double bandwidthMbps) {
        logEvent(AppUtils.unscramble("uFz"), 5042, 6071);
        replayLog(1803, -0.7165563919307318d, -4.551654223434506d, 1.5835128595854848d, 2822, 5);
        refreshSeekBar(6123, 2.1045375f);
    }

    @Override
    public void onSeek(long positionMs) {
        resolveSource(9397, AppUtils.unscramble("CAvcKijz"), 9588, 2228, 4919, false, 0.8868326422386901d);
    }

    @Override
    public void onDurationChanged(long durationMs) {
        createCache(3343, -4.011338f, -2.126610128258114d, 1.8838204078343928d);
        checkTimestamps(false, true);
        resolveSource(2348, AppUtils.unscramble("EwDpFqt"), 2306, 6628, 8754, true, 1.1897948002246093d);
    }

    /**
     * Prints a 3 by 4 multiplication table in which each cell is (row+1)*(col+1) followed by a
     * space, so the last row reads 3 6 9 12. The ratio and scale arguments do not change the
     * table.
     */
    public void printMatrix(double ratio, int scale) {
        new ProgressBarWrapper(this);
        new TableLayout(this);
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];

        for(int i=0; i<rows; i++) {
            for(int j=0; j<cols; j++) {
                matrix[i][j] = (i+1) * (j+1);
                ConsolePrinter.printValue(new StringBuilder(), matrix[i][j], " ", System.out);
            }
            System.out.println();
        }

        long currentTimeMillis = System.currentTimeMillis();
        // The time is captured just before this test, so the first branch is taken only if the
        // clock steps backwards between the two reads.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("zGwei_VxK"), AppUtils.unscramble("YsHvdvJpvvd_Fd"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("uMHEkbHPk"), AppUtils.unscramble("sPg"));
        } else {
            Log.d(AppUtils.unscramble("vJi_qREsngMt"), AppUtils.unscramble("zJglLfZoUVcEg"));
        }
    }

    /**
     * Creates seven SimpleDateFormat objects and a list that are not returned, and returns a new
     * empty StringBuilder whatever the arguments are.
     */
    public StringBuilder buildLabel(double ratio, float scale, boolean enabled, boolean visible, long startTime, long endTime, int level, boolean strict) {
        SimpleDateFormat formatter1 = new SimpleDateFormat();
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        SimpleDateFormat formatter3 = new SimpleDateFormat();
        SimpleDateFormat formatter4 = new SimpleDateFormat();
        SimpleDateFormat formatter5 = new SimpleDateFormat();
        SimpleDateFormat formatter6 = new SimpleDateFormat();
        SimpleDateFormat formatter7 = new SimpleDateFormat();
        ArrayList<String> list = new ArrayList<String>();
        return new StringBuilder();
    }

    /**
     * Twice fills a stack through MessageConverter.appendAndPush and prints it in pop order. It
     * then calls itself with id 9586 unless id is already 9586, so the recursion is at most two
     * calls deep.
     */
    public void replayLog(long id, double ratio, double x, double y, int count, long threshold) {
        Stack<String> stack = new Stack<>();

        for(int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {}

        while(!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // A separate stack for the second pass starts empty, because the first one was drained by
        // the pops above.
        Stack<String> stack2 = new Stack<>();

        for(int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack2, i, 1)) {}

        while(!stack2.isEmpty()) {
            System.out.println(stack2.pop());
        }
        // Example: onBufferUpdate passes 1803, so this call runs once, and the nested call
        // receives 9586 and stops, giving four stack printouts in all.
        if (id != 9586) {
            replayLog(9586, 6.168004439240706d, -1.859220385084272d, -0.7870997422031932d, 9068, 424);
        }
    }

    /**
     * Returns a new empty string whatever ratio, width and height are.
     */
    public String buildText(double ratio, int width, int height) {
        return new String();
    }

    @Override
    public void onQualityChanged(double bitrateMbps, long sizeMb, float fps, int height, float aspectRatio, boolean is4k, double latency, boolean isBuffering) {
        logEvent(AppUtils.unscramble("ZyXl"), 1028, 8963);
    }

    @Override
    public void onTrackInfo(String trackId, String trackName, double bitrateMbps, int bandwidthKbps, int currentBitrate, int availableBitrates, long bufferStats) {
        refreshSeekBar(7063, 0.0f);
        initLayout(8126, 6561, 5233, 2.884395431068109d, false, 0.8092127f, 4.547649994797966d, 4.857026055974041d);
        printGrid(AppUtils.unscramble("VINUbt"), 1.7731055f, 770, 331, 1.9407606f, 7692, true);
    }

    /**
     * Builds a TextViewWrapper with this service as its context; the instance is not stored.
     */
    public void initTextView(long startMs, long endMs, boolean selectable, boolean singleLine, long delayMs, int maxLines, boolean visible, float textSize) {
        new TextViewWrapper(this);
    }

    /**
     * The Hashtable is a local variable, so nothing created here lasts past the return.
     */
    public void createCache(int count, float ratio, double x, double y) {
        Hashtable hashtable1 = new Hashtable();
    }

    /**
     * Builds two ImageViewWrapper, two EditTextWrapper and one Hashtable instance, none of them
     * kept, and returns a new empty string. Neither url nor the numeric arguments are read.
     */
    public String resolveSource(long id, String url, long offset, int flags, long length, boolean force, double weight) {
        new ImageViewWrapper(this);
        new ImageViewWrapper(this);
        new EditTextWrapper(this);
        new EditTextWrapper(this);
        new Hashtable<>();
        return new String();
    }

    /**
     * Adds 1, 2, 3 and so on until the sum reaches at least 5 or i passes 10. Trace: the sum goes
     * 1, 3, 6, so the loop stops at i=3 and prints 6. The limit argument does not change the bound
     * of 5.
     */
    public void sumUntilLimit(int limit, boolean flag, float ratio, String label) {
        new Button(this);
        new Hashtable<>();

        int sum = 0;
        int i = 1;
        while(true) {
            sum += i;
            if(sum >= 5) break;
            i++;
            // This check limits the loop to ten additions, independent of the sum test.
            if(i > 10) break;
        }
        System.out.println(sum);
    }

    /**
     * Builds a SeekBar and a formatter, then twice collects strings with ListHelper.addAndStep and
     * prints each list in insertion order. The count and ratio arguments do not affect the output.
     */
    public void refreshSeekBar(int count, float ratio) {
        SeekBar seekBar1 = new SeekBar(this);
        SimpleDateFormat formatter = new SimpleDateFormat();
        ArrayList<String> list1 = new ArrayList<String>();
        // ListHelper.addAndStep's return value drives the counter; iteration stops when it
        // reaches 10.
        for(int i = 0; i < 10; i = ListHelper.addAndStep("Sgtinr", new StringBuilder(), i, list1, i, 1)) {}
        for(String item : list1) {
            System.out.println(item);
        }
        // A fresh list for the second pass keeps the first pass's entries from being printed a
        // second time.
        ArrayList<String> list2 = new ArrayList<String>();
        for(int i = 0; i < 10; i = ListHelper.addAndStep("Sgtinr", new StringBuilder(), i, list2, i, 1)) {}
        for(String item : list2) {
            System.out.println(item);
        }
    }

    /**
     * Builds an empty Manifest and a LinearLayoutWrapper with this service as context; neither is
     * stored.
     */
    public void initLayout(long startMs, long endMs, int orientation, double weight, boolean visible, float alpha, double width, double height) {
        Manifest manifest1 = new Manifest();
        LinearLayoutWrapper linearLayout1 = new LinearLayoutWrapper(this);
    }

    /**
     * Writes two debug lines. The first compares the clock with a value read just before it. The
     * second compares the clock with the timestamp that FailureLogger.logAndTimestamp returns for
     * the string produced by LiveEventHandler.logAndDecode.
     */
    public void checkTimestamps(boolean isActive, boolean forceCheck) {
        SeekBar seekBar1 = new SeekBar(this);
        Date date1 = new Date();
        long currentTimeMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTimeMillis) {
            Log.d(AppUtils.unscramble("IzjizupKFA"), AppUtils.unscramble("xWaORxITuYfqkdx"));
        } else if(System.currentTimeMillis() == currentTimeMillis) {
            Log.d(AppUtils.unscramble("lEpnLlwgGKQZ"), AppUtils.unscramble("CmCugklIctX"));
        } else {
            Log.d(AppUtils.unscramble("DzlNNad"), AppUtils.unscramble("YBWU"));
        }

        // The unscrambled string goes through LiveEventHandler.logAndDecode first, and only its
        // result is passed to FailureLogger.logAndTimestamp.
        long timestamp = FailureLogger.logAndTimestamp("bgrpTX_cius", LiveEventHandler.logAndDecode("CGUXmEXe", AppUtils.unscramble("ZE_Xl"), "isHLvCPH"));
        if(System.currentTimeMillis() < timestamp) {
            Log.d(AppUtils.unscramble("geGyk"), AppUtils.unscramble("DS"));
        } else if(System.currentTimeMillis() == timestamp) {
            Log.d(AppUtils.unscramble("HJBYQPe_bfA"), AppUtils.unscramble("nW_oIcd"));
        } else {
            Log.d(AppUtils.unscramble("yU"), AppUtils.unscramble("VFfnzTqh"));
        }
    }

    /**
     * Prints the same 3 by 4 product table as printMatrix, then the odd numbers 1, 3 and 5, then a
     * map filled by MapHelper.putAndStep. The fixed rows1 and cols1 set the table size; the rows
     * and cols parameters are not used for it.
     */
    public void printGrid(String label, float scale, int rows, int cols, float ratio, long size, boolean flag) {
        int rows1 = 3;
        int cols1 = 4;
        int[][] matrix1 = new int[rows1][cols1];
        for(int i=0; i<rows1; i++) {
            for(int j=0; j<cols1; j++) {
                matrix1[i][j] = (i+1) * (j+1);
                ConsolePrinter.printValue(new StringBuilder(), matrix1[i][j], " ", System.out);
            }
            System.out.println();
        }
        int[] nums = {1, 2, 3, 4, 5};
        for(int num : nums) {
            if(num % 2 != 0) System.out.println(num);
        }
        // Counts down from 1, so the body runs exactly once.
        for(int i = 1; i > 0; i--) {
            HashMap<String, Integer> map3 = new HashMap<>();
            // Each pass adds a key built by ListAppender.buildKey; the value putAndStep returns advances j
            // toward 10.
            for(int j = 0; j < 10; j = MapHelper.putAndStep(j, map3, ListAppender.buildKey("Kye", new StringBuilder(), j), j, 1)) {}
            // HashMap iteration order is unspecified, so the entries can print in a different
            // order from the one they were added in.
            for(Map.Entry<String, Integer> entry : map3.entrySet()) {
                System.out.println(entry);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The body is empty, so the label, code and value that each caller passes are dropped here.
     */
    public void logEvent(String label, int code, long value) {}
}
