/*
 * Singleton () -> Any? reference for MediaFragment. Every invocation constructs a separate new
 * MediaFragment.
 */
package app.flow2

import app.live.connect.MediaFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object MediaFragmentConstructorRef : FunctionReferenceImpl(0, MediaFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
        override fun invoke(): MediaFragment = MediaFragment()
    }
