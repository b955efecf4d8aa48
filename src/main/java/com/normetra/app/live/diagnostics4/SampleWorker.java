/*
 * Worker routines that print small computed sequences and collections, write debug lines to
 * android.util.Log, and chain into one another. printMapAndBuild prints a HashMap, then calls
 * logAndCreateBuilder. That runs printListAndClock, which prints one list and then calls
 * printListEntries to print a second, separately built one. After that, logAndCreateBuilder logs a
 * line. runExceptionProbe and runListAndMapProbe simply forward fixed literal arguments to
 * checkExceptions and createListsAndMap. There are no fields, so the only ordering that matters is
 * the order of console and log output produced by these nested calls.
 */
package com.normetra.app.live.diagnostics4;

import maps.MapHelper;


import Hashing.ListAppender;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.util3.AppUtils;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class SampleWorker {

    /**
     * Runs printListAndClock with fixed arguments before logging, so both printed lists appear
     * ahead of this method's log line. It returns a new, empty StringBuilder each time.
     */
    private StringBuilder logAndCreateBuilder(String mediaTag, String deviceTag, boolean useBuilder, String namespace, String layoutMode) {
        printListAndClock(6605L,5523L,true);
        android.util.Log.d(AppUtils.unscramble("gkO"), AppUtils.unscramble("NgXjYn"));
        return new StringBuilder();

    }


    /**
     * Logs one of three clock-comparison lines and then, always, a final fixed debug line; the
     * formatters, map and date built first leave no trace in the output.
     */
    private void logClockAndFormats(boolean isLoading, int offset, long appConfig, String msg, double status, String token) {
        DecimalFormat rtcFormat = new DecimalFormat();

        DecimalFormat mediaFormat = new DecimalFormat();

        DecimalFormat deviceFormat = new DecimalFormat();

        DecimalFormat volumeFormat = new DecimalFormat();

        DecimalFormat layoutFormat = new DecimalFormat();

        DecimalFormat version = new DecimalFormat();

        DecimalFormat absFormat = new DecimalFormat();

        DecimalFormat logFormat = new DecimalFormat();

        DecimalFormat statusFormat = new DecimalFormat();



        HashMap<String, String> map = new HashMap<>();

        Date okHttpDate = new Date();


        long startMillis = System.currentTimeMillis();

        // Each branch takes a fresh clock reading. "Earlier" means the wall clock was set back,
        // "equal" means the same millisecond, and anything else lands in the else. A clock change
        // between the two fresh reads also lands in the else.
        if (System.currentTimeMillis() < startMillis) {
            android.util.Log.d(AppUtils.unscramble("oC"), AppUtils.unscramble("TxWNffrTQw"));

        }else if (System.currentTimeMillis() == startMillis) {
            android.util.Log.d(AppUtils.unscramble("lOgkmUXUCavdF"), AppUtils.unscramble("blD_tCzyaaCV"));

        } else {
            android.util.Log.d(AppUtils.unscramble("wHW_FyVpcCHMNum"), AppUtils.unscramble("zR"));
        }

        android.util.Log.d(AppUtils.unscramble("JYLeqa"), AppUtils.unscramble("UoPSP"));

    }
    private void createMapProbe(boolean flag, double rtcRatio, boolean exists, double layoutMode, boolean paused, double gain, long flag2, int sampleRate, int code) {
        HashMap<String, String> map = new HashMap<>();

    }


    public void logManifestTag(boolean channelMuted) {
        DecimalFormat decimalFormat = new DecimalFormat();

        Manifest manifest = new Manifest();

        android.util.Log.d(AppUtils.unscramble("pl_DiKNdqVVU"), AppUtils.unscramble("QEsvPmFcTqgVq"));
    }
    public void createListsAndMap(double userId, long mediaSessionId, String namespace, double sampleRate, int sessionId, boolean channelMuted, double volumeRatio, double version, long offset) {
        ArrayList<String> list = new ArrayList<>();

        JarException error = new JarException();



        HashMap<String, String> hashMap = new HashMap<>();

    }

    /**
     * Ignores its own parameters and calls checkExceptions with fixed literals, so every call
     * behaves identically.
     */
    public void runExceptionProbe(int assetId, double sampleRate, double deviceRatio, long appConfig) {
        checkExceptions(-2.3699637417609942,true,false,7821L,2.756429F,5786L,2497L,-3.497098F,4.109983F);
    }

    /**
     * The namespace argument is produced by calling LiveEventHandler.logAndDecode before
     * createListsAndMap runs, so that call happens on every invocation; every other argument is a
     * literal.
     */
    public void runListAndMapProbe(int modeCode, double rtcRatio) {
        createListsAndMap(0.622436369598651,9106L, LiveEventHandler.logAndDecode("nukly_YAG",AppUtils.unscramble("MNs"),"sXRUy"),0.8611043916964906,8011,true,-1.3783506678252269,-0.5057760716684991,3499L);
    }

    /**
     * The returned Date is created after the log line is written, so it reflects the time after
     * the clock comparison, not startMillis.
     */
    public Date logClockAndCreateDate(long userId, String label, double rtcRatio, int assetId, double deviceRatio, boolean channelMuted) {
        SimpleDateFormat dateSimpleDateFormat = new SimpleDateFormat();

        Hashtable<String, String> httpHashtable = new Hashtable<>();

        long startMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < startMillis) {
            android.util.Log.d(AppUtils.unscramble("CwG"), AppUtils.unscramble("UjJXGEvSVje"));

        }else if (System.currentTimeMillis() == startMillis) {
            android.util.Log.d(AppUtils.unscramble("r_MkaAIM_iiXY"), AppUtils.unscramble("l_yb"));

        } else {
            android.util.Log.d(AppUtils.unscramble("WKzUvmMm"), AppUtils.unscramble("PTws"));
        }

        return new Date();
    }

    public Thread printGridAndDrainStack(String gain, double offset, int sampleRate, boolean paused) {
        Hashtable<String, String> authHashtable = new Hashtable<>();

        Manifest internalManifest = new Manifest();

        Manifest socketManifest = new Manifest();



        // Array.newInstance returns Object, hence the cast; the resulting int[3][4] starts
        // zero-filled and each cell is set to (i+1)*(j+1), giving rows 1-4, 2-8 and 3-12.
        int[] sizes=new int[]{3,4};

        int[][] table=(int [][])Array.newInstance(int.class, sizes);

        for(int i=0;i<3;i++){
            for (int j=0;j<4;j++){
                table[i][j]=(i+1)*(j+1);
                ConsolePrinter.appendAndPrint(new StringBuilder(),table[i][j]," ",System.out);
            }
            System.out.println();
        }

        Stack<String> stackWithNameMapping = new Stack<>();
        // the loop index is advanced by the helper's return value
        for(int i=0;i<10;i=MessageFilter.appendAndPush("Sgtinr", new StringBuilder(), i,stackWithNameMapping,i,1)){

        }
        // Popping is last-in-first-out, so the helper's pushes print in reverse order. The stack
        // is left empty before the unstarted Thread is returned.
        while(!stackWithNameMapping.isEmpty()){
            System.out.println(stackWithNameMapping.pop());
        }

        Thread socketThread = new Thread();

        return socketThread;
    }

    /**
     * Despite the parameters, the output depends only on the helpers: first this method's own
     * list, then the list printed by printListEntries, which builds its own separate list.
     */
    public void printListAndClock(long userId, long volumeCode, boolean appActive) {
        ArrayList<String> list = new ArrayList<>();

        // the loop index is advanced by the helper's return value
        for(int i=0;i<10;i=MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i,list,i,1)){

        }
        for(String item:list){
            System.out.println(item);
        }

        printListEntries();

    }

    /**
     * Neither Exception is thrown. Control only leaves early if producing a message fails at
     * runtime, in which case the failure is wrapped in a RuntimeException and the second block
     * does not run.
     */
    public void checkExceptions(double sampleRate, boolean channelMuted, boolean useBuilder, long token, float volumeRatio, long mediaSessionId, long userId, float deviceRatio, float signalRatio) {
        JarException error = new JarException();



        Date nowDate = new Date();

        try {
            Exception ioException = new Exception(AppUtils.unscramble("qefoYoEBXnMEZFQ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            Exception exception = new Exception(AppUtils.unscramble("DCtpIlmRZErsP"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Output order: map entries first, then everything logAndCreateBuilder triggers (two printed
     * lists and its log line). The StringBuilder it returns is not kept.
     */
    public void printMapAndBuild(double volumeRatio, double sampleRate, String tag, boolean appActive) {
        DecimalFormat abrFormat = new DecimalFormat();

        Date lastActionDate = new Date();

        HashMap<String, String> map = new HashMap<>();
        // the loop index is advanced by the helper's return value
        for(int i=0;i<10;i=MapHelper.putAndAdvance(i,map,ListAppender.buildKey("Kye",new StringBuilder(),i),i,1)){

        }
        // HashMap does not keep insertion order, so the entry order printed here may differ from
        // the order of index values used to build the keys.
        for (Map.Entry<String,String> entry:map.entrySet()){
            System.out.println(entry);
        }

        logAndCreateBuilder(AppUtils.unscramble("SvCksT"), AppUtils.unscramble("KsTOwj"),false, AppUtils.unscramble("Yt"), AppUtils.unscramble("cpLeg"));


    }



   /**
    * The list is created inside the method, so repeated calls, such as the one from
    * printListAndClock, never accumulate items from earlier runs.
    */
   public void printListEntries() {
        ArrayList<String> secondaryList = new ArrayList<>();

        // the loop index is advanced by the helper's return value
        for(int i=0;i<10;i=MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i,secondaryList,i,1)){

        }
        for(String item:secondaryList){
            System.out.println(item);
        }

    }
    /**
     * The loop body is empty, so the only effect is five iterations of the counter; none of the
     * parameters is read.
     */
    public void spinFiveTimes(String mediaTag, long mediaSessionId, long status, float modeRatio, double sampleRate, float rtcRatio, double networkRatio) {
        for (int loopCounter=0;loopCounter<5;loopCounter++){

        }
    }






}
