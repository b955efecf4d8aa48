package app.download8;

import android.content.Context;

import app.bridge.Bridge;
import app.feature.Loader;
import app.info2.BaseProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The module loader that ModuleConfig takes from ServiceProviders: it keeps the checkers it is
 * given and the application context and bridge it is started with.
 */
public final class DownloadInstaller implements Loader {
    public final List<BaseProvider.Checker> checkers = new ArrayList<>();
    public Context context;
    public Bridge bridge;

    @Override
    public void addChecker(BaseProvider.Checker c) {
        checkers.add(c);
    }

    @Override
    public void initialize(Context context, Bridge bridge) {
        this.context = context.getApplicationContext();
        this.bridge = bridge;
    }
}
