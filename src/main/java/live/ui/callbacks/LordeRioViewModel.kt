package live.ui.callbacks

import androidx.lifecycle.ViewModel
import app.flowstate.FlowHolder

/**
 * State of the room detail dialog (LordeRioFragment): its request runs in this model's scope, and
 * modeChanges carries the room's member count as it changes, on which the dialog retitles its
 * tabs (ModeChangeHandler).
 */
class LordeRioViewModel : ViewModel() {
    val modeChanges = FlowHolder.Outcome<Number>()
}
