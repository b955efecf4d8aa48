/*
 * Builds a new tab container fragment from the stored key on every invocation.
 */
package app.follow

import androidx.fragment.app.Fragment
import app.live.room2.TabContainerFragment

internal class ValueLookup(private val key: String) : Function0<Fragment> {
	override fun invoke(): Fragment {
		return TabContainerFragment.newInstance(key)
	}
}
