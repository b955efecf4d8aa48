/*
 * Click handler for a RoomMenuDialog. It shows the owner's dialog instance and launches
 * GameStatusLoader for topicMentity in the view model's scope. It then reports a start event with
 * the current mode label.
 */
package app.ui.dialog

import kotlinx.coroutines.CoroutineScope
import android.view.View
import androidx.lifecycle.viewModelScope
import app.events4.EventReporter
import app.gameplay.GameStatusLoader
import app.live.dispatch.getModeLabel
import kotlinx.coroutines.launch

class ShowAndSyncAction(val owner: RoomMenuDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.dialogInstance?.show()
        val viewModel = owner.viewModel
        val value = owner.topicMentity
        viewModel.viewModelScope.launch(block = GameStatusLoader(value, viewModel, null) as suspend CoroutineScope.() -> Unit)
        EventReporter.reportStartEvent(getModeLabel(), owner.topicMentity)
    }
}
