/*
 * Keeps a fixed set of short codes and derives a trimmed tag from the first system locale.
 */
package app.util3;

import android.content.res.Resources;
import kotlin.collections.SetsKt;

import app.prefs2.LocaleUtil;

import java.util.Locale;
import java.util.Set;

public final class RegionUtil {
    public static final Set<String> ENTRIES = SetsKt.setOf(new String[]{AppUtils.unscramble("tr"), AppUtils.unscramble("eg"), AppUtils.unscramble("ma"), AppUtils.unscramble("sy"), AppUtils.unscramble("dz"), AppUtils.unscramble("jo"), AppUtils.unscramble("lb"), AppUtils.unscramble("sa"), AppUtils.unscramble("iq"), AppUtils.unscramble("uea"), AppUtils.unscramble("qa"), AppUtils.unscramble("bh"), AppUtils.unscramble("kw"), AppUtils.unscramble("om"), AppUtils.unscramble("az")});

    public static String getLocaleTag() {
        // Reads the system resources configuration rather than the app's, so an in-app locale
        // override is not reflected here.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        String localeTag = LocaleUtil.getLocaleTag(locale);
        // When the tag contains the separator string, only the text before its first occurrence is
        // returned; otherwise the full tag from LocaleUtil comes back.
        if (kotlin.text.StringsKt.contains(localeTag, AppUtils.unscramble("_"), false)) {
            return kotlin.text.StringsKt.substringBefore(localeTag, AppUtils.unscramble("_"), localeTag);
        }
        return localeTag;
    }
}
