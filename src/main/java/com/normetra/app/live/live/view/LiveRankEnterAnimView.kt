/*
 * Shows queued entry announcements one at a time. playNext takes a UserProfile6 from the queue and
 * drops repeats shown too recently. playItem then starts a banner (a png in avatarImage or an
 * effect in imageEffectView) with the container sliding in and out through animatorSet, plus a
 * name effect in nameEffectView, and the rank badge in badgeEffectView follows once that effect is
 * ready. The next item waits for both the slide and the name effect: animatorListener sets
 * animationFinished, effectListener sets pendingEnter, and whichever runs second clears
 * isAnimating and calls playNext. The slide animators and both listeners are set up on the first
 * onSizeChanged.
 */
package com.normetra.app.live.live.view

import app.data.UserSession
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.FansInfo
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.image.ImageLoader
import logging.LogHelper
import app.live.model4.UserProfile6
import app.settings2.PrefStore
import app.live.support.RankIcons
import app.logging.AppLogger
import app.text.span.DrawableSpan
import app.util.StringFieldAppender
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.util3.AppResources
import app.util3.LevelConfigs
import app.util3.Logger2
import util.TextCodec.unscramble
import viewext.setMargins
import java.util.HashMap
import java.util.LinkedList

class LiveRankEnterAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayoutWrapper(context, attrs, defStyleAttr) {

    val contentView: View = InflaterProvider.from(context)
        .inflate(R.layout.m5y, this, true)
    val container: ConstraintLayout = contentView.findViewById(R.id.k9t)
    val nameEffectView: AnimEffectView = contentView.findViewById(R.id.l1t)
    val imageEffectView: AnimEffectView = contentView.findViewById(R.id.k7z)
    val avatarImage: ImageView = contentView.findViewById(R.id.k70)
    val nameText: TextView = contentView.findViewById(R.id.j6y)
    val badgeEffectView: AnimEffectView = contentView.findViewById(R.id.l1r)
    /**
     * Items wait here in arrival order; playNext polls from the head and onDetachedFromWindow
     * empties it.
     */
    val queue = LinkedList<UserProfile6>()
    val animatorSet = AnimatorSet()
    /**
     * Holds the slide-in, offset and slide-out animators in that order; null until the first
     * onSizeChanged, after which size changes only retarget them.
     */
    private var slideAnims: List<ObjectAnimator>? = null
    /**
     * True from playItem until the current item is done; while true, playNext returns at once.
     */
    var isAnimating = false
    var currentItem: UserProfile6? = null
    /**
     * Epoch seconds, as Int, when each uid last started playing; playNext uses it to drop repeats
     * inside the configured gap.
     */
    val lastShownTimes = HashMap<String?, Int>()
    /**
     * Join flag for the slide: set by animatorListener when the slide ends, or set up front by
     * playItem when the item has no banner and so no slide.
     */
    var animationFinished = false
    /**
     * Join flag for the name effect: set by effectListener.onStopped and reset to false by
     * playItem.
     */
    var pendingEnter = false

    init {
        Logger2.d(unscramble("deiw-vq"), unscramble("rio=woVet") + rootView)
        // The container starts hidden; playItem shows it and animatorListener hides it again.
        UiUtils.setVisibleIfTrue(container, false)
        UiUtils.setVisibleIfTrue(contentView, true)
        lastShownTimes.clear()
    }

