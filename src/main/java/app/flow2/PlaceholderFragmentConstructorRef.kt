/*
 * Zero-argument constructor reference for PlaceholderFragment. Its invoke() uses a block body but
 * still returns a new PlaceholderFragment each time.
 */
package app.flow2

import app.live.connect.PlaceholderFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object PlaceholderFragmentConstructorRef : FunctionReferenceImpl(0, PlaceholderFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): PlaceholderFragment {
        return PlaceholderFragment()
    }
}
