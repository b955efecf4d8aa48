/*
 * Renders one microphone seat of a video party room: bind takes a seat record and spreads it over
 * the name, role tag, income badge, avatar, seat-role icon, speaking animation, video effect slot,
 * mute icon and level. Several setters keep a data-class snapshot of what they last drew
 * (avatarState, levelState, topStartTag, income) and return early when the new value is equal, so
 * repeated binds with unchanged data redraw nothing. Avatar loads are asynchronous, so the current
 * AvatarState is also stored as a view tag that late callbacks check before drawing. Click
 * handlers and updateVolume read currentInfo, so they only act once bind has run, while RTC volume
 * samples can also arrive through updateVolume on their own.
 */
package com.normetra.app.live.widget

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.design.component.text.DtTextView
import com.normetra.app.live.diagnostics.MessageFilter
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.app.live.live.data.QuataTixUserInfo
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper
import app.role.isAnchorKey
import app.userdata.EventResult
import app.events5.EventBus
import holder.ValueHolder
import app.image.ImageLoader
import io.agora.rtc2.IRtcEngineEventHandler
import app.logging.AppLogger
import app.live.model4.RankEntry
import model.VideoDatingConfig
import app.monitor.Analytics
import app.live.rtc.VideoSlot
import app.data.UserSession
import app.settings2.PrefStore
import output.StringFieldPrinter
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.Logger2
import util.StringDecoder
import app.util3.ViewClicks

/**
 * Property initializers and the two init blocks run in declaration order, so the inflate block
 * must stay above the findViewById properties.
 */
class RoomVideoPartyMicRegionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayoutWrapper(context, attrs, defStyleAttr) {

    // Inflate before the views below are looked up
    init {
        // Passing this with attach set to true adds the inflated children directly to this view,
        // which is what lets the findViewById calls below find them.
        InflaterProvider.from(context).inflate(R.layout.mcu, this, true)
    }

    /**
     * findViewById gives a platform type, so assigning it to these non-null properties throws
     * during construction if an id is missing from the layout.
     */
    private val incomeText: DtTextView = findViewById(R.id.jel)
    private val seatRoot: View = findViewById(R.id.jtx)
    private val effectContainer: FrameLayout = findViewById(R.id.kq3)
    private val speakingAnimation: LottieAnimationView = findViewById(R.id.ief)
    private val effectView: AnimEffectView = findViewById(R.id.iwk)
    private val micNameText: DtTextView = findViewById(R.id.jek)
    private val roleIcon: ImageView = findViewById(R.id.i24)
    private val roleText: DtTextView = findViewById(R.id.i25)
    private val avatarView: AvatarImageView = findViewById(R.id.ktf)
    private val seatRoleIcon: ImageView = findViewById(R.id.kzo)
    private val micStatusIcon: ImageView = findViewById(R.id.ktg)
    /**
     * These snapshots hold the last values drawn; income also lets setIncome reject updates older
     * than the one on screen.
     */
    private var avatarState: AvatarState? = null
    private var levelState: LevelState? = null
    private var topStartTag: RoleTag? = null
    private var income: RankEntry? = null
    /**
     * Null until the first bind; while null, taps reach no listener and updateVolume hides the
     * speaking animation.
     */
    var currentInfo: QuataTixUserInfo? = null
    /**
     * Kept so bind can replay the last sample, and cleared by bind when its uid, as a string,
     * differs from the seat's uid so a previous occupant's volume isn't shown.
     */
    var currentVolumeInfo: IRtcEngineEventHandler.AudioVolumeInfo? = null
    /**
     * After bind this holds the seat's micId, not the index argument, and it is also the rank
     * shown in the role tag.
     */
    var currentIndex: Int = 0
    var onGemClickListener: ((QuataTixUserInfo) -> Unit)? = null
    var onBeanClickListener: ((QuataTixUserInfo) -> Unit)? = null
    var onAvatarClickListener: ((QuataTixUserInfo) -> Unit)? = null

