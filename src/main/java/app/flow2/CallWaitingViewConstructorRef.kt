/*
 * Singleton function reference with arity 0. Calling invoke() constructs and returns a new
 * CallWaitingView on every call.
 */
package app.flow2

import app.call.ui.CallWaitingView
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object CallWaitingViewConstructorRef : FunctionReferenceImpl(0, CallWaitingView::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
            override fun invoke(): CallWaitingView = CallWaitingView()
        }
