package app.live.privateroom

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gift.send.PrivateRoomViewModel
import app.live.rtc.RtcManager
import app.live.room6.PrivateRoomBaseFragment
import app.storage.UiUtils
import app.ui2.ViewHelper
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.data.model.privat.PrivateRoomUserInfo
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.app.live.pusher.cmm_interface.ILiveCallback
import io.agora.rtc2.IRtcEngineEventHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The private room's video area, added by LiveRoomFragment3 under R.id.ios: both users' avatars
 * and names, and a voice wave over each avatar while that side speaks. The engine's volume reports
 * go into [micVolumeFlow] (this user, uid 0) and [speakerVolumeFlow] (the other side);
 * AvatarAnimationSync samples each flow and runs [runAnimationLoop].
 */
class PrivateRoomVideoFragment : PrivateRoomBaseFragment() {

    @JvmField val speakerVolumeFlow = MutableStateFlow(0)
    @JvmField val micVolumeFlow = MutableStateFlow(0)

    lateinit var roomViewModel: PrivateRoomViewModel
    lateinit var cameraPlaceholder: View
    lateinit var controlsView: View
    lateinit var primaryImage: View
    lateinit var secondaryImage: View
    lateinit var audioWaveAnimation: LottieAnimationView
    lateinit var micAnimation: LottieAnimationView
    lateinit var subtitleText: TextView
    lateinit var nicknameText: TextView
    lateinit var avatarView: AvatarImageView
    lateinit var partnerAvatarView: AvatarImageView

    private val volumeCallback = object : ILiveCallback {
        override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {
            for (info in speakers) {
                // The engine reports this user's own microphone under uid 0.
                if (info.uid == 0) micVolumeFlow.value = info.volume else speakerVolumeFlow.value = info.volume
            }
        }

        // This callback only follows the volumes; the engine's operation results are the room's.
        override fun onSuccess(code: Int, uid: Int, msg: String) = Unit

        override fun onFailed(code: Int, msg: String) = Unit
    }

    override fun getLayoutId(): Int = R.layout.fragment_private_room_video

    override fun initViews() {
        roomViewModel = ViewModelProvider(requireActivity()).get(PrivateRoomViewModel::class.java)
        cameraPlaceholder = rootView.findViewById(R.id.private_video_camera)
        controlsView = rootView.findViewById(R.id.private_video_controls)
        avatarView = rootView.findViewById(R.id.private_video_avatar)
        partnerAvatarView = rootView.findViewById(R.id.private_video_partner_avatar)
        primaryImage = avatarView
        secondaryImage = partnerAvatarView
        subtitleText = rootView.findViewById(R.id.private_video_subtitle)
        nicknameText = rootView.findViewById(R.id.private_video_nickname)
        audioWaveAnimation = rootView.findViewById(R.id.private_video_speaker_wave)
        micAnimation = rootView.findViewById(R.id.private_video_mic_wave)
    }

    override fun initData() {
        val callInfo = privateCallInfo ?: roomViewModel.callInfo
        // The first avatar is the other side, whose voice the speaker plays; the second is this user.
        bindUserInfo(this, subtitleText, avatarView, callInfo?.peerInfo)
        bindUserInfo(this, nicknameText, partnerAvatarView, callInfo?.selfInfo)
        roomViewModel.rtcController.registerCallback(volumeCallback)
        viewLifecycleOwner.lifecycleScope.launch { AvatarAnimationSync(this@PrivateRoomVideoFragment, true).run() }
        viewLifecycleOwner.lifecycleScope.launch { AvatarAnimationSync(this@PrivateRoomVideoFragment, false).run() }
    }

    /**
     * One sampled volume: a speaking side (volume above 0) shows its wave over the avatar and plays
     * it; a silent one stops the wave and hides it. A played wave holds for one sample period, then
     * the flow is reset, so a side that stops reporting falls silent at the next sample.
     */
    suspend fun runAnimationLoop(volume: Int, avatar: View?, animation: LottieAnimationView?, flow: MutableStateFlow<Int>?) {
        if (animation == null) return
        if (volume > 0 && UiUtils.isVisible(avatar)) {
            ViewHelper.show(animation)
            if (!animation.isAnimating) animation.playAnimation()
            delay(SAMPLE_PERIOD_MS)
            flow?.compareAndSet(volume, 0)
        } else {
            animation.cancelAnimation()
            ViewHelper.hide(animation)
        }
    }

    override fun onDestroyView() {
        roomViewModel.rtcController.callbacks.remove(volumeCallback)
        RtcManager.removeCallBack(volumeCallback)
        super.onDestroyView()
    }

    companion object {
        /** AvatarAnimationSync's sample period: one volume a second. */
        const val SAMPLE_PERIOD_MS = 1_000L

        /** The static form that LottieFlowContinuation resumes. */
        @JvmStatic
        suspend fun runAnimationLoop(
            fragment: PrivateRoomVideoFragment,
            volume: Int,
            avatar: View?,
            animation: LottieAnimationView?,
            flow: MutableStateFlow<Int>?,
        ) = fragment.runAnimationLoop(volume, avatar, animation, flow)

        /** Shows the user's nick name and avatar with its frame; a missing user leaves both as they are. */
        @JvmStatic
        fun bindUserInfo(fragment: PrivateRoomVideoFragment, nameView: TextView, avatar: AvatarImageView, info: PrivateRoomUserInfo?) {
            val user = info?.userInfo ?: return
            if (!fragment.isAdded) return
            val frame = info.packageItem?.avatarFrame
            nameView.text = user.nickname
            avatar.loadAvatar(user.avatarUrl, frame?.rscUrl, frame?.rscType)
        }
    }
}
