/*
 * Checks whether a third-party account is already in use and walks the user through the resulting
 * dialogs. login calls checkUsedAccount on the IO dispatcher and returns to the main thread. It
 * then branches on three outcomes: a successful response with data, a successful response without
 * data, and an error response or exception. Data opens a level dialog whose second action opens a
 * confirm dialog, which hands off to UsedAccountCheckTask. Each outcome flushes one analytics
 * event tagged by addLoginInfo. The busy flag keeps login calls from overlapping.
 */
package app.login

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import app.analytics2.EventBuilder
import app.base.LayoutDirDialog
import app.dialog5.ConfirmDialogConfigurator
import app.dialog5.ExitCancelListener
import app.dialog5.LevelDialogConfigurator
import app.dialog5.LevelInfo
import app.dialog5.LoginCancelListener
import androidx.appcompat.app.AppCompatActivity
import app.events4.EventReporter
import app.download.DownloadHelper2.Companion.createDialogLayout
import app.live.api.UserApi2
import app.log.Logs
import app.network3.RemoteServiceFactory
import app.util3.AppUtils.Companion.unscramble
import app.util3.DialogFactory
import app.util3.Logger2
import com.normetra.lib.frame.network.model.NetException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 登录相关逻辑
class LoginManager(private val activity: AppCompatActivity) {
    /**
     * Set when a check starts and cleared on confirm, cancel, no-data, error and exception. The
     * confirm-dialog hand-off does not clear it here.
     */
    @JvmField
    var busy = false
    /**
     * Built on first access and then reused by every later login call on this instance.
     */
    @JvmField
    val service = lazy {
        RemoteServiceFactory.getService(
            UserApi2::class.java,
            true,
            true
        )
    }

