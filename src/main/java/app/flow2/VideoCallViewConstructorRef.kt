/*
 * Zero-arity constructor reference object for VideoCallView. Each invoke() builds and returns a
 * new VideoCallView.
 */
package app.flow2

import app.call.ui2.VideoCallView
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object VideoCallViewConstructorRef : FunctionReferenceImpl(0, VideoCallView::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): VideoCallView = VideoCallView()
}
