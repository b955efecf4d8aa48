package app.camera.dispatch

import album.AlbumFragment
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gift.send.UrlUtils as DeeplinkUrls
import app.call.flow.CallHelper as CallLauncher
import callflow.CallFlow
import calls.CallSource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.CmsBannerInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.live.dialog.CmsWebViewWithBannerDialogParams
import com.youth.banner.listener.OnBannerListener
import app.util3.ViewClicks as ClickGuard
import common.TextCodec
import app.chat.compose.ChatUtils as ServiceLocator
import feed.UserWallPage
import gallery.GalleryItem
import listpage.RefreshableListFragment
import livebanner.LiveBannerAdapter
import livehome.LiveHomeFragment
import mediaview.MediaViewer
import app.adapter.BaseAdapter as QuickAdapter
import stats.CallStats
import app.anchor.util.AnchorConfigHelper as Prefs
import android.text.TextUtils as StringChecks
import app.analytics2.EventTracker as EventLog
import ui.ActivityUi
import web.WebNavigator
import app.live.ui3.CmsBannerDialog as CmsWebBannerDialog

/**
 * Shared callback implementation; [host] is the object each callback acts on.
 */
class ClickActionHandler(@JvmField val host: Any?) :
    QuickAdapter.OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener, OnBannerListener<Any?>, TabLayoutMediator.TabConfigurationStrategy,
    QuickAdapter.OnItemClickListener {

    override fun OnBannerClick(data: Any?, position: Int) {
        val fragment = host as LiveHomeFragment
        val bannerInfo = data as CmsBannerInfo
        ClickGuard.disableClickBriefly((fragment.bannerAdapter!!.viewHolder as LiveBannerAdapter.Holder).itemView)
        EventLog.logEventDetailed(
            TextCodec.decode("clcki"),
            TextCodec.decode("lrvmoi_oe"),
            TextCodec.decode(""),
            TextCodec.decode(""),
            bannerInfo.bannerId.toString()
        )
        // The primary source takes precedence; the secondary check only applies when the primary
        // one is false.
        val appTag = if (fragment.isPrimarySource()) TextCodec.decode("cramoh_ot") else {
            if (!fragment.isSecondarySource()) TextCodec.decode("lrvmoi_oe") else TextCodec.decode("ptoam_vieorr")
        }
        if (StringChecks.isEmpty(bannerInfo.deeplink)) {
            return
        }
        val deeplink = if (bannerInfo.deeplinkType == "web") {
            DeeplinkUrls.replaceReferrer(bannerInfo.deeplink!!, appTag)
        } else {
            bannerInfo.deeplink
        }
        // A missing key counts as on, so wrap-content web dialogs are used unless turned off.
        val wrapContentWebSwitch = Prefs.section(TextCodec.decode("base"), TextCodec.decode("fo_nrmuo"))
            .getBoolean(TextCodec.decode("kewhn_e_rvte_nieibwwayb"), true)
        if (wrapContentWebSwitch && bannerInfo.isWrapContentWebDeepLink()) {
            // Both the fragment's own dialog and any dialog under the same tag are dismissed, so
            // at most one is shown.
            fragment.webDialog?.dismiss()
            val fragmentManager = fragment.hostActivity!!.supportFragmentManager
            val bannerId = bannerInfo.bannerId
            // Only banners that open as wrap-content web pages go into the dialog
            val wrapBanners = fragment.bannerViewModel!!.bannerList.current()
                ?.filter { it.isWrapContentWebDeepLink() } ?: emptyList()
            val webParams = CmsWebViewWithBannerDialogParams(bannerId, appTag, wrapBanners)
            (fragmentManager.findFragmentByTag(TextCodec.decode("CbWaDgVteoiBaenmilhWirswne")) as? CmsWebBannerDialog)
                ?.dismiss()
            val dialog = CmsWebBannerDialog()
            dialog.arguments = bundleOf(TextCodec.decode("CbWaDgmeinlaVhirinPWestaBsoamwre") to webParams)
            dialog.show(fragmentManager, TextCodec.decode("CbWaDgVteoiBaenmilhWirswne"))
            fragment.webDialog = dialog
            dialog.dismissCallback = LiveHomeFragment.DialogDismissAction(fragment)
        } else {
            (ServiceLocator.get(WebNavigator::class.java) as WebNavigator).openUrl(fragment.hostContext, deeplink)
        }
    }

    override fun onRefresh() {
        val fragment = host as RefreshableListFragment
        // The spinner is shown before loading, so it also appears when this refresh starts from
        // code.
        fragment.swipeRefreshLayout?.isRefreshing = true
        fragment.loadData(true)
    }

    override fun onItemChildClick(adapter: QuickAdapter<*>, view: View, position: Int) {
        val fragment = host as UserWallPage
        // A null item or a tap on any other child view does nothing.
        val userInfo = fragment.userAdapter().getItem(position) as UserInfo?
        if (userInfo != null && view.id == R.id.i3z) {
            fragment.activity?.let { context ->
                val source: EventScene = EventScene.PhotoWallVideo
                if (userInfo.isLivingStatus()) {
                    // Reset to empty when the user is not live, so an earlier value does not carry
                    // over to this call.
                    CallSource.update(TextCodec.decode("PWollhoat"))
                } else {
                    CallSource.update(TextCodec.decode(""))
                }
                fragment.experienceCall = userInfo.canExperienceCall
                CallFlow.mark(null, TextCodec.decode("c_rihsltus"), 1)
                val uid = userInfo.uid
                val canExperienceCall = userInfo.canExperienceCall
                val sceneParam = fragment.sceneParam
                CallLauncher.placeCall(
                    context, uid, null, source,
                    null, null, 0L, null, canExperienceCall, null,
                    sceneParam ?: TextCodec.decode(""),
                    if (userInfo.callRebateMinute <= 0) 0 else 1,
                    null, null
                )
                val statsSceneParam = fragment.sceneParam
                CallStats.report(TextCodec.decode("call"), userInfo.uid, statsSceneParam ?: TextCodec.decode(""))
            }
        }
    }

    override fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int) {
        val fragment = host as AlbumFragment
        ActivityUi.prepare(fragment.hostActivity)
        val mediaInfo = adapter.data.get(position) as GalleryItem
        // Items without a mediaId are ignored.
        mediaInfo.mediaId?.let { mediaId ->
            MediaViewer.Launcher.show(
                ServiceLocator.get(MediaViewer::class.java) as MediaViewer,
                fragment.requireActivity(),
                mediaId,
                false,
                12
            )
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabs = host as List<*>
        (tabs.getOrNull(position) as String?)?.let { title ->
            tab.text = title
            // Long-press is turned off so the tab shows no title popup.
            tab.view.isLongClickable = false
            // View.setTooltipText does not exist before API 26, hence the version check.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                tab.view.tooltipText = TextCodec.decode("")
            }
        }
    }
}
