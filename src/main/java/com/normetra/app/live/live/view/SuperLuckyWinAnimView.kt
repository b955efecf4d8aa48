/*
 * Shows up to two win panels, at positions 0 and 1. Each panel is an inflated copy of one layout
 * with a multiplier number, a win animation, a looping effect and a lazily built scale animator.
 * showPanel sets the number's margin by win size and makes the container visible. It then styles
 * the number on the panel's first show, centers the container on a screen point and starts the win
 * animation, the 1.6-to-1.0 scale and the effect. hidePanel acts only on a visible container: it
 * cancels the scale, stops the win animation and hides the container.
 */
package com.normetra.app.live.live.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.live.match2.ChatController
import app.live.match2.ChatListener
import app.settings2.PrefStore
import app.storage.UiUtils
import app.support.Analytics
import app.ui.handler.WeakHandler
import app.ui2.ViewHelper
import app.ui2.setMargins
import app.util3.AppUtils
import app.util3.AudioFilePlayer
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.helper.AppResourceUtils
import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.lib_commons.widget.MultiScrollNumberTextView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import com.opensource.svgaplayer.SVGAImageView
import app.util.isValidPosition
import logging.LogHelper
import app.support.LogText
import app.util.StringFieldAppender
import app.numfmt.IntFieldAppender
import com.normetra.app.live.diagnostics.MessageFilter
/**
 * 超级幸运中奖动画视图
 * 管理两个位置的奖励展示动画
 */
