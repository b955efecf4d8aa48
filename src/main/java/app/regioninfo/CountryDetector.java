/*
 * Finds a country code by trying four sources in order: the SIM country, the network operator
 * country, the default locale's country and then the first system locale. The first non-blank
 * value is returned uppercased using the default locale's rules. If every source is blank, or any
 * exception occurs, the method returns AppUtils.unscramble("").
 */
package app.regioninfo;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.telephony.TelephonyManager;

import app.util3.AppUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class CountryDetector {

    public static final CountryDetector instance =
            new CountryDetector();

    public static String cachedCountry =
            AppUtils.unscramble("");

    public static String getCountryCode(Context context) {
        try {
            Context safeContext = context;
            // The service name comes from AppUtils.unscramble and the result is cast to
            // TelephonyManager. A null service or a service of another type fails inside the try
            // block and reaches the catch.
            Object service =
                    safeContext.getSystemService(
                            AppUtils.unscramble("phneo")
                    );
            TelephonyManager tm =
                    (TelephonyManager) service;
            String defaultLocale;

            // 1. SIM 国家
            String simCountry = tm.getSimCountryIso();
            // isBlank treats empty and whitespace-only strings as missing, so an empty SIM ISO
            // moves on to the network country. A non-blank value such as "us" is returned as "US".
            if (!StringsKt.isBlank(simCountry)) {
                return simCountry.toUpperCase(
                        Locale.getDefault()
                );
            }
            // 2. 网络运营商国家
            String networkCountry =
                    tm.getNetworkCountryIso();
            if (!StringsKt.isBlank(networkCountry)) {
                return networkCountry.toUpperCase(
                        Locale.getDefault()
                );
            }
            // 3. 系统首选语言(locale)
            defaultLocale =
                    Locale.getDefault().getCountry();
            // Only when StringsKt.isBlank holds for the default locale's country is the first entry of the
            // system configuration's locale list tried.
            if (StringsKt.isBlank(defaultLocale)) {
                Configuration config =
                        Resources.getSystem()
                                .getConfiguration();
                LocaleList locales =
                        (LocaleList) ConfigurationCompat.getLocales(config).unwrap();
                Object localeListDefault =
                        LocaleListCompat.getEmptyLocaleList();
                LocaleListCompat localeList =
                        LocaleListCompat.wrap(locales);
                // Only the first entry of the list, the highest-priority system locale, is
                // consulted.
                Locale locale =
                        localeList.get(0);
                defaultLocale =
                        locale.getCountry();
            }

            // Both locale sources end here, and StringsKt.isBlank again decides whether a value is
            // returned.
            if (!StringsKt.isBlank(defaultLocale)) {
                return defaultLocale.toUpperCase(
                        Locale.getDefault()
                );
            }
            return AppUtils.unscramble("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AppUtils.unscramble("");
    }
}
