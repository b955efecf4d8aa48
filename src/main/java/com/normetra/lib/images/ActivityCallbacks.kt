package com.normetra.lib.images

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Base of the activity lifecycle hooks: a subclass overrides only the events it handles, and every
 * other event passes without effect. mode is the hook's mode as the start sets it.
 */
open class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    @JvmField
    var mode: Int = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
