package app.live.adapter

import android.view.View
import com.normetra.app.live.live.data.QuataTixUserInfo

/**
 * The mic seat list's adapter as its bindings see it (the bindings' presenter, variable id 1): it
 * tells the row's position and which seat layout to use, and takes the clicks of a seat's avatar
 * and of its income line for the seat's user.
 */
interface TabRegistry {
    /** The position of the row being bound. */
    val position: Int

    /** Whether game-mode seats use the alternative layout. */
    val useAltLayout: Boolean

    /** A tap on the seat (its avatar) of user. */
    fun onItemClick(view: View, user: QuataTixUserInfo?)

    /** A tap on the income (win gem) line of user's seat. */
    fun onWinGemClick(view: View, user: QuataTixUserInfo?)
}
