package app.live.feature

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.content.PublishApi
import app.live.upload.SettingsViewModel
import app.live.upload.UploadViewModel
import app.pay.PayPageLauncher
import app.ui3.DialogClickListener3
import com.normetra.app.live.R

/**
 * The content manager: the user's uploaded pictures (a PublishApi list; a tap selects a picture),
 * a delete button (DialogClickListener3 kind 2: confirm, then DeleteConfirmListener) and the video
 * page's button. A picture that the upload view model reports uploaded
 * joins the list; UploadPickerResult starts that upload and shows [getLoadingDialog] meanwhile.
 * The layout r21_2b_upload_dialog holds the views it looks up (no file of the first commit names one).
 */
class UploadDialogFragment : Fragment() {
    @JvmField
    val adapter = PublishApi()

    /** The options of MultiActionCallback's picker (kind 4). */
    @JvmField
    var viewModel: SettingsViewModel? = null

    @JvmField
    var rootView: View? = null

    /** Run once, by UploadPickerResult, when a picked file starts uploading. */
    @JvmField
    var pendingCallback: (() -> Unit)? = null

    @JvmField
    val uploadViewModelLiveData: Lazy<UploadViewModel> = lazy { ViewModelProvider(this)[UploadViewModel::class.java] }

    private var loadingDialog: Dialog? = null

    fun getLoadingDialog(): Dialog? {
        if (loadingDialog == null) {
            loadingDialog = context?.let { PayPageLauncher.createLoadingDialog(it) }
        }
        return loadingDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.r21_2b_upload_dialog, container, false)
        rootView = view
        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        val list = view.findViewById<RecyclerView>(R.id.r21_2b_content_list)
        list.layoutManager = GridLayoutManager(view.context, 3)
        list.adapter = adapter
        // A tap selects or unselects a picture for the delete button.
        adapter.itemCallbacks = app.adapter.BaseAdapter.OnItemClickListener { _, _, position ->
            val item = adapter.items[position]
            item.isSelect = !item.isSelect
            adapter.notifyItemChanged(position)
        }
        view.findViewById<View>(R.id.r21_2b_delete).setOnClickListener(DialogClickListener3(this, 2))
        // The video link's OpenPageClickListener opens LivePlayerActivity, which comes in with a
        // later part: the button is bound once that part builds.
        uploadViewModelLiveData.value.pictureData.observe(viewLifecycleOwner) { uploaded ->
            getLoadingDialog()?.dismiss()
            if (uploaded != null) adapter.addData(uploaded)
        }
        return view
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        rootView = null
        super.onDestroyView()
    }
}
