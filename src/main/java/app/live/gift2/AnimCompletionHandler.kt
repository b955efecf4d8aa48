/*
 * Runs when a float animation's job completes. It clears the controller's playing flag and hides
 * the view. On cancellation it clears the view's animation and logs; otherwise it calls
 * hideAction, which moves on to the next queued item.
 */
package app.live.gift2

import android.view.View
import app.ui.click.ViewHelper
import app.util3.Logger2
import app.util3.StringCodec
import java.util.concurrent.CancellationException

/**
 * 动画完成后的处理器
 */
class AnimCompletionHandler(
    private val controller: FloatAnimController,
    private val view: View
) : (Throwable?) -> Unit {
    override fun invoke(err: Throwable?) {
        controller.isPlaying = false
        ViewHelper.hide(view)
        if (err is CancellationException) {
            view.clearAnimation()
            Logger2.debug(
                StringCodec.decode("RlcCooaeroSnrrlotteonlFem"),
                StringCodec.decode("Atclfineoan ilncmda e or") + view.javaClass.simpleName
            )
        } else {
            controller.hideAction()
        }
    }
}
