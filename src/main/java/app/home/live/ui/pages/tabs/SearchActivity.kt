/*
 * Hosts a screen with a text input, a list and several action views, bound from the layout in
 * initPresenter. onInitData attaches click and pick callbacks and makes the activity observe the
 * view model's contentData, busy and loading streams. onInitViews attaches the shared adapter to
 * the list and seeds it with a single footer item. Launcher.start decides between opening a web
 * page through WebPayActivity and starting this activity with the caller's source as an extra.
 */
package app.home.live.ui.pages.tabs

import app.base.BaseActivity
import app.data.UserSession
import app.main.home.ui.entry.WebPayActivity
import app.live.content.PublishApi
import app.live.layout.ItemLayoutProvider
import app.live.upload.UploadViewModel2
import app.engine.EngineLogger
import app.pay.PayPageLauncher
import app.support.CommonHelpers
import app.ui3.ContentAddHandler
import app.ui3.ContentSubmitClickListener
import app.ui3.CounterTextWatcher
import app.ui3.DialogResultHandler
import app.ui3.FinishOnResultHandler
import app.ui3.ImageActivityFinishClick
import app.ui3.MediaPickerCallbacks
import app.util3.AppUtils
import app.util3.ThemeHelper
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ContentData

class SearchActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.j12

    lateinit var iconView: ImageView
    lateinit var titleView: TextView
    lateinit var searchInput: EditText
    lateinit var statusText: TextView
    lateinit var filterInput: EditText
    lateinit var resultList: RecyclerView


    /**
     * Created on first access and scoped to this activity.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel2::class.java)
    }

    /**
     * The loading dialog is built only when first read.
     */
    val sessionHelper by lazy {
        PayPageLauncher.createLoadingDialog(this)
    }

    override fun initPresenter() {
        titleView = rootView.findViewById(R.id.jfs)
        rootView.findViewById<TextView>(R.id.jpv)
        iconView = rootView.findViewById(R.id.i7v)
        rootView.findViewById<TextView>(R.id.khg)
        searchInput = rootView.findViewById(R.id.ik_)
        statusText = rootView.findViewById(R.id.jqq)
        rootView.findViewById<TextView>(R.id.kul)
        resultList = rootView.findViewById(R.id.iup)
        rootView.findViewById<TextView>(R.id.im0)
        filterInput = rootView.findViewById(R.id.imw)
        // Title clicks go to ContentSubmitClickListener, which receives both the view and this
        // activity.
        titleView.setOnClickListener(ContentSubmitClickListener(titleView, this))
    }
    override fun onInitData() {
        iconView.setOnClickListener(ImageActivityFinishClick(iconView, this))
        // Reading adapter here may create it before onInitViews attaches it to the list; lazy
        // makes both callbacks use the same instance.
        adapter.itemCallbacks = MediaPickerCallbacks(
            this,
            this
        )


        // Each observer is bound to this activity's lifecycle, so it receives updates only while
        // the activity is active and is removed when it is destroyed.
        with(viewModel) {
            contentData.observe(this@SearchActivity, ContentAddHandler(this@SearchActivity))
            busy.observe(this@SearchActivity, FinishOnResultHandler(this@SearchActivity))
            loading.observe(this@SearchActivity, DialogResultHandler(this@SearchActivity))
        }

        // The watcher receives the activity and runs on every text change of the search input.
        searchInput.addTextChangedListener(CounterTextWatcher(this@SearchActivity))
    }

    override fun onInitViews() {

        resultList.adapter = adapter
        adapter.layoutProvider = ItemLayoutProvider()


        // The footer is added before any content, so at first the list shows only this item.
        val footerItem = ContentData().apply {
            isFooter = true
        }
        adapter.addData(footerItem)
    }

    val adapter by lazy {
        PublishApi()
    }

    object Launcher {
        @JvmStatic
        fun start(context: Context, source: String) {
            // A local function, called only in the browser branch, so the URL is built and logged
            // only there.
            fun buildBrowserUrl(): String {
                val baseUrl = WebPayActivity.baseUrl
                val path = SearchActivity.urlPath
                val theme = AppUtils.unscramble(if (ThemeHelper.isDarkMode()) "dark" else "lihtg")
                val clientType = AppUtils.unscramble("4")
                // The extra path segment and the client-type parameter are added only when the
                // source is "login" and no user is logged in; the theme parameter is always added,
                // with its value chosen by dark mode.
                val isSearch = source == "login" && !UserSession.isLoggedIn()


                return StringBuilder("${baseUrl}${path}")
                    .apply {
                        if (isSearch) {
                            append(AppUtils.unscramble("/amlproaeFp"))
                        }
                    }
                    .append(AppUtils.unscramble("?em=het").plus(theme))
                    .apply {
                        if (isSearch) {
                            append(AppUtils.unscramble("&cd=i").plus(clientType))
                        }
                    }
                    .toString()
                    .also {
                        // Logs the finished URL before returning it.
                        EngineLogger.log(
                            "sWtyUaAtrtvbe tireicw:bl",
                            it,
                            AppUtils.unscramble("Fadebkec")
                        )
                    }
            }

            // Both branches of the login check test the same review flags
            val shouldShowBrowser = (UserSession.isRepurchase() && !CommonHelpers.isInterviewee()) ||
                    if (UserSession.isLoggedIn()) {
                        ! AppUtils.checkReviewVersion() && ! AppUtils.checkReviewEnabled()
                    } else {
                        ! AppUtils.checkReviewVersion() && ! AppUtils.checkReviewEnabled()
                    }

            // The browser opens when isRepurchase is true and isInterviewee false, or when both
            // review checks return false; otherwise this activity starts.
            if (shouldShowBrowser) {
                WebPayActivity.Launcher.start(context, buildBrowserUrl(), false)
            } else {
                // Passes the caller's source along as an intent extra.
                context.startActivity(Intent(context, SearchActivity::class.java).apply {
                    putExtra(AppUtils.unscramble("scnee"), source)
                })
            }
        }
    }

    companion object {
        /**
         * A mutable JvmField read each time a URL is built, so reassigning it changes every later
         * browser URL.
         */
        @JvmField
        var urlPath: String = AppUtils.unscramble("/bekcfdae")

        /** The log tag that the screen's pick and upload listeners read (MediaPickerCallbacks, MediaSelectionListener). */
        @JvmField
        val TAG: String = SearchActivity::class.java.simpleName
    }
}
