/*
 * Boolean callback that swaps the end compound drawable of the owner's iconView: true picks n76
 * and false picks n77.
 */
package app.live.ui3

import android.graphics.drawable.Drawable
import app.util3.AppResources
import com.normetra.app.live.R

class ToggleIconBinder(
        private val owner: FriendResponse
) : ( Boolean ) -> Unit  {
    override fun invoke(invoke: Boolean) {
        val resOfflOffId = if (invoke) R.mipmap.n76 else R.mipmap.n77
        val textView = owner.
        iconView
        val drawable: Drawable? = AppResources.getAppDrawable(resOfflOffId)
        // Bounds are required because setCompoundDrawables, unlike its intrinsic-bounds variant,
        // does not size the drawable itself.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        textView?.setCompoundDrawables(null, null, drawable, null)
    }
}
