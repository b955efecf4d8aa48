package app.util2

import androidx.compose.ui.draw.CacheDrawScope as AuditScene
import android.content.Context
import com.normetra.lib.images.DrawableUtils as Drawables

internal class DrawableWrapperLambda(
    private val context: Context,
    private val drawableRes: Int,
) : Function1<AuditScene, Any?> {
    override fun invoke(scene: AuditScene): Any? {
        // The drawable is loaded again on each call and may be null; then only the content is
        // drawn.
        val drawable = Drawables.getDrawable(context, drawableRes)
        return scene.onDrawWithContent(DrawDrawableLambda(drawable))
    }
}
