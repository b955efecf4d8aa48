package helpers

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of the screen that shows a view (LiveGiftOverlay's gift float jobs). */
object LaunchFragmentHelper {
    /**
     * The lifecycle scope of the view's tree owner, else of its hosting activity, so work launched
     * here is cancelled with that screen.
     */
    @JvmStatic
    fun scopeOf(view: View): LifecycleCoroutineScope =
        (view.findViewTreeLifecycleOwner() ?: view.context as LifecycleOwner).lifecycleScope
}
