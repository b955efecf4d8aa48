/*
 * Acts as a no-argument function that loads the fixed mipmap drawable through the host's context
 * each time it is invoked.
 */
package app.live.content

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.normetra.app.live.R

/**
 * 提供默认头像图标
 */
class IconSupplier(private  val host: IconHost) : () -> Drawable {
    override fun invoke(): Drawable {
        return ContextCompat.getDrawable(host.context, R.mipmap.mcz)!!
    }
}
