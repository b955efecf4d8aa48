/*
 * Function object that returns a new, empty TaskInfo list on every call.
 */
package app.download3

import com.normetra.lib.downloader.publish.TaskInfo

object PendingListSupplier : () -> ArrayList<TaskInfo> {
    override fun invoke(): ArrayList<TaskInfo> = ArrayList()
}
