package app.sync;

/**
 * Public face of SyncProvider, so that the component outside this package can implement it.
 */
public interface SyncHandler extends SyncProvider {
}
