package social

import app.chat.msg.CacheStore
import app.live2.LiveApi
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.FollowInfo
import app.state.Dispatchers as AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Unfollows a user from a list (FollowListFragment's unfollow button) without waiting: the request
 * runs on the IO scope, a success drops the user's row from the follow table, and the outcome goes to CacheStore's text sinks on the main thread, a
 * switched-off follow (onToggle(uid, false)) or the error text (onError), so the lists that listen
 * reload and close their loading dialog.
 */
object FollowManager {
    @JvmStatic
    fun unfollow(uid: String) {
        AppScope.IO.launch {
            val error: String? = try {
                val result = LiveApi.instance.unfollow(uid)
                if (result != null && result.isSuccess) {
                    // The follow table drops the row, so the lists read from it lose the user too.
                    DatingDataBase.DatabaseHelper.getInstance()?.getFollowDao()
                        ?.deleteFollow(FollowInfo().also { it.uid = uid }.toDBInfo())
                    null
                } else {
                    result?.msg ?: ""
                }
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
            withContext(Dispatchers.Main) {
                for (sink in CacheStore.textSinks.toList()) {
                    if (error == null) sink.onToggle(uid, false) else sink.onError(error)
                }
            }
        }
    }
}
