/*
 * Acts as a visibility callback for a host's task. When shown, it shows the host task. When hidden
 * and showOnHidden is set, it reconfigures the task's config and starts a new task from it. In
 * every case it then dismisses a fragment on the cached top activity.
 */
package app.dialog

import android.app.Activity
import android.util.Log
import adv.ListAppender
import app.builder.TaskConfig
import app.download.DownloadHelper2
import app.enums.TaskType
import app.live.dispatch.cachedRef
import app.task.TaskBase
import app.task2.TaskRegistry
import app.util3.StringDecoder

class DialogVisibilityHandler(
    val host: GiftResource,
    val showOnHidden: Boolean
) : (Boolean) -> Unit {

    /**
     * Because this is fixed at true, every visible notification shows the task.
     */
    val showOnVisible: Boolean = true
    val callback: ((Boolean) -> Unit)? = null

    override fun invoke(isVisible: Boolean) {
        host.config.logger.debug(
            StringDecoder.decode("ta:[g") + host.config.tag +
                StringDecoder.decode("]uesee:ePidlrrns mn\$t,qo[ stuesri") + isVisible +
                StringDecoder.decode("]>----")
        )
        val task = host.task
        if (isVisible && showOnVisible) {
            task.show()
        } else if (!isVisible && showOnHidden) {
            // This cast throws if the task's config is not a TaskConfig.
            val config = task.config as TaskConfig
            val logger = config.logger
            val message = ListAppender.join(
                StringBuilder().append(StringDecoder.decode("ta:[g")),
                config.tag,
                "]oneactoaodpis wta urpyt v!ocgiaet pd  "
            )
            if (logger.enabled) {
                Log.e(logger.tag, message)
            }
            // This changes the config object shared with host.task, so the original task sees the
            // new type and cancelable values too.
            config.type = TaskType.APP
            config.cancelable = true
            (TaskRegistry.start(config) as TaskBase).show()
        }
        // This runs after either branch, and also when neither applies, but only if cachedRef is
        // set and yields an activity.
        val ref = cachedRef
        val topActivity: android.app.Activity? = if (ref != null) ref.get() as android.app.Activity? else null
        if (topActivity != null) {
            val logger = host.config.logger
            DownloadHelper2.dismissFragment(topActivity, logger)
        }
        callback?.invoke(isVisible)
    }
}
