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

    /**
     * The basic info of each of [ids] that can be had: the cached users, then those that the
     * database holds, then the rest from the server ([processUsers]); each is kept in the cache.
     * A user that neither the database nor the server knows is left out of the map.
     */
    suspend fun fetchUsers(ids: List<String>): Result<Map<String, UserBasicInfo>> = withContext(dispatcher) {
        runCatching {
            val uncached = ids.filter { it !in userCache }
            if (uncached.isNotEmpty()) {
                datingDao?.findUsersByUids(uncached)?.forEach { user ->
                    user.uid?.let { userCache[it] = UserBasicInfo.fromEntry(user) }
                }
            }
            val unknown = ids.filter { it !in userCache }
            // A failed server call leaves those users out.
            if (unknown.isNotEmpty()) processUsers(unknown)
            ids.mapNotNull { id -> userCache[id]?.let { id to it } }.toMap()
        }
    }

    /**
     * Asks the server for the basic info of [ids], stores it in the database and keeps it in the
     * cache; a refused call is the failure.
     */
    suspend fun processUsers(ids: List<String>): Result<Unit> = withContext(dispatcher) {
        runCatching {
            val response = liveDao.getBatchUserInfo(ids.joinToString(","), "")
            if (!response.isSuccess) throw IllegalStateException(response.msg)
            val users = response.data.orEmpty()
            datingDao?.syncBasicInfo(users)
            users.forEach { userCache[it.uid] = it }
        }
    }

    /** The basic info of [userId] as the server has it now, stored and cached; null for no id or an unknown user. */
    suspend fun syncUserFromServer(userId: String?): Result<UserBasicInfo?> = withContext(dispatcher) {
        runCatching<UserBasicInfo?> {
            if (userId == null) return@runCatching null
            processUsers(listOf(userId)).getOrThrow()
            userCache[userId]
        }
    }

    /**
     * Created on first access, not when the object loads.
     */
    @JvmField
    val userInfoStore = lazy { DatingDataBase.DatabaseHelper.getInstance()?.getUserInfoStore() }
    private val datingDao by userInfoStore
    private val liveDao: UserApi2 by lazy { RemoteServiceFactory.getService(UserApi2::class.java, true, true) }
}
