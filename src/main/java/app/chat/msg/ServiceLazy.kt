/*
 * Builds the AbTestGate for one key, sharing CacheRegistry's config and group cache.
 */
package app.chat.msg

class ServiceLazy(private val key: String) : () -> AbTestGate {
    override fun invoke(): AbTestGate =
        AbTestGate(CacheRegistry.lazyAb.value, CacheRegistry.cache, key, false)
}
