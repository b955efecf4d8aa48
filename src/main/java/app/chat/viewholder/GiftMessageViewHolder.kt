/*
 * Binds a gift message without a bubble or avatar in one of three ways: a special summon layout,
 * nothing at all, or the normal gift row. A summon gift gets the special layout when
 * SummonManager.summonStates holds an unexpired state for the target user whose value equals the
 * attachment's msgMark. An unmatched summon is hidden entirely unless its msgMark appears among
 * SummonManager.uuidToId values; in that case it renders like an ordinary gift. The normal row
 * shows the diamond value, the gift text, the combo count and the icon, and the relation extras
 * appear only under isSentBySelf when the gift's userId doesn't match the session user.
 */
package app.chat.viewholder

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.helper.AppResourceUtils
import com.normetra.lib.images.ImageRequestUtils
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import app.data.UserSession
import app.gift.attachment.GiftMsgAttachment
import app.gift3.GiftDisplay
import app.image.ImageLoader
import app.logging.AppLogger
import app.storage.UiUtils
import app.support.CommonHelpers
import app.ui2.ViewHelper
import app.upload2.StatusViewUtils
import app.upload2.SummonManager
import app.util3.AppUtils
import app.util3.Logger2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.apache.commons.lang3.StringUtils

/**
 * 礼物消息布局。
 */
class GiftMessageViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    var extraCountText: TextView? = null
    var giftNameText: TextView? = null
    var relationIcon: ImageView? = null
    var giftIcon: ImageView? = null
    var countText: TextView? = null
    var normalLayout: ConstraintLayout? = null
    var specialLayout: ConstraintLayout? = null
    var bigGiftImage: ImageView? = null
    var bottomIcon: ImageView? = null
    var tipText: TextView? = null
    var hintText: TextView? = null
    var footerText: TextView? = null
    var bindRelationText: TextView? = null
    /**
     * Read once when the holder is built and reused for every message bound to it. It picks the
     * target user and decides which parts of both layouts appear.
     */
    val isSentBySelf: Boolean = CommonHelpers.isInterviewee()

    /**
     * No content resource id is given. inflateContentView supplies R.layout.m8h through
     * setGiftView before it looks up the views.
     */
    override fun getContentResId(): Int = 0

    override fun inflateContentView() {
        setGiftView(R.layout.m8h)
        extraCountText = findViewById(R.id.jka)
        giftNameText = findViewById(R.id.jk9)
        giftIcon = findViewById(R.id.i6n)
        normalLayout = findViewById(R.id.kcz)
        countText = findViewById(R.id.jk_)
        relationIcon = findViewById(R.id.kdm)
        tipText = findViewById(R.id.j3p)
        hintText = findViewById(R.id.j3n)
        footerText = findViewById(R.id.j3q)
        specialLayout = findViewById(R.id.kb0)
        bigGiftImage = findViewById(R.id.ky5)
        bottomIcon = findViewById(R.id.ky4)
        bindRelationText = findViewById(R.id.jj8)
    }

    override fun isShowBubble(): Boolean = false
    override fun isShowHeadImage(): Boolean = false

    override fun bindContentView() {
        // A missing or non-gift attachment returns without touching any view.
        val attachment = message.getAttachment() as? GiftMsgAttachment ?: return

        val isSummon = attachment.isSummonBell()

        // The target is the sender's account under isSentBySelf and attachment.targetUid
        // otherwise. A null or empty target skips the state lookup, so isUsedOrMatched stays
        // false.
        val targetUid = if (isSentBySelf) message.getFromAccount() else attachment.targetUid
        val msgMark = attachment.msgMark

        var isUsedOrMatched = false
        if (!targetUid.isNullOrEmpty()) {
            val state = SummonManager.summonStates[targetUid]
            val isMatch = msgMark == state?.value
            // A missing state or expiry counts as 0L, which is never in the future. For example,
            // expiresAt 5000 ms ahead passes, and all three conditions must hold.
            val hasTimestamp = (state?.expiresAt ?: 0L) > System.currentTimeMillis()
            Logger2.d(AppUtils.unscramble("xuhms-mnso"), "m:sIdg${isMatch},ts:${(state?.expiresAt ?: 0L) - System.currentTimeMillis()}")
            if (state != null && hasTimestamp && isMatch) {
                isUsedOrMatched = true
            }
        }

        // Non-summon gifts go straight to the normal row.
        if (isSummon) {
            if (isUsedOrMatched) {
                ViewHelper.hide(normalLayout)
                ViewHelper.show(specialLayout)

                bigGiftImage?.let { image ->
                    ImageLoader.loadImage(context, image, attachment.iconUrl)
                }

                if (isSentBySelf) {
                    tipText?.text = StatusViewUtils.getString2(R.string.s72)
                    bottomIcon?.let {
                        // 81 dp is converted to pixels and truncated to an Int, then used for both
                        // width and height. This happens only in the self branch; the other branch
                        // leaves the view's size as it was.
                        UiUtils.dpToPxFloat(81).toInt().let { size -> ViewHelper.setSize(it, size, size) }
                        ImageLoader.loadResource(context, it, R.mipmap.mii)
                    }
                    hintText?.text = StatusViewUtils.getString2(R.string.s31)
                    ViewHelper.hide(footerText)
                } else {
                    bottomIcon?.let {
                        ImageLoader.loadResource(context, it, R.mipmap.mic)
                    }
                }
                // Returning here keeps the normal-row binding below from overwriting the special
                // layout.
                return
            } else {
                val msgMark = attachment.msgMark
                // A summon that matches no live state is hidden entirely unless its msgMark is one
                // of the uuidToId values. In that case it falls through to the normal row.
                if (!SummonManager.uuidToId.containsValue(msgMark)) {
                    ViewHelper.hide(normalLayout)
                    ViewHelper.hide(specialLayout)
                    return
                }
            }
        }

        // Normal gift bubble
        ViewHelper.show(normalLayout)
        ViewHelper.hide(specialLayout)

        // For example, diamondValue 20 gives "+20".
        extraCountText?.text = "+${attachment.diamondValue}"
        giftNameText?.text = GiftDisplay.buildGiftText(attachment.userId, attachment.giftName, attachment.userGender)

        if (isSentBySelf) {
            val userId = attachment.userId
            // The extras appear only when AppLogger.matchesName reports that the gift's userId is
            // not the current UserSession user. Otherwise all three extras are hidden.
            if (!AppLogger.matchesName(UserSession, userId)) {
                ViewHelper.show(extraCountText)
                ViewHelper.show(relationIcon)

                val specieType = attachment.specieType
                val giftEntry = AppResourceUtils.getAppResource(specieType)
                // The relation icon URL is the label of the app resource looked up by specieType.
                // A missing entry or a null or blank label leaves the icon unloaded.
                val iconUrl = giftEntry?.label

                if (iconUrl != null && !StringUtils.isBlank(iconUrl) && relationIcon != null) {
                    (ImageRequestUtils.withDefault(Glide.with(context).load(iconUrl), R.mipmap.mso) as RequestBuilder<Drawable>)
                        .into(relationIcon!!)
                }
                bindRelationText?.let {
                    // The label is visible whenever advanceScene is non-empty, but its text is
                    // replaced with R.string.nq_ only for "bind_relation". Other scenes keep
                    // whatever text the view already holds.
                    UiUtils.setVisibleIfTrue(it, attachment.advanceScene.length > 0)
                }
                if (attachment.advanceScene == "bind_relation") {
                    bindRelationText?.setText(R.string.nq_)
                }
            } else {
                ViewHelper.hide(extraCountText)
                ViewHelper.hide(relationIcon)
                ViewHelper.hide(bindRelationText)
            }
        } else {
            ViewHelper.hide(extraCountText)
            ViewHelper.hide(relationIcon)
            ViewHelper.hide(bindRelationText)
        }

        // The shown count is the prefix string followed by getSingleComboAmount.
        countText?.text = AppUtils.unscramble("x ") + attachment.getSingleComboAmount()

        // The listener only logs. Its onResourceReady returns false, so the loaded drawable is not
        // consumed and still reaches the image view.
        giftIcon?.let { image ->
            (ImageRequestUtils.withDefault(Glide.with(context).load(attachment.iconUrl), R.mipmap.mso) as RequestBuilder<Drawable>)
                .listener(GiftImageLoadListener(attachment))
                .into(image)
        }
    }

    /**
     * Holds the attachment only so that failure logs can include its icon URL.
     */
    private class GiftImageLoadListener(private val attachment: GiftMsgAttachment) : RequestListener<Drawable> {
        override fun onLoadFailed(
            glideException: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            flag: Boolean
        ): Boolean {
            Logger2.d(
                AppUtils.unscramble("MedfiesotlViGgHrw"),
                AppUtils.unscramble("ur: l") + attachment.iconUrl + AppUtils.unscramble(" r,rreo  :") + glideException?.message
            )
            // Returning false leaves the failure to Glide's own handling instead of marking it
            // handled here.
            return false
        }

        override fun onResourceReady(
            drawable: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataOrigin: DataSource,
            flag: Boolean
        ): Boolean = false
    }
}