    fun playNext() {
        if (isAnimating || queue.isEmpty()) return
        val item = queue.poll() ?: return
        if (lastShownTimes.containsKey(item.uid)) {
            // Gap in seconds from preferences; with the default 0, now - lastShown < 0 never holds
            // unless the clock went back, so nothing is skipped.
            val gapSeconds = PrefStore.prefs.getInt(unscramble("ul_cceeeo_feetsfrsel_dvn"), 0)
            val now = (System.currentTimeMillis() / 1000).toInt()
            val lastShown = lastShownTimes[item.uid]!!
            // Example: gap 30, last shown at 1000, now 1020: 20 < 30, so the item is dropped
            // unless AppLogger.matchesName returns true for it.
            if (now - lastShown < gapSeconds) {
                if (!AppLogger.matchesName(UserSession, item.uid))
                {
                    // The dropped item is not requeued; the recursion moves on, one stack frame
                    // per skipped item, and stops on an empty queue.
                    playNext()
                    return
                }
            }
        }
        playItem(item)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The queue is emptied before cancel(): cancelling a running AnimatorSet delivers
        // onAnimationEnd, and animatorListener may call playNext, which then finds nothing to
        // play.
        queue.clear()
        animatorSet.cancel()
        currentItem = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The slide distances depend on measuredWidth, so they are updated on every size change.
        animatorSet.cancel()
        // When the animators already exist, only the width-based values of the first and third are
        // replaced and the method returns, so the listeners below are attached just once.
        slideAnims?.let {
            it[0].setFloatValues(measuredWidth.toFloat(), 0f)
            it[2].setFloatValues(-20f, -measuredWidth.toFloat())
            return
        }
        // Timeline after start(): anim1 runs from measuredWidth to 0 during 0–200 ms, anim2 waits
        // 1100 ms then goes 0 to -20 during 1100–1550 ms, and anim3 goes to -measuredWidth during
        // 1550–1750 ms, so one slide lasts 1750 ms.
        val anim1: ObjectAnimator = ObjectAnimator.ofFloat(container, unscramble("tlnsXtnaaori"), measuredWidth.toFloat(), 0f).apply {
            duration = 200L
        }
        val anim2: ObjectAnimator = ObjectAnimator.ofFloat(container, unscramble("tlnsXtnaaori"), 0f, -20f).apply {
            duration = 450L
        }
        val anim3: ObjectAnimator = ObjectAnimator.ofFloat(container, unscramble("tlnsXtnaaori"), -20f, -measuredWidth.toFloat()).apply {
            duration = 200L
        }
        animatorSet.play(anim1)
        animatorSet.play(anim2).after(1100L)
        animatorSet.play(anim3).after(anim2)
        animatorSet.addListener(animatorListener)
        // nameEffectView reports onReady and onStopped only once this listener is attached on the
        // first size change.
        nameEffectView.setListener(effectListener)
        slideAnims = listOf(anim1, anim2, anim3)
    }

    val animatorListener = object : Animator.AnimatorListener {
        // Ends the slide half of the join. It also runs when the set is cancelled, and playItem
        // calls it directly when a png banner fails to load.
        override fun onAnimationEnd(animation: Animator) {
            val tag = unscramble("LatiwnriRAineeeVmvEnk")
            val builder = StringBuilder()
            builder.append(unscramble("omniAienosisAEannnndimiC=rthia Fd"))
            StringFieldAppender.appendBooleanAndText(builder, pendingEnter, " vii=eFeeiindmLhssAnl")
            LogHelper.logWithSuffix(builder, animationFinished, Logger2, tag)
            UiUtils.setVisibleIfTrue(container, false)
            imageEffectView.stopCurrent()
            animationFinished = true
            // If the name effect already stopped, this is the second finisher and the queue
            // advances; otherwise onStopped advances it later.
            if (pendingEnter) {
                isAnimating = false
                playNext()
            }
        }

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    val effectListener = object : AnimEffectView.AnimListener {
        // The badge is shown only for items with entryCarRankInfo. It plays three sources: the
        // avatar with a mipmap fallback, the level icon, and one white 25f text line built from
        // rank date, rank name, rank number and nickname.
        override fun onReady() {
            currentItem?.let { item ->
                UiUtils.setVisibleIfTrue(badgeEffectView, item.entryCarRankInfo != null)
                val rankInfo = item.entryCarRankInfo
                if (rankInfo != null) {
                    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.WHITE
                        textSize = 25f
                    }
                    badgeEffectView.startPlayback(
                        1,
                        (item.entryCarBannerUrl?.hashCode() ?: 0).toString(),
                        item.entryCarBannerUrl,
                        false,
                        *arrayOf(
                            AnimEffectView.UrlMediaSource(unscramble("tx"), item.avatarUrl ?: unscramble(""), R.mipmap.mcz, true),
                            AnimEffectView.MediaSource2.MediaSourceFactory.create3(unscramble("lv"), LevelConfigs.iconUrl(item.getDisplayLevel(), item.isSpecialUserType)),
                            AnimEffectView.TextMediaSource(unscramble("txet"), "${rankInfo.date} ${rankInfo.rankName}${unscramble(" TOP")}${rankInfo.rank} ${item.nickname}${unscramble(" eemdri nohtoo j")}", textPaint, Layout.Alignment.ALIGN_NORMAL, 1)
                        )
                    )
                }
            }
        }

        override fun onStopped() {
            // pendingEnter has just been set true, so the check below depends on animationFinished
            // alone.
            pendingEnter = true
            val tag = unscramble("LatiwnriRAineeeVmvEnk")
            val builder = StringBuilder()
            builder.append(unscramble("cit ip rFhrirmeCmennntAiAeosnmneiLCnamsoiA=aidels"))
            StringFieldAppender.appendBooleanAndText(builder, pendingEnter, " vii=eFeeiindmLhssAnl")
            LogHelper.logWithSuffix(builder, animationFinished, Logger2, tag)
            if (pendingEnter && animationFinished) {
                isAnimating = false
                playNext()
            }
        }

        override fun onLoading() {}
        override fun onError() {}
    }

