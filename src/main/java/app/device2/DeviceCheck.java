/*
 * Reads device identity once, in the static initializer, when the class first loads. It caches
 * Build.BRAND in lower case and, only before Android O, loads a properties file from the system
 * root directory. It then looks up one property through a static getter found by reflection, and
 * get tries the loaded file first. isTargetManufacturer compares the lower-cased
 * Build.MANUFACTURER against a fixed name.
 */
package app.device2;

import android.os.Build;
import android.os.Environment;

import app.log.Logger;
import app.util3.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public final class DeviceCheck {

    public static final String brand;

    static {
        AppUtils.unscramble("m9");

        AppUtils.unscramble("M9");

        AppUtils.unscramble("mx");

        AppUtils.unscramble("MX");

        brand = Build.BRAND.toLowerCase();

        Properties properties = new Properties();
        FileInputStream inputStream = null;
        // From API level O on, properties stays empty, so every lookup in get falls through to the
        // reflected getter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                inputStream = new FileInputStream(new File(Environment.getRootDirectory(), AppUtils.unscramble("b.urdlppio")));
                properties.load(inputStream);
            } catch (Exception e) {
                // A missing or unreadable file is only logged at debug level, and whatever was
                // loaded, possibly nothing, is still used.
                Logger.Companion.getLogger().debug(AppUtils.unscramble("QeHrvlIeDeecpUiM"), AppUtils.unscramble("rfeeloir  derar"));
            } finally {
                // The stream is closed in finally so it is released whether or not loading failed.
                // A failure to close is only printed.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // A missing class or method throws here and is caught below as an error log, so class
            // initialization still completes.
            Method getMethod = Class
                    .forName(AppUtils.unscramble("ai.epeoSPtryonsedmdrosi.trs"))
                    .getDeclaredMethod(AppUtils.unscramble("gte"), String.class);

            String property = get(properties, AppUtils.unscramble("riiy..absddoldlpiu."), getMethod);

            if (property != null) {
                property.toLowerCase();
            }
        } catch (Exception e) {
            Logger.Companion.getLogger().error(AppUtils.unscramble("QeHrvlIeDeecpUiM"), AppUtils.unscramble("rSmeso Ptrdreee yraitrrspeo"), e);
        }
    }

    /**
     * Both sides are compared after toLowerCase with the default locale, so differences in letter
     * case do not matter.
     */
    public static boolean isTargetManufacturer() {
        return Build.MANUFACTURER.toLowerCase().equals(AppUtils.unscramble("xiioma"));
    }

    // Reads the key from the loaded properties, falling back to the reflected getter
    private static String get(Properties properties, String key, Method defaultProp) {
        // The getter is static, hence the null receiver. If neither source has the key, or the
        // invoke throws (a null Method included), the result is null.
        String value = properties.getProperty(key);
        if (value == null) {
            try {
                value = (String) defaultProp.invoke(null, key);
            } catch (Exception e) {
                value = null;
            }
        }
        return value;
    }
}
