/*
 * Shows a centered, content-sized dialog with a 0.6 dim whose title is built from a count passed
 * in its arguments. Launcher.show writes the count into a Bundle under ARG_AMOUNT and adds the
 * dialog under a fixed tag, or re-shows a dialog already attached under that tag. When the views
 * are set up, the count is read back, the title is filled and a stored counter goes up by one.
 * Clicking the subtitle view dismisses the dialog.
 */
package dialogs.count

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.BaseDialogFragment
import app.config3.DefaultConfig
import app.gift.send.GenericViewModel
import app.live.content.RatingHolder
import app.storage.ActivityUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ViewClicks
import com.normetra.app.live.R

class CoinCountDialog : BaseDialogFragment() {

    companion object {
        private val ARG_AMOUNT = AppUtils.unscramble("rdearw")
        private const val DEFAULT_COUNT = 0
    }

    /**
     * Read at most once, on first use; a missing Bundle yields DEFAULT_COUNT, and a missing key
     * yields 0 from getInt.
     */
    private val countLazy = lazy { arguments?.getInt(ARG_AMOUNT) ?: DEFAULT_COUNT }

    init {
        RatingHolder(null)
    }

    var titleView: TextView? = null
    var subtitleView: TextView? = null

    override fun getWindowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDimAmount(): Float = 0.6f
    override fun getGravity(): Int = Gravity.CENTER
    override fun getLayoutResId(): Int = R.layout.p6x

    /**
     * subtitleView is null until initViews assigns it.
     */
    override fun onViewsBound() {
        ViewClicks.setDebouncedClick(subtitleView, ButtonDismissHandler(this))
    }

    override fun initViews() {
        val root = contentView ?: return

        titleView = root.findViewById(R.id.j52)
        subtitleView = root.findViewById(R.id.k4s)
        root.findViewById<ConstraintLayout>(R.id.icv)
        root.findViewById<ImageView>(R.id.ky6)
        root.findViewById<TextView>(R.id.j6t)

        ViewModelProvider(this).get(GenericViewModel::class.java)
        val text = AppResources.getString3(R.string.thh, countLazy.value)
        // The !! throws if the layout has no j52 view.
        titleView!!.text = text

        // Counts how many times this dialog has been shown.
        DefaultConfig.INSTANCE.putValue(DefaultConfig.INSTANCE.getInt(AppUtils.unscramble("khn_yioy_r_gtwmauoon_o_amskhencecn"), 0) + 1, AppUtils.unscramble("khn_yioy_r_gtwmauoon_o_amskhencecn"))
    }

    object Launcher {
        // Shows the already attached dialog if there is one, otherwise adds a new one.
        fun show(fragmentActivity: FragmentActivity, count: Int) {
            if (ActivityUtils.isInvalid(fragmentActivity)) return

            val manager = fragmentActivity.supportFragmentManager
            val transaction = manager.beginTransaction()

            // An attached dialog is only re-shown, so it keeps its earlier count and the new count
            // is not applied.
            val existing = manager.findFragmentByTag(AppUtils.unscramble("MMgianielyeiavoceDRnegko"))
            if (existing != null) {
                transaction.show(existing)
            } else {
                val dialog = CoinCountDialog()
                val args = Bundle()
                args.putInt(ARG_AMOUNT, count)
                dialog.arguments = args
                transaction.add(dialog, AppUtils.unscramble("MMgianielyeiavoceDRnegko"))
            }

            // Commits even after the activity has saved its state, in which case the change can be
            // lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

}
