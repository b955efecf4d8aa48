package app.live.feature

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.home.account.settings.screens.NicknameEditActivity
import app.live.content.PublishApi
import app.live.dispatch.MultiActionCallback
import app.live.upload.SettingsViewModel
import app.live.upload.UploadViewModel
import app.pay.PayPageLauncher
import app.ui3.DialogClickListener3
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.SettingOption

/**
 * The content manager: the profile's rows (SettingsViewModel's options of the signed-in user; a
 * row's tap hands its option on through MultiActionCallback kind 4, and the name row opens
 * NicknameEditActivity), the user's uploaded pictures (a PublishApi list; a tap selects a picture),
 * a delete button (DialogClickListener3 kind 2: confirm, then DeleteConfirmListener) and the video
 * page's button. A picture that the upload view model reports uploaded
 * joins the list; UploadPickerResult starts that upload and shows [getLoadingDialog] meanwhile.
 * The layout upload_dialog holds the views it looks up.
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
        val view = inflater.inflate(R.layout.upload_dialog, container, false)
        rootView = view
        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        val list = view.findViewById<RecyclerView>(R.id.content_list)
        list.layoutManager = GridLayoutManager(view.context, 3)
        list.adapter = adapter
        // A tap selects or unselects a picture for the delete button.
        adapter.itemCallbacks = app.adapter.BaseAdapter.OnItemClickListener { _, _, position ->
            val item = adapter.items[position]
            item.isSelect = !item.isSelect
            adapter.notifyItemChanged(position)
        }
        view.findViewById<View>(R.id.delete).setOnClickListener(DialogClickListener3(this, 2))
        val model = viewModel!!
        val options = OptionAdapter()
        options.setOnItemClickListener(MultiActionCallback(this, 4))
        view.findViewById<RecyclerView>(R.id.options).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = options
        }
        model.userInfo.observe(viewLifecycleOwner) { model.populateOptions(it) }
        model.liveData.observe(viewLifecycleOwner) { options.setNewData(it) }
        model.selectedOption.observe(viewLifecycleOwner) { option ->
            if (option != null && option.id == SettingOption.OPTION_USER_NAME && option.canChange) {
                startActivity(Intent(requireContext(), NicknameEditActivity::class.java)
                    .putExtra(NicknameEditActivity.EXTRA_NICKNAME, option.value))
            }
        }
        // The video link's OpenPageClickListener opens LivePlayerActivity, which comes in with a
        // later part: the button is bound once that part builds.
        uploadViewModelLiveData.value.pictureData.observe(viewLifecycleOwner) { uploaded ->
            getLoadingDialog()?.dismiss()
            if (uploaded != null) adapter.addData(uploaded)
        }
        return view
    }

    /** The rows show the profile as the server holds it now, after an editor closes too. */
    override fun onResume() {
        super.onResume()
        viewModel?.loadUserInfo()
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        rootView = null
        super.onDestroyView()
    }

    /** One profile row: the option's name and its value. */
    class OptionAdapter : BaseAdapter<SettingOption>(R.layout.option_item, ArrayList()) {
        override fun convert(holder: ViewHolder, item: SettingOption) {
            holder.getView<TextView>(R.id.option_name).text = item.optionName
            holder.getView<TextView>(R.id.option_value).text = item.value ?: ""
        }
    }
}
