/*
 * Bridges a game web page in a WebView to native room features: the page calls the
 * @JavascriptInterface methods with plain or JSON string arguments, and each call is logged, then
 * routed to the GemDialogController, to EventBus events or to the host activity. WebView runs
 * these interface methods on its own bridge thread, not the UI thread, so any work that touches
 * the WebView is posted to it. Replies go back to the page through callJs and evaluateJs as script
 * text. The entranceType field decides whether closing the game finishes the activity or only
 * posts a fold event, and which status updates getConfig sends.
 */
package com.normetra.app.live.web

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.live.audit2.WebDialogHolder
import app.live.audit2.LiveRoomController
import app.chat.compose.ChatUtils
import com.google.gson.Gson
import com.normetra.app.live.lib_commons.base.BaseJsImp
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig
import app.util3.Logger2 as Logger
import common.StringDecoder.decode
import app.events5.EventBus
import app.live.features.ErrorWrapper
import beldafen.QuabeMexQuery
import app.config2.GameType
import app.gamesession.GameConfig2
import app.gamesession.GameEntryRequest
import app.gamesession.GemDialogController
import app.gamesession.LiveRoomEventArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.NetConfig
import org.json.JSONObject
import app.data.UserSession
import app.live.BoolOptions

/***
 * 游戏js交互接口类
 */
