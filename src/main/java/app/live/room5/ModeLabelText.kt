package app.live.room5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.compose.GameInviteController
import app.colors.AppColors
import app.text.StyledText
import app.theme.AppTheme
import app.unit.TextUnits

class ModeLabelText(
    private val mode: RoomMode
) : (GameInviteController, Composer, Int) -> Unit {
    override fun invoke(columnScope: GameInviteController, composer: Composer, changedState: Int) {
        // Draws unless changedState and 17 equals 16 and composer.hW() is true. In that case it
        // skips.
        if ((changedState and 17) != 16 || !composer.hW()) {
            // Resolves the label text from mode.labelResId. Unlike GameItemText, it passes the
            // theme's label typography.
            val label = kotlin.jvm.internal.kg_2.v3(mode.labelResId, composer)
            val typography = AppTheme.typography(composer).label
            StyledText.show(
                label,
                androidx.compose.foundation.layout.fy.aZ(Modifier, 10, 8),
                AppColors.textColor,
                TextUnits.sp(13),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                typography,
                composer,
                3456,
                3120,
                55280
            )
        } else {
            composer.xK()
        }
    }
}
