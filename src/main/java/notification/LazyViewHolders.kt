/*
 * Builds a RoomInfoViewHolder around the supplied view only on first access, without thread
 * synchronization.
 */
package notification

import android.view.View

/**
 * 延迟绑定ViewHolder工厂
 */
object LazyViewHolders {
    fun lazyView(view: () -> View): Lazy<RoomInfoViewHolder> = lazy(LazyThreadSafetyMode.NONE) {
        RoomInfoViewHolder(view())
    }
}
