/*
 * A bottom-anchored dialog with two tabs, each a LiveRoomDialog for the same room, user and
 * session, differing only in the type string passed to newInstance. Ids, mode and starting tab
 * come from the arguments. onViewReady wires the ViewPager2 adapter, the TabLayoutMediator titles
 * and a tab color listener, then moves to the starting tab. The dialog dismisses itself when an
 * event-bus StatusWrapper with code 86021 carries a TakeMic whose isApply is false.
 */
package app.quatatix

import app.base.BaseDialogFragment
import app.events5.Subscribe as BindEventBus
import app.live.features.StatusWrapper
import org.greenrobot.eventbus.Subscribe
import app.liveroom.LiveRoomDialog
import app.storage.UiUtils
import app.util3.AppResources
import app.util3.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.live.data.TakeMic
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import android.view.Gravity
import android.view.View
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class RoomTabsFragment : BaseDialogFragment() {

    // UI Components
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private var placeholderView: View? = null

    // Data
    val tabTitles = arrayListOf(
        AppResources.getAppString(R.string.tea),
        AppResources.getAppString(R.string.te5)
    )

    // Fragment arguments with lazy initialization
    val initialTab: Int by lazy {
        // A missing argument and tab 0 both leave the pager on its first page, since only values
        // above 0 trigger a jump.
        arguments?.getInt(AppUtils.unscramble("koopni_ysiet"), DEFAULT_TAB) ?: DEFAULT_TAB
    }

    private val roomId: String by lazy {
        arguments?.getString(AppUtils.unscramble("kidvyi_ele_")) ?: AppUtils.unscramble("")
    }

    private val userId: String by lazy {
        arguments?.getString(AppUtils.unscramble("trrpmy__eleooo")) ?: AppUtils.unscramble("")
    }

    private val sessionId: String by lazy {
        arguments?.getString(AppUtils.unscramble("trtyomoe__emeph")) ?: AppUtils.unscramble("")
    }

    private val roomMode: Int by lazy {
        // getInt returns 0 for a missing key, so MODE_NONE is used only when there are no
        // arguments at all.
        arguments?.getInt(AppUtils.unscramble("koy_tme_epyde")) ?: RoomModeType.MODE_NONE.value
    }

    override fun getLayoutResId(): Int = R.layout.oxi

    override fun getDimAmount(): Float = 0F

    override fun initViews() {}

    /**
     * 380dp converted to pixels, with the fraction dropped.
     */
    override fun getWindowWidth(): Int = UiUtils.dpToPxFloat(380).toInt()

    override fun getWindowHeight(): Int = -1

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onViewReady() {
        // Get views from contentView
        contentView?.let { view ->
            viewPager = view.findViewById(R.id.ike)
            // contentView must be non-null here; otherwise viewPager stays unassigned and its use
            // below throws.
            tabLayout = view.findViewById(R.id.ik9)
            placeholderView = view.findViewById(R.id.kf4)
        }

        // Setup ViewPager adapter
        val pagerAdapter = TabPagerAdapter(
            fragment = this,
            tabTitles = tabTitles,
            roomId = roomId,
            userId = userId,
            sessionId = sessionId,
            roomMode = roomMode
        )

        viewPager.apply {
            adapter = pagerAdapter
            // With only two tabs, a limit of 2 keeps both pages alive once they have been created.
            offscreenPageLimit = 2
        }

        // Setup TabLayoutMediator
        TabLayoutMediator(
            tabLayout,
            viewPager,
            true,
            true
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Setup tab selection listener
        tabLayout.addOnTabSelectedListener(TabColorListener())

        // Set initial tab position
        if (initialTab > 0) {
            // Posted so the jump runs after the adapter and mediator have set up the pager;
            // passing false skips the scroll animation.
            viewPager.post {
                viewPager.setCurrentItem(initialTab, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismiss dialog if showing
        if (dialogInstance?.isShowing == true) {
            dialogInstance?.dismiss()
        }
    }

    // Event handling for room mic events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(event: StatusWrapper) {
        when (event.code) {
            86021 -> {
                // Data that is not a TakeMic ends the handler without dismissing.
                val mic = event.data as? TakeMic ?: return
                if (!mic.isApply()) {
                    dismiss()
                }
            }

            else -> {}
        }
    }

    // ViewPager2 Adapter
    class TabPagerAdapter(
        fragment: Fragment,
        private val tabTitles: List<String?>,
        private val roomId: String,
        private val userId: String,
        private val sessionId: String,
        private val roomMode: Int
    ) : FragmentStateAdapter(fragment) {

        /**
         * One page per title; any position past 0 builds the second kind of page, so a third title
         * needs its own case in createFragment.
         */
        override fun getItemCount(): Int = tabTitles.size

        /**
         * Called by FragmentStateAdapter when a page is first needed; each call builds a new
         * fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    LiveRoomDialog.newInstance(
                        roomMode,
                        roomId,
                        AppUtils.unscramble("tanee_eidcpuy"),
                        userId,
                        sessionId
                    )
                }

                else -> {
                    LiveRoomDialog.newInstance(
                        roomMode,
                        roomId,
                        AppUtils.unscramble("tacplyi_tnepap"),
                        userId,
                        sessionId
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Serves both as the getInt default and as the fallback when there are no arguments.
         */
        const val DEFAULT_TAB = 0
    }
}
