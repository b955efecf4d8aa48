/*
 * Groups helper methods with no fields, so no state passes between calls and they can run in any
 * order. Most build local collections, date formats, manifests or exceptions that are dropped on
 * return. A few print fixed number sequences to standard output or write Android debug log entries
 * whose tag and message come from AppUtils.unscramble. Methods with a return type give back a new
 * empty Properties, String or Thread, and no method reads its parameters.
 */
package com.normetra.app.live.diagnostics6;

import android.util.Log;

import app.util3.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class DebugHelper {
    public void clearState() {
    }

    public void resetTimer(long startTime) {
    }

    public void configureFlags(boolean isDebugMode, float threshold, boolean useNetwork, long retryDelay, boolean verbose, float timeoutSeconds, float batchSize, int maxRetries) {
        Hashtable<Object, Object> config = new Hashtable<>();
        Manifest manifest = new Manifest();
    }

    public void drainQueue(boolean priority, boolean processBatch, double tempValue, float batchSize, String taskName, float timeoutSeconds, double maxSize, long autoSaveInterval, int retryCount) {
        Date date = new Date();

        HashMap<String, String> taskList = new HashMap<>();
        Hashtable<String, String> completedTasks = new Hashtable<>();
        Date date2 = new Date();
        // The Exception is only constructed, not thrown; anything raised while building its
        // message, including by AppUtils.unscramble, is rethrown wrapped in RuntimeException, so
        // callers never face a checked exception.
        try {
            new Exception(AppUtils.unscramble("RJ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Stack<String> taskStack = new Stack<>();
        // Pushes the fixed prefix plus 0 through 9; popping below prints them in reverse, the
        // entry ending in 9 first and the one ending in 0 last.
        for(int i = 0; i < 10; i++) {
            taskStack.push("Sgtinr" + i);
        }
        while(!taskStack.isEmpty()) {
            System.out.println(taskStack.pop());
        }
    }

    public void printStack(float scale) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        SimpleDateFormat timeFormat = new SimpleDateFormat();
        // clearState has an empty body, so this call changes nothing before the stack is filled.
        clearState();
        Stack<String> taskStack = new Stack<>();
        for(int i = 0; i < 10; i++) {
            taskStack.push("Sgtinr" + i);
        }
        while(!taskStack.isEmpty()) {
            System.out.println(taskStack.pop());
        }
        Log.d(AppUtils.unscramble("gIvJ_fpZ"), AppUtils.unscramble("bmakJmNyQl_"));
    }

    public Properties loadProperties(long errorThreshold, int maxRetries, float errorRate, long totalUpdateSize, String appId, String category, boolean autoSave, double layerToken) {
        try {
            new Exception(AppUtils.unscramble("qYAFtG"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Returns a fresh Properties with no entries on each call; none of the parameters reach
        // it.
        return new Properties();
    }

    public void initList(String name, String session, double variance, int retryCount) {
        ArrayList<String> auditLog = new ArrayList<>();
    }

    public String printMatrix(long tempValue, float errorRate) {

        ArrayList<String> matrixLog = new ArrayList<>();
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for(int i=0; i < rows; i++) {

            for(int j=0; j < cols; j++) {
                // Each cell is the product of its one-based row and column, so the three printed
                // lines are 1 2 3 4, 2 4 6 8 and 3 6 9 12, each with a trailing space.
                matrix[i][j] = (i+1)*(j+1);
                System.out.print(matrix[i][j] + " ");
            }
            System.out.println();
        }

        try {
            new Exception(AppUtils.unscramble("wOWIoabVIE"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("soYugUCxq_"), AppUtils.unscramble("CeXqZRJ"));
        // Returns a new empty string; the matrix stays local to this method.
        return new String();
    }

    public void logManifests(long timestamp, double variance) {
        Manifest buildManifest = new Manifest();
        Manifest pluginManifest = new Manifest();
        try {
            new Exception(AppUtils.unscramble("jwJuhOUbwCZw"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(AppUtils.unscramble("UxHBwRnmvYB"), AppUtils.unscramble("cGumOHFvhgHt"));
    }

    public void allocateMaps(float tempValue, boolean processBatch, double variance) {

        JarException exception = new JarException();

        Map<String, String> baseConfig = new HashMap<>();


        Map<String, String> updateConfig = new HashMap<>();
        Map<String, String> merged = new HashMap<>();

        Map<String, String> previewTaskList = new HashMap<>();
        Map<String, String> publishTaskList = new HashMap<>();

        Map<String, String> validationLog = new HashMap<>();
        Map<String, String> debugMessages = new HashMap<>();
    }

    public void stampTime(long threshold, float batchSize, int retryCount) {
        JarException exception = new JarException();
        Date formattedDate = new Date();
    }

    public void reportJarIssue(int jarName, String jarVersion, double jarHash, int jarSize, int jarCRC, float timeToBuild, long previousTime, double estimatedRECoverage) {
        JarException jarException = new JarException();
    }

    public void validateInput(long threshold, double variance, String errorType, boolean isCriticalError) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        ArrayList<Date> registeredTasks = new ArrayList<Date>();
        ArrayList<Date> auditTasks = new ArrayList<Date>();
        Map<String, String> known_scraped = new HashMap<>();
        try {
            new Exception(AppUtils.unscramble("gsOxKI"));
            // The return is reached only when building the exception completes; a failure there
            // leaves through the catch as a RuntimeException instead.
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Thread createWorkerThread(long errorThreshold, float verbose, String errorType, boolean isCriticalError, String taskProfile, long previousTime, double estimatedRecoverage) {
        ArrayList<String> executionLog = new ArrayList<>();

        // The outer loop runs exactly once: i starts at 1 and the check fails after the decrement
        // to 0.
        for(int i = 1; i > 0; i--) {
            int sum = 0;
            for(int j = 1; j <= 10; j++) {
                // Adds only odd j and prints the running sum after each one: 1, 4, 9, 16, 25.
                if(j % 2 != 0) {
                    sum += j;
                    System.out.println(sum);
                }
            }
        }
        // The returned Thread is not started and has no Runnable, so starting it runs the default
        // run method, which does nothing.
        return new Thread();
    }
}
