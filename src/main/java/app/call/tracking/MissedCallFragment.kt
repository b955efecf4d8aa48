/*
 * Shows a missed outbound call card built from a Parcelable model passed in arguments. It offers
 * one action, which either opens a recharge prompt or calls the anchor back. initViews fills in
 * the avatar, name, age with a gender icon, the country subtitle and the intimacy cover, then
 * reports a show event. onDestroyView reports a second event only when payRequested is still
 * false. The click handler sets that flag before it does anything else. The action stops at
 * RechargeRewardHolder.PayLauncher.tryShow when that returns true. Otherwise it calls
 * CallHelper.placeCall with a CallStateTracker bound to this fragment and dismisses.
 */
package app.call.tracking

import app.base.BaseDialogFragment
import app.call.flow.CallHelper
import app.config2.CallScene
import app.data.UserSession
import app.events4.EventReporter
import app.image.ImageLoader
import app.live.gift2.RechargeRewardHolder
import app.ui2.gone
import app.ui2.ViewHelper
import app.ui2.show
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.setDebouncedClick
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.normetra.app.live.R
import com.normetra.app.live.data.model.call.ShowMissedOutboundCallModel
import com.normetra.app.live.design.component.image.RoundImageView
import com.normetra.app.live.lib_commons.model.pay.EventScene

class MissedCallFragment : BaseDialogFragment() {

    private var nameView: TextView? = null
    private var genderAgeView: TextView? = null
    private var coverView: ImageView? = null
    private var subtitleView: TextView? = null
    private var actionButton: TextView? = null
    private var avatarView: RoundImageView? = null
    /**
     * Fixed at true, so a tap outside the dialog dismisses it.
     */
    private val cancelable: Boolean = true
    /**
     * Becomes true on the first tap of the action button. It stays true even when the tap later
     * returns early, which suppresses the destroy event.
     */
    private var payRequested: Boolean = false

    /**
     * The as? cast turns a missing or wrong-typed parcel into null. initViews then skips all model
     * binding.
     */
    val missedCallModel by lazy { arguments?.getParcelable<Parcelable>(AppUtils.unscramble("mda_staieds")) as? ShowMissedOutboundCallModel }
    /**
     * Passed as the last argument of both reported events. A missing key gives the default string.
     */
    val sourceId by lazy { arguments?.getString(AppUtils.unscramble("cm_lh_dctilaa")) ?: AppUtils.unscramble("") }

    override fun getWindowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight() =  ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDimAmount() = 0.6f
    override fun isCanceledOnTouchOutside() = cancelable

    override fun getGravity() = Gravity.CENTER
    override fun getLayoutResId() = R.layout.p5q

    override fun onDestroyView() {
        super.onDestroyView()
        // Fires when the dialog is dismissed or destroyed by any path other than the action
        // button, for example an outside tap.
        if (!payRequested) {
            EventReporter.reportCallFour(
                AppUtils.unscramble("clseo"),
                UserSession.getSavedUid(),
                missedCallModel?.anchorUid ?: AppUtils.unscramble(""),
                sourceId
            )
        }
    }

    override fun initViews() {
        contentView?.let { root ->
            avatarView = root.findViewById(R.id.ivAvatar)
            nameView = root.findViewById(R.id.tvName)
            genderAgeView = root.findViewById(R.id.jj9)
            subtitleView = root.findViewById(R.id.je2)
            coverView = root.findViewById(R.id.kwx)
            actionButton = root.findViewById(R.id.j79)
        }

        // With no model, only the action button is made visible, and the show event reports the
        // default anchor uid.
        missedCallModel?.let { model ->
            ImageLoader.loadWithOptions(avatarView!!.context, avatarView!!, model.avatarUrl)

            nameView?.text = model.nickname
            // Only the age is set as text. Gender is shown through the start drawable and
            // background below.
            genderAgeView?.text = model.age.toString()
            // Only "M" and "F" get an icon and background. Any other value clears the drawables
            // but keeps the existing background.
            when(model.gender) {
                "M" -> {
                    // If the drawable resolves to null, no icon is set, but the background is
                    // still applied.
                    AppResources.getDrawable(R.mipmap.n5d)?.apply {
                        genderAgeView?.setCompoundDrawablesRelativeWithIntrinsicBounds(this, null, null, null)
                    }
                    genderAgeView?.setBackgroundResource(R.drawable.hlu)
                }
                "F" -> {
                    AppResources.getDrawable(R.mipmap.n5_)?.apply {
                        genderAgeView?.setCompoundDrawablesRelativeWithIntrinsicBounds(this, null, null, null)
                    }
                    genderAgeView?.setBackgroundResource(R.drawable.hny)
                }
                else -> {
                    genderAgeView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }

            val country = model.country
            // A null or empty country hides the subtitle. show() is called in the other branch so
            // a recycled view becomes visible again.
            if (country.isNullOrEmpty()) {
                subtitleView?.gone()
            } else {
                subtitleView?.show()
                subtitleView?.text = country
            }

            // The intimacy icon uses loadImage, while the avatar above uses loadWithOptions.
            ImageLoader.loadImage(coverView!!.context, coverView!!, model.intimacyIcon)
        }

        ViewHelper.makeVisible(actionButton)

        // Reported on every initViews call, whether or not the model was present.
        EventReporter.reportCallFour(
            AppUtils.unscramble("show"),
            UserSession.getSavedUid(),
            missedCallModel?.anchorUid ?: AppUtils.unscramble(""),
            sourceId
        )
    }

    override fun initListeners() {
        actionButton?.setDebouncedClick {
            // Set before the null-activity check, so even a tap that does nothing suppresses the
            // destroy event.
            payRequested = true
            val activity = activity ?: return@setDebouncedClick
            // When the recharge prompt is shown, the handler returns without dismissing, so the
            // card stays open under the prompt.
            if (RechargeRewardHolder.PayLauncher.tryShow(activity, EventScene.LiveRoomPay)) {
                return@setDebouncedClick
            }
            val anchorUid = missedCallModel?.anchorUid ?: AppUtils.unscramble("")
            CallHelper.placeCall(
                activity,
                anchorUid,
                eventScene = EventScene.MISSED_CALL,
                callScene = CallScene.Normal,
                callStateCallback = CallStateTracker(this@MissedCallFragment),
                callRebateMinute = missedCallModel?.callRebateMinute ?: 0
            )
            // Dismissed only after placeCall returns. The tracker holds a reference to this
            // fragment.
            dismiss()
        }
    }

    override fun initData() {}
}
