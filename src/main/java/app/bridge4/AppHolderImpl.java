package app.bridge4;

import com.normetra.app.live.DatingApplication;

import app.util3.AppUtils;
import app.util3.ListenerRegistry;

/**
 * The AppHolder that RalraTia registers: it hands out the running DatingApplication (the one that
 * set itself as DatingApplication.instance in onCreate). release() lets the registry go of this
 * holder, so the next lookup makes a new one.
 */
public final class AppHolderImpl implements AppHolder {

    @Override
    public DatingApplication getApplication() {
        return DatingApplication.Companion.getInstance();
    }

    @Override
    public void release() {
        ListenerRegistry.unregisterListener(AppHolder.class, AppUtils.unscramble("__taaifp_tn_eojdlpu"));
    }
}