class SuperLuckyWinAnimView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayoutWrapper(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Property initializers run in declaration order, so both panels are inflated and attached
     * during construction, primary first.
     */
    val primaryViews = inflateViews()
    val secondaryViews = inflateViews()
    private val handler = WeakHandler<SuperLuckyWinAnimView>(MessageHandler, this)

    /**
     * References into one inflated panel: container is what gets shown, hidden and moved,
     * numberText shows the multiplier, svgaView plays the win animation and effectView plays the
     * shared effect.
     */
    data class LayoutViews(
        val root: View,
        val container: ViewGroup,
        val numberText: MultiScrollNumberTextView,
        val svgaView: AnimEffectView,
        val effectView: AnimEffectView
    )

    /**
     * Panel size in pixels, read only by positionGroup to center the container; at 2 px per dp it
     * would be 600 by 488, giving a center offset of 300 by 244.
     */
    val animWidth = UiUtils.dpToPxInt(300)
    val animHeight = UiUtils.dpToPxInt(244)
    /**
     * Bottom margin for the number: normalSize for ordinary wins, bigSize when isBigWon is true.
     */
    val normalSize = UiUtils.dpToPxInt(42)
    val bigSize = UiUtils.dpToPxInt(28)

    // The number style is applied only on the first show of each panel
    var primaryInitialized = true
    var secondaryInitialized = true

    /**
     * Built on the first read of scaleAnimator1; scales from 1.6 down to 1.0 over 223 ms and
     * passes each frame to a ChatController made with this view and 3.
     */
    val primaryAnimatorLazy = lazy {
        ValueAnimator.ofFloat(1.6f, 1.0f).apply {
            duration = 223
            addUpdateListener(ChatController(this@SuperLuckyWinAnimView, 3))
        }
    }
    /**
     * Same 1.6-to-1.0, 223 ms animator for the secondary panel, passing frames to a ChatListener
     * made with this view and 2.
     */
    val secondaryAnimatorLazy = lazy {
        ValueAnimator.ofFloat(1.6f, 1.0f).apply {
            duration = 223
            addUpdateListener(ChatListener(this@SuperLuckyWinAnimView, 2))
        }
    }

    private val scaleAnimator1: ValueAnimator? by primaryAnimatorLazy
    private val scaleAnimator2: ValueAnimator? by secondaryAnimatorLazy

    /**
     * Each call inflates another copy of R.layout.mcm attached to this view and looks up the four
     * views by id from the returned root; the two panel properties call it once each.
     */
    fun inflateViews(): LayoutViews {
        val root = InflaterProvider.from(context).inflate(
            R.layout.mcm, this, true
        )
        return LayoutViews(
            root = root,
            container = root.findViewById(R.id.iv3),
            numberText = root.findViewById(R.id.iv7),
            svgaView = root.findViewById(R.id.jxt),
            effectView = root.findViewById(R.id.jxu)
        )
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
        Logger2.d(AppUtils.unscramble("SLWiwunirAuyeieVmpknc"), AppUtils.unscramble("oaFinhmwentWcoordedD"))
    }

    /**
     * Logs the position and both containers' visibility. For position 0 or 1 with a visible
     * container, it cancels that panel's scale, stops its win animation and hides it; a hidden
     * container or any other position changes nothing.
     */
    fun hidePanel(position: Int) {
        val tag = AppUtils.unscramble("SLWiwunirAuyeieVmpknc")
        val builder = StringBuilder()
        LogText.appendInt("re xviei=moedmnnA", builder, position, " iriFbid=tngsn")
        StringFieldAppender.appendBooleanAndText(builder, primaryViews.container.visibility == View.VISIBLE, ",de=ioicndSgnbn ")
        LogHelper.logWithSuffix(builder, secondaryViews.container.visibility == View.VISIBLE, Logger2, tag)
        when (position) {
            0 -> {
                if (primaryViews.container.visibility == View.VISIBLE) {
                    scaleAnimator1?.cancel()
                    primaryViews.svgaView.stopCurrent()
                    ViewHelper.hideView(primaryViews.container)
                    logging.LogAppender.appendAndLogInt(
                        "re  xvgnmmdAeoiie=nneo",
                        StringBuilder(),
                        position,
                        Logger2,
                        AppUtils.unscramble("SLWiwunirAuyeieVmpknc")
                    )
                }
            }

            1 -> {
                if (secondaryViews.container.visibility == View.VISIBLE) {
                    scaleAnimator2?.cancel()
                    secondaryViews.svgaView.stopCurrent()
                    ViewHelper.hideView(secondaryViews.container)
                    logging.LogAppender.appendAndLogInt(
                        "re  xvgnmmdAeoiie=nneo",
                        StringBuilder(),
                        position,
                        Logger2,
                        AppUtils.unscramble("SLWiwunirAuyeieVmpknc")
                    )
                }
            }
        }
    }

    /**
     * Shows one panel for the win in data, centered on screenCoord; the first log line is written
     * only when PrefStore.isHlsEnabled() is true, and positions other than 0 and 1 do nothing
     * else.
     */
    fun showPanel(position: Int, screenCoord: IntArray, data: StreamerGift) {
        if (PrefStore.isHlsEnabled()) {
            Logger2.d(
                AppUtils.unscramble("SLWiwunirAuyeieVmpknc"),
                AppUtils.unscramble("stsnaiep=oDoit ta") + position + AppUtils.unscramble(" ttsonP=irasoti") +
                    screenCoord + AppUtils.unscramble(" =dtaa") + data + "}"
            )
        }

        when (position) {
            0 -> {
                val isBigWon = data.winningSuperLuckyGiftData?.isBigWon == true
                // The number's bottom margin is chosen by win type before the container becomes
                // visible, so the first frame is already laid out with it.
                primaryViews.numberText.setMargins(null, null, null, if (isBigWon) bigSize else normalSize)
                ViewHelper.showView(primaryViews.container)
                Logger2.d(AppUtils.unscramble("SLWiwunirAuyeieVmpknc"), AppUtils.unscramble("pinhyAor Fstalsmwi"))

                primaryViews.numberText.let { textView ->
                    if (primaryInitialized) {
                        primaryInitialized = false
                        val color = AppUtils.unscramble("#094ECE")
                        val font = AppUtils.unscramble("f/_.nndtbftolofotst")
                        textView.numberColor = Color.parseColor(color)
                        textView.numberSize = 11.0f
                        textView.numberFont = font
                    }

                    // Positioning happens after the container is made visible but before any
                    // animation starts, so the scale begins with the panel already at the win
                    // point.
                    positionGroup(primaryViews.container, screenCoord)
                    // Uses wonMulShow as the number, or a fixed fallback string when it or the win
                    // data is null.
                    textView.setNumber(
                        data.winningSuperLuckyGiftData?.wonMulShow ?: AppUtils.unscramble(""),
                        false
                    )
                    // Chooses and starts the win animation and, when audio is enabled, its sound.
                    loadWinAnimation(primaryViews.svgaView, isBigWon)
                    scaleAnimator1?.start()

                    primaryViews.effectView.startPlayback(
                        1,
                        AppUtils.unscramble("sas_lnmanpci.g_u_vilbvewaksrg_umyo/o"),
                        AnimEffectView.CacheKeys.forUrl(AppUtils.unscramble("sas_lnmanpci.g_u_vilbvewaksrg_umyo/o")),
                        true
                    )
                }
            }

            // Mirrors position 0 using the secondary views, secondaryInitialized and
            // scaleAnimator2.
            1 -> {
                val isBigWon = data.winningSuperLuckyGiftData?.isBigWon == true
                secondaryViews.numberText.setMargins(null, null, null, if (isBigWon) bigSize else normalSize)
                ViewHelper.showView(secondaryViews.container)
                Logger2.d(AppUtils.unscramble("SLWiwunirAuyeieVmpknc"), AppUtils.unscramble("peAsan ynwdlmocioSh"))

                secondaryViews.numberText.let { textView ->
                    if (secondaryInitialized) {
                        secondaryInitialized = false
                        val color = AppUtils.unscramble("#094ECE")
                        val font = AppUtils.unscramble("f/_.nndtbftolofotst")
                        textView.numberColor = Color.parseColor(color)
                        textView.numberSize = 11.0f
                        textView.numberFont = font
                    }

                    positionGroup(secondaryViews.container, screenCoord)
                    textView.setNumber(
                        data.winningSuperLuckyGiftData?.wonMulShow ?: AppUtils.unscramble(""),
                        false
                    )
                    loadWinAnimation(secondaryViews.svgaView, isBigWon)
                    scaleAnimator2?.start()

                    secondaryViews.effectView.startPlayback(
                        1,
                        AppUtils.unscramble("sas_lnmanpci.g_u_vilbvewaksrg_umyo/o"),
                        AnimEffectView.CacheKeys.forUrl(AppUtils.unscramble("sas_lnmanpci.g_u_vilbvewaksrg_umyo/o")),
                        true
                    )
                }
            }
        }
    }

    // Centers the group on the given screen point, relative to its parent
    fun positionGroup(group: ViewGroup, screenCoord: IntArray) {
        // Only coordinates that pass isValidPosition are used; anything else goes to the else
        // branch.
        if (screenCoord.isValidPosition()) {
            val containerLocation = intArrayOf(0, 0)
            (group.parent as ViewGroup).getLocationOnScreen(containerLocation)
            val tag = AppUtils.unscramble("SLWiwunirAuyeieVmpknc")
            val builder = StringBuilder()
            builder.append(AppUtils.unscramble("sii na=mirceopotttnotPLsoeainnA"))
            builder.append(containerLocation[0])
            builder.append('-')
            IntFieldAppender.appendField(builder, containerLocation[1], " ttsonP=irasoti")
            Logger2.d(
                tag,
                builder.append(screenCoord[0]).append('-').append(screenCoord[1])
                    .append(AppUtils.unscramble(" =vewi")).append(group.width)
                    .append('-').append(group.height).toString()
            )
            // Subtracting half the panel size centers it on the point: a screen point (600, 900),
            // a parent at (0, 200) and a 600 by 488 panel give x = 300 and y = 456. The halves use
            // integer division, so an odd size drops half a pixel.
            group.x = screenCoord[0].toFloat() - containerLocation[0] - animWidth / 2
            group.y = screenCoord[1].toFloat() - containerLocation[1] - animHeight / 2
        } else {
            // Without a usable point, the panel sits at the top-left of its parent.
            group.x = 0f
            group.y = 0f
        }
    }

    companion object {
        /**
         * A big win takes the sound name from the display text's subtitle and the asset path from
         * footer; other wins use title and hint. Sound plays only when
         * AudioFilePlayer.isAudioEnabled() is true, and a raw resource is passed along with the
         * resolved file.
         */
        fun loadWinAnimation(view: AnimEffectView, isBigWon: Boolean) {
            val assetPath: String?
            if (isBigWon) {
                if (AudioFilePlayer.isAudioEnabled()) {
                    val content = AppResourceUtils.getGiftDisplayText()
                    val soundFile = Analytics.resolveFile(content?.subtitle)
                    val soundTag = AppUtils.unscramble("SLSParuulecdarouognenMpyok")
                    MessageFilter.appendAndLog(
                        StringBuilder().append(AppUtils.unscramble("puiS pWnSilBdgyuoarne")),
                        content?.subtitle,
                        Logger2,
                        soundTag
                    )
                    AudioFilePlayer.playAudioFile(soundFile, R.raw.njm)
                }
                assetPath = AppResourceUtils.getGiftDisplayText()?.footer
            } else {
                if (AudioFilePlayer.isAudioEnabled()) {
                    val content = AppResourceUtils.getGiftDisplayText()
                    val soundFile = Analytics.resolveFile(content?.title)
                    val soundTag = AppUtils.unscramble("SLSParuulecdarouognenMpyok")
                    MessageFilter.appendAndLog(
                        StringBuilder().append(AppUtils.unscramble("puinyWdpoSuraleS n")),
                        content?.title,
                        Logger2,
                        soundTag
                    )
                    AudioFilePlayer.playAudioFile(soundFile, R.raw.njj)
                }
                assetPath = AppResourceUtils.getGiftDisplayText()?.hint
            }

            val svgaView = view.svgaView
            // The SVGA view keeps its content after detach and, with FillMode.Forward, holds the
            // last frame when playback ends, so the panel stays on its final frame until hidePanel
            // stops it.
            svgaView.clearsAfterDetached = false
            svgaView.fillMode = SVGAImageView.FillMode.Forward

            // The fallback asset name depends on the win type and is passed to both startPlayback
            // calls below.
            val fallBackAsset = AppUtils.unscramble(
                if (isBigWon) "ss_y_sgekwgucivlga_vuairpb./n" else "ss_y.vpcngrwalsuieg_kv/ua"
            )
            val assetFile = Analytics.resolveFile(assetPath)
            // A null path, an unresolved file or a file missing on disk all lead to the fallback
            // branch.
            if (assetFile != null && assetFile.exists()) {
                Logger2.d(
                    AppUtils.unscramble("SLWiwunirAuyeieVmpknc"),
                    AppUtils.unscramble("pnslmgi=iAy iaB") + isBigWon + AppUtils.unscramble(" =flei") + assetFile
                )
                // Plays with the resolved assetPath as the key and false as the last flag; the
                // fallback branch passes a URL cache key and true instead.
                view.startPlayback(
                    1,
                    fallBackAsset,
                    assetPath,
                    false
                )
            } else {
                Logger2.d(
                    AppUtils.unscramble("SLWiwunirAuyeieVmpknc"),
                    AppUtils.unscramble("pnslmgi=iAy iaB") + isBigWon + AppUtils.unscramble("  lllacpyoa")
                )
                view.startPlayback(
                    1,
                    fallBackAsset,
                    AnimEffectView.CacheKeys.forUrl(fallBackAsset),
                    true
                )
            }
        }
    }
}