class RoomGameJsImp(
    activity: AppCompatActivity?,
    view: WebView?,
    private val controller: GemDialogController,
    private val liveId: String? = null,
    private val gameConfig: LiveGameConfig? = null,
    val entranceType: Int = ENTRANCE_LIVE,
) : BaseJsImp(activity, view!!) {

    /**
     * The entrance codes are not in declaration order: ENTRANCE_MAIN is 2 and ENTRANCE_PARTY is 3.
     * Only ENTRANCE_MAIN and ENTRANCE_GAME change behaviour in this class.
     */
    companion object {
        const val ENTRANCE_LIVE = 0
        const val ENTRANCE_GAME = 1
        const val ENTRANCE_PARTY = 3
        const val ENTRANCE_MAIN = 2

        const val SKIP_BS_GAME = true

        /** What callJs posts to the page's thread (TaskRunnable's last kind runs it too). */
        @JvmStatic
        fun evaluateJs(imp: RoomGameJsImp, methods: String) {
            // The decoded prefix and the script are joined as they are and passed to loadUrl
            // without escaping, so methods must already be valid script text.
            imp.web.loadUrl(decode("jc:rvtpasia") + methods)
            Logger.d(decode("BESAMG"), decode("csllJ a:") + methods)
        }
    }

    /**
     * 调用指定JS响应回调
     */
    private fun callJs(methods: String) {
        // The post is needed because callers such as getConfig run on the bridge thread, and the
        // WebView must only be touched on its own thread.
        web.post { evaluateJs(this, methods) }
    }

    /**
     * A non-zero musicStatus replaces the scene key. For example, gameActionUpdate(2) sends {type:
     * 2, scene key: 0}, while gameActionUpdate(2, musicStatus = 5) sends {type: 2, music key: 5}.
     * The map is wrapped as a decoded call prefix, the JSON and a closing ")".
     */
    private fun gameActionUpdate(status: Int, sceneStatus: Int = 0, musicStatus: Int = 0) {
        val sendMap = HashMap<String, Int>()
        sendMap[decode("type")] = status
        if (musicStatus != 0) {
            sendMap[decode("mianSitmsuietz")] = musicStatus
        } else {
            sendMap[decode("sthtSwasou")] = sceneStatus
        }
        val json = "${decode("gcUeApao(netamidt")}${Gson().toJson(sendMap)})"
        Logger.d(decode("BESAMG"), decode("gcUeCaa motakman baedlrA:  jsppascliist") + json)
        callJs(json)
    }

    @JavascriptInterface
    fun foldGameStatus(num: String?) {
        val tag = decode("BESAMG")
        Logger.d(tag, decode("faa moesalta tsmrS=p: Gud") + num)
        // The raw argument is posted with code 4184, even when it is null.
        EventBus.post(ErrorWrapper(4184, num))
    }

    private fun gameRecharge(
        roomId: Int,
        payType: Int,
        payMode: Int,
    ) {
        val tag = decode("BESAMG")
        Logger.d(tag, decode("gacegheR e grteam") + roomId + " " + payType + " " + payMode)
        val eventArg =
            LiveRoomEventArgs.values().find { it.code == payType } ?: LiveRoomEventArgs.NormalGem
        if (payMode == 0) {
            // Only roomId 1 sets the flag. When payMode is not zero, only NormalGem opens the
            // recharge page; other kinds do nothing.
            val type = roomId == 1
            controller.showGemDialog(eventArg, type)
        } else {
            when (eventArg) {
                LiveRoomEventArgs.NormalGem -> controller.openRechargePage()
                else -> {}
            }
        }
    }

    @JavascriptInterface
    fun gameRecharge(num: String?) {
        val tag = decode("BESAMG")
        Logger.d(tag, decode("gacegheR e grteam") + num)
        // The argument is only logged. Every call opens the recharge page.
        controller.openRechargePage()
    }

    @JavascriptInterface
    fun foldGame(num: String? = null) {
        val tag = decode("BESAMG")
        Logger.d(tag, decode("faoeGdm l:"))
        // BoolOptions(false, true) is the same fold event that onClickFold and the ui
        // "closeGamePage" message post.
        EventBus.post(BoolOptions(false, true))
    }

    @Suppress("UNUSED_PARAMETER")
    @JavascriptInterface
    fun openFreeGameGemPage(num: String? = null) {
        val tag = decode("JMAEYGO")
        Logger.d(tag, decode("ormPeGmneeapeeeGgFa"))
        // The URL is built and opened on the WebView's thread, and only when the joined string is
        // not empty.
        web.post {
            val url =
                NetConfig.instance.getAppH5ServiceUrl() + decode("/-ene-ggheamrfecex")
            if (url.isNotEmpty()) {
                ChatUtils.getJointService(WebDialogHolder::class.java).openUrl(controller.activity, url)
            }
        }
    }

    @JavascriptInterface
    fun gameLoaded(num: String?) {
        Logger.d(decode("BESAMG"), decode("gaatLeogde edm"))
        val scene = QuabeMexQuery.GET_MALL_INFO_SCENE_BS
        // Mall info is loaded only for one GameType, on Dispatchers.IO so the call stays off the
        // bridge and UI threads.
        if (controller.callback == GameType.BaiShun) {
            controller.lifecycleOwner.launch(Dispatchers.IO) {
                controller.loadQuabeMex(scene)
            }
        }
    }

    @JavascriptInterface
    fun getConfig(num: String) {
        val tag = decode("BESAMG")
        Logger.d(tag, decode("gef nggoCitte"))
        try {
            // optString returns an empty name when the key is missing. Invalid JSON throws, the
            // exception is caught below, and the page then gets no reply and no status updates.
            val callback = JSONObject(num).optString(decode("jlsalabkCc")).toString()
            // Null fields become decoded defaults and a missing sceneMode becomes 0. With no
            // gameConfig at all, the page receives a default GameEntryRequest.
            val info = gameConfig?.let {
                GameEntryRequest(
                    appChannel = it.appChannel ?: decode(""),
                    appId = it.appId,
                    userId = it.userId ?: decode(""),
                    code = it.code ?: decode(""),
                    roomId = it.roomId ?: decode(""),
                    gameMode = it.gameMode ?: decode(""),
                    language = it.language ?: decode(""),
                    gameConfig = GameConfig2(
                        scene = it.gameConfig?.sceneMode ?: 0,
                        currencyIcon = it.gameConfig?.currencyIcon ?: decode(""),
                    ),
                    gsp = it.gsp,
                )
            } ?: GameEntryRequest()

            // The reply is the script text callback(json). It is posted before the status updates
            // below, so the page receives the config first.
            val json = "${callback}(${Gson().toJson(info)})"
            callJs(json)

            // For ENTRANCE_LIVE and ENTRANCE_PARTY, both updates go out, status 2 and then 2007.
            // ENTRANCE_MAIN gets only 2007, and ENTRANCE_GAME gets only 2.
            if (entranceType != ENTRANCE_MAIN) {
                gameActionUpdate(status = 2, sceneStatus = 0)
            }
            if (entranceType != ENTRANCE_GAME) {
                gameActionUpdate(status = 2007, sceneStatus = 1)
            }

            val logInfo = decode("gn lkasojbaifC  ilmCa ssatrpe:cg") + json
            Logger.d(tag, logInfo)
        } catch (e: Exception) {
            Logger.e(tag, decode("gne:oreg  Crotirf") + e.message)
        }
    }

    @JavascriptInterface
    fun destroy(num: String) {
        // Only the main entrance closes its activity. For other entrances the call has no effect.
        if (entranceType == ENTRANCE_MAIN) {
            activity?.finish()
        }
    }

    @JavascriptInterface
    fun loadSuccess() {
        Logger.d(decode("JMAEYGO"), decode("luscaseoScd"))
        // The controller's dragging flag is set once the page reports a successful load.
        controller.dragging = true
    }

    @JavascriptInterface
    fun newTppClose() {
        controller.finishIfNeeded()
    }

    @JavascriptInterface
    fun onClickFold(num: String? = null) {
        Logger.d(decode("JMAEYGO"), decode("ocdi FlCklno") + num)
        // Unlike newTppClose, this also posts the fold event after finishIfNeeded.
        controller.finishIfNeeded()
        EventBus.post(BoolOptions(false, true))
    }

    @JavascriptInterface
    fun onFlatNotEnoughBalance(num: String? = null) {
        val tag = decode("JMAEYGO")
        Logger.d(tag, decode("otnBclEa ohnontegNauaFl") + num)
        // With num null, the values fall back to payType 1 and payMode false. If num is not JSON
        // or lacks either key, getInt or getBoolean throws and the recharge page opens instead of
        // the dialog.
        runCatching {
            val json = num?.let { JSONObject(it) }
            val payType = json?.getInt(decode("gpyemTe")) ?: 1
            val payMode = json?.getBoolean(decode("htaBes")) ?: false
            var eventArg: LiveRoomEventArgs? = null
            // The first enum entry whose code matches wins. Without a match, NormalGem is used.
            for (item in LiveRoomEventArgs.values()) {
                if (item.code == payType) {
                    eventArg = item
                    break
                }
            }
            val type = eventArg ?: LiveRoomEventArgs.NormalGem
            controller.showGemDialog(
                type,
                payMode
            )
        }.onFailure {
            controller.openRechargePage()
        }
    }

    @JavascriptInterface
    fun sendGameAction(num: String) {
        val tag = decode("BESAMG")
        Logger.d(tag, decode("sateenm cGdAoni") + num)
        runCatching {
            val json = JSONObject(num)
            // Both type and the params object are required, and a missing one is only logged. The
            // action is forwarded only for one GameType, in the lifecycleOwner scope with no
            // dispatcher given.
            val type = json.getInt(decode("type"))
            val params = json.getJSONObject(decode("psaamr"))
            if (controller.callback == GameType.BaiShun) {
                controller.lifecycleOwner.launch {
                    controller.sendGameAction(type, params)
                }
            }
        }.onFailure { e ->
            val message =
                decode("satfrdca e eiuAenmGolni") + e.message
            Logger.e(
                tag,
                message
            )
        }
    }

    @JavascriptInterface
    fun checkGuide(num: String? = null) {
        val str = decode("JMAEYGO")
        val str2 = decode("cGhikcueed")
        Logger.d(str, str2)
        // The focus request is posted because it touches the WebView.
        web.post {
            web.requestFocus()
        }
    }

    @JavascriptInterface
    fun openUrl(num: String) {
        val tag = decode("JMAEYGO")
        val str = num
        Logger.d(tag, decode("orule rnm jpU:lp=U ") + str)
        // With no activity, the call returns before anything is posted. The non-null activity is
        // captured for the posted block.
        val context = activity ?: return
        web.post {
            ChatUtils.getJointService(LiveRoomController::class.java).openRouteWithLog(context, num)
        }
    }

    @JavascriptInterface
    fun clickRecharge() {
        controller.openRechargePage()
    }

    @JavascriptInterface
    fun recharge() {
        controller.openRechargePage()
    }

    /**
     * 接收js消息并分发处理
     */
    @JavascriptInterface
    fun postMessage(num: String) {
        // The four fields default to empty strings. The module is compared with the literals
        // "data" and "ui", and any unmatched module or method does nothing.
        runCatching {
            val msgObj = JSONObject(num)

            val po = msgObj.optString(decode("meould"), decode(""))
            val hod = msgObj.optString(decode("mdehot"), decode(""))
            val data = msgObj.optString(decode("data"), decode(""))
            val cl = msgObj.optString(decode("callbkac"), decode(""))
            val tag = decode("CRSHA")
            val logInfo =
                decode("mel:duo") + po + decode(",hm:d toe") + hod + decode(",at da ") + data +
                    decode(",l bckc laa") + cl
            Logger.d(tag, logInfo)

            if (po == "data") {
                when (hod) {
                    decode("oeegmCnaetanaGthS") -> {
                    }

                    decode("oegaRepalrndoehMc") -> {
                        controller.openRechargePage()
                    }

                    decode("rttEpneervo") -> {
                    }

                    decode("gsaBrasaPmtee") -> {
                        // The callback field carries the game URL, and skip is true only for the
                        // main entrance. A null liveId becomes the decoded default.
                        controller.openGame(
                            url = cl,
                            uid = UserSession.getSavedUid(),
                            liveId = this.liveId ?: decode(""),
                            skip = entranceType == ENTRANCE_MAIN
                        )
                    }

                    decode("oeGtenmBa") -> {
                    }

                    decode("ctiqelnRe") -> {
                        // The data and callback strings are handed to the controller in the
                        // lifecycleOwner scope.
                        controller.lifecycleOwner.launch {
                            controller.fetchRemoteInfo(data, cl)
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }

            } else if (po == "ui") {
                when (hod) {
                    "jumpNative" -> {
                    }

                    "closeGamePage" -> {
                        // The main entrance finishes its activity. Every other entrance posts the
                        // fold event instead.
                        if (entranceType == ENTRANCE_MAIN) {
                            activity?.finish()
                        } else {
                            EventBus.post(BoolOptions(false, true))
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

        }.onFailure {
            // Any parse failure is only logged, and the page receives no reply.
            val logInfo = decode("peeotgrsrMrasose  ") + it.message
            Logger.e(decode("CRSHA"), logInfo)
        }
    }
}
