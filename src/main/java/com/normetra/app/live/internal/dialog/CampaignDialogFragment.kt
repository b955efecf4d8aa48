/*
 * Shows a centered, wrap-content campaign dialog whose content comes from a parcelable command in
 * the fragment arguments. initViews binds the views and fills them from that command, with a
 * default for each missing value. onViewsBound then attaches click handlers, and onSetup launches
 * a coroutine in the fragment's lifecycle scope. onViewsBound uses the lateinit views, so it
 * relies on initViews having found a content view first.
 */
package com.normetra.app.live.internal.dialog

import kotlinx.coroutines.CoroutineScope
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.live.content.CampaignRewardHolder
import com.normetra.app.live.R
import com.normetra.app.live.msg.nimsdk.customcmd.CommonCampaignDialogCmd
import app.decor.SpacingItemDecoration
import image.loadImage
import kotlinx.coroutines.launch
import shape.ShapeBuilder
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.setDebouncedClick
internal class CampaignDialogFragment : BaseDialogFragment() {
    lateinit var backgroundView: View
    lateinit var iconImage: ImageView
    lateinit var descriptionText: TextView
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var itemList: RecyclerView
    lateinit var bannerImage: ImageView
    lateinit var fallbackText: TextView

    /**
     * Read once, on first access. It is null when there are no arguments or no parcel under that
     * key, and each use below then falls back to a default.
     */
    val command: CommonCampaignDialogCmd? by lazy {
        arguments?.getParcelable<CommonCampaignDialogCmd>(AppUtils.unscramble("data"))
    }

    /**
     * Built lazily so it reads the command only when first needed. The item background it receives
     * is null when the command is null.
     */
    private val adapter: CampaignRewardHolder by lazy {
        CampaignRewardHolder(command?.getItemBackgroundImg())
    }

    override fun getLayoutResId(): Int = R.layout.pa_

    override fun getWindowWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDimAmount(): Float = 0.6f

    override fun initViews() {
        // Without a content view every lateinit view stays unset, and a later access such as
        // onViewsBound would throw.
        val view = contentView ?: return
        backgroundView = view.findViewById(R.id.khn)
        iconImage = view.findViewById(R.id.ky_)
        descriptionText = view.findViewById(R.id.jgv)
        titleText = view.findViewById(R.id.jxl)
        subtitleText = view.findViewById(R.id.jlr)
        itemList = view.findViewById(R.id.jxm)
        bannerImage = view.findViewById(R.id.kx5)
        fallbackText = view.findViewById(R.id.kch)

        // The card has 14 dp rounded corners, and its fill falls back to white when the command is
        // missing.
        backgroundView.background =
            ShapeBuilder(ShapeBuilder.ShapeType.RECTANGLE).apply {
                corners = ShapeBuilder.Corners().apply { radius = UiUtils.dpToPx(14f) }
                solid = ShapeBuilder.Solid().apply { color = command?.getBackgroundColorInt() ?: Color.WHITE }
            }.build()

        descriptionText.text = command?.getPopTitle() ?: getString(R.string.nx8)
        titleText.text = command?.title ?: AppUtils.unscramble("")
        titleText.setTextColor(command?.getTitleColorInt() ?: Color.WHITE)
        subtitleText.text = command?.getRankMsg() ?: AppUtils.unscramble("")

        iconImage.loadImage(command?.getBackgroundImg(), null)

        val buttonImgUrl = command?.getButtonImgUrl()
        // Exactly one of the two tappable views is shown: the banner when the image URL is
        // non-empty, otherwise the text with a default string.
        if (!buttonImgUrl.isNullOrEmpty()) {
            bannerImage.loadImage(buttonImgUrl, null)
            bannerImage.visibility = View.VISIBLE
            fallbackText.visibility = View.GONE
        } else {
            bannerImage.visibility = View.GONE
            fallbackText.visibility = View.VISIBLE
            fallbackText.text = getString(R.string.nx_)
        }

        val rewards = command?.getRewards()
        // With no rewards the list gets no adapter or layout manager, so it shows nothing.
        if (!rewards.isNullOrEmpty()) {
            itemList.adapter = adapter
            // The column count is the reward count clamped to 1..2. For example, one reward gives
            // one column and five rewards give two.
            itemList.layoutManager = GridLayoutManager(requireContext(), command!!.getRewards()!!.size.coerceIn(1, 2))
            itemList.addItemDecoration(SpacingItemDecoration(UiUtils.dpToPxInt(8)))
            adapter.submitList(command?.getRewards())
        }
    }

    override fun onViewsBound() {
        // Both views get a handler even though only one is visible, so whichever layout was chosen
        // reacts to a tap.
        fallbackText.setDebouncedClick(DismissDialogOnClick(this))
        bannerImage.setDebouncedClick(DismissDialogOnClick(this))
    }

    override fun onSetup() {
        // Skips the coroutine when the host activity is already finishing.
        if (ActivityUtils.isFinishing(activity)) return
        lifecycleScope.launch(block = CampaignDialogCmdCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
