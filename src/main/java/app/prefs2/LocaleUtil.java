/*
 * Reports the current language and locale as codes, mapping some language codes through a fixed
 * alias table before returning them. The current locale is the first entry of the default locale
 * list. It falls back to the default Locale when the list is empty, its first entry is null, or
 * the lookup throws.
 */
package app.prefs2;

import app.live.dispatch.ErrorCodes;

import app.text.StringFieldAppender;

import android.content.Context;
import android.os.LocaleList;

import app.util3.AppUtils;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;


import kotlin.text.StringsKt;

public final class LocaleUtil {

    public static Locale getCurrentLocale() {
        try {
            return LocaleList.getDefault().size() > 0
                    ? LocaleList.getDefault().get(0) != null
                        ? LocaleList.getDefault().get(0)
                        : Locale.getDefault()
                    : Locale.getDefault();
        } catch (Exception e) {
            return Locale.getDefault();
        }
    }

    public static String getLocaleTag(Locale locale) {
        String language = locale.getLanguage();
        String mapped = LANGUAGE_ALIASES.get(language);
        if (mapped != null) {
            language = mapped;
        }
        String country = locale.getCountry();
        // A null or blank country leaves the tag as the aliased language alone, and otherwise the
        // normalized language and the country are joined with an underscore.
        if (country != null && !StringsKt.isBlank(country)) {
            language = StringFieldAppender.join("_", ErrorCodes.normalize(language), country);
        }
        return language;
    }

    public static String getLanguageCode() {
        String language = getCurrentLocale().getLanguage();
        String mapped = LANGUAGE_ALIASES.get(language);
        return mapped != null ? mapped : language;
    }

    public static String getLanguageFromContext(Context context) {
        // Reads the first locale of the context's configuration rather than the default list, so
        // the result can differ from getLanguageCode.
        String language = context.getResources().getConfiguration().getLocales()
                .get(0).getLanguage();
        String mapped = LANGUAGE_ALIASES.get(language);
        return mapped != null ? mapped : language;
    }

    /**
     * Keys are matched exactly against Locale.getLanguage results, and any code without an entry
     * passes through unchanged.
     */
    public static final Map<String, String> LANGUAGE_ALIASES = kotlin.collections.MapsKt.mapOf(new Pair[] {
            new Pair<>(AppUtils.unscramble("in"), AppUtils.unscramble("id")),
            new Pair<>(AppUtils.unscramble("iw"), AppUtils.unscramble("he")),
            new Pair<>(AppUtils.unscramble("ji"), AppUtils.unscramble("yi"))
    });
}
