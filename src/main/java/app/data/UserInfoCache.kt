package app.data

import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.user.UserBasicInfo
import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * In-memory user info cache; user work runs on a single-threaded IO dispatcher.
 */
object UserInfoCache {

    /**
     * limitedParallelism(1) runs at most one block at a time on the shared IO pool, so the suspend
     * functions below never overlap each other.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

    private val userCache = LinkedHashMap<String, UserBasicInfo>()

    fun getCachedOrFetch(userId: String?): UserBasicInfo? {
        // A null id returns null; an exception from the map read also becomes null.
        return userId?.let { runCatching { userCache[it] }.getOrNull() }
    }

    /**
     * Replaces the cached basic info of [userId] with [transform] of it; a user that is not cached
     * stays uncached. Callers run it on [dispatcher], as ChatViewModel does.
     */
    fun update(userId: String, transform: (UserBasicInfo) -> UserBasicInfo) {
        userCache[userId]?.let { userCache[userId] = transform(it) }
    }

    suspend fun fetchUsers(ids: List<String>): Result<Map<String, UserBasicInfo>> = withContext(dispatcher) {
        runCatching { emptyMap<String, UserBasicInfo>() }
    }

    suspend fun processUsers(ids: List<String>): Result<Unit> = withContext(dispatcher) {
        runCatching { }
    }

    suspend fun syncUserFromServer(userId: String?): Result<UserBasicInfo?> = withContext(dispatcher) {
        runCatching<UserBasicInfo?> { null }
    }

    /**
     * Created on first access, not when the object loads.
     */
    @JvmField
    val userInfoStore = lazy { DatingDataBase.DatabaseHelper.getInstance()?.getLikeDao() }
    private val datingDao by userInfoStore
    private val liveDao: UserApi2 by lazy { RemoteServiceFactory.getService(UserApi2::class.java, true, true) }
}
