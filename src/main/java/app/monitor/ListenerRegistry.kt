/*
 * Keeps a shared list of room presenters and finds one by its exact runtime class. Lookups and
 * clearing both hold this object's own lock.
 */
package app.monitor

import room.presenter.BaseRoomPresenter
import util.AppUtils
import app.util3.Logger2 as Logger

object ListenerRegistry {

    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: ListenerRegistry = this

    val listeners = ArrayList<BaseRoomPresenter>()

    /**
     * Returns the first listener whose class equals c exactly; a subclass of c does not match.
     * Returns null when the list is empty or nothing matches.
     */
    fun findByClass(c: Class<*>): BaseRoomPresenter? {
        synchronized(this) {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                try {
                    val l = iterator.next()
                    if (l.javaClass != c) {
                        continue
                    }
                    Logger.d(AppUtils.unscramble("dvie-lq"), AppUtils.unscramble("fco=oldl rrtenni") + l)
                    return l
                } catch (e: Exception) {
                    Logger.e(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("dcyarqrre-th Fru ircEoeos") + e)
                }
                // The search stops at the first element that throws.
                break
            }
        }
        return null
    }

    /**
     * Empties the list under the same lock that findByClass holds, so a clear cannot run in the
     * middle of a lookup.
     */
    fun clear() {
        synchronized(this) {
            Logger.d(AppUtils.unscramble("dvie-lq"), AppUtils.unscramble("c seglirreaetr"))
            listeners.clear()
        }
    }
}
