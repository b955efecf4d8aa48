package app.relationtheme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * The colours of the bind-request cards (BindRequestCard): per request state a background and a border (pending pink,
 * approved green, rejected red, expired grey), the title and description text, the two answer buttons (the outlined
 * one and the filled one) and the status label. No screen sets another theme, so current is this one.
 */
object RelationTheme {
    class Colors(
        val pendingBackground: Brush,
        val approvedBackground: Brush,
        val rejectedBackground: Brush,
        val expiredBackground: Brush,
        val pendingBorder: Color,
        val approvedBorder: Color,
        val rejectedBorder: Color,
        val expiredBorder: Color,
        val titleText: Color,
        val descriptionText: Color,
        val primaryButtonBackground: Color,
        val primaryButtonBorder: Color,
        val primaryButtonText: Color,
        val secondaryButtonBackground: Color,
        val secondaryButtonText: Color,
        val statusBackground: Color,
        val statusText: Color,
    )

    class Values(val colors: Colors)

    val current = Values(
        Colors(
            pendingBackground = SolidColor(Color(0xFFFFF1F6)),
            approvedBackground = SolidColor(Color(0xFFEEF9F1)),
            rejectedBackground = SolidColor(Color(0xFFFDEEEE)),
            expiredBackground = SolidColor(Color(0xFFF2F2F2)),
            pendingBorder = Color(0xFFFF6FA3),
            approvedBorder = Color(0xFF3DBE6B),
            rejectedBorder = Color(0xFFE0646A),
            expiredBorder = Color(0xFFBDBDBD),
            titleText = Color(0xFF212121),
            descriptionText = Color(0xFF616161),
            primaryButtonBackground = Color(0xFFFFFFFF),
            primaryButtonBorder = Color(0xFFFF6FA3),
            primaryButtonText = Color(0xFFFF6FA3),
            secondaryButtonBackground = Color(0xFFFF6FA3),
            secondaryButtonText = Color(0xFFFFFFFF),
            statusBackground = Color(0xFFE0E0E0),
            statusText = Color(0xFF616161),
        )
    )
}
