package app.live.ui2

import com.normetra.app.live.live.view.VerticalMarqueeView

/**
 * The marquee's next step, posted by MarqueeAnimatorListener a second after a line has scrolled in
 * while more lines wait: it scrolls the next line in, unless the view has stopped in between.
 */
class ImgloadTgHandler(private val view: VerticalMarqueeView) : Runnable {
    override fun run() {
        if (view.running.get()) {
            view.animator?.start()
        }
    }
}
