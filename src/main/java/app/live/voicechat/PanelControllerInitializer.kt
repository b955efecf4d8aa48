package app.live.voicechat

import controller.PanelController

/** Makes the panel's controller on first use: none while the panel's screen is gone. */
class PanelControllerInitializer(private val panel: VoiceChatPanel) : () -> PanelController? {
    override fun invoke(): PanelController? = panel.container.activity?.let { PanelController(it) }
}
