package app.live.order

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.live.api.ApiService
import app.network3.RemoteServiceFactory
import app.util3.AppResources
import com.normetra.app.live.R
import okhttp3.FormBody

/**
 * The phone binding of BindAccountActivity. Its send-code click posts [timeoutTask] on [handler]:
 * each tick shows the seconds left on the send-code button ([toastMessage]) and keeps the button
 * off ([enabled]) until the countdown ends. [requestBind] sends the bind form: success closes the
 * screen ([loggedIn]), failure shows the server's message ([errorMessage]).
 */
class UserInfoViewModel : ViewModel() {
    val logTag = "UserInfoViewModel"

    val errorMessage = MutableLiveData<String>()
    val loggedIn = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val enabled = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    val handler = Handler(Looper.getMainLooper())

    private var secondsLeft = COUNTDOWN_SECONDS

    val timeoutTask: Runnable = object : Runnable {
        override fun run() {
            if (secondsLeft > 0) {
                enabled.value = false
                toastMessage.value = "${secondsLeft}s"
                secondsLeft--
                handler.postDelayed(this, 1000L)
            } else {
                secondsLeft = COUNTDOWN_SECONDS
                toastMessage.value = AppResources.getAppString(R.string.send_code)
                enabled.value = true
            }
        }
    }

    suspend fun requestBind(builder: FormBody.Builder) {
        try {
            val result = RemoteServiceFactory.getService(ApiService::class.java, true, true)
                .bindPhone(builder.build())
            if (result.isSuccess()) {
                loggedIn.postValue(true)
            } else {
                errorMessage.postValue(result.msg ?: "")
            }
        } catch (e: Exception) {
            errorMessage.postValue(e.message ?: "")
        } finally {
            loading.postValue(false)
        }
    }

    override fun onCleared() {
        handler.removeCallbacks(timeoutTask)
    }

    companion object {
        private const val COUNTDOWN_SECONDS = 60
    }
}
