/*
 * Shows a room's gift effects and feeds each gift into the gift streamer. It builds the effect
 * components once in onPreLoad and then reacts to event-bus messages. Incoming gift attachments
 * from other users, and gift events sent by the current user, are both turned into a
 * LiveRoomGiftFragment.sendGiftToStreamer call. anchorInfo is set by onRoomInfoChanged and cleared
 * by event code 4121, and other users' gifts reach the streamer only while it is set. Rank popups
 * use a KvStore flag: showPromptDialog clears it, onRoomEvent sets it when a popup cannot be shown
 * now, and onResume reads it together with a stored popup.
 */
package app.live.ui5

import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.coroutineScope
import app.anchor.util.AnchorConfigHelper
import app.base.LayoutDirDialog
import app.call.state.GiftEvent
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.decoration.PersonalDecorationsStore
import view.ScreenMetrics
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.gift.attachment.GiftMsgAttachment
import gift2.GiftDialogs
import app.live.event.RoomCmdEvent
import app.live.features.ErrorWrapper
import app.live.game.LiveGameFloatFragment
import app.live.gift2.ComboLuckyGiftHandler
import app.live.gift2.FloatAnimController
import app.live.gift2.LiveRoomGiftFragment
import app.live.gift2.MessageUser
import app.live.gift2.RoomMessageHolder
import app.live.model4.RankPopup
import app.live.room6.PrivateRoomBaseFragment
import app.live.ui2.LiveGiftOverlay
import app.live.ui3.RewardDialogFactory
import app.prefs2.JsonUtil
import app.session.isCurrentUser
import app.storage.ActivityUtils
import app.storage.KvStore
import app.storage.UiUtils
import app.support.CommonHelpers
import app.text.StringFieldAppender
import app.textformat.FieldFormatter
import app.ui2.ViewHelper
import app.ui2.setMargins
import app.live.audit.RankRoomCallback
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.BatchGiftDetails
import com.normetra.app.live.lib_commons.model.GiftInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift
import com.normetra.app.live.lib_commons.model.live.AnchorInfo
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.intimate.PrivateRoomActivity
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.LiveGameFloatAnimView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A fragment component that shows the live room gift effects.
 */
@BindEventBus
class GiftRoomFragment : PrivateRoomBaseFragment() {

    // Gift streamer controller
    private lateinit var giftPanel: LiveRoomGiftFragment

    //游戏动画播放view
    private lateinit var gameFloatAnimView: LiveGameFloatAnimView

    // The Gift Parent Container places different gift animation elements, and components on this layout.
    private lateinit var giftLayout: FrameLayout

    /**
     * Holds the reward dialog last opened by showPromptDialog, which dismisses it before opening
     * the next one, so this fragment keeps at most one open.
     */
    private var loadingDialog: LayoutDirDialog? = null

    //主播信息
    private var anchorInfo: AnchorInfo? = null

    /**
     * Android recreates fragments through their no-argument constructor, so the room params travel
     * in the arguments Bundle instead of a constructor parameter.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(params : BaseRoomParams): GiftRoomFragment {
            val fragment = GiftRoomFragment()
            val bundle = Bundle()
            bundle.putParcelable(AppUtils.unscramble("rdoato_am"),params)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The lazy delegate reads the session user once, on first access. userProperties then keeps
     * returning that first value even if the session changes later.
     */
    private val userInfoLazy: UserInfo? by lazy { UserSession.getUserInfo2() }

