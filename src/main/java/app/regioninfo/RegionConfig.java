/*
 * Singleton MmkvStore configuration whose storage root name comes from AppUtils.unscramble and
 * which reports itself as multi-process.
 */
package app.regioninfo;

import app.prefs2.MmkvStore;
import app.util3.AppUtils;

public final class RegionConfig extends MmkvStore {

    public static final RegionConfig instance =
            new RegionConfig();

    @Override
    public final String getRootDir() {
        String path =
                AppUtils.unscramble(
                        "etscttnairsaatn_evn_inio"
                );
        return path;
    }

    @Override
    public final boolean isMultiProcess() {
        // The boxing and unboxing leave the value unchanged, so this method always returns true.
        boolean multiProcess =
                true;
        Boolean rawFlag =
                Boolean.valueOf(multiProcess);
        return rawFlag.booleanValue();
    }

}
