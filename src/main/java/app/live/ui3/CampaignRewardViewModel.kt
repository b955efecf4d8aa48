/*
 * Holds the campaign reward params for a dialog, read from the SavedStateHandle through
 * PreferenceWithDefaultDelegate, and logs them as soon as the ViewModel is created.
 */
package app.live.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.util3.Logger2
import app.fragment.args.PreferenceWithDefaultDelegate
import com.normetra.app.live.live.dialog.CampaignRewardDialogParams

class CampaignRewardViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel() {
    val reward: CampaignRewardDialogParams by PreferenceWithDefaultDelegate(
        savedStateHandle,
        "",
        CampaignRewardDialogParams(0, "", emptyList())
    )

    var loaded = false

    init {
        Logger2.d("CiwiVomRDiegdeaagpadrloenlMaw", "p:s amr$reward")
    }
}
