package app.live.profile2

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.live2.LiveApi
import app.base.BaseFragment
import app.image.ImageLoader
import app.live.dispatch.toStateHolder
import app.ui2.ViewHelper
import app.ui2.DialogHelper
import app.storage.UiUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ViewClicks
import app.live.model4.RoomDetail
import com.normetra.app.live.R
import live.ui.callbacks.DrawEntry
import app.lorderio.LordeRioFragment
import kotlinx.coroutines.CoroutineStart

/**
 * A profile card whose data comes from a parent LordeRioFragment or, failing that, from a fetch by
 * userId.
 */
class UserCardFragment : BaseFragment() {

    // UI Components
    lateinit var shareButton: ImageView
    /**
     * These views are assigned in initData. initListeners and bindUserInfo read them, so both
     * depend on initData having run first.
     */
    lateinit var idText: TextView
    lateinit var avatarView: ImageView
    lateinit var nameText: TextView
    lateinit var signatureText: TextView
    lateinit var locationText: TextView
    lateinit var contentLayout: ConstraintLayout
    lateinit var headlineText: TextView
    lateinit var followingCount: TextView
    lateinit var followerCount: TextView
    lateinit var likeCount: TextView
    lateinit var regionText: TextView
    lateinit var bioText: TextView

    // Data
    var userInfo: RoomDetail? = null

    // Arguments (lazy-loaded)
    private val isNew: Boolean by lazy {
        // Without the flag the user is treated as not new, and the share button stays visible.
        arguments?.getBoolean(AppUtils.unscramble("kseiro_y_new"), false) ?: false
    }

    val userId: String by lazy {
        arguments?.getString(AppUtils.unscramble("kidvyi_ele_")) ?: AppUtils.unscramble("")
    }

    override fun initViews() {}

    override fun getLayoutId(): Int = R.layout.ov8

    // Setup click listeners
    override fun initListeners() {
        // Click ID to copy
        ViewClicks.setDebouncedClick(idText, CopyTextOnClick(this))

        // Share button
        ViewClicks.setDebouncedClick(shareButton, ShareClickHandler(this))

        // Avatar click
        ViewClicks.setDebouncedClick(avatarView, AvatarClickHandler(this))
    }

    // Initialize views
    override fun initData() {
        val view = rootView

        shareButton = view.findViewById(R.id.k0r)
        idText = view.findViewById(R.id.jk0)
        avatarView = view.findViewById(R.id.i7q)
        nameText = view.findViewById(R.id.jqg)
        signatureText = view.findViewById(R.id.jk9)
        locationText = view.findViewById(R.id.jpr)
        contentLayout = view.findViewById(R.id.ktz)
        headlineText = view.findViewById(R.id.jbu)
        followingCount = view.findViewById(R.id.jbo)
        followerCount = view.findViewById(R.id.jd6)
        likeCount = view.findViewById(R.id.jl3)
        regionText = view.findViewById(R.id.jbr)
        bioText = view.findViewById(R.id.jlu)
        view.findViewById<TextView>(R.id.j89)
        view.findViewById<TextView>(R.id.jji)

        // Hide share button for new users
        UiUtils.setVisibleIfTrue(shareButton, !isNew)
    }

    // Load user info, from the parent if it has it, else from the server
    override fun initOthers() {
        // A parent that is not a LordeRioFragment, or has no roomInfo, leads to a server fetch.
        val parentState = parentFragment as? LordeRioFragment
        userInfo = parentState?.roomInfo

        if (userInfo != null) {
            // Bind existing data
            bindUserInfo()
        } else {
            // Load from ViewModel
            val viewModel = ViewModelProvider(this).get(DrawEntry::class.java)
            // The request runs in this fragment's own DrawEntry scope and is cancelled when that
            // ViewModel is cleared.
            val request = toStateHolder(LiveApi.get().getLiveProfileCard(userId))
            request.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            // Both observers follow this fragment's lifecycle. Success stores the data and binds
            // it; failure is only logged, so the card keeps its layout defaults.
            request.data.observe(this, ProfileInfoHandler(this))
            request.error.observe(this, RequestLogFormatter)
            DialogHelper.notifyDismissed(request)
        }
    }

    // Bind user data to UI
    override fun bindUserInfo() {
        // All views are assigned together in initData, so checking avatarView stands for all of
        // them.
        if (!::avatarView.isInitialized) return

        // Without a profile, the avatar and top text fields are left unchanged.
        userInfo?.profile?.let { profile ->
            // Load avatar
            ImageLoader.loadWithOptions(hostActivity, avatarView, profile.cover, 12f, R.mipmap.mcv)

            // Bind text fields
            nameText.text = profile.title
            signatureText.text = profile.announcement
            idText.text = profile.uid
            locationText.text = profile.themeName
        }

        // Bind the room's income report
        val roomFollowStatus = userInfo?.incomeReport

        // No income report hides the whole room section instead of showing stale values.
        if (roomFollowStatus == null) {
            // No room info - hide room section
            ViewHelper.hide(contentLayout)
        } else {
            // Show and populate room section
            ViewHelper.show(contentLayout)

            // A null party time text becomes a non-null String before formatting.
            headlineText.text = AppResources.getString3(
                R.string.t1x,
                roomFollowStatus.getPartyTimeText() ?: AppUtils.unscramble("")
            )
            followingCount.text = roomFollowStatus.getMyCommission1().toString()
            followerCount.text = roomFollowStatus.getPartyBeans1().toString()
            likeCount.text = roomFollowStatus.getValidDays1().toString()
            regionText.text = roomFollowStatus.getWeekDate1()
            bioText.text = roomFollowStatus.getWeeklyCommissionRate1() ?: AppUtils.unscramble("")
        }
    }

    companion object {
        /**
         * The bundle keys here must match the keys read by the lazy isNew and userId getters.
         */
        fun newInstance(userId: String, isNew: Boolean): UserCardFragment {
            val fragment = UserCardFragment()
            val bundle = Bundle()
            bundle.putString(AppUtils.unscramble("kidvyi_ele_"), userId)
            bundle.putBoolean(AppUtils.unscramble("kseiro_y_new"), isNew)
            fragment.arguments = bundle
            return fragment
        }
    }
}
