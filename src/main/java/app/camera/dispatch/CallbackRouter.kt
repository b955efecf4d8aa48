package app.camera.dispatch

import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import banner.DeeplinkUrls
import com.facebook.login.LoginClient
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.CmsBannerInfo
import com.youth.banner.listener.OnBannerListener
import common.ClickGuard
import common.ResText
import common.TextCodec
import feed.FeedPage
import feedlist.FeedPagingAdapter
import home.HomeBannerSection
import homebanner.HomeBannerAdapter
import listpage.RefreshableListFragment
import navigation.DeeplinkRouter
import paging.PagedListPage
import paginglog.PagingLog
import quickadapter.QuickAdapter
import app.events4.EventReporter
import strings.StringChecks
import tabs.TabbedFragment
import tracking.EventLog
import tracking.TrackEvent
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback implementation; [target] is the object the callback acts on and
 * [kind] selects the behaviour of [aZ].
 */
class CallbackRouter(@JvmField val target: Any?, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, LoginClient.aZ_2, ObjectConstructor<Any?>,
    OnBannerListener<Any?>, TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.iu,
    QuickAdapter.OnLoadMoreListener {

    override fun OnBannerClick(data: Any?, position: Int) {
        val t = target as HomeBannerSection
        val bannerInfo = data as CmsBannerInfo
        ClickGuard.disableClickBriefly((t.bannerAdapter!!.viewHolder as HomeBannerAdapter.Holder).itemView)
        // The click is logged before the empty-deeplink check, so banners without a link still
        // count as clicks.
        EventLog.logEventDetailed(
            TextCodec.decode("clcki"),
            t.pageTag ?: TextCodec.decode(""),
            TextCodec.decode(""),
            TextCodec.decode(""),
            bannerInfo.bannerId.toString()
        )
        if (StringChecks.isEmptyText(bannerInfo.deeplink)) {
            return
        }
        // Only "web" deeplinks get the page tag written in as referrer; other types open
        // unchanged.
        val deeplink = if (bannerInfo.deeplinkType == "web") {
            DeeplinkUrls.replaceReferrer(bannerInfo.deeplink, t.pageTag ?: TextCodec.decode(""))
        } else {
            bannerInfo.deeplink
        }
        DeeplinkRouter.open(t.context, deeplink)
    }

    override fun aZ() {
        // kind 5 expects a FeedPage target; every other kind expects a PagedListPage, so a
        // mismatched pair throws ClassCastException here.
        when (kind) {
            5 -> {
                val t = target as FeedPage
                val event = TrackEvent(TextCodec.decode("paurc_f_lhpi_lllswe"))
                event.putParam(TextCodec.decode("from"), t.fromSource.name)
                EventReporter.Default.log(event, false, 3)
                t.refreshData(true)
            }

            else -> {
                // Only the target cast is strict; a missing RecyclerView or an adapter that is not
                // a FeedPagingAdapter skips the refresh silently.
                val pagingAdapter = (target as PagedListPage).recyclerView?.adapter as? FeedPagingAdapter
                if (pagingAdapter != null) {
                    val dataDiffer = pagingAdapter.differ.dataDiffer
                    if (PagingLog.isLoggable(3)) {
                        PagingLog.log(3, "Refresh signal received")
                    }
                    dataDiffer.receiver.refresh()
                }
            }
        }
    }

    override fun construct(): Any? = ConstructorConstructor.ct(target as Type)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (target as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
        // CallbackToFutureAdapter uses this return value only as a debug label for the future.
        return "startRecording"
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val frag = target as TabbedFragment
        // Positions past TAB_TITLES keep the default tab view.
        TabbedFragment.TAB_TITLES.getOrNull(position)?.let { titleRes ->
            val titleText = ResText.getString(titleRes)
            val tabView = frag.activity?.layoutInflater?.inflate(R.layout.m50, null)
            // With no activity the tab keeps its default view instead of a custom one.
            if (tabView != null) {
                tabView.findViewById<TextView>(R.id.jgy)?.text = titleText
                tab.customView = tabView
            }
        }
    }

    override fun onLoadMoreRequested() {
        val adapter = target as RefreshableListFragment
        adapter.isLoadingMore = true
        // Passes false, unlike the pull-to-refresh path, which passes true.
        adapter.loadData(false)
    }
}
