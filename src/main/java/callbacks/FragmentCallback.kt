package callbacks

import androidx.fragment.app.Fragment

/**
 * The message list's callback of [kind] into [fragment] (ChatFragment passes itself and 8), handed
 * to the UI kit's MessageListPanelEx as it is (the kit's stand-in keeps it).
 */
class FragmentCallback(val fragment: Fragment, val kind: Int)
