/*
 * Each call loads the R.mipmap.mcz drawable through the given adapter's context, so this can be
 * passed wherever a drawable factory function is wanted.
 */
package app.live.adapter

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.normetra.app.live.R

class DefaultIconProvider(private val context: UserItemAdapter) : () -> Drawable? {
    override fun invoke(): Drawable? = ContextCompat.getDrawable(context.context, R.mipmap.mcz)
}