    fun playItem(item: UserProfile6) {
        // The time is taken when playing starts, so the repeat gap in playNext counts from the
        // start of the last showing.
        lastShownTimes[item.uid] = (System.currentTimeMillis() / 1000).toInt()
        isAnimating = true
        currentItem = item
        UiUtils.setVisibleIfTrue(container, true)

        // Without dressEntryBanner, this item starts no banner, no rank text and no slide.
        if (item.dressEntryBanner) {
            // A "png" banner is a still image loaded into avatarImage; any other type plays in
            // imageEffectView.
            if (item.entryBannerRscType == "png") {
                UiUtils.setVisibleIfTrue(imageEffectView, false)
                UiUtils.setVisibleIfTrue(avatarImage, true)
                ImageLoader.loadImage(
                    context, avatarImage, item.entryBannerRscUrl,
                    configurer = { it.skipMemoryCache(true) },
                    listener = object : ImageLoader.ImageLoadListener {
                        override fun onResourceReady2(resource: Drawable, dataSource: DataSource?) {
                            bindRankText(nameText, item)
                            // For png banners the slide starts only after the image has loaded. If
                            // the load fails, the slide is treated as ended.
                            animatorSet.start()
                        }

                        override fun onLoadFailed2(e: GlideException?) {
                            animatorListener.onAnimationEnd(animatorSet)
                        }
                        override fun onLoadCleared2() {}
                    }
                )
            } else {
                UiUtils.setVisibleIfTrue(imageEffectView, true)
                UiUtils.setVisibleIfTrue(avatarImage, false)
                // Here the slide starts at once, without waiting for the effect to load.
                imageEffectView.startPlayback(1, item.entryBannerId ?: unscramble(""), item.entryBannerRscUrl, false)
                bindRankText(nameText, item)
                animatorSet.start()
            }
        }

        Logger2.d(unscramble("LatiwnriRAineeeVmvEnk"), "${unscramble("pafynC=i oarl")}${item}")

        // With dressEntryCar the item stays active until nameEffectView stops; without it,
        // isAnimating is cleared and playNext runs right away instead of waiting for onStopped.
        if (item.dressEntryCar) {
            nameEffectView.startPlayback(2, item.entryCarId ?: unscramble(""), item.entryCarRscType, false)
        } else {
            isAnimating = false
            playNext()
        }

        // Both join flags are reset for the new item after its effects have been started; without a
        // banner no slide runs, so the slide counts as finished.
        animationFinished = !item.dressEntryBanner
        pendingEnter = false
    }

