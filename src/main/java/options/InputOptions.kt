package options

/**
 * The options a voice chat panel is opened with (VoiceChatPanel.inputOptions, which its owner may
 * replace). It has no members.
 */
class InputOptions
