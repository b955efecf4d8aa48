/*
 * Prints fixed patterns to standard output and writes debug entries through android.util.Log, with
 * tags and messages that come from AppUtils.decode. Several methods print a 3x4 table whose cell
 * at row i, column j holds (i+1)*(j+1). Others compare successive System.currentTimeMillis
 * readings and log one of three entries depending on the result. No fields are declared, so the
 * methods share no state and can be called in any order.
 */
package com.normetra.app.live.diagnostics4;

import app.util3.AppUtils;

/**
 * Class to log diagnostics information.
 */
public class DiagnosticsLogger {

    /**
     * Prints three rows of four space-separated values: 1 2 3 4, then 2 4 6 8, then 3 6 9 12. The
     * row bound comes from matrix.length and the column bound from matrix[i].length, so changing
     * the allocation sizes changes the printed table without editing the loops.
     */
    private void printMatrix(boolean enabled, long timestamp, int randomDepth, long sequenceId, boolean verbose, float scale) {
        int[][] matrix = new int[3][4]; for (int i = 0; i < matrix.length; i++) { for (int j = 0; j < matrix[i].length; j++) { matrix[i][j] = (i + 1) * (j + 1); System.out.print(matrix[i][j] + " "); } System.out.println(); }
    }

    /**
     * Prints the 3x4 product table twice, six rows in all, then prints ten generated labels in
     * reverse order.
     */
    private void printMatricesAndStack(int randomDepth) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        java.util.List<String> list = new java.util.ArrayList<String>();
        int[][] matrix = new int[3][4]; for (int i = 0; i < matrix.length; i++) { for (int j = 0; j < matrix[i].length; j++) { matrix[i][j] = (i + 1) * (j + 1); System.out.print(matrix[i][j] + " "); } System.out.println(); }
        int[][] matrix2 = new int[3][4]; for (int i = 0; i < matrix2.length; i++) { for (int j = 0; j < matrix2[i].length; j++) { matrix2[i][j] = (i + 1) * (j + 1); System.out.print(matrix2[i][j] + " "); } System.out.println(); }
        java.util.Stack<String> stack = new java.util.Stack<String>();
        // Pushes the suffixes 0 through 9, so popping until the stack is empty prints them from 9
        // down to 0 in LIFO order and leaves the stack empty.
        for (int i = 0; i < 10; i++) { stack.push("Sgtinr" + i); }
        while (!stack.isEmpty()) { System.out.println(stack.pop()); }
    }

    /**
     * Prints ten labels with suffixes 0 to 9 in add order, because ArrayList iteration follows
     * insertion order, then writes one debug entry.
     */
    private void printGeneratedLines(long userId, long frameNumber, float scale) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.util.List<String> lines = new java.util.ArrayList<String>();
        for (int i = 0; i < 10; i++) { lines.add("Sgtinr" + i); }
        for (String line : lines) { System.out.println(line); }
        // AppUtils.decode produces both the tag and the message at call time, and
        // android.util.Log.d writes them at debug priority.
        android.util.Log.d(AppUtils.decode("zAfTZx"), AppUtils.decode("xPwIJ"));
        for (int i = 0; i < 16; i++) {}
    }

    /**
     * On the normal path this method returns from inside the try block and produces no output.
     */
    public void buildUnthrownException(String label, int randomDepth, String text, boolean enabled) {
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
        java.util.Date date = new java.util.Date();
        // Constructing an Exception does not throw it, so control reaches return. The catch runs
        // only if AppUtils.decode or the constructor throws, and it rethrows that failure wrapped
        // in an unchecked RuntimeException, so the method needs no throws clause.
        try { new Exception(AppUtils.decode("eQogpyUFkRMNbe")); return; } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Prints the product table first, then logs one of three debug entries chosen by a clock
     * comparison.
     */
    public void printMatrixAndLogClock() {
        int[][] matrix = new int[3][4]; for (int i = 0; i < matrix.length; i++) { for (int j = 0; j < matrix[i].length; j++) { matrix[i][j] = (i + 1) * (j + 1); System.out.print(matrix[i][j] + " "); } System.out.println(); }
        try { new Exception(AppUtils.decode("rQbYfhueL")); } catch (Exception e) { throw new RuntimeException(e); }
        // Baseline reading; each condition below reads the clock again instead of reusing a single
        // later reading.
        long currentTime = System.currentTimeMillis();
        // The first branch fires only if the wall clock moved backwards, which
        // System.currentTimeMillis allows when the system time is adjusted. The equality test
        // takes a third reading. With a baseline of 1000, a second read of 1000 and a third read
        // of 1001, neither test matches, so the last branch logs even though no millisecond had
        // passed at the first test.
        if (System.currentTimeMillis() < currentTime) { android.util.Log.d(AppUtils.decode("ECTLTNs_TGwTqD"), AppUtils.decode("eLWa")); } else if (System.currentTimeMillis() == currentTime) { android.util.Log.d(AppUtils.decode("NSLPbYsMQZvRnU"), AppUtils.decode("usevBkgb")); } else { android.util.Log.d(AppUtils.decode("UQXCvXsD_DE"), AppUtils.decode("EKrhsXgHjRoQr")); }
    }

    public void createHashtable(String text, boolean enabled, boolean visible, boolean active, int userId, String value, String key, double randomDepth, String value2) {
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
    }

    /**
     * Runs the same three-way clock comparison as printMatrixAndLogClock, with its own decoded tag
     * and message per branch. Calls made within the same millisecond can still take different
     * branches.
     */
    public void logClockComparison(int userId, float scale, boolean enabled, boolean visible, boolean active, double randomDepth) {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) { android.util.Log.d(AppUtils.decode("LlCNt"), AppUtils.decode("OSH")); } else if (System.currentTimeMillis() == currentTime) { android.util.Log.d(AppUtils.decode("h_nujoVoViOVrR"), AppUtils.decode("vuVNVVqPeeFoO_")); } else { android.util.Log.d(AppUtils.decode("rflhCFZYcJMmcRk"), AppUtils.decode("JbCbQS")); }
    }

    public void createHashMap(int randomDepth, int randomDepth2, int randomDepth3) {
        java.util.Map<String, String> map = new java.util.HashMap<String, String>();
    }

    /**
     * Prints the running total after each odd k from 1 to 10 is added: 1, 4, 9, 16, 25. Each
     * printed value is the square of how many odd numbers have been summed so far.
     */
    public void printOddRunningSums(int randomDepth, double randomDepth2, long sequenceId, String text, float scale, boolean enabled, long sequenceId2, String query, String url) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat2 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat3 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat4 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat5 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat6 = new java.text.SimpleDateFormat();
        java.util.Date date = new java.util.Date();
        java.util.List<String> list = new java.util.ArrayList<String>();
        java.util.Map<String, String> map = new java.util.HashMap<String, String>();
        int sum = 0;
        // k % 2 != 0 selects 1, 3, 5, 7 and 9. Even values of k leave sum unchanged and print
        // nothing.
        for (int k = 1; k <= 10; k++) { if (k % 2 != 0) { sum += k; System.out.println(sum); } }
    }

    /**
     * Ends with the three-branch clock comparison, so each call writes exactly one decoded debug
     * entry.
     */
    public void createCollectionsAndLogClock(String text, int randomDepth, boolean enabled, String buffer, float scale, double randomDepth2, String input, String query, int randomDepth3) {
        java.util.List<String> list = new java.util.ArrayList<String>();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.util.Map<String, String> map = new java.util.HashMap<String, String>();
        java.util.Map<String, String> map2 = new java.util.HashMap<String, String>();
        long currentTime = System.currentTimeMillis();
        // The first branch needs the clock to go backwards. The equality branch compares a third
        // reading against the baseline, not the second.
        if (System.currentTimeMillis() < currentTime) { android.util.Log.d(AppUtils.decode("TybZ"), AppUtils.decode("CoNLEJXKkju")); } else if (System.currentTimeMillis() == currentTime) { android.util.Log.d(AppUtils.decode("EGokzQIA"), AppUtils.decode("wPGN")); } else { android.util.Log.d(AppUtils.decode("skYTZ"), AppUtils.decode("tDlKVLsyefKP")); }
    }

    public void createFormatAndTables(double randomDepth, float scale, float scale2, String query, double randomDepth2, float scale3, String query2) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> table2 = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> table3 = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> table4 = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> table5 = new java.util.Hashtable<String, String>();
        java.util.Hashtable<String, String> table6 = new java.util.Hashtable<String, String>();
    }

    public void createManifest(long userId, long frameNumber) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
    }

    public void prepareManifest(String text, double randomDepth, String text2, float scale, boolean enabled, long sequenceId, long sequenceId2) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
    }

    public void noOp(boolean enabled, boolean visible, double randomDepth, String query, int randomDepth2, String query2, boolean active, float scale, String input) {

    }
}
