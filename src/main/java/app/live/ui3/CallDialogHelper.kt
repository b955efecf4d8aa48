/*
 * Builds a top-anchored call dialog from a layout and fills in the avatar, nickname, badge,
 * subtitle, level icon and two buttons. createCallDialog creates an animator holder that two
 * classes share: AnimatorDetachCleaner cancels it on detach, and PulseAnimationStarter stores the
 * animator it starts there. For interviewees it calls bindCallInfo. That method rejects bad input,
 * hides the two info texts when a remote config flag is off, or otherwise starts RankInfoCoroutine
 * on the IO dispatcher. Every early exit of bindCallInfo passes null to the callback, and
 * PulseAnimationStarter starts nothing on null.
 */
package app.live.ui3

import android.animation.ObjectAnimator
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.anchor.util.AnchorConfigHelper
import app.base.LayoutDirDialog
import app.image.ImageLoader
import app.storage.UiUtils
import app.support.CommonHelpers
import app.util3.AppUtils
import app.util3.DensityUtils
import app.util3.DialogFactory
import app.util3.LevelConfigs
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import androidx.core.content.ContextCompat
import com.normetra.lib.images.InflaterProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import settings.Options

object CallDialogHelper {
    fun bindCallInfo(
        activity: FragmentActivity?,
        extraInfo: CallExtraInfo?,
        targetId: String?,
        infoText: TextView?,
        extraText: TextView?,
        dialog: Dialog?,
        callback: ((Options?) -> Unit)?
    ) {
        // A blank or missing target and a missing activity both end here, and the callback still
        // runs, with null.
        if (targetId == null || targetId.isBlank() || activity == null) {
            Logger2.log(AppUtils.unscramble("gloltfneaIC"), AppUtils.unscramble("ceilnshdl nunaI l"))
            callback?.invoke(null)
            return
        }
        val callConfig = AnchorConfigHelper.fetchConfig(
            AppUtils.unscramble("aip_up"),
            AppUtils.unscramble("fnnligumli_acno_c")
        )
        // The flag is read with true as the second argument, and only a false value hides the
        // texts. INVISIBLE, not GONE, keeps their space in the layout.
        if (!callConfig.getBoolean(AppUtils.unscramble("knnoi_iweohegrmcsci_py_"), true)) {
            Logger2.log(
                AppUtils.unscramble("gloltfneaIC"),
                AppUtils.unscramble("sn eaawfEsellobh")
            )
            infoText?.visibility = View.INVISIBLE
            extraText?.visibility = View.INVISIBLE
            callback?.invoke(null)
            return
        }
        Logger2.log(
            AppUtils.unscramble("gloltfneaIC"),
            AppUtils.unscramble("cehInnl=ad") + targetId + AppUtils.unscramble(",cr eni=eepPisM") + (extraInfo?.speciePerMin)
        )
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed. RankInfoCoroutine receives the views, the dialog and the
        // callback.
        val lifecycleOwner: LifecycleOwner? = activity
        lifecycleOwner?.lifecycleScope?.launch(
            Dispatchers.IO,
            block = RankInfoCoroutine(targetId, callback, dialog, infoText, extraInfo, extraText, null)
                as suspend CoroutineScope.() -> Unit
        )
    }

    fun createCallDialog(
        activity: FragmentActivity,
        userInfo: UserInfo?,
        targetId: String?,
        extraInfo: CallExtraInfo?,
        subtitle: String?,
        badgeNumber: Int,
        badgeType: String?,
        onFirstButton: (() -> Unit)?,
        onSecondButton: (() -> Unit)?,
        useFixedWidth: Boolean
    ): LayoutDirDialog {
        val inflater = InflaterProvider.from(activity)
        val rootView = inflater.inflate(R.layout.p6s, null)
        val margin16dp = DensityUtils.dpToPx(activity, 16f)
        // With useFixedWidth true, the width is 336dp in pixels, the top margin is 16dp and the
        // left margin is 0. With false, the width is MATCH_PARENT, the top margin is 0 and the
        // left margin is 16dp.
        val width = if (useFixedWidth) UiUtils.dpToPxFloat(336).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        val mTopMargin = if (useFixedWidth) margin16dp else 0
        val mLeftMargin = if (useFixedWidth) 0 else margin16dp
        val dialog = DialogFactory.showTopDialog(activity, rootView, mLeftMargin, false, width, mTopMargin)
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        val avatarView = rootView.findViewById<ImageView>(R.id.k34)
        val imageViewMask: ImageView = rootView.findViewById(R.id.kxy)
        // The cleaner is registered on the mask view before bindCallInfo can start an animation.
        // Any animator that PulseAnimationStarter later stores is therefore cancelled when the
        // mask detaches.
        val animatorRef = Ref.ObjectRef<ObjectAnimator?>()
        imageViewMask.addOnAttachStateChangeListener(AnimatorDetachCleaner(animatorRef))
        ImageLoader.loadResource(activity, imageViewMask, R.mipmap.nde)
        ImageLoader.loadWithOptions(
            activity,
            imageView = avatarView,
            src = userInfo?.avatarUrl,
            default = R.mipmap.mcz
        )
        val infoText = rootView.findViewById<TextView>(R.id.j9s)
        val extraText = rootView.findViewById<TextView>(R.id.j9y)
        // Only this branch runs bindCallInfo. Otherwise the info texts keep their layout state and
        // no pulse starts.
        if (CommonHelpers.isInterviewee()) {
            bindCallInfo(
                activity, extraInfo, targetId, infoText, extraText, dialog,
                PulseAnimationStarter(activity, imageViewMask, animatorRef)
            )
        }
        val nicknameView = rootView.findViewById<TextView>(R.id.ih1)
        nicknameView.text = userInfo?.nickName
        val badgeView = rootView.findViewById<TextView>(R.id.l12)
        badgeView.text = badgeNumber.toString()
        // This is a case-sensitive match against two unscrambled one-letter codes. A null
        // badgeType, or any other value, matches neither and keeps the layout's default background
        // with no start icon.
        if (badgeType.equals(AppUtils.unscramble("M"), false)) {
            badgeView.setBackgroundResource(R.drawable.huj)
            val drawable = ContextCompat.getDrawable(activity, R.mipmap.mva)
            if (drawable != null) {
                // The relative variant puts the icon on the start side, which flips in
                // right-to-left layouts.
                badgeView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            }
        } else if (badgeType.equals(AppUtils.unscramble("F"), false)) {
            badgeView.setBackgroundResource(R.drawable.huk)
            val drawable = ContextCompat.getDrawable(activity, R.mipmap.mv_)
            if (drawable != null) {
                badgeView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            }
        }
        val subtitleView = rootView.findViewById<TextView>(R.id.i9q)
        subtitleView.text = subtitle
        val levelView = rootView.findViewById<ImageView>(R.id.ian)
        // The level icon is loaded only when user info is present.
        if (userInfo != null) {
            LevelConfigs.loadIconInto(userInfo.level, levelView, userInfo.isAnchor)
        }
        val firstButton = rootView.findViewById<ImageView>(R.id.k5t)
        firstButton.setOnClickListener(DismissCallbackClickListener(firstButton, dialog, onFirstButton))
        val secondButton = rootView.findViewById<ImageView>(R.id.kti)
        secondButton.setOnClickListener(DismissCallbackClickListenerAlt(secondButton, dialog, onSecondButton))
        return dialog
    }
}
