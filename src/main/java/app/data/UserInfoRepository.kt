package app.data

import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import app.state.Dispatchers
import app.task.TaskCache
import app.util3.AppUtils.Companion.unscramble
import app.util3.Logger2
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.FollowInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import java.util.ArrayList
import kotlin.coroutines.Continuation
import java.util.concurrent.ConcurrentHashMap

/**
 * Repository for managing user information.
 * Implements a multi-level caching strategy:
 * 1. In-memory cache (userCache) for fastest access.
 * 2. Local database (DatingDataBase) as a secondary cache.
 * 3. Remote service for fresh data when cache misses.
 */
object UserInfoRepository {

    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: UserInfoRepository = this

    // In-memory cache for user information, keyed by user UID.
    // Provides O(1) access for recently accessed users.
    val userCache = ConcurrentHashMap<String, UserInfo>()

    /**
     * pendingRequests and remoteSource share this scope.
     */
    private val scope = Dispatchers.scope

    /**
     * Listeners notified when new user information is loaded.
     */
    @JvmField
    val listeners = ArrayList<GameType>()

    /**
     * Runs remote fetches, keyed by user ID and token.
     */
    private val pendingRequests = TaskCache<String, UserInfo>(scope)

    /**
     * Because remoteSource calls getDatabase() during initialization, this value is resolved when
     * the object first loads.
     */
    private val databaseLazy = lazy { DatingDataBase.DatabaseHelper.getInstance()!!.getUserInfoStore()!! }
    
    /**
     * Retrieves the local database access object.
     */
    fun getDatabase() = databaseLazy.value

    /**
     * Retrieves UserInfo from the in-memory cache (none for a null uid).
     */
    @JvmStatic
    fun getCachedUser(uid: String?): UserInfo? = uid?.let { userCache[it] }

    /**
     * Object properties initialize in textual order, so this must stay below userCache and
     * databaseLazy. It also forces the DAO lookup during object initialization.
     */
    private val remoteSource = UserCache(getDatabase(), scope, userCache)

    /**
     * Fetches fresh user information from the remote server.
     *
     * @param uid The user ID to fetch.
     * @param token Token passed on to the request.
     * @param reset Flag passed on to the request.
     * @return The fetched UserInfo, or null if the request fails.
     */
    @JvmStatic
    suspend fun fetchUserInfo(
        uid: String,
        token: String = unscramble(""),
        reset: Boolean = false
    ): UserInfo? {
        var result: UserInfo? = null
        try {
            val response = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
                .getUserHome(uid, token, reset, true)

            if (!response.isSuccess) {
                Logger2.e(
                    unscramble("UetessiRyrroop"),
                    unscramble("gtUssesatktW Ntre=orue") + response.status
                )
                // A non-success response returns before anything is cached or any listener is
                // notified.
                return null
            }

            result = response.data

            // Runs before the listeners, so userCache already holds the new data when they are
            // notified.
            enrichUserInfo(result)

            // A failing listener stops the notification of the remaining ones
            for (listener in listeners) {
                try {
                    listener.onUserInfoLoaded(result)
                } catch (e: Exception) {
                    Logger2.e(
                        unscramble("xolgs-h"),
                        unscramble("dcyarqrre-th Fru ircEoeos") + e
                    )
                    break
                }
            }
            Logger2.i(
                unscramble("UetessiRyrroop"),
                unscramble("gtUeorW keNrets") + uid
            )

        } catch (e: Exception) {
            // If the failure comes after result is assigned, that value is still returned below.
            LiveEventHandler.appendAndLogError(
                "gtUe=WeoerekrsNrrtr o",
                StringBuilder(),
                e,
                Logger2,
                unscramble("UetessiRyrroop")
            )
        }
        return result
    }

    /**
     * Retrieves UserInfo, checking caches first and fetching from remote if necessary.
     *
     * @param uid The user ID.
     * @param token Token passed on to the request.
     * @return UserInfo or null if not found and remote fetch fails.
     */
    @JvmStatic
    suspend fun getUserInfo(
        uid: String,
        token: String = unscramble("")
    ): UserInfo? {
        // Check local caches first for immediate return.
        findUserInfo(uid)?.let { return it }

        Logger2.d(
            unscramble("UetessiRyrroop"),
            unscramble("tet  toegrrerw suynk ") + uid
        )

        // Same uid with different tokens gets separate entries; uid "42" and token "t" give key
        // "42|t".
        val key = "$uid|$token"
        // No reset is passed, so the request is made with reset false.
        // getOrCreate is a Java suspend function: it takes the fetch as a suspend block
        // (Function1 of a continuation) and returns Any?.
        val fetch: suspend () -> UserInfo? = { fetchUserInfo(uid, token) }
        @Suppress("UNCHECKED_CAST")
        return pendingRequests.getOrCreate(fetch as Function1<Continuation<UserInfo?>, Any?>, key) as UserInfo?
    }

