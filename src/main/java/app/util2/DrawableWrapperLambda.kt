/*
 * Runs in a CacheDrawScope: it loads the drawable resource and returns a draw step that paints it
 * behind the content.
 */
package app.util2

import androidx.compose.ui.draw.CacheDrawScope
import android.content.Context
import com.normetra.lib.images.DrawableUtils

internal class DrawableWrapperLambda(
    private val context: Context,
    private val drawableRes: Int,
) : Function1<CacheDrawScope, Any?> {
    override fun invoke(scene: CacheDrawScope): Any? {
        // Fetched when the cache block runs; each draw then reuses it.
        val drawable = DrawableUtils.getDrawable(context, drawableRes)
        return scene.onDrawWithContent(DrawDrawableLambda(drawable))
    }
}
