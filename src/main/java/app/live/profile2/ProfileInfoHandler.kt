/*
 * Stores delivered room details on the card fragment, then rebinds its views from them.
 */
package app.live.profile2

import app.live.model4.RoomDetail

class ProfileInfoHandler(
    private val userCardFragment: UserCardFragment
) : Function1<RoomDetail, Unit> {

    override fun invoke(roomDetail: RoomDetail) {
        userCardFragment.userInfo = roomDetail
        userCardFragment.bindUserInfo()
    }
}
