package app.adid;

import app.util3.AppUtils;

import app.prefs2.MmkvStore;

/**
 * Single shared instance that reports multi-process mode and a fixed root directory name.
 */
public final class DefaultProvider extends MmkvStore {
    public static final DefaultProvider instance = new DefaultProvider();

    @Override
    public final boolean isMultiProcess() {
        return true;
    }

    @Override
    public final String getRootDir() {
        return AppUtils.unscramble("cettaaunrnthb_lioni");
    }
}
