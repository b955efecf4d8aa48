/*
 * Wraps the ErrorFragment constructor as a zero-argument function object, creating a new
 * ErrorFragment whenever invoked.
 */
package app.flow2

import app.live.connect.ErrorFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object ErrorFragmentConstructorRef : FunctionReferenceImpl(0, ErrorFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): ErrorFragment = ErrorFragment()
}
