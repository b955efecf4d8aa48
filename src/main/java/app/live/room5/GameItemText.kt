package app.live.room5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.compose.GameInviteController
import app.colors.AppColors
import app.live.model4.ThemeOption
import app.text.StyledText
import app.unit.TextUnits
import app.util3.unscramble

class GameItemText(
    private val gameItem: ThemeOption
) : (GameInviteController, Composer, Int) -> Unit {
    override fun invoke(columnScope: GameInviteController, composer: Composer, changedState: Int) {
        // Draws unless changedState and 17 equals 16 and composer.hW() is true. In that case it
        // skips through xK.
        if ((changedState and 17) != 16 || !composer.hW()) {
            StyledText.show(
                gameItem.name ?: unscramble(""),
                androidx.compose.foundation.layout.fy.aZ(Modifier, 22, 8),
                AppColors.textColor,
                TextUnits.sp(13),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131056
            )
        } else {
            composer.xK()
        }
    }
}
