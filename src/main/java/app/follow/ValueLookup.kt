package app.follow

import app.live.room2.TabContainerFragment

/**
 * Builds a new tab fragment for the key on every call.
 */
internal class ValueLookup(private val key: String) : Function0<Any?> {
	override fun invoke(): Any? {
		return TabContainerFragment.newInstance(key)
	}
}
