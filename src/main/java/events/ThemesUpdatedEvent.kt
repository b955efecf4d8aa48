package events

import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo

/** Posted on the bus when the live config's private-room themes have been stored anew: the themes. */
class ThemesUpdatedEvent(@JvmField val themes: List<PrivateRoomThemeInfo>)
