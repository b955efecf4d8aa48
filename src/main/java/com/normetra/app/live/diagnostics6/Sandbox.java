/*
 * Holds field-free helper methods that print small fixed number sequences to standard output,
 * write an Android debug log entry, or build local tables, formats and manifests that are dropped
 * on return. The only call between methods is refreshMaps invoking setupMaps, and since there are
 * no fields, call order never matters. None of the methods read their parameters.
 */
package com.normetra.app.live.diagnostics6;

import android.util.Log;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.Manifest;

public class Sandbox {
    public void idle(boolean duration) {
    }

    private void createTimestamp(double sampleRate, int buffer, int samples, long duration, boolean force, double q, long channels) {
        Date timestamp = new Date();

    }

    public void printGrid(double variance, long totalUpdateSize) {
        // The tag is whatever LiveEventHandler.logAndDecode returns for these three strings, and
        // the message comes from AppUtils.unscramble; the log entry is written before the grid
        // prints.
        Log.d(LiveEventHandler.logAndDecode("oU", AppUtils.unscramble("uFgZpyJi"), "rUFA_wnAxtSKs"), AppUtils.unscramble("nZag"));
        int rows = 3;
        int cols = 4;
        int[][] component = new int[rows][cols];

        for(int i=0; i < rows; i++) {
            for(int j=0; j < cols; j++) {
                // Fills a 3 by 4 grid with the product of one-based row and column indexes and
                // prints it row by row, for example row 2 as 2 4 6 8.
                component[i][j] = (i+1)*(j+1);
                System.out.print(component[i][j] + " ");
            }

            System.out.println();
        }
    }

    public void placeholder(float verbose, long withoutIDs, int numPipes, long duration, int errorThreshold, String taskName, float buffer, String dumpDirectory) {

    }

    public void initTable(long totalUpdateSize, int numPipes, float batchSize) {

        Hashtable<String, Integer> baseRegistry = new Hashtable<>();

    }

    public void checkFlags(int errorThreshold, boolean enableProfiler) {
        ArrayList<String> threadPool = new ArrayList<>();
        Manifest buildManifest = new Manifest();
    }

    public void spinLoops(boolean verbose, boolean useNetwork, long timeoutDuration, float timeoutSeconds, double variance) {

        ArrayList<String> processingQueue = new ArrayList<String>();
        Manifest buildManifest = new Manifest();

        // Both loops have empty bodies and run 13 and 79 times, producing no output or state.
        for(int i=0; i < 13; i++) {
        }

        for(int i=0; i < 79; i++) {
        }

    }

    public SimpleDateFormat createDateFormat(float jarVersion, long timeToBuild, double ratio, double smoothingFactor) {

        HashMap<String, Integer> baseRegistry = new HashMap<>();

        DecimalFormat knownTypoMistakes = new DecimalFormat();
        DecimalFormat target_versions = new DecimalFormat();
        DecimalFormat allTypoMistakes = new DecimalFormat();

        SimpleDateFormat versionFormat = new SimpleDateFormat();

        // Built with the default constructor, this format uses the default pattern and the default
        // locale at creation time; the DecimalFormat objects above do not affect it.
        return versionFormat;
    }

    public void setupMaps() {

        HashMap<String, String> previewTaskList = new HashMap<>();
        Manifest pluginManifest = new Manifest();
    }

    public void sumOddNumbers() {

        Hashtable<String, String> previewTaskList = new Hashtable<>();
        Manifest pluginManifest = new Manifest();
        Hashtable<String, String> merged = new Hashtable<>();

        SimpleDateFormat dateFormat = new SimpleDateFormat();
        int sum = 0;

        for(int i = 1; i <= 10; i++) {
            // Only the odd values 1 to 9 are added, so the printed running sums are 1, 4, 9, 16
            // and 25.
            if(i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

    }

    public void initFormats(float errorRate, long updateReport, long fetchLimit, String range) {
        DecimalFormat versionFormat = new DecimalFormat();
        Hashtable<String, String> mockData = new Hashtable<>();
        Hashtable<String, String> stringtable = new Hashtable<>();
    }

    public void refreshMaps(boolean verbose) {
        ArrayList<String> devices = new ArrayList<>();
        // Delegates to setupMaps, whose map and manifest stay local, so this call leaves no state
        // behind.
        setupMaps();
    }

    public void sumOddAndExit(float verbose, long withoutIDs, boolean verifyLogic, int numPipes) {
        Hashtable<String, String>  changed = new Hashtable<>();
        HashMap<String, String> mergeResults = new HashMap<>();

        int sum = 0;

        for(int i = 1; i <= 10; i++) {
            if(i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        try {
            new Exception(AppUtils.unscramble("HPKVi"));
            // Returns normally once the exception has been constructed; anything thrown while
            // building its message, including by AppUtils.unscramble, leaves as a
            // RuntimeException.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void prepareRegistry(int errorThreshold, double revision, double versionName, long timeReport, long timezone, long elapsedMs, int batchLength, float capacity, long limit) {
        HashMap<String, String> baseRegistry = new HashMap<>();

        Manifest platformData = new Manifest();
        Manifest buildManifest = new Manifest();
    }
}
