/*
 * Lets the signed-in user bind a phone number, with a dialling code chosen from a country list and
 * a verification code, to the saved account. The presenter hands itself back through attach, sends
 * the country list to showCountries and answers the send-code step through onBindSuccess or
 * onBindFailed. The screen itself is the click listener and text watcher for its inputs: typing
 * toggles the two buttons, and clicks send a code, post the bind form through the view model, or
 * open the country popup. initPresenter must run before any click, because onClick reads the
 * lateinit viewModel, and onDestroy releases the presenter, the code sender and the popup.
 */
package app.home.account.bind.ui

import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.data.UserSession
import app.live.order.UserInfoViewModel
import app.live.ui6.CloseOnTrue
import app.live.ui6.EventDispatcher
import app.live.ui6.FlagUpdater
import app.live.ui6.TextSetter
import app.live.ui6.ValueForwarder
import app.lifecycle.Destroyable
import app.login.view.LoginEventListener
import app.login.view.LoginPresenter
import app.login.view.LoginView
import app.login2.SmsCodePresenter
import app.ui.adapter2.CountryAdapter
import app.util3.AppUtils
import app.util3.DensityUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.Country
import com.normetra.ext.model.ThirdInfo
import com.normetra.ext.widget.WrapContentLinearLayoutManager
import com.normetra.lib.images.InflaterProvider
import kotlinx.coroutines.launch
import okhttp3.FormBody

/**
 * Acts as the LoginView the presenter drives, and as the one click listener and text watcher
 * shared by all its own inputs.
 */
class BindAccountActivity : BaseActivity(), LoginView, View.OnClickListener, TextWatcher {

    private val logTag = AppUtils.unscramble("PdiaAteytoCciyv")
    /**
     * Public and read only by updateSendCodeState; while false the send-code button stays disabled
     * whatever the phone field holds.
     */
    var requirePhone = true
    /**
     * Null until attach runs; every use goes through ?., so a call made before then is skipped.
     */
    internal var presenter: LoginEventListener? = null
    private lateinit var viewModel: UserInfoViewModel
    /**
     * Null until showCountries runs; while it is null or empty, tapping the dialling-code view
     * does nothing.
     */
    private var countryList: List<Country>? = null
    /**
     * Built on the first tap of the dialling-code view, reused on later taps, and dismissed and
     * cleared in onDestroy.
     */
    internal var countryPopup: PopupWindow? = null

    private lateinit var backButton: ImageView
    private lateinit var contentView: View
    private lateinit var loadingView: View
    /**
     * Later openings of the reused popup pass this view to showAtLocation, while the first opening
     * passes countryCodeView.
     */
    internal lateinit var anchorView: TextView

    lateinit var sendCodeButton: TextView
    private lateinit var submitButton: TextView
    internal lateinit var countryCodeView: TextView
    private lateinit var countryNameView: TextView
    private lateinit var phoneEditText: EditText
    private lateinit var codeEditText: EditText

    override fun onReset() {
    }

    override fun showCountries(countries: List<Country>) {
        // Only stored: the adapter is built once from the list when the popup first opens, so a
        // list that arrives after that is not shown in the reused popup.
        countryList = countries
    }

    fun showCountryName(name: String) {
        countryNameView.text = name
    }

    override fun showThirdInfo(code: Int, info: ThirdInfo?) {
    }

    override fun onTimeout() {
    }

    /** The presenter's and the view model's error text, shown as LoginActivity shows it. */
    override fun onStatus(message: String?) {
        ToastUtils.show(message)
    }

    /** Sends the code to the number once the server has taken it (BindAccountJob), as the phone login does. */
    private var codeSender: SmsCodePresenter? = null

    /**
     * The presenter's check of the number hands back the dialling code, the number, the captcha key,
     * the captcha and the session (BindAccountJob), for either answer; the code is then sent to the
     * number (SmsCodePresenter, with the captcha key as its credential and the session as its ticket).
     */
    override fun onBindSuccess(uid: String, phone: String, email: String, familyName: String, givenName: String) {
        // A new sender for each code: the last one's countdown and request end with it.
        codeSender?.onDestroy()
        codeSender = SmsCodePresenter(this, null).also { it.onLoginSuccess(phone, uid, email, givenName, null, false) }
    }

    /**
     * Logs the five values under logTag, then takes the same path as success, so a new code sender
     * is created either way.
     */
    override fun onBindFailed(uid: String, phone: String, email: String, familyName: String, givenName: String) {
        Logger2.d(logTag, " oeaondi :tC n" + uid + " o n : ,hep" + phone + " y  :,e k" + email + " ch,p:a cert  a" + familyName + " k e : ,ont" + givenName)
        onBindSuccess(uid, phone, email, familyName, givenName)
    }

