package app.dranotix

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.events3.AttachState
import app.events3.EventSource
import app.pay.PayPageLauncher
import app.upload2.MediaPickerController
import app.upload2.UploadResult
import com.luck.picture.lib.entity.LocalMedia
import com.normetra.app.live.lib_commons.model.web.UploadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The progress dialog of one media upload, the EventSource that FeatureModule builds for a fragment
 * or an activity (ContextHostDefinition). MediaPathLoader gives the picked media a picker that
 * reports on [selector]; FileUploadTask starts the upload, whose outcome arrives on
 * [statusLiveData]; an uploaded attachment is emitted on [attachFlow] (ContentAttachEmitTask),
 * which [getEvents] hands out. Dismissing the dialog releases the picker (DialogDismissHandler 0).
 */
class UploadDialog(@JvmField val context: Context, @JvmField val owner: LifecycleOwner) : EventSource {
    @JvmField
    val selector = MutableSharedFlow<UploadResult>()

    @JvmField
    var picker: MediaPickerController? = null

    @JvmField
    val statusLiveData = MutableLiveData<UploadStatus>()

    @JvmField
    val attachFlow = MutableSharedFlow<AttachState>()

    private var dialog: Dialog? = null

    init {
        // An upload's outcome closes the dialog; a successful one hands its attachment on.
        statusLiveData.observe(owner) { status ->
            getDialog().dismiss()
            reset()
            val attach = status?.attach
            if (status != null && status.isSuccess && attach != null) {
                @Suppress("UNCHECKED_CAST")
                owner.lifecycleScope.launch(block = ContentAttachEmitTask(this, attach, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /** The loading dialog, made on first use; its dismissal releases the picker. */
    fun getDialog(): Dialog {
        return dialog ?: PayPageLauncher.createLoadingDialog(context).also {
            it.setOnDismissListener(DialogDismissHandler(this, 0))
            dialog = it
        }
    }

    /** Forgets the picker, which the dialog's dismissal has released. */
    fun reset() {
        picker = null
    }

    /** A picked media without a usable file closes the dialog, as an empty path does. */
    fun onInvalidPath() {
        getDialog().dismiss()
        reset()
    }

    override fun getEvents(): SharedFlow<AttachState> = attachFlow

    override fun close() {
        getDialog().dismiss()
        reset()
    }

    companion object {
        /** Shows the dialog while the file at [filePath], picked as [media], uploads. */
        @JvmStatic
        fun startUpload(host: UploadDialog, filePath: String, media: LocalMedia) {
            host.getDialog().show()
        }
    }
}
