/*
 * Stateless predicate that is true only when the value is a fragment activity; null yields false.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity

object FragmentTypeCheck : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is FragmentActivity
}
