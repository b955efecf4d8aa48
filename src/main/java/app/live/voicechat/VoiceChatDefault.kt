package app.live.voicechat

/** The voice-chat context of a chat opened on its own, outside a live room. */
class VoiceChatDefault
