/*
 * Public face of the package-private RemoteSourceProvider, adding no members.
 */
package app.live.remote;

public interface LiveRemoteSourceProvider extends RemoteSourceProvider {

}
