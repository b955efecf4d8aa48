/*
 * Public interface that exposes getProfileSource to other packages.
 */
package app.lazy.bd;

public interface RemoteSourceRepository extends RemoteSourceProvider {
}
