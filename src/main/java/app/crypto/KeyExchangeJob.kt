package app.crypto

import kotlinx.coroutines.CoroutineScope

/** RpcService.initialize's background step: creates the process-wide session key ahead of the first request. */
class KeyExchangeJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        KeyExchange.ensureKey()
    }
}
