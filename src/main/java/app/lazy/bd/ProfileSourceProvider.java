/*
 * Package-private contract for obtaining the StoreRemoteSource instance.
 */
package app.lazy.bd;

interface ProfileSourceProvider {
    StoreRemoteSource getStoreSource();
}
