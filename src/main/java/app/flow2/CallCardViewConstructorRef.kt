/*
 * Zero-arity constructor reference object for CallCardView. Every invoke() call builds a separate
 * new CallCardView.
 */
package app.flow2

import app.call.ui.CallCardView
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object CallCardViewConstructorRef : FunctionReferenceImpl(0, CallCardView::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): CallCardView = CallCardView()
}
