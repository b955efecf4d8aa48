/*
 * Binds the widgets of a live-room seat from data-binding adapters: an effect animation, a
 * voice-activity Lottie ring, the avatar with its frame and level badge, the name label and a gold
 * counter. Several methods store a BagInfo tag on the view before starting an asynchronous load or
 * animation. The callbacks read the tag back and act only if it still matches the values captured
 * at bind time, so a recycled view bound to another seat is not changed by a stale result.
 * bindAvatarBadge chooses by seat state and hands off to bindAvatar, which calls bindAvatarFrame
 * once an avatar image is settled.
 */
package app.live.avatar

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.MessageFilter
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.app.live.widget.setLevel
import io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo
import dialog.click.ClickAction
import app.role.isAnchorKey
import app.image.ImageLoader
import app.imageload.FieldPrinter
import holder.ValueHolder
import app.live.model4.EmojiItem
import app.live.model4.RankEntry
import app.live.model4.UserProfile5
import model.VideoDatingConfig
import app.settings2.PrefStore
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util.StringFieldHelper
import app.util3.AppResources
import app.util3.Logger2
import app.util3.StringDecoder
import app.util3.ViewClicks

object AvatarBindings {

    /**
     * Plays the emoji effect only for the state "taken". Any other state stops playback and hides
     * the view. A null emoji returns after that check and leaves the view as it was.
     */
    @JvmStatic
    fun bindAnimEffect(view: AnimEffectView, state: String, emoji: EmojiItem?, key: String?) {

        if (state != "taken") {
            view.stopCurrent()
            UiUtils.setVisibleIfTrue(view, false)
            return
        }
        if (emoji == null) return
        // The key goes into the tag so the listener below can tell whether the view has since been
        // rebound with a different key.
        view.setTag(R.id.ico, BagInfo(key, null, null, 6))

        view.setListener(object : AnimEffectView.AnimListener {


            // Shows the view only if the tag's title still equals the key this listener captured.
            // A listener left from an earlier binding sees a mismatch and does nothing.
            override fun onReady() {
                val bagInfo = view.getTag(R.id.ico) as BagInfo
                if (key == bagInfo.title) {
                    UiUtils.setVisibleIfTrue(view, true)
                }
            }

            // Hides the view under the same key check as onReady.
            override fun onStopped() {
                val bagInfo = view.getTag(R.id.ico) as BagInfo
                if (key == bagInfo.title) {
                    UiUtils.setVisibleIfTrue(view, false)
                }
            }

            override fun onError() {

            }

            override fun onLoading() {

            }
        })


        // Stops any effect still running before the new one starts.
        if (view.playing) {
            view.stopCurrent()
        }

        // The URL's hashCode, as a string, is passed alongside the URL itself.
        view.startPlayback(
            1, emoji.gifUrl.hashCode().toString(), emoji.gifUrl, false
        )
    }

    /**
     * Drives the speaking indicator from the reported volume. "off" clears listeners, cancels and
     * hides. A positive volume shows and plays the animation. When the volume is absent or zero
     * and the animation is still running, a seat that is "taken" with state "on" gets a
     * LottieAnimatorListener attached. Every other case cancels and hides at once.
     */
    @JvmStatic
    fun bindLottieEffect(
        view: LottieAnimationView, state: String, info: AudioVolumeInfo?, seatState: String?
    ) {
        if (state == "off") {
            view.removeAllAnimatorListeners()
            view.cancelAnimation()
            ViewHelper.hide(view)
            return
        }

        val volume = info?.volume
        if (volume != null && volume > 0) {
            // Restarts only when the animation is stopped or the view is not VISIBLE (0), so
            // repeated volume reports don't restart a running loop.
            if (!view.isAnimating || view.visibility != 0) {
                ViewHelper.show(view)
                view.playAnimation()
            }
            // Drops any listener attached while volume was absent, now that volume has resumed.
            view.removeAllAnimatorListeners()
        } else if (view.isAnimating) {
            if (seatState == "taken" && state == "on") {
                view.removeAllAnimatorListeners()
                view.addAnimatorListener(LottieAnimatorListener(view))
            } else {
                view.removeAllAnimatorListeners()
                view.cancelAnimation()
                ViewHelper.hide(view)
            }
        } else {
            view.removeAllAnimatorListeners()
            view.cancelAnimation()
            ViewHelper.hide(view)
        }
    }

