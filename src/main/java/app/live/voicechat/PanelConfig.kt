package app.live.voicechat

/**
 * How a chat input panel is set up by its owner: with [keyboardOnIdle] the keyboard comes back a
 * moment after the panel returns to its idle controls (BaseChatInputPanel.delayedAction).
 */
class PanelConfig(val keyboardOnIdle: Boolean)
