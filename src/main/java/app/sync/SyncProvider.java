package app.sync;

import sync.SyncRepository;

/**
 * Package-private entry point of the application's component: SyncHolder casts the component to it
 * and reads the SyncRepository. Reached from outside the package only through SyncHandler.
 */
interface SyncProvider {
    SyncRepository getSync();
}
