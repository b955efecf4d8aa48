/*
 * No-argument reference object to the PrivateCallFragment constructor. Every invoke() returns a
 * separately created PrivateCallFragment.
 */
package app.flow2

import app.call.privatecall.PrivateCallFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object PrivateCallFragmentConstructorRef : FunctionReferenceImpl(0, PrivateCallFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): PrivateCallFragment = PrivateCallFragment()
}