    /**
     * The country chosen in the list: its name in the name view; EventDispatcher hands it to the
     * presenter, shows its code and its dialling code (which the submit sends) and closes the list.
     */
    val countrySelectedListener = CountryAdapter.CountryClickListener {
        countryNameView.text = it?.name
        EventDispatcher(this, 0).onCountrySelected(it)
    }

    /**
     * 初始化P层
     */
    override fun initPresenter() {
        // The presenter registers itself back through attach. Until that happens presenter
        // stays null, and every call below goes through ?., so calls made before it are skipped.
        LoginPresenter(this, this)
        presenter?.showBindResult(AppUtils.unscramble(""), AppUtils.unscramble(""), false)
        // viewModel is lateinit, so this assignment has to happen before any click reaches
        // onClick, which reads it for the send-code and submit buttons.
        viewModel = ViewModelProvider(this).get(UserInfoViewModel::class.java)
        // Each LiveData is observed with this activity as lifecycle owner, so its observer stops
        // getting values once the screen is destroyed.
        viewModel.errorMessage.observe(this, ValueForwarder(this))
        viewModel.loggedIn.observe(this, CloseOnTrue(this))
        viewModel.toastMessage.observe(this, TextSetter(this))
        viewModel.enabled.observe(this, FlagUpdater(this))
    }

    /**
     * 返回当前layout id
     */
    override fun getLayoutId(): Int {
        return R.layout.j1q
    }

    /**
     * 初始化View
     */
    override fun onInitViews() {
        countryCodeView = rootView.findViewById<TextView>(R.id.i9z)
        sendCodeButton = rootView.findViewById<TextView>(R.id.is9)
        backButton = rootView.findViewById<ImageView>(R.id.kyv)
        submitButton = rootView.findViewById<TextView>(R.id.kcl)
        phoneEditText = rootView.findViewById<EditText>(R.id.i91)
        codeEditText = rootView.findViewById<EditText>(R.id.imv)
        countryNameView = rootView.findViewById<TextView>(R.id.ie2)
        anchorView = rootView.findViewById<TextView>(R.id.i9w)
        contentView = rootView.findViewById<View>(R.id.k61)
        var bindAccountLayout = rootView.findViewById<ConstraintLayout>(R.id.imz)
        loadingView = rootView.findViewById<View>(R.id.ias)
        var bindAccountMenu = rootView.findViewById<ImageView>(R.id.i90)
        var bindAccountContainer = rootView.findViewById<ConstraintLayout>(R.id.kdi)

        // The four clickable views share onClick, which tells them apart by id; both fields share
        // afterTextChanged.
        countryCodeView.setOnClickListener(this)
        sendCodeButton.setOnClickListener(this)
        backButton.setOnClickListener(this)
        submitButton.setOnClickListener(this)
        phoneEditText.addTextChangedListener(this)
        codeEditText.addTextChangedListener(this)
    }

    fun updateSendCodeState() {
        // For example, with requirePhone true the button is enabled when the phone field holds "5"
        // and disabled when it is empty.
        sendCodeButton.isEnabled = requirePhone && phoneEditText.text.toString().isNotEmpty()
    }

