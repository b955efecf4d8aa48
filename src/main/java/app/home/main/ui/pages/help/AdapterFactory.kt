/*
 * Builds a new empty MultiTypeAdapter on each call, for use as a lazy initializer.
 */
package app.home.main.ui.pages.help

import app.live.list.MultiTypeAdapter

object AdapterFactory : () -> MultiTypeAdapter {
    override fun invoke(): MultiTypeAdapter {
        return MultiTypeAdapter()
    }
}
