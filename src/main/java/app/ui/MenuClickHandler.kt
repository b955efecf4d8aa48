/*
 * Bundles three unrelated callbacks in one class: a remote-config continuation, a tab
 * configuration strategy for the bag screen and a list item click listener. Each callback casts
 * host to the type it expects, so an instance works only in the role that matches its host and
 * throws ClassCastException in any other. Item clicks branch on kind: a photo wall filter, a coin
 * recharge product list or, for any other value, the live toolbox panel. In the toolbox case the
 * clicked item's name is compared with string resources in a fixed order. The first match posts
 * EventBus events, opens a dialog or web page, or starts a coroutine job.
 */
package app.ui

import app.events4.EventReporter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.live.api2.LiveApi
import app.home.main.ui.pages.bag.BagTabsFragment
import app.live.call.video.RoomActivity
import app.live.call.voice.LiveRoomActivity
import app.events5.EventBus
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PayDialogLayoutBean
import com.normetra.app.live.lib_commons.model.bag.BagTabItem
import com.normetra.app.live.lib_commons.model.web.getAnchorTaskUrl
import com.normetra.app.live.diagnostics.MessageFilter
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.images.InflaterProvider
import com.netease.nim.base.common.util.NetworkUtil
import app.support.CommonHelpers
import ui.ResourceProvider
import app.live.dialogs.ConfirmDialogFragment
import appcontext.AppContext.context as appContext
import app.live.dispatch.toStateHolder
import coroutines.AppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import dialogs.CancelClick
import dialogs.ConfirmClick
import app.live.ui3.GameListDialogFragment.Launcher as ListSheetDialog
import dialogs.RoomInfoSheet
import app.live.ui3.InvitationDialogFragment.Launcher as UtilityDialog
import com.normetra.app.live.diagnostics.MessageFilter as EventPoster
import app.event.BaseEvent
import app.monitor.FeatureFlags
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.Logger2
import helpers.ReportOnce
import app.util3.ToastUtils
import app.util3.ViewClicks
import app.lifecycle.LifecycleScopes
import V2.ErrorDispatcher
import app.live.room4.LiveToolboxPanel
import app.live.room4.MuteIconUpdater
import livetools.PendingCheckJob
import app.live.room4.RoomStateSync
import app.chat.compose.ChatUtils
import app.live.model4.ResBadgeInfo
import app.dranotix.PhotoWallFilter
import app.live.recharge.CoinRechargeDialog
import app.adapter.BaseAdapter
import app.log.Logs
import app.resources.StringResources
import tabs.TabTextStyler
import app.analytics2.EventBuilder
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.live.audit2.WebDialogHolder as WebRouter
import app.live.audit2.WebDialogHolder

/**
 * host is held as Any and typed only at each cast. kind is read by onItemClick alone, so then and
 * onConfigureTab behave the same for every kind. onItemClick treats every kind except 2 and 3 as
 * the toolbox panel, so a host of another type paired with such a kind fails at the cast on the
 * first click.
 */
