package font

import android.widget.TextView
import app.typeface.TypefaceLoader
import app.util3.AppUtils

/** The reward dialogs' number font, the one RewardDialogFactory draws its reward texts with. */
object FontLoaderImpl {
    /** Sets the font on the text; a font that fails to load leaves the text's own. */
    @JvmStatic
    fun applyFont(textView: TextView) {
        TypefaceLoader.loadTypeface(textView.context.assets, AppUtils.unscramble("f/rxotser.teBotlFtnagftiEd-"))
            ?.let { textView.typeface = it }
    }
}
