package app.home

import app.call.state.ReviewVersionHolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The latest review-version answer as a flow (RecoVideoTabFragment hides the video feed's social
 * elements by it): ReviewVersionAction sets it when it posts the same holder on the event bus; null
 * until the first answer.
 */
object EventHub {
    @JvmField
    val flow = MutableStateFlow<ReviewVersionHolder?>(null)
}
