package app.live.model4

import app.util3.unscramble

data class RoomBanner(
    val code: Int,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val action: String
) : LiveRoomState {
    /**
     * Replaces the generated data-class toString. Each field label comes from unscramble, and
     * the values are appended raw.
     */
    override fun toString(): String {
        return buildString {
            append("St(xcief=oeedlnnI".unscramble())
            append(code)
            append(",tg=d fIi".unscramble())
            append(title)
            append(",tpf=rigGu o".unscramble())
            append(subtitle)
            append(",t=Ngem fai".unscramble())
            append(iconUrl)
            append(",triUf=gmlgI ".unscramble())
            append(action)
            append(')')
        }
    }
}