    /**
     * Loads a user's avatar. On the owner path the image loads straight into the view with the mcz
     * placeholder. Otherwise the load takes two callbacks. The one without a drawable logs and
     * picks a fallback resource from the status. The drawable callback sets the image. Both act
     * only if the tag's subtitle still equals this user's avatar URL.
     */
    @JvmStatic
    fun bindAvatar(
        view: AvatarImageView, mode: Int, user: UserProfile5?, status: String?,
        isOwner: Boolean
    ) {
        // This tag is rewritten on each bind and is what the load callbacks compare against. Any
        // tag the caller set before, as bindAvatarBadge does, is replaced here.
        view.setTag(R.id.icn, BagInfo(null, user?.avatarUrl, user?.avatarFrame, 1))

        Logger2.d(
            StringDecoder.decode("MadciinegnSBit"),
            StringBuilder().append(StringDecoder.decode("Are daViagcIwtmav=meIi")).append(mode)
                .append(StringDecoder.decode(" t=aisumStc")).append(status)
                .append(StringDecoder.decode(" amaat=rFevra")).append(user?.avatarFrame).toString()
        )
        if (isOwner) {
            view.loadImage(
                url = user?.avatarUrl,
                placeholder = ValueHolder(R.mipmap.mcz)
            )
        } else {
            ImageLoader.loadWithListeners(
                view.context,
                view.getAvatarImage(),
                user?.avatarUrl,
                {
                    val bagInfo = view.getTag(R.id.icn) as BagInfo
                    val logTag = StringDecoder.decode("MadciinegnSBit")
                    val builder = StringBuilder()
                    builder.append(StringDecoder.decode("odecLiiod=lnmaF daI"))
                    FieldPrinter.appendInt(builder, mode, " t=aisumStc")
                    StringFieldHelper.appendStringField(builder, status, " a=rvlratUa")
                    MessageFilter.appendAndLog(builder, user?.avatarUrl, Logger2, logTag)
                    // The placeholder and frame are shown only if the tag still matches and the
                    // status is empty or taken. "lock" gives mz8. A stale URL changes nothing;
                    // everything else gives mt3.
                    if (user?.avatarUrl == bagInfo.subtitle && (status == "empty" || status == "taken")) {
                        view.setImageResource(R.mipmap.mcz)
                        // Avatar Frame
                        bindAvatarFrame(bagInfo = bagInfo, user = user, view = view)
                    } else if (user?.avatarUrl == bagInfo.subtitle && status == "lock") {
                        view.setImageResource(R.mipmap.mz8)
                    } else if (user?.avatarUrl == bagInfo.subtitle) {
                        view.setImageResource(R.mipmap.mt3)
                    }
                },
                { drawable: Drawable ->
                    val bagInfo = view.getTag(R.id.icn) as BagInfo
                    // A mismatch means the view was rebound to another URL while this load ran, so
                    // the drawable is discarded.
                    if (user?.avatarUrl == bagInfo.subtitle) {
                        view.getAvatarImage().setImageDrawable(drawable)
                        // Avatar Frame
                        bindAvatarFrame(bagInfo = bagInfo, user = user, view = view)
                    }
                })

        }
    }

    @JvmStatic
    fun bindOwnerVisibility(view: TextView, role: String, state: String) {
        // The helper receives true only when the seat is empty and the role is "owner".
        UiUtils.setVisibleOrInvisible(view, state == "empty" && role == "owner")

    }

    /**
     * Chooses the avatar image from the seat state, compared against three decoded strings. One
     * state sets mz8. A second calls bindAvatar as owner when role is "owner" and sets mt3
     * otherwise. A third always calls bindAvatar as non-owner. Any other state, including null,
     * sets mt3. A null mode is passed on as 0.
     */
    @JvmStatic
    fun bindAvatarBadge(
        view: AvatarImageView,
        mode: Int?,
        user: UserProfile5?,
        state: String?,
        role: String?,
        count: Int?,
        extraKey: String?
    ) {
        // Records the current URL even on paths that never reach bindAvatar, so callbacks from an
        // earlier load compare against this binding.
        view.setTag(R.id.icn, BagInfo(null, user?.avatarUrl, null, 5))
        when (state) {
            StringDecoder.decode("lock") -> {
                view.setImageResource(R.mipmap.mz8)
            }

            StringDecoder.decode("emtyp") -> {
                if (role == "owner") {
                    bindAvatar(view, mode ?: 0, user, state, true)
                } else {
                    view.setImageResource(R.mipmap.mt3)
                }
            }

            StringDecoder.decode("taenk") -> {
                bindAvatar(view, mode ?: 0, user, state, false)
            }

            else -> {
                view.setImageResource(R.mipmap.mt3)
            }
        }
        // The badge is set only when both count and extraKey are present. isHost comes from
        // isAnchorKey.
        if (count != null && extraKey != null) {
            val isHost = isAnchorKey(extraKey)
            // The level is drawn from count, the retry count stored in PrefStore, and the host
            // flag.
            view.setLevel(count, PrefStore.getRetryCount(), isHost)
        }
    }

