/*
 * Shows the incoming-call screen and picks between a newer user card and the inherited info view,
 * using two remote gates and the call content's errorCode. onCreated looks up the card and the
 * rate text view. onInit plays the ringtone and reports an analytics event. updateUserInfo
 * switches the views and lazily builds statusPresenter. acceptsEvent later hides the connecting
 * view and resets that presenter's playback, which has no effect until updateUserInfo has created
 * it.
 */
package app.call.ui

import app.analytics2.ListAppender
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import app.analytics2.EventBuilder
import app.chat.msg.CacheRegistry
import app.live.preview.MediaPreviewView
import app.log.Reporter
import app.pay.coins.ImageLoader
import app.sound.CallSoundNotifier
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.CallAnswerButton
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.thirdlib.agora_ui.widget.CallUserInfoCardView
import com.netease.nim.base.common.sound.AVChatSoundPlayer

class CallStatusFragment : CallAnswerFragment() {
    /**
     * Stays null until updateUserInfo's new-card path has a root view, a peer id and a lifecycle
     * owner; after that it is never replaced.
     */
    var statusPresenter: MediaPreviewView? = null
    var userInfoCard: CallUserInfoCardView? = null
    /**
     * The null check keeps the ViewStub from being inflated a second time, since a stub can only
     * be inflated once.
     */
    var extraInfoView: View? = null
    var validRateText: TextView? = null
    val logTag5: String = AppUtils.unscramble("IilptnCemonanlonoCCmg")

    override fun onCreated() {
        super.onCreated()
        userInfoCard = rootView?.findViewById(R.id.jt3)
        validRateText = rootView?.findViewById(R.id.jmz)
    }

    override fun getLayoutRes(): Int = R.layout.p2z

    /**
     * Every call is logged first. Only the three listed types are examined, and true means the
     * event was consumed; any other type or event returns false.
     */
    override fun acceptsEvent(type: String, event: String, data: Any?): Boolean {
        logEvent(type, event, data)
        when (type) {
            "incoming", "before_connect", "all" -> {
                when (event) {
                    AppUtils.unscramble("cccnuocessnSet") -> {
                        connectingView?.visibility = View.GONE
                        statusPresenter?.resetPlayback()
                        return true
                    }
                    AppUtils.unscramble("heCcBoirteeendonf") -> {
                        connectingView?.visibility = View.GONE
                        return true
                    }
                    // This event is consumed by re-dispatching a different event under another
                    // type with the flag true.
                    AppUtils.unscramble("ivirwneoetVvwdViiweePiree") -> {
                        onEvent(
                            AppUtils.unscramble("vieod"),
                            AppUtils.unscramble("shoiecPwieVVvtedwwieir"),
                            true
                        )
                        return true
                    }
                    else -> return false
                }
            }
        }
        return false
    }

    override fun onInit() {
        super.onInit()
        CallSoundNotifier.playRingtone(
            content?.channelName,
            AVChatSoundPlayer.RingerTypeEnum.RING
        )
        // With content null, both the channel name and the tag id parameters are put as null.
        val event = EventBuilder(AppUtils.unscramble("benccnfo_on_tmee_oaectlnclorp"))
        event.putParam(AppUtils.unscramble("ci_dath"), content?.channelName)
        event.putParam(
            AppUtils.unscramble("ctdali_a_gl"),
            content?.extraInfo?.callTagId
        )
        // The parameter key is whatever ListAppender.append returns for these arguments.
        event.putParam(
            ListAppender.append("true", event, AppUtils.unscramble("icgo_nisnmi"), "ic_rosnha"),
            AppUtils.unscramble("fasel")
        )
        Reporter.Logs.report(event, false, 3)
    }

    override suspend fun updateUserInfo(userInfo: UserInfo?) {
        // The first gate counts only when errorCode is 1 and the second only otherwise, so at most
        // one can be open. For example, errorCode 1 with both gates enabled gives first true and
        // second false. A null content has a null errorCode, so only the second gate can apply.
        val firstGateOpen = CacheRegistry.firstCallGate.value.isEnabled() && content?.errorCode == 1
        val secondGateOpen = CacheRegistry.secondCallGate.value.isEnabled() && content?.errorCode != 1
        val isRealistic = firstGateOpen || secondGateOpen
        Logger2.instance.d(
            logTag5,
            AppUtils.unscramble("irIil FcGyameensnroslaUegk") + firstGateOpen + AppUtils.unscramble(",oIil rcGymmeNn nroslailga") + secondGateOpen
        )
        if (isRealistic) {
            // --------- 新版卡片 ----------
            this.userInfo?.let { ImageLoader.loadAvatar(avatarView, it, DrawableMapper) }
            userInfoCard?.bindUser(
                content?.peerId ?: AppUtils.unscramble(""),
                true,
                userInfo
            )
            if (statusPresenter == null) {
                val contentView = rootView
                val peerId = content?.peerId
                // If either value is missing, statusPresenter stays null and creation is retried
                // on the next update.
                if (contentView != null && peerId != null) {
                    // The fragment is preferred as lifecycle owner, with the activity as fallback.
                    val lifecycleOwner = fragment ?: activity
                    if (lifecycleOwner != null) {
                        if (extraInfoView == null) {
                            extraInfoView =
                                contentView.findViewById<ViewStub>(R.id.jym)?.inflate()
                        }
                        statusPresenter = MediaPreviewView(
                            peerId,
                            contentView,
                            lifecycleOwner
                        )
                    }
                }
            }
        } else {
            // --------- 老版本 ----------
            super.updateUserInfo(userInfo)
        }
        // 公共取消按钮处理
        cancelButton?.visibility = View.VISIBLE
        // 新版卡片与旧版信息视图切换
        userInfoCard?.visibility = if (isRealistic) View.VISIBLE else View.GONE
        // Exactly one of the card and the old info view is visible.
        infoView?.visibility = if (!isRealistic) View.VISIBLE else View.GONE
        answerButton?.setType(
            if (isRealistic) CallAnswerButton.Type.New else CallAnswerButton.Type.Old
        )
        if (secondGateOpen) {
            // With a null userInfo the rate text keeps its previous visibility.
            userInfo?.let {
                validRateText?.text = AppResources.getString3(
                    R.string.s2j, it.validRate
                )
                validRateText?.visibility = View.VISIBLE
            }
        } else {
            validRateText?.visibility = View.GONE
        }
    }
}
