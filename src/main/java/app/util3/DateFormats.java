/*
 * Builds several SimpleDateFormat objects in the default locale when the class loads and keeps
 * only one of them in the shared dateFormat field.
 */
package app.util3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    /**
     * Shared across callers; its pattern and locale are fixed at class load, so a later change of
     * default locale does not reach it.
     */
    public static final SimpleDateFormat dateFormat;

    static {
        new SimpleDateFormat(AppUtils.unscramble("MM"), Locale.getDefault());
        new SimpleDateFormat(AppUtils.unscramble("dd"), Locale.getDefault());
        new SimpleDateFormat(AppUtils.unscramble("MMdd-"), Locale.getDefault());
        dateFormat = new SimpleDateFormat(AppUtils.unscramble("yMy--yMdyd"), Locale.getDefault());
        new SimpleDateFormat(AppUtils.unscramble("yMy..yMdyd"), Locale.getDefault());
        new SimpleDateFormat(AppUtils.unscramble("yM mydmyHsdy:-MHs-:"), Locale.getDefault());
        new SimpleDateFormat(AppUtils.unscramble("yM mSyd:S-myH.dS:M-Hsys"), Locale.getDefault());
        new SimpleDateFormat(AppUtils.unscramble("yM mMHyH-mdd:y-y"), Locale.getDefault());
        new SimpleDateFormat(AppUtils.unscramble("HHmm:"), Locale.getDefault());
        new SimpleDateFormat(AppUtils.unscramble("M mH-m:MdHd"), Locale.getDefault());
    }
}
