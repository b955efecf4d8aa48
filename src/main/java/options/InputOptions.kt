package options

/**
 * The options a voice chat panel is opened with (VoiceChatPanel.inputOptions, which its owner may
 * replace). Nothing reads a member of it yet, so it has none.
 */
class InputOptions
