/*
 * Builds the interactive parts of chat messages and the click handlers behind them, all tied to a
 * shared ChatMessageAdapter. RoomIconTarget writes the "in room" line into a text view when the
 * room icon loads, clears or fails. In each case it colours the text from just past the user's tag
 * name to the end. The click listeners first disable the clicked view, then report the click and
 * do their action, and finally post a runnable that re-enables the view after 600 ms. The
 * function-style actions report a click and then open a URL, a live panel or a room through
 * services fetched from ChatUtils.getJointService. SvgaLoadCallback stores each loaded animation
 * in the adapter's svgaEntityCache under its URL before showing it.
 */
package app.chat.message

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.EventBuilder
import app.config.UrlConfigService
import app.events4.EventReporter
import app.events5.EventBus
import app.live.audit2.LivePanelService
import app.live.audit2.WebDialogHolder
import app.live.event.RoomCmdEvent
import app.live.invite.InviteInfo
import app.live.model4.BannerItem
import app.live.model4.EnterRoomRequest
import app.live.model4.EnterRoomTarget
import app.live.model4.GameCard
import app.live.model4.GiftPanelParams
import app.live.model4.GuideCard
import app.live.nav.RoomNavigator
import app.live.room.RoomChecks
import app.live.session.RoomSession
import app.model3.UserProfile
import app.net.ApiHosts
import app.report.ClickReporter
import app.storage.UiUtils
import app.text.span.DrawableSpan
import app.ui2.ViewHelper
import app.util.StringFieldHelper
import app.util3.AppResources
import app.util3.StringScrambler
import app.util3.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.lib.ralratia.RalraTia
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.aB
import dv3.fg
import dwZ.de
import qnV.iu
import app.chat.compose.ChatUtils

/**
 * Loads the room icon and writes the "in room" line; the part after the user's tag is coloured.
 */
