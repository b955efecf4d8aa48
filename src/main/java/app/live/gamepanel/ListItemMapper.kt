/*
 * Maps an index to the mapper's result for the item at that index; an index outside items throws.
 */
package app.live.gamepanel

internal class ListItemMapper(
  private val items: List<*>,
  mapper: NoOpSelector,
) : (Int) -> Any? {
  private val mapper: (Any?) -> Any? = mapper

  override fun invoke(index: Int): Any? = mapper(items[index])
}
