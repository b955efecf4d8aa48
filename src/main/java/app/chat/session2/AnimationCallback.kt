package app.chat.session2

/**
 * What app.ui2.IntAnimationListener tells of an animation: 0 when it starts, 1 when it ends.
 */
interface AnimationCallback : (Int) -> Unit
