package HashHelper;

/**
 * The value SessionConfig keeps as its `buffer` (a fresh one per config, its default). The gateway
 * (RpcService.initialize) reads it; it has no members.
 */
public final class LifecycleScopes {
}
