package app.live.voicechat

/**
 * The voice-chat context of a chat opened from a live room's dialog: the user's type and the kind
 * of room it was opened from.
 */
class VoiceChatLive(val userType: String, val roomKind: String)
