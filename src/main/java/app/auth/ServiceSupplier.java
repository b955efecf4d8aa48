/*
 * Public interface that exposes getService from the package-private ServiceProvider without adding
 * members.
 */
package app.auth;

public interface ServiceSupplier extends ServiceProvider {
}
