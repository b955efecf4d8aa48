package proxy;

import disk.DiskUsageTracker;

import java.io.File;

/** Stand-in for AndroidVideoCache's settings: where and under which names files are cached. */
public class ProxyConfig {
    public final File cacheRoot;
    public final FileNameGenerator fileNameGenerator;
    public final DiskUsageTracker diskUsage;
    public final SourceInfoStorage sourceInfoStorage;
    public final HeaderInjector headerInjector;

    public ProxyConfig(File cacheRoot, FileNameGenerator fileNameGenerator, DiskUsageTracker diskUsage,
                       SourceInfoStorage sourceInfoStorage, HeaderInjector headerInjector) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }
}
