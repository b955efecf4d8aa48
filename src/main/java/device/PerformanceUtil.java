/*
 * Sorts the device into a performance level from 0 to 3. A listed Build.MODEL name gives the level
 * straight away. Otherwise one level comes from total RAM and another from the largest number read
 * from a set of per-index system files, or from a keyed line in another file when those give
 * nothing. The hardware string picks the threshold table for that second level. The two levels are
 * combined and the result is cached. The helpers and the filter serve only these reads.
 */
package device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.util3.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class PerformanceUtil {
    /**
     * -1 means not yet computed. Only the combined result is stored here, so a model-name match is
     * worked out again on every call.
     */
    public static int cachedLevel = -1;

    // Accepts names made of a three-character prefix followed only by digits
    public static final FileFilter NUMBERED_NAME_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            String str = file.getName();

            // A name made of the prefix alone also passes, because the digit loop then runs zero
            // times.
            if (str.startsWith(AppUtils.unscramble("cup"))) {
                for (int i = 3; i < str.length(); ++i) {
                    if (!Character.isDigit(str.charAt(i))) {
                        return false;
                    }
                }

                return true;
            }
            return false;
        }
    };

    /**
     * Returns one more than the number parsed from the third character of the first line when that
     * line matches the pattern, so a number 7 there gives 8. It returns -1 for an empty file, a
     * non-matching line or an I/O error.
     */
    public static int readFirstLineIndex(String pathP) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(pathP);
            BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));

            String line = localBufferedReader.readLine();
            localBufferedReader.close();

            int index = -1;

            if ((line != null) && (line.matches(AppUtils.unscramble("0]\\[d$-+")))) {
                index = 1 + Integer.valueOf(line.substring(2)).intValue();
            }

            return index;
        } catch (IOException e) {
            return -1;
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Scans from start to the end of the current line for the first digit and parses the run of
     * digits that begins there. Example: bytes " : 1804\n" from start 0 give 1804. It returns -1
     * when a newline or the buffer end comes before any digit.
     */
    public static int parseNumber(byte[] bytes, int start) {
        for (int i = start; i < bytes.length; i++) {
            if (bytes[i] == 10) {
                break;
            }
            if (Character.isDigit(bytes[i])) {
                int j = i + 1;
                while ((j < bytes.length) && (Character.isDigit(bytes[j]))) {
                    j++;
                }
                // With hibyte 0 this String constructor maps each byte to the char of the same
                // value, which is enough for ASCII digits.
                return Integer.parseInt(new String(bytes, 0, i, j - i));
            }
        }
        return -1;
    }

    /**
     * Works out the level once and returns the cached value on later calls, except on the
     * model-match path, which returns before caching.
     */
    public static int getPerformanceLevel(Context context) {
        if (cachedLevel > -1) {
            return cachedLevel;
        }

        String singleName = AppUtils.unscramble("");
        String str = Build.MODEL;
        if (str != null) {
            singleName = str;
        }

        int singleNameMatch = -1;
        // The lists are checked from level 3 down, so a model that appears in more than one list
        // gets the highest of its levels.
        for (String level3Name : LEVEL3_MODELS) {
            if (level3Name.equals(singleName)) {
                singleNameMatch = 3;
                break;
            }
        }
        if (singleNameMatch == -1) {
            for (String level2Name : LEVEL2_MODELS) {
                if (level2Name.equals(singleName)) {
                    singleNameMatch = 2;
                    break;
                }
            }
        }
        if (singleNameMatch == -1) {
            for (String level1Name : LEVEL1_MODELS) {
                if (level1Name.equals(singleName)) {
                    singleNameMatch = 1;
                    break;
                }
            }
        }

        if (Global.enabled()) {
            Log.i(AppUtils.unscramble("DesUvliecti"),
                    AppUtils.unscramble("saieepvi=ecDcl") + singleNameMatch);
        }
        // A model match is returned directly and not cached
        if (singleNameMatch >= 0) {
            return singleNameMatch;
        }
        // getMemoryInfo fills this object in place, and totalMem is then read from it in bytes.
        ActivityManager.MemoryInfo dalvikMallocSize = new ActivityManager.MemoryInfo();
        ((ActivityManager) context
                .getSystemService(AppUtils.unscramble("aiitvyct")))
                .getMemoryInfo(dalvikMallocSize);

        // Total RAM in MiB sets the first level. Each limit comes from Global.settings when it is
        // non-null and from the written default otherwise. Example with the defaults: 3000 MiB is
        // above 2048 and at most 3072, so the level is 1; anything above the fourth limit gives 4.
        long l = dalvikMallocSize.totalMem / 1048576L;
        int level3Side;
        if (l <= (Global.settings != null ? Global.settings.lowLimit : 2048)) {
            int finalLevel = 0;
            level3Side = finalLevel;
        } else {
            if (l <= (Global.settings != null ? Global.settings.midLimit : 3072)) {
                int finalLevel = 1;
                level3Side = finalLevel;
            } else {
                if (l <= (Global.settings != null ? Global.settings.highLimit : 4096)) {
                    int finalLevel = 2;
                    level3Side = finalLevel;
                } else {
                    if (l <= (Global.settings != null ? Global.settings.topLimit : 6144)) {
                        int finalLevel = 3;
                        level3Side = finalLevel;
                    } else {
                        int baseCPU = 4;
                        level3Side = baseCPU;
                    }
                }
            }
        }

        // Keeps the text after the separator on the file's last line when that line contains the
        // key, and otherwise falls back to Build.HARDWARE. A last line without the separator
        // throws on the [1] index; that exception is caught and printed like a read failure, and
        // the fallback is used.
        String hardAndSoft = null;
        try (FileReader localFileReader = new FileReader(AppUtils.unscramble("//noicoupfrcp"));
             BufferedReader localBufferedReader = new BufferedReader(localFileReader)) {
            String lastLine = AppUtils.unscramble("");

            String newLine;

            while ((newLine = localBufferedReader.readLine()) != null) {
                lastLine = newLine;
            }

            if (lastLine.contains(AppUtils.unscramble("Hadrwear"))) {
                hardAndSoft = lastLine.split(AppUtils.unscramble(":\\s+"), 2)[1];
            }
        } catch (FileNotFoundException localFileNotFoundException) {
            localFileNotFoundException.printStackTrace();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        if (hardAndSoft == null) {
            hardAndSoft = Build.HARDWARE;
        }
        // Largest value read from the numbered files, -1 when nothing could be read
        int maxValue = -1;

        try {
            // The loop bound is worked out again on every pass, from the first file, then the
            // second, then the count of matching names in a directory. The loop ends once m
            // reaches it. A SecurityException or a null listing from a missing directory sets it
            // to -1, which ends the loop at once.
            for (int m = 0; ; m++) {
                int indexCount;
                try {
                    indexCount = readFirstLineIndex(AppUtils.unscramble("/descol/se/bespivtssme/syypusc/i"));
                    if (indexCount == -1) {
                        indexCount = readFirstLineIndex(AppUtils.unscramble("/descrte/mpsit/yspnsevuce/es/ys"));
                    }
                    if (indexCount == -1) {
                        indexCount = new File(AppUtils.unscramble("/descyiyp///etsssmsce/vu")).listFiles(NUMBERED_NAME_FILTER).length;
                    }

                } catch (SecurityException localSecurityException) {
                    indexCount = -1;
                } catch (NullPointerException localNullPointerException) {
                    indexCount = -1;
                }
                if (m >= indexCount) {
                    break;
                }
                String str3 = AppUtils.unscramble("/descp/se/s//scpetymiucvyus") + m + AppUtils.unscramble("/rpo_cqnxpcmqufea/e_frfiu");
                File localFile = new File(str3);
                if ((localFile.exists()) && (localFile.canRead())) {
                    // Only the first 128 bytes are read. The leading digit run is parsed and the
                    // largest value across the indexes is kept. A file that starts with a
                    // non-digit gives an empty string, and its NumberFormatException is swallowed,
                    // so that index is skipped.
                    byte[] arrayOfByte = new byte[128];
                    FileInputStream localFileInputStream = new FileInputStream(localFile);
                    try {
                        localFileInputStream.read(arrayOfByte);
                        int k = 0;
                        while ((Character.isDigit(arrayOfByte[k])) && (k < 128)) {
                            k++;
                        }
                        Integer localInteger = Integer.parseInt(new String(arrayOfByte, 0, k));
                        if (localInteger > maxValue) {
                            maxValue = localInteger;
                        }
                    } catch (NumberFormatException localNumberFormatException) {
                    } finally {
                        localFileInputStream.close();
                    }
                }
            }
            // Fallback for when no per-index value was read. It scans the first 1024 bytes of
            // another file for a line that begins with the key and parses the number after it.
            // That number is multiplied by 1024 so that the shared division by 1024 below gives it
            // back unchanged.
            if (maxValue == -1) {
                FileInputStream localFileInputStream = new FileInputStream(AppUtils.unscramble("//noicoupfrcp"));
                try {
                    int lineValue = -1;
                    String str2 = AppUtils.unscramble("cHMzu p");
                    byte[] arrayOfByte = new byte[1024];
                    try {
                        int bytesRead = localFileInputStream.read(arrayOfByte);

                        // Look for a line starting with the key and parse the number after it
                        search:
                        for (int j = 0; j < bytesRead; j++) {
                            int bIndex = arrayOfByte[j];
                            // j == 0 lets the first line match. After a newline j is moved past
                            // it, so the key comparison starts on the next line's first byte.
                            if ((bIndex == 10) || (j == 0)) {
                                if (bIndex == 10) {
                                    j++;
                                }
                                for (int bI = j; bI < bytesRead; bI++) {
                                    int strIndex = bI - j;

                                    if (arrayOfByte[bI] != str2.charAt(strIndex)) {
                                        break;
                                    }
                                    if (strIndex == str2.length() - 1) {
                                        lineValue = parseNumber(arrayOfByte, bI);
                                        break search;
                                    }
                                }
                            }
                        }
                    } catch (IOException localIOException) {
                    } catch (NumberFormatException localNumberFormatException) {
                    }
                    // When the key is not found lineValue stays -1 and becomes -1024, which cannot
                    // beat -1, so maxValue stays -1.
                    lineValue *= 1024;
                    if (lineValue > maxValue) {
                        maxValue = lineValue;
                    }
                } finally {
                    localFileInputStream.close();
                }
            }
        } catch (IOException localIOException) {
            maxValue = -1;
        }

        // Example: 1804800 becomes 1762. An unknown value of -1 becomes 0, which is at most 1600
        // in every table below, so an unreadable value always ends at level 0.
        maxValue /= 1024;
        int i;
        // The hardware string picks one threshold table. The substring tests are tried in the
        // order written, and the first one that matches wins.
        if (!TextUtils.isEmpty(hardAndSoft)) {
            if ((hardAndSoft.contains(AppUtils.unscramble("qcom"))) || (hardAndSoft.contains(AppUtils.unscramble("Qolacmum")))) {
                if (hardAndSoft.contains(AppUtils.unscramble("MMS"))) {
                    if (maxValue <= 1600) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                } else if (maxValue <= 1600) {
                    i = 0;
                } else if (maxValue <= 2000) {
                    i = 1;
                } else if (maxValue <= 2500) {
                    i = 2;
                } else {
                    i = 3;

                }
            } else if ((hardAndSoft.contains(AppUtils.unscramble("hi"))) || (hardAndSoft.contains(AppUtils.unscramble("kiinr")))) {
                // On this startsWith path values above 2000 fall back to 0, so only the band 1601
                // to 2000 gives 1.
                if (hardAndSoft.startsWith(AppUtils.unscramble("hi"))) {
                    if ((maxValue <= 1600) || (maxValue > 2000)) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                } else if (maxValue <= 1600) {
                    i = 0;
                } else if (maxValue <= 2000) {
                    i = 1;
                } else if (maxValue <= 2500) {
                    i = 2;
                } else {
                    i = 3;
                }
            } else if (hardAndSoft.contains(AppUtils.unscramble("MT"))) {
                // Four characters from index 2 are read as a number to choose a table. A string of
                // 5 or fewer characters, or a slice that is not numeric, leaves j at -1 and uses
                // the first table. Example: a slice of 6000 is below 6771, so only 0 or 1 can come
                // out.
                int j = -1;
                if (hardAndSoft.length() > 5) {
                    String str1 = hardAndSoft.substring(2, 6);
                    try {
                        j = Integer.valueOf(str1);
                    } catch (NumberFormatException localNumberFormatException) {
                        localNumberFormatException.printStackTrace();
                    }
                }
                if (j == -1) {
                    if (maxValue <= 1600) {
                        i = 0;
                    } else if (maxValue <= 2200) {
                        i = 1;
                    } else if (maxValue <= 2700) {
                        i = 2;
                    } else {
                        i = 3;
                    }
                } else if (j < 6771) {
                    if (maxValue <= 1600) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                } else if (maxValue <= 1600) {
                    i = 0;
                } else if (maxValue <= 1900) {
                    i = 1;
                } else if (maxValue <= 2500) {
                    i = 2;
                } else {
                    i = 3;

                }
            } else {
                if (maxValue > 1600) {
                    if (maxValue <= 1950) {
                        i = 1;
                    } else if (maxValue <= 2500) {
                        i = 2;
                    } else {
                        i = 3;

                    }
                } else {
                    i = 0;
                }
            }

        } else if (maxValue > 1600) {
            if (maxValue <= 1950) {
                i = 1;
            } else if (maxValue <= 2500) {
                i = 2;
            } else {
                i = 3;

            }
        } else {
            i = 0;
        }
        // If either side is 0 the result is 0, and if either is 1 the result is 1; otherwise the
        // value-based level alone chooses between 2 and 3. Example: RAM level 2 with value level 3
        // gives 3, and RAM level 4 with value level 2 gives 2.
        if ((level3Side == 0) || (i == 0)) {
            cachedLevel = 0;
        } else if ((level3Side == 1) || (i == 1)) {
            cachedLevel = 1;
        } else if (i > 2) {
            cachedLevel = 3;
        } else {
            cachedLevel = 2;
        }
        if (Global.enabled()) {
            Log.i(AppUtils.unscramble("DesUvliecti"),
                    AppUtils.unscramble("l=eelv") + cachedLevel);
        }
        return cachedLevel;
    }

    /**
     * Exact, case-sensitive Build.MODEL names; a match returns that list's level with no further
     * measuring.
     */
    public static final String[] LEVEL3_MODELS = {
            AppUtils.unscramble("ML-AA0H0"),
            AppUtils.unscramble("VL-YA0K0"),
            AppUtils.unscramble("P o6xrPil e"),
    };

    /**
     * Names here map to level 1, but only after the level 3 and level 2 lists have failed to
     * match.
     */
    public static final String[] LEVEL1_MODELS = {
            AppUtils.unscramble(""),
    };

    /**
     * Names here map to level 2 and are checked only when no level 3 name matched.
     */
    public static final String[] LEVEL2_MODELS = {
            AppUtils.unscramble("PR 6O"),
            AppUtils.unscramble("P Rl7 PsOu"),
            AppUtils.unscramble("VA2020"),
            AppUtils.unscramble("Pielx"),
            AppUtils.unscramble("VA1388"),
            AppUtils.unscramble("P0AM0C"),
            AppUtils.unscramble("MJ0C92410")
    };
}
