/*
 * Shows a centered, undimmed dialog with a lucky-gift multiplier and a coin total followed by a
 * coin icon. onSetup lets touches outside the dialog reach the windows behind it, logs an
 * analytics event and schedules message 1 for 1500 ms later. If setGift has not run by then, the
 * handler dismisses the dialog. setGift sets giftReceived and cancels that message, while
 * updateGiftText renders the stored gift, optionally with a short scale pulse. show first removes
 * this fragment from the manager before showing it again.
 */
package app.live.ui3

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.analytics2.EventBuilder
import app.base.BaseDialogFragment
import app.base.TouchConsumer
import app.logging.AppLogger
import app.text.span.DrawableSpan
import app.log.Logs
import app.ui.handler.WeakHandler
import app.util.LongFormatter
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift
import android.graphics.BitmapFactory
import com.opensource.svgaplayer.SVGAImageView

class ComboLuckyGiftDialog : BaseDialogFragment() {
    /**
     * -2 equals the platform WRAP_CONTENT constant, used here for both width and height.
     */
    override fun getWindowWidth() = -2

    override fun getWindowHeight() = -2

    override fun getDimAmount() = 0f

    override fun getGravity() = Gravity.CENTER

    private var multiplierText: TextView? = null
    var giftReceived: Boolean = false
    private var coinsText: TextView? = null

    private var closeButton: ImageView? = null
    private var gift: ComboLuckyGift? = null
    /**
     * The bitmap is decoded once on first use and reused for every update of the coin text.
     */
    private val coinBitmap by lazy { BitmapFactory.decodeResource(resources, R.mipmap.n9t)}
    /**
     * Message 1 is ignored if the fragment is no longer visible, no longer added, or being
     * removed. Otherwise it dismisses the dialog only while no gift has arrived.
     */
    val handler = WeakHandler<ComboLuckyGiftDialog>({ msg ->
        when (msg.what) {
            1 -> {
                if (!isVisible || !isAdded || isRemoving){
                    return@WeakHandler
                }
                if (!giftReceived) {
                    //1.5秒后关闭s
                    dismiss()
                }
            }
        }
    }, this)


    override fun initViews() {
        val contentView = this.contentView
        if (contentView != null) {
            val svgaImageView = contentView.findViewById<SVGAImageView>(R.id.iwp)
            closeButton = contentView.findViewById(R.id.kyv)
            multiplierText = contentView.findViewById(R.id.jed)
            coinsText = contentView.findViewById(R.id.j6j)
        }
        // This returns early unless setGift ran before the views were found.
        updateGiftText(false)
    }

    override fun initListeners() {
        closeButton?.setOnClickListener(LogDismissClickListener(closeButton!!, this))
    }

    // 更新UI
    fun updateGiftText(playAnimation: Boolean) {
        // 如果UI控件为空或者数据为空，直接返回
        if (multiplierText == null || coinsText == null || gift == null) return

        // 更新倍数文本
        multiplierText?.text = AppResources.getString3(R.string.s6n, LongFormatter.formatFloat(gift!!.getRealTotalLuckyGiftWonMul()))

        // 准备金额文本，包括一个金币图标
        val coins = gift?.totalLuckyGiftWonCoins ?: 0
        // The text is an opening parenthesis, the coin count and an unscrambled suffix.
        val spannableBuilder = SpannableStringBuilder(AppLogger.appendDecoded("*)", StringBuilder("(").append(coins)))
        val start = spannableBuilder.length
        // The span replaces the second-to-last character with the coin bitmap, so for a text of
        // length 6 it covers index 4 only. With no context attached, the span is skipped.
        context?.let { spannableBuilder.setSpan(DrawableSpan(it, coinBitmap), start - 2, start - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }

        // 更新金币文本
        coinsText?.text = spannableBuilder

        // 如果需要播放动画，则执行更新动画
        if (playAnimation) {
            pulseView(multiplierText)
            pulseView(coinsText)
        }
    }

    override fun onSetup() {
        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it.
        // FLAG_WATCH_OUTSIDE_TOUCH still reports those touches to this window as outside events.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        val decorView = dialog?.window?.decorView
        decorView?.setOnTouchListener(TouchConsumer())
        // This is the dismiss timer. setGift removes message 1, and onDestroyView clears all
        // pending messages.
        handler.sendEmptyMessageDelayed(1, 1500)
        val paramValue = AppUtils.unscramble("show")
        val eventName = AppUtils.unscramble("woo_p_ppnu")
        val paramKey = AppUtils.unscramble("e_otncneaivt")
        val event = EventBuilder(eventName).apply {
            putParam(paramKey, paramValue)
        }
        Logs.Defaults.flush(event, false, 3)
    }

    override fun getLayoutResId() = R.layout.ox9

    /**
     * giftReceived is set even for a null gift, which stops the timed dismiss. This method does
     * not redraw the texts.
     */
    fun setGift(gift: ComboLuckyGift?) {
        giftReceived = true
        this.gift = gift
        Logger2.d(AppUtils.unscramble("LGiactikpgTuDfisoyl"),
            AppUtils.unscramble("ue Ddatptaa")+this.gift +
                    AppUtils.unscramble(" cmvTtiu=sLyek")+multiplierText)
        handler.removeMessages(1)
    }

    companion object {
         /**
          * Scales a view from 100% to 115% around its center over 200 ms, once, with deceleration.
          * Because fillAfter is not set, the view returns to normal size when the animation ends.
          */
         fun pulseView(view: TextView?) {
            val pulse = android.view.animation.ScaleAnimation(
                1.0f, 1.15f, 1.0f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 200
                repeatCount = 0
                interpolator = DecelerateInterpolator()
            }
            view?.startAnimation(pulse)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping any pending dismiss message keeps it from firing after the views are gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removing this fragment first lets show be called on an instance that may already be
        // attached to a manager.
        manager.beginTransaction().apply {
            remove(this@ComboLuckyGiftDialog)
            commit()
        }
        super.show(manager, tag)
    }

}
