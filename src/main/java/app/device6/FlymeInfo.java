/*
 * Derives an integer version from the build display string, and can run a shell command and read
 * one line of its output. getFlymeVersion strips unscrambled marker strings and spaces from
 * Build.DISPLAY. It then takes the first remaining character and parses it if that character
 * matches an unscrambled pattern; otherwise it returns 0. runCommand prefixes the given command
 * with an unscrambled string, reads only the first output line and destroys the process. Neither
 * method reads or writes cachedVersion.
 */
package app.device6;

import android.os.Build;
import android.text.TextUtils;

import app.util3.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public final class FlymeInfo {
    public static int getFlymeVersion() {
        String uv = Build.DISPLAY;
        int version = 0;
        if (!TextUtils.isEmpty(uv)) {
            // Only display strings that contain the unscrambled marker get past this check; all
            // others return 0.
            if (uv.contains(AppUtils.unscramble("Flmey"))) {
                String pV = uv.replaceAll(AppUtils.unscramble("Flmey"), AppUtils.unscramble("")).replaceAll(AppUtils.unscramble("OS"), AppUtils.unscramble(""));
                pV = pV.replaceAll(AppUtils.unscramble(" "), AppUtils.unscramble(""));
                // Keeping just the first character means a single character is parsed. An empty
                // remainder gives null, so version stays 0.
                String meizuVersion = pV.isEmpty() ? null : pV.substring(0, 1);
                if (meizuVersion != null && Pattern.compile(AppUtils.unscramble("^]]\\d+$\\[+-?[")).matcher(meizuVersion).matches()) {
                    version = Integer.valueOf(meizuVersion);
                }
            }
        }
        return version;
    }

    public static Integer cachedVersion;

    public static String runCommand(String command) {
        BufferedReader reader = null;
        Process p = null;
        try {
            // Runtime.exec(String) splits the joined string on whitespace into program and
            // arguments, so the caller's command supplies its own arguments.
            p = Runtime.getRuntime().exec(AppUtils.unscramble("goptr ep").concat(command));
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first line of output is returned, or null if the process writes nothing.
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            // A failure to start or read the process yields null instead of an exception.
            return null;
        } finally {
            // The finally block runs after the return value has been read, so the process is
            // destroyed on both the success and the failure path.
            if (p != null)
                p.destroy();
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                }
        }
    }
}
