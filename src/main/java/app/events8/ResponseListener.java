package app.events8;

import app.model5.RpcResponse;

/**
 * Receives an RPC response.
 */
public interface ResponseListener {

    void onResponse(RpcResponse rpcResponse);
}
