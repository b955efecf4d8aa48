/*
 * Fans login progress and user-info updates out to every LoginListener held by AccountSyncManager.
 * Each public notifier logs first, then maps its case to a numeric type and success flag and calls
 * one of two broadcast helpers. notifyLoginEvent drives onThirdPartyInfo, and notifyUserInfoEvent
 * drives onUserInfo. Third-party paths pick type 2 or 3 by matching a string against two scrambled
 * platform constants; a string matching neither notifies no one. reportUserInfo is separate and
 * sends one analytics event without touching listeners.
 */
package app.login

import app.analytics4.AnalyticsReporter
import app.auth2.AccountSyncManager
import app.data.UserSession
import app.event.EventParams
import app.analytics.Analytics
import app.user.UserStore
import app.util3.AppUtils.Companion.unscramble
import app.util3.Logger
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.ext.model.ThirdInfo
import game.bridge.LoginListener
import kotlinx.coroutines.Job

/**
 * Notifications are static companion functions, taking the dispatcher first, that forward to the
 * listeners held by AccountSyncManager.
 */
class LoginEventDispatcher {
    var enabled = false
    var scope: Job? = null

    companion object {

        // 同步通知用户信息
        @JvmStatic
        fun notifyUserInfo(dispatcher: LoginEventDispatcher, auth: Boolean, sceneCode: String?) {
            Logger.logWithTag(
                unscramble("AnIcectulpoNmt"),
                unscramble("oni Pochn gnuLeS>o-")
            )
            // Type 1 with success true marks a plain user-info update, as opposed to the
            // third-party types 2 and 3.
            notifyUserInfoEvent(1, true, auth, UserStore.SingletonHolder.instance.userInfo, sceneCode)
        }

        // 第三方登录后通知用户信息
        @JvmStatic
        fun notifyThirdPartyUserInfo(
            dispatcher: LoginEventDispatcher,
            platform: String?,
            auth: Boolean,
            sceneCode: String?,
            code: Int
        ) {
            Logger.logWithTag(
                unscramble("AnIcectulpoNmt"),
                unscramble("ori  tnLu,ihn td-noiT>iecSd:gy") + platform
            )
            // The code is reported before the platform check, so it is sent even when the platform
            // matches neither constant.
            AnalyticsReporter.reportTaggedCode(code, sceneCode)
            val userStore = UserStore.SingletonHolder.instance
            // For example, a platform equal to the first constant sends type 2, one equal to the
            // second sends type 3, and any other value, null included, sends nothing.
            if (unscramble("foecbkao") == platform) {
                notifyUserInfoEvent(2, true, auth, userStore.userInfo, sceneCode)
            } else if (unscramble("geoglo") == platform) {
                notifyUserInfoEvent(3, true, auth, userStore.userInfo, sceneCode)
            }
        }

        // 通知登录事件
        @JvmStatic
        fun notifyStarted(dispatcher: LoginEventDispatcher, event: Int, extra: String?) {
            Logger2.log(
                unscramble("AnIcectulpoNmt"),
                unscramble("ond t:ea sBlto-nFuihasPn>i") + event + unscramble(",: sgm") + extra
            )
            // Start is sent as type 1 with success false and an empty detail, which tells it apart
            // from a failure (type 1, success true).
            notifyLoginEvent(1, false, event, extra, null, unscramble(""))
        }

        @JvmStatic
        fun notifySucceeded(dispatcher: LoginEventDispatcher, event: Int, extra: String?, detail: String?) {
            Logger.logWithTag(
                unscramble("AnIcectulpoNmt"),
                unscramble("osilssen-tuF ngtt G>o:uLiaa") + event + unscramble(",: sgm") + extra
            )
            // Success uses type 0, so listeners tell it from start and failure by type and success
            // flag together.
            notifyLoginEvent(0, true, event, extra, null, detail)
        }

        @JvmStatic
        fun notifyFailed(dispatcher: LoginEventDispatcher, event: Int, extra: String?, detail: String?) {
            Logger.logWithTag(
                unscramble("AnIcectulpoNmt"),
                unscramble("onilsson-thF ngte P>o:uLiaa") + event + unscramble(",: sgm") + extra
            )
            // Failure shares type 1 with start but passes success true and forwards the caller's
            // detail.
            notifyLoginEvent(1, true, event, extra, null, detail)
        }

        // 第三方用户信息通知
        @JvmStatic
        fun notifyThirdPartyResult(
            dispatcher: LoginEventDispatcher,
            event: Int,
            extra: String?,
            token: String?,
            thirdInfo: ThirdInfo?,
            platform: String?
        ) {
            Logger.logWithTag(
                unscramble("AnIcectulpoNmt"),
                unscramble("orilssin-thF ngtd T>o:uLiaa") + event + unscramble(",: sgm") + extra + unscramble(
                    ",n:tiyt eid"
                ) + token
            )
            // The branch keys on token, not platform, and platform is forwarded as the detail
            // argument. A token matching neither constant, or null, notifies no listener.
            when (token) {
                unscramble("foecbkao") -> {
                    notifyLoginEvent(2, true, event, extra, thirdInfo, platform)
                }

                unscramble("geoglo") -> {
                    notifyLoginEvent(3, true, event, extra, thirdInfo, platform)
                }
            }
        }

        // 上报用户信息
        @JvmStatic
        fun reportUserInfo(
            context: LoginEventDispatcher,
            userInfo: UserInfo?,
            sceneCode: String?
        ) {
            // The event carries the user's uid (empty when userInfo is null), the uid saved in
            // UserSession, and the scene code; build() sends it.
            val event = Analytics.event(unscramble("anionlit_gco"))
            event.put(
                unscramble("ui_ders"),
                userInfo?.uid ?: unscramble("")
            )
            event.put(
                unscramble("l__arldesicuo"),
                UserSession.getSavedUid()
            )
            event.put(
                unscramble("scuia_tnbo"),
                sceneCode
            )
            event.build()
        }

        // 通知所有监听器登录事件
        @JvmStatic
        fun notifyLoginEvent(
            type: Int,
            success: Boolean,
            event: Int,
            extra: String?,
            thirdInfo: ThirdInfo?,
            detail: String?
        ) {
            // Copying the listeners first means a listener that registers or unregisters during
            // its callback cannot disturb this loop.
            val listeners = ArrayList<LoginListener>(AccountSyncManager.SingletonHolder.instance.listeners as Collection<LoginListener>)
            // With no listeners the method returns quietly, with no error.
            if (listeners.isEmpty()) return
            for (listener in listeners) {
                listener.onThirdPartyInfo(type, success, event, extra, thirdInfo, detail)
            }
        }

        // 通知所有监听器用户信息
        @JvmStatic
        fun notifyUserInfoEvent(
            type: Int,
            success: Boolean,
            auth: Boolean,
            userInfo: UserInfo?,
            sceneCode: String?
        ) {
            // This uses the same copy-then-iterate pattern as notifyLoginEvent, so listeners may
            // change while it runs.
            val listeners = ArrayList<LoginListener>(AccountSyncManager.SingletonHolder.instance.listeners as Collection<LoginListener>)
            if (listeners.isEmpty()) return
            for (listener in listeners) {
                listener.onUserInfo(type, success, auth, userInfo, sceneCode)
            }
        }

        /**
         * Called as a static method taking the dispatcher as its first argument.
         */
        @JvmStatic
        fun exceptionMessage(dispatcher: LoginEventDispatcher, e: Exception): String? = e.message
    }
}
