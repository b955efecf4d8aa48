package app.util2

import app.audit.AuditScene
import android.content.Context
import com.normetra.lib.images.Drawables

internal class DrawableWrapperLambda(
    private val context: Context,
    private val drawableRes: Int,
) : Function1<AuditScene, Any?> {
    override fun invoke(scene: AuditScene): Any? {
        // The drawable is loaded again on each call and may be null; then only the content is
        // drawn.
        val drawable = Drawables.load(context, drawableRes)
        return scene.onDraw(DrawDrawableLambda(drawable))
    }
}
