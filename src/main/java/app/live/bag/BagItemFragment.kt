/*
 * Shows one page of the user's bag for the bag type given in the fragment arguments: a
 * three-column grid of items, a preview area, an expiry label and an equip button. onViewCreated
 * binds the layout views and adds to the content container the single preview widget that matches
 * the bag type. observeData then wires the view model's loading flag, item list and selected item,
 * and calls loadData last. loadData requests the package from LiveApi and routes its result and
 * error into handlers that run in the view model's scope. The selected item drives the preview,
 * the equip button's enabled state and the expiry text.
 */
package app.live.bag

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.ChatBubbleLayout
import com.normetra.app.live.internal.widget.bag.BagEnterCarView
import com.normetra.app.live.internal.widget.bag.BagEnterMessageView
import com.normetra.app.live.internal.widget.bag.BagUserCardView
import com.normetra.app.live.lib_commons.model.GiftAnimType
import com.normetra.app.live.lib_commons.widget.AvatarImageView

import app.base.RecyclerItemClicks

import app.util3.LevelConfigs
import util.AppUtils
import app.util3.AppResources
import app.util3.ViewClicks

import app.live.api2.LiveApi

import app.live.support.RankIcons

import bag.BagTagLabelLambda
import bag.BagViewModel
import bag.BagSelectFirstLambda

import app.chat.filter.BaseFragment
import tracking.BaseMessage

import app.ui2.ViewHelper
import holder.ValueHolder
import app.storage.UiUtils
import app.widget.GridSpacingItemDecoration
import app.adapter.shop.BagItemAdapter
import app.live.dispatch.toStateHolder
import app.home.main.ui.pages.bag.BagTabsFragment

class BagItemFragment : BaseFragment() {
    /**
     * The preview widget fields are nullable because only the widget for the current bag type is
     * ever created; the others stay null for the fragment's lifetime.
     */
    var avatarView: AvatarImageView? = null
    var chatBubbleView: ChatBubbleLayout? = null
    lateinit var contentContainer: FrameLayout
    var enterCarView: BagEnterCarView? = null
    var enterMessageView: BagEnterMessageView? = null
    lateinit var equipButton: View
    lateinit var expireTimeView: TextView
    lateinit var loadingView: TextView
    lateinit var recyclerView: RecyclerView
    var userCardView: BagUserCardView? = null

    /**
     * Scoped to this fragment, so the item list and selection survive configuration changes but
     * are not shared with sibling bag pages.
     */
    val viewModel: BagViewModel by lazy {
        ViewModelProvider(this).get(BagViewModel::class.java)
    }

    /**
     * Null when there are no arguments or the key is absent; a null type adds no preview, reports
     * the fallback page name and requests with a fallback type.
     */
    val bagType by lazy {
        arguments?.getString(AppUtils.unscramble("mge__pyyatb"))
    }

    private val adapter by lazy {
        BagItemAdapter(bagType)
    }

    /**
     * Resolved once, on first use, from the hosting activity when it is a BagTabsFragment; in
     * every other case it is null and the user-dependent parts of the previews stay unfilled.
     */
    private val userInfo by lazy {
        (activity as? BagTabsFragment)?.userInfo
    }

    // Page name reported to analytics for the current bag type.
    fun trackPageName(): String {
        // For two of the types the reported name is the type string itself; the other three map to
        // a different name, and any other type falls through to the fallback below.
        when (bagType) {
            AppUtils.unscramble("cfha_tream") -> return AppUtils.unscramble("cshy_tteal")
            AppUtils.unscramble("plafrief_moer") -> return AppUtils.unscramble("plrid_foearc")
            AppUtils.unscramble("armaefta_avr") -> return AppUtils.unscramble("armaefta_avr")
            AppUtils.unscramble("e_tranycr") -> return AppUtils.unscramble("e_tranycr")
            AppUtils.unscramble("e_eyrartbnnn") -> return AppUtils.unscramble("enunelcebar_btb")
        }
        return AppUtils.unscramble("")
    }

    override fun onCreate() {
    }

    override fun getLayoutRes(): kotlin.Int {
        return R.layout.owj
    }

