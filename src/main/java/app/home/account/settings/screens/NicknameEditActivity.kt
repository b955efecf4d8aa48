package app.home.account.settings.screens

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.live.upload.ChatUploadViewModel
import app.pay.PayPageLauncher
import app.ui3.SubmitTextClickListener
import app.util3.ToastUtils

/**
 * The nickname editor that the profile's name row opens (UploadDialogFragment): the current nickname in the field;
 * app.ui3.SubmitTextClickListener sends a changed one through [uploadViewModel] while [loadingDialog] shows. The
 * screen closes once the saved profile comes back; a refusal closes the dialog and shows the server's message.
 */
class NicknameEditActivity : AppCompatActivity() {
    companion object {
        /** The nickname shown when the screen opens. */
        const val EXTRA_NICKNAME = "nickname_edit_current"
    }

    @JvmField
    var nicknameInput: EditText? = null

    @JvmField
    var currentNickname: String? = null

    @JvmField
    val loadingDialog: Lazy<Dialog> = lazy { PayPageLauncher.createLoadingDialog(this) }

    lateinit var uploadViewModel: ChatUploadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uploadViewModel = ViewModelProvider(this)[ChatUploadViewModel::class.java]
        currentNickname = intent.getStringExtra(EXTRA_NICKNAME)
        val input = EditText(this)
        input.setText(currentNickname)
        nicknameInput = input
        val submit = TextView(this)
        submit.setText(android.R.string.ok)
        submit.setOnClickListener(SubmitTextClickListener(submit, this))
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(input, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        root.addView(submit, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setContentView(root)
        uploadViewModel.liveData.observe(this) { saved ->
            if (saved != null) {
                loadingDialog.value.dismiss()
                finish()
            }
        }
        uploadViewModel.errorMessage.observe(this) { message ->
            if (loadingDialog.isInitialized()) loadingDialog.value.dismiss()
            ToastUtils.showShort(message)
        }
    }
}
