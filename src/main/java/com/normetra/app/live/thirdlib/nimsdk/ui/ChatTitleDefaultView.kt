/*
 * Builds the default chat title bar: it inflates its layout into itself, binds the child views,
 * sets the background colour and loads a fixed avatar image. setBanner shows or hides the banner
 * area and hands the items to a TipsController that is created on first use. That controller gets
 * a lambda that looks up the view tree's lifecycle scope, which yields null while no lifecycle
 * owner is found. Several views are public fields so callers can change them directly.
 */
package com.normetra.app.live.thirdlib.nimsdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.normetra.app.live.R
import com.normetra.app.live.design.component.background.DtBackgroundView
import com.normetra.app.live.design.component.image.RoundImageView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper
import app.image.ImageLoader
import app.config2.UserOnlineStatus
import app.storage.UiUtils

class ChatTitleDefaultView(context: Context?, attrs: AttributeSet?) : ConstraintLayoutWrapper(context, attrs) {
    @JvmField val avatarView: RoundImageView
    private val bannerContainer: FrameLayout
    private val bannerBackground: DtBackgroundView
    @JvmField val divider: View
    private val firstStatusIcon: ImageView
    @JvmField val reportIcon: ImageView
    @JvmField val statusIcon: ImageView
    @JvmField val nameLabel: TextView
    @JvmField val secondaryIcon: ImageView
    @JvmField val subtitleLabel: TextView
    @JvmField val arrowIcon: ImageView
    private val spacer: View

    init {
        // context!! throws if the view is built with a null context; inflating with this view as
        // the attached parent is what lets the findViewById calls below find the children.
        InflaterProvider.get(context!!).inflate(R.layout.m4i, this, true)
        //绑定控件
        avatarView = findViewById(R.id.ivAvatar)
        bannerContainer = findViewById(R.id.kk1)
        bannerBackground = findViewById(R.id.k3m)
        divider = findViewById(R.id.jor)
        firstStatusIcon = findViewById(R.id.ksv)
        reportIcon = findViewById(R.id.ivReport)
        statusIcon = findViewById(R.id.k0_)
        nameLabel = findViewById(R.id.jdp)
        secondaryIcon = findViewById(R.id.ktb)
        subtitleLabel = findViewById(R.id.jb9)
        arrowIcon = findViewById(R.id.i3q)
        spacer = findViewById(R.id.kf4)

        setBackgroundColor(context.getColor(R.color.c1n))

        // 加载头像
        ImageLoader.loadResource(context, avatarView, R.mipmap.mcv)
    }

    /**
     * Null until the first setBanner call; after that, the same instance is reused for the life of
     * the view.
     */
    private var tipsController: TipsController? = null

    private fun getTipsController(): TipsController {
        val existed = tipsController
        if (existed != null) return existed

        val created = TipsController(
            container = bannerContainer,
            getLifecycleScope = { findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope },
        )
        created.listener = null
        tipsController = created
        return created
    }

    fun setBanner(list: List<ChatTitleIntimacyView.BannerItem>) {
        // An empty list hides both the container and its background, and the empty list is still
        // passed to the controller.
        val isVisible = list.isNotEmpty()
        bannerContainer.isVisible = isVisible
        bannerBackground.isVisible = isVisible
        getTipsController().setItems(list)
    }


    fun setOnlineStatus(status: UserOnlineStatus) {
        // Each of the three known statuses has its own icon; any other status maps to 0.
        val resId = when (status) {
            UserOnlineStatus.Online -> R.mipmap.mop
            UserOnlineStatus.Busy -> R.mipmap.moj
            UserOnlineStatus.Offline -> R.mipmap.moq
            else -> 0
        }
        // For example, Busy gives R.mipmap.moj and passes true here, while an unmapped status
        // passes false and sets resource 0.
        UiUtils.setVisibleIfTrue(statusIcon, resId != 0)
        statusIcon.setImageResource(resId)
    }
}
