package app.flow2

import app.base.FragmentBridge
import app.call.privatecall.MicUserInfoDialog
import app.call.privatecall.PrivateCallFragment
import app.call.ui.CallCardView
import app.call.ui.CallFragment
import app.call.ui.CallPreviewFragment
import app.call.ui.CallStatusFragment
import app.call.ui.CallWaitingView
import app.call.ui.IncomingCallFragment
import app.call.ui2.VideoCallView
import app.callstate.CallState
import app.util3.AppUtils
import app.live.connect.MediaFragment
import events2.EventBus
import events2.EventSink
import events2.LifecycleListener

/**
 * Builds the parts of a call screen. baseProviders holds the root part, componentProviders the
 * parts looked up by a key of the role prefix, 1 for an interviewee and 2 otherwise, the kind of
 * part and its type, and createFlow the scene part for a call type. The constructor references are
 * the source form of the ConstructorRef objects beside this file.
 */
class FlowFactory {

    /** The connect part's types; the key ends in [type]. */
    enum class ConnectType(val type: Int) {
        NormalConnect(1)
    }

    /** The answer part's types by the call's event scene; the key ends in [type]. */
    enum class SceneType(val type: Int) {
        FakeMatch(1),
        Callback(2),
        NormalIncoming(3),
        LiveInComing(4)
    }

    val baseProviders: Map<String, () -> FragmentBridge<CallState>> = mapOf(
        AppUtils.unscramble("cyllTeap") to ::VideoCallView
    )

    val componentProviders: Map<String, () -> EventBus<CallState>> = buildMap {
        put(connectKey(1, ConnectType.NormalConnect), ::MediaFragment)
        put(connectKey(2, ConnectType.NormalConnect), ::MediaFragment)
        for (role in 1..2) {
            put(sceneKey(role, SceneType.FakeMatch), ::CallWaitingView)
            put(sceneKey(role, SceneType.Callback), ::CallStatusFragment)
            // IncomingCallFragment tells a live-room incoming call from a normal one by itself.
            put(sceneKey(role, SceneType.NormalIncoming), ::IncomingCallFragment)
            put(sceneKey(role, SceneType.LiveInComing), ::IncomingCallFragment)
        }
    }

    /**
     * The scene part for a call type: 1 a connected call's panel, 6 the private-call panel (only an
     * interviewee's calls ask for it), 2 an outgoing call's: the connected call's panel under the
     * dialling screen, which the panel hides once the call connects ("connectSuccess"), 4 a
     * meet-match preview and 7 the system call's card. Any other type has no part.
     */
    fun createFlow(type: Int, isInterviewee: Boolean): EventBus<CallState>? = when (type) {
        1 -> MicUserInfoDialog()
        2 -> Joined(MicUserInfoDialog(), CallFragment())
        4 -> CallPreviewFragment()
        6 -> PrivateCallFragment()
        7 -> CallCardView()
        else -> null
    }

    /**
     * Parts joined in order: each takes the one before it as its listener, so the events that the
     * first one posts pass through the next.
     */
    private class Joined(private vararg val parts: EventBus<CallState>) : EventBus<CallState> {
        override fun subscribe(listener: LifecycleListener<CallState>): LifecycleListener<CallState> =
            parts.fold(listener) { inner, part -> part.subscribe(inner) }

        override fun register(sink: EventSink) = parts.last().register(sink)
    }

    private fun connectKey(role: Int, connectType: ConnectType): String =
        AppUtils.unscramble("iipnyt_Tyeetd") + role + AppUtils.unscramble("_epnyn_Tteocc") + connectType.type

    private fun sceneKey(role: Int, sceneType: SceneType): String =
        AppUtils.unscramble("iipnyt_Tyeetd") + role + AppUtils.unscramble("_ipayd_Tgeonl") + sceneType.type
}
