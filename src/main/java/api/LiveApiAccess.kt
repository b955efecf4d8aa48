package api

import app.live2.LiveApi
import app.network3.RemoteServiceFactory

/** The live-room API, as RemoteServiceFactory serves it (RoomInvitePanel imports it as api.liveApi). */
val liveApi: LiveApi
    get() = RemoteServiceFactory.getService(LiveApi::class.java, true, true)
