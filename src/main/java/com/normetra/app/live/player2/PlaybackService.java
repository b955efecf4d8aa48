/*
 * Implements the playback callbacks as an Android service whose handlers each ignore their
 * arguments and call a fixed mix of helper methods with literal values. The helpers build local
 * objects such as views, formatters and tables that are dropped on return, print running sums, a
 * small multiplication table or list contents to standard output, and write debug log lines. The
 * class has no fields, so no callback affects a later one and the order of calls does not matter.
 * onBind returns null, so clients cannot bind.
 */
package com.normetra.app.live.player2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SeekBar;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.LinearLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import app.util3.AppUtils;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

class PlaybackService extends Service implements PlaybackListener {
    /**
     * Android creates a Service through its public no-argument constructor, so this one must stay.
     */
    public PlaybackService() {}

    // callback methods

    @Override
    public void onFrameDecoded(float posX, int frameIndex, float posY, boolean keyFrame, long timestamp, boolean flagged, String codec, long duration) {
        // Runs three helpers in sequence with literal arguments, so every decoded frame gives the
        // same output: odd numbers 1, 3, 5, one clock log line, then formatter creation.
        printOddAndCompareTime(4891,4029, true, false,63, false, 1.8140978922952526,3861);
        countEmpty(-5.0731945f, true, AppUtils.unscramble("UnfUmvyF"),-6.112655f,-3.685089f, AppUtils.unscramble("ACUbEg"));
        createFormatters(3.098295f,3365, 3.1074605f,AppUtils.unscramble("qbteV_tEWW"),-1.8165853f, false);
    }


    @Override
    public void onVolumeChanged(float volume, boolean muted) {
        // printOddSums prints 1, 4, 9, 16, 25 twice whatever the volume, and initScrollPanel then
        // writes one debug line.
        printOddSums(580);
        printOddAndCompareTime(7684,9779, false, false,5194, true, 3.8644743105025734,6035);
        initScrollPanel(5.0475163f,-5.110435f, false,9330);
    }


    @Override
    public void onSessionUpdate(float ratio, String label, long startTime, long endTime, long bytesIn, long bytesOut, float rate) {
        printOddTotal(false,AppUtils.unscramble("wOO_VCwZ"),1.0102792f,6523);
        createSeekBar(false, 8790,AppUtils.unscramble("vS"),4134,6.1924305f,-1.5195174f);
    }

    @Override
    public void onMetadataReceived(long id, int count, float ratio, String nameA, String nameB) {
        printOddTotal(true,AppUtils.unscramble("SmdtflRWr"),-0.4638344f,2198);
        // failWithException returns normally unless a string lookup throws, so the printMatrix and
        // countEmpty calls after it still run.
        failWithException(AppUtils.unscramble("uswSdn"),757, true, false,2.4285020803774904, true,8567);
        printMatrix(9531,AppUtils.unscramble("zzwFDOFRf"),5.637675670580402,5744,AppUtils.unscramble("Vvcf"),AppUtils.unscramble("mReLH"),3.6922208335424305, true, 5.023730986028966);
        countEmpty(-6.41748f, true, AppUtils.unscramble("ZUaM_dEJ"),-2.8888f,-5.9981437f, AppUtils.unscramble("KUjtru"));
    }

    @Override
    public void onStreamClosed(String streamId, String reason, long code, double ratio, boolean clean, long elapsed, int retries, float quality, int extra) {
        // If a string lookup throws in any of these calls, the wrapped RuntimeException propagates
        // and skips the calls below it.
        initScrollPanel(0f,0.68105423f, true,9255);
        failWithException(AppUtils.unscramble("gmMPC"),4734, false, true,0.5092077889059644, true,4354);
        failAfterCreatingView(8055, true,1855,AppUtils.unscramble("UlBqiEnM"),-1.4528418f,0, 1713,4747, 182);
        printOddTotal(false,AppUtils.unscramble("pNFPksrpjE"),3.802991f,9778);
    }

    @Override
    public void onBufferChanged(int level, boolean active, String source, float fill) {
        failAfterCreatingView(6432, false,7431,AppUtils.unscramble("peLSlP"),4.243475f,-0.5434513038066434, 4994,738, 4277);
        printMatrix(3637,AppUtils.unscramble("hhut"),-2.7313741566221554,5634,AppUtils.unscramble("tWaLGNxX"),AppUtils.unscramble("RbwKrc"),0, false,-1.8627109112196445);
    }


    @Override
    public void onSignalLevel(int strength, double low, double high) {
        printListItems();
    }


