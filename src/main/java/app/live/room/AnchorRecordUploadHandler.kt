/*
 * Next-button handler. It shows the loading dialog, marks the view model as uploading and launches
 * one FileUploadJob per current upload item. It refreshes the upload state only when no item is
 * uploading or failed, then reports a click event.
 */
package app.live.room

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics2.EventBuilder
import app.live.upload.FileUploadJob
import app.log.Reporter
import app.upload.AudioFormat2
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.internal.activity.AnchorRecordActivity
import kotlinx.coroutines.launch

/**
 * 点击下一步：上传全部录音并上报
 */
class AnchorRecordUploadHandler(
    private val activity: AnchorRecordActivity,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        Logger2.d(AppUtils.decode("ArrodehcRonc"), AppUtils.decode("ntBnxte"))
        activity.loadingDialog.show()
        val viewModel = activity.viewModel
        viewModel.isUploading = true
        val uploadItems = viewModel.uploadItems.current()
        // The search runs before any job is launched, so it sees each item's status as it was at
        // the moment of the click.
        val failedTask = uploadItems?.find {
            it.status == AudioFormat2.UPLOADING || it.status == AudioFormat2.UPLOAD_FAIL
        }
        uploadItems?.forEach {
            viewModel.viewModelScope.launch(
                block = FileUploadJob(it, viewModel),
            )
        }
        // With a null item list failedTask is also null, so refreshUploadState still runs.
        if (failedTask == null) {
            viewModel.refreshUploadState()
        }
        val event = EventBuilder(AppUtils.decode("arocnr_netoa_odrihcc"))
        event.putParam(AppUtils.decode("from"), activity.fromSource)
        event.putParam(AppUtils.decode("e_otncneaivt"), AppUtils.decode("next"))
        Reporter.Logs.report(event, false, 3)
    }
}
