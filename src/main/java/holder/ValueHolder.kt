/*
 * Immutable wrapper around one nullable value of any type, compared by value.
 */
package holder

data class ValueHolder(val value : Any?)
