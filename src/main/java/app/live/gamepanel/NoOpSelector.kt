/*
 * Selector that ignores its argument and returns null for every input.
 */
package app.live.gamepanel

internal object NoOpSelector : (Any?) -> Any? {
  override fun invoke(v: Any?): Any? = null
}
