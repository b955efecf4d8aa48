/*
 * Holds a file-name filter, three tables of names decoded when the class loads, and two parsers.
 * One parser pulls an integer out of raw bytes and the other reads one out of the first line of a
 * text file. The helpers keep no state and do not depend on each other, so they can be called in
 * any order.
 */
package app.live.support;

import app.util3.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class CpuInfo {

    // Accepts file names made of a fixed prefix followed by digits only
    public static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public final boolean accept(File file) {
            String name = file.getName();
            if (name.startsWith(AppUtils.decode("cup"))) {
                for (int i = 3; i < name.length(); i++) {
                    if (!Character.isDigit(name.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }

            return false;
        }
    };

    public static final String[] PLATFORM_NAMES = {AppUtils.decode("PR 6O"), AppUtils.decode("P Rl7 PsOu"),
            AppUtils.decode("VA2020"), AppUtils.decode("Pielx"), AppUtils.decode("VA1388"), AppUtils.decode("P0AM0C"),
            AppUtils.decode("MJ0C92410")};

    public static final String[] DEVICE_NAMES = {AppUtils.decode("ML-AA0H0"), AppUtils.decode("VL-YA0K0"),
            AppUtils.decode("P o6xrPil e")};

    public static final String[] DEFAULT_NAMES = {AppUtils.decode("")};

    // Parses the first run of digits from the start index up to the end of the line, or returns -1
    public static int parseFirstNumber(byte[] bArr, int i) {
        // Scanning stops at the first newline (byte 10), so only the current line is searched. For
        // the bytes "ab 12\n" starting at index 0, the digits at indexes 3 and 4 give 12.
        while (i < bArr.length) {
            byte b = bArr[i];
            if (b == 10) {
                break;
            }
            if (Character.isDigit(b)) {
                int i2 = i + 1;
                while (i2 < bArr.length && Character.isDigit(bArr[i2])) {
                    i2++;
                }
                // The four-argument String constructor maps each byte to one char with a zero high
                // byte, and the count i2 - i covers just the digit run.
                return Integer.parseInt(new String(bArr, 0, i, i2 - i));
            }
            i++;
        }
        return -1;
    }

    // Reads the first line of the file and, if it matches, returns the number after its first two characters plus one
    public static int readRangeCount(String str) {
        int count = -1;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(str);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = bufferedReader.readLine();
            bufferedReader.close();
            // A null line from an empty file skips parsing and keeps -1. When the pattern matches,
            // the text from index 2 onward is parsed and one is added, so a tail of "7" yields 8.
            if (line != null && line.matches(AppUtils.decode("0]\\[d$-+"))) {
                count = Integer.valueOf(line.substring(2)).intValue() + 1;
            }
        } catch (IOException e) {
            // A missing or unreadable file ends up here, closes the stream if it was opened, and
            // returns -1.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                }
            }
            return -1;
        } catch (Throwable th) {
            // Unchecked failures also close the stream before they propagate to the caller.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                }
            }
            throw th;
        }
        try {
            inputStream.close();
        } catch (IOException e) {
        }
        return count;
    }
}
