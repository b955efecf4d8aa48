package com.normetra.app.live.internal.dialog

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import strings.StringDecoder

class DranoTixLaunchAction(dialog: DranoTixDialog) : FunctionReferenceImpl(
    0,
    dialog,
    DranoTixDialog::class.java,
    StringDecoder.decode("gbrteePeecRtia"),
    StringDecoder.decode("gbr)eieeVPR(ettca"),
    0
), () -> Unit {

    override fun invoke() {
        val dialog = receiver as DranoTixDialog
        // Starts the coroutine only when the dialog has a lifecycle scope.
        val scope = kotlin.jvm.internal.kg_2.pX(dialog)
        // With a null scope nothing is launched and no error is raised, so the call quietly does
        // nothing.
        scope?.launch(block = DranoTixCoroutine(dialog, null))
    }
}
