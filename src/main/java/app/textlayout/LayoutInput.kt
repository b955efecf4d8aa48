package app.textlayout

/**
 * A laid-out text block as averageLine (app.live.dispatch.ConfigHolder.kt) reads it: its lines
 * (hW, the name its caller uses) with their heights, and its start padding.
 */
interface LayoutInput {
    fun hW(): List<Line>

    fun getStartPadding(): Int

    /** One line of the text block. */
    class Line(val height: Int)
}
