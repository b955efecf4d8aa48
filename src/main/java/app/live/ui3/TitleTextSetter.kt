/*
 * Writes each received string into the owner's title view.
 */
package app.live.ui3

class TitleTextSetter(private val owner: FriendResponse) : ( String ) -> Unit  {
    override fun invoke(message: String) {owner.titleView!!.text = message}
}
