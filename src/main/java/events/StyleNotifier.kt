package events

import kotlinx.coroutines.flow.MutableSharedFlow
import settings.Options

/**
 * The rank-words style that a call's rank info last showed (RankInfoCoroutine posts the entry's
 * options, null among them, after it fills the rank views): each post goes to the collectors of
 * [flow].
 */
object StyleNotifier {
    @JvmField
    val flow = MutableSharedFlow<Options?>(extraBufferCapacity = 16)

    @JvmStatic
    fun post(options: Options?) {
        flow.tryEmit(options)
    }
}
