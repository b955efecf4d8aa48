package app.data

import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import com.normetra.app.live.lib_commons.model.UserStatus
import java.util.concurrent.ConcurrentHashMap

/**
 * Users' online and live statuses from the server (user/get_user_status), each kept with the time
 * it came, so that a caller that accepts statuses up to maxAgeMillis old is served from memory.
 */
class StatusRepository {
    private val cache = ConcurrentHashMap<String, Pair<Long, UserStatus>>()

    /**
     * The statuses of userIds, by uid; null when the request fails. A negative maxAgeMillis always
     * asks the server. The ids go comma-separated in the one "uids" field.
     */
    suspend fun fetchStatuses(userIds: List<String>, maxAgeMillis: Long): Map<String, UserStatus>? {
        val now = System.currentTimeMillis()
        val result = HashMap<String, UserStatus>()
        val missing = ArrayList<String>()
        for (uid in userIds) {
            val cached = cache[uid]
            if (maxAgeMillis >= 0 && cached != null && now - cached.first <= maxAgeMillis) {
                result[uid] = cached.second
            } else {
                missing.add(uid)
            }
        }
        if (missing.isEmpty()) return result
        val service = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
        val response = service.getUserStatus(missing.joinToString(","))
        if (!response.isSuccess) return null
        val statuses = response.data ?: return null
        for ((uid, status) in statuses) {
            cache[uid] = Pair(now, status)
            result[uid] = status
        }
        return result
    }
}
