package app.upload2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.chat.compose.ChatUtils
import app.live.audit2.LiveAuditStatus
import app.live.audit2.LiveConfig
import app.live.proto2.RoomType
import app.main.home.ui.entry.WebPayActivity
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * The app's deep-link router: parseRouter splits a link into its host path and query, openRouter
 * opens the screen that the host path names (the live room through the live module's LiveConfig,
 * web pages in WebPayActivity, any other link through the system's view intent), and start opens a
 * link given as text.
 */
object CountdownCallback {

    private const val TAG = "DeepLinkRouter"

    /** The entry source that a link opened from the room-reward tasks reports. */
    private const val FROM_ROOM_REWARD = "room_reward"

    /** The query names a route reads (see openLiveRoom). */
    enum class Param(val value: String) {
        Uid("uid"),
        LiveId("live_id"),
        RoomType("room_type"),
        From("from")
    }

    /**
     * The app's routes, each under its host path with the query names it reads; the web
     * pages ask for this table (ComInfoJsImp.getSupportedRouter).
     */
    enum class Route(val path: String, vararg val params: Param) {
        LiveRoom("live/room", Param.Uid, Param.LiveId, Param.RoomType, Param.From)
    }

    /** A parsed link: the host and path joined without slashes at either end, and the query. */
    class RouterInfo(val uri: Uri, val hostPath: String, val query: Map<String, String>)

    @JvmStatic
    fun parseRouter(uri: Uri): RouterInfo {
        val hostPath = (uri.host.orEmpty() + uri.path.orEmpty()).trim('/')
        val query = LinkedHashMap<String, String>()
        // Opaque links (mailto:...) have no query; reading it would throw.
        if (uri.isHierarchical) {
            for (name in uri.queryParameterNames) {
                query[name] = uri.getQueryParameter(name) ?: ""
            }
        }
        return RouterInfo(uri, hostPath, query)
    }

    /**
     * Opens the screen of the router's route. fromRoomReward marks a live room entered from the
     * room-reward tasks; auditStatus is handed to the live room (a new one when null).
     */
    @JvmStatic
    fun openRouter(router: RouterInfo, context: Context, fromRoomReward: Boolean = false, auditStatus: LiveAuditStatus? = null) {
        val scheme = router.uri.scheme?.lowercase()
        when {
            router.hostPath == Route.LiveRoom.path -> openLiveRoom(router, context, fromRoomReward, auditStatus)
            scheme == "http" || scheme == "https" -> WebPayActivity.Launcher.start(context, router.uri.toString())
            else -> {
                val intent = Intent(Intent.ACTION_VIEW, router.uri)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Opens a link given as text; a null or blank one opens nothing, and a link that no screen
     * takes is logged.
     */
    @JvmStatic
    fun start(context: Context, link: String?) {
        if (link.isNullOrBlank()) return
        try {
            openRouter(parseRouter(Uri.parse(link)), context)
        } catch (e: ActivityNotFoundException) {
            Logger2.e(TAG, "no screen opens $link", e)
        }
    }

    // Query names: uid the host's uid, live_id the live, room_type the room's type, from
    // the entry source.
    private fun openLiveRoom(router: RouterInfo, context: Context, fromRoomReward: Boolean, auditStatus: LiveAuditStatus?) {
        val user = UserInfo()
        user.uid = router.query[Param.Uid.value]
        val from = if (fromRoomReward) FROM_ROOM_REWARD else router.query[Param.From.value]
        // A link without a room type opens a common room.
        val roomType = router.query[Param.RoomType.value]?.toIntOrNull() ?: RoomType.ROOM_TYPE_COMMON.value
        ChatUtils.getJointService(LiveConfig::class.java).startLiveRoomActivity(
            context, user, from, roomType, null, 0, router.query[Param.LiveId.value], null, auditStatus ?: LiveAuditStatus()
        )
    }
}
