package api

import appcontext.AppContext

/**
 * The ids the app gives itself to its services: productId names the app to the log upload of the
 * monitor; it is the application's package name.
 */
object AppIds {
    val productId: String
        get() = AppContext.context?.packageName ?: ""
}
