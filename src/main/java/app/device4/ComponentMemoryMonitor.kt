/*
 * Receives the system's memory callbacks and forwards them to ImageRecycler. It also holds shared
 * mutable state that other code sets and reads: a lazy main-thread Handler, lifecycle callbacks
 * kept per FragmentActivity, settings and an app context. onLowMemory may log, raises lowMemory,
 * then flushes pending images, while onTrimMemory passes its level straight through. Both catch
 * any Exception and only log it, so a cleanup failure does not escape the framework callback.
 */
package app.device4

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import app.monitor.MonitorSettings
import app.util3.AppUtils
import app.view.ImageRecycler

object ComponentMemoryMonitor : ComponentCallbacks2 {

    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: ComponentMemoryMonitor = this

    @JvmField
    val handler = lazy {
        Handler(Looper.getMainLooper())
    }
    @JvmField
    val fragmentManagers = HashMap<FragmentActivity, FragmentManager.FragmentLifecycleCallbacks>()
    @JvmField
    var lowMemory: Boolean = false
    @JvmStatic
    val isEnabled: Boolean
        get() = settings?.logEnabled ?: false
    @JvmField
    var settings: MonitorSettings? = null
    @JvmField
    var appContext: Context? = null
    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
        try{
            if (isEnabled) {
                Log.d(
                    ImageRecycler.tag,
                    AppUtils.unscramble("oMyeLronwmo")
                )
            }
            // Set before the flush, so the flag is raised even if flushPendingImages throws.
            ComponentMemoryMonitor.lowMemory = true
            ImageRecycler.flushPendingImages()
        }catch (e:Exception)
        {
            Log.e(
                AppUtils.unscramble("MyarOaonreMtgmpe"),
                "onLowMemory, e:" + e.message,
                e
            )
        }
    }

    override fun onTrimMemory(level: Int) {
        try{
            ImageRecycler.onTrimMemory(level)
        }
        catch (e:Exception)
        {
            Log.e(
                AppUtils.unscramble("MyarOaonreMtgmpe"),
                "onTrimMemory, e:" + e.message,
                e
            )
        }
    }
}
