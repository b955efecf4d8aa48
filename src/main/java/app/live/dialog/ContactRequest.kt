package app.live.dialog

import android.view.View
import app.storage.UiUtils
import app.util3.AppUtils
import com.normetra.app.live.R

/**
 * LiveChatDialogFragment's sizing step when its root is not laid out yet: at the first layout it
 * gives the list (R.id.iyp) the root's height less 540dp, as the fragment does at once when it can,
 * and then stops listening.
 */
class ContactRequest : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        val trueHeight = view.height - UiUtils.dpToPxInt(540)
        val rv = view.findViewById<View>(R.id.iyp)
        val layoutParams = rv.layoutParams ?: throw NullPointerException(
            AppUtils.unscramble("nctctnlervVrLtm  snl iwGaalot-yo.uuubo di.an pips u.yaodoeaoaelnnwtner P")
        )
        layoutParams.height = trueHeight
        rv.layoutParams = layoutParams
    }
}
