/*
 * Zero-arity reference object to the IncomingCallFragment constructor. invoke() returns a newly
 * built IncomingCallFragment on each call.
 */
package app.flow2

import app.call.ui.IncomingCallFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object IncomingCallFragmentConstructorRef : FunctionReferenceImpl(0, IncomingCallFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): IncomingCallFragment = IncomingCallFragment()
}
