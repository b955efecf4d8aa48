/*
 * Debug-log and console probes that create formatters and collections, compare clock readings,
 * print a 3x4 product table or a filled list, and return simple objects. Debug tags and messages
 * are produced by AppUtils.unscramble, and one tag is assembled through
 * LiveEventHandler.joinParts. Three methods repeat the same two-read clock check to choose one of
 * three log calls. invokeFormatter forwards literal arguments to createFormatter, and
 * recurseWithLog calls itself at most once. No fields are kept, so every call starts from fresh
 * locals.
 */
package com.normetra.app.live.diagnostics7;

import android.util.Log;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DiagnosticsProbe {
    public void runFormatChecks(boolean below, float amount, String format, int label, int style, boolean event, long stamp) {
        Date now = new Date();
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        DecimalFormat decimalFormat3 = new DecimalFormat();
        DecimalFormat decimalFormat4 = new DecimalFormat();
        DecimalFormat decimalFormat5 = new DecimalFormat();
        DecimalFormat decimalFormat6 = new DecimalFormat();
        DecimalFormat decimalFormat7 = new DecimalFormat();
        DecimalFormat decimalFormat8 = new DecimalFormat();
        DecimalFormat decimalFormat9 = new DecimalFormat();
        // Logs once before the try, so this line runs even if the later exception construction
        // fails.
        Log.d(AppUtils.unscramble("ufurRiYRhqLM"), AppUtils.unscramble("FdXAcCfLWLfT"));
        int i;
        try {
            new Exception(AppUtils.unscramble("nVDhVf"));
            // Assigning i inside the try compiles because the catch always rethrows. The compiler
            // therefore treats i as definitely assigned when the loop below starts.
            i = 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Counts i from 0 up to 33 with an empty body.
        for (; i < 33; i++) {
        }
    }

    public void compareClockWithFormat(boolean mode, float amount, float label, double size, boolean doubled, long format) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        // The second and third clock reads are compared with hour. A smaller value means the clock
        // went backwards, an equal value means the same millisecond, and a larger value picks the
        // last branch.
        long hour = System.currentTimeMillis();
        if (System.currentTimeMillis() < hour) {
            Log.d(AppUtils.unscramble("YP_WGipBDT"), AppUtils.unscramble("GpWjnCdJmI"));
        } else if (System.currentTimeMillis() == hour) {
            Log.d(AppUtils.unscramble("KULmGMF"), AppUtils.unscramble("MieRMSprbp_mbHj"));
        } else {
            Log.d(AppUtils.unscramble("QpetCUGaOYNTBmc"), AppUtils.unscramble("SL"));
        }
    }

    public void printListItems(float size, long hour, int label, long time, boolean doubled) {
        ArrayList<String> arrayList = new ArrayList<>();
        // the helper fills the list and yields the next counter value
        for (int count = 0; count < 10; count = MessageFilter.addIndexedLabel("Sgtinr", new StringBuilder(), count, arrayList, count, 1)) {
        }
        // Prints elements in list order, then logs once after the last element.
        Iterator<String> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        Log.d(AppUtils.unscramble("AQPuHpZGpfovM"), AppUtils.unscramble("hFVeu"));
    }

    public void compareClockTime(long index) {
        // Same three-way clock check as compareClockWithFormat; the index argument plays no part
        // in which branch runs.
        long hour = System.currentTimeMillis();
        if (System.currentTimeMillis() < hour) {
            Log.d(AppUtils.unscramble("DpuSa_ZLuLzWylc"), AppUtils.unscramble("kJgtmUaea"));
        } else if (System.currentTimeMillis() == hour) {
            Log.d(AppUtils.unscramble("WsKnj"), AppUtils.unscramble("bTepcEvVPO"));
        } else {
            Log.d(AppUtils.unscramble("QVonOu_ODeLwTvd"), AppUtils.unscramble("VFMkoQokU"));
        }
    }

    public void printMatrix(boolean state) {
        List<int[][]> arrayList = new ArrayList<>();
        Manifest manifest = new Manifest();
        // fills a 3x4 multiplication table and prints it row by row
        int[][] iArr = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int i = 0; i < 3; i++) {
            for (int i2 = 0; i2 < 4; i2++) {
                // Cell value is (row+1)*(column+1). Row i=0 prints 1 2 3 4, and row i=2 prints 3 6
                // 9 12.
                iArr[i][i2] = (i + 1) * (i2 + 1);
                ConsolePrinter.printCell(new StringBuilder(), iArr[i][i2], " ", System.out);
            }
            // Breaks the line after each row's four cells.
            System.out.println();
        }
        for (int i = 0; i < 42; i++) {
        }
    }

    public Object createMarker(boolean mode, int count, String amount) {
        // The first log call depends on how a second clock read compares with time. The log call
        // after the branches always runs.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(AppUtils.unscramble("dlgO_ehgzmXJTj"), AppUtils.unscramble("WW"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(AppUtils.unscramble("zznQTtcuEaWvBTl"), AppUtils.unscramble("Lk__Ka"));
        } else {
            Log.d(AppUtils.unscramble("zbBaEJyea"), AppUtils.unscramble("gquEkyx"));
        }
        Log.d(AppUtils.unscramble("xsmiZvSP"), AppUtils.unscramble("ThMPkPt"));
        // Returns a new Object on each call, so two results are never the same reference.
        return new Object();
    }

    public void createCollections(int value, double number, boolean doubled, float label, int count, float below, int value2, int count2, int count3) {
        List<String> arrayList = new ArrayList<>();
        List<String> arrayList2 = new ArrayList<>();
        JarException jarException = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    public void logManifest(long score, boolean doubled, String format) {
        Manifest manifest = new Manifest();
        Log.d(AppUtils.unscramble("qM_gT"), AppUtils.unscramble("qAJRRUZTgI"));
    }

    public void logProbeException(boolean mode) {
        Map<Object, Object> hashMap = new HashMap<>();
        try {
            // Only a failure while constructing the exception enters the catch; it is then
            // rethrown wrapped and the log call below is skipped.
            new Exception(AppUtils.unscramble("SQS"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("CWSnzVI_taOS"), AppUtils.unscramble("XdACeJnQccxfeT"));
    }

    public void createDateMap() {
        Date now = new Date();
        Map<Object, Object> hashMap = new HashMap<>();
    }

    public void recurseWithLog(String label, double size, boolean state, long time) {
        DecimalFormat decimalFormat = new DecimalFormat();
        List<Object> arrayList = new ArrayList<>();
        // When state is true, the method calls itself once with state false, and that nested call
        // does not recurse again. Depth is therefore at most two, and the nested call's log line
        // is written before the outer call's.
        if (state) {
            recurseWithLog(AppUtils.unscramble("VTFPgfgC"), 0.4812916250646734, false, 4092L);
        }
        // The tag is joined by LiveEventHandler.joinParts from three pieces, and only the middle
        // piece passes through unscramble.
        Log.d(LiveEventHandler.joinParts("M_LeA", AppUtils.unscramble("ISEtLsnomADt"), "FnwPX"), AppUtils.unscramble("hQqqNfoA"));
    }

    public void createFormatter(float size, int value2, double level, double size2, long value3) {
        SimpleDateFormat date = new SimpleDateFormat();
    }

    public void invokeFormatter() {
        // The int literal 6476 is widened to the long parameter; the call carries no values from
        // this method.
        createFormatter(0.97806346f, 2037, 0.021178952648563953d, -5.404320566023491d, 6476);
    }

    public String createEmptyString(String label, float size, float score, boolean below, int age, boolean state, long hour) {
        List<String> arrayList = new ArrayList<>();
        Date now = new Date();
        // Returns a newly allocated empty String on every call, whatever the arguments.
        return new String();
    }
}
