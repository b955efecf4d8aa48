package app.home.module.ui.upload

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.live.upload.ChatUploadViewModel
import app.pay.PayPageLauncher

/**
 * The profile's interests page, as FormClickHandler (kind 1) submits it: the keys the user picked,
 * the label of each key in display order, and the upload view model that sends the joined labels
 * as the interests field. With progress shown (opened with [EXTRA_SHOW_PROGRESS], the default) the
 * submit shows the loading dialog; without it the submit also reports the interests event.
 */
open class UploadFormPage : AppCompatActivity() {
    /** The picked interest keys, in the order they were picked. */
    @JvmField
    val selectedKeys: MutableSet<String> = linkedSetOf()

    /** Each interest key's label, in display order; empty until the labels are posted. */
    @JvmField
    val labelsByKey = MutableLiveData<LinkedHashMap<String, String>>()

    @JvmField
    val progressDialog: Lazy<Dialog> = lazy(LazyThreadSafetyMode.NONE) { PayPageLauncher.createLoadingDialog(this) }

    lateinit var uploadViewModel: ChatUploadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uploadViewModel = ViewModelProvider(this).get(ChatUploadViewModel::class.java)
    }

    fun shouldShowProgress(): Boolean = intent?.getBooleanExtra(EXTRA_SHOW_PROGRESS, true) ?: true

    companion object {
        /** Whether the submit shows the loading dialog. */
        const val EXTRA_SHOW_PROGRESS = "upload_form_show_progress"
    }
}