    override fun afterTextChanged(s: Editable) {
        updateSendCodeState()
        // Both fields must be non-empty: a phone of "123" with an empty code leaves submit
        // disabled. The uid and dialling code are checked only when submit is tapped.
        submitButton.isEnabled = phoneEditText.text.toString().isNotEmpty() && !codeEditText.text.toString().isEmpty()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * 用户操作结果
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.is9 -> {
                // Guards against an empty number even if the button was left enabled.
                if (phoneEditText.text.toString().isEmpty()) {
                    return
                }
                // The presenter gets only the typed number, without the dialling code.
                presenter?.showError(phoneEditText.text.toString())
                Logger2.d(viewModel.logTag, AppUtils.unscramble("sSmritrTseamt"))
                // Restart the delayed task of the view model
                val handler = viewModel.handler
                val timeoutTask = viewModel.timeoutTask
                // Removing the task before posting it leaves one pending run, 1000 ms after the
                // latest tap, however often the button is pressed.
                handler.removeCallbacks(timeoutTask)
                handler.postDelayed(timeoutTask, 1000L)
            }
            R.id.kyv -> {
                finish()
            }
            R.id.kcl -> {
                val uid = UserSession.getSavedUid()
                val verifyCode = codeEditText.text.toString()
                val phone = phoneEditText.text.toString()
                val countryCode = countryCodeView.text.toString()
                // If any of the four values is missing the tap is dropped, with no message to the
                // user.
                if (uid.isNullOrEmpty() || verifyCode.isEmpty() || phone.isEmpty() || countryCode.isEmpty()) {
                    return
                }
                // The dialling code and the number are joined as text: a code of "12" and a number
                // "345" give "12345".
                val fullPhone = countryCode + phone
                // The loading flag is set on the main thread before the request starts.
                viewModel.loading.value = true
                // The dialling code goes into the form twice, once inside fullPhone and once on
                // its own.
                val builder = FormBody.Builder()
                builder.add(AppUtils.unscramble("udi"), uid)
                builder.add(AppUtils.unscramble("so_scemd"), verifyCode)
                builder.add(AppUtils.unscramble("p_hnenioof"), fullPhone)
                builder.add(AppUtils.unscramble("nnoicoe_ldtaa"), countryCode)
                // The request runs in the view model's scope, so it is cancelled when the view
                // model is cleared rather than when this click ends.
                viewModel.viewModelScope.launch {
                    viewModel.requestBind(builder)
                }
            }
            R.id.i9z -> {
                countryList?.let {
                    if (it.isEmpty()) {
                        return
                    }
                    currentFocus?.let {
                        // Hides the keyboard of the focused view before the popup appears, so the
                        // keyboard does not cover it.
                        val inputMethodManager = this.getSystemService(AppUtils.unscramble("i_otdeupmhnt"))
                        (inputMethodManager as InputMethodManager).hideSoftInputFromWindow(it.windowToken, InputMethodManager.SHOW_FORCED)
                    }
                    // The popup is shifted down by 5 dp, converted to pixels for the current
                    // screen density.
                    val yoffset = DensityUtils.dpToPx(this@BindAccountActivity, 5f)
                    if (countryPopup == null) {
                        // First opening: the list adapter wraps the current country list and
                        // reports picks to countrySelectedListener, and the popup is sized 249 by
                        // 350 dp.
                        val contentView = InflaterProvider.getInflater(this@BindAccountActivity).inflate(R.layout.maj, null)
                        val countryListView = contentView.findViewById<RecyclerView>(R.id.imx)
                        countryListView.layoutManager = WrapContentLinearLayoutManager(this@BindAccountActivity)
                        val countryAdapter = CountryAdapter(this@BindAccountActivity, it)
                        countryAdapter.listener = countrySelectedListener
                        countryListView.adapter = countryAdapter
                        val popup = PopupWindow(
                                contentView,
                                DensityUtils.dpToPx(this@BindAccountActivity, 249f),
                                DensityUtils.dpToPx(this@BindAccountActivity, 350f)
                        )
                        // Being focusable and outside-touchable, with a background drawable set,
                        // lets a tap outside the popup close it.
                        popup.isFocusable = true
                        popup.isOutsideTouchable = true
                        popup.setBackgroundDrawable(BitmapDrawable())
                        // showAtLocation uses the given view only for its window, so the popup is
                        // placed at the window's start edge with yoffset applied.
                        popup.showAtLocation(countryCodeView, Gravity.START, 0, yoffset)
                        countryPopup = popup
                    } else {
                        countryPopup?.showAtLocation(anchorView, Gravity.START, 0, yoffset)
                    }
                }
            }
        }
    }

    /**
     * 绑定P层
     */
    override fun attach(presenter: LoginEventListener) {
        // Stores the presenter so that the ?. calls elsewhere reach it.
        this.presenter = presenter as LoginEventListener
    }

    /**
     * 生命周期：销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // The popup is dismissed so that its window does not outlive the activity, and cleared so
        // that it is never reused.
        presenter?.onDestroy()
        codeSender?.onDestroy()
        countryPopup?.dismiss()
        countryPopup = null
    }

    companion object {
        /**
         * Opens this screen for an account whose third-party login could not be bound (LoginActivity.
         * onBindFailed), with that login's values and the login screen's entry flags as extras. The
         * extra keys are the snake case of the names.
         */
        @JvmStatic
        fun start(
            context: android.content.Context,
            userId: String?,
            token: String?,
            method: String?,
            externalId: String?,
            showBack: Boolean,
            showPhoneOption: Boolean,
            nextPage: String?,
            fromPage: String?,
        ) {
            // Each argument becomes an extra under its own literal key, so any reader of the
            // intent must use the same keys; null strings are stored under their keys as they are.
            val intent = android.content.Intent(context, BindAccountActivity::class.java)
                .putExtra("user_id", userId)
                .putExtra("token", token)
                .putExtra("method", method)
                .putExtra("external_id", externalId)
                .putExtra("show_back", showBack)
                .putExtra("show_phone_option", showPhoneOption)
                .putExtra("next_page", nextPage)
                .putExtra("from_page", fromPage)
            context.startActivity(intent)
        }
    }
}
