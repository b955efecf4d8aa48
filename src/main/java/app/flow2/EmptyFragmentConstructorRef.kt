/*
 * No-argument reference to the EmptyFragment constructor. Each invoke() produces a distinct new
 * EmptyFragment instance.
 */
package app.flow2

import app.live.connect.EmptyFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object EmptyFragmentConstructorRef : FunctionReferenceImpl(0, EmptyFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): EmptyFragment = EmptyFragment()
}
