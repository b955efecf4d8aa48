/*
 * Routes three kinds of UI callbacks (adapter item clicks, tab configuration from
 * TabLayoutMediator, and activity results) through one object, casting `target` to the owner that
 * `type` implies. For item clicks, type 0 handles an account list in UserRoomFragment, type 1 a
 * user list in ChatInputPanel, and every other value a menu in MeFragment, where the tapped item's
 * picResId picks the page to open, the event to log and the badge state to clear. Tab
 * configuration uses type 4 for FollowTabFragment and any other value for
 * GameRewardDialogFragment. Activity results ignore `type` and always go to ComInfoJsImp. A
 * `target` that does not match the branch its `type` selects fails with a ClassCastException when
 * the callback runs, not when the holder is built.
 */
package app.ui3

import app.adapter.BaseAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.analytics2.EventBuilder
import app.call.state.KeyValue
import app.data.UserSession
import app.device.AppUtils2
import app.diagnostics.RankType
import app.events5.EventBus
import app.follow.FollowTabFragment
import app.main.home.ui.entry.WebPayActivity
import app.home.main.ui.pages.bag.BagTabsFragment
import app.home.live.ui.pages.profile.ChatInputPanel
import app.home.live.ui.pages.tabs.SearchActivity
import app.home.main.ui.pages.user.UserCenterActivity
import app.home.live.ui.pages.tabs.UserRoomFragment
import app.home.main.ui.pages.user.UserStatusActivity
import app.home.media.ui.waiting.WaitingActivity
import app.live.feature.ItemUpdateCallback
import app.live.feature.MeFragment
import app.live.ui3.EntryActivity
import app.live.ui3.GameRewardDialogFragment
import app.live.ui3.TooltipLongClickListener
import app.log.Logs
import app.module.ModuleManager
import app.offline.resource.OfflineResourceWorker
import app.storage.KvStore
import app.tabs.TabHelper
import app.ui.theme.ClickThrottle
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import app.util3.ToastUtils
import coroutines.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scopes.AppScopes
import app.live.api2.LiveApi
import app.live.dispatch.toStateHolder
import collections.ListJoiner
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams
import com.normetra.app.live.internal.activity.login.ComInfoJsImp
import com.normetra.app.live.lib_commons.model.MeItem
import com.normetra.app.live.lib_commons.model.QualityReviewType
import com.normetra.app.live.lib_commons.model.UserAccountInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.ralratia.RalraTia
import androidx.activity.result.ActivityResultCallback
import logs.LogZipTask
import app.debug.LogZipper
import nativebridge.NativeBridge
import app.codec.ByteDecoder
import service.MeModuleService
import update.UpdateChecker

