package app.ui.theme

/** The live-room settings that the theme provides to its composables (OfflineResourceUtils.readLocalSettings). */
class LiveRoomState