    fun login(
        platform: String,
        thirdId: String?,
        thirdToken: String?,
        siginoff: Boolean,
        onConfirm: () -> Unit,
        onFailure: () -> Unit,
        onDismiss: () -> Unit,
        onCancel: () -> Unit
    ) {
        // A call made while a check or its dialogs are still active is ignored, with no callback.
        if (busy) return
        // With Main.immediate, a call on the main thread runs the body at once up to its first
        // suspension, so busy is set before login returns.
        activity.lifecycleScope.launch(Dispatchers.Main.immediate) {
            busy = true

            // runCatching turns a thrown network exception into the onFailure branch instead of
            // letting it escape the coroutine.
            runCatching {
                withContext(Dispatchers.IO) {
                    // For "google" the second argument is empty and thirdId goes in the last slot;
                    // for any other platform thirdId goes second and the last slot is empty. Null
                    // ids and tokens become empty strings.
                    service.value.checkUsedAccount(
                        platform, if (platform == "google") unscramble("") else thirdId
                            ?: unscramble(""),
                        thirdToken ?: unscramble(""),
                        if (siginoff) 1 else 0,
                        if (platform == "google") thirdId ?: unscramble("") else unscramble("")
                    )
                }
            }.onSuccess { response ->
                val da = response.data
                if (response.isSuccess) {
                    // A successful response with null data counts as no bound account and goes to
                    // onFailure below.
                    if (da != null) {
                        val event = EventBuilder(unscramble("c_uaechc_socnuuadccde_kaht_ton"))
                        event.putParam(unscramble("anfuo_octnci"), da.toString())
                        // The response data is logged as a string alongside the common login
                        // fields.
                        addLoginInfo(event, platform, thirdId, thirdToken, siginoff)
                        Logs.Defaults.flush(event)

                        val al = activity
                        // The level dialog shows nickname and avatar (empty when null), the
                        // numeric fields and one icon per package item that has one.
                        val levelInfo = LevelInfo(
                            da.nickname ?: unscramble(""),
                            da.avatarUrl ?: unscramble(""),
                            da.level,
                            da.isAnchor,
                            da.coins,
                            da.beans,
                            buildList {
                                // Items without a resItem or icon are skipped, so the icon list
                                // can be shorter than packageItems.
                                da.packageItems?.forEach { item -> item.resItem?.icon?.let { add(it) } }
                            }
                        )
                        // Confirming the level dialog ends the flow, so busy is cleared before
                        // onConfirm.
                        val levelConfirmListener = { dialog: Dialog ->
                            busy = false
                            dialog.dismiss()
                            onConfirm()
                        }

                        // 二次确认弹窗，确认后在主线程处理已用账号
                        val levelShowAccountBound: (Dialog) -> Unit = { levelDialog: Dialog ->
                            val confirmActivity = activity
                            val confirmDialogRef = Ref.ObjectRef<Dialog?>()
                            val confirmDialog = DialogFactory.createCenteredDialog(
                                confirmActivity,
                                createDialogLayout(
                                    confirmActivity,
                                    ConfirmDialogConfigurator(
                                        confirmActivity,
                                        confirmDialogRef,
                                        { dialog: Dialog -> dialog.dismiss() },
                                        { dialog: Dialog ->
                                            activity.lifecycleScope.launch(Dispatchers.Main.immediate) {
                                                (UsedAccountCheckTask(
                                                    this@LoginManager,
                                                    levelDialog,
                                                    dialog,
                                                    da,
                                                    onDismiss,
                                                    null
                                                ) as suspend CoroutineScope.() -> Unit)(this)
                                            }
                                        }
                                    )
                                ),
                                false, false, false, false, false, false, 0f, 508
                            )
                            confirmDialogRef.element = confirmDialog
                            confirmDialog.setOnCancelListener(ExitCancelListener {})
                            (confirmDialogRef.element as LayoutDirDialog).show()
                            Logger2.d(
                                unscramble("DeuprAtttReoenerolcec"),
                                unscramble("rtaleahomyegpneleetorDrDwleSoPtin"),
                            )
                            EventReporter.reportSimple(unscramble("show"))
                        }

                        // The ref is passed to the configurator before the dialog exists and
                        // filled right after creation, so its callbacks can reach the dialog.
                        val dialog8Ref = Ref.ObjectRef<Dialog?>()
                        val dialog8 = DialogFactory.createCenteredDialog(
                            al,
                            createDialogLayout(
                                al,
                                LevelDialogConfigurator(
                                    al,
                                    dialog8Ref,
                                    levelConfirmListener,
                                    levelShowAccountBound,
                                    levelInfo
                                )
                            ),
                            false, false, false, false, false, false, 0f, 508
                        )
                        dialog8Ref.element = dialog8
                        // Backing out of the level dialog clears busy and reports onCancel instead
                        // of onDismiss.
                        dialog8.setOnCancelListener(LoginCancelListener {
                            busy = false
                            onCancel()
                        })

                        (dialog8Ref.element as LayoutDirDialog).show()
                        Logger2.d(
                            unscramble("DeuprAtttReoenerolcec"),
                            unscramble("rtuaaiSpcetlwccdhAtaoDooerDteonvgi"),
                        )
                        EventReporter.reportDeconfigEvent(unscramble("show"))
                    } else {
                        // No data: the flow ends here with a no-data event and onFailure.
                        busy = false
                        val event = EventBuilder(unscramble("c_uodoecn_na_ahnec_uttsocuckc"))
                        addLoginInfo(event, platform, thirdId, thirdToken, siginoff)
                        Logs.Defaults.flush(event)
                        onFailure()
                    }
                } else {
                    busy = false
                    // The response status and message are wrapped so they format the same way as
                    // an exception's code and message.
                    val e = NetException(response.status.toString(), response.msg)
                    val event = EventBuilder(unscramble("c_uprcoircahnrco_aktee_"))
                    event.putParam(
                        unscramble("esmgr_r"),
                        unscramble("coe d") + e.code + unscramble(" mg s") + (e.message ?: unscramble(""))
                    )
                    addLoginInfo(event, platform, thirdId, thirdToken, siginoff)
                    Logs.Defaults.flush(event)
                    onFailure()
                }
            }.onFailure {
                // A thrown exception takes the same path as an error response but logs the
                // throwable itself.
                busy = false
                val event = EventBuilder(unscramble("c_uprcoircahnrco_aktee_"))
                event.putParam(
                    unscramble("esmgr_r"),
                    unscramble("er: r") + it + unscramble("  mg:s") + (it.message ?: unscramble(""))
                )
                addLoginInfo(event, platform, thirdId, thirdToken, siginoff)
                Logs.Defaults.flush(event)
                onFailure()
            }
        }
    }

    companion object {
        /**
         * Adds the platform, third id, third token and sign-in flag to an event; the token and
         * flag are always added.
         */
        private fun addLoginInfo(
            event: EventBuilder,
            platform: String,
            thirdId: String?,
            thirdToken: String?,
            siginoff: Boolean
        ) {
            event.putParam(unscramble("attepu_yh"), platform)
            // The third id is left out for "google", which matches login passing thirdId in the
            // last slot for that platform.
            if (platform != "google") event.putParam(
                unscramble("iiditnfree"),
                thirdId ?: unscramble("")
            )
            event.putParam(unscramble("vye_rdoefci"), thirdToken ?: unscramble(""))
            // The flag is stored as "true" or "false", while the request encodes it as 1 or 0.
            event.putParam(unscramble("isgfoanl_i_ts"), siginoff.toString())
        }
    }
}
