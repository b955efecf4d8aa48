/*
 * A single-process, MMKV-backed key-value store, shared as one instance under two names, whose
 * data lives under a fixed, unscrambled root directory name.
 */
package app.config3;

import app.prefs2.MmkvStore;
import app.util3.AppUtils;

public final class DefaultConfig extends MmkvStore
{
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    /** The same instance, under the name most callers read. */
    public static final DefaultConfig store = INSTANCE;

    /**
     * Returning false makes the store run in single-process mode.
     */
    @Override
    public boolean isMultiProcess() {
        return false;
    }

    @Override public String getRootDir() {
        return AppUtils.unscramble("ucgeofr__lifiens");
    }
}
