package app.home.feature.ui.page

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.content.SendGiftState
import app.live.upload.ChatUploadViewModel
import app.pay.PayPageLauncher
import app.ui3.DialogClickListener
import app.ui3.SearchFilterWatcher
import app.util3.ToastUtils

/**
 * Picks one option of a list for the user's profile: the options come in [EXTRA_OPTIONS], the
 * search field narrows the list (app.ui3.SearchFilterWatcher), and the submit button
 * (app.ui3.DialogClickListener) sends the selected one through [ChatUploadViewModel] while
 * [loadingDialog] shows. The page closes once the profile comes back; a failure is shown.
 */
class OptionSearchScreen : AppCompatActivity() {
    companion object {
        /** The options to pick from, a string list. */
        const val EXTRA_OPTIONS = "option_search_options"
    }

    @JvmField
    var searchInput: EditText? = null

    lateinit var sendGiftState: SendGiftState

    lateinit var uploadViewModel: ChatUploadViewModel

    @JvmField
    val loadingDialog: Lazy<Dialog> = lazy { PayPageLauncher.createLoadingDialog(this, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val options = SendGiftState()
        intent.getStringArrayListExtra(EXTRA_OPTIONS)?.let { options.allItems.addAll(it) }
        options.setNewData(options.allItems)
        sendGiftState = options
        uploadViewModel = ViewModelProvider(this)[ChatUploadViewModel::class.java]

        val input = EditText(this)
        input.addTextChangedListener(SearchFilterWatcher(this))
        searchInput = input
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = options
        val submit = TextView(this)
        submit.setText(android.R.string.ok)
        submit.setOnClickListener(DialogClickListener(submit, this))
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(input, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(submit, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setContentView(root)

        uploadViewModel.loading.observe(this) { loading ->
            if (loading != true && loadingDialog.isInitialized() && loadingDialog.value.isShowing) loadingDialog.value.dismiss()
        }
        uploadViewModel.errorMessage.observe(this) { ToastUtils.showShort(it) }
        uploadViewModel.liveData.observe(this) { if (it != null) finish() }
    }
}
