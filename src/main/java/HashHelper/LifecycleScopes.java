package HashHelper;

/**
 * The value SessionConfig keeps as its `buffer` (a fresh one per config, its default). The gateway
 * (RpcService.initialize) reads it and nothing reads anything from it, so it has no members; it
 * stands under this package because SessionConfig imports it from here.
 */
public final class LifecycleScopes {
}
