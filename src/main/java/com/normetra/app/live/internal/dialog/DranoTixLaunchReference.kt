/*
 * Function reference with a receiver that can be of any type; invoking it launches a
 * DranoTixCoroutine in the view lifecycle scope of that receiver, treated as a DranoTixDialog.
 */
package com.normetra.app.live.internal.dialog

import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import strings.StringDecoder

class DranoTixLaunchReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    DranoTixDialog::class.java,
    StringDecoder.decode("gbrteePeecRtia"),
    StringDecoder.decode("gbr)eieeVPR(ettca"),
    0
), () -> Any? {

    override fun invoke() {
        // Fails with an exception if the receiver is null or is not a DranoTixDialog.
        val dialog = this.receiver as DranoTixDialog
        // Starts the coroutine only when the dialog has a lifecycle scope.
        val scope = dialog.viewLifecycleOwnerLiveData.value?.lifecycleScope
        // The coroutine is cancelled when the view lifecycle is destroyed, and nothing runs while
        // the dialog has no view.
        scope?.launch(block = DranoTixCoroutine(dialog, null) as suspend CoroutineScope.() -> Unit)
    }
}
