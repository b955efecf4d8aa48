/*
 * Renders a two-stage rating dialog in Compose, where `showFeedback` picks either the star stage
 * or the feedback stage. `RatingDialogContent` lays out the card, header image, close button and
 * title, then hands the body to `RatingSection` or `FeedbackSection`. The star rating is owned by
 * the caller through `currentRating` and `onRatingChange`, while `FeedbackSection` keeps its
 * selected option and typed text in local remembered state. `FeedbackButton` and
 * `FeedbackInputBox` share the same selected styling, and both stages finish with the gradient
 * `ActionButton`, which stays disabled until a choice exists.
 */
package com.normetra.app.live.internal.dialog

import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import codec.StringCodec
import com.normetra.app.live.R
import image.ResourceImage
import input.InputField
import androidx.compose.runtime.currentComposer
import app.model2.ColorPalette
import app.theme.AppTheme

/**
 * 评分对话框
 */
@Composable
fun RatingDialogContent(
    showFeedback: Boolean,
    currentRating: Int,
    onRatingChange: (Int) -> Unit,
    onDismiss: () -> Unit,
    onRate: () -> Unit,
    onFeedbackSubmit: (String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The card starts 47dp below the top of this box, so the 93dp decoration image, which is
    // aligned to TopCenter and declared last so it draws on top, overlaps the card's upper edge by
    // 46dp.
    Box(
        modifier = modifier
            .width(280.dp)
            .height(if (showFeedback) 442.dp else 339.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // 卡片主体
        Box(
            modifier = Modifier
                .padding(top = 47.dp)
                .fillMaxWidth()
                .height(if (showFeedback) 360.dp else 245.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
        ) {
            // Header image
            ResourceImage(
                resId = R.mipmap.mlx,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(155.dp)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.Crop
            )

            // Close button
            Image(
                painter = painterResource(id = R.mipmap.n3e),
                contentDescription = StringCodec.decode("clseo"),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 8.dp)
                    .size(24.dp)
                    .clickable {
                        // The same close icon reports a different callback per stage: `onClose`
                        // while feedback is shown, otherwise `onDismiss`, and the caller decides
                        // what each one does.
                        if (showFeedback) onClose() else onDismiss()
                    }
            )

            // This column starts 62dp into the card, inside the 155dp header image, and it is
            // drawn after the image, so its content sits on top of it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 62.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(
                        if (showFeedback) R.string.tww else R.string.s2w
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    color = colorResource(R.color.ck8),
                    fontSize = 15f.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18f.sp,
                    style = AppTheme.typography.title
                )

                Spacer(modifier = Modifier.height(15.dp))

                // `FeedbackSection` is an extension on `ColumnScope` because it needs `weight`, so
                // it can only be called from inside a Column such as this one.
                if (showFeedback) {
                    FeedbackSection(onFeedbackSubmit)
                } else {
                    RatingSection(currentRating, onRatingChange, onRate)
                }

                Spacer(modifier = Modifier.height(24.dp))
            }
        }

        // Decoration above the card
        ResourceImage(
            resId = R.mipmap.mlv,
            contentDescription = null,
            modifier = Modifier
                .width(158.dp)
                .height(93.dp)
                .align(Alignment.TopCenter)
        )
    }
}

/**
 * Clicking star n sends n through `onRatingChange`, and the stars only fill once the caller passes
 * it back as `currentRating`. The submit button stays disabled while the rating is 0, so `onRate`
 * cannot fire before a star is picked.
 */
@Composable
fun RatingSection(
    currentRating: Int,
    onRatingChange: (Int) -> Unit,
    onRate: () -> Unit
) {
    // Star rating
    StarRating(
        rating = currentRating,
        onRatingClick = onRatingChange
    )

    Spacer(modifier = Modifier.height(24.dp))

    // Submit button
    ActionButton(
        text = stringResource(R.string.sm2),
        enabled = currentRating > 0,
        modifier = Modifier
            .width(222.dp)
            .height(52.dp),
        onClick = onRate
    )
}

