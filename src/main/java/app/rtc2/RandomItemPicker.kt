/*
 * Singleton holding a shared items list and returning a random entry from it. pickRandomItem first
 * waits for a CacheFileCopier job launched once in the app scope, logs the wait time, then picks a
 * uniformly random index. getSessionName reads and logs the locale from the UserProfile service.
 */
package app.rtc2

import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.bridge4.UserProfile
import scopes.AppScopes
import app.chat.compose.ChatUtils
import app.util3.Logger2
import util.StringCodec

object RandomItemPicker {
    @JvmField
    val items = ArrayList<PickItem>()

    @JvmStatic
    fun getSessionName(): String {
        val chatActionMethods: UserProfile =
            ChatUtils.getJointService(UserProfile::class.java)
        val text = chatActionMethods.locale
        Logger2.d(
            StringCodec.decode("IvuiieAlseFndtwloiriUte"),
            StringCodec.decode("ts tosucy  ochsdere ' irneu") + text
        )
        return text
    }

    suspend fun pickRandomItem(): PickItem {
        val start = System.currentTimeMillis()
        // Only the first call launches the job; later calls join it, returning at once after it
        // completes.
        if (job == null) {
            job = AppScopes.appScope.launch {
                (CacheFileCopier(2, null) as suspend CoroutineScope.() -> Unit)(this)
            }

        }
        job?.join()
        // Wait time in ms; for example, a start of 1000 and a join finishing at 1250 logs 250.
        val delay = System.currentTimeMillis() - start
        Logger2.d(
            StringCodec.decode("IvuiieAlseFndtwloiriUte"),
            StringCodec.decode("ia  Ms filtienoiutimi idell") + job?.isCompleted + ' ' + delay
        )
        val size = items.size
        var index = 0
        if (size > 0) {
            // With size 5, nextInt yields an index from 0 to 4.
            index = Random().nextInt(size)
        }
        return items[index]
    }

    /**
     * Never reset in this object, so the copier is not relaunched.
     */
    private var job: Job? = null

    data class PickItem(val label: String, val detail: String, val rank: Int)
}
