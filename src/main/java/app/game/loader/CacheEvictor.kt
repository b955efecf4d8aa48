/*
 * Removes the held listener from ConnectionRegistry.listeners under that map's lock; a null
 * listener returns null.
 */
package app.game.loader

import app.game.callback.ProgressListener

class CacheEvictor(listener: ProgressListener?) : Function0<Unit?> {
  private val key: ProgressListener? = listener

  override fun invoke(): Unit? {
    return key?.let {
      val cache = ConnectionRegistry.listeners
      synchronized(cache) {
        if (cache.containsKey(it)) {
          cache.remove(it)
        }
      }
      Unit
    }
  }
}
