/*
 * Closed set of avatar icon styles: one holding an Int, one default.
 */
package app.call2

// 通知头像的图标样式
sealed interface IconStyle {
    data class ResIconStyle(val resId: Int) : IconStyle
    object DefaultIconStyle : IconStyle
}
