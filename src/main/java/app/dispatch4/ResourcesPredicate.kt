/*
 * A Resources predicate that accepts every instance by returning true.
 */
package app.dispatch4

import android.content.res.Resources

object ResourcesPredicate : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean {
        return true
    }
}
