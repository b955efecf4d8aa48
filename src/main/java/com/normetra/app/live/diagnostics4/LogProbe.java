/*
 * Probe methods that build short-lived formatter, manifest and collection objects, write debug
 * lines to android.util.Log, and print small computed number sequences to System.out. Log tags and
 * messages come from AppUtils.unscramble, and some tags come from LiveEventHandler.logAndDecode.
 * The class has no fields, so its methods share no state and can be called in any order. The only
 * calls between its own methods are printOddValues invoking logClockComparison and sumUntilLimit
 * invoking logFormatterTag, so each caller's console output comes before or after the callee's log
 * lines.
 */
package com.normetra.app.live.diagnostics4;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.util3.AppUtils;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class LogProbe {

    /**
     * Its only observable effect is one debug line. The tag is built by
     * LiveEventHandler.logAndDecode from two literals and an unscrambled string, and the message
     * comes from AppUtils.unscramble.
     */
    private void logInitialState(double modeRatio, double volumeRatio, boolean appActive, long mediaSessionId) {
        Manifest manifest = new Manifest();
        DecimalFormat audioFormat = new DecimalFormat();
        DecimalFormat modeFormat = new DecimalFormat();
        DecimalFormat volumeFormat = new DecimalFormat();
        DecimalFormat statusFormat = new DecimalFormat();
        DecimalFormat activityFormat = new DecimalFormat();
        DecimalFormat foregroundFormat = new DecimalFormat();
        DecimalFormat mediaFormat = new DecimalFormat();
        android.util.Log.d(LiveEventHandler.logAndDecode("qpjblvaAHBLzg",AppUtils.unscramble("Bgqu"),"GmLSCZMPblw"), AppUtils.unscramble("tCcCDOoccoCsgHh"));
    }

    public void createManifest(boolean flagA, int counter, float layoutMode, long mediaSessionId, float sampleRate, String token) {
        Manifest manifestA = new Manifest();

    }
    /**
     * sumUntilLimit calls this first, so this tag's log line always appears before that method
     * prints its sum.
     */
    public void logFormatterTag() {
        DecimalFormat rtcFormat = new DecimalFormat();

        android.util.Log.d(LiveEventHandler.logAndDecode("ABFHKLasseI",AppUtils.unscramble("JUld"),"UiRFcD_tTs"), AppUtils.unscramble("cDV"));
    }
    /**
     * Returns a new, empty Properties on every call; neither argument changes the result.
     */
    public Properties newProperties(boolean flagA, double audioRatio) {
        SimpleDateFormat simpleDateFormatA = new SimpleDateFormat();

        Hashtable<String, String> hashtable = new Hashtable<>();
        return new Properties();
    }
    public void createDecimalFormat(int counter, String len) {

        DecimalFormat fmt = new DecimalFormat();

    }

    public void allocateManifest(long token, double offset, float len) {
        Manifest manifest = new Manifest();

    }
    public void createHashMap(long mediaSessionId, int counter, int len, float modeRatio, String sampleRate, float layoutMode, long timestamp) {
        HashMap<String, String> hashMap = new HashMap<>();

    }
    /**
     * Writes exactly one of three debug lines, chosen by how the clock reads relative to a
     * captured start time.
     */
    public void logClockComparison() {
        HashMap<String, String> hashMapA = new HashMap<>();

        for (int loopCounter=0;loopCounter<5;loopCounter++){

        }
        // Building the Exception never throws it. Only a runtime failure while producing its
        // message, for example inside AppUtils.unscramble, reaches the catch, where it is wrapped
        // in an unchecked RuntimeException.
        try {
            Exception exception = new Exception(AppUtils.unscramble("nIZsjhWeKt"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        long beforeTime = System.currentTimeMillis();

        // Each branch reads the clock again. The first branch runs only if the wall clock moved
        // backwards after beforeTime was taken. The second runs if the fresh reading falls in the
        // same millisecond. Otherwise the else runs. A clock change between the two fresh reads
        // can make both tests fail, which also ends in the else.
        if (System.currentTimeMillis() < beforeTime) {
            android.util.Log.d(AppUtils.unscramble("CX__gg"), AppUtils.unscramble("JhpwPMAUxQeUycI"));

        }else if (System.currentTimeMillis() == beforeTime) {
            android.util.Log.d(AppUtils.unscramble("ixAUiGinEKPi_Y"), AppUtils.unscramble("SY_RRoKMClOg"));

        } else {
            android.util.Log.d(AppUtils.unscramble("eqbVABosJY"), AppUtils.unscramble("dP_jYcAFkVukmY"));
        }

        for (int loopCounter=0;loopCounter<10;loopCounter++){

        }
    }

    /**
     * None of the parameters is read; the printed table is always the same 3 by 4 grid.
     */
    public void printMultiplicationTable(String namespace, double ratio, String endpoint, double sampleRate, float counter, int len, long flag, double token, float layoutMode) {
        HashMap<String, String> hashMap = new HashMap<>();

        DecimalFormat fmt = new DecimalFormat();
        int[] sizes=new int[]{3,4};

        // Array.newInstance with dimensions {3,4} returns Object, so the cast is needed; the
        // result is an int[3][4] filled with zeros before the loop writes it.
        int[][] table=(int [][])Array.newInstance(int.class, sizes);

        for (int i=0;i<3;i++){
            for (int j=0;j<4;j++){
                // Each cell holds the 1-based row times the 1-based column. Row i=2 gives 3, 6, 9
                // and 12.
                table[i][j]=(i+1)*(j+1);
                ConsolePrinter.appendAndPrint(new StringBuilder(),table[i][j]," ",System.out);
            }
            // Ends the row after its four cells have gone through ConsolePrinter.appendAndPrint.
            System.out.println();
        }
    }
    public void createDateFormat(boolean flagA, float modeRatio, String len) {
        SimpleDateFormat simpleDateFormatA = new SimpleDateFormat();

    }

    /**
     * The print order is the odd values first, then the logClockComparison log line, because that
     * call comes after the loop.
     */
    public void printOddValues(int len, long token, double offset, String endpoint, String namespace, int sampleRate, int code, long duration, int sessionId) {
        DecimalFormat decimalFormatA = new DecimalFormat();

        JarException exception = new JarException();



        DecimalFormat border = new DecimalFormat();


        DecimalFormat divider = new DecimalFormat();


        int[] values=new int[]{1,2,3,4,5};
        for(int val: values){
            // The test val%2!=0 keeps 1, 3 and 5 from the array, printed in array order.
            if(val%2!=0){
                System.out.println(val);
            }
        }
        logClockComparison();
        for (int loopCounter=0;loopCounter<79;loopCounter++){

        }

    }

    public void sumUntilLimit(long mediaSessionId, float layoutMode, boolean useBuilder, String version) {
        logFormatterTag();
        int sum=0;

        // The loop stops as soon as the running sum reaches 5: 1, then 3, then 6, so 6 is printed
        // and i never passes 3.
        for(int i=1;i<=10;i++){
            sum+=i;
            if(sum>=5){
                break;
            }
        }
        System.out.println(sum);

        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            android.util.Log.d(AppUtils.unscramble("YEcTdcHz"), AppUtils.unscramble("PAaRiiDrh"));

        }else if (System.currentTimeMillis() == beforeTime) {
            android.util.Log.d(AppUtils.unscramble("QoKkUkIdQ"), AppUtils.unscramble("zyIfVKCfc"));

        } else {
            android.util.Log.d(AppUtils.unscramble("KXdDcnye"), AppUtils.unscramble("lUCzNmJUyt"));
        }

    }

    /**
     * Logs one line, then builds an Exception that is never thrown. Only a failure while producing
     * its message would leave this method, wrapped in a RuntimeException.
     */
    public void logAndThrow() {
        Manifest modeManifest = new Manifest();

        Manifest rtcManifest = new Manifest();

        android.util.Log.d(LiveEventHandler.logAndDecode("UFSJuayvKecnC",AppUtils.unscramble("QrdQEJhRlAqK"),"xhRehVdrbGM"), AppUtils.unscramble("xKDOVtRElBheD"));
        try {
            Exception exception = new Exception(AppUtils.unscramble("jSueDpFb"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * The only output is the single debug line at the end; none of the parameters affects it.
     */
    public void logDateAndList(long code, long modeCode, String namespace, String sampleRate, String layoutMode, double version, boolean appActive, String label, long sessionId) {
        DecimalFormat clockFormat = new DecimalFormat();

        Date dateA = new Date();


        ArrayList<String> arrayList = new ArrayList<>();

        JarException exception = new JarException();



        android.util.Log.d(AppUtils.unscramble("nPqZkQgWHZfv"), AppUtils.unscramble("kDPinQwuajxBG"));
    }

}
