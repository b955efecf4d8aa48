/*
 * Package-private contract for obtaining the ProfileRemoteSource instance.
 */
package app.lazy.bd;

interface RemoteSourceProvider {
    ProfileRemoteSource getProfileSource();
}
