/*
 * Displays gifts fetched through LiveApi.service.getGiftWall for userId in a RecyclerView backed
 * by GiftWallAdapter. onInitViews binds the views, chooses the title and an SVGA asset from
 * wallType, and starts decoding that asset with GiftAnimParseCallback. initPresenter attaches
 * GiftListObserver to the view model's giftList, then launches the request in viewModelScope and
 * routes its results to a ListCallback built on the same view model. onInitViews must run before
 * onInitData, because onInitData reads the lateinit backButton.
 */
package com.normetra.app.live.internal.activity.user

import adapter.GiftWallAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.live.api2.LiveApi
import app.base.BaseActivity
import callbacks.GiftAnimParseCallback
import callbacks.GiftListObserver
import com.normetra.app.live.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import app.widget.GridSpacingItemDecoration
import app.storage.UiUtils
import app.live.upload.GiftListViewModel
import app.live.upload.ListCallback
import app.callback3.ClickHandler
import app.live.dispatch.toStateHolder
import kotlinx.coroutines.CoroutineStart
import app.ui2.DialogHelper
import app.util3.AppResources
import util.AppUtils
import app.ui.click.ViewHelper

/** 我送/收的礼物列表页。 */
class UserGiftWallActivity : BaseActivity() {

    /**
     * Built through ViewModelProvider on first access, so every later use in this activity gets
     * the same instance.
     */
    private val viewModel: GiftListViewModel by lazy {
        ViewModelProvider(this).get(GiftListViewModel::class.java)
    }
    /**
     * Read lazily from the launching intent, and null when the extra is absent.
     */
    private val wallType: String? by lazy { intent?.getStringExtra(AppUtils.unscramble("type")) }
    private val userId: String? by lazy { intent?.getStringExtra(AppUtils.unscramble("ttaueg_dri")) }

    val adapter by lazy { GiftWallAdapter() }

    lateinit var giftList: RecyclerView
    lateinit var backButton: ImageView
    lateinit var giftAnimView: SVGAImageView
    lateinit var rootLayout: ConstraintLayout
    lateinit var titleText: TextView

    override fun isNightMode(): Boolean = false

    override fun getLayoutId(): Int = R.layout.j10

    override fun onInitData() {
        // This throws UninitializedPropertyAccessException if onInitViews has not yet assigned
        // backButton.
        backButton.setOnClickListener(ClickHandler(this, 2))
    }

    override fun onInitViews() {
        backButton = rootView.findViewById<ImageView>(R.id.kx6)
        giftList = rootView.findViewById<RecyclerView>(R.id.knk)
        giftAnimView = rootView.findViewById<SVGAImageView>(R.id.knl)
        rootLayout = rootView.findViewById<ConstraintLayout>(R.id.i0y)
        titleText = rootView.findViewById<TextView>(R.id.j6o)
        rootView.findViewById<ImageView>(R.id.k3l)
        ViewHelper.setTopMargin(rootLayout, statusBarHeight)
        // Only the exact value "gifts_sent" selects the sent title; any other value, including
        // null, falls to the else branch.
        if (wallType == "gifts_sent") {
            titleText.setText(AppResources.getAppString(R.string.shx))
        } else {
            titleText.setText(AppResources.getAppString(R.string.shy))
        }
        // The 14 dp spacing is converted to pixels and then truncated toward zero by toInt.
        giftList.addItemDecoration(GridSpacingItemDecoration(4, UiUtils.dpToPxFloat(14).toInt(), true))
        giftList.setAdapter(adapter)
        SVGAParser(this).decodeFromAssets(
            if (wallType == "gifts_sent") AppUtils.unscramble("aaugwbg/sflvnrasiigmtae._i_ln__m") else AppUtils.unscramble("aaartlsimo_bai_avng_mhg_w/lcngnf.i"),
            GiftAnimParseCallback(this)
        )
    }

    override fun initPresenter() {
        viewModel.giftList.observe(this, GiftListObserver(this))
        val model = viewModel
        val holder = toStateHolder(LiveApi.service.getGiftWall(userId ?: AppUtils.unscramble("")))
        holder.data.observe(null, ListCallback(model))
        // Running in viewModelScope ties the request to the view model's lifetime, so it is
        // cancelled when the view model is cleared.
        holder.launch(model.viewModelScope, CoroutineStart.DEFAULT)
        DialogHelper.notifyDismissed(holder)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
