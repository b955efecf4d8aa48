package app.chat.session2

import androidx.fragment.app.Fragment

/**
 * The fragment that an app.backpress.BaseNimActivity shows once the IM SDK is ready: the view it
 * goes into, and whether it takes a back press itself (else BackPressHandler finishes the host).
 */
abstract class CallSession : Fragment() {
    /** The id of the host's view that the fragment replaces into. */
    abstract val containerId: Int

    /** True when the fragment handled the back press, so the host stays. */
    abstract fun consumesBackPress(): Boolean
}
