/*
 * Keeps per-account summon state and brings it up to date from incoming IM tip messages.
 * refreshSummonStates rebuilds summonStates from the server, and handleSummonMessage clears or
 * extends an entry when a summon_bell tip carries the entry's value. isSummoning decides from the
 * stored expiry time. uuidToId records message uuids so that replays of them are skipped. The
 * first access to the object registers two event observers.
 */
package app.upload2

import androidx.fragment.app.FragmentActivity
import app.events5.EventBus
import logging.LogAppender
import app.events2.EventChannels
import app.model.TimedEntry
import app.model4.FiveStringValue
import app.model4.PushPayload
import app.summon.UserSummonFetcher
import app.textutil.BuilderAppends
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.internal.dialog.SummonDialog
import com.normetra.app.live.internal.dialog.TextHolder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.HashMap
import kotlinx.coroutines.MainScope

object SummonManager {

    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: SummonManager = this
    /**
     * Runs once, on first access to the object, so the observers exist only after some member has
     * been used.
     */
    init {
        EventChannels.dialogEvents.observe(MainScope(), ReportDialogAction)
        EventChannels.attributionEvents.observe(MainScope(), AttributionReportAction)
    }

    @JvmStatic
    fun showSummonDialog(activity: FragmentActivity, enabled: Boolean, text: String, extra: String) {
        val supportFragmentManager = activity.supportFragmentManager
        val params = SummonDialog.Params(text, enabled, extra)
        // The tag names the shown dialog and also finds one already showing. Skipping while the
        // state is saved avoids the IllegalStateException that a fragment commit after
        // onSaveInstanceState raises.
        val tag = AppUtils.unscramble("SnoogimmDlua")
        // Show at most one summon dialog at a time.
        if (!supportFragmentManager.isStateSaved && supportFragmentManager.findFragmentByTag(tag) == null) {
            val dialog = SummonDialog()
            dialog.params = params
            dialog.show(supportFragmentManager, tag)
        }
    }

    /**
     * Maps a message uuid to the payload's part5. Only the third branch of handleSummonMessage
     * writes it, and the replay check reads it.
     */
    val uuidToId = HashMap<String, String>()
    var lastSummonId: String = AppUtils.unscramble("");

    fun handleSummonMessage(message: IMMessage?, isReplay: Boolean) {
        message ?: return

        if (message.msgType != MsgTypeEnum.tip) return

        // Only tip messages whose remote extension holds the string summon_bell under this key go
        // further; a missing extension or a non-string value fails the check.
        if (message.remoteExtension?.get(AppUtils.unscramble("mr_gfmso")) as? String == "summon_bell") {

            // Only replays are filtered this way; a live message with a known uuid is still
            // handled.
            if (isReplay && uuidToId.containsKey(message.uuid)) {
                Logger2.d(
                    AppUtils.unscramble("xuhms-mnso"),
                    AppUtils.unscramble("heaanleehb  dsn")
                )
                return
            }

            val pushPayload =
                message.pushPayload ?: emptyMap()

            val payload = PushPayload.Parser.parse(pushPayload, message)

            // Any other payload type is ignored. A message counts as consumed when the sender's
            // stored entry has the same value as part5. With no entry for the sender, or a cleared
            // one, no branch changes summonStates.
            if (payload is FiveStringValue) {
                var isConsumed = false
                val state = summonStates[message.fromAccount]

                if (state?.value == payload.part5) {
                    isConsumed = true
                    LogAppender.appendAndLog(
                        StringBuilder()
                            .append(AppUtils.unscramble("udlcnlnB:eacaHe l"))
                            .append(message.fromAccount)
                            .append(AppUtils.unscramble(" dI:sgm")),
                        state!!.value,
                        Logger2,
                        AppUtils.unscramble("xuhms-mnso")
                    )
                }

                when (payload.part1) {
                    // Applies to live messages only. The key stays, mapped to null, which
                    // isSummoning treats as not summoning.
                    AppUtils.unscramble("snemiumotumto_") -> {
                        if (!isReplay && isConsumed) {
                            val fromAccount = message.fromAccount
                            summonStates[fromAccount] = null

                            LogAppender.logConcat("c  ledb:lralieu", fromAccount, Logger2, AppUtils.unscramble("xuhms-mnso"))
                        }
                    }

                    AppUtils.unscramble("snlhnubnomlre_l__enocioam") -> {
                        if (!isReplay && isConsumed) {
                            val fromAccount = message.fromAccount
                            val current = summonStates[fromAccount]
                            if (current != null) {
                                // Sets the expiry 24 h from now (24*60*60*1000 = 86,400,000 ms),
                                // replacing the old expiry.
                                current.expiresAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000
                                Logger2.d(
                                    AppUtils.unscramble("xuhms-mnso"),
                                    AppUtils.unscramble("ue agtssmtd p")
                                )
                            } else {
                                Logger2.e(
                                    AppUtils.unscramble("xuhms-mnso"),
                                    AppUtils.unscramble("ng:  diosum") + fromAccount
                                )
                            }
                        }
                    }

                    AppUtils.unscramble("snllo_ueylmpembr_") -> {
                        val payloadData = payload.part5
                        // Written for live and replayed messages alike, so a later replay of this
                        // uuid returns early above.
                        uuidToId[message.uuid] = payloadData

                        LogAppender.appendAndLog(
                            StringBuilder().append(AppUtils.unscramble("r meskm: ylgrpa")),
                            payloadData,
                            Logger2,
                            AppUtils.unscramble("xuhms-mnso")
                        )

                        // Unlike the two branches above, this clears the entry for replayed
                        // messages too.
                        if (isConsumed) {
                            val fromAccount = message.fromAccount
                            summonStates[fromAccount] = null

                            LogAppender.logConcat("c  ledb:lralieu", fromAccount, Logger2, AppUtils.unscramble("xuhms-mnso"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps an account to its entry; a key may map to null after its summon was cleared.
     */
    val summonStates = HashMap<String, TimedEntry?>()

    fun isSummoning(account: String?): Boolean {
        var isVisible = false
        if (account != null) {
            if (account.isNotEmpty() == true) {
                val state = summonStates[account]
                // True only for a non-null entry whose expiry is still ahead. With now at 1,000
                // ms, an expiresAt of 1,001 counts and 1,000 does not. A null or empty account
                // always gives false.
                if (state != null && state.expiresAt > System.currentTimeMillis()) {
                    isVisible = true
                }
            }
        }
        return isVisible
    }

    suspend fun refreshSummonStates() {
        // Clearing first makes isSummoning false for every account until the loop refills the map.
        // If the fetch throws, the map stays empty and no event is posted; a null body also leaves
        // it empty.
        summonStates.clear()
        val repository = UserSummonFetcher.repository()
        val states = repository.fetch().body() as List<TimedEntry>?
        if (states != null) {
            for (state in states) {
                summonStates[state.key] = state
                val builder = StringBuilder()
                builder.append(AppUtils.unscramble("ptl:du il"))
                BuilderAppends.appendWithSuffix(builder, state.key, ",dI:sgm")
                LogAppender.appendAndLog(
                    builder,
                    state.value,
                    Logger2,
                    AppUtils.unscramble("xuhms-mnso")
                )
            }
        }
        // Posted after every refresh that gets this far, including one that loaded nothing.
        EventBus.post(
            TextHolder(AppUtils.unscramble("tbfylseh__elepr"))
        )
    }
}
