/*
 * Implements RpcService without declaring any members of its own.
 */
package app.guide2;

public final class RpcServiceImpl implements RpcService {

}
