package app.live.ui5

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.normetra.app.live.R

/**
 * The rows' avatar placeholder of a UserListAdapter, built once on first bind: the same default
 * avatar (R.mipmap.mcz) that the other user list adapters show.
 */
class DefaultDrawableProvider(private val adapter: UserListAdapter) : () -> Drawable? {
    override fun invoke(): Drawable? = ContextCompat.getDrawable(adapter.context, R.mipmap.mcz)
}
