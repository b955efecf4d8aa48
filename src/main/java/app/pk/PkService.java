package app.pk;

import app.live.model4.ConnectInfo;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;

import kotlinx.coroutines.flow.Flow;

/**
 * The PK join of the PK room dialog (JoinPkClickListener) under the name that caller uses: the join starts a PK
 * connection, LiveApi.startConnect (live/start_connect) with the connect mode and type the dialog sends (1, 102).
 */
public final class PkService {
    private static final PkService instance = new PkService();

    public static PkService getInstance() {
        return instance;
    }

    /** Starts a PK connection of [connectMode] and [connectType] through LiveApi. */
    public Flow<ConnectInfo> request(int connectMode, int connectType) {
        return RemoteServiceFactory.getService(LiveApi.class, true, true).startConnect(connectMode, connectType);
    }
}
