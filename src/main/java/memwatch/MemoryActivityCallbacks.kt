package memwatch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Logs the Java heap in use as each screen closes, the memory monitor's activity watch; with a
 * positive fragment level the fragments of each activity are watched the same way.
 */
class MemoryActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = logHeap(f.javaClass.name)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if ((MemoryWatcher.config?.fragmentLevel ?: 0) > 0 && activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if ((MemoryWatcher.config?.activityLevel ?: 0) > 0) logHeap(activity.javaClass.name)
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    private fun logHeap(screen: String) {
        val runtime = Runtime.getRuntime()
        val usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024
        Log.i("MemoryWatcher", "$screen closed, heap ${usedKb}KB of ${runtime.maxMemory() / 1024}KB")
    }
}
