/*
 * Holds a lazily built, process-wide PlayerConfig and copies its keepAlive flag into each instance
 * when it is created.
 */
package app.player3;

import java.util.LinkedHashMap;

/**
 @UseCase 持有播放器配置的管理类
 */
public final class ConfigManager2 {
	public static PlayerConfig config;

	public static ConfigManager2 instance;

    public final boolean keepAlive = getConfig().keepAlive;

	public ConfigManager2() {
		// 创建后未保存
		new LinkedHashMap<>();
    }

    public static PlayerConfig getConfig() {
		// The second null check inside the lock keeps two threads that both saw null from building
		// two configs.
		if (config == null) synchronized (PlayerConfig.class) {
			if (config == null) {
				PlayerConfig.Builder configBuilder = new PlayerConfig.Builder();
				config = new PlayerConfig(configBuilder);
			}
		}
		return config;
	}
}
