package events

import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo

/**
 * What EventCenter.events holds: the private-room themes that the live config last stored
 * (GiftAndThemeLoader posts them as a ThemesUpdatedEvent), or null while none was stored in this run.
 */
class EventState(val themes: List<PrivateRoomThemeInfo>?)
