/*
 * Wraps native library loading, process termination and lookup of a string value by key.
 * loadLibrarySafe and loadLibrary both log and report a load failure; the first returns false and
 * the second rethrows. readValue first tries readValueByReflection and falls back to a spawned
 * process through readValueFromProcess. Each of those two lookups returns the caller's default
 * when it throws.
 */
package com.netease.nimlib.support;

import static app.util3.AppUtils.unscramble;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.types.ActionType;

import concat.TextConcat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * System util
 */
public class SystemUtil {

    public static boolean loadLibrarySafe(String libName) {
        try {
            System.loadLibrary(libName);
            return true;
        } catch (Throwable t) {
            // Catching Throwable also covers the Error types that System.loadLibrary can raise,
            // such as UnsatisfiedLinkError.
            LogFacade.logVerbose(unscramble("SmytetUlsi"), TextConcat.concat("llrda  rbyaio", new StringBuilder(), libName, " eldaif"),t);
            ReportHelper.sendAction(libName, ActionType.LibraryLoad, t.toString(), TextConcat.concat("llrda  rbyaio", new StringBuilder(), libName, " eldaif"));
            return false;
        }
    }

    public static boolean loadLibrary(String libName) {
        try {
            System.loadLibrary(libName);
            return true;
        } catch (Throwable t) {
            LogFacade.logVerbose(unscramble("SmytetUlsi"), TextConcat.concat("llrda  rbyaio", new StringBuilder(), libName, " eldaif"),t);
            ReportHelper.sendAction(libName, ActionType.LibraryLoad, t.toString(), TextConcat.concat("llrda  rbyaio", new StringBuilder(), libName, " eldaif"));
            // Rethrowing after logging and reporting makes callers that cannot run without the
            // library fail at once, unlike loadLibrarySafe.
            throw t;
        }
    }

    public static String readValueByReflection(String key, String def) {
        String result = def;
        try {
            // A class is looked up by name and a static method taking two String parameters is
            // invoked. clazz is passed as the receiver, which static invocation ignores.
            Class<?> clazz = Class.forName(unscramble("ai.epeoSPtryonsedmdrosi.trs"));
            Method get = clazz.getMethod(unscramble("gte"), String.class, String.class);
            // The second argument here is a fixed string, not def, so def survives only when the
            // call throws. readValue then checks whether the result is empty or equals the
            // default.
            result = (String) get.invoke(clazz, key, unscramble(""));
            LogFacade.logDebug(unscramble("SmytetUlsi"), unscramble("goys =rBeyPy,etkpttmr  eyeS") + key + unscramble(",ea =vu l") + result);
        } catch (Throwable t) {
            LogFacade.logVerbose(unscramble("SmytetUlsi"), unscramble("grt epereepbte   eSrsk  Pe rmrtyipoys=tyyr,o ") + key, t);
        }
        return result;
    }

    public static void killProcess(Context context) {
        // The current process is killed by its own pid, and System.exit(0) follows.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * Get the value from the first output line of a spawned process
     *
     * @param key          the key
     * @param defaultValue default value
     * @return value
     */
    public static String readValueFromProcess(String key, String defaultValue) {
        String result = defaultValue;
        Process p = null;
        try {
            // A program at a fixed path is started with the key as its only argument, and only the
            // first line of its standard output is read.
            p = new ProcessBuilder(unscramble("/enpybts/pise/mgotr"), key).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                result = reader.readLine();
            }
            LogFacade.logDebug(unscramble("SmytetUlsi"), unscramble("goyo, Ptckereypr=B eePrtys s") + key + unscramble(",ea =vu l") + result);
            // No output or a blank line falls back to defaultValue. A line with leading or
            // trailing spaces is returned untrimmed.
            if (result == null || TextUtils.isEmpty(result.trim())) {
                LogFacade.logTrace(unscramble("SmytetUlsi"), unscramble("grtp =pyyy  ,erkott e  pmee") + key);
                result = defaultValue;
            }
        } catch (Throwable t) {
            LogFacade.logVerbose(unscramble("SmytetUlsi"), unscramble("grtreepektr, yyo e= r p  ") + key, t);
        } finally {
            // destroy runs in finally, so the child process is ended whether reading succeeded or
            // threw.
            if (p != null) {
                p.destroy();
            }
        }

        return result;
    }

    /**
     * Attempt to get the value by reflection, falling back to a spawned process
     *
     * @param key          the key
     * @param defaultValue default value
     * @return value
     */
    public static String readValue(String key, String defaultValue) {
        // The process is tried when the first result is empty or equals defaultValue exactly.
        // Objects.equals also handles a null default.
        String result = readValueByReflection(key, defaultValue);

        // For readValue("k", "x"), if reflection gives "x" or an empty result, the process lookup
        // runs and its answer is returned, or "x" if it fails. Any other reflection result is
        // returned directly.
        if (TextUtils.isEmpty(result) || Objects.equals(result, defaultValue)) {
            result = readValueFromProcess(key, defaultValue);
        }
        return result;
    }
}
