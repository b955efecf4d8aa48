/*
 * Routes swipe-refresh, list-click, country-pick and curve callbacks to the object held in target,
 * casting it to the type each callback expects. The caller must pair each interface with a
 * matching target: refresh needs a FollowGirlFragment, child clicks a FollowListFragment, item
 * clicks a GameListDialogFragment when kind is 8 and a GameListFragment otherwise, the curve a
 * TransferParameters, and country picks a BindAccountActivity. List handlers read the clicked row
 * from the adapter, act on it, and usually build an EventBuilder event that is flushed through
 * Logs.Defaults.
 */
package app.live.ui6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.analytics2.ListAppender
import app.analytics2.EventBuilder
import app.chat.compose.ChatUtils
import java.util.function.DoubleUnaryOperator
import androidx.compose.ui.graphics.colorspace.TransferParameters
import app.diagnostics.RankType
import app.events5.EventBus
import app.follow.FollowGirlFragment
import app.home.account.bind.ui.BindAccountActivity
import app.live.audit2.LiveRoomController
import app.live.audit2.WebDialogHolder
import app.live.feature.FollowActionCoroutine
import app.live.feature.FollowListFragment
import app.live.gamelist.GameListFragment
import app.live.model4.BadgeIcon
import app.live.ui3.GameListDialogFragment
import app.log.Logs
import app.offline.resource.OfflineResourceWorker
import app.ui.adapter2.CountryAdapter
import app.userdata.StateResult
import app.util3.AppUtils
import app.util3.ToastUtils
import app.util3.ViewClicks
import app.adapter.BaseAdapter
import social.FollowManager
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.Country
import com.normetra.app.live.lib_commons.model.FollowInfo
import com.normetra.app.live.lib_commons.model.live.GameInfo
import androidx.lifecycle.coroutineScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.app.Dialog
import android.view.View

