package app.login2

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.live.api.ApiService
import app.login.AppConfig
import app.login.LoginEventDispatcher
import app.network3.RemoteServiceFactory
import app.user.UserStore
import app.util3.AppUtils
import app.util3.Logger2
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The SMS code login of the phone screens: onLoginSuccess takes the number and sends a code
 * (LoginRequest), the resend countdown runs on AppConfig.config, onMessage logs in with the typed
 * code (a login that succeeds goes to the login listeners), and onDismiss sends a new code once the countdown is over. It attaches itself to the
 * screen it is built for.
 */
class SmsCodePresenter(activity: Activity?, private var view: LoginPresenter?) : LoginView {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** True when no countdown runs, so a new code may be asked for. */
    @JvmField
    var countdownFinished = true

    private var phone: String? = null
    private var areaCode: String? = null
    private var credential: String? = null
    private var ticket: String? = null

    init {
        view?.attach(this)
    }

    /** Takes the number, its area code, the credential and the ticket, and sends the first code. */
    override fun onLoginSuccess(
        deviceToken: String?, nameCode: String?, countryCode: String?,
        phone: String?, phoneValue: String?, passwordFlag: Boolean
    ) {
        this.phone = deviceToken
        this.areaCode = nameCode
        this.credential = countryCode
        this.ticket = phone
        requestCode()
    }

    private fun requestCode() {
        if (!countdownFinished) return
        countdownFinished = false
        @Suppress("UNCHECKED_CAST")
        val request = LoginRequest(areaCode, phone, credential, null, ticket, this, null)
            as suspend CoroutineScope.() -> Unit
        scope.launch(block = request)
    }

    /** Runs the resend countdown from AppConfig.config's 180 seconds down to 0, once a second. */
    fun startCountdown() {
        val countdown = AppConfig.config
        countdown.reset()
        countdownFinished = false
        val timer = Timer()
        countdown.timer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                mainHandler.post {
                    countdown.remainingSeconds -= 1
                    if (countdown.remainingSeconds <= 0) {
                        countdown.reset()
                        countdownFinished = true
                        view?.showLoading()
                    } else {
                        view?.showCountdown(countdown.remainingSeconds)
                    }
                }
            }
        }, 1000L, 1000L)
        view?.showCountdown(countdown.remainingSeconds)
    }

    /** Logs in with the number and the typed code; success ends the screen through detach. */
    override fun onMessage(msg: String?) {
        val code = msg ?: return
        scope.launch {
            try {
                val params = HashMap<String, String>()
                params[AppUtils.unscramble("phneo")] = phone ?: AppUtils.unscramble("")
                params["code"] = code
                val service = RemoteServiceFactory.getService(ApiService::class.java, true, true)
                val result = service.login(params)
                if (result.isSuccess) {
                    val data = result.data
                    data?.userInfo?.let {
                        UserStore.SingletonHolder.instance.setUserInfo(it)
                        // As the other logins (LoginTask): the login listeners, the splash's among them, take the user on.
                        LoginEventDispatcher.notifyUserInfoEvent(0, true, data.getIsNew(), it, phone)
                    }
                    view?.detach()
                } else {
                    showError(this@SmsCodePresenter, result.msg)
                    view?.hideLoading()
                }
            } catch (e: Exception) {
                Logger2.e(TAG, e.message.toString())
                showError(this@SmsCodePresenter, AppUtils.unscramble(""))
                view?.hideLoading()
            }
        }
    }

    /** No screen result concerns the SMS login: results reach it only to be passed over. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger2.d(TAG, requestCode.toString())
    }

    /** The resend button: a new code once the countdown is over. */
    override fun onDismiss() {
        requestCode()
    }

    override fun onDestroy() {
        AppConfig.config.reset()
        mainHandler.removeCallbacksAndMessages(null)
        scope.cancel()
        view = null
    }

    companion object {
        @JvmField
        val TAG: String = SmsCodePresenter::class.java.simpleName

        /** Shows a failed request's message on the screen. */
        @JvmStatic
        fun showError(presenter: SmsCodePresenter, msg: String?) {
            presenter.view?.showPasswordError(msg ?: AppUtils.unscramble(""))
        }
    }
}
