package registry

import com.normetra.app.live.msg.nimsdk.customcmd.ServerCallCmd
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The receivers of server calls that arrive as online signals; each is called in the scope it registered with. */
object SignalRegistry {
    private val receivers = CopyOnWriteArrayList<Pair<CoroutineScope, (ServerCallCmd) -> Unit>>()

    @JvmStatic
    fun register(scope: CoroutineScope, receiver: (ServerCallCmd) -> Unit) {
        val entry = scope to receiver
        receivers.add(entry)
        scope.coroutineContext[Job]?.invokeOnCompletion { receivers.remove(entry) }
    }

    /** Hands cmd to every receiver, each in its own scope. */
    @JvmStatic
    fun dispatch(cmd: ServerCallCmd) {
        for ((scope, receiver) in receivers) {
            scope.launch { receiver(cmd) }
        }
    }
}
