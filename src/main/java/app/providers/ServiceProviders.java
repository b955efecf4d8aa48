package app.providers;

import app.download8.DownloadInstaller;
import app.feature.Availability;
import app.info2.AppInfoProvider;
import app.info2.NoopPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The default parts that ModuleConfig.ModuleConfigBuilder fills a config with: each made once, on
 * first use, and the modules registered as listeners.
 */
public final class ServiceProviders {
    public static final Lazy<NoopPresenter> presenterHolder = LazyKt.lazy(NoopPresenter::new);
    public static final Lazy<DownloadInstaller> downloaderHolder = LazyKt.lazy(DownloadInstaller::new);
    public static final Lazy<AppInfoProvider> appInfoHolder = LazyKt.lazy(AppInfoProvider::new);
    public static final List<Availability> listeners = new ArrayList<>();

    private ServiceProviders() {}
}
