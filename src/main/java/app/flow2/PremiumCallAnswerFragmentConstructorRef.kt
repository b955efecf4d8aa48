/*
 * Singleton function reference of arity 0 whose invoke() constructs a new
 * PremiumCallAnswerFragment on each call, typed through () -> Any?.
 */
package app.flow2

import app.call.ui.PremiumCallAnswerFragment
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object PremiumCallAnswerFragmentConstructorRef : FunctionReferenceImpl(0, PremiumCallAnswerFragment::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
            override fun invoke(): PremiumCallAnswerFragment = PremiumCallAnswerFragment()
        }
