/*
 * Base screen for editing one text value under a length limit; subclasses fill in setupContent,
 * submitText and onShareSuccess. onInitViews must run before onInitData and onInitListeners,
 * because both use the lateinit views and view models set earlier. Typing drives updateCounter,
 * which turns the submit button on or off. Submitting goes through SubmitClickListener into
 * submitText. targetViewModel then reports either an error or an updated UserInfo, and the
 * observers react to each.
 */
package app.share

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.call.state.UserInfoHolder
import app.pay.PayPageLauncher
import app.events5.EventBus
import app.home.activities.FloatActivity
import app.home.activities.MiniPlayerActivity
import app.home.activities.PipActivity
import app.live.upload.ChatUploadViewModel
import app.live.upload.SettingsViewModel
import app.live.upload.UploadManager
import app.upload2.StatusViewUtils
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo

// 通用文本输入页 Activity
abstract class TextLimitActivity : BaseActivity() {
    /**
     * The dialog is created on first access. The observers call dismiss through this lazy, so a
     * result that arrives before any submit creates the dialog just to dismiss it.
     */
    val dialogLazy = lazy {
        PayPageLauncher.createLoadingDialog(this)
    }

    /**
     * SubmitClickListener compares this with the trimmed input. While it is null, any non-blank
     * input counts as changed and is submitted. Nothing in this class assigns it.
     */
    var originalText: String? = null
    lateinit var inputView: EditText
    lateinit var contentView: View
    lateinit var counterView: TextView
    lateinit var sharedViewModel: SettingsViewModel
    lateinit var descriptionView: TextView
    lateinit var titleView: TextView
    lateinit var hintView: TextView
    lateinit var submitButton: TextView
    lateinit var targetViewModel: ChatUploadViewModel
    lateinit var closeButton: ImageView

    abstract fun setupContent()
    abstract fun submitText(text: String)
    abstract fun onShareSuccess(info: UserInfo)
    override fun initPresenter() {
        // Uses UploadManager as the ViewModelProvider factory, while targetViewModel below uses
        // the default factory.
        sharedViewModel = ViewModelProvider(
            this,
            UploadManager
        )[SettingsViewModel::class.java]
        targetViewModel = ViewModelProvider(this)[ChatUploadViewModel::class.java]
    }

    override fun onInitData() {
        // Closing finishes the activity without submitting anything.
        closeButton.setOnClickListener { finish() }

        inputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Recomputes the counter and the submit state after every edit, including text set
                // by code.
                updateCounter()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        submitButton.setOnClickListener(SubmitClickListener(submitButton, this))
        // Runs last, after the watcher is attached, so any text that setupContent puts into
        // inputView also updates the counter and the button.
        setupContent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_limit_text
    }

    override fun onInitViews() {
        contentView = rootView.findViewById(R.id.view_content)
        inputView = rootView.findViewById(R.id.et_input)
        counterView = rootView.findViewById(R.id.tv_count)
        descriptionView = rootView.findViewById(R.id.tv_description)
        hintView = rootView.findViewById(R.id.tv_hint)
        titleView = rootView.findViewById(R.id.tv_title)
        submitButton = rootView.findViewById(R.id.btn_submit)
        closeButton = rootView.findViewById(R.id.iv_close)
        // With no extra under this key, getStringExtra returns null and the title shows no text.
        titleView.text = intent.getStringExtra(AppUtils.scramble("tilet"))
        submitButton.text = getString(R.string.submit)

        // Assigning the array replaces any filters from the layout. Input is capped at
        // getMaxLength characters, so the counter tops out at, for example, 200/200.
        inputView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(getMaxLength()))
        // Sets the first counter and button state before any text watcher is attached.
        updateCounter()
    }

    override fun isDarkTheme(): Boolean {
        return true
    }

    override fun onInitListeners() {
        // On error the dialog is dismissed and the message is shown as a toast, but the screen
        // stays open so the user can submit again.
        targetViewModel.errorMessage.observe(this, object : Observer<String?> {
            override fun onChanged(s: String?) {
                dialogLazy.value.dismiss()
                ToastUtils.showShort(s)
            }
        })
        // On success the order is: dismiss the dialog, let the subclass handle the info, post a
        // UserInfoHolder event, show a toast, and finish last.
        targetViewModel.liveData.observe(this, object : Observer<UserInfo> {
            override fun onChanged(info: UserInfo) {
                dialogLazy.value.dismiss()
                onShareSuccess(info)
                EventBus.post(UserInfoHolder(info))
                ToastUtils.showShort(StatusViewUtils.getString2(R.string.update_success))
                finish()
            }
        })
    }

    /**
     * Subclasses may override these limits; the defaults are 200 and 1.
     */
    open fun getMaxLength(): Int {
        return 200
    }

    open fun getMinLength(): Int {
        return 1
    }

    fun updateCounter() {
        // The counter shows the raw length, spaces included, while the check below uses the
        // trimmed length. For example, "  ab " shows 5/200 but counts as 2 for the minimum.
        counterView.text = "" + inputView.getText().length + '/' + getMaxLength()
        val text = inputView.getText()
        val length = text?.trim()?.length ?: 0
        // The length > 0 test keeps submit off for blank or whitespace-only text even if a
        // subclass returns a minimum of 0.
        if (length > 0 && length >= getMinLength()) {
            submitButton.setTextColor(StatusViewUtils.getColor(R.color.submit_enabled))
            submitButton.isEnabled = true
        } else {
            submitButton.setTextColor(StatusViewUtils.getColor(R.color.submit_disabled))
            submitButton.isEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // UploadManager is released only when ActivityStack holds none of PipActivity,
        // TextLimitActivity, MiniPlayerActivity or FloatActivity.
        if (!ActivityStack.hasActivityOfClass(PipActivity::class.java) && !ActivityStack.hasActivityOfClass(
                TextLimitActivity::class.java
            ) && !ActivityStack.hasActivityOfClass(MiniPlayerActivity::class.java) && !ActivityStack.hasActivityOfClass(
                FloatActivity::class.java
            )
        ) {
            UploadManager.release()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
