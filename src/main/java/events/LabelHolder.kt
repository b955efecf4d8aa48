/*
 * Immutable event payload wrapping one nullable string, compared by value.
 */
package events

data class LabelHolder(val value: String?) {

}
