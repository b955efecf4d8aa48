/*
 * Shows the remote user's portrait, age and gender badge, country flag, room title and theme icon
 * during a private room call, with follow and hang-up buttons. initData binds the lateinit views
 * and gets the activity-scoped view model. It also attaches the call timer and loads the user from
 * the host activity's call info. The click handlers read those same fields, so initData has to run
 * before any click fires. A follow-success event arrives over EventBus on the main thread and
 * shows the profile view. A confirmed hang-up is passed on as an event through viewModel6.
 */
package app.live.privateroom

import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.support.CommonHelpers
import app.dialog.DialogHelper
import app.events5.Subscribe as BindEventBus
import app.live.avatar.BadgeViews
import app.live.call2.CallTimerFragment
import app.live.dispatch.RoomUtils
import app.live.room6.PrivateRoomBaseFragment
import app.call.state.ChatMessage
import app.events4.EventReporter
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.gift.send.PrivateRoomViewModel
import app.image.ImageLoader
import app.storage.ActivityUtils
import app.ui2.ViewHelper
import app.userdata.TextPair
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ViewClicks
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.app.live.data.model.user.UserInfo
import com.normetra.app.live.lib_commons.widget.MarqueeTextView
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class PrivateRoomView : PrivateRoomBaseFragment() {

    /**
     * Serves as the follow button: a click starts FollowUserCoroutine, and followUpdate shows it
     * when an enabled ChatMessage arrives.
     */
    lateinit var profileView: ImageView
    lateinit var hangUpView: ImageView
    lateinit var roomTitleView: MarqueeTextView
    lateinit var themeView: ImageView
    lateinit var portraitView: ImageView
    lateinit var userNameView: TextView
    lateinit var countryFlagView: ImageView
    /**
     * Stays null until initData reads it from the call info, and may stay null after that, so
     * every read uses safe calls.
     */
    @JvmField var userInfo: UserInfo? = null

    /**
     * Comes from hostActivity as owner, so this is the same PrivateRoomViewModel instance the
     * activity holds, not one owned by this fragment.
     */
    lateinit var viewModel6: PrivateRoomViewModel

    // 关注成功事件
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun followUpdate(event: ChatMessage) {
        // ThreadMode.MAIN makes this run on the main thread, which lets it touch the view. Events
        // with enabled false are only logged.
        Logger2.d(AppUtils.unscramble("PtmemioleaigeFrtvaTortRn"), AppUtils.unscramble("fwtlt=U wspotoloeuflaSlaod") + event.message)
        if (event.enabled) {
            ViewHelper.show(profileView)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ovl
    }

    override fun initViews() {
    }

    override fun initListeners() {
        // A click starts a follow request only when the user id is non-empty. For example, a null
        // userInfo gives a null id and skips the request, but the report below is still sent on
        // every click.
        ViewClicks.setDebouncedClick(profileView) {
            val userId = userInfo?.uidString
            if (!userId.isNullOrEmpty()) {
                // The !! throws if the base fragment's viewModel is null.
                viewModel!!.viewModelScope.launch(block = FollowUserCoroutine(userId, this@PrivateRoomView, null) as suspend CoroutineScope.() -> Unit)
            }

            // Nullable fields are turned into text, so a null uid or roomType is reported as the
            // string null.
            EventReporter.reportLoadEvent(
                AppUtils.unscramble("clcki"),
                userInfo?.uid.toString(),
                AppUtils.unscramble("0"),
                roomParams?.roomType.toString(),
                roomParams?.let { RoomUtils.roomIdText(it) } ?: AppUtils.unscramble("")
            )
        }

        ViewClicks.setDebouncedClick(hangUpView) {
            if (!ActivityUtils.isAlive(hostActivity)) {
                DialogHelper.showConfirmDialog(
                    hostActivity,
                    AppResources.getAppString(R.string.tuu),
                    AppResources.getAppString(R.string.nx_),
                    AppResources.getAppString(R.string.nx7),
                    onConfirm = {
                        Logger2.d(AppUtils.unscramble("PtmemioleaigeFrtvaTortRn"), AppUtils.unscramble("crvmmRfeioaeonLo"))
                        viewModel6.emitEvent(TextPair(AppUtils.unscramble("e_emcrn_tosooelv")))
                    }
                )
            }
        }
    }

    override fun initData() {
        rootView?.let {
            profileView = it.findViewById(R.id.ks6)
            hangUpView = it.findViewById(R.id.kyv)
            val userPortraitView = it.findViewById<ConstraintLayout>(R.id.ioe)
            val userNameLayout = it.findViewById<ConstraintLayout>(R.id.inc)
            roomTitleView = it.findViewById(R.id.j2t)
            themeView = it.findViewById(R.id.k10)
            portraitView = it.findViewById(R.id.ks3)
            userNameView = it.findViewById(R.id.j2f)
            countryFlagView = it.findViewById(R.id.kxb)
            val audioWaveAnimation = it.findViewById<LottieAnimationView>(R.id.iec)
            val spendCoinLayout = it.findViewById<ImageView>(R.id.i20)
            val coinRechargeContainer = it.findViewById<LinearLayout>(R.id.i8j)
            val callTimerView = it.findViewById<Chronometer>(R.id.k85)
            val timeIconView = it.findViewById<ImageView>(R.id.kxm)
        }
        // This has to be set before any click handler runs, because the hang-up confirmation emits
        // through it.
        viewModel6 = ViewModelProvider(hostActivity).get(PrivateRoomViewModel::class.java)
        val callTimerFragment = CallTimerFragment(rootView, this, false)
        // Status is set before attach, so the timer starts out with -1 rather than the
        // default.
        callTimerFragment.callStatus = -1
        callTimerFragment.attach()
        // The cast and !! throw unless the host is a PrivateRoomActivity that already has call
        // info.
        val callInfo = (hostActivity as PrivateRoomActivity).getCallInfo()!!
        Logger2.d(AppUtils.unscramble("PtmemioleaigeFrtvaTortRn"), AppUtils.unscramble("ptm=envIaooofiRr") + callInfo)
        // Which user is shown depends on whether the current user is an interviewee, and the
        // result may be null.
        userInfo = callInfo.getFallbackUserInfo(CommonHelpers.isInterviewee())?.userInfo
        Logger2.d(AppUtils.unscramble("PtmemioleaigeFrtvaTortRn"), AppUtils.unscramble("ar=Icofnonh") + userInfo)
        // Missing room info or title gives an empty title.
        roomTitleView.text = callInfo.roomInfo?.title ?: AppUtils.unscramble("")
        // A TextView marquee scrolls only while the view is selected, so this goes together with
        // setMarquee.
        roomTitleView.isSelected = true
        roomTitleView.setMarquee(true)
        // One callback puts the bundled mcz mipmap into portraitView, and the other sets the
        // drawable it is given.
        ImageLoader.loadWithListeners(
            requireContext(), portraitView, userInfo?.avatarUrl,
            {
                portraitView.setImageResource(R.mipmap.mcz)
            },
            {
                portraitView.setImageDrawable(it)
            }
        )
        BadgeViews.bindBadge(userNameView, userInfo?.age, userInfo?.genderString)
        // The flag and theme icon each load with their own view's context, and a missing URL is
        // passed to Glide as null.
        Glide.with(countryFlagView.context).load(userInfo?.country?.image).into(countryFlagView)
        Glide.with(themeView.context).load(callInfo.roomInfo?.useTheme?.titleIconUrl).into(themeView)
        // Follow status is fetched only for non-interviewees, in the lifecycle scope, so the
        // coroutine is cancelled when the fragment's lifecycle is destroyed.
        if (!CommonHelpers.isInterviewee()) {
            lifecycle.coroutineScope.launch(block = FollowStatusCoroutine(this@PrivateRoomView, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
