package app.lazy.gift;

import app.lazy.hw.RpcApi;

/**
 * Entry point of the application's component that GiftServiceHolder casts it to, to get the RpcApi.
 */
public interface GiftResource {
    RpcApi rpcApi();
}
