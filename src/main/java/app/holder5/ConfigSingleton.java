/*
 * Process-wide holder for the current KoinApplication. Other code sets the static field, and
 * getConfig hands the value back or throws IllegalStateException while it is still null.
 */
package app.holder5;

import org.koin.core.KoinApplication;
import app.util3.AppUtils;

/**
 * 全局配置单例
 */
public final class ConfigSingleton {
    public static final ConfigSingleton INSTANCE = new ConfigSingleton();
    /**
     * Mutable and unsynchronized; null until something assigns it.
     */
    public static KoinApplication current;

    /**
     * 返回当前配置，未设置时抛出 IllegalStateException
     */
    public final KoinApplication getConfig() {
        // The field is read once into a local, so the null check and the return use the same
        // value.
        KoinApplication instance = current;
        if (instance != null) {
            return instance;
        } else {

            throw new IllegalStateException(AppUtils.unscramble("Kpa netdpisbaicaetlhnoo n rnettiosA "));
        }
    }
}
