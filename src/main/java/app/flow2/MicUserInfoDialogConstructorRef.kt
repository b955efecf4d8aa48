/*
 * Function reference object for the MicUserInfoDialog constructor, taking no arguments and
 * returning a new dialog per invoke().
 */
package app.flow2

import app.call.privatecall.MicUserInfoDialog
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object MicUserInfoDialogConstructorRef : FunctionReferenceImpl(0, MicUserInfoDialog::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): MicUserInfoDialog = MicUserInfoDialog()
}
