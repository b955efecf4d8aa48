/*
 * Prints fixed integer patterns to standard output and writes debug entries through
 * android.util.Log. At the centre is the 3x4 table whose cell at row i, column j holds
 * (i+1)*(j+1). dumpDefaultMatrix reaches that table through logAndPrintMatrix, while
 * printOddNumbersAndMatrix and spinAndPrintMatrix print it directly. Other methods print ten
 * generated labels or map entries, compare clock readings before logging, or construct exceptions
 * without throwing them. The class has no fields, so calls do not depend on one another or on
 * their order.
 */
package com.normetra.app.live.diagnostics4;

import app.util3.AppUtils;

/**
 * Class to dump matrix information.
 */
public class MatrixDumper {

    /**
     * Passes fixed flags, the number 4502 and three decoded strings to logAndPrintMatrix. The
     * output comes from that method's decoded log strings and fixed loop bounds, so this call
     * prints the standard table.
     */
    private void dumpDefaultMatrix(String text, String value, double randomDepth, boolean enabled, String value2) {
        logAndPrintMatrix(false, false, false, AppUtils.decode("sW"), AppUtils.decode("UyYOtujqs"), 4502, AppUtils.decode("Kr"));
    }

    /**
     * Writes one decoded debug entry before printing the rows 1 2 3 4, then 2 4 6 8, then 3 6 9
     * 12, each value followed by a space.
     */
    public void logAndPrintMatrix(boolean enabled, boolean visible, boolean active, String text, String query, int randomDepth, String query2) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        android.util.Log.d(AppUtils.decode("eceQdILfA_W_SUC"), AppUtils.decode("JHAS_juLoLNxp"));
        int[][] matrix = new int[3][4]; for (int i = 0; i < matrix.length; i++) { for (int j = 0; j < matrix[i].length; j++) { matrix[i][j] = (i + 1) * (j + 1); System.out.print(matrix[i][j] + " "); } System.out.println(); }
    }

    public void createDateFormats(boolean enabled, long sequenceId, long sequenceId2) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat2 = new java.text.SimpleDateFormat();
    }

    /**
     * Prints 1, 3 and 5 one per line from the fixed array, then prints the product table. Each
     * call returns a new empty StringBuilder, so no two callers share a builder.
     */
    public StringBuilder printOddNumbersAndMatrix() {
        int[] array = {1, 2, 3, 4, 5}; for (int i : array) { if (i % 2 != 0) { System.out.println(i); } }
        int[][] matrix = new int[3][4]; for (int i = 0; i < matrix.length; i++) { for (int j = 0; j < matrix[i].length; j++) { matrix[i][j] = (i + 1) * (j + 1); System.out.print(matrix[i][j] + " "); } System.out.println(); }
        return new StringBuilder();
    }

    public void createManifestAndDates(String text, boolean enabled, double randomDepth, long sequenceId, double randomDepth2, float scale, String query, double randomDepth3, boolean visible) {
        java.util.jar.Manifest manifest = new java.util.jar.Manifest();
        java.util.jar.JarException jarException = new java.util.jar.JarException();
        java.util.Date date = new java.util.Date();
        java.util.Date date2 = new java.util.Date();
        java.util.Date date3 = new java.util.Date();
        java.util.Date date4 = new java.util.Date();
        java.util.Date date5 = new java.util.Date();
        java.util.Date date6 = new java.util.Date();
        java.util.Date date7 = new java.util.Date();
    }

    public void createDecimalFormat(float scale, boolean enabled, int randomDepth, double randomDepth2, long sequenceId) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
    }

    public void createDateAndFormat(String text, double randomDepth) {
        java.util.Date date = new java.util.Date();
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
    }

    public void createTableAndFormat(int randomDepth, long sequenceId, float scale, double randomDepth2, long sequenceId2, float scale2, int randomDepth3, long sequenceId3) {
        java.util.Hashtable<String, String> table = new java.util.Hashtable<String, String>();
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
    }

    /**
     * Builds a map of ten distinct keys, the prefix with suffixes 0 to 9, each mapped to its
     * index, so the map ends with ten entries. HashMap iteration follows hash order rather than
     * insertion order, so the lines need not run from 0 to 9. Each entry prints as key=value.
     */
    public void printGeneratedMap(double randomDepth, boolean enabled, float scale, long sequenceId, String text, long sequenceId2, long sequenceId3, double randomDepth2, double randomDepth3) {
        java.util.Date date = new java.util.Date();
        java.util.Date date2 = new java.util.Date();
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        java.text.DecimalFormat decimalFormat2 = new java.text.DecimalFormat();
        java.text.DecimalFormat decimalFormat3 = new java.text.DecimalFormat();
        java.text.DecimalFormat decimalFormat4 = new java.text.DecimalFormat();
        java.text.DecimalFormat decimalFormat5 = new java.text.DecimalFormat();
        java.text.DecimalFormat decimalFormat6 = new java.text.DecimalFormat();
        java.text.DecimalFormat decimalFormat7 = new java.text.DecimalFormat();
        java.text.DecimalFormat decimalFormat8 = new java.text.DecimalFormat();
        java.util.Date date3 = new java.util.Date();
        java.util.Map<String, Integer> map = new java.util.HashMap<String, Integer>();
        for (int i = 0; i < 10; i++) { map.put("Kye" + i, i); }
        for (java.util.Map.Entry<String, Integer> entry : map.entrySet()) { System.out.println(entry); }
        // Logged only after every map entry has been printed.
        android.util.Log.d(AppUtils.decode("GLPLZVygK"), AppUtils.decode("ga"));
    }

    public void createDateFormatsAndLog(boolean enabled, double randomDepth, float scale, boolean visible, long sequenceId, long sequenceId2, float scale2) {
        java.util.Date date = new java.util.Date();
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat2 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat3 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat4 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat5 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat6 = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat dateFormat7 = new java.text.SimpleDateFormat();
        // The single debug entry is written after the formatter objects are built.
        android.util.Log.d(AppUtils.decode("cxnnJZpW"), AppUtils.decode("DfEsyu_v"));
    }

    /**
     * Prints the ten generated labels in add order, suffix 0 through 9, one per line.
     */
    public void printGeneratedLines(boolean enabled, boolean visible, float scale, long sequenceId) {
        java.util.List<String> lines = new java.util.ArrayList<String>();
        for (int i = 0; i < 10; i++) { lines.add("Sgtinr" + i); }
        for (String line : lines) { System.out.println(line); }
    }

    public void buildExceptionAndLog(double randomDepth, float scale, long sequenceId, double randomDepth2) {
        // The Exception is built but not thrown, so execution falls through to the log call. A
        // failure inside AppUtils.decode or the constructor would surface as a RuntimeException
        // and skip the log.
        try { new Exception(AppUtils.decode("AuasNjggIN")); } catch (Exception e) { throw new RuntimeException(e); }
        // The tag is assembled from a literal prefix, a decoded middle and a literal suffix, while
        // the message is fully decoded.
        android.util.Log.d("WPHQFhQ" + AppUtils.decode("fgvIoYTv") + "Ey_m", AppUtils.decode("NNBOaCiL"));
    }

    /**
     * Logs one entry chosen by a clock comparison, then returns from inside the try block. The
     * catch wraps only failures raised while building the Exception.
     */
    public void logClockComparison(float scale, String text, boolean enabled, boolean visible, float scale2) {
        long currentTime = System.currentTimeMillis();
        // With a baseline of 1000, a second read of 1000 and a third read of 1000, the middle
        // branch logs. If the third read returns 1001, the last branch logs instead.
        if (System.currentTimeMillis() < currentTime) { android.util.Log.d(AppUtils.decode("njr"), AppUtils.decode("zbMdUUtWzrk")); } else if (System.currentTimeMillis() == currentTime) { android.util.Log.d(AppUtils.decode("mLhgAgQmhgf"), AppUtils.decode("lxPBwjLAQWo_uT")); } else { android.util.Log.d(AppUtils.decode("AIAL"), AppUtils.decode("EwWSIJeX")); }
        try { new Exception(AppUtils.decode("nlipGlv")); return; } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Prints the product table once the counting loop has finished.
     */
    public void spinAndPrintMatrix(double randomDepth, boolean enabled, boolean visible, int randomDepth2, boolean active, String text, float scale) {
        for (int i = 0; i < 97; i++) {}
        int[][] matrix = new int[3][4]; for (int i = 0; i < matrix.length; i++) { for (int j = 0; j < matrix[i].length; j++) { matrix[i][j] = (i + 1) * (j + 1); System.out.print(matrix[i][j] + " "); } System.out.println(); }
    }
}
