package app.live.content

import android.graphics.drawable.Drawable
import com.normetra.app.live.R

/**
 * 提供默认头像图标
 */
class IconSupplier(private  val host: IconHost) : () -> Drawable {
    /**
     * Resolves the default avatar from host.context on each call, without caching.
     */
    override fun invoke(): Drawable {
        return kotlin.jvm.internal.kg_2.n7(host.context, R.mipmap.mcz)
    }
}
