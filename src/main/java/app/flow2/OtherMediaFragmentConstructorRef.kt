/*
 * Another zero-arity reference to the MediaFragment constructor, alongside
 * MediaFragmentConstructorRef. Each invoke() yields a fresh fragment.
 */
package app.flow2

import app.live.connect.MediaFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object OtherMediaFragmentConstructorRef : FunctionReferenceImpl(0, MediaFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): MediaFragment = MediaFragment()
}
