package app.live.ui2

import canvas.CanvasScope
import kotlin.jvm.internal.kg_2
import paint.AvatarState
import paint.ChatMessage

internal object GradientStyleBuilder : (CanvasScope) -> Unit {
    override fun invoke(scope: CanvasScope) {
        // Fills the scope with a three-stop gradient whose first and last stops use the same color
        // value, so both ends match and only the middle differs.
        scope.drawRect(
            brush = ChatMessage.CurrencyType.gradientOf(
                listOf(
                    AvatarState(kg_2.aZ(16777215)),
                    AvatarState(kg_2.ct(2365587455L)),
                    AvatarState(kg_2.aZ(16777215))
                )
            )
        )
    }
}