    init {
        val income = incomeText
        // Each tap disables the badge for 600 ms to swallow repeats; the callback is chosen by
        // micIncomeInfo.type, and any other type, such as a gift-score badge, fires nothing.
        income.setOnClickListener {
            income.isClickable = false
            currentInfo?.let { cur ->
                val inc = cur.micIncomeInfo
                if (inc != null) {
                    if (inc.type == VideoDatingConfig.WIN_GEM.getType()) {
                        onGemClickListener?.invoke(cur)
                    } else if (inc.type == VideoDatingConfig.GOLDEN_BEANS.getType()) {
                        onBeanClickListener?.invoke(cur)
                    }
                }
            }
            // Runs whether or not a callback fired, so the badge becomes clickable again in every
            // case.
            income.postDelayed({ income.isClickable = true }, 600L)
        }

        // Taps anywhere on the seat are debounced by ViewClicks and go to onAvatarClickListener
        // with the bound record.
        ViewClicks.setDebouncedClick(this) {
            currentInfo?.let { cur ->
                onAvatarClickListener?.invoke(cur)
            }
        }

        setBackgroundColor(context.getColor(R.color.cs2))
    }

    /**
     * Loads the occupant image for a state that setMicAvatar has already cached. An owner's empty
     * seat uses loadImage with R.mipmap.mcz as holder and skips the listener path. Otherwise the
     * first listener sets fallback images and the second shows the loaded drawable; both re-read
     * the R.id.icn tag and only draw when state.userId still matches, so a slow load for an
     * earlier occupant cannot overwrite the current one.
     */
    private fun setAvatar(state: AvatarState) {
        avatarView.setTag(R.id.icn, state)
        val isOwnerEmpty = state.isOwnerEmpty
        val userId = state.userId

        if (isOwnerEmpty) {
            avatarView.loadImage(userId, ValueHolder(R.mipmap.mcz))
            return
        }
        ImageLoader.loadWithListeners(
            avatarView.context,
            avatarView.getAvatarImage(),
            userId,
            {
                // The cast relies on the tag holding an AvatarState, which setAvatar writes at its
                // start.
                val viewTag = avatarView.getTag(R.id.icn) as AvatarState
                val logTag = StringDecoder.decode("RiaiieVrRVmtgoPodcoeowieMny")
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("odecuolS=aindtismFa aLt"))
                StringFieldPrinter.appendString(builder, state.status, " a=rvlratUa")
                MessageFilter.appendAndLog(builder, state.userId, Logger2, logTag)
                if (state.userId != viewTag.userId) {
                    // The seat now shows another user; this result is dropped.
                } else if (state.status == "empty" || state.status == "taken") {
                    avatarView.setImageResource(R.mipmap.mcz)
                    applyAvatarFrame(viewTag)
                } else if (state.status == "lock") {
                    avatarView.setImageResource(R.mipmap.na4)
                } else if (state.role == "user") {
                    avatarView.setImageResource(R.mipmap.na5)
                } else {
                    avatarView.setImageResource(R.mipmap.na6)
                }
            },
            { drawable: Drawable ->
                val viewTag = avatarView.getTag(R.id.icn) as AvatarState
                if (state.userId == viewTag.userId) {
                    avatarView.getAvatarImage().setImageDrawable(drawable)
                    applyAvatarFrame(viewTag)
                }
            }
        )
    }

    /**
     * Skips an equal LevelState; otherwise passes the level, PrefStore.getRetryCount() and the
     * isAnchorKey result for the tag to setLevel.
     */
    private fun setDisplayLevel(z: LevelState) {
        if (levelState == z) return
        levelState = z
        avatarView.setLevel(
            z.level,
            PrefStore.getRetryCount(),
            isAnchorKey(z.tag)
        )
    }

    private fun setMicName(name: String?) {
        // Comparing as strings keeps an unchanged name from resetting the text; a null name still
        // calls setText when the view holds text.
        if (micNameText.getText() != null && micNameText.getText().toString() == name) return
        micNameText.setText(name)
    }

    private fun setMicStatus(info: QuataTixUserInfo?) {
        // The mute icon shows only for soundStatus "off"; null info or any other status hides it.
        micStatusIcon.isVisible = info?.soundStatus == "off"
    }

    /**
     * Video seats hide the icon first. Only an empty seat whose role is not owner shows it,
     * choosing the anchor or user image by seatRole and clearing the image for any other value;
     * null info reaches the hide branch.
     */
    private fun setSeatRole(info: QuataTixUserInfo?) {
        if (info?.videoStatus == "on") {
            ViewHelper.hideView(seatRoleIcon)
            return
        }

        if (info?.micStatus == "empty" && info.role != "owner") {
            ViewHelper.showView(seatRoleIcon)
            val role = info.seatRole
            if (role == "anchor") {
                seatRoleIcon.setImageResource(R.mipmap.m0l)
            } else if (role == "user") {
                seatRoleIcon.setImageResource(R.mipmap.m0j)
            } else {
                seatRoleIcon.setImageDrawable(null)
            }
        } else {
            ViewHelper.hideView(seatRoleIcon)
        }
    }

    /**
     * Owner and manager show an icon; any other role, null included, hides the icon and shows the
     * rank as text, so RoleTag("user", 3) shows "3". An equal tag returns at once.
     */
    private fun setTopStartTag(sP: RoleTag) {
        if (topStartTag == sP) return
        topStartTag = sP

        val iconRes = when {
            sP.role == "owner" -> R.mipmap.mzi
            sP.role == "manager" -> R.mipmap.mzc
            else -> null
        }

        roleIcon.isVisible = iconRes != null
        roleText.isVisible = iconRes == null

        if (iconRes != null) {
            roleIcon.setImageResource(iconRes)
        } else {
            roleText.setText(sP.rank.toString())
        }
    }

    /**
     * Draws the frame only when canWear returns true: svga frames go to showSvga, mp4 frames are
     * logged and the frame reset, and any other type is loaded as an image, the first listener
     * resetting the frame and the second showing the drawable.
     */
    private fun applyAvatarFrame(viewTag: AvatarState) {
        val frame = viewTag.frame

        if (frame?.canWear() == true) {
            when (frame.rscType) {
                "svga" -> avatarView.showSvga(
                    frame.rscUrl,
                    frame.rscType
                )
                "mp4" -> {
                    Logger2.warn(
                        StringDecoder.decode("RiaiieVrRVmtgoPodcoeowieMny"),
                        StringDecoder.decode("lvF src=aatoTarotptn ompd yeeprausAr") + frame.rscType
                    )
                    avatarView.resetFrame()
                }
                else -> {
                    avatarView.clearAvatarFrame()
                    ImageLoader.loadWithListeners(
                        avatarView.context,
                        avatarView.getAvatarFrameImage(),
                        frame.rscUrl,
                        { avatarView.resetFrame() },
                        { drawable: Drawable -> avatarView.getAvatarFrameImage().setImageDrawable(drawable) }
                    )
                }
            }
        } else {
            // A missing or unwearable frame resets the frame.
            avatarView.resetFrame()
        }
    }

    /** Plays an emoji over the seat; one the user sent replaces an emoji still playing. */
    fun playEmoji(url: String?, replacePlaying: Boolean) {
        if (replacePlaying && effectView.playing) effectView.stopCurrent()
        // The url's hashCode string is passed as the key next to the url; a null url passes a null
        // key.
        effectView.startPlayback(1, url?.hashCode()?.toString(), url, false)
    }

    /**
     * Shows or removes the video surface for the seat; seatRoot follows videoStatus "on", and
     * effectContainer's tag records which uid the surface was set up for.
     */
    fun updateEffect(info: QuataTixUserInfo, force: Boolean) {
        seatRoot.isVisible = info.videoStatus == "on"

        if (info.videoStatus == "on") {
            val uid = info.uid

            // Refresh unless the same uid is already shown, or when forced
            val shouldUpdate = force || (!(effectContainer.isVisible && effectContainer.tag == uid) && !uid.isNullOrEmpty())
            // For example, rebinding uid "42" while the container is visible and tagged "42"
            // returns here, as does a null or empty uid, unless force is set.
            if (!shouldUpdate) return

            effectContainer.tag = uid
            ViewHelper.showView(effectContainer)

            Logger2.log(
                StringDecoder.decode("RiaiieVrRVmtgoPodcoeowieMny"),
                StringDecoder.decode("heedloai:ddiunv  ") + uid
            )

            // The effect type depends on whether the uid matches the session user; this request
            // carries effectContainer and true, while reportEffect sends null and false.
            val effectType = if (AppLogger.matchesName(UserSession, uid)) {
                StringDecoder.decode("cavmraerweepi_")
            } else {
                StringDecoder.decode("reetovom_dei")
            }
            EventBus.postRequest(EventResult(94208, VideoSlot(effectType, info.getUidInt(), effectContainer, true, 0, 16)))

            // Playback is reported only when the seat holds the saved session uid.
            if (info.uid == UserSession.getSavedUid()) {
                Analytics.reportPlayback(
                    0L,
                    StringDecoder.decode("can_meparoe"),
                    StringDecoder.decode("ssesccu")
                )
            }
        } else {
            // Removal runs only when the container was showing or force is set, so repeated
            // non-video binds do nothing.
            val shouldReset = effectContainer.isVisible || force
            if (!shouldReset) return

            // Clearing the tag lets the next video bind for the same uid pass the shouldUpdate
            // check.
            effectContainer.tag = null
            ViewHelper.hideView(effectContainer)

            Logger2.log(
                StringDecoder.decode("RiaiieVrRVmtgoPodcoeowieMny"),
                StringDecoder.decode("hv iddi:o eeidu") + info.uid
            )

            // reportEffect takes a numeric uid, so a null or empty uid skips it.
            if (!info.uid.isNullOrEmpty()) {
                reportEffect(info.getUidInt())
            }
        }
    }

    /**
     * The sample is stored even when not shown. Video seats never show the speaking animation; on
     * other seats it plays while soundStatus is "on" and volume is above 0.
     */
    fun updateVolume(volumeInfo: IRtcEngineEventHandler.AudioVolumeInfo?) {
        currentVolumeInfo = volumeInfo
        val volumeAnim = speakingAnimation

        if (currentInfo?.videoStatus == "on") {
            resetVolumeAnimation(volumeAnim)
            return
        }

        val soundStatus = currentInfo?.soundStatus
        if (soundStatus == "on") {
            if (volumeInfo != null && volumeInfo.volume > 0) {
                // Restarts only when stopped or hidden, so frequent samples don't restart a
                // running animation.
                if (!volumeAnim.isAnimating() || volumeAnim.getVisibility() != View.VISIBLE) {
                    volumeAnim.setVisibility(View.VISIBLE)
                    volumeAnim.playAnimation()
                }

                // Drops any pending hide listener left by an earlier silent sample, since the seat
                // is speaking again.
                volumeAnim.removeAllAnimatorListeners()
            } else {
                // When silence arrives mid-animation on a taken seat, hiding waits for the cycle's
                // end or next repeat instead of cutting it off; in every other silent case it
                // hides at once.
                val shouldResetAfter = (volumeAnim.isAnimating() && currentInfo?.micStatus == "taken")

                if (shouldResetAfter) {
                    // Let the running animation finish before hiding it
                    volumeAnim.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            resetVolumeAnimation(volumeAnim)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {
                            resetVolumeAnimation(volumeAnim)
                        }
                    })
                } else {
                    resetVolumeAnimation(volumeAnim)
                }
            }
        } else {
            resetVolumeAnimation(volumeAnim)
        }
    }

    /**
     * currentInfo is set first because updateVolume and the click handlers read it and setIncome
     * writes the rank back into it; volume is replayed after the avatar and seat role are set.
     */
    fun bind(info: QuataTixUserInfo, index: Int) {
        currentInfo = info

        if (currentVolumeInfo?.uid?.toString() != info.uid) {
            currentVolumeInfo = null
        }

        setMicName(info.micSeatUserInfo?.nickname)
        currentIndex = info.micId

        setTopStartTag(
            RoleTag(info.role, currentIndex)
        )

        setIncome(info.micIncomeInfo)
        setMicAvatar(info)
        setSeatRole(info)
        updateVolume(currentVolumeInfo)
        updateEffect(info, false)
        setMicStatus(info)
        setDisplayLevel(
            LevelState(
                info.displayLevel,
                info.uType ?: StringDecoder.decode("")
            )
        )
    }

    /**
     * Rejects an older update: with previous extraTime 200 and new 150 it returns with nothing
     * changed, while a null time on either side lets the update apply.
     */
    fun setIncome(rank: RankEntry?) {
        val prev = income
        val prevTime = prev?.extraTime
        val currentTime = rank?.extraTime

        if (currentTime != null && prevTime != null && prevTime > currentTime) {
            return
        }

        income = rank
        currentInfo?.micIncomeInfo = rank

        // Type 0, any type above GET_GIFT_SCORE, or a null rank hides the badge, after the cache
        // and currentInfo were already updated.
        if (rank == null || rank.type == 0 || rank.type > VideoDatingConfig.GET_GIFT_SCORE.getType()) {
            incomeText.isVisible = false
            return
        }

        incomeText.isVisible = true
        incomeText.setText(rank.getNumText())

        // The two gift-score types switch to their second icon only when checked is set and num is
        // above 0.
        val iconRes = when {
            rank.type == VideoDatingConfig.WIN_GEM.getType() -> R.mipmap.mze
            rank.type == VideoDatingConfig.GOLDEN_BEANS.getType() -> R.mipmap.mzb
            rank.type == VideoDatingConfig.SEND_GIFT_SCORE.getType() -> {
                if (rank.checked && rank.num > 0) R.mipmap.nbv else R.mipmap.nbx
            }
            rank.type == VideoDatingConfig.GET_GIFT_SCORE.getType() -> {
                if (rank.checked && rank.num > 0) R.mipmap.nc7 else R.mipmap.nc3
            }
            else -> null
        }

        // A type in range with no icon here keeps the compound drawable set by an earlier call.
        if (iconRes != null) {
            incomeText.setCompoundDrawablesWithIntrinsicBounds(
                AppResources.getDrawable(iconRes),
                null,
                null,
                null
            )
        }
    }

    /**
     * Video seats hide the avatar with INVISIBLE, keeping its space, and return before the cache
     * check, so avatarState keeps the value from the last non-video bind.
     */
    fun setMicAvatar(info: QuataTixUserInfo?) {
        if (info?.videoStatus == "on") {
            avatarView.setVisibility(View.INVISIBLE)
            return
        }

        avatarView.setVisibility(View.VISIBLE)

        val avatarUrl = info?.micSeatUserInfo?.avatarUrl
        val frame = info?.micSeatUserInfo?.avatarFrame
        val micStatus = info?.micStatus
        val isOwnerEmpty = info?.role == "owner" && info.micStatus == "empty"
        val seatRole = info?.seatRole

        val newState = AvatarState(avatarUrl, frame, micStatus, isOwnerEmpty, seatRole)
        // The snapshot combines url, frame, micStatus, the owner-empty flag and seatRole; an equal
        // snapshot skips all reloading.
        if (avatarState == newState) return

        avatarState = newState
        // Written before any load so setAvatar's callbacks compare against this newest state.
        avatarView.setTag(R.id.icn, newState)

        // micStatus is matched against decoded constants: the first loads the occupant, the second
        // shows R.mipmap.na4, the third loads only when isOwnerEmpty, and any other value, null
        // included, gets the seatRole placeholder.
        when (micStatus) {
            StringDecoder.decode("taenk") -> setAvatar(newState)
            StringDecoder.decode("lock") -> avatarView.setImageResource(R.mipmap.na4)
            StringDecoder.decode("emtyp") -> {
                if (isOwnerEmpty) {
                    setAvatar(newState)
                } else {
                    if (seatRole == "user") {
                        avatarView.setImageResource(R.mipmap.na5)
                    } else {
                        avatarView.setImageResource(R.mipmap.na6)
                    }
                }
            }

            else -> {
                if (seatRole == "user") {
                    avatarView.setImageResource(R.mipmap.na5)
                } else {
                    avatarView.setImageResource(R.mipmap.na6)
                }
            }
        }
    }

    /**
     * Compared by data-class equality in setMicAvatar and kept as the R.id.icn tag for the
     * stale-callback checks in setAvatar.
     */
    data class AvatarState(
        val userId: String?,
        val frame: BagResItem?,
        val status: String?,
        val isOwnerEmpty: Boolean,
        val role: String?
    )

    /**
     * Equality of this pair decides whether setDisplayLevel redraws.
     */
    data class LevelState(
        val level: Int,
        val tag: String
    )

    /**
     * Equality of role and rank decides whether setTopStartTag redraws.
     */
    data class RoleTag(
        val role: String?,
        val rank: Int
    )

    companion object {

        /**
         * Listeners are removed before cancelling so the hide listener added in updateVolume,
         * which calls this method itself, is not run by the cancel.
         */
        private fun resetVolumeAnimation(speakingAnimation: LottieAnimationView) {
            speakingAnimation.removeAllAnimatorListeners()
            speakingAnimation.cancelAnimation()
            speakingAnimation.setVisibility(View.INVISIBLE)
        }

        /**
         * Sends the same request id as updateEffect but with no container and false; the session
         * check compares against getUidNumber, while updateEffect matches the uid string.
         */
        fun reportEffect(value: Int) {
            val effectType = if (value == UserSession.getUidNumber()) {
                StringDecoder.decode("cavmraerweepi_")
            } else {
                StringDecoder.decode("reetovom_dei")
            }
            EventBus.postRequest(
                EventResult(
                    94208,
                    VideoSlot(effectType, value, null, false, 0, 16)
                )
            )
        }
    }
}