class RoomIconTarget(
    val spanBuilder: SpannableStringBuilder,
    val user: UserProfile,
    val showFirstSuffix: Boolean,
    val textView: TextView,
    val adapter: ChatMessageAdapter
) : fg<Drawable>() {

    /**
     * Starts from a fresh prefix made by buildLevelPrefix, not from spanBuilder, and then adds the
     * nickname, the room name and the suffix that showFirstSuffix selects. The colour span starts
     * at the tag name's length plus 2, so a tag "VIP" starts it at offset 5 and a missing tag
     * starts it at 2. That start must not pass the end of the text, because setSpan rejects
     * indexes out of range.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        val user = this.user
        val levelText = ChatMessageAdapter.buildLevelPrefix(user)
        val roomText = StringBuilder(" ")
        StringFieldHelper.appendField(roomText, user.nickName, " in ")
        val room = user.room
        // When room is null, StringBuilder.append writes the text "null" in place of the room
        // name.
        levelText.append(roomText.append(room?.name).toString())
        levelText.append(StringScrambler.unscramble(if (showFirstSuffix) " bG)l(oal" else " smi)rhT o(o"))
        val span = ForegroundColorSpan(AppResources.getColorInt(R.color.cw2))
        val tagName = user.tag?.name
        var start = tagName?.length ?: 0
        start += 2
        levelText.setSpan(span, start, levelText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = levelText
    }

    /**
     * Appends to the shared spanBuilder, so anything already in it stays in front. No icon is
     * added, and the colour offset is worked out the same way as in onLoadCleared.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        val roomText = StringBuilder(" ")
        val user = this.user
        StringFieldHelper.appendField(roomText, user.nickName, " in ")
        val room = user.room
        val text = roomText.append(room?.name).toString()
        val builder = spanBuilder
        builder.append(text)
        builder.append(StringScrambler.unscramble(if (showFirstSuffix) " bG)l(oal" else " smi)rhT o(o"))
        val span = ForegroundColorSpan(AppResources.getColorInt(R.color.cw2))
        val tagName = user.tag?.name
        var start = tagName?.length ?: 0
        start += 2
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /**
     * Sizes the icon to 17×15 dp so that it sits inline with the text. The icon is then drawn over
     * a placeholder character, and the room text and suffix follow it.
     */
    override fun onResourceReady(resource: Drawable, transition: de<in Drawable>?) {
        val width = UiUtils.dpToPxInt(17)
        val height = UiUtils.dpToPxInt(15)
        var start = 0
        resource.setBounds(0, 0, width, height)
        val imageSpan = DrawableSpan(resource)
        val placeholder = StringScrambler.unscramble("a")
        val builder = spanBuilder
        builder.append(placeholder)
        // The image span covers only the last character of the builder, which is the placeholder
        // just appended.
        builder.setSpan(imageSpan, builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Unlike the clear and fail paths, this path writes no nickname, so the icon stands where
        // the nickname would be.
        val roomText = StringBuilder().append(StringScrambler.unscramble(" in "))
        val user = this.user
        val room = user.room
        builder.append(roomText.append(room?.name).toString())
        builder.append(StringScrambler.unscramble(if (showFirstSuffix) " bG)l(oal" else " smi)rhT o(o"))
        val span = ForegroundColorSpan(AppResources.getColorInt(R.color.cw2))
        val tag = user.tag
        // These nested checks give the same offset as tagName?.length ?: 0 in the other two
        // callbacks.
        if (tag != null) {
            val tagName = tag.name
            if (tagName != null) {
                start = tagName.length
            }
        }
        start += 2
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }
}

/**
 * Posted after a click so that the view becomes clickable again; the same is true of the two
 * runnables below and of SendGiftClickRestorer.
 */
class RestoreClickableRunnable(val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}

class ReenableClickRunnable(val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}

class GameGuideClickRestorer(val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}

/**
 * Handles a tap on a guide card. It hides the guide layout, shows the Lottie view, marks the card
 * as clicked and passes the card's primary action id and name and its secondary action name to
 * adapter.onRichSpanClick.
 */
class GuideClickListener(
    layout: ConstraintLayout,
    val guideCard: GuideCard?,
    val guideLayout: ConstraintLayout,
    val animationView: LottieAnimationView,
    val adapter: ChatMessageAdapter
) : View.OnClickListener {
    /**
     * The layout from the constructor is the view that gets disabled and re-enabled, not the view
     * that onClick receives.
     */
    val clickedView: View = layout

    override fun onClick(view: View) {
        val clickedView = this.clickedView
        clickedView.isClickable = false
        val action = StringScrambler.unscramble("clcki")
        val event = EventBuilder(StringScrambler.unscramble("Gg_aiaute_edhmc"))
        event.put(StringScrambler.unscramble("type"), action)
        EventReporter.Dispatcher.report(event, false, 3)
        val guideCard = this.guideCard
        if (guideCard != null) {
            // The clicked flag is stored on the model itself, so it persists wherever this
            // GuideCard instance is used again.
            guideCard.clicked = true
        }
        ViewHelper.gone(guideLayout)
        val animationView = this.animationView
        ViewHelper.visible(animationView)
        animationView.gK()
        val onRichSpanClick = adapter.onRichSpanClick
        if (onRichSpanClick != null) {
            // When the card or one of its actions is missing, a fallback string takes the place of
            // each missing id or name.
            val primaryId = guideCard?.primaryAction()?.id() ?: StringScrambler.unscramble("")
            val primaryName = guideCard?.primaryAction()?.name() ?: StringScrambler.unscramble("")
            val secondaryName = guideCard?.secondaryAction()?.name()
            onRichSpanClick.invoke(primaryId, primaryName, secondaryName ?: StringScrambler.unscramble(""))
        }
        // Debounce: the view becomes clickable again after 600 ms
        clickedView.postDelayed(GameGuideClickRestorer(clickedView), 600L)
    }
}

class SendGiftClickRestorer(val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}

/**
 * Opens the gift panel for an invite by posting RoomCmdEvent 8216 with GiftPanelParams. It then
 * reports the click with the adapter's uid, style and report source, each converted with toString.
 */
class SendGiftClickListener(
    textView: TextView,
    val inviteInfo: InviteInfo?,
    val adapter: ChatMessageAdapter
) : View.OnClickListener {
    val clickedView: View = textView

    override fun onClick(view: View) {
        val clickedView = this.clickedView
        clickedView.isClickable = false
        val type = SendGiftFromType.InviteSendGift.type
        val inviteInfo = this.inviteInfo
        // A null inviteInfo sends null inviter and room ids into the panel parameters.
        val inviterId = inviteInfo?.inviterId()
        val inviteRoomId = inviteInfo?.inviteRoomId()
        val params = GiftPanelParams(false, type, inviterId, inviteRoomId, null, 48, 0)
        EventBus.post(RoomCmdEvent(8216, params))
        val action = StringScrambler.unscramble("clcki")
        val adapter = this.adapter
        ClickReporter.reportInviteGiftClick(
            action,
            adapter.uidProvider().toString(),
            adapter.styleProvider().toString(),
            adapter.reportSource.toString()
        )
        clickedView.postDelayed(SendGiftClickRestorer(clickedView), 600L)
    }
}

/**
 * Opens the URL that UrlConfigService returns for key 1, using the anchor view's context. When the
 * service or the URL is missing, nothing opens and no event is reported.
 */
class OpenHelpLinkAction(val anchorView: View) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val urlService = RalraTia.ServiceLocator.getService(UrlConfigService::class.java) as UrlConfigService?
        if (urlService != null) {
            val url = urlService.urlOf(1)
            if (url != null) {
                ChatUtils.getJointService(WebDialogHolder::class.java).openUrl(anchorView.context, url)
                val action = StringScrambler.unscramble("clcki")
                val event = EventBuilder(StringScrambler.unscramble("enrihenhhpoticamctoencro_noogs_aa__ctx"))
                event.put(StringScrambler.unscramble("e_otncneaivt"), action)
                EventReporter.Dispatcher.report(event, false, 3)
            }
        }
    }
}