    @Override
    public void onTimeSync(long serverTime, long localTime, double drift) {
        countEmpty(-6.1986675f, false, AppUtils.unscramble("vu"),0f,5.206877f, AppUtils.unscramble("myGPaHHQG"));
        createFormatters(4.254529f,5499, 1.4784871f,AppUtils.unscramble("VfC"),8.804662f, false);
        printListItems();
        initScrollPanel(-8.153211f, 0.8820924f, true,6687);
    }


    @Override
    public void onQualityChanged(long bitrate, boolean flag, float ratio, long start, long end, double ratio2) {
        printOddTotal(false,AppUtils.unscramble("oLHilz"),1.5318501f,80);
        printMatrix(4599,AppUtils.unscramble("RB"),-5.836079086521862,4986,AppUtils.unscramble("bGMuxoZRqe"),AppUtils.unscramble("ercb"),-0.47605170942293884, false,0);
        // Eight views are constructed and dropped; the order of these four calls only sets the
        // order of console output.
        createViews(true,5746,true,-0.600876f,4299);
        printOddSums(3001);
    }

    /**
     * Builds a Hashtable and a ScrollView with this service as context, keeps neither, and writes
     * one debug log entry; the four parameters do not change the outcome.
     */
    private void initScrollPanel(float scale, float offset, boolean enabled, int width) {
        Hashtable table = new Hashtable();
        ScrollView panel = new ScrollView(this);
        Log.d(AppUtils.unscramble("mv"), AppUtils.unscramble("XJZwk"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Creating an Exception does not throw it, so the try block returns normally. The catch runs
     * only if AppUtils.unscramble throws, and it rethrows the error wrapped in a RuntimeException
     * so callers need no throws clause.
     */
    public void failWithException(String name, long id, boolean flagA, boolean flagB, double ratio, boolean flagC, long elapsed) {
        try {
            Exception ex = new Exception(AppUtils.unscramble("RUr"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



    /**
     * Two identical loops each add the odd values from 1 to 10 and print the running sum after
     * every addition: 1, 4, 9, 16, 25, so ten lines appear in all. The SeekBar and image wrappers
     * are built first with this service as context.
     */
    public void printOddSums(int limit) {
        SeekBar bar = new SeekBar(this);
        ImageViewWrapper iwA = new ImageViewWrapper(this);
        ImageViewWrapper iwB = new ImageViewWrapper(this);

        int sum1 = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum1 += i;
                System.out.println(sum1);
            }
        }

        int sum2 = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum2 += i;
                System.out.println(sum2);
            }
        }
    }

    /**
     * Prints a 3-by-4 table through ConsolePrinter, one row per line, then returns through the
     * same create-but-don't-throw pattern as failWithException.
     */
    public void printMatrix(int id, String title, double ratio, int count, String labelA, String labelB, double ratio2, boolean flag, double ratio3) {
        Hashtable<String, String> table = new Hashtable<>();
        JarException jex = new JarException();
        Date date = new Date();

        int rows = 3, cols = 4;
        int[][] matrix = new int[rows][cols];

        // Fill matrix with values
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Each cell is the product of its 1-based row and column; for example, row index 2
                // and column index 3 give 3 * 4 = 12.
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                ConsolePrinter.print(new StringBuilder(), matrix[i][j], " ", out);
            }
            // Ends the current row so each of the three rows prints on its own line.
            System.out.println();
        }

        try {
            Exception ex = new Exception(AppUtils.unscramble("QJ_KeZBGUGDINj"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Prints the running total of odd numbers from 1 to 10, which is 1, 4, 9, 16, 25, after
     * building an edit-text wrapper, a JarException and a check-box wrapper that are not kept.
     */
    public void printOddTotal(boolean flag, String name, float ratio, long id) {
        EditTextWrapper editTextW = new EditTextWrapper(this);
        JarException jex = new JarException();
        CheckBoxWrapper checkBoxWrapper = new CheckBoxWrapper(this);

        // Print odd numbers
        int total = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }

    }



    /**
     * Prints the odd entries of a fixed array, then logs one of three messages depending on how
     * the clock reads against a timestamp taken just before.
     */
    public void printOddAndCompareTime(int id, long start, boolean flagA, boolean flagB, long end, boolean flagC, double ratio, int count) {

        SimpleDateFormat formatter = new SimpleDateFormat();

        // 1. Print list of odd numbers
        int[] numbers = {1, 2, 3, 4, 5};
        // Only 1, 3 and 5 pass the odd test and are printed.
        for (int num : numbers) {
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }

        long t1 = System.currentTimeMillis();

        // 2. Compare times
        if (System.currentTimeMillis() < t1) {
            Log.d(AppUtils.unscramble("WkhhdL_Y"), AppUtils.unscramble("XgvTxXjTjmWkA"));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(AppUtils.unscramble("ffqVpwXIgwjPL"), AppUtils.unscramble("zXmdhGWcoDGuFw"));
        } else {
            Log.d(AppUtils.unscramble("jYozc_JxNlP"), AppUtils.unscramble("YD"));
        }
    }


    /**
     * Constructs a button, a text-view wrapper and six image-view wrappers with this service as
     * context; none is attached to a layout or kept.
     */
    public void createViews(boolean flagA, long id, boolean flagB, float ratio, long elapsed) {
        Button btn1 = new Button(this);
        TextViewWrapper tw1 = new TextViewWrapper(this);
        ImageViewWrapper img1 = new ImageViewWrapper(this);
        ImageViewWrapper img2 = new ImageViewWrapper(this);
        ImageViewWrapper img3 = new ImageViewWrapper(this);
        ImageViewWrapper img4 = new ImageViewWrapper(this);
        ImageViewWrapper img5 = new ImageViewWrapper(this);
        ImageViewWrapper img6 = new ImageViewWrapper(this);
    }


    /**
     * Builds a table, an image-view wrapper and a date formatter, then returns normally unless the
     * message lookup throws, in which case the error is rethrown wrapped in a RuntimeException.
     */
    public void failAfterCreatingView(int id, boolean flag, int count, String name, float ratio, double ratio2, long start, long end, long elapsed) {
        Hashtable<String, String> tbl = new Hashtable<>(); // 1. Hashtable usage
        ImageViewWrapper iv = new ImageViewWrapper(this); // 2. ImageViewWrapper usage
        SimpleDateFormat sdf = new SimpleDateFormat(); // 3. SimpleDateFormat usage

        try {
            Exception ex = new Exception(AppUtils.unscramble("dhpJUhX"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Creates seven default SimpleDateFormat instances and a HashMap, all local, and returns
     * without using them further.
     */
    public void createFormatters(float ratio, long id, float ratio2, String name, float ratio3, boolean flag) {
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        SimpleDateFormat fmt7 = new SimpleDateFormat();

        // 8. HashMap
        HashMap<String, String> map = new HashMap<>();
    }


    /**
     * Fills a list through MessageFilter.addAndIncrement, then prints every collected item to
     * standard output.
     */
    public void printListItems( ) {
        // 1. JarException usage
        JarException jex = new JarException();


        GridView grid = new GridView(this);

        LinearLayoutWrapper linearLayoutWrapper = new LinearLayoutWrapper(this);

        // 3. ArrayList + Iterator
        ArrayList<String> list = new ArrayList<>();
        // The loop body is empty. MessageFilter.addAndIncrement receives the list and the current
        // index, and its return value becomes the next i, so both the list's contents and when the
        // loop ends depend on that method.
        for (int i = 0; i < 10; i = MessageFilter.addAndIncrement("Sgtinr", new StringBuilder(), i, list, i, 1)) {
        }

        // ArrayList iterates in insertion order, so items print in the order they were added.
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            System.out.println(item);
        }

    }


    public void createSeekBar(boolean flag, long id, String name, int count, float ratio, float ratio2) {
        SeekBar bar = new SeekBar(this);
    }

    /**
     * Same list-building and printing as printListItems, preceded by one debug log entry; the
     * Manifest and DecimalFormat are created but not kept.
     */
    public void printListItemsWithLog(String nameA, long id, String nameB, long elapsed, double ratio, String nameC) {
        ArrayList<String> list = new ArrayList<>();

        Manifest manifest = new Manifest(); // 1. Manifest
        DecimalFormat df = new DecimalFormat(); // 2. DecimalFormat

        Log.d(AppUtils.unscramble("JxU"), AppUtils.unscramble("lvqCwypHN")); // 3. Log.d

        // 4. ArrayList + Iterator
        for (int i = 0; i < 10; i = MessageFilter.addAndIncrement("Sgtinr", new StringBuilder(), i, list, i, 1)) {
        }

        Iterator<String> iterator = list.iterator();

        while (iterator.hasNext()) {
            String item = iterator.next();
            System.out.println(item); // print each element
        }
    }

    /**
     * Sets a counter through a try block, then runs an empty loop with it.
     */
    public void countEmpty(float ratio, boolean flag, String name, float ratio2, float ratio3, String nameB) {
        int i;
        try {
            Exception ex = new Exception(AppUtils.unscramble("MBLaX"));
            i = 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // i is assigned only inside try, but since the catch always throws, the compiler treats i
        // as definitely assigned here; the loop then runs 32 empty passes, 0 through 31.
        for (; i < 32; i++) {
        }
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void doNothing(boolean flagA, float ratio, boolean flagB) {
    }
}
