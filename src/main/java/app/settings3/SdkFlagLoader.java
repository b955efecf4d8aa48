/*
 * Reads three boolean switches from a remote JSON config when constructed, and logs whether the
 * read worked. The outcome of the read is carried in a kotlin Result value.
 */
package app.settings3;

import app.anchor.util.AnchorConfigHelper;
import app.config12.JsonConfig;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.Result;
import kotlin.Unit;

public final class SdkFlagLoader {
    /**
     * All three flags default to true and keep that value when the config cannot be fetched.
     */
    public boolean enableFirst = true;
    public boolean enableSecond = true;
    public boolean enableThird = true;

    public SdkFlagLoader() {
        Object result;
        try {
            JsonConfig config = AnchorConfigHelper.fetchConfig(
                    AppUtils.unscramble("base"),
                    AppUtils.unscramble("frcfrghan_to__epueutua"));
            // Each key falls back to true when it is absent from the config.
            enableFirst = config.getBoolean(
                    AppUtils.unscramble("omgpoinaetpsnmepzepsia_e__ed"), true);
            enableSecond = config.getBoolean(
                    AppUtils.unscramble("oarm__pteanareafv"), true);
            enableThird = config.getBoolean(
                    AppUtils.unscramble("ocfpamhe__ntaer"), true);
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            // An exception partway through leaves any flags already read with their new values and
            // the rest still true.
            result = new Result.Failure(t);
        }
        // Unwraps the stored exception only for logging; it is never rethrown, so the constructor
        // always completes.
        Throwable ex = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (ex != null) {
            Logger2.INSTANCE.e(
                    AppUtils.unscramble("GClrepovoCihPuotrraddu"),
                    AppUtils.unscramble("f dtfrcurieooucne allohtc .l"));
        }
        // The success log runs only when no failure was recorded, so exactly one of the two
        // messages is logged.
        if (!(result instanceof Result.Failure)) {
            Unit unit = (Unit) result;
            Logger2.INSTANCE.d(
                    AppUtils.unscramble("GClrepovoCihPuotrraddu"),
                    AppUtils.unscramble("f dtssh occc euucrtloselnco"));
        }
    }
}