/**
 * On success, the callback caches the entity before showing the view, so later binds can reuse the
 * same URL. On error, it hides the view and clears its drawable.
 */
class SvgaLoadCallback(
    val imageView: SVGAImageView,
    val adapter: ChatMessageAdapter,
    val url: String
) : aB(imageView) {

    override fun onError() {
        val imageView = this.imageView
        UiUtils.setVisible(imageView, false)
        imageView.hW()
        imageView.setImageDrawable(null)
    }

    override fun y(entity: SVGAVideoEntity) {
        adapter.svgaEntityCache.put(url, entity)
        val imageView = this.imageView
        UiUtils.setVisible(imageView, true)
        val drawable = iu(entity)
        drawable.ct = ImageView.ScaleType.CENTER_CROP
        imageView.setImageDrawable(drawable)
        imageView.gK()
    }
}

/**
 * Reports the banner click with the banner's name, then opens webBaseUrl followed by the banner's
 * path in the web dialog. A null banner gives the base URL plus the fallback string.
 */
class ReportAndOpenAction(
    val banner: BannerItem?,
    val adapter: ChatMessageAdapter
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val action = StringScrambler.unscramble("clcki")
        val banner = this.banner
        val bannerName = banner?.name()
        ClickReporter.reportBannerClick(action, bannerName ?: StringScrambler.unscramble(""))
        val webDialogHolder = ChatUtils.getJointService(WebDialogHolder::class.java)
        val context = adapter.roomId
        val builder = StringBuilder()
        webDialogHolder.openUrl(
            context,
            builder.append(ApiHosts.getInstance().webBaseUrl()).append(banner?.path() ?: StringScrambler.unscramble("")).toString()
        )
    }
}

/**
 * Acts only when the card's type is 2, the host has both a uid and a room id, the host is not the
 * current user and the host's game is in adapter.supportedGames. For example, a type-2 card whose
 * host is in another room enters that room, but only while enableBadges is false.
 */
class GameCardClickAction(
    val gameCard: GameCard,
    val adapter: ChatMessageAdapter
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val action = StringScrambler.unscramble("clcki")
        val gameCard = this.gameCard
        val gameName = gameCard.name()
        ClickReporter.reportGameClick(action, gameName ?: StringScrambler.unscramble(""), gameCard.id().toString())
        val host = gameCard.host()
        val hostUid = host?.uid()
        val hostRoomId = gameCard.host()?.roomId()
        if (gameCard.type() == 2 && hostRoomId != null && hostUid != null) {
            val adapter = this.adapter
            if (hostUid != adapter.uidProvider() &&
                RoomNavigator.isGameSupported(gameCard.host()!!.gameId(), adapter.supportedGames)
            ) {
                // When enableBadges is true, the only result is the sbm toast and no room is
                // opened.
                if (adapter.enableBadges()) {
                    ToastUtils.show(R.string.sbm)
                } else {
                    val from = StringScrambler.unscramble("lpctuce__ailhvbi")
                    val panelService = ChatUtils.getJointService(LivePanelService::class.java)
                    // If the user is already in the host's room, a live panel opens instead of a
                    // new room entry.
                    if (RoomChecks.isInRoom(RoomSession.current, hostRoomId)) {
                        LivePanelService.Launcher.open(panelService, adapter.roomId, from, null, 0, 0, 28)
                    } else {
                        RoomNavigator.enterRoom(
                            adapter.roomId as Activity,
                            EnterRoomRequest(from, EnterRoomTarget(hostRoomId, hostUid, 12)),
                            false
                        )
                    }
                }
            }
        }
    }
}
