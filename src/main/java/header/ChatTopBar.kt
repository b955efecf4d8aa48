package header

import android.view.View

/**
 * The chat screen's top bar over [root], which ChatFragment hands to the input panel
 * (InputPanel.Factory.create takes it as it is; the panel reads nothing of it).
 */
class ChatTopBar(val root: View)
