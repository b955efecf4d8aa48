/*
 * Acts as a no-argument factory: a singleton reference whose invoke() creates a fresh CallFragment
 * each time.
 */
package app.flow2

import app.call.ui.CallFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object CallFragmentConstructorRef : FunctionReferenceImpl(0, CallFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): CallFragment = CallFragment()
}
