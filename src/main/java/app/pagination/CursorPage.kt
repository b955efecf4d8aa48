/*
 * One page of string pairs with a cursor; the defaults give no items and a cursor of -1.
 */
package app.pagination

data class CursorPage(val items: List<StringPair> = emptyList(), val cursor: Long = -1L)
