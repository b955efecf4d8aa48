package app.gamesession

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope

import app.chatroom2.WebSceneHelper
import app.config2.GameType
import app.dialog2.BooleanCallbackClick
import app.dialog2.DelayedDismissClick
import app.util3.DialogFactory
import app.util3.Logger2
import app.util3.StringDecoder

import app.scene.SceneNotification
import beldafen.QuabeMexQuery
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext

class GemDialogController(
    val activity: FragmentActivity,
    val mode: Int,
    val callback: GameType,
    val delegate: WebBridge,
    val lifecycleOwner: LifecycleCoroutineScope,
) : WebBridge {

    var dragging = false
    @JvmField var offsetX = 0f
    @JvmField var offsetY = 0f

    /** The free-gem dialog while it is shown; dismiss closes it when the game closes. */
    private var gemDialog: android.app.Dialog? = null

    override fun onPageFinished() {
        delegate.onPageFinished()
    }

    /**
     * NormalGem 打开充值页面；FreeGem 显示弹窗，文案取决于 isTeam
     */
    fun showGemDialog(type: LiveRoomEventArgs, isTeam: Boolean) {
        when (type) {
            LiveRoomEventArgs.NormalGem -> {
                openRechargePage()
            }
            LiveRoomEventArgs.FreeGem -> {
                // 弹窗被拒绝时按 NormalGem 处理
                val listener = { startPublish: Boolean ->
                    if (!startPublish) {
                        setResultListener(LiveRoomEventArgs.NormalGem)
                    }
                }
                val view2 = InflaterProvider.from(activity)
                    .inflate(R.layout.p63, null, false)

                // 设置提示文案
                view2.findViewById<TextView>(R.id.j6y).let {
                    it?.setText(if (isTeam) R.string.t6o else R.string.t6u)
                }

                val dialog = DialogFactory.createFullScreenDialog(activity, view2)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)

                // 取消按钮
                view2.findViewById<View>(R.id.kyv)?.let {
                    it.setOnClickListener(DelayedDismissClick(it, dialog))
                }

                // 确认按钮
                view2.findViewById<View>(R.id.k4h)?.let {
                    it.setOnClickListener(BooleanCallbackClick(it, listener, isTeam, dialog))
                }
                gemDialog = dialog
                dialog.show()
            }
            else -> {}
        }
    }

    fun openRechargePage() {
        Logger2.d(
            StringDecoder.unscramble("BESAMG"),
            StringDecoder.unscramble("gacema hggeRrtee")
        )
        val tag = WebSceneHelper.EMPTY_STRING
        WebSceneHelper.tryOpenWebScene(activity)
    }

    /**
     * Opens another game's page (the game page's "data" command) through the live module's route,
     * as UrlOpenAction opens a link: the user's uid goes with it, and the room's live id unless
     * [skip] (the page was opened from the main entrance, outside a room).
     */
    fun openGame(url: String, uid: String, liveId: String, skip: Boolean) {
        if (url.isEmpty()) return
        val builder = android.net.Uri.parse(url).buildUpon().appendQueryParameter("uid", uid)
        if (!skip) builder.appendQueryParameter("live_id", liveId)
        val live = app.chat.compose.ChatUtils.getJointService(app.live.audit2.LiveRoomController::class.java)
        live.openRouteWithLog(activity, builder.build().toString())
    }

    override fun onTouch(x: Float, y: Float) {
        delegate.onTouch(x, y)
    }

    override fun sendEvent(type: Int, data: String) {
        delegate.sendEvent(type, data)
    }

    override fun sendJsonEvent(type: Int, data: String) {
        delegate.sendJsonEvent(type, data)
    }

    override fun setResultListener(result: LiveRoomEventArgs) {
        delegate.setResultListener(result)
    }

    override fun sendCommand(cmd: String, data: String) {
        delegate.sendCommand(cmd, data)
    }

    override fun sendCommandEx(cmd: String, data: String, type: String, shouldFinish: Boolean) {
        delegate.sendCommandEx(cmd, data, type, shouldFinish)
    }

    /**
     * Loads the mall info of the request's scene and sends it to the page as event 2015
     * (FetchUserCoroutine); a failure reaches the page as nothing.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadQuabeMex(request: QuabeMexQuery) {
        withContext(EmptyCoroutineContext, FetchUserCoroutine(request, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Runs one action that the game asks for (UrlOpenAction: type 27 opens the link in params). */
    fun sendGameAction(type: Int, params: JSONObject) {
        UrlOpenAction(type, this, params).run()
    }

    /**
     * Fetches the game's remote info for gameId and hands the answer to the page under gameKey
     * (LoadRemoteInfoCoroutine).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchRemoteInfo(gameId: String, gameKey: String) {
        withContext(EmptyCoroutineContext, LoadRemoteInfoCoroutine(gameId, this, gameKey, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Resolves a pushed scene notification for the page (ResolveSceneCoroutine). */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveSceneNotification(notification: SceneNotification) {
        withContext(EmptyCoroutineContext, ResolveSceneCoroutine(notification, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Closes the free-gem dialog, if one is shown, when the game in the room closes (GameEventHandler, GameJsInterface). */
    fun dismiss() {
        gemDialog?.dismiss()
        gemDialog = null
    }

    fun finishIfNeeded() {
        if (mode == 2) {
            activity.finish()
        }
    }
}
