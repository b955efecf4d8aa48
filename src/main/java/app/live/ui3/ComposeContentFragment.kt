/*
 * Shows a centered dialog that sizes to its content and is drawn with Compose. onCreateView
 * returns a ComposeView that renders ComposeContent inside AppThemeProvider and passes it this
 * fragment. The two texts come from the fragment arguments through NullableFragmentArg and are
 * nullable internal values, so code in the same module can read them.
 */
package app.live.ui3

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.fragment.args.NullableFragmentArg
import app.base.BaseDialogFragment
import ftp.AppThemeProvider
import app.util3.AppUtils

class ComposeContentFragment : BaseDialogFragment() {

    companion object

    // 成员变量 ---------------------------------------------------------------//

    /**
     * UI参数 ---------------------------------------------------------------//
     */
    internal val primaryText : String? by NullableFragmentArg(String::class.java, AppUtils.unscramble("tilet"))
    /**
     * Uses the same delegate as primaryText but a different argument key.
     */
    internal val secondaryText : String? by NullableFragmentArg(String::class.java, AppUtils.unscramble("cnetnto"))

    /**
     * Together with getWindowHeight, this lets the dialog window shrink to the size of the Compose
     * content.
     */
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Touches outside the window do not close it, so the dialog has to be closed from code.
     */
    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun getGravity(): Int = Gravity.CENTER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            // The content fills the width of the wrap-content window.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setContent {
                AppThemeProvider {
                    // Passes the fragment itself rather than copies of its texts.
                    ComposeContent(fragment = this@ComposeContentFragment)
                }
            }
        }
    }
}
