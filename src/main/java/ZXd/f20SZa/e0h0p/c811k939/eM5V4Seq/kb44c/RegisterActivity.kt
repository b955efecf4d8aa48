package ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.callback3.AgeSelectClickListener
import app.callback3.BackPressExitHandler
import app.callback3.DismissDialogObserver
import app.callback3.FemaleClickListener
import app.callback3.LiveEventHandler
import app.callback3.MaleClickListener
import app.callback3.SubmitClickListener
import app.live.upload.ChatUploadViewModel
import app.pay.PayPageLauncher
import com.normetra.app.live.R

/**
 * The registration screen LoginFlow opens when the account has no profile yet: the user picks a
 * gender (MaleClickListener, FemaleClickListener) and a birthday (AgeSelectClickListener, then
 * BirthdayPickerCallback), and SubmitClickListener sends both through ChatUploadViewModel once
 * validateForm passes. The saved user info (LiveEventHandler, kind 0) moves on to the home screen;
 * a failure (DismissDialogObserver) hides the loading dialog and shows the message. Back twice
 * within two seconds leaves the app (BackPressExitHandler).
 */
class RegisterActivity : AppCompatActivity() {

    /** 0 male, 1 female (SubmitClickListener's "M"/"F"); -1 until one is picked. */
    @JvmField
    var selectedGender: Int = -1

    /** Set once a birthday was picked. */
    @JvmField
    var ageSelected: Boolean = false

    /** When back was last pressed (elapsedRealtime), for BackPressExitHandler's double press. */
    @JvmField
    var lastBackPressTime: Long = 0L

    @JvmField
    val loadingDialogLazy: Lazy<Dialog> = lazy(LazyThreadSafetyMode.NONE) { PayPageLauncher.createLoadingDialog(this) }

    @JvmField
    val uploadLazy: Lazy<ChatUploadViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(ChatUploadViewModel::class.java)
    }

    /** The form's layout, which LiveEventHandler hands to ViewHelper when it shows compose content. */
    @JvmField
    val contentLayoutLazy: Lazy<ConstraintLayout?> = lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.register_content) }

    @JvmField
    val composeLazy: Lazy<ComposeView?> = lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.register_compose) }

    /** Shows the picked birthday; SubmitClickListener parses its text back. */
    val ageView: TextView?
        get() = findViewById(R.id.register_age)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.register_activity)
        val male = findViewById<TextView>(R.id.register_male)
        male.setOnClickListener(MaleClickListener(male, this))
        val female = findViewById<TextView>(R.id.register_female)
        female.setOnClickListener(FemaleClickListener(female, this))
        ageView?.let { it.setOnClickListener(AgeSelectClickListener(it, this)) }
        val submit = findViewById<TextView>(R.id.register_submit)
        submit.setOnClickListener(SubmitClickListener(submit, this))
        onBackPressedDispatcher.addCallback(this, BackPressExitHandler(this))
        uploadLazy.value.liveData.observe(this, LiveEventHandler(this, 0))
        uploadLazy.value.errorMessage.observe(this, DismissDialogObserver(this))
        refreshGender(this)
    }

    /**
     * The form is complete with a gender and a picked birthday; the submit button is enabled only
     * then. Returns whether it is complete.
     */
    fun validateForm(): Boolean {
        val complete = ageSelected && !ageView?.text.isNullOrEmpty() && (selectedGender == 0 || selectedGender == 1)
        findViewById<TextView>(R.id.register_submit)?.let {
            it.isEnabled = complete
            it.alpha = if (complete) 1f else 0.5f
        }
        return complete
    }

    companion object {
        /** Marks the picked gender's button (the other one is dimmed) and checks the form again. */
        @JvmStatic
        fun refreshGender(activity: RegisterActivity) {
            activity.findViewById<TextView>(R.id.register_male)?.let {
                it.isSelected = activity.selectedGender == 0
                it.alpha = if (it.isSelected) 1f else 0.5f
            }
            activity.findViewById<TextView>(R.id.register_female)?.let {
                it.isSelected = activity.selectedGender == 1
                it.alpha = if (it.isSelected) 1f else 0.5f
            }
            activity.validateForm()
        }
    }
}
