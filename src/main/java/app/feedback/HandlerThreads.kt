/*
 * Supplies Android handlers and handler threads: one shared background thread, started on first
 * use, with its handler; a main-looper handler; and extra named threads started at a chosen
 * priority. Each extra thread is kept in a set that is pruned of dead threads whenever another is
 * created. getHandler and createHandlerThread are synchronized on the object, so set updates
 * happen one at a time.
 */
package app.feedback

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import app.util3.AppUtils
import java.util.HashSet

object HandlerThreads {

    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: HandlerThreads = this

    val TAG = AppUtils.decode("GnTddrHhaaree#lE")

    /**
     * Started on first access, with message logging on its looper turned off.
     */
    val defaultThread: HandlerThread by lazy {
        HandlerThread(AppUtils.decode("dllyrfgeeuehteenatdo_d_a")).apply {
            start()
            looper.setMessageLogging(null)
            Log.w(TAG, "create default handler thread, we should use these thread normal, isDebug:false")
        }
    }

    val threadHandler: Handler by lazy { Handler(defaultThread.looper) }
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Dead threads leave this set only during a later createHandlerThread call.
     */
    val aliveThreads = HashSet<HandlerThread>()

    @Synchronized
    fun getHandler(): Handler {
        return threadHandler
    }

    @Synchronized
    fun createHandlerThread(priority: Int, name: String): HandlerThread {
        val iterator = aliveThreads.iterator()
        while (iterator.hasNext()) {
            val thread = iterator.next()
            if (!thread.isAlive) {
                iterator.remove()
                Log.w(TAG, "warning: remove dead handler thread with name $name")
            }
        }
        // The thread is added before the log, so the logged size counts it.
        return HandlerThread(name).apply {
            setPriority(priority)
            start()
            aliveThreads.add(this)
            Log.w(TAG, "warning: create new handler thread with name $name, alive thread size:${aliveThreads.size}")
        }
    }
}