@Composable
fun ColumnScope.FeedbackSection(
    onFeedbackSubmit: (String) -> Unit
) {
    // The option labels are read here because `stringResource` is composable and cannot run inside
    // the click lambdas. The same strings are both displayed and submitted.
    val firstOptionText = stringResource(R.string.ttm)
    val secondOptionText = stringResource(R.string.ttj)

    // 当前选中的反馈选项：0 未选，1/2 预设选项，-1 自定义输入
    var selectedOptionName by remember { mutableIntStateOf(0) }
    // 自定义反馈内容
    var customFeedbackText by remember { mutableStateOf(StringCodec.decode("")) }

    // This spacer and the weighted one after the options share the card's spare height equally,
    // which vertically centres the option column.
    Spacer(modifier = Modifier.weight(1f))

    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The view and focus manager are captured during composition so the click lambdas below
        // can use them.
        val view = LocalView.current
        val focusManager = LocalFocusManager.current

        // Picking a preset records selection 1, overwrites the custom text and hides the keyboard.
        // The keyboard is hidden only when an `InputMethodManager` exists and is active.
        FeedbackButton(
            isSelected = selectedOptionName == 1,
            modifier = Modifier.fillMaxWidth(),
            text = firstOptionText,
            onClick = {
                selectedOptionName = 1
                customFeedbackText = StringCodec.decode("")
                // 收起软键盘并清除输入框焦点
                val inputMethodManager = ContextCompat.getSystemService(
                    view.context,
                    InputMethodManager::class.java
                )
                if (inputMethodManager != null && inputMethodManager.isActive) {
                    inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                }
                focusManager.clearFocus(false)
            }
        )

        // Mirrors the first option, recording selection 2 instead.
        FeedbackButton(
            isSelected = selectedOptionName == 2,
            modifier = Modifier.fillMaxWidth(),
            text = secondOptionText,
            onClick = {
                selectedOptionName = 2
                customFeedbackText = StringCodec.decode("")
                // 收起软键盘并清除输入框焦点
                val inputMethodManager = ContextCompat.getSystemService(
                    view.context,
                    InputMethodManager::class.java
                )
                if (inputMethodManager != null && inputMethodManager.isActive) {
                    inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                }
                focusManager.clearFocus(false)
            }
        )

        // Custom input field, selected once it gains focus
        FeedbackInputBox(
            isSelected = selectedOptionName == -1,
            value = customFeedbackText,
            onValueChange = { customFeedbackText = it },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // The selection becomes -1 only when the field gains focus. Losing focus
                        // leaves it at -1 until a preset is tapped.
                        selectedOptionName = -1
                    }
                }
        )
    }

    Spacer(modifier = Modifier.weight(1f))
    Spacer(modifier = Modifier.height(10.dp))

    // Confirm button
    val confirmText = stringResource(R.string.s43)
    // With custom input (-1), submitting needs non-empty text. Example: tap option 1, then focus
    // the field; the selection becomes -1 and the button stays disabled until something is typed.
    // Either preset enables it at once, and 0 keeps it disabled.
    val canSubmit = if (selectedOptionName == -1) {
        customFeedbackText.isNotEmpty()
    } else {
        selectedOptionName != 0
    }
    // The click maps the selection to the text that is sent: the typed text for -1, otherwise the
    // preset label. The `else` branch covers selection 0, which the `enabled` flag already blocks.
    ActionButton(
        text = confirmText,
        enabled = canSubmit,
        modifier = Modifier
            .width(222.dp)
            .height(52.dp),
        onClick = {
            val currentFeedbackText = when (selectedOptionName) {
                -1 -> customFeedbackText
                1 -> firstOptionText
                2 -> secondOptionText
                else -> StringCodec.decode("")
            }
            onFeedbackSubmit(currentFeedbackText)
        }
    )
}

/**
 * The stars are numbered 1 to `maxRating`, and each one is filled when its number is at or below
 * `rating`. Example: with `rating` 3 and `maxRating` 5, stars 1–3 are filled and 4–5 are grey. A
 * rating above `maxRating` fills every star, and 0 or less fills none.
 */
@Composable
fun StarRating(
    rating: Int,
    onRatingClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    maxRating: Int = 5
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(maxRating) { index ->
            val starIndex = index + 1
            val isFilled = starIndex <= rating

            StarIcon(
                isFilled = isFilled,
                onClick = { onRatingClick(starIndex) },
                modifier = Modifier.size(32.dp)
            )
        }
    }
}

@Composable
fun StarIcon(
    isFilled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every star uses the same drawable. Only the ARGB tint tells filled stars from empty ones.
    Icon(
        painter = painterResource(id = R.drawable.g3s),
        contentDescription = StringCodec.decode("star"),
        modifier = modifier
            .clickable(onClick = onClick),
        tint = Color(if (isFilled) 0xFFFFCC57 else 0xFFD1D1CF)
    )
}

/**
 * The selected look matches `FeedbackButton`: the accent colour at 10% alpha as the background and
 * at 50% as the border, otherwise a transparent background with the `cxl` border. The caller's
 * focus modifier lands on this Box, which wraps the `InputField`. Input is capped through
 * `maxLength = 50`.
 */
@Composable
fun FeedbackInputBox(
    isSelected: Boolean,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val accentColor = colorResource(R.color.cwi)
    val backgroundColor = if (isSelected) accentColor.copy(alpha = 0.1f) else Color.Transparent
    val borderColor = if (isSelected) {
        accentColor.copy(alpha = 0.5f)
    } else {
        colorResource(R.color.cxl)
    }
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .padding(10.dp)
    ) {
        InputField(
            value = value,
            onValueChange = onValueChange,
            options = feedbackInputOptions,
            fontSize = 14f.sp,
            cursorColor = accentColor,
            maxLength = 50,
            maxLines = 0,
            textStyle = AppTheme.typography.label
        )
    }
}

/**
 * `clickable` comes before `padding`, so the whole bordered area, including the 10dp inset,
 * responds to taps.
 */
@Composable
fun FeedbackButton(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    val accentColor = colorResource(R.color.cwi)
    val backgroundColor = if (isSelected) accentColor.copy(alpha = 0.1f) else Color.Transparent
    val borderColor = if (isSelected) {
        accentColor.copy(alpha = 0.5f)
    } else {
        colorResource(R.color.cxl)
    }
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(10.dp)
    ) {
        // When selected, the label switches from `ck8` to the accent colour, matching the tinted
        // border.
        Text(
            text = text,
            color = if (!isSelected) {
                colorResource(R.color.ck8)
            } else {
                accentColor
            },
            fontSize = 14f.sp,
            lineHeight = 17f.sp,
            style = AppTheme.typography.body
        )
    }
}

/**
 * The background is a horizontal gradient over the `ColorPalette` colours. When disabled, every
 * colour drops to 40% alpha and `clickable(enabled = false)` stops `onClick` from running.
 */
@Composable
fun ActionButton(
    text: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // `disabledColors` is computed on every composition, even when the button is enabled and the
    // list goes unused.
    val colors = ColorPalette.colors(currentComposer)
    // 不可用时渐变色降低透明度
    val disabledColors = colors.map { it.copy(alpha = 0.4f) }
    Box(
        modifier = modifier
            .background(
                Brush.horizontalGradient(if (!enabled) disabledColors else colors),
                RoundedCornerShape(26.dp)
            )
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 16f.sp,
            lineHeight = 19f.sp,
            style = AppTheme.typography.label
        )
    }
}