    /**
     * The lateinit views are assigned only in this block, so rootView must already be set before
     * the recycler setup that follows.
     */
    override fun onViewCreated() {
        val root = rootView
        if (root != null) {
            this.loadingView = root.findViewById(R.id.k3o)
            this.recyclerView = root.findViewById(R.id.k3s)
            this.equipButton = root.findViewById(R.id.jnx)
            this.contentContainer = root.findViewById(R.id.ijw)
            this.expireTimeView = root.findViewById(R.id.k3n)
        }
        // Three spans, orientation 1 (vertical), not reversed; the decoration below uses the same
        // span count with 8dp spacing.
        this.recyclerView.setLayoutManager(GridLayoutManager(getContext(), 3, 1, false))
        this.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, UiUtils.dpToPx(8.0f).toInt(), false))
        this.recyclerView.setAdapter(this.adapter)
        val animLayout = this.bagType
        if (animLayout != null) {
            // The type is matched by comparing its hashCode first and then confirming with equals,
            // so a hash collision alone never selects a branch.
            val it = animLayout.hashCode()
            if (it != -1329087034) {
                if (it != -726666409) {
                    if (it != -581458169) {
                        if (it != -479056249) {
                            if (it == 582971289 && animLayout.equals(AppUtils.unscramble("e_eyrartbnnn"))) {
                                // The message preview sits 30dp below the top and starts with the
                                // whole container gone; the selected-item observer makes the
                                // container visible once an item arrives.
                                val bagEnterMessageView = BagEnterMessageView(requireContext(), null, 0)
                                this.enterMessageView = bagEnterMessageView
                                val flParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                                flParams.topMargin = UiUtils.dpToPx(30.0f).toInt()
                                flParams.gravity = Gravity.CENTER_HORIZONTAL
                                bagEnterMessageView.layoutParams = flParams
                                this.contentContainer.addView(this.enterMessageView)
                                ViewHelper.gone(this.contentContainer)
                            }
                        } else if (animLayout.equals(AppUtils.unscramble("e_tranycr"))) {
                            // The car preview also hides the container until an item is selected,
                            // and its play callback opens the animation overlay through
                            // BagItemClickHandler.
                            val bagEnterCarView = BagEnterCarView(requireContext(), null, 0)
                            this.enterCarView = bagEnterCarView
                            val flParams2 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                            flParams2.gravity = Gravity.CENTER_HORIZONTAL
                            bagEnterCarView.layoutParams = flParams2
                            this.contentContainer.addView(this.enterCarView)
                            ViewHelper.gone(this.contentContainer)
                            val carView = this.enterCarView
                            if (carView != null) {
                                carView.setOnClickPlay(BagItemClickHandler(this))
                            }
                        }
                    } else if (animLayout.equals(AppUtils.unscramble("armaefta_avr"))) {
                        // The avatar preview is a fixed 125dp square centred in a container that
                        // is left visible, and it shows the user's avatar at once; frames are
                        // layered on later by loadFrame.
                        val avatar = AvatarImageView(requireContext())
                        this.avatarView = avatar
                        val flParams3 = FrameLayout.LayoutParams(UiUtils.dpToPx(125.0f).toInt(), UiUtils.dpToPx(125.0f).toInt())
                        flParams3.gravity = Gravity.CENTER
                        avatar.layoutParams = flParams3
                        this.contentContainer.addView(this.avatarView)
                        val avatar2 = this.avatarView
                        if (avatar2 != null) {
                            val info = this.userInfo
                            avatar2.loadImage(info?.avatarUrl, placeholder = ValueHolder(R.mipmap.mcz))
                        }
                    }
                } else if (animLayout.equals(AppUtils.unscramble("plafrief_moer"))) {
                    // The card is added to the container before user info is checked, so without
                    // user info it stays in place but unfilled; the early return only leaves this
                    // method, and nothing follows this branch.
                    val userCard = BagUserCardView(requireContext(), null, 0)
                    this.userCardView = userCard
                    val flParams4 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    flParams4.gravity = Gravity.CENTER
                    userCard.layoutParams = flParams4
                    this.contentContainer.addView(this.userCardView)
                    val card = this.userCardView
                    if (card != null) {
                        val info2 = this.userInfo ?: return
                        card.nickNameView.setText(info2.nickName ?: AppUtils.unscramble(""))
                        card.avatarView.loadImage(info2.avatarUrl, placeholder = ValueHolder(R.mipmap.mcz))
                        RankIcons.showRankIcons(card.badgeIconView, card.badgeFrameView, info2.uid)
                        // The level icon shows only for level zero or above, so a negative level
                        // hides it.
                        UiUtils.setVisible(card.levelView, info2.level >= 0)
                        LevelConfigs.loadIconInto(info2.level, card.levelView, info2.isAnchor)
                        val addressNew = info2.addressNew
                        // TextUtils.isEmpty treats both null and "" as empty, so the address row
                        // is hidden in either case.
                        if (TextUtils.isEmpty(addressNew)) {
                            UiUtils.setVisible(card.addressView, false)
                        } else {
                            UiUtils.setVisible(card.addressView, true)
                            card.addressView.setText(addressNew)
                        }
                        card.ageView.setText(info2.age.toString())
                        val ageView = card.ageView
                        // Only male and female set a background and start icon; any other value
                        // keeps the view's default style.
                        if (info2.isMale()) {
                            ageView.setBackgroundResource(R.drawable.gbo)
                            val mipmapDrawable = AppResources.getDrawable(R.mipmap.ndj)
                            if (mipmapDrawable != null) {
                                ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(mipmapDrawable, null, null, null)
                            }
                        } else if (info2.isFemale()) {
                            ageView.setBackgroundResource(R.drawable.gbu)
                            val mipmapDrawable2 = AppResources.getDrawable(R.mipmap.ne_)
                            if (mipmapDrawable2 != null) {
                                ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(mipmapDrawable2, null, null, null)
                            }
                        }
                    }
                }
            } else if (animLayout.equals(AppUtils.unscramble("cfha_tream"))) {
                // The chat bubble preview sits 40dp below the top, and its container is never
                // hidden.
                val bubbleLayout = ChatBubbleLayout(requireContext(), null, 0)
                this.chatBubbleView = bubbleLayout
                val flParams5 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                flParams5.gravity = Gravity.CENTER_HORIZONTAL
                flParams5.topMargin = UiUtils.dpToPx(40.0f).toInt()
                bubbleLayout.layoutParams = flParams5
                this.contentContainer.addView(this.chatBubbleView)
            }
        }
    }

    /**
     * A tap on a grid item goes to BagItemSelectAction and a tap on the equip button to
     * ItemRequestAction, each holding this fragment.
     */
    override fun bindListeners() {
        RecyclerItemClicks.bind(this.recyclerView, false, BagItemSelectAction(this))
        ViewClicks.setOnClick(this.equipButton, ItemRequestAction(this))
    }

    override fun onResume() {
        super.onResume()
        // Both events are sent on every resume, not only on first display, and both carry the same
        // page name.
        BaseMessage.report(AppUtils.unscramble("clcki"), trackPageName())
        BaseMessage.report(AppUtils.unscramble("show"), trackPageName())
    }

    override fun observeData() {
        // While loading, the grid is made invisible rather than gone, so it keeps its layout space
        // and the page does not shift when it reappears.
        this.viewModel.props.observe(this) {
            UiUtils.setVisible(this.loadingView, it)
            if (it) {
                ViewHelper.invisible(this.recyclerView)
            } else {
                ViewHelper.visible(this.recyclerView)
            }
        }
        this.viewModel.bagItems.observe(this, adapter::submitList)
        this.viewModel.selectedItem.observe(this) {
            // The equip button is disabled while the selected item is already being worn, so
            // equipping the current item again is not possible.
            this.equipButton.setEnabled(!it.isNowWearing)
            this.expireTimeView.setText(it.expireTimeStr)
            // A null bag type ends the observer here, after the button and expiry text have
            // already been updated.
            when (this.bagType ?: return@observe) {
                AppUtils.unscramble("e_eyrartbnnn") -> {
                    ViewHelper.visible(this.contentContainer)
                    val msgView = this.enterMessageView ?: return@observe
                    val resItem = it.resItem ?: return@observe
                    val info = this.userInfo
                    if (info != null) {
                        msgView.contentView.setText(AppResources.getString(R.string.nn1, info.nickName ?: AppUtils.unscramble("")))
                        RankIcons.showRankIcons(msgView.badgeIconView, msgView.badgeFrameView, info.uid)
                        UiUtils.setVisible(msgView.levelView, info.level >= 0)
                        LevelConfigs.loadIconInto(info.level, msgView.levelView, info.isAnchor)
                    }
                    // For animated items, playback restarts only when the URL differs from the
                    // current item's, so selecting the same item again keeps the running
                    // animation. Any playing animation is stopped and cleared before the new one
                    // starts.
                    if (resItem.isAnim) {
                        val url = resItem.rscUrl
                        val item = msgView.currentItem
                        if (url != item?.rscUrl) {
                            if (msgView.animView.playing) {
                                msgView.animView.setPlaying(false)
                                msgView.animView.clear()
                            }
                            msgView.currentItem = resItem
                            ViewHelper.invisible(msgView.imageView)
                            ViewHelper.visible(msgView.animView)
                            // MP4 resources are played with mode 2 and every other type with mode
                            // 1. The playback key is the URL's hashCode as a string, or "0" when
                            // the URL is null.
                            val animType = if (msgView.currentItem?.rscType == GiftAnimType.MP4.value) 2 else 1
                            msgView.animView.startPlayback(animType, (msgView.currentItem?.rscUrl?.hashCode() ?: 0).toString(), msgView.currentItem?.rscUrl, false)
                        }
                        return@observe
                    }
                    // A static item still becomes currentItem, so a later animated item with a
                    // different URL is recognised as new and starts playing.
                    msgView.currentItem = resItem
                    ViewHelper.visible(msgView.imageView)
                    ViewHelper.gone(msgView.animView)
                    Glide.with(msgView).load(resItem.rscUrl).into(msgView.imageView)
                }
                AppUtils.unscramble("cfha_tream") -> {
                    ViewHelper.visible(this.contentContainer)
                    this.chatBubbleView?.setChatFrameRsc(it.resItem?.chatFrameRsc)
                }
                // This branch and the avatar branch leave the container as it is, because those
                // previews never hide it.
                AppUtils.unscramble("plafrief_moer") -> {
                    val card2 = this.userCardView ?: return@observe
                    card2.setData(it.resItem)
                }
                AppUtils.unscramble("e_tranycr") -> {
                    ViewHelper.visible(this.contentContainer)
                    val carView = this.enterCarView ?: return@observe
                    carView.setData(it.resItem)
                }
                AppUtils.unscramble("armaefta_avr") -> {
                    val avatar = this.avatarView ?: return@observe
                    avatar.loadFrame(it.resItem?.rscUrl, it.resItem?.rscType)
                }
                else -> {
                    return@observe
                }
            }
        }
        // Data is loaded only after all three observers are attached, so the first emissions of
        // the item list and the selection are not missed.
        loadData()
    }

    override fun loadData() {
        val bagViewModel = this.viewModel
        // The request's result goes to BagSelectFirstLambda, which holds the view model, and any
        // error goes to BagTagLabelLambda.
        val asStateHolder = toStateHolder(LiveApi.service.getPackage(this.bagType ?: AppUtils.unscramble("")))
        val dispatched = BagSelectFirstLambda(bagViewModel)
        // The holder is new, so each handler is the only one of its kind.
        asStateHolder.data.observe(null, dispatched)
        val dispatched2 = BagTagLabelLambda
        asStateHolder.error.observe(null, dispatched2)
        // Running in viewModelScope ties the request to the view model, so it is cancelled when
        // the view model is cleared rather than when the view is destroyed.
        asStateHolder.launch(bagViewModel.viewModelScope)
    }

    companion object {
        @JvmField
        val DEFAULT__INDEX: kotlin.Int = 0
    }
}
