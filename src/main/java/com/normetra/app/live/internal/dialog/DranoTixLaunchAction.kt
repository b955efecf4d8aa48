/*
 * Zero-argument function reference bound to a DranoTixDialog; invoking it launches a
 * DranoTixCoroutine in the lifecycle scope of the dialog's current view lifecycle owner.
 */
package com.normetra.app.live.internal.dialog

import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import strings.StringDecoder

internal class DranoTixLaunchAction(dialog: DranoTixDialog) : FunctionReferenceImpl(
    0,
    dialog,
    DranoTixDialog::class.java,
    StringDecoder.decode("gbrteePeecRtia"),
    StringDecoder.decode("gbr)eieeVPR(ettca"),
    0
), () -> Any? {

    override fun invoke() {
        val dialog = receiver as DranoTixDialog
        // Starts the coroutine only when the dialog has a lifecycle scope.
        val scope = dialog.viewLifecycleOwnerLiveData.value?.lifecycleScope
        // Because the scope belongs to the view lifecycle, the coroutine is cancelled when that
        // view is destroyed, and nothing is launched before a view exists.
        scope?.launch(block = DranoTixCoroutine(dialog, null) as suspend CoroutineScope.() -> Unit)
    }
}