    fun setScale(scale: Float) {
        // The container and the badge are scaled by the same factor, and the container also gets
        // -12 dp margins through setMargins.
        container.scaleX = scale
        container.scaleY = scale
        container.setMargins(UiUtils.dpToPxFloat(-12).toInt())
        badgeEffectView.scaleX = scale
        badgeEffectView.scaleY = scale
        Logger2.d(unscramble("LatiwnriRAineeeVmvEnk"), "${unscramble("saceeel=scS lta")}${scale}")
    }

    companion object {
        @JvmStatic
        fun bindRankText(textView: TextView, userInfo: UserProfile6) {
            // Returns without touching the view when its context is no longer usable; the image
            // callbacks below check again because they run later.
            if (ActivityUtils.isContextInvalid(textView.context)) return

            val sb = SpannableStringBuilder()
            val userRankIcons = RankIcons.getRankIcons(userInfo.uid ?: unscramble(""))
            val index: Int
            val fansInfo: FansInfo? = userInfo.memberInfo
            val fansUrl = fansInfo?.memberIcon
            // The fans icon reserves two leading characters, so index starts at 2. When the icon
            // arrives it becomes a 12x12 dp span on character 0, and the text is reassigned so the
            // view shows the updated builder.
            if (fansInfo != null && fansUrl != null) {
                index = 2
                sb.append(unscramble("  "))
                Glide.with(textView).`as`(Drawable::class.java).load(fansUrl)
                    .into(object : CustomTarget<Drawable>() {

                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            if (ActivityUtils.isContextInvalid(textView.context)) return
                            resource.setBounds(0, 0, UiUtils.dpToPxInt(12), UiUtils.dpToPxInt(12))
                            sb.setSpan(DrawableSpan(resource), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            textView.text = sb
                        }
                    })
            } else {
                index = 0
            }
            var index2 = index
            // Each rank icon that resolves to a drawable adds two characters and spans the first,
            // scaled to 66% of its intrinsic size. Example: with the fans icon and two rank icons,
            // spans cover 2–3 and 4–5 and index2 ends at 6. Missing drawables add nothing.
            for (rankIcon in userRankIcons) {
                val rankDrawable = ResourcesCompat.getDrawable(textView.resources, rankIcon, null)
                if (rankDrawable != null) {
                    rankDrawable.setBounds(0, 0, (rankDrawable.intrinsicWidth * 0.66f).toInt(), (rankDrawable.intrinsicHeight * 0.66f).toInt())
                    val imageSpan = DrawableSpan(rankDrawable)

                    sb.append(unscramble("a "))
                    sb.setSpan(imageSpan, index2, index2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    index2 += 2
                }
            }

            val levelDrawable = LevelConfigs.iconDrawable(userInfo.getDisplayLevel(), userInfo.isSpecialUserType)
            // The level icon adds one character at its intrinsic size; in the example above it
            // spans 6–7 and index2 becomes 7.
            if (levelDrawable != null) {
                levelDrawable.setBounds(0, 0, levelDrawable.intrinsicWidth, levelDrawable.intrinsicHeight)
                val levelSpan = DrawableSpan(levelDrawable)
                sb.append(unscramble("a"))
                sb.setSpan(levelSpan, index2, index2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                index2 += 1
            }
            // The span range index2+1 to index2+2 is fixed before the text is appended; the icon
            // loads asynchronously at 25x12 dp and reassigns the text when ready.
            userInfo.intimacyRelationInfo?.icon?.let { icon ->
                val cpStart = index2 + 1
                sb.append(unscramble(" "))
                val cpEnd = index2 + 2
                sb.append(unscramble("_ "))
                Glide.with(textView).`as`(Drawable::class.java).load(icon)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            if (ActivityUtils.isContextInvalid(textView.context)) return
                            resource.setBounds(0, 0, UiUtils.dpToPxInt(25), UiUtils.dpToPxInt(12))
                            sb.setSpan(DrawableSpan(resource), cpStart, cpEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            textView.text = sb
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }

            // The nickname and a string resource close the text, which is set now with the icons
            // ready so far; the async loads above update the same builder later.
            sb.append(" ${userInfo.nickname} ${AppResources.getAppString(R.string.teg)}")
            textView.text = sb
        }
    }
}
