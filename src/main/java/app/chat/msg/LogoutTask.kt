/*
 * Signs a user out. It first starts `AppInit.runWithTimeout` as a concurrent async job in the
 * caller's scope, then wipes the session's prefs, tokens, caches and singleton counters, posts a
 * `LogoutEvent`, logs analytics and closes the injected session. Last, it waits for that async
 * job. Any throwable other than cancellation is logged and reported, the listener is still
 * notified, and the failure comes back as a `Result` instead of being thrown. Steps that ran
 * before a failure are not rolled back.
 */
package app.chat.msg

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.analytics2.EventBuilder
import app.audit.AuditDialogController
import app.auth2.AccountSyncManager
import app.auth2.GoogleAuth
import app.torraren.reward.GemRewardManager
import app.diagnostics.CallStateHolder as CallFlow
import app.chat2.UserInfoState
import app.config2.LiveState
import app.config3.DefaultConfig
import app.dranotix.TagMapStore
import app.data.LocalCache
import app.data.UserSession
import app.device.AppUtils2
import app.di.SessionHolder
import app.events5.EventBus
import app.live.recharge.CoinRechargeDialog
import app.live.room.RoomSettingsStore
import app.live.seat.RoomSettings
import app.live.session.SessionRegistry
import app.live.signin.LazyHolder
import app.log.Logs
import app.network3.AuthInterceptor
import app.settings2.AppSettings
import app.settings2.PrefStore
import app.anchor.util.AnchorConfigHelper
import scopes.AppScopes
import app.monitor.Analytics as StateStore
import app.analytics.Analytics
import app.call.state.EventBus as CallStateHolder
import app.call.state.LogoutEvent
import app.live.support.LiveRoomService
import app.util3.ActivityStack
import app.util3.AppConfig
import app.util3.AppUtils
import app.util3.Logger2
import chatroom.ChatRoomSession
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.internal.dialog.CampaignRewardHelper
import com.normetra.app.live.internal.service.NotifyService
import com.netease.nim.base.common.NimHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.core.context.GlobalContext
import java.util.concurrent.ConcurrentHashMap

/**
 * `accountId` goes into the log line, into both flushed events and into `markTokenInvalid`.
 * `listener` may be null and is handed to `AppInit.onLoadResult` on both the success and failure
 * paths.
 */
