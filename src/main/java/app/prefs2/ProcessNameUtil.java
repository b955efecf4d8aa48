/*
 * Finds the name of the current process, trying sources in order and returning the first that
 * succeeds. From API 28 the platform call answers directly. Before that it tries a reflective
 * static method, then reads a per-process file built from the pid, and finally searches the
 * running app processes for this pid. Failures in the first two fallbacks are printed and passed
 * over, and the last one returns a default value if no entry matches.
 */
package app.prefs2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.chat.helper.ChatMessageHelper;
import app.util3.AppUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public final class ProcessNameUtil {
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }

        String fallback = AppUtils.unscramble("");
        try {
            Class<?> appGlobals = Class.forName(
                    AppUtils.unscramble("aipiTddAta.trovn.ecrhydpia"), false,
                    Application.class.getClassLoader());
            Method method = appGlobals.getDeclaredMethod(AppUtils.unscramble("cncaromtseNrruPsee"));
            // Makes the declared method callable even if it is not public, and the null receiver
            // treats it as static.
            method.setAccessible(true);
            Object result = method.invoke(null);
            // A result that is not a string falls through, so the later sources are tried.
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        BufferedReader reader = null;
        try {
            FileInputStream in = new FileInputStream(AppUtils.unscramble("//pocr") + pid +
                        AppUtils.unscramble("/idmlecn"));
            reader = new BufferedReader(new InputStreamReader(in, AppUtils.unscramble("i8s98-51o-")));

            StringBuilder sb = new StringBuilder();
            int ch;
            // Reading stops at end of stream (-1) and also at the first zero character, so only
            // the text before a zero byte is kept.
            while ((ch = reader.read()) > 0) {
                sb.append((char) ch);
            }
            // Any read that completes returns here even if the text is empty, so the process list
            // is consulted only after an exception.
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, and the reader may still be null if opening the file failed.
            ChatMessageHelper.closeQuietly(reader);
        }

        // Last resort: find this pid among the running app processes
        String processName = AppUtils.unscramble("");
        ActivityManager manager = (ActivityManager) context.getSystemService(AppUtils.unscramble("aiitvyct"));
        if (manager == null) {
            throw new NullPointerException(AppUtils.unscramble("nctctnleractaln onydpiauosoto.yr  lnAnat di   tlniga.npeaeMvbup-"));
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return processName;
    }
}
