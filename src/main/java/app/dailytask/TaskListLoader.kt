package app.dailytask

import android.content.pm.PackageManager
import android.view.View
import app.live.api2.LiveApi
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.task.UserTaskData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the daily task lists of DailyTaskDialog (launched on the IO dispatcher): the request says
 * whether the store app is installed, as PackageCheckCoroutine does, and names the dialog's scene;
 * the daily tasks fill the first list, the one-time tasks the second, and the empty view shows when
 * both are empty.
 */
class TaskListLoader(private val dialog: DailyTaskDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = dialog.activity ?: return
        val installed = try {
            activity.packageManager.getPackageInfo(AppUtils.unscramble("cnddmon..gioerdvnai"), 0)
            1
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
        val data: UserTaskData? = try {
            val result = LiveApi.sendRequest(installed, dialog.entryPoint)
            if (result.isSuccess()) result.data else null
        } catch (e: Exception) {
            Logger2.e(TAG, e.message.toString())
            null
        }
        // A failed request leaves the lists as they are.
        if (data == null) return
        withContext(Dispatchers.Main) {
            val daily = data.dailyTaskList.orEmpty()
            val basic = data.basicTaskList.orEmpty()
            dialog.primaryAdapter.setNewData(daily)
            dialog.secondaryAdapter.setNewData(basic)
            dialog.footerLayout.visibility = if (basic.isEmpty()) View.GONE else View.VISIBLE
            val empty = daily.isEmpty() && basic.isEmpty()
            dialog.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            dialog.contentLayout.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }

    private companion object {
        const val TAG = "TaskListLoader"
    }
}
