package rtcevents

/**
 * Posted on the room bus by VoiceRoomPresenter.onRoomReady once the room's media is ready;
 * firstJoin is true only for the first ready event after the presenter was created.
 */
class RoomReadyEvent(val firstJoin: Boolean)
