/*
 * Adapts the view model into a no-argument function that returns its isSelfUser result as Any?.
 */
package app.live.ui5

import app.gift.send.LiveRoomViewModel

class ViewerCountGetter(private val viewModel: LiveRoomViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.isSelfUser()
}
