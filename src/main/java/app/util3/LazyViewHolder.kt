/*
 * Property delegate that caches a child view found by id. It calls findViewById again only when
 * the provider returns a different root, and a null root clears the cache and yields null.
 */
package app.util3

import android.view.View
import kotlin.reflect.KProperty

class LazyViewHolder<T : View>(
    private val viewId: Int,
    private val viewProvider: () -> View?
) {
    private var rootView: View? = null
    private var cachedView: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val view = viewProvider() // 获取最新的 contentView
        if (view == null) {
            rootView = null
            cachedView = null
            return null
        }

        // ✅ 只有当 rootView 变化时，才重新 findViewById()
        if (rootView != view) {
            rootView = view
            // An id that is not found is cached as null until the root changes.
            cachedView = view.findViewById<T>(viewId)
        }

        return cachedView
    }
}