    /**
     * A null action does nothing, so any click listener set earlier on the view stays attached.
     */
    @JvmStatic
    fun bindFrame(view: View, action: ClickAction?) {
        if (action != null) {
            ViewClicks.setDebouncedClick(view, action.listener)
        }
    }

    /**
     * Shows the amount with an icon for only two reward types and hides the view otherwise. Null,
     * type 0, or any type above GOLDEN_BEANS's type gives no icon. Within that range, only types
     * equal to WIN_GEM's (mze) or GOLDEN_BEANS's (mzb) get one. For example, a type equal to
     * GOLDEN_BEANS's type shows getNumText() with mzb on the left.
     */
    @JvmStatic
    fun bindGoldText(view: TextView, rank: RankEntry?) {
        val gold = rank
        val icon = when {
            gold == null || gold.type == 0 -> {
                null
            }

            gold.type <= VideoDatingConfig.GOLDEN_BEANS.getType() -> {
                when (gold.type) {
                    VideoDatingConfig.WIN_GEM.getType() -> R.mipmap.mze
                    VideoDatingConfig.GOLDEN_BEANS.getType() -> R.mipmap.mzb
                    else -> null
                }
            }

            else -> {
                null
            }
        }
        when {
            gold != null && icon != null -> {
                view.text = gold.getNumText()
                ViewHelper.show(view)
                view.setCompoundDrawablesWithIntrinsicBounds(
                    AppResources.getDrawable(icon), null, null, null
                )
            }

            else -> {
                ViewHelper.hide(view)
            }
        }
    }

    /**
     * Sets the seat's name label. Four role values, compared after decoding, each show the
     * nickname at full alpha and return. Two of them add a leading role icon (mzi or mzc), and the
     * other two clear the drawables.
     */
    @JvmStatic
    fun bindNameText(view: TextView, user: UserProfile5?, role: String?, seatNo: Int?) {
        when (role) {
            StringDecoder.decode("owern") -> {
                view.text = user?.nickname
                view.alpha = 1f
                view.setCompoundDrawablesWithIntrinsicBounds(
                    AppResources.getDrawable(R.mipmap.mzi), null, null, null
                )
                return
            }

            StringDecoder.decode("megrnaa") -> {
                view.text = user?.nickname
                view.alpha = 1f
                view.setCompoundDrawablesWithIntrinsicBounds(
                    AppResources.getDrawable(R.mipmap.mzc), null, null, null
                )
                return
            }

            StringDecoder.decode("user") -> {
                view.text = user?.nickname
                view.alpha = 1f
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                return
            }

            StringDecoder.decode("arnhoc") -> {
                view.text = user?.nickname
                view.alpha = 1f
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                return
            }
        }

        // For any other role, the nickname shows only when a user exists and the role is
        // non-blank. Otherwise the seat number is shown dimmed at 0.4 alpha, and a null seatNo
        // becomes the text "null".
        if (user != null && role != null && !role.isBlank()) {
            view.text = user.nickname
            view.alpha = 1f
        } else {
            view.text = seatNo.toString()
            view.alpha = 0.4f
        }
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Shows the frame held in the tag's item. A missing frame, or one whose canWear() is false,
     * resets the view. An svga frame goes to showSvga. If the user's own frame type is svga or
     * mp4, the view logs and resets. Otherwise the frame image view is shown and the frame URL is
     * loaded.
     */
    @JvmStatic
    fun bindAvatarFrame(bagInfo: BagInfo, user: UserProfile5?, view: AvatarImageView) {
        val frame = bagInfo.item

        if (frame == null || !frame.canWear()) {
            view.resetFrame()
            return
        }

        if (frame.rscType == "svga") {
            view.showSvga(frame.rscUrl, frame.rscType)
            return
        }
        if (user?.avatarFrame?.rscType == "svga" || user?.avatarFrame?.rscType == "mp4") {
            Logger2.log(
                StringDecoder.decode("MadciinegnSBit"),
                StringBuilder().append(StringDecoder.decode("lvF src=aatoTarotptn ompd yeeprausAr"))
                    .append(user?.avatarFrame?.rscType).toString()
            )
            view.resetFrame()
            return

        } else {
            view.showFrameImage()
        }

        val context = view.context
        ImageLoader.loadWithListeners(
            context,
            view.getAvatarFrameImage(),
            frame.rscUrl,
            {
                // Both callbacks act only while the user's frame URL still equals the one being
                // loaded. The callback without a drawable resets, and the drawable callback sets
                // the image.
                if (user?.avatarFrame?.rscUrl == frame.rscUrl) {
                    view.resetFrame()
                }
            },
            { drawable: Drawable ->
                if (user?.avatarFrame?.rscUrl == frame.rscUrl) {
                    view.getAvatarFrameImage().setImageDrawable(drawable)
                }
            })
    }

}
