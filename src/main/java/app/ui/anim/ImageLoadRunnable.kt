/*
 * Plays the file held in the reference at the time run is called, not at construction. A null or
 * non-File element makes the cast throw.
 */
package app.ui.anim

import com.normetra.app.live.lib_commons.widget.AnimEffectView
import java.io.File
import kotlin.jvm.internal.Ref

class ImageLoadRunnable(
    val view: AnimEffectView,
    val fileHolder: Ref.ObjectRef<*>
) : Runnable {
    override fun run() {
        view.videoView.play(fileHolder.element as File)
    }
}