// Shared callback class: `type` selects which owner in `target` a call is dispatched to.
class ConfigHolder(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : BaseAdapter.OnItemClickListener, ActivityResultCallback<Any?>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The adapter is dereferenced with `!!`, so a null adapter throws, and `position` must be a
     * valid index into the adapter's items.
     */
    override fun onItemClick(adapter: BaseAdapter<*>?, view: View?, position: Int) {
        when (type) {
            0 -> {
                val fragment = target as UserRoomFragment
                // The row must hold a UserAccountInfo, or the cast throws; its uid may be null.
                var uid = (adapter!!.data[position] as UserAccountInfo).uid
                // A null uid is replaced by the result of AppUtils.unscramble, so the comparison
                // and ClickLogAction below always receive a non-null String.
                if (uid == null) {
                    uid = AppUtils.unscramble("")
                }
                // Tapping the account that matches the saved uid does nothing; any other account
                // opens a confirmation dialog.
                if (UserSession.getSavedUid() != uid) {
                    // ClickLogAction is handed to the dialog as its callback, carrying the
                    // fragment and the chosen uid; the dialog decides when to invoke it.
                    ClickThrottle.showConfirmDialog(fragment, StatusViewUtils.getString2(R.string.s4p), null, null, null, null, ClickLogAction(fragment, uid))
                }
            }
            1 -> {
                val panel = target as ChatInputPanel
                val item = adapter!!.data[position]
                // Rows that are not UserInfo are ignored; for a UserInfo row, a null uid throws at
                // `item.uid!!`.
                if (item is UserInfo) {
                    OfflineResourceWorker.launchDownload(panel, item.uid!!, RankType.Query, null, null, null)
                }
            }
            else -> {
                // Every type other than 0 and 1 lands here, including 4, which only has meaning in
                // onConfigureTab, so such holders must carry a MeFragment if used as an item-click
                // listener.
                val fragment = target as MeFragment
                // getItem is used here instead of data[position]; a result that is not a MeItem,
                // null included, is ignored.
                val item = adapter!!.getItem(position)
                if (item is MeItem) {
                    // The menu entry is identified by its icon resource id; an id not listed below
                    // falls into the empty else branch and the click does nothing.
                    when (item.picResId) {
                        R.mipmap.mq1 -> {
                            EntryActivity.start(fragment.activity, AppUtils.unscramble("fm_eomr"))
                        }
                        R.mipmap.msl -> {
                            val activity = fragment.activity
                            // Like most branches below, the work is skipped while the fragment has
                            // no activity, that is, while it is not attached.
                            if (activity != null) {
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_MSL, false)
                                val click = AppUtils.unscramble("clcki")
                                val event = EventBuilder(AppUtils.unscramble("Gcremete_ns"))
                                event.putParam(AppUtils.unscramble("type"), click)
                                // Every analytics event in this method is flushed with the same
                                // arguments (false, 3).
                                Logs.flush(event, false, 3)
                            }
                        }
                        R.mipmap.mwm -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_MWM, false)
                            }
                        }
                        R.mipmap.mwl -> {
                            WebPayActivity.Launcher.start(fragment.context, WebPayActivity.PAGE_MWL, false)
                        }
                        R.mipmap.mwj -> {
                            if (fragment.activity != null) {
                                WebPayActivity.Launcher.start(fragment.requireActivity(), WebPayActivity.PAGE_MWJ, false)
                            }
                        }
                        R.mipmap.mwq -> {
                            if (fragment.activity != null) {
                                WebPayActivity.Launcher.start(fragment.requireActivity(), WebPayActivity.PAGE_MWQ, false)
                            }
                        }
                        R.mipmap.mwp -> {
                            if (fragment.activity != null) {
                                // The service is looked up at click time and cast as nullable, so
                                // when no MeModuleService is registered the click does nothing.
                                val service = RalraTia.ServiceLocator.getService(MeModuleService::class.java) as MeModuleService?
                                if (service != null) {
                                    val page = service.getPageUrl()
                                    // A null page URL from the service also leaves the click with
                                    // no effect.
                                    if (page != null) {
                                        WebPayActivity.Launcher.start(fragment.context, page, false)
                                    }
                                }
                            }
                        }
                        R.mipmap.mwo -> {
                            if (fragment.activity != null) {
                                // Same lookup as the branch above, but the service opens its own
                                // screen instead of returning a URL.
                                val service = RalraTia.ServiceLocator.getService(MeModuleService::class.java) as MeModuleService?
                                if (service != null) {
                                    service.open()
                                }
                            }
                        }
                        R.mipmap.mwu -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_MWU, false)
                            }
                        }
                        // Runs a fixed sequence: log an event, start a log-zipping task, call the
                        // native bridge, clear the VIP badge if it is set, and finally open
                        // SearchActivity.
                        R.mipmap.mwt -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                Logs.flush(EventBuilder(AppUtils.unscramble("fale_ecbkcdkic")), false, 3)
                                val zipper = LogZipper()
                                // The task runs on AppScopes.appScope with the background
                                // dispatcher rather than on a fragment scope, so leaving the
                                // fragment does not cancel it.
                                AppScopes.appScope.launch(AppDispatchers.background, block = LogZipTask(zipper, null) as suspend CoroutineScope.() -> Unit)
                                NativeBridge.Gtwg(1889133979902580817L, AppUtils.unscramble("GPySWOb"), 0.9468778757611387)
                                // The flag is reset before the item refresh, so only the first
                                // click while the badge is set refreshes the item and starts the
                                // stream below; later clicks skip this block.
                                if (fragment.vipRedDot) {
                                    fragment.vipRedDot = false
                                    fragment.postItemUpdate(false, R.mipmap.mwt, null)
                                    val viewModel = fragment.meViewModel
                                    val key = AppUtils.unscramble("mekd_caeebf")
                                    // The stream work is launched in the view model's
                                    // viewModelScope, so it is cancelled when that view model is
                                    // cleared rather than when this click handler returns.
                                    toStateHolder(LiveApi.observeStream(key)).launch(viewModel.viewModelScope)
                                }
                                SearchActivity.Launcher.start(activity, AppUtils.unscramble("me"))
                            }
                        }
                        R.mipmap.mwv -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                AppUtils2.launchActivity(activity, BagTabsFragment::class.java, null)
                                // Same badge-clearing pattern as the VIP entry, except that this
                                // refresh passes an ItemUpdateCallback for the fragment instead of
                                // null.
                                if (fragment.gameRedDot) {
                                    fragment.gameRedDot = false
                                    fragment.postItemUpdate(false, R.mipmap.mwv, ItemUpdateCallback(fragment))
                                    val viewModel = fragment.meViewModel
                                    val key = AppUtils.unscramble("mgeba_")
                                    toStateHolder(LiveApi.observeStream(key)).launch(viewModel.viewModelScope)
                                }
                                // The event is logged after the screen launch and badge handling,
                                // and only while the fragment is attached.
                                val click = AppUtils.unscramble("clcki")
                                val event = EventBuilder(AppUtils.unscramble("pne_ascpelrenk_geaotcra"))
                                event.putParam(AppUtils.unscramble("e_otncneaivt"), click)
                                Logs.flush(event, false, 3)
                            }
                        }
                        R.mipmap.mww -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                // A persistent flag is written before the item refresh, and only
                                // when an activity is present, so a click while detached leaves
                                // the flag unchanged.
                                KvStore.putBoolean(AppUtils.unscramble("mraoisy_whphs_e_c"), true)
                                fragment.postItemUpdate(false, R.mipmap.mww, null)
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_MWW, false)
                            }
                        }
                        R.mipmap.mwz -> {
                            // No activity check here; the click only posts a KeyValue on EventBus,
                            // and whatever listens for it does the rest.
                            EventBus.post(KeyValue(AppUtils.unscramble("MgeearmtFn")))
                        }
                        R.mipmap.mw0 -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_MW0, false)
                            }
                        }
                        R.mipmap.mz2 -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                activity.startActivity(Intent(activity, UserCenterActivity::class.java))
                            }
                        }
                        R.mipmap.mz3 -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_MZ3, false)
                                val click = AppUtils.unscramble("clcki")
                                val event = EventBuilder(AppUtils.unscramble("Ia_rtrnodniawviet"))
                                event.putParam(AppUtils.unscramble("e_otncneaivt"), click)
                                Logs.flush(event, false, 3)
                            }
                        }
                        R.mipmap.mz7 -> {
                            // This event is logged before the activity check, so it is recorded
                            // even when the fragment is detached and nothing else happens.
                            Logs.flush(EventBuilder(AppUtils.unscramble("ueeiatc_ctlndpe_kr")), false, 3)
                            val activity = fragment.activity
                            if (activity != null) {
                                // Unsupported devices get a short toast instead of the update
                                // launcher.
                                if (ModuleManager.isSupported(activity)) {
                                    UpdateChecker.UpdateLauncher.getInstance(activity)
                                } else {
                                    ToastUtils.showShortRes(R.string.shh)
                                }
                            }
                        }
                        R.mipmap.mz6 -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_MZ6, false)
                            }
                        }
                        R.mipmap.n73 -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                activity.startActivity(Intent(activity, UserStatusActivity::class.java))
                                // The screen is started before the persistent flag is set and the
                                // item refreshed, so the flag is written even though the user has
                                // only opened the screen.
                                KvStore.putBoolean(AppUtils.unscramble("hhe_i_bsgwyaat_ntosutse"), true)
                                fragment.postItemUpdate(false, R.mipmap.n73, null)
                            }
                        }
                        R.mipmap.n6z -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_N6Z, false)
                                val click = AppUtils.unscramble("clcki")
                                val content = AppUtils.unscramble("t_udoetccnaar")
                                val event = EventBuilder(AppUtils.unscramble("rlranlacstoe_ec_etreud"))
                                // Adds both parameters, the "type" key and a second key, to the
                                // event in one call before it is flushed.
                                EventParams.putTwoEntries("type", event, click, "e_otncneaivt", content)
                                Logs.flush(event, false, 3)
                            }
                        }
                        R.mipmap.n60 -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                // Unlike most pages here, this one and the one opened by the ndr
                                // entry pass true as the third launcher argument.
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_N60, true)
                            }
                        }
                        R.mipmap.nd6 -> {
                            // Runs before the activity check, so the task subtitle is refreshed
                            // even when no page can be opened.
                            MeFragment.refreshTaskSubtitle(fragment, 12)
                            val activity = fragment.activity
                            if (activity != null) {
                                // This is the only launch in this method that passes a fourth
                                // argument to the launcher.
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_ND6, false, AppUtils.unscramble("HsuseoGUedtgia"))
                            }
                        }
                        R.mipmap.nd5 -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_ND5, false)
                                // Same order as the other flag-setting entries: open the page,
                                // persist the flag, then refresh the item.
                                KvStore.putBoolean(AppUtils.unscramble("kn_rodceseoo_iterrp_whye_m"), true)
                                fragment.postItemUpdate(false, R.mipmap.nd5, null)
                            }
                        }
                        R.mipmap.ndr -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_NDR, true)
                            }
                        }
                        R.mipmap.nbs -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_NBS, false)
                            }
                        }
                        R.mipmap.ncz -> {
                            // The cast throws if customData holds some other type. Only REVIEWING
                            // opens the review page; null and every other value go to
                            // ByteDecoder.bind (the in-app review).
                            val customData = item.getCustomData<QualityReviewType>()
                            if (customData == QualityReviewType.REVIEWING) {
                                val activity = fragment.activity
                                if (activity != null) {
                                    WebPayActivity.Launcher.start(activity, WebPayActivity.PAGE_QUALITY_REVIEW, false)
                                }
                            } else {
                                ByteDecoder.bind(fragment.requireActivity())
                            }
                        }
                        R.mipmap.ngt -> {
                            val activity = fragment.activity
                            if (activity != null) {
                                // WaitingActivity receives a bundle holding a single string extra.
                                val bundle = Bundle()
                                bundle.putString(AppUtils.unscramble("tfsmoa_rk"), AppUtils.unscramble("pneelearcos_trn"))
                                AppUtils2.launchActivity(activity, WaitingActivity::class.java, bundle)
                                // The task entry is shown only while showTaskEntry is true; the
                                // first click clears it in memory, refreshes the item and persists
                                // false, so later clicks only open the screen.
                                if (fragment.showTaskEntry) {
                                    fragment.showTaskEntry = false
                                    fragment.postItemUpdate(false, R.mipmap.ngt, null)
                                    KvStore.putBoolean(AppUtils.unscramble("mg_tnisfisnir__e"), false)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * TabLayoutMediator calls this once for each tab position as tabs are created.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            4 -> {
                val fragment = target as FollowTabFragment
                // getOrNull returns null when `position` has no entry in tabTypes; the tab is then
                // left unconfigured.
                val tabType = ListJoiner.getOrNull(position, fragment.tabTypes) as Int?
                if (tabType != null) {
                    // The same colour and flag values are used for every tab, so each tab is built
                    // in one fixed style.
                    val color = TabHelper.getTabColor(false)
                    TabHelper.inflateTabView(fragment.getLayoutInflater(), tab, tabType, false, color, 0)
                }
            }
            else -> {
                // Any type other than 4 reaches this branch, including 0 and 1, which only have
                // meaning in onItemClick.
                val fragment = target as GameRewardDialogFragment
                // Each call attaches a new TooltipLongClickListener to that tab's view.
                tab.view.setOnLongClickListener(TooltipLongClickListener())
                // tabTitles must have an entry for every position the mediator configures, or the
                // index access throws.
                tab.text = fragment.tabTitles[position]
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // `type` plays no part here; `target` must be a ComInfoJsImp and `result` a non-null
        // ActivityResult, otherwise the casts throw.
        ComInfoJsImp.handleActivityResult(target as ComInfoJsImp, result as ActivityResult)
    }
}
