/*
 * Builds the intimacy chat title: it inflates its layout into itself, binds the child views and
 * shows a list of BannerItem values through a lazily created TipsController. setBanner toggles the
 * banner container and its background together and moves the animation view according to whether
 * there is anything to show. tipsListener and the controller are kept in step in both directions.
 * setTopSpaceHeight resizes the top spacer through its layout params.
 */
package com.normetra.app.live.thirdlib.nimsdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.design.component.background.DtBackgroundView
import com.normetra.app.live.design.component.text.DtTextView
import com.normetra.lib.images.InflaterProvider
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper
import app.relation.IntimacyLevelInfo as IntimacyLevel
import app.util3.AppUtils
import app.storage.UiUtils

class ChatTitleIntimacyView(context: Context?, attrs: AttributeSet?) : ConstraintLayoutWrapper(context, attrs) {
    private val containerLayout: FrameLayout
    private val firstIcon: ImageView
    private val secondIcon: ImageView
    private val thirdIcon: ImageView
    private val levelText: DtTextView
    private val backgroundView: DtBackgroundView
    private val animationView: LottieAnimationView
    private val leftIcon: ImageView
    private val rightIcon: ImageView
    private val topSpace: View
    private val bottomSpace: View

    init {
        // context!! throws on a null context; the layout is inflated with this view as the
        // attached parent, so the lookups below find its children.
        InflaterProvider.get(context!!).inflate(R.layout.mb_, this, true)
        //绑定控件
        containerLayout = findViewById(R.id.kk1)
        firstIcon = findViewById(R.id.kso)
        secondIcon = findViewById(R.id.ksp)
        thirdIcon = findViewById(R.id.kwy)
        levelText = findViewById(R.id.j8q)
        backgroundView = findViewById(R.id.k3m)
        animationView = findViewById(R.id.ie6)
        leftIcon = findViewById(R.id.ksv)
        rightIcon = findViewById(R.id.ivReport)
        topSpace = findViewById(R.id.jru)
        val statusLayout = findViewById<FrameLayout>(R.id.kkx)
        val rightLottie = findViewById<LottieAnimationView>(R.id.ied)
        bottomSpace = findViewById(R.id.k6z)
    }

    /**
     * One banner entry with its text, subtitle and intimacy level; ChatTitleDefaultView.setBanner
     * takes the same type.
     */
    data class BannerItem(
        val text: String,
        val subtitle: String,
        val level: IntimacyLevel,
    )


    var tipsListener: IntimacyListener? = null
        set(value) {
            // The listener reaches an existing controller at once; if the controller does not
            // exist yet, getTipsController copies the stored value when it creates one.
            tipsController?.listener = value
            field = value
        }

    private var tipsController: TipsController? = null

    private fun getTipsController(): TipsController {
        val existed = tipsController
        if (existed != null) return existed

        val created = TipsController(
            container = containerLayout,
            getLifecycleScope = { findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope },
        )
        // This copy covers a listener that was assigned before the first setBanner call.
        created.listener = tipsListener
        tipsController = created
        return created
    }

    fun setBanner(list: List<BannerItem>) {
        val isVisible = list.isNotEmpty()
        containerLayout.isVisible = isVisible
        backgroundView.isVisible = isVisible
        // With items, the animation sits at its laid-out position (0); with an empty list, it is
        // pushed down by 33dp converted to pixels.
        animationView.translationY = if (isVisible) {
            0F
        } else {
            UiUtils.dpToPxFloat(33)
        }

        // The controller is created on the first call even when the list is empty, and it receives
        // the list either way.
        val tipsController = getTipsController()
        tipsController.setItems(list)
    }
    fun setTopSpaceHeight(height: Int) {
        // Throws NullPointerException when the spacer has no layout params yet; otherwise only the
        // height is changed.
        val params = topSpace.layoutParams ?: throw NullPointerException(AppUtils.unscramble("nctctnlervVrLtm  snl iwGaalot-yo.uuubo di.an pips u.yaodoeaoaelnnwtner P"))
        params.height = height
        // Assigning the params back is what makes the spacer lay out again at the new height.
        topSpace.layoutParams = params
    }
}
