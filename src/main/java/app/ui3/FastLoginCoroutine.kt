package app.ui3

import androidx.lifecycle.viewModelScope
import api.FastLoginApi
import app.home.live.ui.pages.tabs.UserRoomFragment
import app.auth2.AccountSyncManager
import com.normetra.app.live.lib_commons.model.FastLoginUserData
import app.data.UserSession
import app.ui.theme.ClickThrottle
import hooks.RequestHooks
import kotlinx.coroutines.CoroutineStart
import app.login.LoginEventDispatcher
import app.network3.AuthInterceptor
import app.network3.RemoteServiceFactory
import request.toStateHolder
import app.chat.msg.AppInit
import app.upload2.StatusViewUtils
import app.user.UserStore
import app.util3.Logger2
import util.StringDecoder2
import app.util3.ToastUtils

// ═══ UserRoomFragment — 快速登录 ═══

internal suspend fun UserRoomFragment.fastLogin(userId: String) {
    val account   = mAccounts.value.fetchAccountInfo(userId)
    val token     = account.accessToken
    val model     = viewModel.value

    val loginRequest = toStateHolder(
        RemoteServiceFactory.create(FastLoginApi::class.java, true, true).fastLogin(token, userId)
    )
    // Hooks are installed before start, so the request never runs without them.
    RequestHooks.install(loginRequest)
    // The request runs in the view model's scope, so it is cancelled when that view model is
    // cleared, not when the fragment's view goes.
    loginRequest.start(model.viewModelScope, CoroutineStart.DEFAULT)

    // ─── 快速登录成功回调 ──────────────────────────────────
    loginRequest.onSuccess.bind(null) { data: FastLoginUserData? ->
        if (data == null || !data.valid()) {
            // On null or invalid data nothing is saved and no token is stored.
            ToastUtils.show(StringDecoder2.decode("an lositvuaicc ndi"))
            UserRoomFragment.trackEvent(
                StringDecoder2.decode("rteuls"), userId, StringDecoder2.decode("an lositvuaicc ndi")
            )
            return@bind
        }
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

        data.userInfo?.let { userInfo ->
            when {
                // If gender edit isn't needed, the flag is set; otherwise it is cleared only for
                // unfinished non-anchor users, and left as is for everyone else.
                !data.isNeedEditGender -> UserSession.setPreferenceFlag(true)
                !userInfo.isBaseInfoFinish && !UserSession.isAnchorRole() -> UserSession.setPreferenceFlag(false)
            }

            val userStore = UserStore.SingletonHolder.instance
            userStore.updateUserInfo(userInfo)
            val isNew = data.isNew

            Logger2.log(StringDecoder2.decode("AnIcectulpoNmt"), StringDecoder2.decode("otcS>iocSc ctwuAn hn-u"))
            // Reads currentUser after updateUserInfo, so the event sees that update.
            LoginEventDispatcher.notifyUserInfoEvent(
                5, true, isNew, userStore.currentUser, StringDecoder2.decode("")
            )
        }

        // Runs even when userInfo is null.
        AuthInterceptor.putString(
            StringDecoder2.decode("shotwatncoc__enuktci"), data.accessToken ?: StringDecoder2.decode("")
        )
        UserRoomFragment.trackEvent(
            StringDecoder2.decode("rteuls"), userId, StringDecoder2.decode("c ncekcc sehuotsske")
        )
    }

    // ─── 快速登录失败：仅处理 403 ────────────────────
    loginRequest.onError.bind(null) { result ->
        if (result.code == "403") {
            UserRoomFragment.trackEvent(
                StringDecoder2.decode("rteuls"), userId, StringDecoder2.decode("ci3sd04o  e")
            )
            ClickThrottle.showConfirmDialog(
                this@fastLogin,
                StatusViewUtils.getString(com.normetra.app.live.R.string.nky),
                null, null, null, null,
                PageStateUpdater(this@fastLogin)
            )
        }
    }
}
