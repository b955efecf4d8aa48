/*
 * Wraps the dismissal of a DranoTixDialog as a zero-argument function reference whose receiver is
 * supplied at construction.
 */
package com.normetra.app.live.internal.dialog

import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder

// Reference to DranoTixDialog's dismiss method on the given receiver.
class DismissDranoTixReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    DranoTixDialog::class.java,
    StringDecoder.decode("dsissmi"),
    StringDecoder.decode("dsi(imsVs)"),
    0
), () -> Any? {

    /**
     * Fails with an exception if the receiver is null or is not a DranoTixDialog.
     */
    override fun invoke() {
        (this.receiver as DranoTixDialog).dismiss()
    }
}