    /**
     * Merges new user information into the cache and database.
     * Updates both in-memory and local database caches.
     *
     * @param userInfo The new user data to enrich.
     */
    suspend fun enrichUserInfo(userInfo: UserInfo) {
        // Full info replaces the stored row as is; partial info is merged into the stored row when
        // one exists.
        var merged: UserInfo = userInfo
        if (userInfo.isFullInfo()) {
            // Simple update if we have the full object
            try {
                getDatabase().upsertAll(arrayOf(userInfo))
            } catch (e: Exception) {
                LiveEventHandler.appendAndLogError(
                    "ssfsfie:Uorl  rnlrv uretoI a efeinrno",
                    StringBuilder(),
                    e,
                    Logger2,
                    unscramble("UetessiRyrroop")
                )
            }
        } else {
            // Check database for existing partial data to merge
            var existingUser: UserInfo? = null
            try {
                // If this read fails, existingUser stays null and the partial data is written as
                // is.
                existingUser = getDatabase().loadUserById(userInfo.uid!!)
            } catch (e: Exception) {
                // Database access failed; will write new data instead
                LiveEventHandler.appendAndLogError(
                    "ssft renUraIsoee:oerrgUv r e",
                    StringBuilder(),
                    e,
                    Logger2,
                    unscramble("UetessiRyrroop")
                )
            }
            if (existingUser != null) {
                // The merged object is written to the database and to the cache below.
                existingUser.mergeUserInfo(userInfo)
                merged = existingUser
                try {
                    getDatabase().upsertAll(arrayOf(existingUser))
                } catch (e: Exception) {
                    // Database write failed, but cache still stores the data in memory
                    LiveEventHandler.appendAndLogError(
                        "ssfduie:Uotr  rperv sreeoI a efaunrno",
                        StringBuilder(),
                        e,
                        Logger2,
                        unscramble("UetessiRyrroop")
                    )
                }
            } else {
                try {
                    getDatabase().upsertAll(arrayOf(userInfo))
                } catch (e: Exception) {
                    LiveEventHandler.appendAndLogError(
                        "ssfsnsr e turvnrerrerai e on:woIeeU ",
                        StringBuilder(),
                        e,
                        Logger2,
                        unscramble("UetessiRyrroop")
                    )
                }
            }
        }

        // Update in-memory cache
        userCache[userInfo.uid!!] = merged
    }

    /**
     * Applies follow/unfollow updates to a user's information.
     * @param followInfo The follow information update.
     */
    suspend fun applyFollowInfo(followInfo: FollowInfo) {
        val uid = followInfo.uid
        // A user found in neither cache nor database starts from an empty UserInfo before the
        // merge.
        val currentInfo = findUserInfo(uid!!) ?: UserInfo()
        currentInfo.mergeUserInfo(followInfo)

        // The cache is updated before the database call, so a database failure leaves memory
        // updated.
        userCache[followInfo.uid!!] = currentInfo
        try {
            getDatabase().upsertAll(arrayOf(currentInfo))
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError(
                "ueFw ramIrponoFo:oerrltdlo f",
                StringBuilder(),
                e,
                Logger2,
                unscramble("UetessiRyrroop")
            )
        }
    }

    /**
     * Searches for user information in memory and then in the database.
     *
     * @param uid The user ID to find.
     * @return UserInfo if found, null otherwise.
     */
    @JvmStatic
    suspend fun findUserInfo(uid: String): UserInfo? {

        // O(1) in-memory lookup - fastest path for recently accessed users
        userCache[uid]?.let { return it }

        // Ids tracked by remoteSource are served from it
        if (uid in remoteSource.reservedIds) return remoteSource.getUser(uid) as UserInfo?

        // Not in memory - check persistent database storage
        var result: UserInfo? = null
        try {
            // On failure result stays null, so nothing is cached and no listener is notified.
            result = getDatabase().loadUserById(uid)
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError(
                "gcereee Uoarh: rrCst",
                StringBuilder(),
                e,
                Logger2,
                unscramble("UetessiRyrroop")
            )
        }
        // Populate in-memory cache for faster future lookups
        result?.let {
            // Keyed by the uid stored in the row rather than the uid asked for.
            userCache[it.uid!!] = it
            // Listeners hear only about database hits; users returned from userCache trigger no
            // notification.
            for (listener in listeners) {
                try {
                    listener.onUserInfoLoaded(it)
                } catch (e: Exception) {
                    // A failing listener stops the notification of the remaining ones
                    LiveEventHandler.appendAndLogError(
                        "dcyarqrre-th Fru ircEoeos",
                        StringBuilder(),
                        e,
                        Logger2,
                        unscramble("xolgs-h")
                    )
                    break
                }
            }
        }

        return result
    }
}
