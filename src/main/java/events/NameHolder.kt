/*
 * Immutable event payload wrapping one non-null string, compared by value.
 */
package events

data class NameHolder(val value: String) {

}
