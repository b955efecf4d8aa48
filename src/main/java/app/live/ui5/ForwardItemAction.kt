/*
 * Passes a clicked profile, the adapter and the captured position on to the adapter's item-click
 * callback.
 */
package app.live.ui5

import app.live.model4.UserProfile4

class ForwardItemAction(val host: UserListAdapter, val position: Int) : (UserProfile4) -> Unit {
	override fun invoke(value: UserProfile4) {
		val item = value
		
		val adapter = host
		adapter.onItemClick.invoke(adapter, position, item)
	}
}
