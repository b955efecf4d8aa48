/*
 * Package-private contract for supplying the RemoteDataSource used by this package.
 */
package app.live.remote;

interface RemoteSourceProvider {

    public RemoteDataSource remoteSource();

}
