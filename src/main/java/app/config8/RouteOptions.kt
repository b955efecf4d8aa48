package app.config8

/**
 * The route that the network start publishes (ConfigHolder.instance): its tag, its option flags,
 * and [value], the route host that StarterProxy picks when it starts (null until then).
 */
class RouteOptions(@JvmField val tag: RouteTag, @JvmField val flags: Int) {
    @JvmField
    @Volatile
    var value: String? = null

    /** The name a route is tagged with. */
    class RouteTag(@JvmField val name: String)
}
