/*
 * Public interface that inherits getRemoteSource from the package-private RemoteProvider and adds
 * nothing.
 */
package app.account;

public interface GroupConnection extends RemoteProvider {
}
