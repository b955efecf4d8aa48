/*
 * Prints fixed patterns to standard output, writes decoded debug entries through android.util.Log,
 * and builds Date and Thread objects for callers. runSamples calls createListsAndLog and then
 * createThread, in that order. createMapsAndRecordDates and createDatesAndException both call
 * createDates with fixed decoded arguments. reportAndGetDate prints the product table, logs one of
 * three entries from a clock comparison and returns a fresh Date. No fields are declared, so
 * nothing carries over between calls.
 */
package com.normetra.app.live.diagnostics4;

import app.util3.AppUtils;

public class ThreadTimingReporter {

    /**
     * Prints three rows, 1 2 3 4, then 2 4 6 8, then 3 6 9 12, with each cell computed as
     * (row+1)*(column+1).
     */
    public void printMatrixAndSpin(long timestamp, long frameNumber, String text, long timestamp2, float scale, boolean enabled) {
        int[][] matrix = new int[3][4]; for (int i = 0; i < matrix.length; i++) { for (int j = 0; j < matrix[i].length; j++) { matrix[i][j] = (i + 1) * (j + 1); System.out.print(matrix[i][j] + " "); } System.out.println(); }
        for (int i = 0; i < 37; i++) {}
    }

    /**
     * Prints the same 3x4 product table. The formatter and table created first have no effect on
     * the printed values.
     */
    public void printMatrix(long timestamp) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
        int[][] matrix = new int[3][4]; for (int i = 0; i < matrix.length; i++) { for (int j = 0; j < matrix[i].length; j++) { matrix[i][j] = (i + 1) * (j + 1); System.out.print(matrix[i][j] + " "); } System.out.println(); }
    }

    public void createMapsAndRecordDates(float scale, long timestamp, int userId, float scale2, float scale3, double randomDepth, double randomDepth2, double randomDepth3) {
        java.util.Map<String, String> map = new java.util.HashMap<String, String>();
        java.util.Map<String, String> map2 = new java.util.HashMap<String, String>();
        java.util.Map<String, String> map3 = new java.util.HashMap<String, String>();
        java.util.Map<String, String> map4 = new java.util.HashMap<String, String>();
        java.util.Map<String, String> map5 = new java.util.HashMap<String, String>();
        java.util.Map<String, String> map6 = new java.util.HashMap<String, String>();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        // Passes decoded text, timestamp 5964L and true to createDates, which constructs two Date
        // objects holding the current time.
        createDates(AppUtils.decode("CrlZYAj"), 5964L, true);
    }

    /**
     * Logs through createListsAndLog first, then obtains a Thread from createThread, so the two
     * debug entries appear in that order.
     */
    public void runSamples(boolean enabled, boolean visible) {
        java.util.List<String> list = new java.util.ArrayList<String>();
        createListsAndLog(AppUtils.decode("JLeB"), false, -0.559395f, 0.6760131892872803, 5.677930395414032, false);
        createThread(1386, 5.672399118299228, 0.4732869619074269, 4229, 0.018808901f, AppUtils.decode("Va"), -1.1314114f, 0.7812303f, -1.449497f);
    }

    /**
     * Logs one decoded debug entry and returns a new Thread built without a Runnable. The thread
     * is not started, so nothing runs until start() is called, and a Thread can be started at most
     * once.
     */
    public Thread createThread(int userId, double randomDepth, double randomDepth2, int userId2, float scale, String query, float scale2, float scale3, float scale4) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.util.List<String> list = new java.util.ArrayList<String>();
        java.util.Date date = new java.util.Date();
        android.util.Log.d(AppUtils.decode("CSP"), AppUtils.decode("bFgKaeekpP"));
        return new Thread();
    }

    public void createFormatsAndDate(double randomDepth, String text, boolean enabled, boolean visible) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        java.util.Map<String, String> map = new java.util.HashMap<String, String>();
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        java.util.Date date = new java.util.Date();
    }

    /**
     * Prints 1, 3 and 5 from the fixed array. The two maps are created before the loop and are
     * left empty.
     */
    public void printOddNumbers(float scale, boolean enabled, double randomDepth, int randomDepth2, String query) {
        java.util.Map<String, String> map = new java.util.HashMap<String, String>();
        java.util.Map<String, String> map2 = new java.util.HashMap<String, String>();
        int[] array = {1, 2, 3, 4, 5}; for (int i : array) { if (i % 2 != 0) { System.out.println(i); } }
    }

    /**
     * Prints the product table, logs one of three entries from a clock comparison, then returns a
     * new Date.
     */
    public java.util.Date reportAndGetDate(boolean enabled) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.util.Date date = new java.util.Date();
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
        int[][] matrix = new int[3][4]; for (int i = 0; i < matrix.length; i++) { for (int j = 0; j < matrix[i].length; j++) { matrix[i][j] = (i + 1) * (j + 1); System.out.print(matrix[i][j] + " "); } System.out.println(); }
        long currentTime = System.currentTimeMillis();
        // The first branch requires the clock to go backwards. The equality test uses a third
        // reading, so a millisecond tick between reads sends control to the last branch.
        if (System.currentTimeMillis() < currentTime) { android.util.Log.d(AppUtils.decode("aKpVEzSzGB"), AppUtils.decode("wfEAxGja")); } else if (System.currentTimeMillis() == currentTime) { android.util.Log.d(AppUtils.decode("PO_"), AppUtils.decode("CXJQPN")); } else { android.util.Log.d(AppUtils.decode("wUaJY"), AppUtils.decode("utqlTght_jrEuqo")); }
        // Returns a new Date read at return time, which is a separate object from the local date
        // created at the start.
        return new java.util.Date();
    }

    /**
     * Writes one decoded debug entry after creating two empty lists.
     */
    public void createListsAndLog(String text, boolean enabled, float scale, double randomDepth, double randomDepth2, boolean visible) {
        java.util.List<String> list = new java.util.ArrayList<String>();
        java.util.List<String> list2 = new java.util.ArrayList<String>();
        android.util.Log.d(AppUtils.decode("WUTZivyxgIgNAW"), AppUtils.decode("zK_ZM"));
    }

    public void createJarExceptions(float scale, double randomDepth, boolean enabled, float scale2, String query, float scale3) {
        java.util.jar.JarException jarException = new java.util.jar.JarException();
        java.util.jar.JarException jarException2 = new java.util.jar.JarException();
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
    }

    /**
     * Calls createDates first, then returns from inside the try block. The catch turns a failure
     * while building the Exception into a RuntimeException.
     */
    public void createDatesAndException(String text, int userId) {
        java.util.jar.JarException jarException = new java.util.jar.JarException();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
        createDates(AppUtils.decode("vnEnPOFp"), 7173L, false);
        // The Exception is constructed but not thrown, so the return always runs unless the
        // argument evaluation or the constructor fails.
        try { new Exception(AppUtils.decode("XAkdJrlUp_pJmz")); return; } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Creates two Date objects, each holding the current time at its construction.
     */
    public void createDates(String text, long timestamp, boolean enabled) {
        java.util.Date date = new java.util.Date();
        java.util.Date date2 = new java.util.Date();
    }

    /**
     * Prints the product table twice, six rows in total, with the second table identical to the
     * first.
     */
    public void printMatrices(double randomDepth, double randomDepth2, int randomDepth3, String query, float scale, int randomDepth4) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.util.Date date = new java.util.Date();
        java.util.List<String> list = new java.util.ArrayList<String>();
        int[][] matrix = new int[3][4]; for (int i = 0; i < matrix.length; i++) { for (int j = 0; j < matrix[i].length; j++) { matrix[i][j] = (i + 1) * (j + 1); System.out.print(matrix[i][j] + " "); } System.out.println(); }
        int[][] matrix2 = new int[3][4]; for (int i = 0; i < matrix2.length; i++) { for (int j = 0; j < matrix2[i].length; j++) { matrix2[i][j] = (i + 1) * (j + 1); System.out.print(matrix2[i][j] + " "); } System.out.println(); }
    }

    /**
     * Has an empty body and returns immediately for any arguments, including null strings.
     */
    public void noOp(int count, String text, String text2) {

    }
}
