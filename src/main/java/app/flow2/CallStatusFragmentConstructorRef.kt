/*
 * Zero-arity factory object for CallStatusFragment. invoke() builds a new instance each time and
 * is typed as Any? through the function interface.
 */
package app.flow2

import app.call.ui.CallStatusFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

// constructor reference for CallStatusFragment
object CallStatusFragmentConstructorRef : FunctionReferenceImpl(0, CallStatusFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): CallStatusFragment = CallStatusFragment()
}
