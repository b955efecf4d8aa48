package com.kwai.koom.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the KOOM memory monitor's registry, which no registry serves: it holds the common settings
 * and each monitor's settings by their class, for the monitors to read when they start.
 */
public final class MonitorManager {
    private static CommonConfig commonConfig;
    private static final Map<Class<?>, MonitorConfig> CONFIGS = new LinkedHashMap<>();
    private static boolean applicationCreated;

    private MonitorManager() {
    }

    public static synchronized void initCommonConfig(CommonConfig config) {
        commonConfig = config;
    }

    public static synchronized CommonConfig getCommonConfig() {
        return commonConfig;
    }

    /** Marks the application as created; monitors start only after this and initCommonConfig. */
    public static synchronized void onApplicationCreate() {
        if (commonConfig == null) {
            throw new IllegalStateException("initCommonConfig must come before onApplicationCreate");
        }
        applicationCreated = true;
    }

    public static synchronized boolean isApplicationCreated() {
        return applicationCreated;
    }

    public static synchronized void addMonitorConfig(MonitorConfig config) {
        CONFIGS.put(config.getClass(), config);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <C extends MonitorConfig> C getMonitorConfig(Class<C> type) {
        return (C) CONFIGS.get(type);
    }
}
