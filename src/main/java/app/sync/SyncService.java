package app.sync;

/**
 * The follow-list sync that NotificationChannelInitializer starts, through the service locator,
 * once a saved user is known.
 */
public interface SyncService {
    void start();
}
