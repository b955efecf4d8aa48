/*
 * If work is set, posts it to the main handler or to a Handler on the given looper. After work
 * finishes there, callback is posted to handler, so it runs on handler's thread. Without work,
 * callback runs inline on the caller's thread.
 */
package app.handler

import android.os.Handler
import android.os.Looper
import app.handler.ThreadDispatcher.mainHandler

class ThreadHopRunnable(
    private val looper: Looper,
    private val handler: NamedHandler,
    private val callback: HandlerRunnable
) : Runnable {

    val work: Runnable? = null
    val onSameLooper = false

    override fun run() {
        if (work != null) {
            if (onSameLooper || looper == mainHandler?.looper) {
                mainHandler?.post {
                    work.run()
                    handler.post(callback)
                }
            } else {
                Handler(looper).post {
                    work.run()
                    handler.post(callback)
                }
            }
        } else {
            callback.run()
        }
    }

}
