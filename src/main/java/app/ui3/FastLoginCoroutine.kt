/*
 * Runs a quick login from UserRoomFragment: it reads the account's access token, builds a
 * fast-login request through RemoteServiceFactory and wraps it in a state holder. The holder is
 * launched in the view model's scope. Two observers then handle the outcome. On valid data, user
 * info goes to UserSession and UserStore, a login event is sent, the token is saved and success is
 * tracked. On an error, only code 403 gets a tracked event and a confirm dialog.
 */
package app.ui3

import androidx.lifecycle.viewModelScope
import api.FastLoginApi
import app.home.live.ui.pages.tabs.UserRoomFragment
import app.auth2.AccountSyncManager
import com.normetra.app.live.lib_commons.model.FastLoginUserData
import app.data.UserSession
import app.ui.theme.ClickThrottle
import app.ui2.DialogHelper
import kotlinx.coroutines.CoroutineStart
import app.login.LoginEventDispatcher
import app.network3.AuthInterceptor
import app.network3.RemoteServiceFactory
import app.live.dispatch.toStateHolder
import app.chat.msg.AppInit
import app.upload2.StatusViewUtils
import app.user.UserStore
import app.util3.Logger2
import util.StringDecoder2
import app.util3.ToastUtils

// ═══ UserRoomFragment — 快速登录 ═══

internal suspend fun UserRoomFragment.fastLogin(userId: String) {
    val account   = fetchAccountInfo(userId)
    val token     = account.accessToken
    val model     = viewModel.value

    val loginRequest = toStateHolder(
        RemoteServiceFactory.create(FastLoginApi::class.java, true, true).fastLogin(token, userId)
    )
    DialogHelper.notifyDismissed(loginRequest)
    // Runs in the view model's scope rather than the fragment's; both observers below are attached
    // after this launch call.
    loginRequest.launch(model.viewModelScope, CoroutineStart.DEFAULT)

    // ─── 快速登录成功回调 ──────────────────────────────────
    loginRequest.data.observe(null) { data: FastLoginUserData? ->
        if (data == null || !data.valid()) {
            // A null body and data failing valid() both land here. The user sees a toast, the same
            // message is tracked, and nothing is stored.
            ToastUtils.show(StringDecoder2.decode("an lositvuaicc ndi"))
            trackEvent(
                StringDecoder2.decode("rteuls"), userId, StringDecoder2.decode("an lositvuaicc ndi")
            )
            return@observe
        }
        // Keeps the returned session query in pendingRequest, replacing whatever it held before.
        pendingRequest = AppInit.launchSessionQuery(
            AppInit.instance,
            StringDecoder2.decode("shoicwcctntau ")
        )
        data.userInfo?.let { UserSession.saveUserInfo(it) }
        AccountSyncManager.SingletonHolder.instance.ensureState()
        Logger2.log(
            StringDecoder2.decode("AnIcectulpoNmt"),
            "${StringDecoder2.decode("shu>cnwc ot- ictA")}${data.userInfo?.uid}"
        )

        // With null userInfo the flag, UserStore and login event are all skipped, yet the token
        // below is still saved.
        data.userInfo?.let { userInfo ->
            when {
                // The first matching case wins. No gender edit needed sets the flag true;
                // otherwise unfinished base info on a non-anchor sets it false; any other case
                // leaves it unchanged.
                !data.isNeedEditGender -> UserSession.setPreferenceFlag(true)
                !userInfo.isBaseInfoFinish && !UserSession.isAnchorRole() -> UserSession.setPreferenceFlag(false)
            }

            val userStore = UserStore.SingletonHolder.instance
            userStore.setUserInfo(userInfo)
            val isNew = data.getIsNew()

            Logger2.log(StringDecoder2.decode("AnIcectulpoNmt"), StringDecoder2.decode("otcS>iocSc ctwuAn hn-u"))
            // Sends the userInfo read back from userStore, which was just set above, together with
            // isNew.
            LoginEventDispatcher.notifyUserInfoEvent(
                5, true, isNew, userStore.userInfo, StringDecoder2.decode("")
            )
        }

        // A null accessToken falls back to the decoded default string, so a token is still
        // written.
        AuthInterceptor.Session.saveToken(
            StringDecoder2.decode("shotwatncoc__enuktci"), data.accessToken ?: StringDecoder2.decode("")
        )
        trackEvent(
            StringDecoder2.decode("rteuls"), userId, StringDecoder2.decode("c ncekcc sehuotsske")
        )
    }

    // ─── 快速登录失败：仅处理 403 ────────────────────
    loginRequest.error.observe(null) { result ->
        if (result.code == "403") {
            // Only code "403" reaches this; any other error code is ignored here, with no toast or
            // tracking.
            trackEvent(
                StringDecoder2.decode("rteuls"), userId, StringDecoder2.decode("ci3sd04o  e")
            )
            ClickThrottle.showConfirmDialog(
                this@fastLogin,
                StatusViewUtils.getString2(com.normetra.app.live.R.string.nky),
                null, null, null, null,
                PageStateUpdater(this@fastLogin)
            )
        }
    }
}
