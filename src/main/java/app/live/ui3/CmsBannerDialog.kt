/*
 * Shows a full-screen, undimmed dialog with a web page for the selected banner above a horizontal
 * strip of all the banners from the fragment arguments. initViews fills banners and the selected
 * index, attaches the strip with its adapter and a BannerScrollListener, then calls loadBanner.
 * loadBanner builds a new web view and opens the selected banner's URL. Tapping another item
 * updates the select flags and opens that item's URL in the same web view. openUrl appends the
 * banner source as a query parameter and scrolls the strip so the selected item sits in the
 * middle.
 */
package app.live.ui3

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.live.adapter.CmsBannerListAdapter
import app.listener3.OfflineWebViewClient
import app.util3.Logger2
import app.util3.OverlayPermissionChecker
import app.util3.setDebouncedClick
import app.live.audit2.WebDialogHolder
import app.chat.compose.ChatUtils
import ext.dp
import app.analytics.PerfTimer
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.base.BaseWebView
import com.normetra.app.live.lib_commons.model.CmsBannerInfo
import com.normetra.app.live.lib_commons.web.JsHelper
import com.normetra.app.live.live.dialog.CmsWebViewWithBannerDialogParams
import java.lang.ref.WeakReference

class CmsBannerDialog : BaseDialogFragment() {

    /**
     * Null when the fragment has no arguments or no params under the key; banners then stay empty.
     */
    private val params by lazy {
        arguments?.getParcelable<CmsWebViewWithBannerDialogParams>("CbWaDgmeinlaVhirinPWestaBsoamwre")
    }

    private lateinit var cardContainer: CardView
    private lateinit var bannerList: RecyclerView
    private lateinit var emptyView: View
    /**
     * Internal so BannerScrollListener can read the completely visible positions; built on first
     * use because it needs the context.
     */
    internal val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
    private var webView: BaseWebView? = null
    /** Times the banner page loads; WebViewClientAdapter starts, stops and fails it. */
    @JvmField
    val helper: Lazy<PerfTimer> = lazy { PerfTimer() }

    /**
     * The lazy adapter is built from the list held when it is first read, so this must be assigned
     * in initViews before the adapter is attached.
     */
    internal var banners: List<CmsBannerInfo> = emptyList()
    private var selectedIndex: Int = 0
    /**
     * Maps each position to whether its show event has been reported during its current stretch of
     * visibility; BannerScrollListener writes it.
     */
    internal val loadedBanners = mutableMapOf<Int, Boolean>()

    private val adapter by lazy {
        CmsBannerListAdapter(R.layout.o1_, banners).apply {
            // Runs on a tap in the strip: it moves the selection, refreshes every item's select
            // flag and loads the tapped banner in the existing web view.
            onSelectListener = { index, banner ->
                selectedIndex = index
                updateSelection()
                openUrl(banner.findRealUrl())
            }
        }
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float = 0f

    override fun getLayoutResId(): Int {
        return R.layout.p79
    }

    override fun initViews() {
        contentView?.apply {
            emptyView = findViewById(R.id.kgp)
            bannerList = findViewById(R.id.k3w)
            cardContainer = findViewById(R.id.jxh)
        }

        banners = params?.items ?: emptyList()
        // indexOfFirst gives -1 when no banner has the requested id, so no item is flagged
        // selected and loadBanner opens a URL made only of the query parameter.
        selectedIndex = banners.indexOfFirst { it.bannerId == params?.bannerId }
        // Flags are set before the adapter is attached, so the first bind already shows the
        // selection.
        updateSelection()

        bannerList.apply {
            layoutManager = this@CmsBannerDialog.layoutManager
            adapter = this@CmsBannerDialog.adapter
            addOnScrollListener(BannerScrollListener(this@CmsBannerDialog))
        }

        // A click on the empty area closes the dialog.
        emptyView.setDebouncedClick(CloseBannerListener(this))

        // Runs last because it reads cardContainer and selectedIndex, which are set above.
        loadBanner()
    }

    private fun createWebView(): BaseWebView {
        return BaseWebView(requireContext(), null).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            OverlayPermissionChecker.webDebugSetup()
            // Page events pass through OfflineWebViewClient to a WebViewClientAdapter bound to
            // this dialog.
            webViewClient = OfflineWebViewClient(WebViewClientAdapter(this@CmsBannerDialog))
            val compatActivity = activity as? AppCompatActivity
            val currentDialog = dialog
            // Binding to the holder needs both an AppCompatActivity host and a live dialog;
            // otherwise the web view runs unbound. The activity is held only weakly.
            if (compatActivity != null && currentDialog != null) {
                ChatUtils.get(WebDialogHolder::class.java)
                    .bindWebView(WeakReference(compatActivity), this, currentDialog)
            }
        }
    }

    fun loadBanner() {
        // Any exception from building or adding the web view, or from loading the URL, is logged
        // rather than thrown.
        runCatching {
            // Clears the container first, so only the new web view is shown.
            cardContainer.removeAllViews()
            webView = createWebView()
            cardContainer.addView(webView)
            openUrl(banners.getOrNull(selectedIndex)?.findRealUrl().orEmpty())
        }.onFailure { throwable ->
            Logger2.e(
                CMS_BANNER_TAG,
                "FdrdVioaielb  aolee Wwte",
                throwable
            )
        }
    }

    private fun openUrl(url: String) {
        // bannerFrom becomes empty when params are missing, so the parameter is always appended.
        val finalUrl = Uri.parse(url).buildUpon()
            .appendQueryParameter("brm_noraefn", params?.bannerFrom.orEmpty())
            .build().toString()
        Logger2.d(
            CMS_BANNER_TAG,
            "leona)idr: og(bilWa$url rweU:nl$finalUrl"
        )
        // Nothing loads if webView is null, but the strip still scrolls below.
        @Suppress("UNCHECKED_CAST")
        webView?.loadUrl(finalUrl, JsHelper.buildBaseParams() as Map<String, String>)
        val targetIndex = selectedIndex
        val itemWidth = 96.dp
        val screenWidth = resources.displayMetrics.widthPixels
        // Centres the selected item: with a 1080 px screen and 96.dp at 288 px, the offset is
        // (1080 - 288) / 2 = 396.
        val offset = (screenWidth - itemWidth) / 2
        layoutManager.scrollToPositionWithOffset(targetIndex, offset)
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        // Cleared so that banners visible in a recreated view are reported again.
        loadedBanners.clear()
        super.onDestroyView()
    }

    private fun updateSelection() {
        // Leaves exactly one item selected when selectedIndex is in range, and none when it is -1.
        banners.forEachIndexed { index, info ->
            info.select = selectedIndex == index
        }
    }

    companion object {
        /** The position that WebViewClientAdapter's callbacks read; the first banner. */
        const val DEFAULT_POSITION = 0
    }
}

/**
 * Log tag shared by this dialog and BannerScrollListener.
 */
internal const val CMS_BANNER_TAG = "CbWaDgVteoiBaenmilhWirswne"
