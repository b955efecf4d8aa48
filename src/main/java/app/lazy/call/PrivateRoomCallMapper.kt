package app.lazy.call

import app.live.proto.PriceRule
import app.live.proto.PrivateRoomCall
import app.live.proto.PrivateRoomInfo3
import app.live.proto.PrivateRoomState
import app.live.proto.PrivateRoomThemeInfo2
import app.live.proto.SpeciesRate
import app.live.proto.UserPackageInfo2
import app.mapper.packages.PackageMappers
import app.user.UserInfoConverter
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo
import com.normetra.app.live.data.model.privat.PrivateRoomInfo
import com.normetra.app.live.data.model.privat.PrivateRoomPriceSetting
import com.normetra.app.live.data.model.privat.PrivateRoomSpecieSetting
import com.normetra.app.live.data.model.privat.PrivateRoomStatusInfo
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo
import com.normetra.app.live.data.model.privat.PrivateRoomUserInfo

/**
 * Turns a private-room call record of the protocol (the room call status and timed call pushes)
 * into the app's PrivateRoomCallInfo, field by field; each absent sub-message stays null and the
 * client-side timestamps keep their defaults.
 */
object PrivateRoomCallMapper {
    @JvmStatic
    fun convert(call: PrivateRoomCall): PrivateRoomCallInfo = PrivateRoomCallInfo(
        establishedAt = call.established_at,
        roomCallId = call.room_call_id,
        chatRoomId = call.chatroom_id,
        channel = call.channel,
        token = call.token,
        role = call.role,
        callerUid = call.caller_uid,
        calleeUid = call.callee_uid,
        robotUid = call.robot_uid,
        callerInfo = call.caller_info?.let { toUserInfo(it) },
        calleeInfo = call.callee_info?.let { toUserInfo(it) },
        robotInfo = call.robot_info?.let { toUserInfo(it) },
        roomInfo = call.room_info?.let { toRoomInfo(it) },
        statusIno = call.status_ino?.let { toStatusInfo(it) },
        durationSec = call.duration_sec,
        priceSetting = call.price_setting?.let { toPriceSetting(it) },
        specieSetting = call.specie_setting?.let { toSpecieSetting(it) },
    )

    private fun toUserInfo(user: UserPackageInfo2): PrivateRoomUserInfo = PrivateRoomUserInfo(
        userInfo = user.userInfo?.let { UserInfoConverter.toUserInfo(it) },
        packageItem = user.packageItem?.let { PackageMappers.toPackageItem(it) },
    )

    @JvmStatic
    fun toRoomInfo(room: PrivateRoomInfo3): PrivateRoomInfo = PrivateRoomInfo(
        uid = room.uid,
        userInfo = room.user_info?.let { UserInfoConverter.toUserInfo(it) },
        title = room.title,
        callAbilityStatus = room.call_ability_status,
        useTheme = room.use_theme?.let { toThemeInfo(it) },
    )

    @JvmStatic
    fun toThemeInfo(theme: PrivateRoomThemeInfo2): PrivateRoomThemeInfo = PrivateRoomThemeInfo(
        themeType = theme.themeType,
        themeIconUrl = theme.themeIconUrl,
        themeName = theme.themeName,
        titleIconUrl = theme.titleIconUrl,
        infoOptionIconUrl = theme.infoOptionIconUrl,
        themeDesc = theme.themeDesc,
    )

    private fun toStatusInfo(state: PrivateRoomState): PrivateRoomStatusInfo = PrivateRoomStatusInfo(
        state.status,
        state.status_update_at,
        state.status_timeout_at,
        state.status_timeout_sec,
        state.action,
        state.end_reason,
    )

    private fun toPriceSetting(rule: PriceRule): PrivateRoomPriceSetting =
        PrivateRoomPriceSetting(rule.BaseMinute, rule.BasePrice, rule.PricePerMin)

    private fun toSpecieSetting(rate: SpeciesRate): PrivateRoomSpecieSetting =
        PrivateRoomSpecieSetting(rate.SpeciePerMin)
}
