package viewholder

import com.normetra.app.live.lib_commons.constants.ChatScreenType

/**
 * The message view holders of a chat screen: the holders themselves are registered per message
 * kind with the UI kit at start (DatingApplication); forScreen gives the kit which screen they
 * serve, handed to MessageListPanelEx as it is.
 */
object ViewHolderFactories {
    class ScreenFactory(val screenType: ChatScreenType)

    @JvmStatic
    fun forScreen(screenType: ChatScreenType): ScreenFactory = ScreenFactory(screenType)
}
