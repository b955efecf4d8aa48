/*
 * A dialog fragment that takes a URL and other options from its arguments, requests a profile card
 * for that URL, and shows a two-page pager with tabs and two buttons styled by the room's follow
 * status. LordeRioLauncher writes the arguments that the lazy properties read back under the same
 * keys. onViewReady starts the request and passes its data and errors to observer objects.
 * initTabTitles must run before setupPager, and setupPager before setupTabs, because the adapter
 * and the mediator depend on them. EventBus events and updateButtons keep the buttons in step with
 * roomInfo.
 */
package app.lorderio

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseDialogFragment
import app.events5.Subscribe
import app.live2.LiveApi
import app.live.dispatch.MultiActionCallback
import app.live.dispatch.toStateHolder
import app.live.features.ErrorWrapper
import app.live.model4.RoomDetail
import app.pay.PayPageLauncher
import app.live.profile2.FollowListFragment
import app.live.profile2.UserCardFragment
import app.storage.ActivityUtils
import app.storage.UiUtils
import android.text.TextUtils
import kotlinx.coroutines.CoroutineStart
import app.text.span.DrawableSpan
import app.ui2.DialogHelper
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ViewClicks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import live.ui.callbacks.LordeRioViewModel
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class LordeRioFragment : BaseDialogFragment() {

    lateinit var rootView: View
    lateinit var titleView: TextView
    lateinit var actionButton: TextView
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    /**
     * Stays null until initTabTitles runs; the pager adapter dereferences it, so it must be set
     * before setupPager.
     */
    var tabTitles: ArrayList<String>? = null
    var tabCount = 0
    /**
     * Stays null until assigned. While it is null, updateButtons changes nothing and
     * styleLeftButton treats the fee as 0.
     */
    var roomInfo: RoomDetail? = null

    val viewModel: LordeRioViewModel by viewModels()

    val urlParam by lazy {
        // The key must match the one LordeRioLauncher writes. When arguments are absent, the
        // fallback string is used as the URL.
        arguments?.getString(AppUtils.unscramble("kidvyi_ele_")) ?: AppUtils.unscramble("")
    }
    val initialTab by lazy {
        // Falls back to 0 both when arguments are missing and when the key is absent.
        arguments?.getInt(AppUtils.unscramble("koopni_ysiet"), 0) ?: 0
    }
    val isNew by lazy {
        arguments?.getBoolean(AppUtils.unscramble("kseiro_y_new"), false) ?: false
    }
    val roomId by lazy {
        // Falls back to -1 both when arguments are missing and when the key is absent.
        arguments?.getInt(AppUtils.unscramble("koy_tre_mpyoe"), -1) ?: -1
    }
    val roomMode by lazy {
        // Bundle.getInt without a default returns 0 for a missing key, so MODE_NONE applies only
        // when arguments itself is null.
        arguments?.getInt(AppUtils.unscramble("koy_tme_epyde")) ?: RoomModeType.MODE_NONE.value
    }
    /** The loading dialog shown while a follow request runs; made on first use, null without an activity. */
    private val loadingDialogHolder by lazy { activity?.let { PayPageLauncher.createLoadingDialog(it) } }

    /**
     * Returns the same lazily created instance on every call.
     */
    fun loadingDialog(): Dialog? = loadingDialogHolder

    var firstLoad = true
    var isPreview = false

    companion object {
        const val ZERO = 0
    }

    /**
     * Converts 480dp to pixels and truncates the result to an Int.
     */
    override fun getWindowWidth() = UiUtils.dpToPxFloat(480).toInt()

    /**
     * Evaluates to -1.
     */
    override fun getWindowHeight() = ZERO - 1

    override fun getDimAmount() = 0f

    override fun getGravity() = 80

    override fun getLayoutResId() = R.layout.oxh

    /**
     * The lateinit views are assigned only when contentView is non-null. The isNew branch below
     * reads them, so it needs the layout to be inflated first.
     */
    override fun initViews() {
        contentView?.let {
            titleView = it.findViewById(R.id.jku)
            actionButton = it.findViewById(R.id.jkk)
            rootView = it.findViewById(R.id.jsc)
            viewPager = it.findViewById(R.id.ike)
            tabLayout = it.findViewById(R.id.ik9)
        }
        // In the isNew layout, both buttons are hidden and the pager loses all its padding.
        if (isNew) {
            ViewHelper.hideView(actionButton)
            ViewHelper.hideView(titleView)
            viewPager.setPadding(ZERO, ZERO, ZERO, ZERO)
        }
    }

    override fun onViewReady() {
        viewModel.modeChanges.observe(this, ModeChangeHandler(this))
        // With an empty URL, no request is made and isPreview keeps its default of false.
        if (!TextUtils.isEmpty(getUrl())) {
            isPreview = arguments?.getBoolean(AppUtils.unscramble("imeeensorpssu___i")) ?: false
            val request = toStateHolder(LiveApi.get().getLiveProfileCard(getUrl()))
            // The request is launched in viewModelScope, so it is tied to the view model's
            // lifetime and not to this view.
            request.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            request.data.observe(this, RoomDataApplier(this))
            request.error.observe(this, ResetStateHandler(this))
            DialogHelper.notifyDismissed(request)
        }
    }

    /**
     * Reads the lateinit views, so it depends on initViews having assigned them.
     */
    override fun onViewsBound() {
        ViewClicks.setDebouncedClick(titleView, TrueEventSender)
        ViewClicks.setDebouncedClick(actionButton, RoomMenuBuilder(this))
        tabLayout.addOnTabSelectedListener(TabTintListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog only if it is still showing when the fragment is destroyed.
        if (dialogInstance?.isShowing == true) {
            dialogInstance?.dismiss()
        }
    }

    /**
     * Runs on the main thread, so it can touch views directly. Codes other than the two below are
     * ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(wrapper: ErrorWrapper) {
        when (wrapper.code) {
            4165 -> {
                // The cast throws if data is not a Boolean. true maps to status 1 and false to 0.
                roomInfo?.roomFollowStatus = if (wrapper.data as Boolean) 1 else 0
                updateButtons()
            }
            4169 -> {
                val status = wrapper.data as Int
                // Only status 2 is applied; any other Int leaves the status and the buttons
                // unchanged.
                if (status == 2) {
                    roomInfo?.roomFollowStatus = status
                    updateButtons()
                }
            }
        }
    }

    fun setupTabs() {
        // TabLayoutMediator.attach throws if the pager has no adapter yet, so setupPager has to
        // run first.
        TabLayoutMediator(tabLayout, viewPager, true, true, MultiActionCallback(this, 6)).attach()
    }

    fun styleLeftButton(joined: Boolean) {
        if (joined) {
            actionButton.setBackgroundResource(R.drawable.hk1)
            actionButton.text = AppResources.getString(R.string.nxn)
            actionButton.setTextColor(AppResources.getColorInt(R.color.cn5))
        } else {
            actionButton.setBackgroundResource(R.drawable.hrd)
            // With no roomInfo, profile or fee, the fee is 0 and the plain label is shown.
            val fee = roomInfo?.profile?.memberFee ?: ZERO
            val label = AppResources.getString(R.string.nxp)
            if (fee > ZERO) {
                val result = SpannableStringBuilder()
                result.append(label).append(AppUtils.unscramble("( "))
                val drawable = AppResources.getDrawable(R.mipmap.n9n)
                drawable?.let {
                    // Scales the icon to 90% of its intrinsic size, for example 40x40 px to 36x36
                    // px.
                    it.setBounds(ZERO, ZERO, (it.intrinsicWidth * 0.9f).toInt(), (it.intrinsicHeight * 0.9f).toInt())
                    // the icon is drawn over the last character appended so far
                    result.setSpan(DrawableSpan(it), result.length - 1, result.length, 33)
                    result.append(fee.toString()).append(AppUtils.unscramble(")"))
                }
                actionButton.text = result
            } else {
                actionButton.text = label
            }
            actionButton.setTextColor(AppResources.getColorInt(R.color.dpv))
        }
    }

    fun styleRightButton(isFollowing: Boolean) {
        if (isFollowing) {
            titleView.setBackgroundResource(R.drawable.hk1)
            titleView.text = AppResources.getString(R.string.t1w)
            titleView.setTextColor(AppResources.getColorInt(R.color.cn5))
        } else {
            titleView.setBackgroundResource(R.drawable.hq0)
            titleView.text = AppResources.getString(R.string.t1v)
            titleView.setTextColor(AppResources.getColorInt(R.color.cx_))
        }
    }

    fun updateButtons() {
        // Status 0 shows both buttons in the not-following style. Status 1 shows the right button
        // as following. Status 2 hides the right button and styles the left one as joined. A null
        // or other status leaves both buttons as they are.
        when (roomInfo?.roomFollowStatus) {
            0 -> {
                ViewHelper.showView(titleView)
                ViewHelper.showView(actionButton)
                styleRightButton(false)
                styleLeftButton(false)
            }
            1 -> {
                ViewHelper.showView(titleView)
                ViewHelper.showView(actionButton)
                styleRightButton(true)
                styleLeftButton(false)
            }
            2 -> {
                ViewHelper.hideView(titleView)
                ViewHelper.showView(actionButton)
                styleLeftButton(true)
            }
            else -> {}
        }
    }

    fun setupPager() {
        // The adapter builds one page per title, so initTabTitles must have run first.
        viewPager.adapter = LordeRioPagerAdapter(this, tabTitles, getUrl(), isNew)
        // Keeps up to two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        // Jumps to initialTab without animation.
        viewPager.setCurrentItem(initialTab, false)
    }

    fun initTabTitles(count: Int) {
        tabCount = count
        // Always creates exactly two titles, giving a two-page pager. The second title embeds
        // count, and orEmpty turns a missing string into an empty one.
        tabTitles = arrayListOf(AppResources.getString(R.string.s2q).orEmpty(), AppResources.formatString(R.string.t7k, count).orEmpty())
    }

    fun getUrl() = urlParam

    class LordeRioPagerAdapter(
        fragment: Fragment,
        val titles: ArrayList<String>?,
        val url: String,
        val isNew: Boolean
    ) : FragmentStateAdapter(fragment) {
        /**
         * Throws when titles is null; otherwise the page count equals the number of titles.
         */
        override fun getItemCount() = titles!!.size

        override fun createFragment(position: Int): Fragment {
            val userId = url
            // Page 0 is the user card. Every other position gets a FollowListFragment, which
            // receives the URL as an argument under the unscrambled key.
            return if (position == 0) {
                UserCardFragment.newInstance(userId, isNew)
            } else {
                val args = Bundle()
                args.putString(AppUtils.unscramble("li_dvei"), userId)
                FollowListFragment().also { it.arguments = args }
            }
        }
    }

    object LordeRioLauncher {
        fun show(
            activity: FragmentActivity?,
            detail: String?,
            id: Int,
            showUserInfo: Boolean,
            isPreview: Boolean,
            roomId: Int,
            roomMode: Int
        ) {
            // Returns without doing anything whenever ActivityUtils.isSafe reports true.
            if (ActivityUtils.isSafe(activity)) {
                return
            }
            val manager = activity!!.supportFragmentManager
            val transaction = manager.beginTransaction()
            val existing = manager.findFragmentByTag(AppUtils.unscramble("RreDgonlPfoloImaioiof"))
            // transaction.show returns a non-null transaction, so a new fragment is created only
            // when no fragment has the tag. The argument keys match those read by the lazy
            // properties.
            existing?.let { transaction.show(it) } ?: LordeRioFragment().also {
                val args = Bundle()
                args.putString(AppUtils.unscramble("kidvyi_ele_"), detail)
                args.putInt(AppUtils.unscramble("koopni_ysiet"), id)
                args.putBoolean(AppUtils.unscramble("kseiro_y_new"), showUserInfo)
                args.putBoolean(AppUtils.unscramble("imeeensorpssu___i"), isPreview)
                args.putInt(AppUtils.unscramble("koy_tre_mpyoe"), roomId)
                args.putInt(AppUtils.unscramble("koy_tme_epyde"), roomMode)
                it.arguments = args
                transaction.add(it, AppUtils.unscramble("RreDgonlPfoloImaioiof"))
            }
            // Commits even after the activity has saved its state. In that case, the transaction
            // can be lost if the state is restored.
            transaction.commitAllowingStateLoss()
        }
    }
}
