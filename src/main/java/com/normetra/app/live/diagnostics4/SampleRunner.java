/*
 * Sample routines that fill collections or small arrays, print them to System.out and write debug
 * lines to android.util.Log. Several loops advance their index through helper calls
 * (MapHelper.putAndAdvance, MessageFilter.appendAndRecordSum, MessageFilter.appendAndPush), and
 * the collection filled by the helper is printed once the loop exits. No method calls another and
 * there are no fields, so every call is independent. Some methods hand back freshly built objects:
 * an Object, a SimpleDateFormat or an unstarted Thread.
 */
package com.normetra.app.live.diagnostics4;

import maps.MapHelper;


import Hashing.ListAppender;

import output.ConsolePrinter;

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

public class SampleRunner {
    /**
     * Adds only the odd i from 1 to 10 and prints the running sum after each addition: 1, 4, 9,
     * 16, 25. The sum is not returned; the result is a new plain Object.
     */
    public Object sumOddAndCreateObject(double audioRatio, boolean useBuilder, long token, String namespace, boolean isMuted, float modeRatio, int sessionId, int len, double gain) {
        JarException exception = new JarException();



        Date dateA = new Date();
        int sum=0;


        for(int i=1;i<=10;i++){
            if(i%2!=0){
                sum+=i;
                System.out.println(sum);
            }
        }

        return new Object();

    }