/** Shared listener that forwards each callback to [target]; [kind] selects the item-click behaviour. */
class EventDispatcher(
    val target: Any,
    val kind: Int,
) : CountryAdapter.CountryClickListener, DoubleUnaryOperator,
    SwipeRefreshLayout.OnRefreshListener, BaseAdapter.OnItemChildClickListener,
    BaseAdapter.OnItemClickListener {

    /**
     * Each swipe-refresh gesture reloads through the fragment's requestData, passing true.
     */
    override fun onRefresh() {
        val fragment = target as FollowGirlFragment
        fragment.requestData(true)
    }

    /**
     * A null row skips every branch, and a deleted row only shows a toast, so the button ids below
     * act only on live entries.
     */
    override fun onItemChildClick(adapter: BaseAdapter<*>, view: View, index: Int) {
        val fragment = target as FollowListFragment
        val item = fragment.adapter.getItem(index) as FollowInfo?
        ViewClicks.disableClickBriefly(view)
        when {
            item != null && item.isDeleted -> {
                ToastUtils.showLong(fragment.getString(R.string.n04))
            }

            item != null -> {
                when (view.getId()) {
                    R.id.i6a -> {
                        // Without an attached activity the handler returns and nothing is
                        // launched.
                        val activity = fragment.activity ?: return
                        // The follow action runs in the fragment lifecycle's coroutine scope; the
                        // null fourth argument is passed as is.
                        fragment.lifecycle.coroutineScope.launch(
                            block = FollowActionCoroutine(fragment, activity, item, null) as suspend CoroutineScope.() -> Unit
                        )
                    }

                    R.id.k56 -> {
                        // The loading dialog is shown first; if uid is null the dialog still shows
                        // but no unfollow call is made.
                        fragment.loadingDialog?.show()
                        val uid = item.uid
                        if (uid != null) {
                            FollowManager.unfollow(uid)
                        }
                    }

                    R.id.kd4 -> {
                        val activity = fragment.activity ?: return
                        val pageType = fragment.resolveRelation()
                        val uid = item.uid
                        // A null uid is replaced by AppUtils.unscramble of an empty string for the
                        // download only.
                        OfflineResourceWorker.launchDownload(activity, uid ?: AppUtils.unscramble(""), pageType)
                        // Only the Following and Follower relations produce an event name; any
                        // other relation leaves it null, so nothing is logged.
                        val eventName = when (fragment.relation) {
                            RankType.Following -> AppUtils.unscramble("larc__itkaeilkacv")
                            RankType.Follower -> AppUtils.unscramble("lmaci_rkal__ecatievk")
                            else -> null
                        }
                        eventName?.let {
                            val builder = EventBuilder(it)
                            // The raw uid, possibly null, goes into the event, not the fallback
                            // used for the download.
                            builder.putParam(AppUtils.unscramble("ttaueg_dri"), uid)
                            Logs.Defaults.flush(builder, false, 3)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseAdapter<*>, view: View, index: Int) {
        // Only kind 8 takes the badge-list path; every other value is treated as a game list.
        when (kind) {
            8 -> {
                val fragment = target as GameListDialogFragment
                // getOrNull plus a safe cast means an out-of-range index or a non-BadgeIcon row is
                // ignored.
                val badgeIcon = adapter.data.getOrNull(index) as? BadgeIcon
                if (badgeIcon != null) {
                    // Either condition is enough to open through WebDialogHolder;
                    // LiveRoomController is used only when both are false.
                    if (fragment.fromArg == "from_live" || fragment.showAltTab) {
                        ChatUtils.getJointService(WebDialogHolder::class.java)
                            .openUrl(fragment.requireActivity(), badgeIcon.deeplink ?: AppUtils.unscramble(""))
                    } else {
                        ChatUtils.getJointService(LiveRoomController::class.java)
                            .openWebPage(fragment.requireActivity(), badgeIcon.deeplink ?: AppUtils.unscramble(""), true)
                    }
                }
            }

            else -> {
                val fragment = target as GameListFragment
                // Unlike the badge path, this reads by plain index and casts without a check, so
                // the row must be a GameInfo.
                val gameInfo = adapter.data.get(index) as GameInfo
                fragment.listViewModel?.showDialog = true
                fragment.hasLoaded = true
                fragment.liveViewModel.refreshRanks(gameInfo.gameId ?: AppUtils.unscramble(""))
                // Subscribers on EventBus receive the whole GameInfo inside a StateResult tagged
                // 77842.
                EventBus.post(StateResult(77842, gameInfo))
                fragment.sendEvent(
                    AppUtils.unscramble("c_lakcgeim"),
                    gameInfo.gameName ?: AppUtils.unscramble("")
                )
                val builder = EventBuilder(AppUtils.unscramble("aacleomnag__ilt"))
                // ListAppender.append builds the parameter key from the builder and these strings;
                // the game id is its value.
                builder.putParam(
                    ListAppender.append("clcki", builder, AppUtils.unscramble("e_otncneaivt"), "gi_dmea"),
                    gameInfo.gameId
                )
                builder.putParam(
                    ListAppender.append("lrvmoi_oe", builder, AppUtils.unscramble("from"), "sr_bfmuo"),
                    fragment.columnCount.toString()
                )
                Logs.Defaults.flush(builder, false, 3)
                // Dismissal comes after the flush, so the fragment's fields are still read while
                // the event is built.
                fragment.dismiss()
            }
        }
    }

    // Piecewise curve: power segment from d upwards, linear segment below it.
    override fun applyAsDouble(value: Double): Double {
        // All seven curve parameters come from the target; nothing is cached between calls.
        val dialog = target as TransferParameters
        // Example: with d=1, a=2, b=0, gamma=2, e=1, value 3 gives 6^2+1=37; with c=4, f=0, value 0.5
        // gives 2.
        return if (value >= dialog.d) {
            Math.pow(value * dialog.a + dialog.b, dialog.gamma) + dialog.e
        } else {
            value * dialog.c + dialog.f
        }
    }

    override fun onCountrySelected(country: Country?) {
        val activity = target as BindAccountActivity
        // The presenter receives every selection, including null; the views and popup change only
        // for a non-null country.
        activity.presenter?.showCountry(country)
        if (country != null) {
            activity.anchorView.text = country.getCode()
            // The mcc is inserted through a format pattern taken from AppUtils.unscramble.
            activity.countryCodeView.text = AppUtils.unscramble("%s").format(country.getMcc())
            activity.countryPopup?.dismiss()
        }
    }
}
