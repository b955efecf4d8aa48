/*
 * Supplies the R.mipmap.mcz drawable through the adapter's context and returns null when the
 * adapter has no context; FansListFragment uses the same mipmap as its avatar placeholder.
 */
package app.live.ui5

import android.content.Context
import android.graphics.drawable.Drawable
import com.normetra.app.live.R

internal class ContextDrawableSupplier(val adapter: UserListAdapter) : () -> Drawable? {
    override fun invoke(): Drawable? {
        val context: Context? = adapter.context
        if (context != null) {
            return androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.mcz)
        }
        return null
    }
}
