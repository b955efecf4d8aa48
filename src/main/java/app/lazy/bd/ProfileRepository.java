/*
 * Public interface that exposes getStoreSource to other packages.
 */
package app.lazy.bd;

public interface ProfileRepository extends ProfileSourceProvider {
}
