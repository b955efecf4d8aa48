package app.live.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.util2.AppUtils.clickableThrottled
import app.widget.GradientButton
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.normetra.app.live.R
import androidx.compose.foundation.layout.ColumnScope
import app.live.ui3.ItemKey

/**
 * The live toolbox's gift cards. Each show* function is the compiled call form (an explicit
 * composer, the changed mask and, where there are defaults, the defaults mask) that the restart
 * lambdas of this package call; it composes the matching source-form composable with that
 * composer.
 */
object LiveComposables {

    @Suppress("UNCHECKED_CAST")
    private fun compose(content: @Composable () -> Unit, parent: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(parent, changed)
    }

    /**
     * Each bit of defaults (1, 2, 4, 8, 0x10, 0x20) marks one argument, in order, as left at its
     * default; color is the packed value of the labels' colour.
     */
    fun showCountBanner(
        index: Int,
        count: Int,
        text: String?,
        flag: Boolean,
        modifier: Modifier?,
        color: Long,
        parent: Composer,
        changed: Int,
        defaults: Int
    ) {
        compose({
            CountBanner(
                index, count, text, flag, modifier ?: Modifier,
                if ((defaults and 0x20) != 0) colorResource(R.color.ck8) else Color(color.toULong())
            )
        }, parent, changed)
    }

    fun showToggleIcon(
        flag: Boolean,
        onToggle: (Boolean) -> Unit,
        modifier: Modifier?,
        parent: Composer,
        changed: Int,
        defaults: Int
    ) {
        compose({ ToggleIcon(flag, onToggle, modifier ?: Modifier) }, parent, changed)
    }

    fun showColorButtons(
        changed: Int,
        defaults: Int,
        parent: Composer,
        modifier: Modifier?,
        onStartClick: () -> Unit,
        onEndClick: () -> Unit
    ) {
        compose({ ColorButtons(modifier ?: Modifier, onStartClick, onEndClick) }, parent, changed)
    }

    fun showWrappedContent(
        onClose: () -> Unit,
        onAction: () -> Unit,
        switchType: ItemKey,
        parent: Composer,
        changed: Int
    ) {
        compose({ WrappedCard(onClose, onAction, switchType) }, parent, changed)
    }

    fun showStatefulCard(
        onClose: () -> Unit,
        onToggle: (Boolean) -> Unit,
        switchType: ItemKey,
        flag: Boolean,
        parent: Composer,
        changed: Int
    ) {
        compose({ StatefulCard(onClose, onToggle, switchType, flag) }, parent, changed)
    }

    fun showGradientCard(
        onClose: () -> Unit,
        content: (ColumnScope, Composer, Int) -> Unit,
        parent: Composer,
        changed: Int
    ) {
        compose({ GradientCard(onClose, content) }, parent, changed)
    }

    /**
     * A row with a label built from index, an icon, a count label whose string depends on flag, an
     * image loaded from text, and a trailing label, all in color.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun CountBanner(
        index: Int,
        count: Int,
        text: String?,
        flag: Boolean,
        modifier: Modifier = Modifier,
        color: Color = colorResource(R.color.ck8)
    ) {
        val labelStyle = AppTheme.typography.body.copy(color = color, fontSize = 14.sp, lineHeight = 17.sp)
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.tjq, index), style = labelStyle)
            Image(
                painter = painterResource(R.mipmap.n9p),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 3.dp).size(16.dp)
            )
            Text(stringResource(if (flag) R.string.tjk else R.string.tjp, count), style = labelStyle)
            GlideImage(
                model = text,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 3.dp).sizeIn(maxWidth = 28.dp, maxHeight = 28.dp)
            )
            Text(stringResource(R.string.tjn), style = labelStyle)
        }
    }

    /** One of two mipmaps chosen by flag; a click hands onToggle the other value. */
    @Composable
    fun ToggleIcon(flag: Boolean, onToggle: (Boolean) -> Unit, modifier: Modifier = Modifier) {
        Image(
            painter = painterResource(if (flag) R.mipmap.mqq else R.mipmap.mqp),
            contentDescription = null,
            modifier = modifier.clickableThrottled { onToggle(!flag) }
        )
    }

    /** Two fixed-size gradient buttons 12dp apart: the start one calls onStartClick, the end one onEndClick. */
    @Composable
    fun ColorButtons(modifier: Modifier = Modifier, onStartClick: () -> Unit, onEndClick: () -> Unit) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GradientButton(
                onClick = onStartClick,
                modifier = Modifier.size(110.dp, 52.dp),
                brush = Brush.horizontalGradient(listOf(Color(0xFFEEF0F5), Color(0xFFEEF0F5))),
                content = subtitleSlot
            )
            GradientButton(
                onClick = onEndClick,
                modifier = Modifier.size(110.dp, 52.dp),
                brush = Brush.horizontalGradient(listOf(Color(0xFFFE7550), Color(0xFFEF336A))),
                content = descriptionSlot
            )
        }
    }

    /** The gradient card holding the title, text, count banner and recharge button (TitleSubtitleLambda). */
    @Composable
    fun WrappedCard(onClose: () -> Unit, onAction: () -> Unit, switchType: ItemKey) {
        GradientCard(onClose, TitleSubtitleLambda(switchType, onAction))
    }

    /**
     * Like WrappedCard, but also holds a Boolean state, initially false, that is handed with its
     * setter to SettingsPanelLambda.
     */
    @Composable
    fun StatefulCard(onClose: () -> Unit, onToggle: (Boolean) -> Unit, switchType: ItemKey, flag: Boolean) {
        val (toggled, setToggled) = remember { mutableStateOf(false) }
        GradientCard(onClose, SettingsPanelLambda(switchType, flag, onClose, onToggle, toggled, setToggled))
    }

    /**
     * A box holding a column with a gradient background, in which content is placed. Over the
     * column sit an image and a close icon that calls onClose.
     */
    @Composable
    fun GradientCard(onClose: () -> Unit, content: (ColumnScope, Composer, Int) -> Unit) {
        Box {
            Column(
                modifier = Modifier
                    .padding(top = 50.dp)
                    .background(
                        Brush.verticalGradient(0f to Color(0xFFFFDADC), 0.3f to Color.White),
                        RoundedCornerShape(16.dp)
                    )
                    .padding(start = 24.dp, top = 50.dp, end = 24.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content(this, currentComposer, 6)
            }
            Image(
                painter = painterResource(R.mipmap.m0k),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopCenter).size(144.dp, 94.dp)
            )
            Image(
                painter = painterResource(R.mipmap.n9h),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 60.dp, end = 12.dp)
                    .size(24.dp)
                    .clickableThrottled { onClose() }
            )
        }
    }
}
