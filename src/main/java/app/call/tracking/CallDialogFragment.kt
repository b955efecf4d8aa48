/*
 * Shows a centered confirmation dialog with two avatars and only cancel and confirm as ways out.
 * The companion show() either shows the fragment already registered under its fixed tag or creates
 * one with agentId and userId in its arguments. initViews reads those ids lazily and picks the
 * title text and left avatar source from CommonHelpers.isInterviewee(). The right avatar comes
 * from the current session. initListeners makes cancel dismiss, and makes confirm run onConfirm
 * and then dismiss. onConfirm is not in the arguments bundle, so callers assign it on the instance
 * show() returns.
 */
package app.call.tracking

import app.base.BaseDialogFragment
import app.share.util.Formatter
import app.chat.compose.ChatUtils
import app.data.UserSession
import app.image.ImageLoader
import app.storage.ActivityUtils
import app.support.CommonHelpers
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.setDebouncedClick
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.design.component.image.RoundImageView

class CallDialogFragment : BaseDialogFragment() {
    private var titleView: TextView? = null
    private var agentAvatar: RoundImageView? = null
    private var userAvatar: RoundImageView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    /**
     * Set by the caller after show(). When it is null, confirm only dismisses the dialog.
     */
    var onConfirm: (() -> Unit)? = null

    /**
     * Read from arguments on first access. A missing bundle gives the same default as a missing
     * key, so the property is never null.
     */
    private val agentId by lazy { arguments?.getString(AppUtils.unscramble("arvuat_lar"), AppUtils.unscramble("")) ?: AppUtils.unscramble("") }
    /**
     * Only the non-interviewee branch reads this, to decide which avatar source goes on the left.
     */
    private val userId by lazy { arguments?.getString(AppUtils.unscramble("udi"), AppUtils.unscramble("")) ?: AppUtils.unscramble("") }

    /**
     * The window wraps its content, dims the screen behind it by 60%, sits centered, and ignores
     * touches outside it.
     */
    override fun getWindowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDimAmount() = 0.6f
    override fun getGravity() = Gravity.CENTER
    override fun isCanceledOnTouchOutside() = false

    override fun getLayoutResId() = R.layout.p5k

    override fun initViews() {
        // Without a content view nothing is bound, and initListeners then finds null buttons and
        // attaches no handlers.
        val root = contentView ?: return

        titleView = root.findViewById(R.id.ko8)
        agentAvatar = root.findViewById(R.id.kz6)
        userAvatar = root.findViewById(R.id.k1k)
        cancelButton = root.findViewById(R.id.tvCancel)
        confirmButton = root.findViewById(R.id.tvConfirm)
        val icon = root.findViewById<ImageView>(R.id.i3s)
        val eqIcon: LottieAnimationView = root.findViewById(R.id.iey)


        // This also blocks the back key. Together with isCanceledOnTouchOutside returning false,
        // only the two buttons can close the dialog.
        dialog?.setCancelable(false)

        // May be null. The right avatar then loads from the fallback string.
        val userInfo = UserSession.getUserProperties()

        // 标题文案
        val titleText = if (CommonHelpers.isInterviewee()) {
            AppResources.getAppString(R.string.s4u)
        } else {
            AppResources.getAppString(R.string.s40)
        }
        titleView?.text = titleText

        // Interviewees load agentId straight from the bundle as the image source. No ChatUtils
        // lookup is made.
        if (CommonHelpers.isInterviewee()) {
            // 求职者：使用 bundle 中的 agentId 加载左侧头像
            agentAvatar?.let { ImageLoader.loadWithOptions(it.context, it, agentId) }

        } else {

            // The checks run in order, so a userId that satisfies both isAgentUser and isCallUser
            // takes the transfer avatar. A null transfer or callUser falls back to the default
            // string. Any other id uses agentId.
            val avatarUrl = when {
                ChatUtils.isAgentUser(userId) ->
                    ChatUtils.transfer?.agentAvatar ?: AppUtils.unscramble("")

                ChatUtils.isCallUser(userId) ->
                    ChatUtils.callUser?.avatarUrl ?: AppUtils.unscramble("")

                else ->
                    agentId
            }

            agentAvatar?.let { ImageLoader.loadWithOptions(it.context, it, avatarUrl) }
        }

        // 当前用户头像
        userAvatar?.let { ImageLoader.loadWithOptions(it.context, it, userInfo?.avatarUrl ?: AppUtils.unscramble("")) }

    }

    override fun initListeners() {
        cancelButton?.setDebouncedClick { dismiss() }
        confirmButton?.setDebouncedClick {
            // The callback runs before dismiss, so it executes while the dialog is still attached.
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns null in three cases: the activity is judged invalid, it has no fragment manager,
         * or the fragment found under the tag is not a CallDialogFragment.
         */
        fun show(activity: FragmentActivity?, agentId: String, userId: String): CallDialogFragment? {
            if (ActivityUtils.isInvalid(activity)) {
                return null
            }
            val fragment: Fragment? = activity?.supportFragmentManager?.let { supportFragmentManager ->
                val transaction = supportFragmentManager.beginTransaction()
                // Reusing the tagged fragment means a second call while one exists only shows it,
                // and the new agentId and userId are ignored.
                var target = supportFragmentManager.findFragmentByTag(AppUtils.unscramble("SltoaDyxgiClasEil"))
                if (target != null) {
                    transaction.show(target)
                } else {
                    target = CallDialogFragment()
                    val bundle = Bundle()
                    // Puts both ids into the bundle together with their key strings, before the
                    // bundle is attached as arguments.
                    Formatter.putStringPair("arvuat_lar", bundle, agentId, "udi", userId)
                    target.arguments = bundle
                    transaction.add(target, AppUtils.unscramble("SltoaDyxgiClasEil"))
                }
                // Does not throw if the activity has already saved its state. The transaction can
                // then be lost if that state is restored.
                transaction.commitAllowingStateLoss()
                target
            }
            // The safe cast returns null if the tag belongs to a fragment of another type.
            return fragment as? CallDialogFragment
        }

    }
}
