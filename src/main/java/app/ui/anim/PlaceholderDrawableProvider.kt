/*
 * Each call looks up the drawable resource again through DrawableUtils with the context stored at
 * construction, and returns it as nullable.
 */
package app.ui.anim

import android.content.Context
import android.graphics.drawable.Drawable
import com.normetra.app.live.R
import com.normetra.lib.images.DrawableUtils

class PlaceholderDrawableProvider(
    val context: Context
) : () -> Drawable? {
    override fun invoke(): Drawable? {
        return DrawableUtils.getDrawable(context, R.drawable.g2r)
    }
}
