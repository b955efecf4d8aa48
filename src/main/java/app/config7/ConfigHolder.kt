package app.config7

import app.config8.RouteOptions

/**
 * Holds the route options that the network start sets (StartupConfig.initStartupTasks); the local
 * value task reports their value.
 */
object ConfigHolder {
    @JvmField
    @Volatile
    var instance: RouteOptions = RouteOptions(RouteOptions.RouteTag(""), 0)
}
