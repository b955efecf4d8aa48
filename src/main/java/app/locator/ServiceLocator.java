package app.locator;

import app.chat.compose.ChatUtils;
import app.log2.LogConfig;

/**
 * Looks up what the log and socket code share: the process's one log configuration (made on first
 * use; its listeners and levels are set on it), and the joint services, found as ChatUtils finds
 * them.
 */
public final class ServiceLocator {
    private static volatile LogConfig logConfig;

    private ServiceLocator() {
    }

    public static LogConfig getService() {
        LogConfig config = logConfig;
        if (config == null) {
            synchronized (ServiceLocator.class) {
                config = logConfig;
                if (config == null) {
                    config = new LogConfig();
                    logConfig = config;
                }
            }
        }
        return config;
    }

    public static <T> T getJointService(Class<T> clazz) {
        return ChatUtils.getJointService(clazz);
    }
}
