/*
 * Immutable value holder for one gift animation's timing, scale, looping, frame, speed and opacity
 * settings.
 */
package app.gift

data class GiftAnimation(
    val startTime: Long,
    val scale: Float,
    val duration: Long,
    val endTime: Long,
    val looping: Boolean,
    val frameCount: Int,
    val animationName: String?,
    val speed: Float,
    val alpha: Float,
    val delay: Long,
)
