package app.live.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model of [MeFragment]: its viewModelScope runs the Me screen's server calls (the
 * red-dot clears of app.ui3.ConfigHolder), so they are cancelled with the screen.
 */
class MeViewModel : ViewModel() {
    /** The avatar of the header after a reload (MeFragment.reloadAvatar); MeFragment observes it. */
    val avatarUrl = MutableLiveData<String>()
}
