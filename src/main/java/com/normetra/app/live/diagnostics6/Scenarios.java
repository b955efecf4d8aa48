/*
 * Collects field-free methods that write Android debug log entries, print fixed sequences to
 * standard output, or build local manifests, tables, formats and exceptions that are discarded on
 * return. logClockState, makeObject and runTimingDemo share one pattern: each takes a start time
 * from System.currentTimeMillis, then picks one of three log messages by rereading the clock.
 * Methods that return values give back a new empty String or a plain Object. Nothing is shared
 * between calls, so the methods can run in any order.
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
import java.util.List;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class Scenarios {
    private void logWithExceptions(float scale, long timestamp, float ratio, int count, boolean enabled, String label, int limit) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        SimpleDateFormat timeFormat = new SimpleDateFormat();
        // The eight JarException objects are only created and none is thrown, so control continues
        // to the log call.
        JarException firstException = new JarException();
        JarException secondException = new JarException();
        JarException thirdException = new JarException();
        JarException fourthException = new JarException();
        JarException fifthException = new JarException();
        JarException sixthException = new JarException();
        JarException seventhException = new JarException();
        JarException eighthException = new JarException();
        // The tag comes from LiveEventHandler.logAndDecode and the message from
        // AppUtils.unscramble; the loop after it has an empty body and runs 94 times.
        Log.d(LiveEventHandler.logAndDecode("OrlFpfsyMhs", AppUtils.unscramble("wIdmNzwjNeD"), "iMnQmEOhZkr"), AppUtils.unscramble("jwLXPeyZz"));
        for(int i = 0; i < 94; i++) {
        }
    }

    private void initPools(float verbose, double q, float smoothingFactor, int errorThreshold,
                           double sampleRate, double buffer, int dropCount, String hashValue, long hours) {

        Manifest pluginManifest = new Manifest();
        Hashtable<String, String> offlineMergeResult = new Hashtable<>();
    }

    private void sumOddValues(String reportName, float referenceExpected, double savePath, String profileName, double len, float step, long mapSize, boolean logicFailed, float generationRate) {

        JarException logList = new JarException();
        Hashtable<String, String> mergeResult = new Hashtable<>();
        int sum = 0;

        for(int i = 1; i <= 10; i++) {
            // Sums the odd values 1 to 9 and prints each running total: 1, 4, 9, 16, 25.
            if(i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

    }

    public void logClockState(float q, boolean duration) {
        JarException exception = new JarException();
        DecimalFormat relicAPIVersion = new DecimalFormat();
        JarException knownFeatures = new JarException();
        long relicStartTime = System.currentTimeMillis();
        // Each comparison reads the clock again, so the branches rest on separate readings. With a
        // start of 1000, a first reread of 1000 and a second of 1001, neither the less-than test
        // nor the equal test holds, and the last log runs. The less-than branch is taken only if
        // the wall clock moves backwards, since currentTimeMillis follows system time.
        if(System.currentTimeMillis() < relicStartTime) {
            Log.d(AppUtils.unscramble("wPoNDkUS"), AppUtils.unscramble("zsPo"));
        } else if(System.currentTimeMillis() == relicStartTime) {
            Log.d(AppUtils.unscramble("TOCx"), AppUtils.unscramble("SZjLppKGOB"));
        } else {
            Log.d(AppUtils.unscramble("ipSryBwrGhGjb"), AppUtils.unscramble("YdeDhOlMbYch"));
        }

    }

    public String buildEmpty(long updateReport, int numPipes) {
        Hashtable<String, Integer> staticCache = new Hashtable<>();

        SimpleDateFormat versionFormat = new SimpleDateFormat();

        for(int i = 0; i < 39; i++) {
        }

        // Returns a new empty string after a 39-pass loop with an empty body.
        return new String();
    }

    public void logWithDate(float jarVersion, String appName, boolean flag) {
        Date startDate = new Date();
        Hashtable<String, String> reverseLookup = new Hashtable<>();
        Log.d(AppUtils.unscramble("DjZMECTpqSpzhAo"), AppUtils.unscramble("Af"));

    }

    public void initHashtable(boolean verifyLogic) {
        Hashtable<String, String> payloads = new Hashtable<>();

    }

    public void initMap(String reportName, long updateReport, double profileName) {
        HashMap<String, String> rejectedTxns = new HashMap<>();
    }

    public void logSetup(long releaseDate, double version, double jarName, int componentCount, String config, int heapSize, double devices) {
        Hashtable<String, String> taskMap = new Hashtable<>();

        Log.d(AppUtils.unscramble("hsCJEihQ"), AppUtils.unscramble("V_EjMGj"));

    }

    public void initManifests(boolean usePool, boolean force) {
        Manifest buildMan = new Manifest();
        Manifest businessManifest = new Manifest();
        Manifest versionsManifest = new Manifest();

        HashMap<String, String> knownScrapedURLs = new HashMap<>();

    }

    private void logDecimal(boolean strict) {
        ArrayList<String> jaas_tweets_users = new ArrayList<>();
        DecimalFormat knownFeatures = new DecimalFormat();
        Log.d(AppUtils.unscramble("zqr"), AppUtils.unscramble("aVXKssaNszo"));
    }

    public Object makeObject(float releaseDate, int errorThreshold, boolean verifyLogic, int logLevel, float version, int dataLimit, boolean flag, double trial, float maxHeadroom) {
        JarException exception = new JarException();
        Manifest pluginMan = new Manifest();
        Manifest pluginManifest = new Manifest();

        // Uses the same three-way clock test as logClockState; the Object returned afterwards is
        // new and carries nothing from the parameters.
        long objectStartTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < objectStartTime) {
            Log.d(AppUtils.unscramble("PNnIwx"), AppUtils.unscramble("qMbInrNU"));
        } else if(System.currentTimeMillis() == objectStartTime) {
            Log.d(AppUtils.unscramble("ijqHPCGyZfPqN"), AppUtils.unscramble("LI_lLehQgWEke"));
        } else {
            Log.d(AppUtils.unscramble("iJCiuBqQqL"), AppUtils.unscramble("OFU"));
        }

        return new Object();
    }

    public void warmUpManifests(String jarName, long withoutIDs, long updateReport, long q, double variance, float maxHeadroom, String reportName, boolean verifyLogic, boolean useCache) {
        Manifest buildManifest = new Manifest();
        Manifest component = new Manifest();
        Manifest productionManifest = new Manifest();
        Manifest faulty_component = new Manifest();

        Manifest deploymentManifest = new Manifest();
        Manifest devManifest = new Manifest();

        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Manifest exclusionary_component = new Manifest();
        Manifest manifest = new Manifest();

    }

    public void runTimingDemo(float verbose, long withoutIDs, int dataLimit, long reportSize, boolean showHidden) {
        long startTime = System.currentTimeMillis();
        // The equal branch is typical when both reads fall within the same millisecond; the else
        // branch needs at least one millisecond to pass before the second reread.
        if(System.currentTimeMillis() < startTime) {
            Log.d(AppUtils.unscramble("FSKV"), AppUtils.unscramble("ZPLzjKGgiBYglQH"));
        } else if(System.currentTimeMillis() == startTime) {
            Log.d(AppUtils.unscramble("QjvuoSw"), AppUtils.unscramble("JQ"));
        } else {
            Log.d(AppUtils.unscramble("orFayNkfpaYsW"), AppUtils.unscramble("RZBf_uXUiQA"));
        }

        List<String> complexList = new ArrayList<>();
        // Items print in insertion order, the entry ending in 0 first and the one ending in 9
        // last, because the list is iterated front to back.
        for(int i = 0; i < 10; i++) {
            complexList.add("Sgtinr" + i);
        }
        for(String item : complexList) {
            System.out.println(item);
        }

        int rows = 3;
        int cols = 4;
        int[][] component = new int[rows][cols];

        for(int i=0; i < rows; i++) {
            for(int j=0; j < cols; j++) {
                // Prints the same 3 by 4 product grid as the other helpers, ending with the row 3
                // 6 9 12.
                component[i][j] = (i+1)*(j+1);
                System.out.print(component[i][j] + " ");
            }

            System.out.println();
        }

    }
}