class LogoutTask(
    private val accountId: String,
    private val listener: LoadResult?
) {
    /**
     * Yields success only after every reset step and the awaited job have finished.
     * `CancellationException` is rethrown rather than wrapped, so cancelling the caller's scope
     * still cancels this call.
     */
    suspend fun run(scope: CoroutineScope): Result<Unit> {
        try {
            // Collects the async jobs that must finish before `run` returns; exactly one is added
            // below.
            val deferred = mutableListOf<Deferred<*>>()
            // Cleared before any other step and never set back, so it stays false even when the
            // failure path is taken.
            AppInit.initialized = false
            // Inside this block `this` is `AppInit.instance`, which several `AppInit` helpers
            // below take as their receiver.
            AppInit.instance.apply {
                val manager = DatingApplication.instance
                    .getSystemService(AppUtils.unscramble("niofnaitciot")) as NotificationManager
                manager.cancel(112)
                (DatingApplication.instance.getSystemService(AppUtils.unscramble("niofnaitciot")) as NotificationManager)
                    .cancel(17)
                // `runWithTimeout` gets the raw continuation and may either return a value at once
                // or suspend and resume it later. Because it runs in `async`, the clean-up below
                // proceeds without waiting for it.
                deferred.add(
                    scope.async { suspendCoroutineUninterceptedOrReturn<Any?> { cont -> AppInit.runWithTimeout(this@apply, cont) } }
                )
                AppUtils2.reportError(AppUtils.unscramble(""))
                AppUtils2.getSettings().put(AppUtils.unscramble("toenk"), AppUtils.unscramble(""))
                PrefStore.prefs.remove(AppUtils.unscramble("giiette_gmenr"))
                AccountSyncManager.SingletonHolder.instance.fetchUserInfo(UserSession.getSavedUid())
                val prefsAfterClear: AppSettings = UserSession.prefs
                prefsAfterClear.prefs.putString(AppUtils.unscramble("toenk"), AppUtils.unscramble(""))
                prefsAfterClear.prefs.clear()
                Logger2.d(
                    AppUtils.unscramble("AnfcuecreeonecPrt"),
                    AppUtils.unscramble("clare")
                )
                AppInit.clearUserData(this)
                val topActivity =
                    ActivityStack.findTopActivity()
                // The Google sign-out call is skipped entirely when no activity is on the stack.
                topActivity?.let { activity ->
                    GoogleAuth(activity).onFailure(AppUtils.unscramble("ltooug"))
                }
                AppInit.resetFacebookLogin(this)
                EventBus.post(LogoutEvent())
                // The notify service is stopped only when `isForegroundAllowed` returns true;
                // otherwise it is left running.
                if (NotifyService.ForegroundStarter.isForegroundAllowed()) {
                    val context: Context = DatingApplication.instance.applicationContext
                    context.stopService(
                        Intent(context, NotifyService::class.java)
                    )
                }
                val analyticsParams =
                    Analytics.event(AppUtils.unscramble("ultoeuos_gr"))
                analyticsParams.build()
                StateStore.resetState()
                UserInfoState.sequence = 0
                DefaultConfig.store.mmkv.clearAll()
                LiveRoomService.reportRoomEvent(AppUtils.unscramble("ltooug"))
                AuthInterceptor.Session.markTokenInvalid(accountId)
                Logger2.i(
                    AppUtils.unscramble("AettsuiRyrhoop"),
                    AppUtils.unscramble("dgc=oulaoe ts-uq") + accountId
                )
                Logs.Defaults.flush(
                    EventBuilder(AppUtils.unscramble("l_gtuonoi")).apply {
                        putParam(
                            AppUtils.unscramble("caseu"),
                            accountId
                        )
                    },
                    false,
                    3
                )
                // The listener is told here, before the remaining resets and before the async job
                // is awaited.
                AppInit.onLoadResult(this, listener)
                CallFlow.getInstance().clear()
                CoinRechargeDialog.showCount = 0
                LazyHolder.sInitialized = false
                LiveState.rankUpdateCount = 0
                AppInit.resetStoredState(this)
                CampaignRewardHelper.cmdsDeferred.clear()
                // Both lists are cleared in place and then handed to their optional callbacks, so
                // observers receive the same list instances, now empty.
                val itemsList = CacheStore.items
                itemsList.clear()
                CacheStore.itemsCallback?.onItems(itemsList)
                val usersList = CacheStore.users
                usersList.clear()
                CacheStore.userListCallback?.onUsers(usersList)
                // Atomically reset the counter to zero
                val counter = UnreadCounter.counter
                // If another thread changes the value between the read and `compareAndSet`, the
                // swap fails and the loop rereads; it exits once the value has gone to zero.
                while (true) {
                    val current = counter.value
                    if (counter.compareAndSet(current, 0)) break
                }
                SessionRegistry.clearAll()
                val chatRoomService = NimHelper.chatRoomService()
                // The chat room is left only when the service is non-null, but the stored room id
                // is reset either way.
                chatRoomService?.exitChatRoom(ChatRoomSession.roomId)
                ChatRoomSession.roomId = AppUtils.unscramble("")
                val userConfig = AppConfig.getUserConfig()
                userConfig?.tabConfig?.hotSubTagList?.clear()
                TagMapStore.cachedConfig = null
                GemRewardManager.cachedRecord = null
                BaseMessage.pending.clear()
                CallStateHolder.ready = false
                AuditDialogController.pendingAudits.clear()
                AnchorConfigHelper.config = null
                // Launched on `ioScope` and not awaited, so `run` can return before the cache is
                // cleared, and an error there never reaches the catch block below.
                AppScopes.ioScope.launch {
                    LocalCache.clear()
                }
                // Assigns a new empty map instead of clearing the old one, so the holder's value
                // itself changes.
                RoomSettingsStore.rooms.value = ConcurrentHashMap<String, RoomSettings>()
                // Resolved from Koin's global context; if the lookup fails, the exception lands in
                // the catch block below.
                val sessionHolder: SessionHolder = GlobalContext.get().get()
                sessionHolder.session?.close()
                sessionHolder.session = null
                // Waits for the NIM logout started first; runWithTimeout hands its failure back as
                // a value, so it is not rethrown here.
                deferred.awaitAll()
            }
        } catch (th: Throwable) {
            // Cancellation must propagate unchanged; everything else is turned into a failure
            // result.
            if (th is CancellationException) throw th
            Logger2.e(
                AppUtils.unscramble("AettsuiRyrhoop"),
                AppUtils.unscramble("ltooru=rerg o") + th
            )
            // The failure event uses the same event name as the success event but carries the
            // throwable's text.
            Logs.Defaults.flush(
                EventBuilder(AppUtils.unscramble("l_gtuonoi")).apply {
                    putParam(
                        AppUtils.unscramble("erorr"),
                        th.toString()
                    )
                },
                false,
                3
            )
            // Runs outside the `apply` block, so the instance is passed explicitly; the listener
            // is notified on failure as well.
            AppInit.onLoadResult(AppInit.instance, listener)
            // Only the failure path resets this flag.
            AuthInterceptor.tokenInvalid.set(false)
            return Result.failure(th)
        }
        // Reached only after the awaited job has completed without an exception escaping.
        return Result.success(Unit)
    }
}
