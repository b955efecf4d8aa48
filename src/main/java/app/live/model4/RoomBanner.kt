package app.live.model4

import app.util3.unscramble as DrawableSetter

data class RoomBanner(
    val code: Int,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val action: String
) : LiveRoomState {
    /**
     * Replaces the generated data-class toString. Each field label comes from DrawableSetter, and
     * the values are appended raw.
     */
    override fun toString(): String {
        return buildString {
            append("St(xcief=oeedlnnI".DrawableSetter())
            append(code)
            append(",tg=d fIi".DrawableSetter())
            append(title)
            append(",tpf=rigGu o".DrawableSetter())
            append(subtitle)
            append(",t=Ngem fai".DrawableSetter())
            append(iconUrl)
            append(",triUf=gmlgI ".DrawableSetter())
            append(action)
            append(')')
        }
    }
}
