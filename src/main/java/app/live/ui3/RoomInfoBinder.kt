/*
 * Applies loaded private room info to the FriendResponse screen. The title goes into userState and
 * into both text views. The theme list is then re-marked so that only themes matching the room's
 * useTheme are selected, with roomMode and the owner's selection following each match. A null or
 * empty roomModes list skips all theme handling.
 */
package app.live.ui3

import app.util3.Logger2
import app.util3.StringDecoder
import com.normetra.app.live.data.model.privat.PrivateRoomInfo
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo

class RoomInfoBinder(
        private val owner: FriendResponse
) : (PrivateRoomInfo) -> Unit  {
    override fun invoke(pin: PrivateRoomInfo) {
        // A null title falls back to the same StringDecoder value in all three places.
        owner.viewModel.userState.update(pin.title ?: StringDecoder.decode(""))
        owner.titleView!!.text =pin.title ?: StringDecoder.decode("")
        owner.textView!!.text =pin.title ?: StringDecoder.decode("")
        val useTheme: PrivateRoomThemeInfo? = pin.useTheme
        val themeOptions =
                owner.
                viewModel.
                roomModes
        if (themeOptions != null && themeOptions.isNotEmpty()) {
            themeOptions.forEachIndexed { index
                , item ->
                    val theme = item as PrivateRoomThemeInfo
                    // Themes match by themeType; a null useTheme selects only themes whose
                    // themeType is null. If several match, the last one ends up as roomMode.
                    val selected = theme.themeType == useTheme?.themeType
                    theme.isSelect = selected
                    if (selected) {
                        Logger2.log(StringDecoder.decode("PtioeoafNavymrdDemiaoglMoiR"), StringDecoder.decode("cee TenDgcmesahh") + useTheme)
                        owner.viewModel.roomMode.update(theme)
                        owner.selectTheme(index)
                    }
                }
            // Themes are shown and logged only after every item's isSelect has been set.
            owner.
            showThemes()
            Logger2.log(StringDecoder.decode("PtioeoafNavymrdDemiaoglMoiR"), StringDecoder.decode("gomo eTnttesaedmeht faoIR"))
        }
    }
}
