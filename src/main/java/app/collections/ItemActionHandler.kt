/*
 * Bundles many unrelated callbacks into one object that casts its target to whatever type the
 * invoked callback needs. If target has the wrong type, that method throws ClassCastException, so
 * each instance must be built with the target that fits the callback it is registered for. In both
 * list callbacks, kind chooses the branch. Item clicks use 5 for a game category screen, 6 for a
 * user rank list, and any other value for a game list dialog. Load-more uses 7 for a follow list
 * and any other value for a live search list. The other methods delegate straight to the cast
 * target.
 */
package app.collections

import java.util.function.DoubleUnaryOperator
import androidx.compose.ui.graphics.colorspace.TransferParameters
import app.adapter.BaseAdapter

import Hashing.ListAppender

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import app.main.home.ui.entry.GameWebActivity

import app.event.BaseEvent


import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.normetra.app.live.internal.activity.GameCategoryDetailActivity
import com.normetra.app.live.internal.activity.user.UserTopIdolRankActivity
import com.normetra.app.live.lib_commons.model.RankItemInfo
import com.normetra.app.live.lib_commons.model.live.GameInfo

import app.util3.AppUtils
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import app.events5.EventBus

import app.live.feature.FollowListFragment

import app.game.GameDetail

import app.live.ui3.GameListDialogFragment as GameListDialog

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
import androidx.core.view.inputmethod.InputContentInfoCompat as InputContent
import navigation.ProfileNavigator

import app.live.ui5.LiveListFragment

import app.diagnostics.RankType


import router.Router

import app.chat.compose.ChatUtils

import app.analytics2.EventBuilder as Event

class ItemActionHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : DoubleUnaryOperator,
    OnCommitContentListener,
    SynchronizationGuard.CriticalSection<Any?>,
    ObjectConstructor<Any>,
    BaseAdapter.OnItemClickListener,
    BaseAdapter.OnLoadMoreListener {

    /**
     * Returns getSampleNumber for timeUs from the target, which must be FlacStreamMetadata.
     */
    fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Never returns normally: every call throws, using the cast target as the exception message.
     */
    override fun construct(): Any {
        // The target is the message of a type gson cannot instantiate.
        throw JsonIOException(target as String)
    }

    /**
     * Returns whatever loadClientMetrics yields from the target store, so the guarded section's
     * result is that value.
     */
    override fun execute(): Any? {
        return (target as ClientHealthMetricsStore).loadClientMetrics()
    }

    // Piecewise transfer curve: power segment above the threshold d, linear below it.
    override fun applyAsDouble(d: Double): Double {
        val params = target as TransferParameters
        val a = params.a
        // The threshold test is >=, so an input exactly equal to d takes the power segment. For
        // example, with a = 1, b = 0, gamma = 2.4, c = 1/12.92 and d = 0.04, an input of 0.5 gives
        // 0.5^2.4 ≈ 0.1895, while 0.02 gives 0.02 / 12.92 ≈ 0.00155.
        return if (d >= params.d) Math.pow(a * d + params.b, params.gamma) else d * params.c
    }

    override fun onItemClick(adapter: BaseAdapter<*>, view: View, position: Int) {
        when (kind) {
            5 -> {
                val activity = target as GameCategoryDetailActivity
                // Safe cast: a row that is not a GameDetail, or has no game, is ignored.
                val categoryItem = adapter.data[position] as? GameDetail
                if (categoryItem != null) {
                    val game = categoryItem.game
                    if (game != null) {
                        // Ranks are refreshed for the clicked game before the tracking event is
                        // built and the game page is started.
                        activity.gameTracker.refreshRanks(game.id)
                        val event = Event(AppUtils.decode("aacleomnag__ilt"))
                        // The property key is whatever ListAppender.appendAndDecode returns for
                        // these arguments and the event, and the game id is its value.
                        event.put(ListAppender.appendAndDecode("clcki", event, AppUtils.decode("e_otncneaivt"), "gi_dmea"), game.id)
                        event.put(
                            ListAppender.appendAndDecode("glab_eoymb", event, AppUtils.decode("from"), "sr_bfmuo"),
                            AppUtils.decode("coeayirldge_att")
                        )
                        // flush comes after both puts, so the sent event carries both properties.
                        event.flush()
                        GameWebActivity.Launcher.start(
                            activity, game.url, game.type.value, game.name, game.id,
                            AppUtils.decode("mmae_gy"), game.show_minify_icon
                        )
                    }
                }
            }
            6 -> {
                val activity = target as UserTopIdolRankActivity
                // This cast is unchecked, unlike the other branches. Every row must be a
                // RankItemInfo and position must be in range, or the cast or the index throws. A
                // null uid falls back to AppUtils.decode("").
                val uid = (adapter.data[position] as RankItemInfo).uid
                ProfileNavigator.open(activity, uid ?: AppUtils.decode(""), RankType.GiftRank, null, null, null, 56)
            }
            else -> {
                val dialog = target as GameListDialog
                // getOrNull plus a safe cast means an out-of-range position or a non-GameInfo row
                // does nothing at all, and the dialog stays open.
                val info = adapter.data.getOrNull(position) as? GameInfo
                if (info != null) {
                    val gameId = info.gameId
                    dialog.viewModel.refreshRanks(gameId ?: AppUtils.decode(""))
                    // When the dialog was not opened with fromArg "from_live" and showAltTab is
                    // off, the game is launched through the Router. Otherwise two EventBus events
                    // are posted in order: 4193 carrying info, then 4196 with no payload.
                    if (dialog.fromArg != "from_live" && !dialog.showAltTab) {
                        val gameId1 = info.gameId
                        dialog.viewModel.refreshRanks(gameId1 ?: AppUtils.decode(""))
                        val router = ChatUtils.get(Router::class.java)
                        val activity = dialog.requireActivity()
                        val gameUrl = info.gameUrl
                        val url = gameUrl ?: AppUtils.decode("")
                        val type = info.type
                        val gameName = info.gameName
                        val name = gameName ?: AppUtils.decode("")
                        val gameId2 = info.gameId
                        router.launchGame(
                            activity, url, type, name, gameId2 ?: AppUtils.decode(""),
                            AppUtils.decode("gcremeta_ne"), info.showMinifyIcon
                        )
                    } else {
                        EventBus.post(BaseEvent(4193, info))
                        EventBus.post(BaseEvent(4196, null))
                    }
                    // Dismissal follows either path. The state-loss variant avoids the exception a
                    // plain dismiss throws once the host has saved its state.
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onLoadMoreRequested() {
        when (kind) {
            // The follow list reloads through its view model; paging is not tracked here.
            7 -> { (target as FollowListFragment).viewModel.loadList(false, false) }
            else -> {
                val fragment = target as LiveListFragment
                // The pre-increment writes the new page back to the fragment before the request,
                // so with currentPage at 1 the request asks for page 2. The counter advances at
                // call time, not when a response arrives.
                val page = ++fragment.currentPage
                fragment.searchViewModel.searchAnchors(page, fragment.searchKeyword, fragment.lastQuery)
            }
        }
    }

    /**
     * Returns true only when the view consumes all of the committed content.
     */
    override fun onCommitContent(inputContentInfoCompat: InputContent, flags: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        val view = target as View
        var result = false
        // On API 25+ the URI permission must be granted before the content is handed over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // If requesting the URI permission fails, the warning is logged and false is
                // returned without handing anything to the view.
                return result
            }
            val rawInputContentInfo = inputContentInfoCompat.unwrap() as Parcelable
            // The incoming bundle is copied rather than mutated, so the caller's bundle never
            // gains the input-content-info extra.
            bundle = if ((bundle == null)) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", rawInputContentInfo)
        }
        val description = inputContentInfoCompat.getDescription()
        val impl = inputContentInfoCompat
        val cd = ClipData(description, ClipData.Item(impl.getContentUri()))
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD, marking the payload as coming from
        // the keyboard.
        val builder = ContentInfoCompat.Builder(cd, 2)
        val linkUri = impl.getLinkUri()
        val m = builder
        m.setLinkUri(linkUri)
        m.setExtras(bundle)
        // performReceiveContent returns the part the view did not consume. A null result means
        // everything was accepted, so true is returned.
        if (ViewCompat.performReceiveContent(view, m.build()) == null) {
            result = true
        }
        return result
    }
}
