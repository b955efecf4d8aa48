package com.normetra.app.live.internal.dialog

import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder

// Bound reference to DranoTixDialog's dismiss method.
internal class DismissDranoTixFunction(dialog: DranoTixDialog) : FunctionReferenceImpl(
    0,
    dialog,
    DranoTixDialog::class.java,
    StringDecoder.decode("dsissmi"),
    StringDecoder.decode("dsi(imsVs)"),
    0
), () -> Any? {

    /**
     * The receiver is always the DranoTixDialog given to the constructor, so this cast cannot
     * fail.
     */
    override fun invoke() {
        (receiver as DranoTixDialog).dismiss()
    }
}
