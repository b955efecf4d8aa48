/*
 * Handles the calls that the game makes into the host. A call whose gameId differs from the host's
 * roomId is ignored and gets no reply. Otherwise the action picks the work and sets a result code
 * that starts at 1, and the callback then receives that code together with dataMap. Unknown
 * actions reply 1 with an empty map.
 */
package app.chatroom2

import adv.ListAppender
import android.text.TextUtils
import app.bridge6.ResultCallback
import app.camera.dispatch.ListJoiner
import app.data.UserSession
import app.events5.EventBus
import app.game.callback.NativeCallBridge
import app.live.features.ErrorWrapper
import app.storage.KvStore
import app.util3.AppUtils
import app.util3.Logger2
import chatroom.ChatRoomManager
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.game.model.bridge.CallNativeModel
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import kotlin.jvm.internal.Ref

class NativeCallHandler(
    private val ac: GameWebHost
): NativeCallBridge {
    override fun callNative(action: String, model: CallNativeModel, callback: ResultCallback) {
        Logger2.i(AppUtils.unscramble("SlCooatrmlarGenoliec"), AppUtils.unscramble("olvmaidN lctCna::e") + action + AppUtils.unscramble(" le:odm") + model)
        // Returns before the callback is invoked, so the caller gets no result for a mismatched
        // game.
        if (model.gameId != ac.roomId) return
        // 结果码以引用形式传给点击处理
        val resultCode = Ref.IntRef()
        resultCode.element = 1
        var dataMap = HashMap<String, Any>()
        when(action) {
            AppUtils.unscramble("rttgNeosyfirie") -> {
                var uId = model.data?.get(AppUtils.unscramble("ceaDIhnln")) as? String
                Logger2.i(AppUtils.unscramble("SlCooatrmlarGenoliec"), AppUtils.unscramble("lCogtoRn,miaoh") + uId + AppUtils.unscramble(",arhe=td") + Thread.currentThread().name)
                // Runs only for a String value; an empty string skips room entry here and is
                // reported below.
                uId?.apply {
                    val gameView = ac.getPresenter()
                    if (!TextUtils.isEmpty(uId)) {
                        // Set on the shared WebSceneHelper before the chat room is entered.
                        WebSceneHelper.roomId = uId
                        val enterData = EnterChatRoomData(uId)
                        val properties: UserInfo? = UserSession.getUserInfo()
                        enterData.setNick(properties?.nickName)
                        val properties1: UserInfo? = UserSession.getUserInfo()
                        enterData.setAvatar(properties1?.avatarUrl)
                        enterData.setExtension(null)
                        ChatRoomManager.enterRoom(enterData, 1)
                        // The listener is replaced after enterRoom is called, and it wraps the
                        // host's presenter.
                        ChatRoomManager.roomListener = ChatRoomEventHandler(gameView)
                    }
                }
                // Covers a missing value, a value that is not a String and an empty one; e.g. data
                // without the key gives -100.
                if (TextUtils.isEmpty(uId)) {
                    // 参数丢失
                    resultCode.element = -100
                }
            }

            AppUtils.unscramble("cGhikcueed") -> {
                // A value that is not an Int, such as 1.0 held as a Double, becomes null here and
                // takes the -103 branch.
                var cfg = model.data?.get(AppUtils.unscramble("type")) as? Int?
                Logger2.i(AppUtils.unscramble("SlCooatrmlarGenoliec"), AppUtils.unscramble("gCHG =MCDeD_y UaEpKetEmCI_") + cfg)
                if (cfg == 1) {
                    val isfirst = KvStore.getBoolean(AppUtils.unscramble("iomua_s_bimsedawedgm__hnl_okas"))
                    // The flag is written only once; on later calls with type 1 the code stays 1
                    // and nothing is stored.
                    if (!isfirst) {
                        resultCode.element = 1
                        // The flag is stored under the key that ListAppender.putDecoded returns,
                        // and that call is also handed dataMap.
                        val savedKey = ListAppender.putDecoded("oweGSdinouh", dataMap, AppUtils.unscramble("cdm"), "iomua_s_bimsedawedgm__hnl_okas")
                        KvStore.put(true, savedKey)
                    }
                } else {
                    // 提前主动拦截
                    resultCode.element = -103
                    Logger2.e(AppUtils.unscramble("SlCooatrmlarGenoliec"), AppUtils.unscramble("gCHG reCUga_IoM_eEiDnK mCEdD"))
                }
            }

            AppUtils.unscramble("nySsGaitfuemttao") -> {
                var text = model.data?.get(AppUtils.unscramble("ssttua")) as? String
                ListJoiner.appendAndLog("gsseu =ta mta", StringBuilder(), text, AppUtils.unscramble("SlCooatrmlarGenoliec"))
                // A missing status posts nothing but still replies 1.
                if (text != null) {
                    EventBus.post(ErrorWrapper(4184, text))
                }
            }

            AppUtils.unscramble("cAncioilktc") -> {
                // 点击事件交给主线程处理
                ac.handler.post(androidx.fragment.app.de(model, 1, ac, resultCode))
            }

        }
        callback.invoke(resultCode.element, dataMap)
    }

}
