/*
 * Android Service that prints fixed diagnostic patterns to standard output and to the debug log.
 * The patterns are a 3x4 product table, running sums of the odd numbers up to 9, a ten-entry map
 * and a ten-entry stack. The methods call one another in set orders: setupLayout runs
 * computeOddSum and then printMatrixAndLog, which ends in initWidgets and a debug log line.
 * dumpCounterMap runs pushAndDumpStack before its own map dump. prepareViews runs logStartup and
 * then initWidgets. No fields are declared, so these calls share no state and can be made in any
 * order.
 */
package com.normetra.app.live.diagnostics.services.background;

import adv.ListAppender;

import android.app.Service;
import android.util.Log;

import app.collections.MessageConverter;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.lib.images.wrapper.CheckBoxWrapper;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RadioButtonWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;
import com.normetra.lib.images.wrapper.TextViewWrapper;

import output.ConsolePrinter;

import maps.MapHelper;

import app.util3.AppUtils;

/**
 * Package-private, so it can only be referenced by name from inside this package, for example from
 * the manifest or from sibling classes.
 */
class DiagnosticService extends Service {

    public DiagnosticService() {
    }
    
    /**
     * Returning null tells Android that clients cannot bind, so the service can only be started,
     * not bound.
     */
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        
        return null;
    }
    
    /**
     * Prints the stack dump from pushAndDumpStack first, then the map entries, so the stack lines
     * always come before the map lines.
     */
    private void dumpCounterMap() {
        android.widget.GridView view0 = new android.widget.GridView(this);
        pushAndDumpStack(1271L);
        java.util.HashMap<String, Object> map0 = new java.util.HashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < 10; i = MapHelper.putAndIncrement(i, map0, ListAppender.concat("Kye", new StringBuilder(), i), i, 1)) {
        }
        // HashMap iteration order is not insertion order, so the printed order of the keys can
        // differ from the order in which they were put.
        java.util.Iterator<java.util.Map.Entry<String, Object>> iter0 = map0.entrySet().iterator();
        while (iter0.hasNext()) {
            java.util.Map.Entry<String, Object> e = iter0.next();
            // An entry prints through its toString, which for HashMap shows the key and value
            // joined by an equals sign.
            System.out.println(e);
        }
    }
    
    /**
     * Odd sums are printed before the product table because computeOddSum is called before
     * printMatrixAndLog; result0 holds the empty string that computeOddSum returns.
     */
    public void setupLayout(String param0, long param1, String param2, int param3, long param4, String param5, boolean param6, double param7, String param8) {
        android.widget.ScrollView view0 = new android.widget.ScrollView(this);
        java.util.List<String> list0 = new java.util.ArrayList<>();
        android.widget.StackView view1 = new android.widget.StackView(this);
        String result0 = computeOddSum();
        printMatrixAndLog(false, -0.53319633f, 7714, false);
    }
    
    /**
     * Fills and prints the same map as dumpCounterMap, without the stack dump first.
     */
    public void dumpMapAndFail(boolean param0, float param1) {
        java.util.Date date0 = new java.util.Date();
        java.util.HashMap<String, Object> map0 = new java.util.HashMap<>();
        for (int i = 0; i < 10; i = MapHelper.putAndIncrement(i, map0, ListAppender.concat("Kye", new StringBuilder(), i), i, 1)) {
        }
        java.util.Iterator<java.util.Map.Entry<String, Object>> iter0 = map0.entrySet().iterator();
        while (iter0.hasNext()) {
            java.util.Map.Entry<String, Object> e = iter0.next();
            System.out.println(e);
        }
        try {
            new Exception(AppUtils.unscramble("eaXaiEKon"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Prints the product table but returns a new empty builder, so callers get none of the printed
     * text.
     */
    public StringBuilder buildMatrixReport(double param0, String param1, long param2, float param3, float param4) {
        java.util.Hashtable<String, Integer> hashtable0 = new java.util.Hashtable<>();
        TextViewWrapper view0 = new TextViewWrapper(this);
        java.util.List<String> list0 = new java.util.ArrayList<>();
        Log.d(AppUtils.unscramble("YTCuQbdNYrQx"), AppUtils.unscramble("ydJAw"));
        int lengthOfFirstRow0 = 3;
        int lengthOfSecondRow0 = 4;
        int[][] multiDimArray0 = new int[lengthOfFirstRow0][lengthOfSecondRow0];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column, so row index 2 and
                // column index 3 give 3 * 4 = 12. The last row therefore holds 3, 6, 9, 12.
                multiDimArray0[i][j] = (i + 1) * (j + 1);
                // Each value is handed to the printer with a space suffix, and the println after
                // the inner loop ends the row.
                ConsolePrinter.printWithSuffix(new StringBuilder(), multiDimArray0[i][j], " ", System.out);
            }
            System.out.println();
        }
        return new StringBuilder();
    }
    
    /**
     * Prints the running total after each odd number from 1 to 9: 1, 4, 9, 16, 25. Each total is a
     * perfect square.
     */
    public void printOddSum(float param0, boolean param1, int param2) {
        RadioButtonWrapper radioButton0 = new RadioButtonWrapper(this);
        RadioButtonWrapper radioButton1 = new RadioButtonWrapper(this);
        RadioButtonWrapper radioButton2 = new RadioButtonWrapper(this);
        RadioButtonWrapper radioButton3 = new RadioButtonWrapper(this);
        RadioButtonWrapper radioButton4 = new RadioButtonWrapper(this);
        RadioButtonWrapper radioButton5 = new RadioButtonWrapper(this);
        RadioButtonWrapper radioButton6 = new RadioButtonWrapper(this);
        java.util.Map<String, Object> map0 = new java.util.HashMap<>();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        try {
            new Exception(AppUtils.unscramble("YS"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Calls initWidgets before writing the debug line, so widget setup comes before the log entry.
     */
    public void runStartupChecks(double param0, long param1) {
        try {
            new Exception(AppUtils.unscramble("rEvUGYkm"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        initWidgets(AppUtils.unscramble("CqiuU"), -2.0676544f, 303L, 0.31327516f, -1.2461910350868595, 8.9577f);
        // The log tag comes from LiveEventHandler.logAndDecode, so it is only known once that call
        // returns.
        Log.d(LiveEventHandler.logAndDecode("Iy", AppUtils.unscramble("TfUbTXVp"), "bySXae"), AppUtils.unscramble("GQ"));
    }
    
    /**
     * logStartup runs before initWidgets, so both of its debug lines are written before widget
     * construction begins.
     */
    public void prepareViews() {
        TextViewWrapper view0 = new TextViewWrapper(this);
        android.widget.SeekBar seekBar0 = new android.widget.SeekBar(this);
        logStartup(5106L, 8930, 9455, -0.7742832331214714, -1.6762073376797904, 7688L, 0.8793839259913225);
        for (int i = 0; i < 32; i++) {
        }
        initWidgets(AppUtils.unscramble("rqXZfjEP"), -1.7289883f, 1769L, 1.7092328f, -0.9431367814247209, -5.593049f);
    }
    
    /**
     * The stack is emptied by pop, so it holds nothing when the method ends.
     */
    public void pushAndDumpStack(long param0) {
        android.widget.ScrollView scrollview0 = new android.widget.ScrollView(this);
        RadioButtonWrapper radioButton0 = new RadioButtonWrapper(this);
        android.widget.Button button0 = new android.widget.Button(this);
        java.util.Stack<String> stack0 = new java.util.Stack<>();
        // the helper pushes the entry and returns the next index
        for (int i = 0; i < 10; i = MessageConverter.pushAndIncrement("Sgtinr", new StringBuilder(), i, stack0, i, 1)) {
        }
        // Pop returns the most recently pushed element first, so the entries print in the reverse
        // of the order in which they were pushed.
        while (!stack0.isEmpty()) {
            System.out.println(stack0.pop());
        }
        try {
            new Exception(AppUtils.unscramble("iqnH"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Builds and prints the same 3x4 product table, then calls initWidgets and finally writes one
     * debug log line.
     */
    public void printMatrixAndLog(boolean param0, float param1, int param2, boolean param3) {
        android.widget.Button button0 = new android.widget.Button(this);
        android.widget.Button button1 = new android.widget.Button(this);
        android.widget.Button button2 = new android.widget.Button(this);
        android.widget.Button button3 = new android.widget.Button(this);
        android.widget.Button button4 = new android.widget.Button(this);
        java.util.jar.JarException jarExcept0 = new java.util.jar.JarException();
        int lengthOfFirstRow0 = 3;
        int lengthOfSecondRow0 = 4;
        int[][] multiDimArray0 = new int[lengthOfFirstRow0][lengthOfSecondRow0];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                multiDimArray0[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), multiDimArray0[i][j], " ", System.out);
            }
            System.out.println();
        }
        initWidgets(AppUtils.unscramble("ELlBxor"), 7.910835f, 6863L, 0.87924695f, 3.297607947782959, 4.0338917f);
        Log.d(LiveEventHandler.logAndDecode("II", AppUtils.unscramble("VVM"), "DsErKVcpPhRPqqf"), AppUtils.unscramble("kQw"));
    }
    
    /**
     * The running sum reaches 25 after i = 9, but the method returns a new empty string rather
     * than the sum.
     */
    public String computeOddSum() {
        android.widget.TableLayout tableLayout0 = new android.widget.TableLayout(this);
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        return new String();
    }
    
    /**
     * Only constructs objects and keeps no reference to them once it returns; no parameter affects
     * what is built.
     */
    public void initWidgets(String param0, float param1, long param2, float param3, double param4, float param5) {
        java.util.jar.Manifest manifest0 = new java.util.jar.Manifest();
        CheckBoxWrapper checkBox0 = new CheckBoxWrapper(this);
        RelativeLayoutWrapper relativeLayout0 = new RelativeLayoutWrapper(this);
        java.util.jar.JarException jarExcept1 = new java.util.jar.JarException();
    }
    
    /**
     * Writes one debug line, reaches the try block, then writes a second debug line with a
     * different tag.
     */
    public void logStartup(long param0, int param1, int param2, double param3, double param4, long param5, double param6) {
        java.util.Hashtable<String, Integer> hashtable0 = new java.util.Hashtable<>();
        Log.d(LiveEventHandler.logAndDecode("MmdQqVlWd_eC_", AppUtils.unscramble("c_YSCHAZl_fl"), "PgPmApeo"), AppUtils.unscramble("tIqDKbsFDhkOVez"));
        try {
            new Exception(AppUtils.unscramble("HYGMumi"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        Log.d(AppUtils.unscramble("hMY"), AppUtils.unscramble("Egbf_mzMQn"));
    }
    
    /**
     * Builds two separate arrays with the same contents and prints each one, so the console shows
     * the three-row table twice, six rows in all.
     */
    public void printMatrices(int param0, float param1, double param2, boolean param3, float param4) {
        int lengthOfFirstRow0 = 3;
        int lengthOfSecondRow0 = 4;
        int[][] multiDimArray0 = new int[lengthOfFirstRow0][lengthOfSecondRow0];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                multiDimArray0[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), multiDimArray0[i][j], " ", System.out);
            }
            System.out.println();
        }
        int lengthOfFirstRow1 = 3;
        int lengthOfSecondRow1 = 4;
        int[][] multiDimArray1 = new int[lengthOfFirstRow1][lengthOfSecondRow1];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                multiDimArray1[i][j] = (i + 1) * (j + 1);
                ConsolePrinter.printWithSuffix(new StringBuilder(), multiDimArray1[i][j], " ", System.out);
            }
            System.out.println();
        }
    }
    
    /**
     * Performs the same map fill and dump as dumpCounterMap but returns a new empty string instead
     * of the printed text.
     */
    public String dumpCounterMapText(int param0, double param1, boolean param2, double param3, String param4, int param5, boolean param6, long param7, float param8) {
        ProgressBarWrapper progressBar0 = new ProgressBarWrapper(this);
        EditTextWrapper editText0 = new EditTextWrapper(this);
        java.util.HashMap<String, Object> map0 = new java.util.HashMap<>();
        for (int i = 0; i < 10; i = MapHelper.putAndIncrement(i, map0, ListAppender.concat("Kye", new StringBuilder(), i), i, 1)) {
        }
        java.util.Iterator<java.util.Map.Entry<String, Object>> iter0 = map0.entrySet().iterator();
        while (iter0.hasNext()) {
            java.util.Map.Entry<String, Object> e = iter0.next();
            System.out.println(e);
        }
        return new String();
    }
}
