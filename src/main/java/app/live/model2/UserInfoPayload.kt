package app.live.model2

import app.presenter.PresenterModel

/**
 * The user's entry request for a chat room session (ChatRoomFragment, LiveRtcPresenter): tag is the
 * room id it was made for, the three texts and data (the user's chat card as JSON, and tokens) go
 * with it, and the providers are read when the session asks for the user's fans info and VIP state.
 * ForwardingListener hands it on to the room's ItemPresenter as its model.
 */
class UserInfoPayload(val tag: String?) : PresenterModel {
    var nickname: String? = null
    var avatar: String? = null
    var title: String? = null
    var data: Map<String, Any> = emptyMap()
    var fansProvider: (() -> Any?)? = null
    var vipProvider: (() -> Boolean)? = null
}
