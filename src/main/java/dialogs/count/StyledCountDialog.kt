/*
 * Shows a centered, content-sized dialog with a 0.6 dim whose title and subtitle are built around
 * a number read from KvStore, or 0 when it is absent. The title joins a fixed string, a separator
 * and a second string carrying the number, and styles that last part with an asset font at 18sp.
 * The subtitle colors its trailing characters, as many as the number has. The icon and the action
 * view both dismiss the dialog, and each view setup stores false under a DefaultConfig key.
 */
package dialogs.count

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.assets.AssetOpener
import app.base.BaseDialogFragment
import app.config3.DefaultConfig
import app.core.App
import app.gift.send.SimpleViewModel
import app.live.content.RatingHolder
import app.storage.KvStore
import app.typeface.TypefaceSpan
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ViewClicks
import com.normetra.app.live.R

class StyledCountDialog : BaseDialogFragment() {

    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var iconView: ImageView? = null
    var actionView: TextView? = null

    init {
        RatingHolder(null)
    }

    /**
     * The asset font is loaded on first use, which only happens when the appended part is
     * non-empty.
     */
    private val typefaceLazy = lazy { AssetOpener.loadTypeface(App.instance.assets, AppUtils.unscramble("f/_.nndtbftolofotst")) }

    override fun getWindowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDimAmount(): Float = 0.6f
    override fun getGravity(): Int = Gravity.CENTER
    override fun getLayoutResId(): Int = R.layout.p6v

    override fun onViewsBound() {
        ViewClicks.setDebouncedClick(iconView, ImageDismissHandler(this))
        ViewClicks.setDebouncedClick(actionView, TextDismissHandler(this))
    }

    override fun initViews() {
        val root = contentView ?: return

        titleView = root.findViewById(R.id.jik)
        subtitleView = root.findViewById(R.id.k1_)
        iconView = root.findViewById(R.id.kzt)
        actionView = root.findViewById(R.id.k4n)
        root.findViewById<ConstraintLayout>(R.id.icv)
        root.findViewById<ImageView>(R.id.k1a)
        root.findViewById<ImageView>(R.id.i1m)

        ViewModelProvider(this).get(SimpleViewModel::class.java)
        val randomguster = KvStore.getIntWithDefault(AppUtils.unscramble("ur_r_rsldyrawepee"), 0)
        val str = AppResources.getAppString(R.string.thm)
        val str2 = AppResources.getString3(R.string.thl, randomguster).orEmpty()
        // str2 fills the tail of the builder, so its range is [length - str2.length, length); with
        // 12 chars in total and a 5-char str2, the spans cover 7 to 12.
        val append = SpannableStringBuilder(str).append(AppUtils.unscramble(" ")).append(str2)
        try {
            if (str2.isNotEmpty()) {
                // Styles the appended part with the custom font and an 18sp size.
                append.setSpan(TypefaceSpan(typefaceLazy.value), append.length - str2.length, append.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append.setSpan(AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics).toInt()), append.length - str2.length, append.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The title is only assigned here, so with an empty str2 or an exception it keeps
                // the text from the layout.
                titleView!!.text = append
            }
        } catch (e: Exception) {
            // Failures while styling are logged and swallowed, so the subtitle below is still
            // filled.
            Logger2.Logger.e(AppUtils.unscramble("MMgniokmDnnegRaariodilyee"), e.toString())
        }
        val str3 = AppResources.getString3(R.string.thj, randomguster)
        val spannableString = SpannableString(str3)
        // Digit count of the number, with a minus sign counted: 1234 gives 4 and -5 gives 2.
        val length = randomguster.toString().length
        if (length > 0) {
            // Colors the last length characters of str3, which relies on the number sitting at its
            // end. 18 is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge also takes the
            // color.
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor(AppUtils.unscramble("#0E0F8F"))), spannableString.length - length, spannableString.length, 18)
        }
        subtitleView!!.text = spannableString

        DefaultConfig.INSTANCE.putValue(false,AppUtils.unscramble("khomgl_made_kao_on_wiysyengi"))
    }

}