    //判断飘屏的实现方案
    private val featureEnabled: Boolean = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble(("fiouniogctc_fnn")))
        .getBoolean( AppUtils.unscramble("ueonnewt_v_alnisai___ielmf"),true )

    /**
     * Always builds the gift panel and a ComboLuckyGiftHandler. featureEnabled picks either the
     * single FloatAnimController or the overlay set (LiveGiftOverlay shared by RoomMessageHolder
     * and MessageUser, plus the game float fragment).
     */
    override fun onPreLoad() {
        // The base runs onPreLoad before initData, so the two views it reads are looked up first.
        initData()
        giftPanel = LiveRoomGiftFragment(rootView,this)
        val params = roomParams
        // For room type zero, the streamer is shrunk to 90% and pushed down. For example, at
        // density 3 on a 2000 px tall screen the top offset is 288 + 500 = 788 px, and -10 dp
        // gives a left margin of -30 px.
        if ( params?.isRoomTypeZero() == true ){
            giftPanel.giftStreamerLayout!!.scaleX = 0.9f
            giftPanel.giftStreamerLayout!!.scaleY = 0.9f
            val offsetY = UiUtils.dpToPxFloat(96) + ScreenMetrics.screenHeight * 0.25f
            giftPanel.giftStreamerLayout!!.setMargins(UiUtils.dpToPxFloat(-10).toInt(), offsetY.toInt(), null, null)
            val tag = AppUtils.unscramble("GteteSrofmlrntraireolC")
            Logger2.instance.debug(tag,AppUtils.unscramble("saaTt nSr=meielgpco")+offsetY)
        }
        if (featureEnabled) {
            FloatAnimController( giftLayout, this )
        } else {
            val giftOverlay = LiveGiftOverlay( giftLayout, this)
            RoomMessageHolder( rootView, this, giftOverlay)
            MessageUser( rootView, this, giftOverlay)
            val params = roomParams
            // The game float fragment is also created when roomParams is null. Only a room of type
            // three skips it.
            if (params==null || !params.isRoomTypeThree()) {
                LiveGameFloatFragment(gameFloatAnimView, this)
            }
        }
        ComboLuckyGiftHandler( rootView, this )
    }

    override fun getLayoutId(): Int = R.layout.ovv
    override fun initViews() {}
    /** Looks up the two views that onPreLoad reads (it calls this first). */
    override fun initData() {
        // The element type of findViewById is inferred from the lateinit fields. A layout view of
        // another type would throw ClassCastException here.
        gameFloatAnimView = rootView.findViewById( R.id.kqc )
        giftLayout = rootView.findViewById(R.id.kkt)
    }
    override fun initOthers() {}

    override fun onResume() {
        super.onResume()
        // Show the pending rank popup if it targets the current user
        try {
            // The popup is read only while the flag is true. Bad JSON or any other exception is
            // caught and logged, so onResume always completes.
            if (KvStore.getBoolean(AppUtils.unscramble("ntomg_w_ehsoadesea_gv_"))) {
               val kv = KvStore.getStringWithDefault(AppUtils.unscramble("in____ieuoaktrsmcngnadai"), AppUtils.unscramble(""))
                if (!kv.isNullOrEmpty()) {
                    val rankPopup = JsonUtil.gson.fromJson(kv, RankPopup::class.java)
                    val uidList: List<String>? = rankPopup?.popUids
                    // Example: popUids ["12", "34"] and a saved uid of "34" open the dialog. An
                    // empty list or a missing uid leaves the flag as it is.
                    if (!uidList.isNullOrEmpty() && uidList.contains(UserSession.getSavedUid())) showPromptDialog(rankPopup)
                }
            }
        } catch (e: Exception) {
            Logger2.instance.debug(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("cIwSe:kRgoca horsveah rSkrn")+e)
        }
    }

    // Handles the room's gift messages, anchor resets and rank popups
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ErrorWrapper) {
        val data = event.data
        // Only code 4191 with a RankPopup payload yields a popup. A 4191 event with any other
        // payload, and every other code, gives null.
        val rankPopup: RankPopup? = when (event.code) {
            4191 -> {
                if (data is RankPopup) data else null
            }

            else -> null
        }
        if (null != rankPopup) {
            // When the flag is missing it counts as true. If the fragment is not visible or the
            // flag is false, the flag is set to true so a later onResume can show the stored
            // popup.
            if (KvStore.instance.getBooleanOrDefault(AppUtils.unscramble("ntomg_w_ehsoadesea_gv_"),true) && visibleFlag) {
                showPromptDialog(rankPopup)
            } else {
                KvStore.putValue(true,AppUtils.unscramble("ntomg_w_ehsoadesea_gv_"))
            }
        }
        // This second dispatch runs for every event, including 4191, which falls into the empty
        // else branch.
        when ( event.code ) {
            4105 -> {
                if  (data is GiftMsgAttachment)  {
                    val room = data.scene
                    val params = roomParams
                    // The expected scene depends on whether this is a room of type three. An
                    // attachment from the other scene is logged and dropped, which also skips the
                    // gift_wish post below.
                    val scene = when (params?.isRoomTypeThree()) {
                        true -> AppUtils.unscramble("ptoam_vieorr")
                        else -> AppUtils.unscramble("live")
                    }
                    if ( room != scene) {
                        val tag =  AppUtils.unscramble("RfFocotEgamerf")
                        Logger2.error( tag, AppUtils.unscramble("Nhmeen anSoseeeceet cstt g= ")+
                                when (roomParams?.isRoomTypeThree()) {
                                    true -> AppUtils.unscramble("ptoam_vieorr")
                                    else -> AppUtils.unscramble("live")
                                }+AppUtils.unscramble(",ctS=hgnaeane.tectetm")+data.scene
                        )
                        return@onRoomEvent
                    }
                    val senderId = data.userId
                    // The current user's own gifts are shown through onSendGiftEvent instead.
                    // While anchorInfo is null (before onRoomInfoChanged, or after code 4121),
                    // gifts from others are not shown.
                    if (!UserSession.isCurrentUser(senderId) && anchorInfo != null ) {
                        val giftInfo = GiftInfo(
                            coins = data.giftCoins,
                            iconUrl = data.iconUrl,
                            giftId = data.giftId ?: AppUtils.unscramble(""),
                            animationFileType = data.giftAnimType,
                            animationFileUrl = data.giftAnimUrl,
                            soundUrl = data.giftSoundUrl
                        )
                        giftInfo.extAnimUrl = data.giftAnimExtUrl
                        var sendAvatar = data.userAvatar
                        // The sender avatar is replaced by the robot's avatar only when the user
                        // is not an anchor and a robotInfo exists. A missing robot avatar becomes
                        // an empty string.
                        if ( !(userProperties?.isAnchor ?: false) && (privateCallInfo?.robotInfo != null)) {
                            // In a private room a viewer shows the other side's avatar
                            sendAvatar = privateCallInfo?.robotInfo?.userInfo?.avatar ?: AppUtils.unscramble("")
                        }
                        var sendNickName = data.userNickname
                        // Of the three branches, only the one for a non-anchor with a robotInfo
                        // changes the name. The other two keep data.userNickname.
                        if ( userProperties?.isAnchor ?: false && (privateCallInfo?.robotInfo != null)) {
                            sendNickName = data.userNickname
                        } else if ((privateCallInfo?.robotInfo != null)) {
                            sendNickName = privateCallInfo?.robotInfo?.userInfo?.nickname ?: AppUtils.unscramble("")
                        } else {
                            sendNickName = data.userNickname
                        }
                        val userId = data.userId
                        var acceptUId = data.userGender
                        val userNickname = data.targetNickname
                        var acceptName : String? = null
                        // The recipient name is chosen here. Example: outside that private-anchor
                        // case, a blank targetNickname with anchor "Lee" gives acceptName "Lee".
                        if ( privateCallInfo?.robotInfo != null && (userProperties?.isAnchor ?: false)) {
                            // In the private room, when the user is the anchor, use the own nickname.
                            acceptName = userProperties?.nickName ?: AppUtils.unscramble("")
                        }
                        else {
                            // Fall back to the anchor's nickname when the target nickname is blank
                            val anchor = anchorInfo
                            acceptName = if (userNickname.isBlank()) { anchor?.nickname ?: AppUtils.unscramble("") } else userNickname
                        }
                        val acceptId = data.targetUid
                        val itemId = data.comboId
                        val comboCount = data.getComboCount()
                        val powerList = data.getSingleComboAmount()
                        val comboGift = ComboLuckyGift(
                            AppUtils.unscramble(""),
                            data.comboId,
                            data.isSmallReward,
                            data.totalLuckyGiftWonMul,
                            data.totalLuckyGiftWonMulShow,
                            data.totalLuckyGiftWonCoins,
                            data.isBigReward,
                            data.bigLuckyGiftWonMul,
                            data.bigLuckyGiftWonMulShow,
                            data.bigLuckyGiftWonCoins
                        )
                        val rsType = data.portraitFrameType
                        val rscUrl = data.portraitFrameUrl
                        val isMultiMulti = data.hasMultipleBatchGifts()
                        val batchGiftDetailsList = data.getTargetUserList()
                        // Changes the list entries in place before they reach the panel, so the
                        // panel sees the rewritten toUid values.
                        fixRecipientUids(batchGiftDetailsList)
                        val giftType = roomParams?.roomType
                        // The false argument marks a gift from someone else. onSendGiftEvent
                        // passes true for the user's own gifts.
                        giftPanel.sendGiftToStreamer(sendAvatar, sendNickName, userId, acceptUId, acceptName, acceptId,
                            itemId, comboCount, powerList, false, comboGift, rsType ?: AppUtils.unscramble(""), rscUrl ?: AppUtils.unscramble(""),
                            isMultiMulti, batchGiftDetailsList, giftType, data.luckyGiftType,
                            data.getLuckyGiftWonList(), data.giftAmount, data.getSuperLuckyGiftWonList(), giftInfo
                        )
                        // The streamer is always fed first. The full-screen animation then plays
                        // only if the panel's activity is valid and the panel reports a local
                        // user; otherwise only a debug line is logged.
                        val ret = giftPanel.activity
                        if ( ActivityUtils.isActivityInvalid(ret) ) {
                            val tag =  AppUtils.unscramble("GteteSrofmlrntraireolC")
                            Logger2.instance.debug( tag,AppUtils.unscramble("siiIatoAslrfi hmgwlu nentleGr"))
                        } else if ( giftPanel.isNotLocalUser() ) {
                            val tag =  AppUtils.unscramble("GteteSrofmlrntraireolC")
                            val builder = StringBuilder()
                            Logger2.instance.debug( tag,builder.apply { append(AppUtils.unscramble("siirAitrn:f nvTtoGccNepAeyuoutrtt nohiwptrotm ")) }
                                .apply { append(ActivityStack.findFirstActivity()); append(AppUtils.unscramble(" eu:tcrnr")) }.append(ret)
                                .toString())
                        } else {
                            val container = giftPanel.activity.findViewById<FrameLayout>(R.id.oxqt)
                            // Unlike giftInfo above, this copy has no soundUrl. Its tempGiftDetail
                            // is set from data.findTargetUserDetails().
                            val animGiftInfo = GiftInfo(
                                coins = data.giftCoins,
                                iconUrl = data.iconUrl,
                                giftId = data.giftId ?: AppUtils.unscramble(""),
                                animationFileType = data.giftAnimType,
                                animationFileUrl = data.giftAnimUrl
                            )
                            animGiftInfo.extAnimUrl = data.giftAnimExtUrl
                            animGiftInfo.tempGiftDetail = data.findTargetUserDetails()
                            // The GiftDialogs implementation is looked up through
                            // ChatUtils.getJointService and plays into the oxqt container of the
                            // panel's activity.
                            val gift = ChatUtils.getJointService(GiftDialogs::class.java)
                            gift.showGiftAnimation(giftPanel.activity , animGiftInfo, data.getSingleComboAmount(), container, false)
                        }
                    }
                    // This runs whenever the scene matches, even if the gift was skipped above
                    // because of the sender or a null anchorInfo. It posts command 8205 with no
                    // payload only for gift_wish gifts during a private call.
                    val  priv =     isPrivateCallActive()
                    if (priv && data.giftType == "gift_wish") {
                        EventBus.post( RoomCmdEvent( 8205, null) )
                    }
                }
            }
            // Clearing anchorInfo stops other users' gifts from being shown until
            // onRoomInfoChanged sets it again. The streamer is reset at the same time.
            4121 -> {
                anchorInfo = null
                giftPanel.resetGiftStreamer()
            }
            else -> {}
        }
    }

    // Shows the gifts sent by the current user on the gift streamer
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftEvent(event: GiftEvent) {
        // Logs and then handles only events whose avatar field equals the literal "live" or
        // "private_room". Any other value is ignored.
        val GsendgiftEvent =   AppUtils.unscramble("RfFocotEgamerf")
        val uTag = StringBuilder()
        Logger2.instance.debug( GsendgiftEvent,uTag.apply { append(AppUtils.unscramble("odE envcSteGtesfn=inne")) }.apply { StringFieldAppender.appendField(this, event.avatar , " Ivie=ld") }
            .append(event.result.liveId)
            .apply { append(AppUtils.unscramble(" oo=dcbIm")) }.append(event.result.comboId).toString())
        if ( event.avatar == ("live") || event.avatar == "private_room" ) {
            // The current room id is the private call id for type three and the live id otherwise.
            // A null id is compared as an empty string, and any mismatch with event.result.liveId
            // drops the event.
            val currentchatId = if (roomParams?.isRoomTypeThree() == true) privateCallInfo?.roomCallId else roomParams?.liveId
            val CsendgiftEvent =   AppUtils.unscramble("RfFocotEgamerf")
            val liveIdLog = StringBuilder()
            FieldFormatter.appendBetween("gveIiLe=td", liveIdLog, currentchatId, " iR)roit=eP(msaov")
            Logger2.instance.debug( CsendgiftEvent,liveIdLog.append(roomParams?.isRoomTypeThree()).toString())
            if ( (currentchatId ?: AppUtils.unscramble("")) != event.result.liveId) {
                Logger2.error( AppUtils.unscramble("RfFocotEgamerf"), AppUtils.unscramble("nhr o nmcrtteoero ut"))
                return
            }
            val info = event.result.giftInfo
            // An event with no giftInfo shows nothing. The avatar frame comes from the user's
            // stored personal decorations.
            if ( info != null ){
                val data = PersonalDecorationsStore().getDecorations()
                val avatar = data?.avatarFrame
                // The batch recipient list is used only when event.extra is not blank. Otherwise
                // null is passed and fixRecipientUids returns without doing anything.
                val multiGifts = if (!event.extra.isNullOrBlank()) event.result.batchGiftDetails else null
                fixRecipientUids(multiGifts)
                // The arguments follow the same order as the incoming-gift call. Here the true
                // flag marks the gift as sent by this user, and the recipient comes from
                // event.user.
                giftPanel.sendGiftToStreamer(
                    userProperties?.avatarUrl ?: AppUtils.unscramble(""),  // 礼物发送方头像url
                    userProperties?.nickName ?: AppUtils.unscramble(""),
                    userProperties?.uid ?: AppUtils.unscramble(""),   // 发送方id
                    userProperties?.gender ?: AppUtils.unscramble(""),
                    event.user.nickName ?: AppUtils.unscramble(""),
                    event.user.uid ?: AppUtils.unscramble(""),
                    event.result.comboId ?: AppUtils.unscramble(""),
                    event.result.comboCount,
                    event.result.singleComboAmount,
                    true,
                    event.luckyGift,
                    avatar?.rscType ?: AppUtils.unscramble(""),
                    avatar?.rscUrl ?: AppUtils.unscramble(""),
                    false,
                    multiGifts,
                    roomParams?.roomType,
                    event.result.luckyGiftType,
                    event.result.luckyGiftWonList,
                    event.result.giftAmount,
                    event.result.superLuckyGiftList,
                    info
                )
            }
        }
    }
    /**
     * Acts only during a private call with a robotInfo. Each entry whose toUid equals the robot's
     * uid is rewritten to the active user's uid; for example, robot "r1" and active user "u7" turn
     * toUid "r1" into "u7". Null lists and null entries are skipped.
     */
    private fun fixRecipientUids(batchGiftDetails: List<BatchGiftDetails>?) {
        if (privateCallInfo?.robotInfo !=null) {
            if (batchGiftDetails != null) {
                val it : Iterator<BatchGiftDetails?> = batchGiftDetails.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    if (next?.toUid==privateCallInfo?.robotInfo?.userInfo?.uidString) {
                        next?.toUid = privateCallInfo?.getActiveUserInfo()?.userInfo?.uidString
                    }
                }
            }
        }
    }

    /**
     * In a PrivateRoomActivity, anchorInfo is built from the call's fallback user info, chosen by
     * CommonHelpers.isInterviewee(). For any other host, liveRoomData must be non-null, because
     * the !! throws otherwise.
     */
    override fun onRoomInfoChanged( liveRoomData: LiveRoomInfo? ) {
        val hostActivity = getHostActivity()
        if (hostActivity is PrivateRoomActivity) {
            val isInterviewee = CommonHelpers.isInterviewee()
            val callInfo = hostActivity.getCallInfo()
            val info = callInfo?.getFallbackUserInfo(isInterviewee)
            val userInfo2 = info?.userInfo
            val tag =  AppUtils.unscramble("RfFocotEgamerf")
            Logger2.instance.debug( tag, AppUtils.unscramble("ptm=envIaooofiRr")+ userInfo2?.nickname )
            this.anchorInfo = AnchorInfo(
            userInfo2?.uidString,
            userInfo2?.nickname,
            userInfo2?.avatar
            )
        }
        else {
            this.anchorInfo = liveRoomData!!.anchorInfo
        }
    }

    /**
     * Exposes the lazily read session user, which is null when the session had no user on first
     * access.
     */
    val userProperties: UserInfo?
        get() = userInfoLazy

    /**
     * Clears the flag first so onResume does not show the same popup again. RankRoomCallback is
     * launched in the lifecycle coroutine scope, and so is cancelled on destroy, only when the
     * saved uid appears in popUids; the dialog itself opens either way.
     */
    private fun showPromptDialog(rankPopup: RankPopup) {
        KvStore.putValue( false, AppUtils.unscramble("ntomg_w_ehsoadesea_gv_"))
        loadingDialog?.dismiss()
        loadingDialog = RewardDialogFactory.showRewardDialog(requireActivity(), rankPopup)
        if (!rankPopup.popUids.isNullOrEmpty() && (rankPopup.popUids?.contains(UserSession.getSavedUid()) == true)) {
            lifecycle.coroutineScope.launch(
                block = RankRoomCallback(rankPopup)
            )
        }
    }
}
