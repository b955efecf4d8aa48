/*
 * Bottom-anchored dialog with no dim, content width and full height, shown after a call. It
 * displays the anchor's nickname and avatar, read from a parcelable argument. Launcher.show adds
 * it under a fixed tag, or shows an instance already registered under that tag. initViews finds
 * and fills the views. onViewsBound attaches debounced handlers to the buttons that initViews
 * assigns. trackedShown limits the action handler's work to once per instance.
 */
package followdialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialogFragment
import app.image.ImageLoader
import app.pending.PendingState
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.data.model.follow.AfterCallActionFollowData

/**
 * Bottom dialog that prompts the user to follow after a call.
 */
class FollowDialogFragment : BaseDialogFragment() {

    private var titleView: TextView? = null
    private var avatarView: ImageView? = null
    private var actionButton: TextView? = null
    private var closeButton: AppCompatImageView? = null
    /**
     * ShowTrackListener sets this on its first accepted click. It is not kept in the arguments, so
     * a recreated dialog starts at false again.
     */
    var trackedShown = false

    /**
     * Reads the argument once and caches it, null included. The key comes from the same scrambled
     * literal that Launcher.show uses to write it.
     */
    private val followDataLazy = lazy {
        arguments?.getParcelable<AfterCallActionFollowData>(
            AppUtils.unscramble("fwoaol_alt"),
        )
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    override fun getDimAmount(): Float {
        return 0f
    }
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
    override fun getLayoutResId(): Int {
        return R.layout.p71
    }

    override fun onViewsBound() {
        ViewClicks.setDebouncedClick(actionButton, ShowTrackListener(this))
        ViewClicks.setDebouncedClick(closeButton, DismissClickListener(this))
    }

    override fun initViews() {
        val root = contentView ?: return
        titleView = root.findViewById(R.id.jaf)
        avatarView = root.findViewById(R.id.k34)
        actionButton = root.findViewById(R.id.jah)
        closeButton = root.findViewById(R.id.kdd)
        // With no follow data, the views are found but left empty, and PendingState is not
        // cleared.
        if (getFollowData() == null) return
        val data = getFollowData()
        val nickname = data?.anchorNickname
        val safeNickname = nickname ?: AppUtils.unscramble("")
        val text = AppResources.getString(R.string.tzb, safeNickname)
        // The non-null assertions rely on the layout containing these ids. If one is missing, this
        // throws NullPointerException.
        titleView!!.text = text

        val context = avatarView!!.context
        val target = avatarView
        val data2 = getFollowData()
        ImageLoader.loadWithOptions(context,
            target!!, data2?.anchorAvatar, default = R.mipmap.mcz)
        // Reached only after both views are filled. The early returns above leave PendingState as
        // it was.
        PendingState.value = null
    }

    fun getFollowData(): AfterCallActionFollowData? {
        return followDataLazy.value
    }

    object Launcher {
        @JvmStatic
        fun show(
            activity: FragmentActivity?,
            data: AfterCallActionFollowData?,
        ) {
            // Returns without starting any transaction when the activity is null, finishing or
            // destroyed.
            if (activity == null) return
            if (activity.isFinishing) return
            if (activity.isDestroyed) return

            val fm = activity.getSupportFragmentManager()
            val transaction = fm.beginTransaction()
            val existingTag = AppUtils.unscramble(
                "FweooDoigdllaluiG"
            )
            val existing = fm.findFragmentByTag(existingTag)
            // An instance already under the tag is shown again rather than duplicated. In that
            // case the new data is ignored and the dialog keeps its old arguments.
            if (existing != null) {
                transaction.show(existing)
            } else {
                val dialog = FollowDialogFragment()
                val args = Bundle()
                val argsKey = AppUtils.unscramble(
                    "fwoaol_alt"
                )
                args.putParcelable(argsKey, data)
                dialog.setArguments(args)
                transaction.add(dialog, existingTag)
            }
            // Lets the commit go through even after the activity has saved its state. The change
            // may then be missing if that state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    companion object {
        const val stateCode = 0
    }
}
