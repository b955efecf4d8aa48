package app.call

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network3.RemoteServiceFactory
import app.util3.Logger2
import kotlinx.coroutines.launch

/**
 * The call screen's chat prompts, shared by the call fragments of one activity: loadCallingPrompts
 * asks the server once per call and publishes a successful answer to promptsLiveData.
 */
class GuideViewModel : ViewModel() {
    val promptsLiveData = MutableLiveData<CallingPrompts>()

    fun loadCallingPrompts() {
        viewModelScope.launch {
            try {
                val result = RemoteServiceFactory.getService(GuideApi::class.java, true, true).getCallingPrompts()
                // A failed answer keeps the prompts already shown.
                if (result.isSuccess) {
                    promptsLiveData.postValue(result.data)
                }
            } catch (e: Exception) {
                Logger2.e(this@GuideViewModel.javaClass.simpleName, e.toString(), e)
            }
        }
    }
}