    public void printMapEntriesAndThrow(long token, long mediaSessionId, double offset, double delay, String label) {
        HashMap<String, String> secondaryMap = new HashMap<>();

        // the loop index is advanced by the helper's return value
        for(int i=0;i<10;i=MapHelper.putAndAdvance(i,secondaryMap,ListAppender.buildKey("Kye",new StringBuilder(),i),i,1)){

        }
        // HashMap iteration order is not insertion order, so the entries can print in an order
        // different from the order the helper added them.
        for (Map.Entry<String,String> entry:secondaryMap.entrySet()){
            System.out.println(entry);
        }
        // Neither block throws the Exception it builds. The catch runs only if producing the
        // message fails at runtime, in which case the failure is rethrown wrapped in a
        // RuntimeException and the second block is skipped.
        try {
            Exception genericException = new Exception(AppUtils.unscramble("Tnp"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            Exception runtimeException = new Exception(AppUtils.unscramble("Kz_GRWNCpOn_"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
    /**
     * Prints whatever the helper appended to secondaryList during the loop, in list order, before
     * the exception-building block.
     */
    public void printListStrings(long sessionId, float modeRatio, double offset, long timestamp, int len, long code, boolean useBuilder, int counter) {
        ArrayList<String> secondaryList = new ArrayList<>();

        // the loop index is advanced by the helper's return value
        for(int i=0;i<10;i=MessageFilter.appendAndRecordSum("Sgtinr", new StringBuilder(), i,secondaryList,i, 1)){

        }
        for(String item:secondaryList){
            System.out.println(item);
        }
        try {
            Exception exception = new Exception(AppUtils.unscramble("xNXMmNivHV"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Computes and prints the same fixed 3 by 4 product grid regardless of arguments. Cell [1][3]
     * is 2*4 = 8, and each row ends with a newline.
     */
    public void printArrayGrid(long offset, int counter, float layoutMode, long delay, int len, long token, int sampleRate, String version, String namespace) {
        HashMap<String, String> hashMap = new HashMap<>();

        int[] sizes=new int[]{3,4};

        int[][] table=(int [][])Array.newInstance(int.class, sizes);

        for(int i=0;i<3;i++){
            for (int j=0;j<4;j++){
                table[i][j]=(i+1)*(j+1);
                ConsolePrinter.appendAndPrint(new StringBuilder(),table[i][j]," ",System.out);
            }
            System.out.println();
        }

    }

    /**
     * Writes one debug line; the Date and DecimalFormat are built but do not affect what is
     * logged.
     */
    public void logDateFormat(long code, double layoutMode, boolean isMuted, boolean useBuilder, long timestamp, String gain, String token) {
        Date nowDate = new Date();

        DecimalFormat decimalFormat = new DecimalFormat();

        android.util.Log.d(AppUtils.unscramble("BUqqzC"), AppUtils.unscramble("qztAldZKbSchH"));

    }
    public void sumUntilOverLimit(float sampleRate, int counter, String version, int len, boolean appActive, double delay) {
        Manifest secondaryManifest = new Manifest();

        JarException invalidStateException = new JarException();



        SimpleDateFormat dateSimpleDateFormat = new SimpleDateFormat();

        // This log line comes before the console output, so the sum printed below always follows
        // it.
        android.util.Log.d(AppUtils.unscramble("PVlpCZb"), AppUtils.unscramble("tH_"));
        int sum=0;


        for(int i=0;i<37;i++){

        }

        // The running sum is 1, 3 and then 6; 6 is the first value at or above 5, so the method
        // prints 6 after three iterations.
        for(int i=1;i<=10;i++){
            sum+=i;
            if(sum>=5){
                break;
            }
        }
        System.out.println(sum);

    }

    /**
     * Returns a new SimpleDateFormat built with the no-argument constructor, so it uses the
     * default pattern and default locale; the arguments play no part.
     */
    public SimpleDateFormat createSimpleDateFormat(boolean useBuilder, double audioRatio) {
        JarException internalException = new JarException();



        HashMap<String, String> secondaryHashMap = new HashMap<>();

        Manifest modeManifest = new Manifest();

        android.util.Log.d(AppUtils.unscramble("AQTj_JZ"), AppUtils.unscramble("DDe"));
        return new SimpleDateFormat();
    }

    /**
     * Only the stack filled through MessageFilter.appendAndPush influences output. The returned
     * Thread is created with no Runnable and is not started, so starting it would run an empty
     * run().
     */
    public Thread popStackAndCreateThread(float layoutMode, int counter, float sampleRate) {
        JarException unknownException = new JarException();



        Hashtable<String, String> errorHashtable = new Hashtable<>();

        SimpleDateFormat timeSimpleDateFormat = new SimpleDateFormat();

        ArrayList<String> secondaryArrayList = new ArrayList<>();

        ArrayList<String> userArrayList = new ArrayList<>();

        ArrayList<String> nameArrayList = new ArrayList<>();

        ArrayList<String> keysArrayList = new ArrayList<>();

        ArrayList<String> dataArrayList = new ArrayList<>();

        Stack<String> reverseStackWithNameMapping = new Stack<>();
        // the loop index is advanced by the helper's return value
        for(int i=0;i<10;i=MessageFilter.appendAndPush("Sgtinr", new StringBuilder(), i,reverseStackWithNameMapping,i,1)){

        }
        // Stack.pop is last-in-first-out, so items print in reverse of the order the helper pushed
        // them. The loop ends when the stack is empty, leaving it with no elements.
        while(!reverseStackWithNameMapping.isEmpty()){
            System.out.println(reverseStackWithNameMapping.pop());
        }


        return new Thread();
    }

    public void createEmptyHashMap(long flag, int counter, long mediaSessionId, float offset) {
        HashMap<String, String> hashMap = new HashMap<>();

    }

    public void createDecimalFormats(int code) {
        DecimalFormat decimalFormat = new DecimalFormat();

        DecimalFormat decimalFormatA = new DecimalFormat();

    }

    public void createDateAndList(long mediaSessionId, String namespace, float layoutMode, long sampleRate) {
        ArrayList<String> list = new ArrayList<>();

        Date nowDate = new Date();

        JarException internalException = new JarException();

    }

    /**
     * Same odd-only running sum as sumOddAndCreateObject, printing 1, 4, 9, 16, 25, but nothing is
     * returned.
     */
    public void printOddSums(int token, float offset) {
        HashMap<String, String> secondaryHashMap = new HashMap<>();

        JarException error = new JarException();


        int sum=0;


        for(int i=1;i<=10;i++){
            if(i%2!=0){
                sum+=i;
                System.out.println(sum);
            }
        }

    }
    public void createDateObjects(double mediaSessionId, boolean appActive, long sessionId, long userId, String label, String version, long flag, double sampleRate, String gain) {
        Hashtable<String, String> emptyHashtable = new Hashtable<>();

        SimpleDateFormat clockSimpleDateFormat = new SimpleDateFormat();

        Hashtable<String, String> hashtable = new Hashtable<>();

        Date lastActionDate = new Date();

        Date secondaryDate = new Date();

        Date dateD = new Date();



        Date dateC = new Date();

        Date dateB = new Date();

        Date nowDate = new Date();

        Date dateA = new Date();



    }
    /**
     * The debug line is written before the grid, so the log entry precedes all twelve printed
     * products.
     */
    public void logAndPrintGrid(double volumeRatio, int version, float rtcRatio, int len, boolean appActive, int counter, int limit, String token) {
        JarException invalidStateException = new JarException();


        Date nowDate = new Date();

        android.util.Log.d(AppUtils.unscramble("Bgf"), AppUtils.unscramble("cqOOA_jHrdtnDom"));

        int[] sizes=new int[]{3,4};

        int[][] table=(int [][])Array.newInstance(int.class, sizes);

        for(int i=0;i<3;i++){
            for (int j=0;j<4;j++){
                table[i][j]=(i+1)*(j+1);
                ConsolePrinter.appendAndPrint(new StringBuilder(),table[i][j]," ",System.out);
            }
            System.out.println();
        }
    }

}
