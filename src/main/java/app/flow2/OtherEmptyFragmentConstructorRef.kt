/*
 * A second reference object to the same EmptyFragment constructor as EmptyFragmentConstructorRef.
 * Each invoke() creates a new instance.
 */
package app.flow2

import app.live.connect.EmptyFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object OtherEmptyFragmentConstructorRef : FunctionReferenceImpl(0, EmptyFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): EmptyFragment = EmptyFragment()
}
