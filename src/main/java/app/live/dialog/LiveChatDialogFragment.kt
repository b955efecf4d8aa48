/*
 * Shows a full-width dialog anchored at the bottom that hosts a base screen, with chat screens
 * stacked on top of it. initViews sets up keyboard resizing, sizes and clips inner views, adds the
 * base screen from fragmentFactory to the child container, and may open a chat for an id stored in
 * the arguments. A chat is built inside a view-lifecycle coroutine, added under its own tag with a
 * back handler, and recorded in sessionId and sessionType. The main-thread EventBus handlers
 * accept only live-dialog events, and the session-bound ones also require a matching sessionId.
 * Leaving the chat pops its tag, after which BackStackListener clears the session and the handler.
 */
package app.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.base.BaseDialogFragment
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import roomscreen.RoomScreen
import chat.ChatScreenType2
import app.events5.Subscribe as BindEventBus
import app.live.audit2.LiveRoomController
import app.live.dispatch.getModeLabel
import app.log.Reporter
import app.log.Logs
import app.call.state.GameInviteController
import app.diagnostics.RankType
import app.live.state.ChatScreenState
import app.live.state.ScreenEvent
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.support.CommonHelpers
import app.ui.click.ViewHelper
import user.UserInfoService
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveChatDialogFragment : BaseDialogFragment() {
    /**
     * The handler that attachFragment registers for the chat on top, or null when no chat is
     * attached; removeChatFragment and BackStackListener unregister and clear it.
     */
    private var backCallback: BackPressCallback? = null
    /**
     * The coroutine of the latest open request; each new request cancels it first, so a slow
     * lookup from an earlier tap cannot attach a chat afterwards.
     */
    private var userInfoJob: Job? = null
    private var sessionType: SessionTypeEnum? = null
    /**
     * The id of the attached chat; onChatEvent and startUserInfoEvent drop any event whose id
     * differs from it.
     */
    private var sessionId: String? = null

    /**
     * The root's insets listener: with the window resized for the keyboard, the root takes the
     * keyboard's height as bottom padding, so the input above it stays in sight.
     */
    private class FieldAppender : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, ime.bottom)
            // The insets are returned unchanged, so they still pass on to the root's children
            // after the padding is applied.
            return insets
        }
    }

    /**
     * Watches the child back stack: once the chat screen has left it (popped by back or by
     * removeChatFragment), the fragment no longer has an attached session or a back handler.
     */
    private class BackStackListener(private val owner: LiveChatDialogFragment) : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            if (owner.childFragmentManager.findFragmentByTag(AppUtils.unscramble("csncaeeh_rt")) == null) {
                owner.sessionId = null
                owner.sessionType = null
                owner.backCallback?.remove()
                owner.backCallback = null
            }
        }
    }

  /**
   * Enabled from construction; on each back press it calls canGoBack, and only when that returns
   * false does it run onBack and unregister itself, otherwise the press is consumed with no
   * effect.
   */
  private class BackPressCallback(
        private val canGoBack: () -> Boolean,
        private val onBack: () -> Unit
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!canGoBack()) {
                onBack()
                remove()
            }
        }
    }


    /**
     * The steps run in this order: window and insets, sizing, outline clipping, the close button,
     * the base screen, the back-stack listener, an optional pre-opened chat, then one tracking
     * event.
     */
    override fun initViews() {
        view?.let { rootView ->
            (dialog)?.window?.apply {
                // Resize mode, with the decor fitting system windows, lets keyboard insets reach
                // the root, where FieldAppender turns them into bottom padding.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                WindowCompat.setDecorFitsSystemWindows(this, true)
            }

            ViewCompat.setOnApplyWindowInsetsListener(rootView, FieldAppender())
        }

        context?.let {
            view?.apply {
                // A height exists only once the root has been measured and no layout is pending;
                // otherwise sizing is handed to a ContactRequest layout-change listener.
                if (isLaidOut && !isLayoutRequested) {
                    // The root height minus UiUtils' pixel value for 540dp; for example, if that
                    // value is 1620 and the root is 2000px, the view with id iyp gets 380px.
                    val trueHeight =
                        height - UiUtils.dpToPxInt(540)

                    val rv = findViewById<View>(R.id.iyp)
                    // When the view has no layout params, this throws instead of resizing it.
                    val layoutParams = rv.layoutParams ?: throw NullPointerException(
                        AppUtils.unscramble("nctctnlervVrLtm  snl iwGaalot-yo.uuubo di.an pips u.yaodoeaoaelnnwtner P")
                    )
                    layoutParams.height = trueHeight
                    rv.layoutParams = layoutParams

                } else {
                    addOnLayoutChangeListener(ContactRequest())
                }
            }
        }

        val radius = UiUtils.dpToPxFloat(16)
        // The view with id khn is clipped to the outline that BaseMessage gives for a 16dp radius.
        view?.findViewById<View>(R.id.khn)?.apply {
            clipToOutline = true
            outlineProvider = BaseMessage(radius)

        }

        view?.findViewById<View>(R.id.khp)?.apply {
            ViewHelper.setOnClickAction(this) {
                dialog?.window?.apply {
                    // The keyboard is hidden using the focused view's window token before dismiss,
                    // while that window still exists.
                    currentFocus?.let { focusedView ->
                        (activity?.getSystemService(AppUtils.unscramble("i_otdeupmhnt")) as? InputMethodManager)?.apply {
                            hideSoftInputFromWindow(focusedView.windowToken, 0)
                        }
                    }
                }
                this@LiveChatDialogFragment.dismiss()
            }
        }

        // The base screen is added under its own tag and onto the back stack; chats are later
        // added to the same container on top of it.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.kp_,
                fragmentFactory.getScreenAt(screenType),
                AppUtils.unscramble("clatsh_it")
            )
            .addToBackStack(AppUtils.unscramble("clatsh_it"))
            .commit()

        // Every back-stack change, including the one from the base transaction above, re-checks
        // whether the chat tag is still present.
        childFragmentManager.addOnBackStackChangedListener(BackStackListener(this))

        arguments?.let {
            // A missing or null value, as when showOrCreate gets a null preId, skips opening; the
            // key is removed once read so the same arguments cannot open the chat again.
            val userId = it.getString(AppUtils.unscramble("udi")) ?: return@let
            arguments?.remove(AppUtils.unscramble("udi"))
            launchOpenChat(userId)
        }
        trackEvent(AppUtils.unscramble("show"))

    }


    /**
     * For live-dialog events only: a text event opens a direct chat with event.text as the id,
     * while a notice event cancels any pending request and runs AuditScene with event.text in a
     * new view-lifecycle coroutine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatListEvent(event: ChatScreenState) {
        if (event.screenType !is ChatScreenType.LiveDialog) {
            return
        }
        when (event) {
            is ChatScreenState.TextScreenState -> {
                trackEvent(AppUtils.unscramble("clcki"))
                launchOpenChat(event.text)
            }
            is ChatScreenState.NoticeScreenState -> {
                trackEvent(AppUtils.unscramble("clcki"))
                userInfoJob?.cancel()
                backCallback?.remove()
                userInfoJob = viewLifecycleOwnerLiveData.value?.lifecycle?.coroutineScope?.launch {
                    AuditScene(this@LiveChatDialogFragment, event.text)
                }
            }
            // A dialog state carries no text: nothing to open.
            is ChatScreenState.DialogScreenState -> {}
        }
    }

    /**
     * Replaces any pending request with a coroutine tied to the view lifecycle; when there is no
     * view lifecycle owner, nothing launches and userInfoJob becomes null.
     */
    private fun launchOpenChat(userId: String) {
        userInfoJob?.cancel()
        backCallback?.remove()
        userInfoJob = viewLifecycleOwnerLiveData.value?.lifecycle?.coroutineScope?.launch {
            // When isInterviewee holds and the fetched user has isAnchor set, a toast is shown and
            // no chat opens; a null fetch result falls through and the chat opens.
            if (CommonHelpers.isInterviewee()) {
                userRepository.fetchUserInfo(userId)?.let {
                    if (it.isAnchor) {
                        ToastUtils.showShort(AppResources.getAppString(R.string.sad))
                        return@launch
                    }
                }
            }
            // createFragment returns a pair: the chat fragment and the lock check that
            // attachFragment hands to BackPressCallback as canGoBack.
            val f = fragmentFactory.createFragment(
                Bundle().apply {
                    putString(AppUtils.unscramble("anutcoc"), userId)
                    putInt(AppUtils.unscramble("from"), ChatScreenType2.ChatList.ordinal)
                    putSerializable(AppUtils.unscramble("type"), SessionTypeEnum.P2P)
                },
                ChatScreenType.LiveDialog(screenType)
            )
            attachFragment(f.first, f.second, userId, SessionTypeEnum.P2P)
        }
    }


    /**
     * Acts only on live-dialog events for the attached session: enter, exit and refresh close the
     * chat, and message and alert open the profile for event.text, which equals sessionId at this
     * point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(event: ScreenEvent) {
        if (event.screenType !is ChatScreenType.LiveDialog) {
            return
        }
        if (event.text != sessionId) {
            return
        }
        when (event) {
            is ScreenEvent.EnterEvent -> {
                removeChatFragment()
            }
            is ScreenEvent.ExitEvent, is ScreenEvent.RefreshEvent -> {
                removeChatFragment()
            }
            is ScreenEvent.MessageEvent -> {
                openUserProfile(event.text)
            }
            is ScreenEvent.AlertEvent -> {
                openUserProfile(event.text)
            }
            else -> {

            }
        }
    }

    /**
     * Pops the back stack down to and including the chat entry, leaving the base screen; if no
     * fragment has the chat tag, it does nothing, and sessionId is cleared later by
     * BackStackListener when the pop runs.
     */
    private fun removeChatFragment() {
        val chatFragment = childFragmentManager.findFragmentByTag(AppUtils.unscramble("csncaeeh_rt"))
        if (chatFragment != null) {
            childFragmentManager.popBackStack(
                AppUtils.unscramble("csncaeeh_rt"),
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            backCallback?.remove()
            backCallback = null
        }
    }


    /**
     * The back handler is registered before the fragment is added, and the session is recorded
     * once the commit is queued; if the dialog is not a ComponentDialog, no handler is set but the
     * chat is still added.
     */
    internal fun attachFragment(
        fragment: Fragment,
        isLocked: () -> Boolean,
        sessionId: String, sessionType: SessionTypeEnum
    ) {
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.let { dispatcher ->
            BackPressCallback(isLocked) {
                removeChatFragment()
            }.also {
                // Kept so that removeChatFragment and BackStackListener can unregister it later.
                backCallback = it
            }.let {
                // Bound to viewLifecycleOwner, so the dispatcher also drops the handler when the
                // view is destroyed.
                dispatcher.addCallback(
                    viewLifecycleOwner,
                    it
                )
            }
        }

        childFragmentManager.beginTransaction()
            .add(R.id.kp_, fragment, AppUtils.unscramble("csncaeeh_rt"))
            .addToBackStack(AppUtils.unscramble("csncaeeh_rt"))
            .commit()

        this.sessionId = sessionId
        this.sessionType = sessionType
    }


    /**
     * Looked up through ChatUtils when the instance is created; it supplies both the base screen
     * and the chat fragments.
     */
    internal val fragmentFactory: RoomScreen =
        app.chat.compose.ChatUtils.getJointService(
            RoomScreen::class.java
        )
    private val userRepository: UserInfoService =
        app.chat.compose.ChatUtils.getJointService(
            UserInfoService::class.java
        )

    /**
     * Opens the profile of event.source for the attached session, except for Team sessions or when
     * source is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startUserInfoEvent(event: GameInviteController) {
        if (event.screenType !is ChatScreenType.LiveDialog) {
            return
        }
        if (event.roomId != sessionId) {
            return
        }
        if (sessionType == SessionTypeEnum.Team) {
            return
        }
        openUserProfile(event.source ?: return)
    }

    /**
     * Requires the host to be a FragmentActivity, and returns without opening anything when
     * isAllowedForLevel returns true for it.
     */
    private fun openUserProfile(userId: String) {
        val activity = (context as? FragmentActivity) ?: return
        if (ActivityUtils.isAllowedForLevel(activity)) {
            return
        }
        LiveRoomController.LiveRoomHelper.startUserInfo(
            app.chat.compose.ChatUtils.getJointService(LiveRoomController::class.java), activity, userId, RankType.Chat
        )
    }

    /**
     * Sends one analytics event carrying the given name, the mode label and a source picked from
     * screenType; -1 (no argument) and any value besides 1 and 2 give the same source as 0.
     */
    private fun trackEvent(eventName: String) {
        val type = getModeLabel()
        val trackSource = when (screenType) {
            0 -> AppUtils.unscramble("live")
            1 -> AppUtils.unscramble("game")
            2 -> AppUtils.unscramble("patyr")
            else -> AppUtils.unscramble("live")
        }
        val event = EventBuilder(AppUtils.unscramble("iosot_r_miml"))
        EventParams.putTwoEntries("e_otncneaivt", event, eventName, "role", type)
        event.putParam(AppUtils.unscramble("scnee"), trackSource)
        Logs.Defaults.flush(event, false, 3)
    }

    override fun getLayoutResId(): Int = R.layout.p74
    /**
     * Read from the arguments on every access, so showOrCreate's new arguments change it; -1 when
     * the key is missing.
     */
    internal val screenType: Int
        get() = arguments?.getInt(AppUtils.unscramble("rtoepo_ym"), -1) ?: -1


    /**
     * Full width together with bottom gravity anchors the dialog along the bottom edge.
     */
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    companion object {
        /** The value that LiveRoomUtilFragment reads when it loads this class. */
        const val INITIAL_VALUE = 0
    }

    /**
     * Reuses a dialog already registered in fragmentManager under its tag, replacing its arguments
     * and showing it; otherwise it creates one and shows it under that tag.
     */
    object Factory {

        @JvmStatic
        fun showOrCreate(
            fragmentManager: FragmentManager,
            type: Int,
            preId: String?
        ): LiveChatDialogFragment {
            val findFragment =
                fragmentManager.findFragmentByTag(AppUtils.unscramble("CihlDtagao")) as? LiveChatDialogFragment
            val args = bundleOf(
                AppUtils.unscramble("rtoepo_ym") to type,
                AppUtils.unscramble("udi") to preId
            )
            if (findFragment != null) {
                //found and reShow
                findFragment.arguments = args
                fragmentManager.beginTransaction()
                    .show(findFragment).commit()
                return findFragment
            } else {
                //reCreate
                return LiveChatDialogFragment()
                    .apply {
                    arguments = args
                }.also {
                    it.show(fragmentManager, AppUtils.unscramble("CihlDtagao"))
                }
            }
        }

    }

}