class MenuClickHandler(@JvmField val host: Any, @JvmField val kind: Int) : TabLayoutMediator.TabConfigurationStrategy,
    SuccessContinuation<Any?, Any?>, BaseAdapter.OnItemClickListener {

    /**
     * As a SuccessContinuation this runs only after the preceding task has succeeded, and the Task
     * it returns becomes the result of the chained task. The suppression covers the cast of
     * activate()'s task to Task<Any?>, which erasure leaves unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // result is cast to Void?, so any non-null result that is not a Void throws here. Once the
        // fetch has succeeded, the fetched config is activated (the fetch-and-activate chain).
        result as Void?
        return (host as FirebaseRemoteConfig).activate() as Task<Any?>
    }

    /**
     * TabLayoutMediator calls this for each page position when the tabs are attached. position
     * indexes screen.tabItems directly, so that list needs at least as many entries as the pager
     * has pages or the lookup throws. Each entry must also be a BagTabItem or the cast throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val screen = host as BagTabsFragment
        val item = screen.tabItems[position] as BagTabItem
        // A new view is inflated for every tab. With a null parent, the layout params on the root
        // of the layout file are not applied at inflation.
        val tabView = InflaterProvider.from(screen).inflate(R.layout.m6w, null)
        val icon = tabView.findViewById<ImageView>(R.id.ky2)
        icon.setImageResource(item.tabIconId)
        val textView = tabView.findViewById<TextView>(R.id.j3c)
        val title = StringResources.getString(item.tabStrId)
        textView.setText(title)
        // the first tab starts out highlighted
        if (position == 0) {
            // Styling depends only on position at configuration time: position 0 gets true with
            // R.color.cst, and every other tab gets false with R.color.cn5. Nothing in this method
            // restyles the text when the selection changes later.
            TabTextStyler.styleText(textView, true, R.color.cst, null)
        } else {
            TabTextStyler.styleText(textView, false, R.color.cn5, null)
        }
        // setCustomView replaces the default tab content, so the icon and text shown come only
        // from this inflated view.
        tab.setCustomView(tabView)
        val tabViewContainer = tab.view
        // dpToPxFloat converts 6 dp to pixels and toInt truncates the result, so on a 2.75 density
        // screen 16.5 px becomes 16 px of bottom padding. Start, top and end are set to zero,
        // which replaces any padding the tab view already had on those sides.
        val padding = UiUtils.dpToPxFloat(6).toInt()
        tabViewContainer.setPaddingRelative(0, 0, 0, padding)
    }

    /**
     * The toolbox branch indexes adapter.data directly and throws for a position outside it. The
     * kind 3 branch checks the range instead.
     */
    override fun onItemClick(adapter: BaseAdapter<*>, view: View, position: Int) {
        // kind selects which screen this shared callback serves
        when (kind) {
            2 -> {
                val filter = host as PhotoWallFilter
                // Passes the fixed value 4 together with the clicked position; this branch touches
                // no other state.
                filter.selectFilter(4, position)
            }
            3 -> {
                val dialog = host as CoinRechargeDialog
                val productAdapter = dialog.productAdapter
                // Without a product adapter no selection is stored or redrawn. The product below
                // then resolves to null, so updateButton still runs, with null.
                if (productAdapter != null) {
                    // The old index is read before it is overwritten so that both rows can be
                    // redrawn: moving from 1 to 3 in a five-item list notifies rows 1 and 3. An
                    // index outside 0 until size, such as -1, is skipped rather than passed to
                    // notifyItemChanged. Clicking the row that is already selected notifies that
                    // row twice.
                    val previousSelected = productAdapter.selectedIndex
                    productAdapter.selectedIndex = position
                    if (previousSelected in 0 until productAdapter.data.size) {
                        productAdapter.notifyItemChanged(previousSelected)
                    }
                    if (position in 0 until productAdapter.data.size) {
                        productAdapter.notifyItemChanged(position)
                    }
                }
                // getOrNull turns an out-of-range position into null, so updateButton can
                // receive null. updateVipLayout below runs only for a non-null product.
                val product = if (dialog.productAdapter != null) {
                    val data = dialog.productAdapter?.data
                    if (data != null) {
                        // The cast to PayDialogLayoutBean? throws if the list holds another type.
                        // A null entry, or a position past the end, yields a null product.
                        val item = data.getOrNull(position) as PayDialogLayoutBean?
                        val p = item?.getProduct()
                        p
                    } else null
                } else null
                dialog.updateButton(product)
                // This event is flushed on every click in this list, whether or not a product was
                // found.
                Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("vilemi__tsweit")), false, 3)
                if (product != null) {
                    dialog.updateVipLayout(position, product)
                }
            }
            else -> {
                val toolbox = host as LiveToolboxPanel
                // as? turns an entry of another type into null, which gives a null name.
                // adapter.data[position] itself still throws for a position outside the list.
                val item = adapter.data[position] as? ResBadgeInfo
                val name = item?.name
                // Matching is by text: each branch loads a string resource at click time and
                // compares it with the item's name using ==. A name that is not exactly equal to
                // one of these resources makes the click do nothing. Only the first matching
                // branch runs, so a later branch can never be reached for a name that equals an
                // earlier resource.
                val s = AppResources.getAppString(R.string.txg)
                if (name == s) {
                    FeatureFlags.toggleClick.report()
                    // The toast is chosen from isOpen before toggleOpenState flips it, so it
                    // reflects the state at the moment of the click. Swapping these two calls
                    // would swap which message appears.
                    ToastUtils.showRes(if (toolbox.isOpen) R.string.txm else R.string.txl)
                    toolbox.toggleOpenState()
                } else {
                    val s2 = AppResources.getAppString(R.string.sgl)
                    if (name == s2) {
                        // item!! is reached only after name matched, and a non-null name implies a
                        // non-null item. The report needs all three conditions to hold; the
                        // request below is posted whatever they return.
                        if (item!!.isNew() && toolbox.isPanelActive() && CommonHelpers.isInterviewee()) {
                            FeatureFlags.newItemClick.report()
                        }
                        EventBus.postRequest(BaseEvent(81921, null))
                    } else {
                        val s3 = AppResources.getAppString(R.string.sl4)
                        if (name == s3) {
                            // Unlike the previous branch, this one sends the clicked row view as
                            // the event payload.
                            EventBus.postRequest(BaseEvent(81922, view))
                        } else {
                            val s4 = AppResources.getAppString(R.string.sgp)
                            if (name == s4) {
                                // When the room model has a ticket, only the hint toast appears
                                // and event 81923 is not posted.
                                val hasTicket = toolbox.roomModel.hasTicket
                                if (hasTicket) {
                                    val hint = AppResources.getAppString(R.string.s7_)
                                    ToastUtils.show(hint)
                                } else {
                                    EventBus.postRequest(BaseEvent(81923, view))
                                }
                            } else {
                                val s5 = AppResources.getAppString(R.string.smi)
                                if (name == s5) {
                                    // The view with id i3x in the clicked row is an ImageView,
                                    // despite the variable name. It is both the event payload and
                                    // the source of the selected state read below.
                                    val title = view.findViewById<ImageView>(R.id.i3x)
                                    EventBus.postRequest(BaseEvent(81924, title))
                                    // The report receives iconSelected as it stands before the
                                    // update below, so it records the value from before this
                                    // click.
                                    ErrorDispatcher.report(StringBuilder().append(AppUtils.unscramble("c h ibi ecetgElaMcmln=scoIakn")), toolbox.iconSelected, Logger2, "kg")
                                    val b1 = toolbox.activity
                                    // room screens handle this item on their own
                                    if (b1 !is RoomActivity && b1 !is LiveRoomActivity) {
                                        // The new flag is the opposite of the image view's current
                                        // isSelected, not the opposite of the stored flag.
                                        // MuteIconUpdater then refreshes the item that has the
                                        // same smi title.
                                        toolbox.iconSelected = !title.isSelected()
                                        toolbox.updateItemByTitle(AppResources.getAppString(R.string.smi), MuteIconUpdater(toolbox))
                                    }
                                } else {
                                    val s6 = AppResources.getAppString(R.string.smc)
                                    if (name == s6) {
                                        // Both events go through post rather than postRequest, in
                                        // this order: 4144 first, then 4143.
                                        EventBus.post(BaseEvent(4144, null))
                                        EventBus.post(BaseEvent(4143, null))
                                    } else {
                                        val s7 = AppResources.getAppString(R.string.s9k)
                                        if (name == s7) {
                                            EventBus.postRequest(BaseEvent(81929, null))
                                        } else {
                                            val s8 = AppResources.getAppString(R.string.sgy)
                                            if (name == s8) {
                                                EventBus.postRequest(BaseEvent(81930, null))
                                            } else {
                                                val s9 = AppResources.getAppString(R.string.t18)
                                                if (name == s9) {
                                                    // Two requests are posted in sequence. 4143 also
                                                    // follows several other actions in this chain.
                                                    EventBus.postRequest(BaseEvent(81935, null))
                                                    EventBus.postRequest(BaseEvent(4143, null))
                                                } else {
                                                    val s10 = AppResources.getAppString(R.string.tso)
                                                    if (name == s10) {
                                                        EventBus.postRequest(BaseEvent(81936, null))
                                                    } else {
                                                        val s11 = AppResources.getAppString(R.string.s5g)
                                                        if (name == s11) {
                                                            EventBus.postRequest(BaseEvent(81937, null))
                                                        } else {
                                                            val s12 = AppResources.getAppString(R.string.nx2)
                                                            if (name == s12) {
                                                                EventBus.postRequest(BaseEvent(81938, null))
                                                            } else {
                                                                val s13 = AppResources.getAppString(R.string.smr)
                                                                // The route depends on the role. When
                                                                // CommonHelpers.isInterviewee() is true, the task
                                                                // URL is built from the room and anchor ids and
                                                                // opened through the router. Otherwise the room's
                                                                // page URL and token go to WebDialogHolder.show.
                                                                // WebRouter is WebDialogHolder imported under a
                                                                // second name, so both paths fetch the same service
                                                                // type.
                                                                if (name == s13) {
                                                                    if (CommonHelpers.isInterviewee()) {
                                                                        val webRouter = ChatUtils.getJointService(WebRouter::class.java)
                                                                        val hostAct = toolbox.activity
                                                                        // A null roomId value becomes -1 before
                                                                        // getAnchorTaskUrl, and a value that is not an Int
                                                                        // fails the cast. The confirm branch further down
                                                                        // falls back to 0 instead.
                                                                        val roomId = (toolbox.roomModel.roomId.value as Int?) ?: -1
                                                                        val taskUrl = getAnchorTaskUrl(roomId, toolbox.roomModel.anchorId())
                                                                        webRouter.openUrl(hostAct, taskUrl)
                                                                        if (item!!.isNew()) {
                                                                            FeatureFlags.taskClick.report()
                                                                        }
                                                                        EventBus.postRequest(BaseEvent(4143, null))
                                                                        // The trigger request is launched in the scope tied
                                                                        // to toolbox.lifecycleOwner. markDone runs right
                                                                        // after the launch call, before the request has any
                                                                        // result.
                                                                        if (ReportOnce.isPending()) {
                                                                            toStateHolder(LiveApi.trigger(AppUtils.unscramble("mct_re_nksaoah"))).launch(
                                                                                LifecycleScopes.scopeOf(toolbox.lifecycleOwner)
                                                                            )
                                                                            ReportOnce.markDone(AppUtils.unscramble("mct_re_nksaoah"))
                                                                        }
                                                                    } else {
                                                                        val holder = ChatUtils.getJointService(WebDialogHolder::class.java)
                                                                        val hostAct = toolbox.activity
                                                                        val targetUrl = toolbox.roomModel.pageUrl()
                                                                        holder.show(hostAct, targetUrl, toolbox.roomModel.roomToken())
                                                                        if (item!!.isNew()) {
                                                                            FeatureFlags.webClick.report()
                                                                        }
                                                                        // EventPoster is MessageFilter under another import
                                                                        // name, so this call and MessageFilter.postEvent in
                                                                        // the next branch reach the same class. Here 4143
                                                                        // goes out through postEvent rather than EventBus.
                                                                        EventPoster.postEvent(4143, null)
                                                                    }
                                                                } else {
                                                                    val s14 = AppResources.getAppString(R.string.t0b)
                                                                    if (name == s14) {
                                                                        // In order: the click is reported, the invitation
                                                                        // dialog opens through the UtilityDialog alias with
                                                                        // a fixed argument, then 4143 is posted through
                                                                        // MessageFilter.
                                                                        EventReporter.reportEvent(AppUtils.unscramble("ucti_llkic"), null, null, null, 14)
                                                                        UtilityDialog.show(toolbox.activity, AppUtils.unscramble("util"))
                                                                        MessageFilter.postEvent(4143, null)
                                                                    } else {
                                                                        val s15 = AppResources.getAppString(R.string.sip)
                                                                        if (name == s15) {
                                                                            // A missing ResourceProvider service, or a null
                                                                            // result from getString(1), ends the click silently
                                                                            // with no toast or event.
                                                                            val resProvider = RalraTia.ServiceLocator.getService(ResourceProvider::class.java) as ResourceProvider?
                                                                            if (resProvider != null) {
                                                                                val aboutUrl = resProvider.getString(1)
                                                                                if (aboutUrl != null) {
                                                                                    val webRouter = ChatUtils.getJointService(WebRouter::class.java)
                                                                                    val hostAct = toolbox.activity
                                                                                    webRouter.openUrl(hostAct, aboutUrl)
                                                                                }
                                                                            }
                                                                        } else {
                                                                            val s16 = AppResources.getAppString(R.string.s7x)
                                                                            if (name == s16) {
                                                                                // The click is reported before the network check, so
                                                                                // it is counted even when offline. Offline,
                                                                                // R.string.tmm is shown. Online, RoomStateSync runs
                                                                                // on the IO dispatcher in the scope tied to
                                                                                // toolbox.lifecycleOwner.
                                                                                FeatureFlags.syncClick.report()
                                                                                val isAvailable = NetworkUtil.isNetAvailable(appContext)
                                                                                if (!isAvailable) {
                                                                                    ToastUtils.showRes(R.string.tmm)
                                                                                } else {
                                                                                    LifecycleScopes.scopeOf(toolbox.lifecycleOwner).launch(AppDispatchers.io, block = RoomStateSync(toolbox, null) as suspend CoroutineScope.() -> Unit)
                                                                                }
                                                                            } else {
                                                                                val s17 = AppResources.getAppString(R.string.t44)
                                                                                if (name == s17) {
                                                                                    // The sheet gets -1 when the room id is null. The
                                                                                    // report below calls toString on the raw value, so a
                                                                                    // null id is sent as the text "null" while the sheet
                                                                                    // receives -1.
                                                                                    val fm = toolbox.activity.supportFragmentManager
                                                                                    val roomId = (toolbox.roomModel.roomId.value as Int?) ?: -1
                                                                                    val page = AppUtils.unscramble("floevr_im")
                                                                                    ListSheetDialog.show(fm, roomId, page)
                                                                                    EventReporter.reportPropertyEvent(
                                                                                        AppUtils.unscramble("clcki"),
                                                                                        toolbox.roomModel.roomId.value.toString()
                                                                                    )
                                                                                } else {
                                                                                    val s18 = AppResources.getAppString(R.string.s2g)
                                                                                    if (name == s18) {
                                                                                        // FeatureFlags.confirmClick is reported first. With
                                                                                        // toolbox.pending set, the confirm dialog fragment
                                                                                        // is shown; otherwise, if the network is available,
                                                                                        // PendingCheckJob runs on IO. reportDetailEvent
                                                                                        // fires after either path, including the offline
                                                                                        // toast case.
                                                                                        FeatureFlags.confirmClick.report()
                                                                                        if (toolbox.pending) {
                                                                                            // These arguments are gathered before the
                                                                                            // availability check. A null roomId value becomes 0
                                                                                            // here.
                                                                                            val activity = toolbox.activity
                                                                                            val token = toolbox.roomModel.roomToken()
                                                                                            val roomIdInt = (toolbox.roomModel.roomId.value as Int?) ?: 0
                                                                                            val accountId = toolbox.roomModel.accountId().toString()
                                                                                            if (!ActivityUtils.isUnavailable(activity) && activity != null) {
                                                                                                val fragmentManager = activity.supportFragmentManager
                                                                                                if (fragmentManager != null) {
                                                                                                    val transaction = fragmentManager.beginTransaction()
                                                                                                    // The same tag string is used both to look up the
                                                                                                    // fragment and to add it, so the two must stay
                                                                                                    // identical for an existing dialog to be found and
                                                                                                    // reused.
                                                                                                    val fragment = fragmentManager.findFragmentByTag(AppUtils.unscramble("EcinMokgDiPelda"))
                                                                                                    // reuse the dialog if it is already attached
                                                                                                    if (fragment != null) {
                                                                                                        transaction.show(fragment)
                                                                                                    } else {
                                                                                                        // A new dialog receives token, room id and account
                                                                                                        // id as fragment arguments, which are kept when the
                                                                                                        // fragment is recreated.
                                                                                                        val dialogFragment = ConfirmDialogFragment()
                                                                                                        val bundle = Bundle()
                                                                                                        bundle.putString(AppUtils.unscramble("kidvyi_ele_"), token)
                                                                                                        bundle.putInt(AppUtils.unscramble("rtoepo_ym"), roomIdInt)
                                                                                                        bundle.putString(AppUtils.unscramble("mtdepo_ye"), accountId)
                                                                                                        dialogFragment.arguments = bundle
                                                                                                        transaction.add(dialogFragment, AppUtils.unscramble("EcinMokgDiPelda"))
                                                                                                    }
                                                                                                    // commitAllowingStateLoss does not throw if the
                                                                                                    // activity state has already been saved. The
                                                                                                    // trade-off is that this change can be lost if the
                                                                                                    // activity is later restored from that state.
                                                                                                    transaction.commitAllowingStateLoss()
                                                                                                }
                                                                                            }
                                                                                        } else {
                                                                                            val isAvailable = NetworkUtil.isNetAvailable(appContext)
                                                                                            if (!isAvailable) {
                                                                                                ToastUtils.showRes(R.string.tmm)
                                                                                            } else {
                                                                                                LifecycleScopes.scopeOf(toolbox.lifecycleOwner).launch(AppDispatchers.io, block = PendingCheckJob(toolbox, null) as suspend CoroutineScope.() -> Unit)
                                                                                            }
                                                                                        }
                                                                                        EventReporter.reportDetailEvent(
                                                                                            AppUtils.unscramble("pecmkckc_iil"),
                                                                                            toolbox.roomModel.roomId.value.toString(),
                                                                                            toolbox.roomModel.roomToken(),
                                                                                            toolbox.roomModel.accountId().toString()
                                                                                        )
                                                                                    } else {
                                                                                        val s19 = AppResources.getAppString(R.string.sfo)
                                                                                        if (name == s19) {
                                                                                            EventBus.post(BaseEvent(81941, null))
                                                                                        } else {
                                                                                            val s20 = AppResources.getAppString(R.string.sfe)
                                                                                            if (name == s20) {
                                                                                                // Unlike the sync and pending branches, this job
                                                                                                // starts without any network check.
                                                                                                LifecycleScopes.scopeOf(toolbox.lifecycleOwner).launch(AppDispatchers.io, block = LiveToolboxPanel.HostModeSwitchJob(toolbox, null) as suspend CoroutineScope.() -> Unit)
                                                                                            } else {
                                                                                                val s21 = AppResources.getAppString(R.string.nwe)
                                                                                                if (name == s21) {
                                                                                                    // Each guard ends the click silently: an unavailable
                                                                                                    // activity, no room info, or a null roomId inside
                                                                                                    // it.
                                                                                                    if (!ActivityUtils.isUnavailable(toolbox.activity)) {
                                                                                                        val info = toolbox.roomModel.roomInfo.value
                                                                                                        if (info != null) {
                                                                                                            val roomKey = info.roomId
                                                                                                            if (roomKey != null) {
                                                                                                                val fm = toolbox.activity.supportFragmentManager
                                                                                                                // The role text is picked in order: primary role
                                                                                                                // first, then secondary, else the third value. A
                                                                                                                // model that holds both roles counts as primary.
                                                                                                                val role = if (toolbox.roomModel.hasPrimaryRole()) AppUtils.unscramble("owern") else if (toolbox.roomModel.hasSecondaryRole()) AppUtils.unscramble("megrnaa") else AppUtils.unscramble("anideeuc")
                                                                                                                // roomType reads roomInfo.value a second time and
                                                                                                                // keeps -1 if it is null at that moment.
                                                                                                                var roomType = -1
                                                                                                                val currentInfo = toolbox.roomModel.roomInfo.value
                                                                                                                if (currentInfo != null) {
                                                                                                                    roomType = currentInfo.roomType
                                                                                                                }
                                                                                                                // accountId() is passed here as returned, while the
                                                                                                                // bundle and the reports above convert it to a
                                                                                                                // string.
                                                                                                                RoomInfoSheet.show(fm, roomKey, role, roomType, toolbox.roomModel.accountId())
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                } else {
                                                                                                    val s22 = AppResources.getAppString(R.string.teq)
                                                                                                    if (name == s22) {
                                                                                                        // A new dialog is built only when confirmText is
                                                                                                        // non-null. Each such click replaces
                                                                                                        // toolbox.confirmDialog with a fresh instance.
                                                                                                        val content = toolbox.confirmText
                                                                                                        if (content != null) {
                                                                                                            val activity = toolbox.context
                                                                                                            val roomParams = toolbox.roomParams
                                                                                                            // guiding is false when roomParams is null, which
                                                                                                            // leads to the single-button layout below.
                                                                                                            val guiding = roomParams != null && roomParams.isGuideMode()
                                                                                                            val okClick = LiveToolboxPanel.ConfirmAction(toolbox)
                                                                                                            val cancelClick = LiveToolboxPanel.CancelAction(toolbox)
                                                                                                            val dialogView = InflaterProvider.from(activity).inflate(R.layout.p5_, null)
                                                                                                            // Cancel on outside touch and on back are set right
                                                                                                            // after creation, so they apply whatever the
                                                                                                            // factory's arguments produced.
                                                                                                            val dialog = DialogFactory.createCenteredDialog(
                                                                                                                activity,
                                                                                                                dialogView,
                                                                                                                false,
                                                                                                                false,
                                                                                                                false,
                                                                                                                false,
                                                                                                                false,
                                                                                                                false,
                                                                                                                0.0f,
                                                                                                                508
                                                                                                            )
                                                                                                            dialog.setCanceledOnTouchOutside(true)
                                                                                                            dialog.setCancelable(true)
                                                                                                            val tvContent = dialogView.findViewById<TextView>(R.id.j2v)
                                                                                                            val tvCancel = dialogView.findViewById<TextView>(R.id.j_r)
                                                                                                            val tvPositive = dialogView.findViewById<TextView>(R.id.j54)
                                                                                                            tvContent.text = content
                                                                                                            // Outside guide mode the positive button is hidden,
                                                                                                            // and the cancel button gets its own background and
                                                                                                            // text colour, leaving a single button.
                                                                                                            if (!guiding) {
                                                                                                                ViewHelper.hide(tvPositive)
                                                                                                                tvCancel.setBackgroundResource(R.drawable.hr9)
                                                                                                                tvCancel.setTextColor(AppResources.getColorInt(R.color.dpv))
                                                                                                            }
                                                                                                            // Each button's click goes through a wrapper that
                                                                                                            // receives the dialog together with the toolbox
                                                                                                            // action.
                                                                                                            ViewClicks.setOnClick(tvCancel, CancelClick(dialog, cancelClick))
                                                                                                            ViewClicks.setOnClick(tvPositive, ConfirmClick(dialog, okClick))
                                                                                                            toolbox.confirmDialog = dialog
                                                                                                        }
                                                                                                        // This runs whether or not a dialog was built above.
                                                                                                        // With a null confirmText it shows a dialog stored
                                                                                                        // by an earlier click, or nothing if none was
                                                                                                        // stored. trackDialog is called either way while the
                                                                                                        // activity is alive.
                                                                                                        if (!toolbox.activity.isDestroyed) {
                                                                                                            if (!toolbox.activity.isFinishing) {
                                                                                                                toolbox.confirmDialog?.show()
                                                                                                                toolbox.trackDialog(AppUtils.unscramble("show"))
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
