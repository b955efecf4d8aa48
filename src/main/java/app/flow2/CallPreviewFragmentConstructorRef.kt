/*
 * Holds a reference to the CallPreviewFragment constructor as a () -> Any? object, returning a new
 * CallPreviewFragment per invoke().
 */
package app.flow2

import app.call.ui.CallPreviewFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object CallPreviewFragmentConstructorRef : FunctionReferenceImpl(0, CallPreviewFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): CallPreviewFragment = CallPreviewFragment()
}
