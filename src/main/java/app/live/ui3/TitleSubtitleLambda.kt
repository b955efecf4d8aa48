package app.live.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.compose.ContentScope
import app.live.dispatch.AppUtils
import app.ui.button.GradientButtons
import app.ui.graphics.ModifierFactory
import app.ui.res.ColorResolver
import app.ui.text.Labels
import app.ui.textstyle.TextAlignment
import app.ui.theme.AppTheme
import com.normetra.app.live.R

/**
 * Panel content stacked top to bottom: headline title, width-limited subtitle, count banner, then
 * a gradient retry button. Fixed spacers of 12, 12 and 20 separate them.
 */
internal class TitleSubtitleLambda(
    private val item: LiveToolboxSwitchType,
    private val onRetry: () -> Unit,
) : Function3<ContentScope, Composer, Int, Unit> {
    override fun invoke(scope: ContentScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Labels.label(
                kotlin.jvm.internal.kg_2.v3(R.string.tjj, composer),
                null,
                Color(4279638052L),
                androidx.compose.foundation.lazy.layout.iu.kg(18, composer),
                null,
                null,
                null,
                0L,
                null,
                TextAlignment(3),
                androidx.compose.foundation.lazy.layout.iu.kg(22, composer),
                0,
                false,
                0,
                0,
                null,
                AppTheme.typography(composer).headline,
                composer,
                384,
                0,
                63986
            )
            // Each child chains its own size from this empty Modifier, so no sizing leaks between
            // children.
            val modifier = Modifier
            AppUtils.spacer(
                androidx.compose.foundation.layout.iu.ab(modifier, 12f),
                composer
            )
            Labels.label(
                kotlin.jvm.internal.kg_2.v3(R.string.tjl, composer),
                androidx.compose.foundation.layout.iu.jY(modifier, 248f),
                ColorResolver.color(R.color.ck8, composer),
                androidx.compose.foundation.lazy.layout.iu.kg(14, composer),
                null,
                null,
                null,
                0L,
                null,
                TextAlignment(3),
                androidx.compose.foundation.lazy.layout.iu.kg(17, composer),
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                129520
            )
            AppUtils.spacer(
                androidx.compose.foundation.layout.iu.ab(modifier, 12f),
                composer
            )
            // The banner is always shown enabled here, whatever the item's state.
            LiveComposables.showCountBanner(
                item.type,
                item.index,
                item.name,
                true,
                null,
                Color(4286678929L),
                composer,
                199680,
                16
            )
            AppUtils.spacer(
                androidx.compose.foundation.layout.iu.ab(modifier, 20f),
                composer
            )
            // The gradient receives the colors in list order, end color first, so swapping them
            // changes the fill.
            val bgEnd = Color(4294866256L)
            val bgStart = Color(4293866346L)
            val gradientBrush = ModifierFactory.gradient(
                arrayOf(bgEnd, bgStart).toList()
            )
            // The button gets a fixed 232 by 52 size, and onRetry is passed through unchanged as
            // its click handler.
            GradientButtons.button(
                onRetry,
                androidx.compose.foundation.layout.iu.gK(
                    modifier,
                    232f,
                    52f
                ),
                false,
                gradientBrush,
                ArrowClickListener.instance,
                composer,
                27696,
                4
            )
        }
    }
}
