/*
 * Empty RpcService implementation that RpcServiceFactory builds.
 */
package app.rpc;

public final class RpcStubImpl implements RpcService {
    public RpcStubImpl() {
    }
}
