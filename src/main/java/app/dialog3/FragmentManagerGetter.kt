/*
 * Stateless singleton function that returns the support fragment manager of the fragment activity
 * it is given.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object FragmentManagerGetter : (FragmentActivity) -> FragmentManager {
    override fun invoke(activity: FragmentActivity): FragmentManager = activity.supportFragmentManager
}
